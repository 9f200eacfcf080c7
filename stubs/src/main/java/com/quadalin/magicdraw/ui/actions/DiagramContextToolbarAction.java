/* Plain stand-in for the host tool's DiagramContextToolbarAction. */
package com.quadalin.magicdraw.ui.actions;

import com.quadalin.actions.NMAction;

import javax.swing.Icon;

public abstract class DiagramContextToolbarAction extends NMAction {
    public DiagramContextToolbarAction(String id, Icon icon) {
        super(id, null, null, null);
        setSmallIcon(icon);
    }
}
