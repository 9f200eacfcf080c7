/* Plain stand-in for the host modelling tool's Wizard: only what the plug-in calls. */
package com.quadalin.ui.wizard;

/** The wizard that a DefaultWizardController drives; plain: no members are called. */
public interface Wizard {
}
