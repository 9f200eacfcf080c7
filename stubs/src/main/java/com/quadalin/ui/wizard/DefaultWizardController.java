/* Plain stand-in for the host modelling tool's DefaultWizardController: only what the plug-in calls. */
package com.quadalin.ui.wizard;

/** Plain: the plug-in's controller only extends it. */
public class DefaultWizardController {

    public DefaultWizardController(WizardDlg dialog, Wizard wizard) {
    }
}
