/* Plain stand-in for the host tool's ModuleChangeProjectCacheValidator: this stand-in has no modules, so it never clears. */
package com.quadalin.magicdraw.utils;

import com.quadalin.magicdraw.core.Project;

public class ModuleChangeProjectCacheValidator implements CacheValidator {
    public ModuleChangeProjectCacheValidator(CompositeProjectCache cache, Project project) {
    }

    @Override
    public void dispose() {
    }
}
