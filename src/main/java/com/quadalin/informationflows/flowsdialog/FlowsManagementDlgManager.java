package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.core.project.service.AbstractProjectService;
import com.quadalin.magicdraw.ui.dialogs.MDDialogParentProvider;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public final class FlowsManagementDlgManager extends AbstractProjectService
{
	/**
	 * At most one dialog per relation element; the entry is removed by the dispose override on
	 * creation.
	 */
	private Map<Element, FlowsManagementDlg> mDialogsShownForElements = new HashMap<>();

	private FlowsManagementDlgManager(Project project)
	{
		super(project);
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static FlowsManagementDlgManager getInstance(Project project)
	{
		// Falls back to a new instance when no service is found for the project.
		FlowsManagementDlgManager result = getInternalInstance(FlowsManagementDlgManager.class, project);
		if (result != null)
		{
			return result;
		}
		return new FlowsManagementDlgManager(project);
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public void disposeService()
	{
		// Iterates a copy because each dispose removes its own entry from the map, which would
		// break iteration over the live values.
		for (FlowsManagementDlg dialog : new HashSet<>(mDialogsShownForElements.values()))
		{
			dialog.dispose();
		}
		mDialogsShownForElements.clear();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static FlowsManagementDlg createFlowsManagementDlg(Element relation, boolean modal, FlowsDialogConfigurator dialogConfigurator)
	{
		return createFlowsManagementDlg(relation, null, modal, dialogConfigurator);
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static FlowsManagementDlg createFlowsManagementDlg(Element relationElement, @CheckForNull PresentationElement relationDiagramView, boolean modal, FlowsDialogConfigurator dialogConfigurator)
	{
		// An existing dialog for the element is reused instead of opening a second one.
		Project project = Project.getProject(relationElement);
		FlowsManagementDlg flowsManagementDlg = getInstance(project).mDialogsShownForElements.get(relationElement);
		if (flowsManagementDlg == null)
		{
			// The dispose override drops the map entry, so the next request for this element
			// builds a new dialog.
			flowsManagementDlg = new FlowsManagementDlg(MDDialogParentProvider.getProvider().getDialogOwner(), relationElement, relationDiagramView, dialogConfigurator)
			{
				@Override
				public void dispose()
				{
					super.dispose();
					FlowsManagementDlgManager.getInstance(project).mDialogsShownForElements.remove(relationElement);
				}
			};
			getInstance(project).mDialogsShownForElements.put(relationElement, flowsManagementDlg);
			flowsManagementDlg.setModal(modal);
		}
		else if (flowsManagementDlg.isModal() != modal)
		{
			// A visible dialog's modality change may not apply until it is hidden and shown again,
			// so it is hidden here for the caller to show again.
			flowsManagementDlg.setModal(modal);
			flowsManagementDlg.setVisible(false);
		}
		else
		{
			// Same modality: the existing dialog only gets focus.
			flowsManagementDlg.requestFocus();
		}
		return flowsManagementDlg;
	}
}
