/* Plain stand-in for the host tool's SmartPropertyChangeListener: listens to the element's configured properties. */
package com.quadalin.uml2.ext.jmi.smartlistener;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.beans.PropertyChangeListener;

public class SmartPropertyChangeListener {
    private final Element element;
    private final PropertyChangeListener listener;
    private final SmartListenerConfig config;

    private SmartPropertyChangeListener(Element element, PropertyChangeListener listener, SmartListenerConfig config) {
        this.element = element;
        this.listener = listener;
        this.config = config;
        config.getNames().forEach(name -> Project.getProject(element).getRepositoryListenerRegistry()
                .addPropertyChangeListener(listener, element, name));
    }

    public static SmartPropertyChangeListener createSmartPropertyListener(Element element, PropertyChangeListener listener,
                                                                          SmartListenerConfig config) {
        return new SmartPropertyChangeListener(element, listener, config);
    }

    public void dispose() {
        config.getNames().forEach(name -> Project.getProject(element).getRepositoryListenerRegistry()
                .removePropertyChangeListener(listener, element, name));
    }
}
