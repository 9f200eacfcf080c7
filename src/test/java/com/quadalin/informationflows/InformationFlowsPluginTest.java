/*
 * Checks what starting the plug-in does to the host. After init, a project created later must
 * carry the flows filter defaults in its options. Every resource string key tested must resolve to
 * non-blank text, and every icon path tested must load.
 */
package com.quadalin.informationflows;

import com.quadalin.informationflows.flowsdialog.FlowsManagerDefaultFilterOptionsConfigurator;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.icons.IconsFactory;
import com.quadalin.magicdraw.properties.BooleanProperty;
import com.quadalin.magicdraw.properties.ChoiceProperty;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InformationFlowsPluginTest {

    private static boolean flag(ProjectOptions options, String id) {
        // The cast fails with ClassCastException, and so fails the test, if the option is stored
        // as anything but a BooleanProperty.
        return ((BooleanProperty) options.getInvisibleProperty(id)).getBoolean();
    }

    @Test
    void startedPluginGivesEveryNewProjectTheFilterDefaults() {
        InformationFlowsPlugin plugin = new InformationFlowsPlugin();
        // The same guard the host uses: init runs only when the plug-in reports it is supported.
        if (plugin.isSupported()) {
            plugin.init();
        }

        // The project is created after init, so the assertions check the defaults given to new
        // projects, not to ones that already existed.
        ProjectOptions options = new Project().getOptions();

        assertFalse(flag(options, FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_CASE_SENSITIVE_ID));
        // Wildcard matching is the only flag expected to be on; case sensitivity, regular
        // expressions and start or end anchoring are expected off.
        assertTrue(flag(options, FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_WILDCARD_ID));
        assertFalse(flag(options, FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_REGEXP_ID));
        assertFalse(flag(options, FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_FROM_START_ID));
        assertFalse(flag(options, FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_FROM_END_ID));
        // The column-index option must hold exactly one choice, -2.
        assertEquals(List.of(-2), ((ChoiceProperty) options.getInvisibleProperty(
                FlowsManagerDefaultFilterOptionsConfigurator.OPTION_FILTER_COLUMN_INDEXES_ID)).getChoice());
    }

    @Test
    void resourcesAndIconsAreFound() {
        for (String key : List.of("SHOW", "SHOW_FLOWS_DIALOG", "SHOW_ALL_FLOWS", "BUTTON_REALIZED_BY",
                "FLOWS_DIALOG_LEGEND_REGULAR", "FLOWS_DIALOG_LEGEND_INHERITED_AGGREGATED")) {
            // The key is passed as the failure message, so a missing or blank string names its
            // key.
            assertFalse(InformationFlowsResources.getString(key).isBlank(), key);
        }
        for (String path : List.of(InformationFlowsConstants.Icons.FLOWS_DIALOG_ACTION,
                InformationFlowsConstants.Icons.SHOW_FULL_TYPES_ACTION,
                InformationFlowsConstants.Icons.SHOW_HIDE_INHERITED_ACTION,
                InformationFlowsConstants.Icons.SHOW_HIDE_AGGREGATED_ACTION,
                InformationFlowsConstants.Icons.SHOW_ALL_FLOWS_ACTION)) {
            // Icons are looked up relative to InformationFlowsConstants, and the failure message
            // names the path that did not load.
            assertNotNull(IconsFactory.getIcon(InformationFlowsConstants.class, path), path);
        }
    }
}
