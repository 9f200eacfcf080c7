/* Plain stand-in for the host tool's recorded command. */
package com.quadalin.magicdraw.core;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
