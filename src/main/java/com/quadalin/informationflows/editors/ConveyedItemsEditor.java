package com.quadalin.informationflows.editors;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.BaseRealizingRelationsUpdater;
import com.quadalin.informationflows.RealizingRelationUpdater;
import com.quadalin.magicdraw.properties.ElementListProperty;
import com.quadalin.magicdraw.properties.ui.jideui.QElementListEditorRenderer;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

import javax.annotation.CheckForNull;

/**
 * Provides basic editor that shall be registered via ConveyedItemEditorConfigurator.
 * "Conveyed" property editor which is collection of concrete elements.
 * This class overrides update mechanism so any modifications therefor will
 * automatically create required realizing relationships (if applicable).
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class ConveyedItemsEditor extends QElementListEditorRenderer {
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public ConveyedItemsEditor() {
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected void setElementsExplicitly(ElementListProperty pProperty, Element[] pElements) {
        // The edit goes through the updater only when both the flow and the realizing relation
        // view are present. If either is missing, the plain list update below runs.
        InformationFlow flow = ConveyedItemsEditorProvider.getFlow(pProperty);
        // Read from the "REALIZING_RELATION_VIEW" additional property of the edited property. It
        // is null when the property was built without one.
        PresentationElement realizingRelationView = getRealizingRelationView(pProperty);
        if (flow != null && realizingRelationView != null) {
            BaseRealizingRelationsUpdater updater = getUpdater(flow, realizingRelationView);
            // The super call must stay inside this callback so the list change runs within the
            // updater's execution. Moved outside, the elements would be set without the updater.
            updater.execute(() -> {
                // as soon as we're inside proper edit task, let usual editor handle model updates
                super.setElementsExplicitly(pProperty, pElements);
            });
            // Without this return, the fallback below would set the same elements a second time.
            return;
        }

        // fallback only if simple "conveyed" editor is instantiated
        // intentionally not covering all possible situations
        super.setElementsExplicitly(pProperty, pElements);
    }

    @CheckForNull
    private static PresentationElement getRealizingRelationView(ElementListProperty pProperty) {
        // A value that is not a PresentationElement fails this cast with ClassCastException.
        return (PresentationElement) pProperty.getAdditionalProperty("REALIZING_RELATION_VIEW");
    }

    /**
     * The flow-mapping function ignores its argument and always yields a single-entry map of the
     * edited flow to true. The last updater argument is passed as null.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected BaseRealizingRelationsUpdater getUpdater(InformationFlow pFlow, PresentationElement pRealizingRelationView) {
        // we're always configuring updater for single flow, so usual "Map" required in "collectRequiredFlows"
        // shall resolve to singleton map containing edited flow only
        return new RealizingRelationUpdater(pRealizingRelationView, p -> Collections.singletonMap(pFlow, true), getRealizingRelationsProvider(pFlow), null);
    }

    /**
     * Subclasses supply the realizing relations lookup, which getUpdater hands to the updater.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected abstract Function<InformationFlow, Collection<Element>> getRealizingRelationsProvider(InformationFlow pFlow);
}
