package com.quadalin.informationflows.activities;

import com.quadalin.annotation.InternalApi;
import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelperInternal;
import com.quadalin.uml2.ext.magicdraw.actions.mdbasicactions.InputPin;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ActivityEdge;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ControlNode;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ObjectNode;
import com.quadalin.uml2.ext.magicdraw.activities.mdfundamentalactivities.ActivityNode;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Helper class offering methods to facilitate handling of activity links.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ActivityLinkUtils {

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ActivityLinkUtils() {
    }

    /**
     * Check if the element is ObjectNode (pin is subtype) or ControlNode.
     *
     * @param element UML element
     * @return true if the element is object or control node
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static boolean isObjectNodeOrControlNode(final Element element) {
        // instanceof is false for null, so a missing end counts as neither node kind and ends
        // every traversal that relies on this check.
        return element instanceof ObjectNode || element instanceof ControlNode;
    }

    /**
     * Function for collecting from all connections chain terminal (preceding for start or next for end)
     * ending elements located on activities for some element.
     *
     * @param startElement where it starts collection
     * @param collectStartEndTerminalElementsFromIncomingLinks in which direction collect terminal elements
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param endTerminalsToCollect logic to detect terminal elements to collect to result
     * @return collection of values
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static Collection<Element> getEndElements(final Element startElement,
                              final boolean collectStartEndTerminalElementsFromIncomingLinks,
                              final Predicate<Element> inActivityLinksToCollectFrom,
                              final Predicate<Element> endTerminalsToCollect) {
        // A set, so a terminal reached along several chains appears only once.
        Collection<Element> result = new HashSet<>();
        collectEndElements(result, startElement,
                collectStartEndTerminalElementsFromIncomingLinks,
                new HashSet<>(),
                inActivityLinksToCollectFrom,
                endTerminalsToCollect);
        return result;
    }

    /**
     * Recursion function for collecting from all connections chain terminal (preceding for start or next for end)
     * ending elements located on activities for some element.
     *
     * @param result already collected elements. Updated with new collections and used as result if no more activity
     * edges to look into.
     * Update with matches that pass endTerminalsToCollect predicate.
     * @param startElement where it starts collection
     * @param collectStartEndTerminalElementsFromIncomingLinks in which direction collect terminal elements
     * @param collectedPathEdges all path edges (paths visited) along the way to avoid infinite loop.
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param endTerminalsToCollect logic to detect terminal elements to collect to result
     */
    private static void collectEndElements(Collection<Element> result,
                                    Element startElement,
                                    boolean collectStartEndTerminalElementsFromIncomingLinks,
                                    Set<Element> collectedPathEdges,
                                    Predicate<Element> inActivityLinksToCollectFrom,
                                    Predicate<Element> endTerminalsToCollect) {

        // The edge is marked before the predicate test, so an edge that fails the predicate is
        // also never revisited.
        collectedPathEdges.add(startElement);

        // The start element itself must pass the predicate. If it does not, nothing is collected
        // through it.
        if (!inActivityLinksToCollectFrom.test(startElement)) {
            return; // stop collecting on terminals/ not information flows that match inActivityLinksToCollectFrom
        }

        // The incoming direction follows the edge back to its client (source) end. The outgoing
        // direction follows it to its supplier (target) end.
        Element nextElement = collectStartEndTerminalElementsFromIncomingLinks
                ? InformationFlowHelperInternal.getClientElementLogical(startElement)
                : InformationFlowHelperInternal.getSupplierElementLogical(startElement);

        // The terminal test comes first. A matching element is collected and not walked through,
        // even if it is itself an object or control node.
        if (endTerminalsToCollect.test(nextElement)) {
            result.add(nextElement);
        } else if (ActivityLinkUtils.isObjectNodeOrControlNode(nextElement)) {
            ActivityNode nextActivityNode = (ActivityNode) nextElement;

            Collection<ActivityEdge> connections = collectStartEndTerminalElementsFromIncomingLinks
                    ? nextActivityNode.getIncoming()
                    : nextActivityNode.getOutgoing();

            for (ActivityEdge activityEdge : connections) {
                // collectedPathEdges is shared across all branches, so each edge is expanded at
                // most once, even when edges form a cycle.
                if (!collectedPathEdges.contains(activityEdge)) { // avoid infinite loop, activity edges handled along the way
                    collectEndElements(result,
                            activityEdge,
                            collectStartEndTerminalElementsFromIncomingLinks,
                            collectedPathEdges,
                            inActivityLinksToCollectFrom,
                            endTerminalsToCollect);
                }
            }
        }
    }

    /**
     * Get all links with start and target on element located on activities
     * for some element.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static Collection<Element> getAllAssociatedActivityLinks(final Element startElement,
                                                          final Predicate<Element> inActivityLinksToCollectFrom) {
        // Both directions share one set, so the start element is recorded once even though both
        // passes test it.
        Collection<Element> result = new HashSet<>();
        collectActivityLinks(result, startElement, inActivityLinksToCollectFrom, true, new HashSet<>());  // 1) collect incoming
        collectActivityLinks(result, startElement, inActivityLinksToCollectFrom, false, new HashSet<>()); // 2) collect outgoing
        return result;
    }

    /**
     * Function collecting all outgoing links from outgoing activity edge chain ending on CallBehaviorAction
     * or its pin in chain. Links to CallBehaviorActions are also added. This is the
     * main difference with {@link #getAllAssociatedActivityLinks} method which collects all connected links any side
     * of specified element.
     *
     * @param links         selected connections, to which outgoing links will be added
     * @param link          link which may be connection
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param endTerminals  treat an element (or pin) in this set as CallBehaviorAction
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static void collectOutgoingActivityLinks(final Collection<Element> links,
                                     final Element link,
                                     final Predicate<Element> inActivityLinksToCollectFrom,
                                     final Collection<Element> endTerminals) {
        // links doubles as the visited set. A link is added before its target's outgoing edges are
        // walked, which stops a cycle of qualifying links from recursing again.
        if (!links.contains(link) && inActivityLinksToCollectFrom.test(link)) {
            // Each reachability check gets a fresh passed set, so edges marked during an earlier
            // check do not hide paths in this one.
            if (isActivityLinkPointsToCallBehaviorActionOrItsPin(link, endTerminals, inActivityLinksToCollectFrom,
                    new HashSet<>())) {
                links.add(link);
            }

            // Only object and control nodes are walked through. Any other target ends the chain.
            Element rawTarget = InformationFlowHelperInternal.getSupplierElementLogical(link);
            if (isObjectNodeOrControlNode(rawTarget)) {
                for (ActivityEdge rawEdge : ((ActivityNode) rawTarget).getOutgoing()) {
                    // Only edges that lead onward to a terminal are followed. The recursive call
                    // rechecks the same condition and also applies the predicate to the edge.
                    if (isActivityLinkPointsToCallBehaviorActionOrItsPin(rawEdge, endTerminals,
                            inActivityLinksToCollectFrom, new HashSet<>())) {
                        collectOutgoingActivityLinks(links, rawEdge, inActivityLinksToCollectFrom, endTerminals);
                    }
                }
            }
        }
    }

    /**
     * Check if activity link points to call behavior action or its pin.
     *
     * @param link                      that should be recursively checked
     * @param endTerminals              the end tails i.e. source call behavior actions or their pins
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param passedLinks               allready checked edges used to avoid cycling
     * @return true if exists sequence of flows for value to next destination when it calls other behavior action
     */
    private static boolean isActivityLinkPointsToCallBehaviorActionOrItsPin(final Element link,
                                                                 final Collection<Element> endTerminals,
                                                                 final Predicate<Element> inActivityLinksToCollectFrom,
                                                                 final Set<String> passedLinks) {

        // Edges are tracked by ID. Marking before recursing keeps a cycle from being entered
        // twice.
        passedLinks.add(link.getID());

        Element rawTarget = InformationFlowHelperInternal.getSupplierElementLogical(link);

        //if target in ending nodes
        if (endTerminals.contains(rawTarget)
                //or it is pin and it's parent in end points
                || rawTarget instanceof InputPin && endTerminals.contains(((InputPin) rawTarget).get_actionOfInput())) {
            // This is either a direct hit or an InputPin whose owning action is a terminal. An
            // output pin matches only if it is listed itself.
            return true;
        }

        // Object and control nodes are passed through to their outgoing edges. Other targets end
        // this branch.
        if (isObjectNodeOrControlNode(rawTarget)) {
            for (ActivityEdge edge : ((ActivityNode) rawTarget).getOutgoing()) {

                // passedLinks is shared across branches, so an edge explored on a failed branch is
                // not retried. The predicate filters only edges beyond the link first passed in.
                if (!passedLinks.contains(edge.getID()) // avoid infinite loop
                        && inActivityLinksToCollectFrom.test(edge)
                        && isActivityLinkPointsToCallBehaviorActionOrItsPin(edge, endTerminals,
                        inActivityLinksToCollectFrom, passedLinks)) {

                    // if this flow was last one and found that it points to call behavior action or its pin then true
                    return true;
                }
            }
        }

        //reached end on activity edges and do not point to call behavior action or its pin
        return false;
    }

    /**
     *
     * @param result all found links
     * @param startElement from where iteration begins
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param isInFlow true if only incoming flows have to be collected, false otherwise
     * @param passedEdges edges already walked, also those that fail the predicate, to avoid infinite loop
     */
    private static void collectActivityLinks(final Collection<Element> result,
                             final Element startElement,
                             final Predicate<Element> inActivityLinksToCollectFrom,
                             final boolean isInFlow,
                             final Set<Element> passedEdges) {
        // An edge that fails the predicate is not recorded, but the walk still continues through
        // its end.
        if (inActivityLinksToCollectFrom.test(startElement)) {
            result.add(startElement);
        }

        // With isInFlow the walk goes upstream via the client end; otherwise it goes downstream
        // via the supplier end.
        Element rawTarget = isInFlow
                ? InformationFlowHelperInternal.getClientElementLogical(startElement)
                : InformationFlowHelperInternal.getSupplierElementLogical(startElement);

        collectActivityLinks(result, inActivityLinksToCollectFrom, isInFlow, rawTarget, passedEdges);
    }

    /**
     * @param result all found links
     * @param inActivityLinksToCollectFrom logic to detect if link may be included in collection/connection
     * @param isInFlow true if only incoming flows have to be collected, false otherwise
     * @param rawTarget from where iteration begins
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static void collectActivityLinks(Collection<Element> result,
                                            Predicate<Element> inActivityLinksToCollectFrom,
                                            boolean isInFlow, Element rawTarget) {
        collectActivityLinks(result, inActivityLinksToCollectFrom, isInFlow, rawTarget, new HashSet<>());
    }

    private static void collectActivityLinks(Collection<Element> result,
                                             Predicate<Element> inActivityLinksToCollectFrom,
                                             boolean isInFlow, Element rawTarget, Set<Element> passedEdges) {
        // Only object and control nodes are expanded. A non-node or null end stops the walk
        // without adding anything.
        if (ActivityLinkUtils.isObjectNodeOrControlNode(rawTarget)) {
            ActivityNode rawTargetActivityNode = (ActivityNode) rawTarget;

            Collection<ActivityEdge> nodeConnections = isInFlow
                    ? rawTargetActivityNode.getIncoming()
                    : rawTargetActivityNode.getOutgoing();

            for (ActivityEdge edge : nodeConnections) {
                // An edge is skipped once it has been recorded or walked, so a loop of edges that
                // fail the predicate ends.
                if (!result.contains(edge) && passedEdges.add(edge)) {
                    // continue recursively if endpoint is on activity node
                    collectActivityLinks(result, edge, inActivityLinksToCollectFrom, isInFlow, passedEdges);
                }
            }
        }
    }

    /**
     * Remove information flows from activity edges where it where deleted or changed reference off.
     *
     * @param event which contains old reference to changed old element or old source of information flow
     * @param realizingInformationFlowElements to remove those information flows on activity edges
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static void removeInformationFlowsFromActivityEdgesAndAssociatedOnes(final PropertyChangeEvent event,
                                                          final Collection<InformationFlow> realizingInformationFlowElements) {

        // Only source and target changes are handled. The old value is the node the edge was
        // detached from.
        String name = event.getPropertyName();
        if ("source".equals(name) || "target".equals(name)) {
            Object value = event.getOldValue();
            // A changed source means the old source node's incoming edges are walked (true). A
            // changed target means the old target node's outgoing edges are walked (false).
            if ((value instanceof Element) && isObjectNodeOrControlNode((Element) value)) {

                // if target or source changed on edge must remove information flow also from associated edge
                removeInformationFlowsFromAssociatedActivityEdges((Element) value,
                        realizingInformationFlowElements, "source".equals(name));
            }
        }
    }

    /**
     * Process information flows delete or modify property change event on delete. Remove relationships
     * and associated activity information flows for target or source object or control nodes.
     *
     * Also check in opposite direction of activity edges (if this edges remains by remove from one side).
     *
     * @param activityEdge source edge where removal of information flows happen
     * @param tobeRemovedInformationFlows those information flows to be removed from relationships and edges
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static void removeInformationFlowsFromActivityEdgesAndAssociatedOnes(final ActivityEdge activityEdge,
                                                          final Collection<InformationFlow> tobeRemovedInformationFlows) {
        // remove from relationship
        for (InformationFlow realizingInformationFlowElement : tobeRemovedInformationFlows) {
            // The flows are removed from the edge itself before the neighbouring chains are
            // walked.
            InformationFlowHelperInternal.removeInformationFlowFromRelationship(activityEdge,
                    realizingInformationFlowElement);
        }

        // remove from associated edges
        ActivityNode source = activityEdge.getSource();
        ActivityNode target = activityEdge.getTarget();
        // The walk goes upstream from the source node through its incoming edges, and downstream
        // from the target node through its outgoing ones.
        removeInformationFlowsFromAssociatedActivityEdges(source, tobeRemovedInformationFlows, true);
        removeInformationFlowsFromAssociatedActivityEdges(target, tobeRemovedInformationFlows, false);
    }

    /**
     * Remove information from activity edge relationship connected to reference object.
     *
     * @param objectOrControlNodeElement to remove the information flows from their connections
     * @param tobeRemovedInformationFlows information flows to be removed
     * @param activityEdgeStartElement in which direction collect terminal elements
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static void removeInformationFlowsFromAssociatedActivityEdges(Element objectOrControlNodeElement,
                             Collection<InformationFlow> tobeRemovedInformationFlows,
                             boolean activityEdgeStartElement) {

        if (ActivityLinkUtils.isObjectNodeOrControlNode(objectOrControlNodeElement)) {
            Collection<Element> associatedActivityEdges = new HashSet<>();
            // The predicate accepts every edge, so every edge reachable through object and control
            // nodes in this direction is collected, not just those realizing information flows.
            // The node itself is never added.
            collectActivityLinks(associatedActivityEdges, edge -> true, activityEdgeStartElement,
                    objectOrControlNodeElement);

            // Every flow is removed from every collected edge: 2 flows and 3 edges make 6 removal
            // calls.
            for (InformationFlow tobeRemovedInformationFlow : tobeRemovedInformationFlows) {
                for (Element activityEdge : associatedActivityEdges) {
                    InformationFlowHelperInternal.removeInformationFlowFromRelationship(activityEdge,
                            tobeRemovedInformationFlow);
                }
            }
        }
    }
}
