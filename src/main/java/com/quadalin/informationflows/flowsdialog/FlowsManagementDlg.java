package com.quadalin.informationflows.flowsdialog;

import com.quadalin.actions.ActionsCategory;
import com.quadalin.actions.ActionsManager;
import com.quadalin.actions.ComponentShortcutsManager;
import com.quadalin.actions.NMAction;
import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogTableRow;
import com.quadalin.magicdraw.actions.ActionsProvider;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.ui.dialogs.banners.BannerFactory;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.ui.ButtonsPanel;
import com.quadalin.ui.DescriptionPanel;
import com.quadalin.ui.PredefinedConstraints;
import com.quadalin.ui.SimpleBaseDialog;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.CheckForNull;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class FlowsManagementDlg extends SimpleBaseDialog
{
	private final FlowsDialogData dialogData;
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final int WIDTH = 950;
	private ComponentShortcutsManager mShortcutsManager;
	private PropertyChangeListener propertyChangeListener;

	/**
	 * Help id null gives the close-only button set; otherwise close plus help, with the same id
	 * passed on.
	 */
	private FlowsManagementDlg(Window owner, @CheckForNull String helpId, FlowsDialogData dialogData)
	{
		super(owner, "", true, helpId == null ? CLOSE_LABELS : CLOSE_HELP_LABELS, helpId == null ? CLOSE_ARMAP : CLOSE_HELP_ARMAP, helpId);
		this.dialogData = dialogData;
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	FlowsManagementDlg(Window owner, Element relationElement, @CheckForNull PresentationElement relationDiagramView, FlowsDialogConfigurator dialogConfigurator)
	{
		// The shared data is filled in before ManagerTablePanel is built below, so the panel
		// gets the element, view and configurator already set.
		this(owner, dialogConfigurator.getHelpId(relationElement), dialogConfigurator.createFlowDialogData());
		this.dialogData.setRelationElement(relationElement);
		this.dialogData.setRelationView(relationDiagramView);
		this.dialogData.setConfigurator(dialogConfigurator);

		this.dialogData.setTablePanel(new ManagerTablePanel(dialogData));
		setTitle(dialogConfigurator.getTitle(relationElement));
		DescriptionPanel descriptionPanel = getDescriptionPanel();
		DescriptionPanelInfo descriptionPanelInfo = dialogConfigurator.getDescriptionPanelInfo(relationElement);
		BannerFactory.setBanner(BannerFactory.createBanner(descriptionPanelInfo.getTitle(), descriptionPanelInfo.getText(), descriptionPanelInfo.getIcon()), descriptionPanel);

		final JPanel contents = getContents();
		contents.setLayout(new BorderLayout());
		contents.add(dialogData.getTablePanel(), BorderLayout.CENTER);

		contents.setPreferredSize(new Dimension(WIDTH, 350));

		// Order matters: toScreenCenter resizes the table panel's columns, addBottomButtons reads
		// the panel's bottom actions, and registerShortcuts binds to the panel, so all three need
		// the panel added above.
		addListeners();
		toScreenCenter();
		addBottomButtons();
		registerShortcuts();
		initPropertyChangeListener();
	}

	private void initPropertyChangeListener()
	{
		// With no project for the element no listener is registered, and propertyChangeListener
		// stays null.
		Project project = Project.getProject(this.dialogData.getRelationElement());
		if (project != null)
		{
			// close the dialog when the relation element is about to be deleted
			propertyChangeListener = evt -> dispose();
			project.getRepositoryListenerRegistry().addPropertyChangeListener(propertyChangeListener, this.dialogData.getRelationElement(), "BEFORE_DELETE");
		}
	}

	private void addBottomButtons()
	{
		// Each bottom action becomes a button inserted at positions 0, 1, ..., ahead of the
		// buttons already on the panel; their count is then the column where the empty gap goes.
		List<AbstractButton> bottomButtons = this.dialogData.getTablePanel().bottomActions.stream().map(JButton::new).collect(Collectors.toList());
		int index = 0;
		for (AbstractButton button : bottomButtons)
		{
			getControls().addButton(button, index++);
		}
		// This must run before makeButtonsTheSameSize, which reads constraints from the
		// GridBagLayout installed here and casts the layout to it.
		applyConstraintOnButtons(getControls(), bottomButtons.size());
		makeButtonsTheSameSize(getControls());
	}

	/**
	 * Buttons whose action is NonAutomaticSize keep their own size; the rest get ipadx up to the
	 * widest preferred width, e.g. widths 80 and 110 give ipadx 30 and 0, and ipady likewise up to
	 * the tallest preferred height.
	 */
	private void makeButtonsTheSameSize(ButtonsPanel buttonsPanel)
	{
		List<AbstractButton> bottomButtons = buttonsPanel.getButtons().stream().filter(button -> !(button.getAction() instanceof FlowsDialogConfigurator.NonAutomaticSize)).collect(Collectors.toList());
		int maxWidth = 0;
		int maxHeight = 0;
		for (AbstractButton button : bottomButtons)
		{
			Dimension dimension = button.getPreferredSize();
			maxWidth = Math.max(maxWidth, dimension.width);
			maxHeight = Math.max(maxHeight, dimension.height);
		}

		GridBagLayout gridBagLayout = (GridBagLayout)buttonsPanel.getLayout();
		for (AbstractButton button : bottomButtons)
		{
			GridBagConstraints constraints = gridBagLayout.getConstraints(button);

			constraints.ipadx = maxWidth - button.getPreferredSize().width;

			constraints.ipady = maxHeight - button.getPreferredSize().height;

			gridBagLayout.setConstraints(button, constraints);
		}
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@Override
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected Object getDialogBoundsCacheKey()
	{
		// The column count is part of the key, so dialogs with a different number of columns
		// remember separate bounds, e.g. key "K" with 5 columns gives "K5".
		return "" + super.getDialogBoundsCacheKey() + dialogData.getTablePanel().getTable().getColumnModel().getColumnCount();
	}

	/**
	 * Main-menu Undo and Redo are bound while focus is inside the table panel; if neither exists,
	 * no manager is made and mShortcutsManager stays null.
	 */
	private void registerShortcuts()
	{
		ActionsManager shortcuts = new ActionsManager(null);
		ActionsCategory shortcutsCategory = new ActionsCategory();
		shortcuts.addCategory(shortcutsCategory);
		NMAction undoAction = ActionsProvider.getInstance().getMainMenuActions().getActionFor("UNDO");
		if (undoAction != null)
		{
			shortcutsCategory.addAction(undoAction);
		}
		NMAction redoAction = ActionsProvider.getInstance().getMainMenuActions().getActionFor("REDO");
		if (redoAction != null)
		{
			shortcutsCategory.addAction(redoAction);
		}
		if (!shortcutsCategory.isEmpty())
		{
			mShortcutsManager = new ComponentShortcutsManager(dialogData.getTablePanel(), shortcuts, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		}
	}

	private void unregisterShortcuts()
	{
		if (mShortcutsManager != null)
		{
			mShortcutsManager.unregister();
		}
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@Override
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected boolean onClose()
	{
		// The shortcuts and the delete listener are removed before the superclass close handling
		// runs.
		unregisterShortcuts();
		unregisterPropertyChangeListener();

		return super.onClose();
	}

	private void unregisterPropertyChangeListener()
	{
		Element relationElement = dialogData.getRelationElement();
		// As in initPropertyChangeListener, an element with no project has no listener to remove.
		Project project = Project.getProject(relationElement);
		if (project != null)
		{
			project.getRepositoryListenerRegistry().removePropertyChangeListener(propertyChangeListener, relationElement, "BEFORE_DELETE");
		}
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected void setConstraintForContent(PredefinedConstraints c, JPanel contentPanel)
	{
		// Leaves a 5 pixel gap below the content panel.
		c.setInsets(0, 0, 5, 0).setConstraintsFor(contentPanel);
	}

	/**
	 * start is the number of leading bottom-action buttons; the layout has one more column than
	 * there are buttons, and column start stays empty.
	 */
	private void applyConstraintOnButtons(ButtonsPanel buttonsPanel, int start)
	{
		List<AbstractButton> buttons = buttonsPanel.getButtons();
		buttonsPanel.removeAll();
		GridBagLayout layout = new GridBagLayout();
		// the column at index "start" stays empty and takes most of the extra width
		layout.columnWeights = IntStream.rangeClosed(0, buttons.size()).mapToDouble(i -> i == start ? 0.7 : 0.01).toArray();
		buttonsPanel.setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		for (int i = 0; i < buttons.size(); i++)
		{
			// Buttons from start on move one column right, e.g. start 2 with four buttons gives
			// columns 0, 1, 3, 4 and leaves 2 empty.
			c.gridx = i >= start ? i + 1 : i;
			c.gridy = 0;
			buttonsPanel.add(buttons.get(i), c);
		}
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public List<DialogTableRow> getResults()
	{
		return dialogData.getTablePanel().getResults();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public List<DialogTableRow> getFilteredResults()
	{
		return dialogData.getTablePanel().getFilteredResults();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ManagerTablePanel getTablePanel()
	{
		return this.dialogData.getTablePanel();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@Override
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public void toScreenCenter()
	{
		super.toScreenCenter();
		// The columns are resized to the fixed dialog width each time the dialog is centered.
		this.dialogData.getTablePanel().resizeColumns(WIDTH, true);
    }
}
