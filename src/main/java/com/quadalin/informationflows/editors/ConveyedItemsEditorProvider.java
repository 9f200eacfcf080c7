/*
 * Supplies a cell editor for the "conveyed" property of an information flow. getEditor checks the
 * property's ID, gets the flow from the property's first source element through getFlow, and asks
 * the configurator given at construction whether that flow takes the editor. ConveyedItemsEditor
 * also calls getFlow to find the flow whose conveyed list it is updating.
 */
package com.quadalin.informationflows.editors;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.qproperties.QPropertiesHelper;
import com.quadalin.magicdraw.properties.qproperties.ui.QPropertiesRendererEditorFactory;
import com.quadalin.magicdraw.properties.ui.jideui.RendererEditorFactory;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.annotation.CheckForNull;
import javax.swing.CellEditor;

/**
 * Provides editor registration, that is for specific Property.
 * Shall be registered via QPropertiesRendererEditorFactory.
 * Provides {@link ConveyedItemsEditor} implementation.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ConveyedItemsEditorProvider implements QPropertiesRendererEditorFactory.IEditorProvider {
    /**
     * Decides acceptance and supplies the editor. It is set once in the constructor and consulted
     * on every getEditor call for a matching property.
     */
    private ConveyedItemEditorConfigurator mConfigurator;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ConveyedItemsEditorProvider(ConveyedItemEditorConfigurator pConfigurator) {
        mConfigurator = pConfigurator;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @CheckForNull
    public CellEditor getEditor(Property pProp) {
        // Passes no factory. The two-argument form never reads the factory, so both overloads give
        // the same result for the same property.
        return getEditor(pProp, null);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public CellEditor getEditor(Property pProp, @CheckForNull RendererEditorFactory pFactory) {
        // The ID is compared with the qualified name the helper builds for "conveyed", so any
        // other property falls straight through to null.
        if (QPropertiesHelper.getElementQPropertyName("conveyed").equals(pProp.getID())) {
            InformationFlow flow = getFlow(pProp);
            // A property whose first source is not a flow, or a flow the configurator rejects,
            // gets no editor from this provider.
            if (flow != null && mConfigurator.isAccepted(flow)) {
                return mConfigurator.getEditor();
            }
        }
        return null;
    }

    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static InformationFlow getFlow(Property pProp) {
        // Only the first source element counts. If it is null or not an InformationFlow,
        // instanceof is false and null is returned.
        Element firstElement = pProp.getFirstElementFromSources();
        if (firstElement instanceof InformationFlow) {
            return (InformationFlow) firstElement;
        }
        return null;
    }
}
