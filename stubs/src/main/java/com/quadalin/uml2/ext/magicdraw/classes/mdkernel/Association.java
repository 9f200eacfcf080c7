/* Plain stand-in for the host tool's UML Association. */
package com.quadalin.uml2.ext.magicdraw.classes.mdkernel;

import java.util.List;

public interface Association extends Classifier {
    List<Property> getMemberEnd();
}
