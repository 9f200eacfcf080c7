/*
 * Adds a diagram context-toolbar action that opens the flows management dialog for a relation
 * element and its optional symbol. The short constructor fills in a name and icon from the
 * resources and delegates to the full one. The full constructor stores the element, the view and
 * the configurator. Each click builds a new dialog from those stored values through
 * FlowsManagementDlgManager and shows it.
 */
package com.quadalin.informationflows.flowsdialog.actions;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.InformationFlowsConstants;
import com.quadalin.informationflows.flowsdialog.FlowsDialogConfigurator;
import com.quadalin.informationflows.flowsdialog.FlowsManagementDlgManager;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.icons.IconsFactory;
import com.quadalin.magicdraw.ui.actions.DiagramContextToolbarAction;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.event.ActionEvent;

import javax.annotation.CheckForNull;
import javax.swing.Icon;

@InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
@Deprecated
public class ShowFlowsDialogAction extends DiagramContextToolbarAction {
    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public static final String ID = "SHOW_FLOWS_DIALOG";

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected final FlowsDialogConfigurator configurator;
    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected final Element mRelationElement;
    /**
     * May be null when the action works from the model element without a diagram symbol; it is
     * passed on as is.
     */
    @CheckForNull
    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    protected final PresentationElement mRelationView;

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public ShowFlowsDialogAction(Element relationElement, @CheckForNull PresentationElement relationView,
                                 FlowsDialogConfigurator configurator) {
        // Uses the localized default name and the flows dialog icon, so callers need to supply
        // only the element, the view and the configurator.
        this(relationElement, relationView, InformationFlowsResources.getString("SHOW_FLOWS_DIALOG"),
                IconsFactory.getIcon(InformationFlowsConstants.class, InformationFlowsConstants.Icons.FLOWS_DIALOG_ACTION),
                configurator);
    }

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public ShowFlowsDialogAction(Element relationElement, @CheckForNull PresentationElement relationView, String name,
                                 Icon icon, FlowsDialogConfigurator configurator) {
        // The icon goes to the superclass and is also set as the small icon, while the name is
        // applied only through setName.
        super(ID, icon);
        this.configurator = configurator;
        setName(name);
        setSmallIcon(icon);
        mRelationElement = relationElement;
        mRelationView    = relationView;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A fresh dialog is created on every click from the stored element, view and configurator
        // rather than reused.
        FlowsManagementDlgManager
                .createFlowsManagementDlg(mRelationElement, mRelationView, false, configurator)
                .setVisible(true);
    }
}
