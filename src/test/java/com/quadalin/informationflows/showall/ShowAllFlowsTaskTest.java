/*
 * Tests ShowAllFlowsTask and ShowAllFlowsAction on one connector, its view and two information
 * flows: f1 from ConnectorModel, and f2, built here to convey y. Each test makes a task through
 * task(), which fixes the possible flows to f1 and f2, then runs it or asks whether it is enabled.
 * partsCacheFollowsModelChanges() then checks that a model change still clears the project's parts
 * cache. JUnit makes a fresh instance for each test method, so a change such as setEditable(false)
 * stays within its test.
 */
package com.quadalin.informationflows.showall;

import com.quadalin.informationflows.ConnectorModel;
import com.quadalin.informationflows.parts.PartsCache;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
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
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ShowAllFlowsTaskTest {
    private final ConnectorModel model = new ConnectorModel();
    private final Project project = model.project;
    private final ClassifierImpl x = model.x;
    private final ClassifierImpl y = model.y;
    private final RelationImpl connector = model.connector;
    private final InformationFlowImpl f1 = model.f1;
    private final InformationFlowImpl f2 = new InformationFlowImpl(project, "f2");
    private final PathElement view = model.view;

    /**
     * Gives f2 y as its conveyed item, so y is among the items the run test expects on the view.
     */
    ShowAllFlowsTaskTest() {
        f2.getConveyed().add(y);
    }

    /**
     * The caller's task: both flows are possible on the connection.
     */
    private ShowAllFlowsTask task(Element element, PresentationElement pe,
                                  Function<InformationFlow, Collection<Element>> provider) {
        // The override pins the possible flows to f1 and f2, so the tests do not depend on how the
        // task would look them up.
        return new ShowAllFlowsTask(element, pe, provider) {
            @Override
            protected Collection<InformationFlow> getPossibleInformationFlows() {
                return List.of(f1, f2);
            }
        };
    }

    /**
     * True when a model change clears the parts cache, i.e. its model-change validator is on.
     */
    private boolean partsCacheFollowsModelChanges() {
        PartsCache cache = PartsCache.getInstance(project);
        Map.Entry<Element, Predicate<Element>> key = Map.entry(x, element -> true);
        // Trace: the key first gets an empty list, and the new classifier is a model change. If
        // that change cleared the cache, the second getOrPut runs its supplier and returns [y],
        // giving true. Otherwise it returns the stored empty list, giving false.
        cache.getElementsParts().getOrPut(key, List::of);
        new ClassifierImpl(project, "change");
        return cache.getElementsParts().getOrPut(key, () -> List.of(y)).contains(y);
    }

    @Test
    void runRealizesEveryPossibleFlowAndShowsTheirItems() {
        task(connector, view, InformationFlow::getRealizations).run();

        assertTrue(f1.getRealizations().contains(connector) && f2.getRealizations().contains(connector));
        assertEquals(Set.of(x, y), Set.copyOf(view.getShownConveyed()));
        // After the run, the parts cache must follow model changes again.
        assertTrue(partsCacheFollowsModelChanges());
    }

    @Test
    void partsCacheValidatorIsOnAgainWhenTheUpdateThrows() {
        ShowAllFlowsTask failing = task(connector, view, flow -> {
            throw new AssertionError("provider failed");
        });

        // The provider's AssertionError must reach the caller, and the cache must still follow
        // model changes afterwards.
        assertThrows(AssertionError.class, failing::run);
        assertTrue(partsCacheFollowsModelChanges());
    }

    @Test
    void enabledOnlyForARelationWhoseFlowsAreAllEditable() {
        assertTrue(task(connector, view, InformationFlow::getRealizations).isEnabled());
        // x is a classifier, not a relation, and has no presentation element, so the task must be
        // disabled.
        assertFalse(task(x, null, InformationFlow::getRealizations).isEnabled());

        f2.setEditable(false);
        // A single flow that is not editable, f2, disables the task even though f1 still is
        // editable.
        assertFalse(task(connector, view, InformationFlow::getRealizations).isEnabled());
    }

    @Test
    void actionFollowsTheTaskAndRunsIt() {
        ShowAllFlowsAction action = new ShowAllFlowsAction(task(connector, view, InformationFlow::getRealizations));
        assertTrue(action.isEnabled());

        // A null event is passed, so the action must run the task without reading the event.
        action.actionPerformed(null);
        assertTrue(f1.getRealizations().contains(connector) && f2.getRealizations().contains(connector));
    }
}
