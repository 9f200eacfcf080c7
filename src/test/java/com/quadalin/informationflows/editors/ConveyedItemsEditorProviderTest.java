/*
 * Tests the editor for the conveyed items of information flows. A provider registered with
 * QPropertiesRendererEditorFactory must return the plug-in's editor only for the conveyed property
 * of a flow that the configurator accepts. Setting the items through the editor changes the flow's
 * conveyed list. When the property carries a realizing view, only the newly added items are also
 * shown on that view. f1 is realized by the model's connector before each test.
 */
package com.quadalin.informationflows.editors;

import com.quadalin.informationflows.ConnectorModel;
import com.quadalin.informationflows.flowsdialog.ManagerTablePanel;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.ElementListProperty;
import com.quadalin.magicdraw.properties.qproperties.QPropertiesHelper;
import com.quadalin.magicdraw.properties.qproperties.ui.QPropertiesRendererEditorFactory;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.InformationFlowImpl;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConveyedItemsEditorProviderTest {
    private final ConnectorModel model = new ConnectorModel();
    private final ClassifierImpl x = model.x;
    private final ClassifierImpl y = model.y;
    private final InformationFlowImpl flow = model.f1;
    /**
     * The one flow the configurator rejects, checked by identity.
     */
    private final InformationFlowImpl rejected = new InformationFlowImpl(model.project, "rejected");
    private final PathElement view = model.view;

    /**
     * The other plug-in's editor.
     */
    private final ConveyedItemsEditor editor = new ConveyedItemsEditor() {
        @Override
        protected Function<InformationFlow, Collection<Element>> getRealizingRelationsProvider(InformationFlow pFlow) {
            // The editor finds the relations that realize a flow through getRealizations.
            return InformationFlow::getRealizations;
        }
    };

    /**
     * The other plug-in's configurator: every flow but "rejected".
     */
    private final ConveyedItemEditorConfigurator configurator = new ConveyedItemEditorConfigurator() {
        @Override
        public boolean isAccepted(InformationFlow pFlow) {
            // Identity comparison: every flow except the rejected instance is accepted.
            return pFlow != rejected;
        }

        @Override
        public ConveyedItemsEditor getEditor() {
            return editor;
        }
    };

    ConveyedItemsEditorProviderTest() {
        // Makes view a view of a relation that realizes f1.
        flow.getRealizations().add(model.connector);
    }

    @Test
    void registeredProviderHandsOutTheEditorForConveyedOfAcceptedFlowsOnly() {
        // The provider is added through the factory's static method before the factory instance is
        // created.
        QPropertiesRendererEditorFactory.addEditorProvider(new ConveyedItemsEditorProvider(configurator));
        QPropertiesRendererEditorFactory factory = new QPropertiesRendererEditorFactory();

        // The conveyed property of an accepted flow gets the very same editor instance.
        assertSame(editor, factory.getCellEditor(new ElementListProperty(flow, "conveyed")));
        // A property with another name, even on the same flow, gets no editor from this provider.
        BooleanProperty otherProperty = new BooleanProperty(QPropertiesHelper.getElementQPropertyName("name"), true);
        otherProperty.addSource(flow);
        assertNull(factory.getCellEditor(otherProperty));
        assertNull(factory.getCellEditor(new ElementListProperty(rejected, "conveyed")));
        // The conveyed property of a rejected flow, or of an element that is not a flow, also gets
        // none.
        assertNull(factory.getCellEditor(new ElementListProperty(x, "conveyed")));
    }

    @Test
    void settingItemsWithARealizingViewShowsTheAddedItemOnIt() {
        ElementListProperty property = new ElementListProperty(flow, "conveyed");
        // The realizing view travels with the property as an additional property under the
        // REALIZING_RELATION_VIEW key.
        property.setAdditionalProperty(ManagerTablePanel.REALIZING_RELATION_VIEW, view);

        editor.setElementsExplicitly(property, new Element[]{x, y});

        assertEquals(List.of(x, y), List.copyOf(flow.getConveyed()));
        // x was already conveyed, so only the new item y is shown on the view.
        assertEquals(List.of(y), view.getShownConveyed());
    }

    @Test
    void settingItemsWithoutAViewIsAPlainListUpdate() {
        // Without the view key, only the flow's conveyed list changes and the view shows nothing.
        editor.setElementsExplicitly(new ElementListProperty(flow, "conveyed"), new Element[]{x, y});

        assertEquals(List.of(x, y), List.copyOf(flow.getConveyed()));
        assertTrue(view.getShownConveyed().isEmpty());
    }
}
