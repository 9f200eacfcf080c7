/*
 * Tests RealizingRelationUpdater on a fresh ConnectorModel per test instance. Each updater targets
 * view and is given three things: a function from a boolean shallow flag to a map from flow to
 * "should be realized", the realizations accessor, and a session name. The tests check f1's
 * realizations, the conveyed items shown on each view and the names recorded in the command
 * history. Together they cover realizing, unrealizing, no-op runs, a null session name, changes
 * made inside execute, a failing provider and an overridden removal rule.
 */
package com.quadalin.informationflows;

import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.RelationImpl;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RealizingRelationUpdaterTest {
    private final ConnectorModel model = new ConnectorModel();
    private final ClassifierImpl x = model.x;
    private final RelationImpl connector = model.connector;
    private final InformationFlowImpl f1 = model.f1;
    private final PathElement view = model.view;
    /**
     * A second view of the same connector in another diagram, used to prove that only the
     * updater's own view shows conveyed items.
     */
    private final PathElement otherView = new PathElement(new DiagramPresentationElement(model.project, true, true), connector);
    /**
     * Used both to read realizations and to change them.
     */
    private final Function<InformationFlow, Collection<Element>> provider = InformationFlow::getRealizations;

    private List<String> commands() {
        return model.commands();
    }

    private RealizingRelationUpdater updater(boolean realize) {
        // The map function ignores the shallow flag and always asks for f1 to be realized (true)
        // or not (false), under the session name "Edit f1".
        return new RealizingRelationUpdater(view, shallow -> Map.of(f1, realize), provider, "Edit f1");
    }

    @Test
    void realizingShowsConveyedItemsOnTheViewOfItsDiagramOnly() {
        updater(true).execute();

        // Realizing f1 adds the connector, shows f1's one item x on view but not on otherView,
        // loads view's diagram and records exactly one command named after the session.
        assertEquals(List.of(connector), List.copyOf(f1.getRealizations()));
        assertEquals(List.of(x), view.getShownConveyed());
        assertTrue(otherView.getShownConveyed().isEmpty());
        assertTrue(view.getDiagramPresentationElement().isLoaded());
        assertEquals(List.of("Edit f1"), commands());
    }

    @Test
    void unrealizingTakesTheRealizationAway() {
        f1.getRealizations().add(connector);

        updater(false).execute();

        assertTrue(f1.getRealizations().isEmpty());
        assertEquals(List.of("Edit f1"), commands());
    }

    @Test
    void nothingToChangeDiscardsTheCommand() {
        // f1 is already realized before the run, so asking for true changes nothing.
        f1.getRealizations().add(connector);

        updater(true).execute();

        assertEquals(List.of(connector), List.copyOf(f1.getRealizations()));
        // Since nothing changed, no command is left in the history.
        assertTrue(commands().isEmpty());
    }

    @Test
    void withoutASessionNameExecuteOnlyUpdatesViewsAndOpensNoSession() {
        // With a null session name, f1 stays unrealized and no command is recorded, even though
        // the map asks for true.
        new RealizingRelationUpdater(view, shallow -> Map.of(f1, true), provider, null).execute();

        assertTrue(f1.getRealizations().isEmpty());
        assertTrue(commands().isEmpty());
    }

    @Test
    void modelChangesShowOnlyTheAddedConveyedItem() {
        f1.getRealizations().add(connector);

        // f1 is already realized, so x was there before. The runnable adds y during execute, and
        // only y is expected on the view, not x.
        updater(true).execute(() -> f1.getConveyed().add(model.y));

        assertEquals(List.of(model.y), view.getShownConveyed());
    }

    @Test
    void failingProviderInsideTheSessionLeavesModelAndHistoryAlone() {
        new RealizingRelationUpdater(view, shallow -> {
            // The provider fails only when called with shallow true; execute is not wrapped in
            // assertThrows, so the failure must not escape it.
            if (shallow) {
                throw new IllegalStateException("provider failed");
            }
            return Map.of(f1, true);
        }, provider, "Edit f1").execute();

        // After the failure, the realization is absent, nothing is shown and no command remains.
        assertFalse(f1.getRealizations().contains(connector));
        assertTrue(view.getShownConveyed().isEmpty());
        assertTrue(commands().isEmpty());
    }

    @Test
    void aCallersUpdaterRemovesFromItsOwnRemovingRelations() {
        // feed and spare connect x and y, not the view's connector, yet both realize noise.
        RelationImpl feed = new RelationImpl(model.project, "feed", x, model.y);
        RelationImpl spare = new RelationImpl(model.project, "spare", x, model.y);
        InformationFlowImpl noise = new InformationFlowImpl(model.project, "noise");
        noise.getRealizations().addAll(List.of(feed, spare));

        new RealizingRelationUpdater(view, shallow -> Map.of(f1, true, noise, false), provider, "Edit") {
            @Override
            protected Collection<Element> getRelationsToRemoveFromFlow(InformationFlow infoFlow) {
                // Overriding this to return all of a flow's realizations makes marking noise false
                // strip both feed and spare, while f1 still gains only the connector.
                return List.copyOf(infoFlow.getRealizations());
            }
        }.execute();

        assertEquals(List.of(connector), List.copyOf(f1.getRealizations()));
        assertTrue(noise.getRealizations().isEmpty());
    }
}
