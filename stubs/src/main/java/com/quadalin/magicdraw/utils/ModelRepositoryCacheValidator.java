/* Plain stand-in for the host tool's ModelRepositoryCacheValidator: clears the caches on any model change. */
package com.quadalin.magicdraw.utils;

import com.quadalin.magicdraw.core.Repository;

public class ModelRepositoryCacheValidator implements CacheValidator {
    private final Repository repository;
    private final Runnable listener;

    public ModelRepositoryCacheValidator(CompositeProjectCache cache, Repository repository) {
        this.repository = repository;
        this.listener = cache::clear;
        repository.addChangeListener(listener);
    }

    @Override
    public void dispose() {
        repository.removeChangeListener(listener);
    }
}
