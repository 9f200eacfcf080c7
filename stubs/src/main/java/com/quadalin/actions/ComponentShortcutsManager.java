/* Plain stand-in for the host tool's ComponentShortcutsManager: binds actions' accelerators on a component. */
package com.quadalin.actions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class ComponentShortcutsManager {
    private final JComponent component;
    private final int condition;
    private final List<NMAction> bound = new ArrayList<>();

    /**
     * Binds, under the condition, the accelerator of every action of the manager that has one.
     */
    public ComponentShortcutsManager(JComponent component, ActionsManager manager, int condition) {
        this.component = component;
        this.condition = condition;
        for (ActionsCategory category : manager.getCategories()) {
            for (NMAction action : category.getActions()) {
                KeyStroke accelerator = action.getAccelerator();
                if (accelerator != null) {
                    component.getInputMap(condition).put(accelerator, action.getID());
                    component.getActionMap().put(action.getID(), action);
                    bound.add(action);
                }
            }
        }
    }

    /**
     * Removes the bindings made.
     */
    public void unregister() {
        InputMap inputMap = component.getInputMap(condition);
        for (NMAction action : bound) {
            inputMap.remove(action.getAccelerator());
            component.getActionMap().remove(action.getID());
        }
        bound.clear();
    }
}
