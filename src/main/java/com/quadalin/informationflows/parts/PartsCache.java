/*
 * getInstance returns the cache registered for the project through getInternalInstance, or builds
 * a new one. The constructor attaches a repository-change validator and a module-change validator
 * before it creates the entry cache. disableModelChangeValidator disposes both validators, and
 * enableModelChangeValidator attaches a fresh pair. Which entries are dropped on a change is
 * decided by the base class and the validators.
 */
package com.quadalin.informationflows.parts;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.utils.CompositeProjectCache;
import com.quadalin.magicdraw.utils.ModelRepositoryCacheValidator;
import com.quadalin.magicdraw.utils.ModuleChangeProjectCacheValidator;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.utils.DisableableCache;

import java.util.Collection;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Per-project cache mapping an element and a predicate to the element's recursively collected
 * parts. It is invalidated by validators that watch model repository changes and module changes.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class PartsCache extends  CompositeProjectCache{

    /**
     * Map.entry keys compare by the element's and the predicate's equals, and lambdas inherit
     * identity equality. So a new predicate lambda on each call creates a new entry, while reusing
     * one predicate instance hits the stored entry.
     */
    private final DisableableCache<Map.Entry<Element, Predicate<Element>>, Collection<Element>> mElementsParts;
    /**
     * Null after disableModelChangeValidator until enableModelChangeValidator runs again.
     */
    private ModelRepositoryCacheValidator modelChangeValidator;
    private ModuleChangeProjectCacheValidator moduleChangeValidator;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public PartsCache(Project project) {
        super(project);

        // The validators are registered before mElementsParts exists, so the cache is created
        // after they are in place.
        enableModelChangeValidator();

        mElementsParts = createCache();
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static PartsCache getInstance(Project project) {
        PartsCache cache = getInternalInstance(PartsCache.class, project);
        // When no registered instance is found, a new cache is built, and it attaches its own
        // validators in the constructor.
        return cache != null ? cache : new PartsCache(project);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DisableableCache<Map.Entry<Element, Predicate<Element>>, Collection<Element>> getElementsParts() {
        return mElementsParts;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public final void enableModelChangeValidator() {
        // listen to model repository changes and module changes
        this.modelChangeValidator = new ModelRepositoryCacheValidator(this, getReferencedProject().getRepository());
        // Each call registers a new pair of validators, and these fields keep only the latest
        // pair; call disableModelChangeValidator first so the earlier pair is disposed.
        this.addValidator(this.modelChangeValidator);
        this.moduleChangeValidator = new ModuleChangeProjectCacheValidator(this, getReferencedProject());
        this.addValidator(this.moduleChangeValidator);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void disableModelChangeValidator() {
        // The null checks make a repeated disable call, or a call after an earlier disable, do
        // nothing.
        if (this.modelChangeValidator != null) {
            this.modelChangeValidator.dispose();
            this.modelChangeValidator = null;
        }
        if (this.moduleChangeValidator != null) {
            this.moduleChangeValidator.dispose();
            this.moduleChangeValidator = null;
        }
    }

}
