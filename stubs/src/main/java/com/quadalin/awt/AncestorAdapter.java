/* Plain stand-in for the host tool's AncestorAdapter: an AncestorListener with empty methods. */
package com.quadalin.awt;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class AncestorAdapter implements AncestorListener {
    @Override
    public void ancestorAdded(AncestorEvent event) {
    }

    @Override
    public void ancestorRemoved(AncestorEvent event) {
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
    }
}
