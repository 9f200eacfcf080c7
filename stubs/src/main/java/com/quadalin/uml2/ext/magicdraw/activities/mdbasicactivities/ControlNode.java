/* Plain stand-in for the host tool's UML ControlNode. */
package com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities;

import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;

public interface ControlNode extends ActivityNode {
}
