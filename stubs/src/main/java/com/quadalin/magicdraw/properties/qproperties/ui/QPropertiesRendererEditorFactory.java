/* Plain stand-in for the host tool's property editor factory: plug-ins register editor providers, asked in order. */
package com.quadalin.magicdraw.properties.qproperties.ui;

import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.RendererEditorFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.CheckForNull;
import javax.swing.CellEditor;

public class QPropertiesRendererEditorFactory extends RendererEditorFactory {
    private static final List<IEditorProvider> PROVIDERS = new CopyOnWriteArrayList<>();

    public static void addEditorProvider(IEditorProvider provider) {
        PROVIDERS.add(provider);
    }

    /**
     * The first registered provider's editor for the property, or null.
     */
    @CheckForNull
    public CellEditor getCellEditor(Property property) {
        return PROVIDERS.stream().map(provider -> provider.getEditor(property, this))
                .filter(editor -> editor != null).findFirst().orElse(null);
    }

    public interface IEditorProvider {
        @CheckForNull
        CellEditor getEditor(Property property, @CheckForNull RendererEditorFactory factory);
    }
}
