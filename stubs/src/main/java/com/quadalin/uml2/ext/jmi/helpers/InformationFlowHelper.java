/* Plain stand-in for the host tool's InformationFlowHelper. */
package com.quadalin.uml2.ext.jmi.helpers;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.stream.Collectors;

public class InformationFlowHelper {
    /**
     * The flows that the relation realizes.
     */
    public static Collection<InformationFlow> getInformationFlows(Element relation) {
        return Project.getProject(relation).getElements().stream()
                .filter(element -> element instanceof InformationFlow)
                .map(element -> (InformationFlow) element)
                .filter(flow -> flow.getRealizations().contains(relation))
                .collect(Collectors.toList());
    }
}
