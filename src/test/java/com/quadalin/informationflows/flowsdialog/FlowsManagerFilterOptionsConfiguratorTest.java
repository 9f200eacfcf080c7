/*
 * Checks that the dialog's quick filter field takes its regexp, searched-column and
 * case-sensitivity settings from invisible project options, and that it writes a change back.
 * Options saved before the dialog opens must be applied without dirtying the project. Setting case
 * sensitivity on the open field must store the new value and mark the project dirty. A
 * configurator built directly with a column count of 2 shows how the -2 column choice expands.
 */
package com.quadalin.informationflows.flowsdialog;

import static com.quadalin.informationflows.flowsdialog.FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_CASE_SENSITIVE_ID;
import static com.quadalin.informationflows.flowsdialog.FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_COLUMN_INDEXES_ID;
import static com.quadalin.informationflows.flowsdialog.FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_REGEXP_ID;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadalin.dialogtable.DialogTableQuickFilterField;
import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.ChoiceProperty;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class FlowsManagerFilterOptionsConfiguratorTest {
    private final FlowsDialogFixture caller = new FlowsDialogFixture();
    /**
     * Field initializers run in textual order, so caller exists before its project's options are
     * read here.
     */
    private final ProjectOptions options = caller.project.getOptions();

    @AfterEach
    void closeWindows() throws Exception {
        FlowsDialogFixture.disposeWindows();
    }

    private DialogTableQuickFilterField openField() throws Exception {
        return caller.open().getTablePanel().getQuickFilterField();
    }

    @Test
    void savedOptionsAreAppliedWithoutWritingBackAndTheAllColumnsChoiceSearchesEveryColumn() throws Exception {
        options.getInvisibleProperty(OPTION_FILTER_REGEXP_ID).setValue(true);
        ChoiceProperty columns = (ChoiceProperty) options.getInvisibleProperty(OPTION_FILTER_COLUMN_INDEXES_ID);
        // A choice of [1] limits the search to column index 1.
        columns.setChoice(List.of(1));
        DialogTableQuickFilterField field = openField();
        assertTrue(field.isRegexEnabled());
        assertArrayEquals(new int[]{1}, field.getActualSearchingColumnIndices());
        // Applying saved options is not a model change, so the project stays clean.
        assertFalse(caller.project.isDirty());

        // With the choice set to -2 and a column count of 2, applyFilterProperties expands the
        // search to indices 0 and 1, every column.
        columns.setChoice(List.of(-2));
        FlowsDialogFixture.run(() -> new FlowsManagerFilterOptionsConfigurator(caller.project, field, 2).applyFilterProperties());
        assertArrayEquals(new int[]{0, 1}, field.getActualSearchingColumnIndices());
    }

    @Test
    void settingCaseSensitiveSavesItAndMarksTheProjectDirty() throws Exception {
        DialogTableQuickFilterField field = openField();
        FlowsDialogFixture.run(() -> field.setCaseSensitive(true));
        // The setter persists straight into the project option: the stored boolean reads true
        // right after the call.
        assertTrue(((BooleanProperty) options.getInvisibleProperty(OPTION_FILTER_CASE_SENSITIVE_ID)).getBoolean());
        assertTrue(caller.project.isDirty());
    }
}
