/* Plain stand-in for the host tool's ChoiceProperty: the chosen values of a list. */
package com.quadalin.magicdraw.properties;

import java.util.List;

public class ChoiceProperty extends Property {
    private List<?> choice;

    public ChoiceProperty(String id, String value, List<?> choice) {
        super(id, value);
        this.choice = choice;
    }

    public List<?> getChoice() {
        return choice;
    }

    public void setChoice(List<?> choice) {
        this.choice = choice;
    }
}
