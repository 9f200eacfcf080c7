/* Plain stand-in for the host tool's ActionsCategory. */
package com.quadalin.actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsCategory {
    private final List<NMAction> actions = new ArrayList<>();

    public void addAction(NMAction action) {
        actions.add(action);
    }

    public List<NMAction> getActions() {
        return actions;
    }

    public boolean isEmpty() {
        return actions.isEmpty();
    }
}
