/* Plain stand-in for the host tool's InformationFlowHelperInternal. */
package com.quadalin.uml2.ext.jmi.helpers;

import com.quadalin.magicdraw.core.Command;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;

import javax.annotation.CheckForNull;

public class InformationFlowHelperInternal {
    @CheckForNull
    public static Element getClientElementLogical(@CheckForNull Element relation) {
        return ModelHelper.getClientElement(relation);
    }

    @CheckForNull
    public static Element getSupplierElementLogical(@CheckForNull Element relation) {
        return ModelHelper.getSupplierElement(relation);
    }

    public static void removeInformationFlowFromRelationship(Element relation, InformationFlow flow) {
        flow.getRealizations().remove(relation);
    }

    /**
     * Shows the items in the compartment of a path view, each once.
     */
    public static void makeConveyedInformationVisibleInCompartment(@CheckForNull Command command, PresentationElement view,
                                                                   Collection<Classifier> items, InformationFlow flow) {
        if (view instanceof PathElement) {
            Collection<Classifier> shown = ((PathElement) view).getShownConveyed();
            items.stream().filter(item -> !shown.contains(item)).forEach(shown::add);
        }
    }
}
