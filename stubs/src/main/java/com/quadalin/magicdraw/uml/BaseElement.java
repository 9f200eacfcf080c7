/* Plain stand-in for the host tool's BaseElement: anything of a project, model element or view. */
package com.quadalin.magicdraw.uml;

public interface BaseElement {
    boolean isEditable();
}
