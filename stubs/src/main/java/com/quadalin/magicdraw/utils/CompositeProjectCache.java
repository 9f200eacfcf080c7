/* Plain stand-in for the host tool's CompositeProjectCache: a project service holding caches that its validators clear. */
package com.quadalin.magicdraw.utils;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.core.project.service.AbstractProjectService;
import com.quadalin.utils.DisableableCache;

import java.util.ArrayList;
import java.util.List;

public class CompositeProjectCache extends AbstractProjectService {
    private final Project project;
    private final List<DisableableCache<?, ?>> caches = new ArrayList<>();
    private final List<CacheValidator> validators = new ArrayList<>();

    public CompositeProjectCache(Project project) {
        super(project);
        this.project = project;
    }

    public Project getReferencedProject() {
        return project;
    }

    public <K, V> DisableableCache<K, V> createCache() {
        DisableableCache<K, V> cache = new DisableableCache<>();
        caches.add(cache);
        return cache;
    }

    public void addValidator(CacheValidator validator) {
        validators.add(validator);
    }

    public void clear() {
        caches.forEach(DisableableCache::clear);
    }

    @Override
    public void disposeService() {
        validators.forEach(CacheValidator::dispose);
        clear();
    }
}
