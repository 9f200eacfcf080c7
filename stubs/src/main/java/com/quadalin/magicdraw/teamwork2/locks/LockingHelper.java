/* Plain stand-in for the host tool's LockingHelper: an element locks itself, a view locks its element. */
package com.quadalin.magicdraw.teamwork2.locks;

import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.annotation.CheckForNull;

public class LockingHelper {
    @CheckForNull
    public static Element getLockableElement(BaseElement element) {
        if (element instanceof PresentationElement) {
            return ((PresentationElement) element).getElement();
        }
        return element instanceof Element ? (Element) element : null;
    }
}
