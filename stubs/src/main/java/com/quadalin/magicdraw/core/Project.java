/* Plain stand-in for the host tool's Project: holds the model elements, diagrams, services and command history. */
package com.quadalin.magicdraw.core;

import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.core.project.service.AbstractProjectService;
import com.quadalin.magicdraw.ui.browser.Browser;
import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.magicdraw.utils.StateChangeHandler;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ElementImpl;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;

public class Project {
    private final List<Element> elements = new ArrayList<>();
    private final List<DiagramPresentationElement> diagrams = new ArrayList<>();
    private final List<AbstractProjectService> services = new ArrayList<>();
    private final RepositoryListenerRegistry listenerRegistry = new RepositoryListenerRegistry();
    private final Repository repository = new Repository();
    private final CommandHistory commandHistory = new CommandHistory();
    private final SymbolElementMap symbolElementMap = new SymbolElementMap(this);
    private final Browser browser = new Browser();
    private final ProjectOptions options = new ProjectOptions();
    private boolean remote;
    private boolean dirty;

    @CheckForNull
    public static Project getProject(@CheckForNull BaseElement element) {
        if (element instanceof ElementImpl) {
            return ((ElementImpl) element).getProject();
        }
        if (element instanceof PresentationElement) {
            return ((PresentationElement) element).getProject();
        }
        return null;
    }

    public List<Element> getElements() {
        return Collections.unmodifiableList(elements);
    }

    public void addElement(Element element) {
        elements.add(element);
        fireModelChange(new PropertyChangeEvent(element, "INSTANCE_CREATED", null, element));
    }

    /**
     * Removes the element, its views and the realizations and conveyed items that refer to it.
     */
    public void removeElement(Element element) {
        elements.remove(element);
        diagrams.forEach(diagram -> diagram.getPresentationElements().removeIf(view -> view.getElement() == element));
        for (Element other : new ArrayList<>(elements)) {
            if (other instanceof InformationFlow) {
                ((InformationFlow) other).getRealizations().remove(element);
                ((InformationFlow) other).getConveyed().remove(element);
            }
        }
        fireModelChange(new PropertyChangeEvent(element, "INSTANCE_DELETED", element, null));
    }

    public void fireModelChange(PropertyChangeEvent event) {
        listenerRegistry.firePropertyChange(event);
        repository.fireChanged();
    }

    public List<DiagramPresentationElement> getDiagrams() {
        return diagrams;
    }

    public SymbolElementMap getSymbolElementMap() {
        return symbolElementMap;
    }

    public CommandHistory getCommandHistory() {
        return commandHistory;
    }

    public RepositoryListenerRegistry getRepositoryListenerRegistry() {
        return listenerRegistry;
    }

    public Repository getRepository() {
        return repository;
    }

    public Browser getBrowser() {
        return browser;
    }

    public ProjectOptions getOptions() {
        return options;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty, StateChangeHandler.DirtyType type) {
        this.dirty = dirty;
    }

    public void addService(AbstractProjectService service) {
        services.add(service);
    }

    @CheckForNull
    public <T> T getService(Class<T> type) {
        return services.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /**
     * Closes the project: every project service is disposed.
     */
    public void close() {
        List<AbstractProjectService> closing = new ArrayList<>(services);
        services.clear();
        closing.forEach(AbstractProjectService::disposeService);
    }
}
