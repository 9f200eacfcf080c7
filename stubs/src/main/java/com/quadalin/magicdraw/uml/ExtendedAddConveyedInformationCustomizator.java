/* Plain stand-in for the host tool's ExtendedAddConveyedInformationCustomizator. */
package com.quadalin.magicdraw.uml;

import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

public interface ExtendedAddConveyedInformationCustomizator {
    boolean isEditableRealization(Element relation, InformationFlow flow, boolean newState);

    void addInformationFlowToRelationship(Element relation, InformationFlow flow);

    void removeInformationFlowFromRelationship(Element relation, InformationFlow flow);
}
