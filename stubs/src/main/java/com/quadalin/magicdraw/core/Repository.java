/* Plain stand-in for the host tool's model repository: tells its listeners of every model change. */
package com.quadalin.magicdraw.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Repository {
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    void fireChanged() {
        changeListeners.forEach(Runnable::run);
    }
}
