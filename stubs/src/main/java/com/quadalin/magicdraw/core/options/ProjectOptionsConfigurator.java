/* Plain stand-in for the host tool's ProjectOptionsConfigurator. */
package com.quadalin.magicdraw.core.options;

public interface ProjectOptionsConfigurator {
    void configure(ProjectOptions options);

    void afterLoad(ProjectOptions options);
}
