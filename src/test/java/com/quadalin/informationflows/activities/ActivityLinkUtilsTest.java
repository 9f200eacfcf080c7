/*
 * Tests the graph walks in ActivityLinkUtils on small activity graphs built from edges between
 * nodes. getEndElements follows edges through object and control nodes, forward or backward, and
 * returns the elements that match a predicate. The second test checks that
 * getAllAssociatedActivityLinks returns the whole chain around a middle edge. It also checks that
 * collectOutgoingActivityLinks gathers the edges that lead from a start edge to a given set of
 * elements. Each test also adds a cycle to show the walks stop.
 */
package com.quadalin.informationflows.activities;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.actions.mdbasicactions.InputPin;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ActivityEdgeImpl;
import com.quadalin.uml2.impl.ActivityNodeImpl;
import com.quadalin.uml2.impl.ControlNodeImpl;
import com.quadalin.uml2.impl.InputPinImpl;
import com.quadalin.uml2.impl.ObjectNodeImpl;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ActivityLinkUtilsTest {
    private final Project project = new Project();
    /**
     * Accepts every edge, so only the end-element predicate or the target set limits a walk.
     */
    private final Predicate<Element> anyEdge = edge -> true;

    private ActivityEdgeImpl edge(ActivityNodeImpl source, ActivityNodeImpl target) {
        // Edges are named "source->target" from the node names; the edge registers with the
        // project given to the test.
        return new ActivityEdgeImpl(project, source.getName() + "->" + target.getName(), source, target);
    }

    @Test
    void endElementsAreFoundThroughObjectAndControlNodesInBothDirections() {
        ActivityNodeImpl action = new ActivityNodeImpl(project, "action");
        InputPinImpl pin1 = new InputPinImpl(project, "pin1", action);
        ObjectNodeImpl objectNode = new ObjectNodeImpl(project, "objectNode");
        ControlNodeImpl decision = new ControlNodeImpl(project, "decision");
        InputPinImpl pin2 = new InputPinImpl(project, "pin2", action);
        InputPinImpl pin3 = new InputPinImpl(project, "pin3", action);
        // The chain is pin1 to objectNode to decision, which then branches to pin2 and pin3.
        ActivityEdgeImpl start = edge(pin1, objectNode);
        edge(objectNode, decision);
        edge(decision, pin2);
        edge(decision, pin3);
        Predicate<Element> isPin = element -> element instanceof InputPin;

        // Walking forward (false) from the first edge passes through the object node and the
        // decision and ends at both branch pins; walking backward (true) ends at pin1.
        assertEquals(Set.of(pin2, pin3), Set.copyOf(ActivityLinkUtils.getEndElements(start, false, anyEdge, isPin)));
        assertEquals(Set.of(pin1), Set.copyOf(ActivityLinkUtils.getEndElements(start, true, anyEdge, isPin)));

        ObjectNodeImpl first = new ObjectNodeImpl(project, "first");
        ObjectNodeImpl second = new ObjectNodeImpl(project, "second");
        // first and second point at each other with no pin anywhere, so the walk must end and
        // return nothing.
        ActivityEdgeImpl loop = edge(first, second);
        edge(second, first);
        assertTrue(ActivityLinkUtils.getEndElements(loop, false, anyEdge, isPin).isEmpty());
    }

    @Test
    void associatedAndOutgoingLinksFollowTheChain() {
        ActivityNodeImpl caller = new ActivityNodeImpl(project, "caller");
        ActivityNodeImpl called = new ActivityNodeImpl(project, "called");
        ObjectNodeImpl first = new ObjectNodeImpl(project, "first");
        ObjectNodeImpl second = new ObjectNodeImpl(project, "second");
        // g1, g2 and g3 form the chain from caller through first and second to called's input pin;
        // first also has an extra edge to nowhere.
        ActivityEdgeImpl g1 = edge(caller, first);
        ActivityEdgeImpl g2 = edge(first, second);
        ActivityEdgeImpl g3 = edge(second, new InputPinImpl(project, "in", called));
        edge(first, new ObjectNodeImpl(project, "nowhere"));
        // upstream of first, a loop of edges that the walk passes through but does not collect
        ObjectNodeImpl up = new ObjectNodeImpl(project, "up");
        ObjectNodeImpl round = new ObjectNodeImpl(project, "round");
        // The loop between up and round lies upstream of first and feeds into it.
        edge(up, first);
        edge(up, round);
        edge(round, up);
        // The chain set doubles as the edge predicate below, through chain::contains.
        Set<Element> chain = Set.of(g1, g2, g3);

        // Starting from the middle edge g2, the predicate keeps exactly g1, g2 and g3; the branch
        // and loop edges are excluded.
        assertEquals(chain, Set.copyOf(ActivityLinkUtils.getAllAssociatedActivityLinks(g2, chain::contains)));

        Collection<Element> links = new HashSet<>();
        // The edge from first to nowhere passes anyEdge but is not in the expected set; only the
        // edges on the way from g1 to called are.
        ActivityLinkUtils.collectOutgoingActivityLinks(links, g1, anyEdge, Set.of(called));
        assertEquals(Set.of(g1, g2, g3), links);
    }
}
