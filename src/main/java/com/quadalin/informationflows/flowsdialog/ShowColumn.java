/*
 * A fixed-width boolean column that shows, for each row, whether the dialog's relation realizes
 * that information flow, and lets the user toggle it. createMDProperty reads the relation's flows
 * to set the checkbox. It makes the cell editable only when the relation is editable and the
 * customizator permits the change. setValue turns a toggle into a RealizingRelationUpdater command
 * built from the relation, its view and the realizing-relations provider.
 * createSmartListenerConfiguration names the model properties whose changes should refresh the
 * cell.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.diagramtable.columns.AbstractColumn;
import com.quadalin.diagramtable.columns.ColumnWidths;
import com.quadalin.diagramtable.resources.FakePropertyResoucesProvider;
import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.informationflows.InformationFlowsUtils;
import com.quadalin.informationflows.RealizingRelationUpdater;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.Property;
import com.quadalin.magicdraw.properties.ui.jideui.PropertyValue;
import com.quadalin.magicdraw.resources.DialogResource;
import com.quadalin.magicdraw.uml.AddConveyedInformationCustomizationManager;
import com.quadalin.magicdraw.uml.ExtendedAddConveyedInformationCustomizator;
import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelper;
import com.quadalin.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.utils.Utilities;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ShowColumn extends AbstractColumn<DiagramTableRow> {
    /**
     * Reference data container.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected final FlowsDialogData dialogData;

    /**
     * Passed unchanged to each RealizingRelationUpdater that setValue creates.
     */
    private Function<InformationFlow, Collection<Element>> realizingRelationsProvider;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ShowColumn(FlowsDialogData dialogData, Function<InformationFlow, Collection<Element>> realizingRelationsProvider) {
        // The visible header text comes from the resources under the SHOW key.
        this(dialogData, InformationFlowsResources.getString("SHOW"), realizingRelationsProvider);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ShowColumn(FlowsDialogData dialogData, String visibleName, Function<InformationFlow, Collection<Element>> realizingRelationsProvider) {
        // The internal name is always Show, whatever the visible name, with an initial width of
        // 55.
        super("Show", visibleName, 55);
        this.dialogData = dialogData;
        setInitialState(ColumnWidths.State.FIXED);
        this.realizingRelationsProvider = realizingRelationsProvider;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Property createMDProperty(DiagramTableRow row) {
        Element element = getElement(row);
        // Computed once here and reused below, both as the cell value and to derive the target
        // state passed to the customizator.
        boolean realized = isRealized(element);

        BooleanProperty result = new BooleanProperty(getColumnName(), realized);
        result.setResourceProvider(new FakePropertyResoucesProvider(getColumnName()));

        ExtendedAddConveyedInformationCustomizator customizator =
                AddConveyedInformationCustomizationManager.getCustomizator(dialogData.getRelationElement());
        // The third argument is the state the click would switch to. The cell is editable only
        // when the relation is editable, the row is a flow and the customizator allows that change
        // for it.
        boolean editable = InformationFlowsUtils.isEditableRelation(dialogData) && element instanceof InformationFlow
                && customizator.isEditableRealization(dialogData.getRelationElement(), (InformationFlow) element, !realized);
        result.setEditable(editable);

        return result;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean isRealized(Element element) {
        // Non-flow rows are never shown as realized.
        return element instanceof InformationFlow && InformationFlowHelper.getInformationFlows(dialogData.getRelationElement()).contains(element);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void setValue(Object value, com.jidesoft.grid.Property prop) {
        Element element = getElement(prop);
        // A null value or a non-flow row is ignored.
        if (value != null && element instanceof InformationFlow) {
            //update realization of the flow by the relation
            PropertyValue propertyValue = (PropertyValue) value;
            Boolean newValue = (Boolean) (propertyValue).getValue();

            Element relation = dialogData.getRelationElement();
            boolean isRealize = InformationFlowHelper.getInformationFlows(relation).contains(element);
            // Nothing happens when the value matches the current state; for example, ticking a
            // flow that is already realized runs no command.
            if (!Utilities.isEqual(newValue, isRealize)) {
                // The cell's property is updated before the command runs.
                propertyValue.getProperty().setValue(newValue);
                InformationFlow flow = (InformationFlow) element;
                String commandName = DialogResource.getString("EDIT_WITH_PARAMETER", new Object[]{element.getHumanName()});
                // The update function ignores its shallow-calculation flag and maps just this one
                // flow to its new state; the command is named after the element's human name.
                new RealizingRelationUpdater(relation, dialogData.getRelationView(), isShallowCalculation -> Collections.singletonMap(flow, newValue), realizingRelationsProvider, commandName).execute();
            }
        }
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Collection<SmartListenerConfig> createSmartListenerConfiguration() {
        SmartListenerConfig config = new SmartListenerConfig();
        // These four realization properties refresh the cell when the realizing elements change.
        config.listenTo("realization");
        config.listenTo("realizingMessage");
        config.listenTo("realizingActivityEdge");
        config.listenTo("realizingConnector");
        // Follows element values through their owning slot and instance and listens to stereotype
        // and tag changes on the stereotyped element reached that way.
        config.listenToNested("_elementValueOfElement").listenToNested("owningSlot").listenToNested("owningInstance").
                listenTo("stereotypedElement", SmartListenerConfig.STEREOTYPE_AND_TAGS_CONFIG);
        return Collections.singletonList(config);
    }

}
