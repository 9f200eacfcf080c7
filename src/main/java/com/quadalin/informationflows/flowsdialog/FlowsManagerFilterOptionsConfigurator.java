/*
 * Keeps a quick filter field's search options in step with invisible project options, in both
 * directions. register() adds a listener that, for changes to six named filter properties, writes
 * the field's current state into the project options through
 * FlowsManagerDefaultFilterOptionsConfigurator.addFilterProperties and marks the project hard
 * dirty. It then calls applyFilterProperties once to load the stored options into the field. The
 * mFilterPropertiesIsApplying flag is shared by both paths, so setting the field from options is
 * not written back as a user change.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.dialogtable.DialogTableQuickFilterField;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.ChoiceProperty;
import com.quadalin.magicdraw.utils.StateChangeHandler;

import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.annotation.CheckForNull;

/**
 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class FlowsManagerFilterOptionsConfigurator
{
	private Project mProject;
	private DialogTableQuickFilterField mQuickFilterField;
	private int mColumnsCount;
	/**
	 * True only while applyFilterProperties is setting the field; the listener checks it to ignore
	 * the events those setter calls fire.
	 */
	private boolean mFilterPropertiesIsApplying = false;

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public FlowsManagerFilterOptionsConfigurator(Project project, DialogTableQuickFilterField quickFilterField, int columnsCount)
	{
		this.mProject = project;
		mQuickFilterField = quickFilterField;
		mColumnsCount = columnsCount;
	}

	@CheckForNull
	private ProjectOptions getProjectOptions()
	{
		return mProject.getOptions();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public void register()
	{
		mQuickFilterField.addPropertyChangeListener((PropertyChangeEvent e) -> {
			if (!mFilterPropertiesIsApplying)
			{
				String propertyName = e.getPropertyName();
				if ("caseSensitive".equals(propertyName) || "fromEnd".equals(propertyName) || "fromStart".equals(propertyName) || "regexEnabled".equals(propertyName) || "wildcardEnabled".equals(propertyName) || "searchingColumns".equals(propertyName))
				{
					// addFilterProperties returns false only when the options are null, so the
					// project is marked dirty only after something was written.
					if (FlowsManagerDefaultFilterOptionsConfigurator.addFilterProperties(getProjectOptions(), mQuickFilterField, mColumnsCount))
					{
						mProject.setDirty(true, StateChangeHandler.DirtyType.HARD_DIRTY);
					}
				}
			}
		});
		// Runs after the listener is added, but the flag is set during it, so loading the stored
		// options neither writes them back nor marks the project dirty.
		applyFilterProperties();
	}

	/**
	 * @deprecated This is an internal implementation class. It can be changed or removed without notice within a minor/major version of MagicDraw.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public void applyFilterProperties()
	{
		mFilterPropertiesIsApplying = true;
		ProjectOptions options = getProjectOptions();
		if (options != null)
		{
			int previousDelay = mQuickFilterField.getSearchingDelay();
			// The delay is zero for all the setter calls below and the previous value is put back
			// only after the column indices are set.
			mQuickFilterField.setSearchingDelay(0);
			BooleanProperty property = (BooleanProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_CASE_SENSITIVE_ID);
			boolean value = property != null && property.getBoolean();
			mQuickFilterField.setCaseSensitive(value);
			property = (BooleanProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_WILDCARD_ID);
			// Wildcard is enabled when no option is stored, unlike the other four flags, which
			// default to false; this matches the defaults addFilterProperties first writes.
			value = property == null || property.getBoolean();
			mQuickFilterField.setWildcardEnabled(value);
			property = (BooleanProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_REGEXP_ID);
			value = property != null && property.getBoolean();
			mQuickFilterField.setRegexEnabled(value);
			property = (BooleanProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_FROM_START_ID);
			value = property != null && property.getBoolean();
			mQuickFilterField.setFromStart(value);
			property = (BooleanProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_FROM_END_ID);
			value = property != null && property.getBoolean();
			mQuickFilterField.setFromEnd(value);
			int[] columnIndices;
			ChoiceProperty cProperty = (ChoiceProperty) options.getInvisibleProperty(FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_COLUMN_INDEXES_ID);
			if (cProperty != null)
			{
				List<Object> columns = (List<Object>) cProperty.getChoice();
				// A list holding only -2 means every column; e.g. with mColumnsCount 4 it becomes
				// {0, 1, 2, 3}, while a stored list such as [1, 3] is used as given.
				if (columns.size() == 1 && getInt(columns.get(0)) == FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_COLUMN_INDEXES_ALL_COLUMNS_VALUE)
				{
					columnIndices = getAllColumnsIndexes();
				}
				else
				{
					columnIndices = new int[columns.size()];
					for (int i = 0; i < columnIndices.length; i++)
					{
						columnIndices[i] = getInt(columns.get(i));
					}
				}
			}
			else
			{
				// With no stored column option, every column is searched, as with the -2 value.
				columnIndices = getAllColumnsIndexes();
			}
			mQuickFilterField.setSearchingColumnIndices(columnIndices);
			mQuickFilterField.setSearchingDelay(previousDelay);
		}
		mFilterPropertiesIsApplying = false;
	}

	private Integer getInt(Object value)
	{
		// Stored choices may be Strings or Integers; "2" is parsed to 2, and a non-numeric string
		// throws NumberFormatException.
		return value instanceof String ? Integer.valueOf((String) value) : (Integer) value;
	}

	private int[] getAllColumnsIndexes()
	{
		// Indices run from 0 to mColumnsCount - 1; a count of zero gives an empty array.
		int[] columnIndices = new int[mColumnsCount];
		for (int i = 0; i < mColumnsCount; i++)
		{
			columnIndices[i] = i;
		}
		return columnIndices;
	}
}
