/* Plain stand-in for the host modelling tool's WizardPanel: only what the plug-in calls. */
package com.quadalin.ui.wizard;

/** A step of a WizardDlg; steps are JPanels. */
public interface WizardPanel {

    /** The step's part of the wizard's OK handling (WizardDlg.panelsOK), e.g. keeping its input. */
    default void panelOK() {
    }
}
