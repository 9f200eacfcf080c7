/* Plain stand-in for the host tool's UML InformationFlow. */
package com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows;

import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;

public interface InformationFlow extends Element {
    /**
     * The conveyed items, live.
     */
    Collection<Classifier> getConveyed();

    /**
     * The relations (connectors, associations, dependencies, activity edges) realizing this flow, live.
     */
    Collection<Element> getRealizations();
}
