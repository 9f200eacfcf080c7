package com.quadalin.informationflows.flowsdialog;

import com.quadalin.actions.ActionsManager;
import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogMultiplePropertyTable;
import com.quadalin.dialogtable.TableManagerPanel;

/**
 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class ManagerTableManagerPanel extends TableManagerPanel
{

	private final FlowsDialogData dialogData;

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ManagerTableManagerPanel(FlowsDialogData dialogData)
	{
		// The panel is registered in the shared data before init runs, so the data already refers
		// to this panel during initialization.
		this.dialogData = dialogData;
		this.dialogData.setTableManagerPanel(this);
		init(this.dialogData.getTable());
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ActionsManager getActionsCategory(DialogMultiplePropertyTable table)
	{
		// A new ActionsManager is built on each call and filled by the configurator from the
		// shared dialog data.
		ActionsManager manager = new ActionsManager(null);
		dialogData.getConfigurator().createDialogActions(manager, dialogData);
		return manager;
	}


}
