/* Plain stand-in for the host tool's DialogTableRendererEditorFactory: the dialog table's cell factory. */
package com.quadalin.dialogtable;

import com.quadalin.magicdraw.properties.ui.jideui.RendererEditorFactory;

public class DialogTableRendererEditorFactory extends RendererEditorFactory {
}
