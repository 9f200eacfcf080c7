/* Plain stand-in for the host tool's Plugin: the host calls isSupported(), then init(), and close() on exit. */
package com.quadalin.magicdraw.plugins;

public abstract class Plugin {
    public abstract void init();

    public abstract boolean close();

    public abstract boolean isSupported();
}
