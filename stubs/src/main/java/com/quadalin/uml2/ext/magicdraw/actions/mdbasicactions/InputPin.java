/* Plain stand-in for the host tool's UML InputPin. */
package com.quadalin.uml2.ext.magicdraw.actions.mdbasicactions;

import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ObjectNode;
import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;

public interface InputPin extends ObjectNode {
    /**
     * The action that owns this pin as an input.
     */
    ActivityNode get_actionOfInput();
}
