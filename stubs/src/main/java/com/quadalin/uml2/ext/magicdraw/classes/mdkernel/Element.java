/* Plain stand-in for the host tool's UML Element. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

import com.quadalin.magicdraw.uml.BaseElement;

public interface Element extends BaseElement {
    String getID();

    String getName();

    String getHumanName();

    /**
     * Fires BEFORE_DELETE, then removes the element (and its views) from its project.
     */
    void dispose();
}
