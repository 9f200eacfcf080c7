/* Plain stand-in for the host tool's ElementModificationUtils: loads the diagrams among the elements to modify. */
package com.quadalin.magicdraw.ui;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;

import java.util.Collection;

public class ElementModificationUtils {
    public static boolean prepareToModify(Project project, Collection<? extends BaseElement> elements) {
        for (BaseElement element : elements) {
            if (element instanceof DiagramPresentationElement && !((DiagramPresentationElement) element).isLoaded()) {
                ((DiagramPresentationElement) element).ensureLoaded();
            }
        }
        return true;
    }
}
