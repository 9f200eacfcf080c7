/*
 * A mutable holder for what the flow wizard works on: an optional relation element, its optional
 * view, and a list of conveyed classifiers. Each of the three constructors sets a different
 * subset, and any field it does not set stays null. The list is stored by reference, so later
 * changes to the caller's list show through getConveyedItems.
 */
package com.quadalin.informationflows.newflowwizard;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import javax.annotation.CheckForNull;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class NewFlowWizardData {

    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Element relation;
    @CheckForNull
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public PresentationElement relationView;
    /**
     * Stays null after the two-argument constructor until setConveyedItems is called.
     */
    private List<Classifier> conveyedItems;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizardData(Element relation, PresentationElement relationView) {
        this.relation = relation;
        this.relationView = relationView;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizardData(Element relation, PresentationElement relationView, List<Classifier> conveyedItems) {
        this.relation = relation;
        this.relationView = relationView;
        setConveyedItems(conveyedItems);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizardData(List<Classifier> conveyedItems) {
        setConveyedItems(conveyedItems);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public List<Classifier> getConveyedItems() {
        return conveyedItems;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setConveyedItems(List<Classifier> conveyedItems) {
        // The reference is stored as given; a null list is accepted and later returned as null.
        this.conveyedItems = conveyedItems;
    }
}
