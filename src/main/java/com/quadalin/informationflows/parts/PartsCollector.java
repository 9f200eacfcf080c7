/*
 * Collects the parts of a model element, where a part is the type of a shared or composite
 * aggregation reached through the classifier's associations or through attributes that belong to
 * no association. getAllPartsRecursively starts a set with the element. If the predicate accepts
 * the element, it goes depth first through collectPartElements, which calls getAllParts on each
 * newly found part. The result set also serves as the visited set, which stops cycles. The
 * collection overload merges the results for each element.
 */
package com.quadalin.informationflows.parts;

import com.quadalin.annotation.InternalApi;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.AggregationKind;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.AggregationKindEnum;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.TypedElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.CheckForNull;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class PartsCollector {

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public PartsCollector() {
    }

    /**
     * Returns the provided element together with all its parts, collected recursively.
     * <p>
     * A part is the type of a shared or composite aggregation, found in associations or attributes.
     *
     * @return the element and all its parts.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Collection<Element> getAllPartsRecursively(Element element, Predicate<Element> requiredElement) {
        Collection<Element> result = new HashSet<>();
        // The element is always in the result, even when the predicate rejects it; in that case
        // the result is just the element.
        result.add(element);
        if (requiredElement.test(element)) {
            collectPartElements(element, result, requiredElement);
        }
        return result;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Collection<Element> getAllPartsRecursively(Collection<Element> elements, Predicate<Element> requiredElement) {
        Collection<Element> result = new HashSet<>();
        // A null collection gives an empty set; each element's result is merged into a HashSet, so
        // shared parts appear once.
        if (elements == null) {
            return result;
        }
        for (Element element : elements) {
            result.addAll(getAllPartsRecursively(element, requiredElement));
        }
        return result;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Collection<Element> getAllParts(Element element, Predicate<Element> requiredElement) {
        HashSet<Element> result = new HashSet<>();
        // Non-classifiers give an empty set. Association ends typed by this element are skipped,
        // but attributes have no such check, so an attribute typed by its own classifier is
        // returned; the recursion still stops because that classifier is already in the result.
        if (element instanceof Classifier) {
            // get all parts found in all association of this element
            ((Classifier) element).get_associationOfEndType().stream()
                    .flatMap(association -> association.getMemberEnd().stream())
                    .filter(property -> property.getType() != element && isAggregation(property.getAggregation()))
                    .map(TypedElement::getType)
                    .filter(Objects::nonNull)
                    .filter(requiredElement)
                    .collect(Collectors.toCollection(() -> result));

            // get all parts found in attributes
            ((Classifier) element).getAttribute().stream()
                    .filter(property -> isAggregation(property.getAggregation()))
                    .filter(property -> property.getAssociation() == null)
                    .map(TypedElement::getType)
                    .filter(Objects::nonNull)
                    .filter(requiredElement)
                    .collect(Collectors.toCollection(() -> result));
        }
        // Both pipelines collect into this same set, so a type found through both an association
        // and an attribute appears once.
        return result;
    }

    private boolean isAggregation(@CheckForNull AggregationKind aggregationKind) {
        // Calling equals on the constants lets a null aggregation kind return false instead of
        // throwing; any kind other than composite or shared also gives false.
        return AggregationKindEnum.COMPOSITE.equals(aggregationKind) || AggregationKindEnum.SHARED.equals(aggregationKind);
    }

    private void collectPartElements(Element element, Collection<Element> result, Predicate<Element> requiredElement) {
        // The contains filter is checked lazily for each part. A part already added during an
        // earlier recursive call is therefore skipped, even if it was added after this stream
        // began.
        getAllParts(element, requiredElement).stream()
                .filter(part -> !result.contains(part))
                .filter(requiredElement)
                .forEach(part -> {
                    // The part is added before the recursion, which marks it as visited. For a
                    // cycle A to B to A, the call on B finds A already in the result and stops.
                    result.add(part);
                    collectPartElements(part, result, requiredElement);
                });
    }

}
