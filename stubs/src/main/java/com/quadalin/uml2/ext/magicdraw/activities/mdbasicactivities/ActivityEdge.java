/* Plain stand-in for the host tool's UML ActivityEdge. */
package com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities;

import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.annotation.CheckForNull;

public interface ActivityEdge extends Element {
    @CheckForNull
    ActivityNode getSource();

    @CheckForNull
    ActivityNode getTarget();

    /**
     * Moves the edge between the nodes' outgoing lists and fires "source" with the old and new node.
     */
    void setSource(@CheckForNull ActivityNode source);

    /**
     * Moves the edge between the nodes' incoming lists and fires "target" with the old and new node.
     */
    void setTarget(@CheckForNull ActivityNode target);
}
