/* Plain stand-in for the host tool's AddConveyedInformationCustomizationManager: the default customizator of relations. */
package com.quadalin.magicdraw.uml;

import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelperInternal;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.RelationImpl;

import javax.annotation.CheckForNull;

public class AddConveyedInformationCustomizationManager {
    private static final ExtendedAddConveyedInformationCustomizator DEFAULT = new ExtendedAddConveyedInformationCustomizator() {
        @Override
        public boolean isEditableRealization(Element relation, InformationFlow flow, boolean newState) {
            return relation.isEditable() && flow.isEditable();
        }

        @Override
        public void addInformationFlowToRelationship(Element relation, InformationFlow flow) {
            if (!flow.getRealizations().contains(relation)) {
                flow.getRealizations().add(relation);
            }
        }

        @Override
        public void removeInformationFlowFromRelationship(Element relation, InformationFlow flow) {
            InformationFlowHelperInternal.removeInformationFlowFromRelationship(relation, flow);
        }
    };

    @CheckForNull
    public static ExtendedAddConveyedInformationCustomizator getCustomizator(@CheckForNull Element element) {
        return getCustomizator(element, null);
    }

    /**
     * The default customizator for a relation; null for an element that is no relation.
     */
    @CheckForNull
    public static ExtendedAddConveyedInformationCustomizator getCustomizator(@CheckForNull Element element, @CheckForNull Object context) {
        return element instanceof RelationImpl || element instanceof Association ? DEFAULT : null;
    }
}
