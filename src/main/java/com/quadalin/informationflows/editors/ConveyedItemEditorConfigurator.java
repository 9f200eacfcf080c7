package com.quadalin.informationflows.editors;

import com.quadalin.annotation.InternalApi;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;

/**
 * Provides editor configuration.
 * Identifies whether {@link ConveyedItemsEditor} is available for provided #InformationFlow,
 * as well as give real implementation for such editor.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public interface ConveyedItemEditorConfigurator {
    /**
     * Checked before getEditor is used. ConveyedItemsEditorProvider asks for an editor only when
     * this returns true for the flow behind the "conveyed" property.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    boolean isAccepted(InformationFlow pFlow);

    /**
     * The provider returns this result unchanged, and it asks for it on every lookup of an
     * accepted flow.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    ConveyedItemsEditor getEditor();
}
