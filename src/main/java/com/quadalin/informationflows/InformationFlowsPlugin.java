/*
 * Registers a configurator for the flows manager's default filter options when the plugin starts;
 * close and isSupported both return true unconditionally.
 */
package com.quadalin.informationflows;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.flowsdialog.FlowsManagerDefaultFilterOptionsConfigurator;
import com.quadalin.magicdraw.core.options.ProjectOptions;
import com.quadalin.magicdraw.plugins.Plugin;

/**
 * @deprecated No Magic internal API. This code can change without any notification.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class InformationFlowsPlugin extends Plugin {

    @Override
    public void init() {
        // This registration is the only work init does, so it is the plugin's only effect.
        ProjectOptions.addConfigurator(new FlowsManagerDefaultFilterOptionsConfigurator());
    }

    @Override
    public boolean close() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

}
