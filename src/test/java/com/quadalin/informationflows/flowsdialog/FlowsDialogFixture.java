/*
 * Acts as both the test model and the dialog configurator for the flows dialog tests. The class is
 * loaded after the plug-in is started once in a static block. Each instance has its own project,
 * connector, view and four flows. open runs ShowFlowsDialogAction on the event dispatch thread and
 * returns the dialog that shows. The static helpers run code on that thread and wait for it, and
 * help select and click rows. While the dialog builds itself through the configurator methods, the
 * fixture stores the data, filter action and remove action in public fields for tests to reach.
 * The row filter and the BooleanRowFilter share the showInherited field, so toggling one affects
 * the other.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.actions.ActionsCategory;
import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.NMAction;
import com.quadalin.diagramtable.columns.AbstractColumn;
import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.DialogMultiplePropertyTableModel;
import com.quadalin.dialogtable.DialogTableRendererEditorFactory;
import com.quadalin.dialogtable.DialogTableRow;
import com.quadalin.dialogtable.DialogTableRowFilter;
import com.quadalin.dialogtable.DialogTableSettings;
import com.quadalin.dialogtable.TableMouseListener;
import com.quadalin.informationflows.InformationFlowsPlugin;
import com.quadalin.informationflows.flowsdialog.actions.FlowFilterAction;
import com.quadalin.informationflows.flowsdialog.actions.RemoveFlowFromModelAction;
import com.quadalin.informationflows.flowsdialog.actions.ShowFlowsDialogAction;
import com.quadalin.informationflows.flowsdialog.filter.BooleanRowFilter;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.RelationImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The caller's part for the flows dialog tests: a connector between two classes shown in a diagram, four flows
 * (own and realized, own, inherited, aggregated) and a configurator with a "show inherited" filter action on the
 * toolbar, a Remove from Model bottom action, a name column and the Show column.
 */
public class FlowsDialogFixture implements FlowsDialogConfigurator<FlowsDialogData> {
    /** Column index of the Show column. */
    public static final int SHOW = 1;
    /**
     * The same id is given to the row filter and to the BooleanRowFilter, which ties the two
     * together.
     */
    private static final String INHERITED_FILTER = "inherited";

    static {
        // the host loads the plug-in once, before any project
        new InformationFlowsPlugin().init();
    }

    /**
     * Each fixture instance has its own project, so tests do not share model state.
     */
    public final Project project = new Project();
    public final RelationImpl connector =
            new RelationImpl(project, "link", new ClassifierImpl(project, "A"), new ClassifierImpl(project, "B"));
    public final PathElement view = new PathElement(new DiagramPresentationElement(project, true, true), connector);
    /**
     * Each flow conveys its own classifier, named after the flow plus "Item".
     */
    public final InformationFlowImpl realized = flow("realized");
    public final InformationFlowImpl own = flow("own");
    public final InformationFlowImpl inherited = flow("inherited");
    public final InformationFlowImpl aggregated = flow("aggregated");
    /**
     * Records each flow the remove action asked approval for.
     */
    public final List<InformationFlow> removeAsked = new ArrayList<>();
    /**
     * Backing value of the inherited filter: the BooleanRowFilter writes and reads it, and the row
     * filter reads it.
     */
    public boolean showInherited = true;
    /**
     * Filled by createFlowDialogData when the dialog asks for its data.
     */
    public FlowsDialogData data;
    public FlowFilterAction filterAction;
    public RemoveFlowFromModelAction removeAction;

    public FlowsDialogFixture() {
        // Only realized starts out realized by the connector.
        realized.getRealizations().add(connector);
    }

    private InformationFlowImpl flow(String name) {
        InformationFlowImpl flow = new InformationFlowImpl(project, name);
        flow.getConveyed().add(new ClassifierImpl(project, name + "Item"));
        return flow;
    }

    /** Runs ShowFlowsDialogAction on the connector and answers the dialog it shows. */
    public FlowsManagementDlg open() throws Exception {
        // The lookup runs after actionPerformed returns and takes the first showing
        // FlowsManagementDlg; orElseThrow fails the call when none is showing.
        return call(() -> {
            new ShowFlowsDialogAction(connector, view, this).actionPerformed(null);
            return (FlowsManagementDlg) Arrays.stream(Window.getWindows())
                    .filter(window -> window instanceof FlowsManagementDlg && window.isShowing()).findFirst().orElseThrow();
        });
    }

    public static <T> T call(Callable<T> body) throws Exception {
        // The body runs on the event dispatch thread, and get blocks the caller until it finishes,
        // rethrowing any failure wrapped in ExecutionException. Calling this from the event
        // dispatch thread itself would wait forever, since the queued task could never run.
        FutureTask<T> task = new FutureTask<>(body);
        SwingUtilities.invokeLater(task);
        return task.get();
    }

    public static void run(Runnable body) throws Exception {
        // Wraps a Runnable as a Callable that returns null, so it shares call's waiting and error
        // handling.
        call(() -> {
            body.run();
            return null;
        });
    }

    public static void disposeWindows() throws Exception {
        // Disposes every window of the application on the event dispatch thread.
        run(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    public static List<Element> elements(List<DialogTableRow> rows) {
        return rows.stream().map(DialogTableRow::getElement).collect(Collectors.toList());
    }

    public static void select(FlowsManagementDlg dialog, Element flow) {
        // The index comes from the dialog's filtered results; a flow that is not listed gives -1,
        // which JTable rejects.
        int row = elements(dialog.getFilteredResults()).indexOf(flow);
        dialog.getTablePanel().getTable().setRowSelectionInterval(row, row);
    }

    /** Clicks the cell's check box as a user would; fails when the cell can't be edited. */
    public static void click(JTable table, int row, int column) {
        // Editing must start for the click to happen. The editor component is then cast to
        // AbstractButton, which assumes the cell's editor is a button such as a check box.
        if (!table.editCellAt(row, column)) {
            throw new AssertionError("cell " + row + "," + column + " is not editable");
        }
        ((AbstractButton) table.getEditorComponent()).doClick();
    }

    /** The components of the container and all its descendants. */
    public static Stream<Component> components(Container container) {
        // Depth-first walk: each container comes before its own descendants.
        return Arrays.stream(container.getComponents()).flatMap(component -> component instanceof Container
                ? Stream.concat(Stream.of(component), components((Container) component)) : Stream.of(component));
    }

    public String getHelpId(Element relation) {
        return null;
    }

    public String getTitle(Element relation) {
        // The title uses the relation's human name, so tests can tell which relation the dialog
        // was opened on.
        return "Flows of " + relation.getHumanName();
    }

    public DescriptionPanelInfo getDescriptionPanelInfo(Element relation) {
        return new DescriptionPanelInfo(null, "Flows", "Flows around " + relation.getName());
    }

    public DialogTableSettings getDialogTableSettings() {
        return new DialogTableSettings();
    }

    public void createDialogActions(ActionsManager actions, FlowsDialogData dialogData) {
        // The action takes the inherited filter from the data object, so it relies on
        // createFlowDialogData having set that filter on this same data.
        FlowFilterAction.FlowFilterActionData actionData = new FlowFilterAction.FlowFilterActionData();
        actionData.setId("SHOW_INHERITED");
        actionData.setName("Show Inherited");
        actionData.setFilter(dialogData.getInheritedFilter());
        filterAction = new FlowFilterAction(actionData);
        // The filter action is the only action in its category, which is added to the toolbar
        // actions.
        ActionsCategory category = new ActionsCategory();
        category.addAction(filterAction);
        actions.addCategory(category);
    }

    public List<NMAction> createBottomDialogActions(FlowsDialogData dialogData) {
        // The remove action works on the data's relation, table and manager panel, and finds
        // realizing relations through getRealizations.
        removeAction = new RemoveFlowFromModelAction(dialogData.getRelationElement(), dialogData.getTable(),
                dialogData.getTableManagerPanel(), InformationFlow::getRealizations) {
            protected boolean isRemoveApproved(InformationFlow flow, Collection<Element> realizingRelations) {
                // Each request is recorded and then declined, so the tests can see which flow was
                // asked about while the flow is left in place.
                removeAsked.add(flow);
                return false;
            }
        };
        return List.of(removeAction);
    }

    public List<PropertyColumn> createColumns(FlowsDialogData dialogData, DialogMultiplePropertyTableModel model) {
        // A read-only name column, 100 wide, reading each row element's name.
        AbstractColumn<DiagramTableRow> name = new AbstractColumn<>("Name", "Name", 100) {
            public Property createMDProperty(DiagramTableRow row) {
                Property cell = new Property(getColumnName(), getElement(row).getName()) { };
                cell.setEditable(false);
                return cell;
            }
        };
        // The Show column is second in the list, which matches the SHOW index 1.
        return List.of(name, new ShowColumn(dialogData, InformationFlow::getRealizations));
    }

    public boolean canRelationBeFlowed(Element relation, InformationFlow flow) {
        // Every flow may be realized by any relation.
        return true;
    }

    public void updateRowStates(DialogMultiplePropertyTable table, DialogTableRow row) {
    }

    public DialogTableRendererEditorFactory DialogTableRendererEditorFactory() {
        return new DialogTableRendererEditorFactory();
    }

    /** Hides the inherited flows' rows while the "show inherited" value is off. */
    public List<DialogTableRowFilter> createRowFilters(FlowsDialogData dialogData) {
        return List.of(new DialogTableRowFilter(INHERITED_FILTER) {
            public boolean isValueFiltered(Object row) {
                // A row is hidden only while showInherited is false and the row's element is one
                // of the inherited flows; the row object is cast to DialogTableRow.
                return !showInherited && dialogData.getInheritedFlows().contains(((DialogTableRow) row).getElement());
            }
        });
    }

    public JPanel createFilteredRowLegend(FlowsDialogData dialogData) {
        // Returns null: no legend panel is supplied.
        return null;
    }

    public FlowsDialogData createFlowDialogData() {
        // The data is kept in a field so tests can reach the table and the filters.
        data = new FlowsDialogData();
        data.setInheritedFilter(new BooleanRowFilter(data::getTable, INHERITED_FILTER) {
            // Saving and reading the filter value both go through showInherited, which is the same
            // field the row filter checks.
            protected void saveFilterValue(boolean value) {
                showInherited = value;
            }

            protected boolean getFilterValue() {
                return showInherited;
            }
        });
        return data;
    }

    public void collectDialogData(FlowsDialogData dialogData) {
        dialogData.getAllPossibleFlows().clear();
        // Only flows still among the project's elements are offered, so a flow removed from the
        // model drops out the next time the data is collected.
        Stream.of(realized, own, inherited, aggregated).filter(project.getElements()::contains)
                .forEach(dialogData.getAllPossibleFlows()::add);
        // inherited and aggregated are added to their sets on every call; unlike the possible
        // flows, these sets are not cleared first.
        dialogData.getInheritedFlows().add(inherited);
        dialogData.getAggregatedFlows().add(aggregated);
    }

    public TableMouseListener.ActionsConfigurator getPopupActionsConfigurator() {
        // Returns null: no popup actions configurator is supplied for the table.
        return null;
    }
}
