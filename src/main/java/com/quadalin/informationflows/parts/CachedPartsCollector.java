package com.quadalin.informationflows.parts;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.utils.DisableableCache;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;

/**
 * Memoizes recursive part collection per project, per root element and per predicate.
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
        DisableableCache<Map.Entry<Element, Predicate<Element>>, Collection<Element>> elementsParts = cache.getElementsParts();
        // The cache key is the element with the predicate, so another predicate gets its own parts.
        Supplier<Collection<Element>> partsSupplier = () -> super.getAllPartsRecursively(element, requiredElement);
        Collection<Element> parts = elementsParts.getOrPut(Map.entry(element, requiredElement), partsSupplier::get);
        // the cache may give no value, e.g. when disabled
        return parts == null ? partsSupplier.get() : parts;
    }

}
