/* Plain stand-in for the host tool's UML Classifier. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

import java.util.Collection;
import java.util.List;

public interface Classifier extends Type {
    /**
     * Associations having a member end typed by this classifier.
     */
    Collection<Association> get_associationOfEndType();

    List<Property> getAttribute();
}
