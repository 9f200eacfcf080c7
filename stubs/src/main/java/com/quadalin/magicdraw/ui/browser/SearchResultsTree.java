/* Plain stand-in for the host tool's search results tree: whether it is open and the elements it lists. */
package com.quadalin.magicdraw.ui.browser;

import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsTree {
    private final List<Element> elements = new ArrayList<>();
    private boolean open;

    public void open() {
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    public void addElements(List<Element> added) {
        elements.addAll(added);
    }

    public List<Element> getElements() {
        return elements;
    }
}
