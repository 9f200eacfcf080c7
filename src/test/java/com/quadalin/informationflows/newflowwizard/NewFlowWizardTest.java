/*
 * Subclasses the new-flow wizard, its controller and its steps to check three things. Showing the
 * wizard sets the controller's title and calls updateControls on every step each time it becomes
 * visible, and the left radio panel holds one HTML-labelled radio per step. Pressing OK runs a
 * step's panelOK before the controller's doAfterSave and closes the wizard. The preferred root
 * pane size follows the radio panel width and the first step's size. All Swing work goes through
 * edt, and the shared log records the order of callbacks from the inner classes.
 */
package com.quadalin.informationflows.newflowwizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.ui.RadioButtonsPanel;
import com.quadalin.ui.wizard.Wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/** The test is the other plug-in: it subclasses the wizard, its controller and its steps. */
@Timeout(value = 30, unit = TimeUnit.SECONDS, threadMode = ThreadMode.SEPARATE_THREAD)
class NewFlowWizardTest {
    /**
     * Shared by Step and Controller, so the OK test can assert the order of their callbacks.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * The controller of every wizard built in this test instance receives this one data object.
     */
    private final NewFlowWizardData data = new NewFlowWizardData(new ArrayList<>());

    /**
     * An inner class rather than a static one, so it can append to the enclosing test's log.
     */
    class Step extends JPanel implements NewFlowWizardPanel {
        int updates;

        Step() {
            // The 500 by 350 size expected in the size test is compared against this 400 by 300
            // step size.
            setPreferredSize(new Dimension(400, 300));
        }

        @Override
        public void updateControls() {
            // Counts calls so the tests can assert exactly one update per showing.
            updates++;
        }

        @Override
        public void panelOK() {
            log.add("step OK");
        }
    }

    class Controller extends NewFlowWizardController {
        Controller(NewFlowWizard<?> wizard) {
            // An empty anonymous Wizard is passed together with the shared data.
            super(wizard, new Wizard() { }, data);
        }

        @Override
        public String getTitle() {
            return "New Information Flow";
        }

        @Override
        public String getHelpID() {
            return null;
        }

        @Override
        public void doAfterSave() {
            log.add("after save");
        }
    }

    class FlowWizard extends NewFlowWizard<Controller> {
        FlowWizard(Step... steps) {
            super(null);
            Arrays.stream(steps).forEach(this::addWizardPanel);
            controller = new Controller(this);
            // A non-modal dialog makes setVisible(true) return instead of blocking the event
            // dispatch thread inside edt.
            setModal(false);
        }
    }

    /**
     * Runs the body on the event dispatch thread and blocks until it finishes. FutureTask.get
     * rethrows any failure wrapped in ExecutionException, so an assertion error raised inside
     * still fails the test.
     */
    private static <T> T edt(Callable<T> body) throws Exception {
        FutureTask<T> task = new FutureTask<>(body);
        SwingUtilities.invokeLater(task);
        return task.get();
    }

    /**
     * A depth-first search that collects every match at any depth, in component order. A matching
     * container is still searched inside.
     */
    private static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    private static RadioButtonsPanel radioPanel(FlowWizard wizard) {
        // Takes the first RadioButtonsPanel found under the wizard panel's left panel.
        return find(wizard.getWizardPanel().getLeftPanel(), RadioButtonsPanel.class).get(0);
    }

    @Test
    void showingSetsTitleAndUpdatesStepsEachTime() throws Exception {
        Step first = new Step();
        Step second = new Step();
        FlowWizard wizard = edt(() -> new FlowWizard(first, second));
        edt(() -> {
            wizard.setVisible(true);
            return null;
        });
        assertEquals("New Information Flow", wizard.getTitle());
        // The first showing updates each step exactly once.
        assertEquals(List.of(1, 1), List.of(first.updates, second.updates));
        List<AbstractButton> radios = find(radioPanel(wizard), AbstractButton.class);
        assertEquals(2, radios.size());
        // Each radio's text is checked to be HTML, and the text itself is the failure message.
        radios.forEach(radio -> assertTrue(radio.getText().startsWith("<html>"), radio.getText()));
        edt(() -> {
            wizard.setVisible(false);
            wizard.setVisible(true);
            return null;
        });
        // Hiding and showing again triggers one more update per step.
        assertEquals(List.of(2, 2), List.of(first.updates, second.updates));
        edt(() -> {
            wizard.dispose();
            return null;
        });
    }

    @Test
    void okSavesAfterTheWizardsOwnHandling() throws Exception {
        FlowWizard wizard = edt(() -> new FlowWizard(new Step()));
        boolean stillShowing = edt(() -> {
            wizard.setVisible(true);
            // Showing, clicking OK and reading isShowing all happen in one event-thread call, so
            // the OK handling finishes before the visibility is read.
            find(wizard.getContentPane(), AbstractButton.class).stream()
                    .filter(button -> "OK".equals(button.getText())).findFirst().orElseThrow().doClick();
            return wizard.isShowing();
        });
        // The wizard's own per-step handling comes first and the controller's save hook second.
        assertEquals(List.of("step OK", "after save"), log);
        assertFalse(stillShowing);
    }

    @Test
    void preferredRootPaneSizeFollowsRadioPanelAndFirstStep() throws Exception {
        FlowWizard wizard = edt(() -> new FlowWizard(new Step(), new Step()));
        Dimension[] sizes = edt(() -> {
            wizard.setVisible(true);
            Dimension size = wizard.getPreferredRootPaneSize();
            // The radio width is measured while the wizard is showing and before dispose, so the
            // expected size uses the same layout as the actual one.
            int radioWidth = radioPanel(wizard).getPreferredSize().width;
            wizard.dispose();
            // Expected size: the radio width plus 500 wide, and 350 high.
            return new Dimension[] {new Dimension(radioWidth + 500, 350), size};
        });
        assertEquals(sizes[0], sizes[1]);
    }
}
