/* Plain stand-in for the host tool's SessionManager: a session is one named command in the project's history. */
package com.quadalin.magicdraw.openapi.uml;

import com.quadalin.magicdraw.core.Command;
import com.quadalin.magicdraw.core.Project;

import java.util.concurrent.Callable;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private boolean sessionRunning;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the body as one command named name; a failing body records no command. A session asked
     * for inside a running one joins it.
     */
    public <T> T callInsideSession(Project project, String name, Callable<T> body) throws Exception {
        if (sessionRunning) {
            return body.call();
        }
        sessionRunning = true;
        try {
            T result = body.call();
            project.getCommandHistory().addCommand(new Command(name));
            return result;
        } finally {
            sessionRunning = false;
        }
    }

    public void executeInsideSession(Project project, String name, Runnable body) {
        try {
            callInsideSession(project, name, () -> {
                body.run();
                return null;
            });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
