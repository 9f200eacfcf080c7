/*
 * Context toolbar action that hands its work to a ShowAllFlowsTask. Clicking it runs the task, and
 * updateState copies the task's isEnabled result into the action's enabled flag.
 */
package com.quadalin.informationflows.showall;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.InformationFlowsConstants;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.icons.IconsFactory;
import com.quadalin.magicdraw.ui.actions.DiagramContextToolbarAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ShowAllFlowsAction extends DiagramContextToolbarAction
{
	private final ShowAllFlowsTask task;

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ShowAllFlowsAction(ShowAllFlowsTask task, String title, Icon icon)
	{
		super(title, icon);
		this.task = task;
		setName(title);
		// This call must come after task is assigned because it reads task. Since updateState is
		// final, no subclass override can run while the object is being built.
		updateState();
	}

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ShowAllFlowsAction(ShowAllFlowsTask task)
	{
		// The default title comes from the SHOW_ALL_FLOWS resource key. The task also uses this
		// key as the label for its update.
		this(task, InformationFlowsResources.getString("SHOW_ALL_FLOWS"),
				IconsFactory.getIcon(InformationFlowsConstants.class, InformationFlowsConstants.Icons.SHOW_ALL_FLOWS_ACTION));
	}

	public void actionPerformed(ActionEvent e)
	{
		task.run();
	}

	public final void updateState()
	{
		// The task's result is read again on each call, and the flag keeps its last value until
		// updateState is called again.
		setEnabled(task.isEnabled());
	}
}
