package com.quadalin.informationflows;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.flowsdialog.FlowsDialogData;
import com.quadalin.magicdraw.uml.BaseElement;

import javax.annotation.CheckForNull;

/**
 * @deprecated No Magic internal API. This code can change without any notification.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class InformationFlowsUtils {

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public InformationFlowsUtils() {

    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static boolean isEditableRelation(FlowsDialogData data) {
        // Both the relation element and its view must be editable. A missing one counts as
        // editable, so data with neither set is editable.
        return isNullOrEditable(data.getRelationElement()) && isNullOrEditable(data.getRelationView());
    }

    private static boolean isNullOrEditable(@CheckForNull BaseElement element) {
        // Null is accepted because data may lack a relation element or a view.
        return element == null || element.isEditable();
    }

}
