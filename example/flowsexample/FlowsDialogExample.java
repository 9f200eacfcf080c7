/*
 * Builds a small model and opens the information flows dialog on it. The model is a project with
 * two composite parts, engine and wheels, joined by a connector that is shown in a diagram, plus
 * three information flows, each conveying its own classifier. The Configurator supplies the
 * dialog's content. collectDialogData offers every information flow in the connector's project and
 * marks the flows passed to the constructor as inherited. createColumns gives a read-only name
 * column and the Show column, which is bound to each flow's realizations. Everything runs on the
 * Swing event dispatch thread, because main only queues open there.
 */
package flowsexample;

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
import com.quadalin.informationflows.flowsdialog.DescriptionPanelInfo;
import com.quadalin.informationflows.flowsdialog.FlowRowsLegend;
import com.quadalin.informationflows.flowsdialog.FlowsDialogConfigurator;
import com.quadalin.informationflows.flowsdialog.FlowsDialogData;
import com.quadalin.informationflows.flowsdialog.ShowColumn;
import com.quadalin.informationflows.flowsdialog.actions.ShowFlowsDialogAction;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyColumn;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.magicdraw.uml.symbols.shapes.ShapeElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.AggregationKindEnum;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import com.quadalin.uml2.impl.PropertyImpl;
import com.quadalin.uml2.impl.RelationImpl;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Opens the information flows dialog on a connector between two parts:
 * {@code xvfb-run -a mvn -q compile exec:java}.
 */
public final class FlowsDialogExample {

    public static void main(String[] args) {
        // invokeLater queues open on the event dispatch thread, where the model and dialog
        // components are created, and main returns at once.
        SwingUtilities.invokeLater(FlowsDialogExample::open);
    }

    private static void open() {
        // The host's part: load the plug-in, then a project with two parts joined by a connector in a diagram.
        InformationFlowsPlugin plugin = new InformationFlowsPlugin();
        // init is called only when isSupported returns true; the project below is built either
        // way.
        if (plugin.isSupported()) {
            plugin.init();
        }
        Project project = new Project();
        // Both parts are composite properties, each typed by its own new classifier; the connector
        // on the next lines joins engine to wheels.
        PropertyImpl engine = new PropertyImpl(project, "engine", new ClassifierImpl(project, "Engine"), AggregationKindEnum.COMPOSITE);
        PropertyImpl wheels = new PropertyImpl(project, "wheels", new ClassifierImpl(project, "Wheels"), AggregationKindEnum.COMPOSITE);
        RelationImpl connector = new RelationImpl(project, "drive", engine, wheels);
        DiagramPresentationElement diagram = new DiagramPresentationElement(project, true, true);
        // The shape objects are not kept; only the connector's path view is passed on to the
        // dialog action.
        new ShapeElement(diagram, engine);
        new ShapeElement(diagram, wheels);
        PathElement connectorView = new PathElement(diagram, connector);
        // Adding the connector to torque's realizations makes torque start out realized, so the
        // Show column, which reads getRealizations, finds the connector there.
        flow(project, "torque", "Torque").getRealizations().add(connector);
        // heat exists in the project but is realized by nothing, so it is offered as an ordinary
        // candidate.
        flow(project, "heat", "Heat");
        // status is kept in a variable only so it can be handed to the configurator as the
        // inherited flow.
        InformationFlow inherited = flow(project, "status", "Status");

        // The caller's part: the smallest configurator, run on the connector.
        new ShowFlowsDialogAction(connector, connectorView, new Configurator(Set.of(inherited))).actionPerformed(null);
    }

    /**
     * Each call makes a new flow and a new classifier for its conveyed item, even when a name
     * repeats.
     */
    private static InformationFlow flow(Project project, String name, String conveyed) {
        InformationFlow flow = new InformationFlowImpl(project, name);
        flow.getConveyed().add(new ClassifierImpl(project, conveyed));
        return flow;
    }

    /** A name column and the Show column over every flow of the project; the given ones count as inherited. */
    private static final class Configurator implements FlowsDialogConfigurator<FlowsDialogData> {
        /**
         * Copied into the dialog data on every collectDialogData call; the set itself is never
         * changed here.
         */
        private final Set<InformationFlow> inherited;

        Configurator(Set<InformationFlow> inherited) {
            this.inherited = inherited;
        }

        public String getHelpId(Element view) {
            // No view gets a help id; null is returned whatever element is passed.
            return null;
        }

        public String getTitle(Element view) {
            // The title is built from the view's human name, so it follows the connector the
            // action was opened on.
            return "Information Flows of " + view.getHumanName();
        }

        public DescriptionPanelInfo getDescriptionPanelInfo(Element view) {
            // The first argument is null; only the heading and the hint text are supplied.
            return new DescriptionPanelInfo(null, "Information Flows", "Tick Show to make the connector realize a flow.");
        }

        public DialogTableSettings getDialogTableSettings() {
            return new DialogTableSettings();
        }

        /**
         * No toolbar actions are added, so the dialog has only its own built-in controls.
         */
        public void createDialogActions(ActionsManager actions, FlowsDialogData data) {
        }

        public List<NMAction> createBottomDialogActions(FlowsDialogData data) {
            // An empty list means no extra buttons at the bottom of the dialog.
            return Collections.emptyList();
        }

        public List<PropertyColumn> createColumns(FlowsDialogData data, DialogMultiplePropertyTableModel model) {
            // The name column is 200 wide and reads the row's element name.
            AbstractColumn<DiagramTableRow> name = new AbstractColumn<>("Name", "Name", 200) {
                public Property createMDProperty(DiagramTableRow row) {
                    Property cell = new Property(getColumnName(), getElement(row).getName()) { };
                    // Making the cell non-editable leaves the Show column as the only way to
                    // change the model from this table.
                    cell.setEditable(false);
                    return cell;
                }
            };
            // The list order fixes the column order: name first, Show second. ShowColumn is given
            // getRealizations as the accessor it uses to read and change whether the connector
            // realizes each row's flow.
            return List.of(name, new ShowColumn(data, InformationFlow::getRealizations));
        }

        public boolean canRelationBeFlowed(Element relation, InformationFlow flow) {
            // Returns true for every flow, so every offered flow can be realized by the relation.
            return true;
        }

        public void updateRowStates(DialogMultiplePropertyTable table, DialogTableRow row) {
        }

        public DialogTableRendererEditorFactory DialogTableRendererEditorFactory() {
            return new DialogTableRendererEditorFactory();
        }

        public List<DialogTableRowFilter> createRowFilters(FlowsDialogData data) {
            return Collections.emptyList();
        }

        public JPanel createFilteredRowLegend(FlowsDialogData data) {
            // Both legend colours are passed as suppliers and read when needed: the table's
            // coloured-row background and plain white.
            return new FlowRowsLegend(() -> DialogMultiplePropertyTable.COLORED_ROW_BACKGROUND, () -> Color.WHITE);
        }

        public FlowsDialogData createFlowDialogData() {
            return new FlowsDialogData();
        }

        public void collectDialogData(FlowsDialogData data) {
            // Both collections are cleared first, so a repeated call rebuilds them instead of
            // adding to the old contents.
            data.getAllPossibleFlows().clear();
            data.getInheritedFlows().clear();
            // The project is found from the relation the dialog was opened on. All of its elements
            // are scanned, and every InformationFlow among them is kept; here that is torque, heat
            // and status.
            Project.getProject(data.getRelationElement()).getElements().stream().filter(InformationFlow.class::isInstance)
                    .forEach(flow -> data.getAllPossibleFlows().add((InformationFlow) flow));
            // status is therefore both a possible flow and an inherited one, since the scan above
            // already added it.
            data.getInheritedFlows().addAll(inherited);
        }

        public TableMouseListener.ActionsConfigurator getPopupActionsConfigurator() {
            // null means no popup actions configurator is supplied for the table.
            return null;
        }
    }
}
