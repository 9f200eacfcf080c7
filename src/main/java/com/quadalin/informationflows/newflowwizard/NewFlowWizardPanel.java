/*
 * Adds updateControls to a wizard panel; NewFlowWizard calls it on each such panel every time the
 * dialog is shown.
 */
package com.quadalin.informationflows.newflowwizard;

import com.quadalin.annotation.InternalApi;
import com.quadalin.ui.wizard.WizardPanel;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public interface NewFlowWizardPanel extends WizardPanel {
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    void updateControls();

}
