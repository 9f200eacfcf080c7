package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogTableQuickFilterField;
import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.core.options.ProjectOptionsConfigurator;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.ChoiceProperty;
import com.quadalin.magicdraw.properties.Property;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;

/**
 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class FlowsManagerDefaultFilterOptionsConfigurator implements ProjectOptionsConfigurator
{

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_CASE_SENSITIVE_ID = "DIALOG_TABLE_OPTION_FILTER_CASE_SENSITIVE";
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_WILDCARD_ID = "DIALOG_TABLE_OPTION_FILTER_WILDCARD";
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_REGEXP_ID = "DIALOG_TABLE_OPTION_FILTER_REGEXP";
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_FROM_START_ID = "DIALOG_TABLE_OPTION_FILTER_FROM_START";
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_FROM_END_ID = "DIALOG_TABLE_OPTION_FILTER_FROM_END";
	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String OPTION_FILTER_COLUMN_INDEXES_ID = "DIALOG_TABLE_OPTION_FILTER_COLUMN_INDEXES";
	/**
	 * Special value means that all allowed columns should be used in filtering.
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final int OPTION_FILTER_COLUMN_INDEXES_ALL_COLUMNS_VALUE = -2;


	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public FlowsManagerDefaultFilterOptionsConfigurator()
	{
	}

	/**
	 * Registers defaults with no filter field: wildcard on, the other flags off, all columns.
	 * onlyAdd is true, so saved values are kept.
	 */
	public void configure(ProjectOptions options)
	{
		addFilterProperties(options, null, -1);
	}

	public void afterLoad(ProjectOptions options)
	{
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static boolean addFilterProperties(@CheckForNull ProjectOptions options, @CheckForNull DialogTableQuickFilterField quickFilterField, int columnsCount)
	{
		// Null options write nothing and return false; the caller marks the project dirty only on
		// true.
		if (options != null)
		{
            // With no filter field, onlyAdd is true and only missing properties are created; with
            // a field, the field's current state overwrites the saved value.
            addBooleanProperty(options, OPTION_FILTER_CASE_SENSITIVE_ID, quickFilterField != null && quickFilterField.isCaseSensitive(), quickFilterField == null);
            addBooleanProperty(options, OPTION_FILTER_WILDCARD_ID, quickFilterField == null || quickFilterField.isWildcardEnabled(), quickFilterField == null);
            addBooleanProperty(options, OPTION_FILTER_REGEXP_ID, quickFilterField != null && quickFilterField.isRegexEnabled(), quickFilterField == null);
            addBooleanProperty(options, OPTION_FILTER_FROM_START_ID, quickFilterField != null && quickFilterField.isFromStart(), quickFilterField == null);
            addBooleanProperty(options, OPTION_FILTER_FROM_END_ID, quickFilterField != null && quickFilterField.isFromEnd(), quickFilterField == null);
            List<Object> selectedChoices = new ArrayList<>();
			if (quickFilterField != null)
			{
                int[] searchingColumnIndices = quickFilterField.getActualSearchingColumnIndices();
				// If the field reports null indices, an empty choice list is saved.
				if (searchingColumnIndices != null)
				{

					// "all columns" is saved as the special -2 value
                    if (searchingColumnIndices.length == columnsCount)
					{
						selectedChoices.add(OPTION_FILTER_COLUMN_INDEXES_ALL_COLUMNS_VALUE);
                    }
					else
					{
                        for (int column : searchingColumnIndices)
						{
							selectedChoices.add(column);
						}
					}
				}
                addChoiceProperty(options, OPTION_FILTER_COLUMN_INDEXES_ID, selectedChoices, false);
			}
			else
			{
				// "all columns" is saved as the special -2 value
                selectedChoices.add(OPTION_FILTER_COLUMN_INDEXES_ALL_COLUMNS_VALUE);
                addChoiceProperty(options, OPTION_FILTER_COLUMN_INDEXES_ID, selectedChoices, true);
            }
			return true;
		}
		return false;
	}

	/**
	 * A property that is absent or not a BooleanProperty is replaced by a new one holding value;
	 * an existing one changes only when onlyAdd is false.
	 */
	private static void addBooleanProperty(ProjectOptions options, String id, boolean value, boolean onlyAdd)
	{
		Property property = options.getInvisibleProperty(id);
		if (property instanceof BooleanProperty)
		{
			if (!onlyAdd)
			{
				((BooleanProperty) property).setValue(value);
			}
		}
		else
		{
			property = new BooleanProperty(id, value);
			options.addInvisibleProperty(property);
		}
	}

	/**
	 * Same rule as addBooleanProperty, for the column choice list.
	 */
	private static void addChoiceProperty(ProjectOptions options, String id, List<Object> selectedChoices, boolean onlyAdd)
	{
		Property property = options.getInvisibleProperty(id);
		if (property instanceof ChoiceProperty)
		{
			if (!onlyAdd)
			{
				((ChoiceProperty) property).setChoice(selectedChoices);
			}
		}
		else
		{
			property = new ChoiceProperty(id, "", selectedChoices);
			options.addInvisibleProperty(property);
		}
	}

}
