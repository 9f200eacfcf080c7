/* Plain stand-in for the host tool's UML input pin. */
package com.quadalin.uml2.impl;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.actions.mdbasicactions.InputPin;
import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;

public class InputPinImpl extends ObjectNodeImpl implements InputPin {
    private final ActivityNode action;

    public InputPinImpl(Project project, String name, ActivityNode action) {
        super(project, name);
        this.action = action;
    }

    @Override
    protected String getHumanType() {
        return "Input Pin";
    }

    @Override
    public ActivityNode get_actionOfInput() {
        return action;
    }
}
