package com.quadalin.informationflows.activities;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.jmi.helpers.ModelHelper;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.synchronizer.ModelSynchronizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

/**
 * This listener is responsible for handling two scenarios all at once:
 *
 *  1. user wants to delete connection between ports (or pins).
 *  2. user modifies connection to another port.
 *
 * Remove information flows from existing activity edge.
 *
 * This class offers some level of abstraction for handling removal of
 * element from Activity Edges on model change.
 *
 * How to use?
 *
 *  1. Implement the class and get realizing relationships.
 *  2. Call register method to subscribe on {@link com.quadalin.magicdraw.core.Project}
 *  3. Call unregister when closing project.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class DeleteOrModifyActivityEdgeListener implements ModelSynchronizer, PropertyChangeListener {
    /**
     * The project.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected final Project project;

    /**
     * Instantiates a new delete or modify activity edge listener.
     *
     * @param project to store
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected DeleteOrModifyActivityEdgeListener(Project project) {
        this.project = project;
    }

    /**
     * Reacts to BEFORE_DELETE, source and target events on elements the subclass accepts, removing
     * the element's realizing flows from the activity edges chained to its ends.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        Object source = evt.getSource();
        // Repository events carry the changed element as their source. Anything else, or an
        // element that isValidFor rejects, is ignored.
        if (source instanceof Element && isValidFor((Element) source)) {
            Element toBeChanged = (Element) source;
            Collection<InformationFlow> realizingInformationFlowElements =
                    getRealizingInformationFlows(toBeChanged);
            // With no realizing flows there is nothing to remove from neighbouring edges.
            if (realizingInformationFlowElements.isEmpty()) {
                return;
            }

            // The client is the source end and the supplier is the target end.
            Element src = ModelHelper.getClientElement(toBeChanged);
            Element tar = ModelHelper.getSupplierElement(toBeChanged);

            // The walk goes upstream from the client end through incoming edges, and downstream
            // from the supplier end through outgoing edges.
            if (ActivityLinkUtils.isObjectNodeOrControlNode(src)) {
                removeInformationFlowsFromAssociatedActivityEdges(evt, realizingInformationFlowElements, src, true);
            }

            if (ActivityLinkUtils.isObjectNodeOrControlNode(tar)) {
                removeInformationFlowsFromAssociatedActivityEdges(evt, realizingInformationFlowElements, tar, false);
            }
        }
    }

    private void removeInformationFlowsFromAssociatedActivityEdges(PropertyChangeEvent evt,
                                                                    Collection<InformationFlow> realizingInformationFlowElements,
                                                                    Element objectOrControlNodeElement, boolean shouldRemoveOnIncomingEdges) {
        // Before deletion the element is still attached, so its current end is walked. For a
        // source or target change the current end is already the new one, so the old value from
        // the event is walked instead and the end passed in is not used.
        if (evt.getPropertyName().equals("BEFORE_DELETE")) {
            ActivityLinkUtils.removeInformationFlowsFromAssociatedActivityEdges(objectOrControlNodeElement, realizingInformationFlowElements,
                                                                        shouldRemoveOnIncomingEdges);
        } else if (evt.getOldValue() != null) {
            ActivityLinkUtils.removeInformationFlowsFromAssociatedActivityEdges((Element) evt.getOldValue(),
                                                                        realizingInformationFlowElements,
                                                                        shouldRemoveOnIncomingEdges);
        }
    }

    /**
     * @param changedElement to check
     * @return true if activity edge processing should be done to be able to handle such kind of element,
     * false if nothing to do with it
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    abstract protected boolean isValidFor(final Element changedElement);

    /**
     * @param changedElement to get from it all associated information flows that causes
     *  activity edge created on two connected components and presented as Activity Link
     * @return matched realizing information flows
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    abstract protected Collection<InformationFlow> getRealizingInformationFlows(final Element changedElement);

    /**
     * Register on project by using repository listener registry
     * (low level listener): BEFORE_DELETE, "target", "source".
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void registerToProject() {
        // The same three property names are removed in unregisterFromProject. A name registered
        // here but not removed there keeps the listener attached.
        project.getRepositoryListenerRegistry().addPropertyChangeListener(this,
                "BEFORE_DELETE");

        project.getRepositoryListenerRegistry().addPropertyChangeListener(this, "target");
        project.getRepositoryListenerRegistry().addPropertyChangeListener(this, "source");
    }

    /**
     * Unregister from project's repository listener registry.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void unregisterFromProject() {
        project.getRepositoryListenerRegistry().removePropertyChangeListener(this,
                "BEFORE_DELETE");

        project.getRepositoryListenerRegistry().removePropertyChangeListener(this, "target");
        project.getRepositoryListenerRegistry().removePropertyChangeListener(this, "source");
    }
}
