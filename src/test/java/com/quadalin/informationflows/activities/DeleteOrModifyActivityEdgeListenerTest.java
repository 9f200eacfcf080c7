/*
 * Tests how information flows are removed from chained activity edges. The fixture chain runs
 * caller, in, first, middle, second, out, called, and all three edges realize flow F. An anonymous
 * listener subclass handles only activity edges and finds their flows through
 * InformationFlowHelper. The tests check deleting an edge, retargeting it and unregistering the
 * listener, plus a direct call to ActivityLinkUtils. A last test covers the split configurator,
 * which types a pin from a realizing flow's conveyed item.
 */
package com.quadalin.informationflows.activities;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.magicdraw.uml.symbols.shapes.ShapeElement;
import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelper;
import com.quadalin.uml2.ext.magicdraw.activities.mdbasicactivities.ActivityEdge;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.TypedElement;
import com.quadalin.uml2.impl.ActivityEdgeImpl;
import com.quadalin.uml2.impl.ActivityNodeImpl;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.ControlNodeImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.InputPinImpl;
import com.quadalin.uml2.impl.ObjectNodeImpl;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DeleteOrModifyActivityEdgeListenerTest {
    private final Project project = new Project();
    private final ObjectNodeImpl first = new ObjectNodeImpl(project, "first");
    private final ObjectNodeImpl second = new ObjectNodeImpl(project, "second");
    private final ActivityEdgeImpl in = new ActivityEdgeImpl(project, "in", new ActivityNodeImpl(project, "caller"), first);
    private final ActivityEdgeImpl middle = new ActivityEdgeImpl(project, "middle", first, second);
    private final ActivityEdgeImpl out = new ActivityEdgeImpl(project, "out", second, new ActivityNodeImpl(project, "called"));
    private final InformationFlowImpl flow = new InformationFlowImpl(project, "F");

    /**
     * The other plug-in's listener, for activity edges.
     */
    private final DeleteOrModifyActivityEdgeListener listener = new DeleteOrModifyActivityEdgeListener(project) {
        @Override
        protected boolean isValidFor(Element changedElement) {
            // Only activity edge changes are handled; any other changed element is not valid for
            // this listener.
            return changedElement instanceof ActivityEdge;
        }

        @Override
        protected Collection<InformationFlow> getRealizingInformationFlows(Element changedElement) {
            // The flows realized by the changed edge come from the host helper.
            return InformationFlowHelper.getInformationFlows(changedElement);
        }
    };

    DeleteOrModifyActivityEdgeListenerTest() {
        // All three chain edges realize F before each test; every test gets a new project and
        // chain.
        flow.getRealizations().addAll(List.of(in, middle, out));
    }

    private boolean realizes(Element edge) {
        return flow.getRealizations().contains(edge);
    }

    @Test
    void deletingAnEdgeTakesItsFlowsOffTheChainedEdges() {
        // Registering ties the listener to this test's project; it is not unregistered afterwards.
        listener.registerToProject();

        // Deleting the middle edge must take F off the edges on both sides of it.
        middle.dispose();

        assertFalse(realizes(in));
        assertFalse(realizes(out));
    }

    @Test
    void movingTheTargetTakesTheFlowsOffTheEdgesDownstreamOfTheOldTarget() {
        listener.registerToProject();

        // Moving middle's target away from second must take F off out, which lies downstream of
        // the old target, while in and middle keep it.
        middle.setTarget(new ObjectNodeImpl(project, "third"));

        assertFalse(realizes(out));
        assertTrue(realizes(in));
        assertTrue(realizes(middle));
    }

    @Test
    void unregisteredListenerRemovesNothing() {
        listener.registerToProject();
        // Once unregistered, the listener must not react, so deleting middle leaves in and out
        // realizing F.
        listener.unregisterFromProject();

        middle.dispose();

        assertTrue(realizes(in) && realizes(out));
    }

    @Test
    void removingFromAnEdgeTakesTheFlowsOffItAndTheWholeChain() {
        // Called directly with no listener: F is taken off middle and off every edge chained to
        // it.
        ActivityLinkUtils.removeInformationFlowsFromActivityEdgesAndAssociatedOnes(middle, List.of(flow));

        assertTrue(flow.getRealizations().isEmpty());
    }

    @Test
    void splitConfiguratorTypesAnUntypedPinWithTheOneConveyedType() {
        ClassifierImpl x = new ClassifierImpl(project, "X");
        flow.getConveyed().add(x);
        DiagramPresentationElement diagram = new DiagramPresentationElement(project, true, true);
        InputPinImpl pin = new InputPinImpl(project, "pin", new ActivityNodeImpl(project, "action"));
        ActivityEdgeSplitByTypedElementConfigurator configurator = new ActivityEdgeSplitByTypedElementConfigurator() {
            @Override
            protected boolean isValidFor(Element pathModelElement) {
                // The configurator acts only on paths whose model element is an activity edge.
                return pathModelElement instanceof ActivityEdge;
            }
        };

        // middle realizes only F, which conveys only x, so the untyped pin gets x as its type.
        configurator.configure(new PathElement(diagram, middle), new ShapeElement(diagram, pin));
        assertEquals(x, pin.getType());

        ControlNodeImpl decision = new ControlNodeImpl(project, "decision");
        // A decision node is not a typed element; configure is expected to run on it without
        // error.
        configurator.configure(new PathElement(diagram, middle), new ShapeElement(diagram, decision));
        assertFalse(decision instanceof TypedElement);

        // The pin is reset to untyped, and a second flow G conveying Y also realizes middle.
        pin.setType(null);
        InformationFlowImpl other = new InformationFlowImpl(project, "G");
        other.getConveyed().add(new ClassifierImpl(project, "Y"));
        other.getRealizations().add(middle);
        configurator.configure(new PathElement(diagram, middle), new ShapeElement(diagram, pin));
        // With two conveyed types, X and Y, offered by middle's flows, the pin is left untyped.
        assertNull(pin.getType());
    }
}
