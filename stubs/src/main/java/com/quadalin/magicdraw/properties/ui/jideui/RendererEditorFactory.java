/* Plain stand-in for the host tool's RendererEditorFactory. */
package com.quadalin.magicdraw.properties.ui.jideui;

public class RendererEditorFactory {
}
