/*
 * An abstract controller that links a NewFlowWizard dialog to the shared NewFlowWizardData and
 * supplies the title, help ID and after-OK action that the dialog reads. NewFlowWizard calls
 * getTitle in init, getHelpID for help and doAfterSave from panelsOK.
 */
package com.quadalin.informationflows.newflowwizard;

import com.quadalin.annotation.InternalApi;
import com.quadalin.ui.wizard.DefaultWizardController;
import com.quadalin.ui.wizard.Wizard;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class NewFlowWizardController extends DefaultWizardController {
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected NewFlowWizardData wizardData;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizardController(NewFlowWizard wizardComponent, Wizard wizard, NewFlowWizardData wizardData) {
        // The dialog and wizard go to the base controller; only the data is kept in this class.
        super(wizardComponent, wizard);
        this.wizardData = wizardData;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public abstract String getTitle();

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public abstract String getHelpID();

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public abstract void doAfterSave();

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizardData getWizardData() {
        return wizardData;
    }
}
