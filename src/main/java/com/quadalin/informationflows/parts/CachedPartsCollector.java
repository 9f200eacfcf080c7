package com.quadalin.informationflows.parts;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.utils.DisableableCache;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;

/**
 * Memoizes recursive part collection per project and per root element.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class CachedPartsCollector extends PartsCollector {

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public CachedPartsCollector() {
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    public Collection<Element> getAllPartsRecursively(@CheckForNull Element element, Predicate<Element> requiredElement) {
        // A null element gives an empty set without any project or cache lookup.
        if (element == null) {
            return Collections.emptySet();
        }

        Project project = Project.getProject(element);
        PartsCache cache = PartsCache.getInstance(project);
        DisableableCache<Element, Collection<Element>> cacheClassifiers = cache.getElementsParts();
        // The cache key is the element only, not the predicate. The result computed with the first
        // predicate for an element is returned for later calls with other predicates.
        Supplier<Collection<Element>> partsSupplier = () -> super.getAllPartsRecursively(element, requiredElement);
        Collection<Element> parts = cacheClassifiers.getOrPut(element, partsSupplier::get);
        // the cache may give no value, e.g. when disabled
        return parts == null ? partsSupplier.get() : parts;
    }

}
