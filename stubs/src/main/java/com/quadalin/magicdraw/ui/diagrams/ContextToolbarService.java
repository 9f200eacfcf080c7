/* Plain stand-in for the host tool's ContextToolbarService: this stand-in draws no diagram toolbar. */
package com.quadalin.magicdraw.ui.diagrams;

import com.quadalin.magicdraw.uml.symbols.PresentationElement;

public class ContextToolbarService {
    public static void updateToolbar(PresentationElement view) {
    }
}
