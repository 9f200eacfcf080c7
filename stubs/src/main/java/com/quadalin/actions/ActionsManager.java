/* Plain stand-in for the host tool's ActionsManager: categories of actions. */
package com.quadalin.actions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;

public class ActionsManager {
    private final List<ActionsCategory> categories = new ArrayList<>();

    public ActionsManager(@CheckForNull Object owner) {
    }

    public void addCategory(ActionsCategory category) {
        categories.add(category);
    }

    public List<ActionsCategory> getCategories() {
        return categories;
    }

    @CheckForNull
    public NMAction getActionFor(String id) {
        return categories.stream().flatMap(category -> category.getActions().stream())
                .filter(action -> id.equals(action.getID())).findFirst().orElse(null);
    }
}
