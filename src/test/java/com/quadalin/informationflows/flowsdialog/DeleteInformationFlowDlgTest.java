/*
 * Drives the delete question dialog from the test. ask starts a Swing timer and then calls
 * showQuestion, which returns only after a button has closed the dialog. The timer polls on the
 * event dispatch thread until the dialog is showing. It then records the button labels and clicks
 * the button chosen by the press function. The 30-second timeout, run on its own thread, ends a
 * test whose dialog never appears or never closes.
 */
package com.quadalin.informationflows.flowsdialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.ui.browser.SearchResultsTree;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.RelationImpl;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/** The test is the caller: it asks the question and presses the dialog's buttons once it shows. */
@Timeout(value = 30, unit = TimeUnit.SECONDS, threadMode = ThreadMode.SEPARATE_THREAD)
class DeleteInformationFlowDlgTest {
    private final Project project = new Project();
    private final InformationFlow flow = new InformationFlowImpl(project, "f1");
    /**
     * Set by the timer each time a dialog is found, so it holds the labels of the most recent ask.
     */
    private List<String> labels;

    /** Asks the question; on the EDT, once the dialog shows, notes its labels and clicks what press picks. */
    private boolean ask(List<Element> relations, Function<DeleteInformationFlowDlg, AbstractButton> press) {
        // Fires every 50 ms on the event dispatch thread until it finds the dialog.
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof DeleteInformationFlowDlg && window.isShowing()) {
                    // The timer stops before the click, so each ask presses only one button.
                    timer.stop();
                    DeleteInformationFlowDlg dialog = (DeleteInformationFlowDlg) window;
                    // The labels are read before the click, while the dialog is still open.
                    labels = dialog.getControls().getButtons().stream().map(AbstractButton::getText).collect(Collectors.toList());
                    press.apply(dialog).doClick();
                    return;
                }
            }
        });
        timer.start();
        // The answer is the boolean that showQuestion returns after the click.
        return DeleteInformationFlowDlg.showQuestion("Delete the flow?", flow, relations);
    }

    @Test
    void realizedByButtonListsTheRelationsAndConfirms() {
        ClassifierImpl a = new ClassifierImpl(project, "A");
        ClassifierImpl b = new ClassifierImpl(project, "B");
        List<Element> relations = List.of(new RelationImpl(project, "r1", a, b), new RelationImpl(project, "r2", b, a));

        // With relations there are three buttons; the third, at index 2, is the realized-by button
        // and still answers true.
        assertTrue(ask(relations, dialog -> dialog.getControls().getButtons().get(2)));

        assertEquals(3, labels.size());
        assertEquals(InformationFlowsResources.getString("BUTTON_REALIZED_BY"), labels.get(2));
        SearchResultsTree tree = project.getBrowser().getSearchResultsTree();
        // Pressing it opens the browser's search results tree, listing the relations in the order
        // given.
        assertTrue(tree.isOpen());
        assertEquals(relations, List.copyOf(tree.getElements()));
    }

    @Test
    void withoutRelationsYesAnswersTrueAndNoFalse() {
        // With no relations there are only two buttons: the first answers true, the second false.
        assertTrue(ask(List.of(), dialog -> dialog.getControls().getButtons().get(0)));
        assertEquals(2, labels.size());
        assertFalse(ask(List.of(), dialog -> dialog.getControls().getButtons().get(1)));
    }
}
