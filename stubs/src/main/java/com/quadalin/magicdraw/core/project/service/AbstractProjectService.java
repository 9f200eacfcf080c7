/* Plain stand-in for the host tool's project service: registers itself with its project, disposed on close. */
package com.quadalin.magicdraw.core.project.service;

import com.quadalin.magicdraw.core.Project;

import javax.annotation.CheckForNull;

public abstract class AbstractProjectService {
    protected AbstractProjectService(Project project) {
        project.addService(this);
    }

    @CheckForNull
    public static <T> T getInternalInstance(Class<T> type, Project project) {
        return project.getService(type);
    }

    public void disposeService() {
    }
}
