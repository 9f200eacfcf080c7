/* Plain stand-in for the host tool's command history: the named commands that sessions recorded. */
package com.quadalin.magicdraw.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;

public class CommandHistory {
    private final List<Command> commands = new ArrayList<>();

    public List<Command> getCommands() {
        return Collections.unmodifiableList(commands);
    }

    public void addCommand(Command command) {
        commands.add(command);
    }

    @CheckForNull
    public Command getCurrentCommand() {
        return commands.isEmpty() ? null : commands.get(commands.size() - 1);
    }

    public void discardLast() {
        if (!commands.isEmpty()) {
            commands.remove(commands.size() - 1);
        }
    }
}
