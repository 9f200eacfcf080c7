/*
 * Tests collecting the parts of classifiers, directly and recursively, with and without a cache.
 * The constructor builds a small model: A holds B by composition through an association end it
 * also owns as an attribute. A holds Plain without aggregation, B holds C as shared and Excluded
 * as composite, and C holds A as composite, closing a cycle A to B to C to A. The cached collector
 * must return its same result object until the model changes, recompute after a change, and keep a
 * stale answer once the project's change validator is disabled.
 */
package com.quadalin.informationflows.parts;

import com.quadalin.magicdraw.core.Project;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.AggregationKindEnum;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.AssociationImpl;
import com.quadalin.uml2.impl.ClassifierImpl;
import com.quadalin.uml2.impl.PropertyImpl;
import org.junit.jupiter.api.Test;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PartsCollectorTest {
    private final Project project = new Project();
    private final ClassifierImpl a = new ClassifierImpl(project, "A");
    private final ClassifierImpl b = new ClassifierImpl(project, "B");
    private final ClassifierImpl c = new ClassifierImpl(project, "C");
    private final ClassifierImpl plain = new ClassifierImpl(project, "Plain");
    private final ClassifierImpl excluded = new ClassifierImpl(project, "Excluded");
    /**
     * Filters by identity, so only the Excluded classifier itself is left out.
     */
    private final Predicate<Element> notExcluded = element -> element != excluded;

    PartsCollectorTest() {
        // A -composite-> B as an association, whose B end A also owns as an attribute
        PropertyImpl endB = new PropertyImpl(project, "b", b, AggregationKindEnum.COMPOSITE);
        // The a end has no aggregation; only endB is composite, so the association makes B a part
        // of A but not A a part of B.
        new AssociationImpl(project, "AB", new PropertyImpl(project, "a", a, AggregationKindEnum.NONE), endB);
        // The same end object is also added to A's attributes, so B is reachable both through the
        // association and through an attribute.
        a.getAttribute().add(endB);
        a.getAttribute().add(new PropertyImpl(project, "plain", plain, AggregationKindEnum.NONE));
        b.getAttribute().add(new PropertyImpl(project, "c", c, AggregationKindEnum.SHARED));
        b.getAttribute().add(new PropertyImpl(project, "excluded", excluded, AggregationKindEnum.COMPOSITE));
        // C holding A by composition closes the cycle, so a recursive walk from A comes back to A
        // and must stop there.
        c.getAttribute().add(new PropertyImpl(project, "a", a, AggregationKindEnum.COMPOSITE));
    }

    private void addPart(ClassifierImpl owner, ClassifierImpl part) {
        // The extra part is always added with composite aggregation.
        owner.getAttribute().add(new PropertyImpl(project, part.getName(), part, AggregationKindEnum.COMPOSITE));
    }

    @Test
    void collectsPartsRecursivelyThroughAssociationsAndAttributes() {
        PartsCollector collector = new PartsCollector();

        // Only B counts as a direct part of A: Plain's attribute has no aggregation.
        assertEquals(Set.of(b), Set.copyOf(collector.getAllParts(a, notExcluded)));
        // Trace from A: B is a direct part; B's parts are C (shared counts) and Excluded (filtered
        // out); C's part is A. That gives {A, B, C}.
        assertEquals(Set.of(a, b, c), Set.copyOf(collector.getAllPartsRecursively(a, notExcluded)));
        // Plain is in the result although no part relation reaches it, so a start element of the
        // collection is itself included. B, C and A come from the walk.
        assertEquals(Set.of(a, b, c, plain),
                Set.copyOf(collector.getAllPartsRecursively(List.of(b, plain), notExcluded)));
        // The casts select the overload; a null start yields an empty result rather than an
        // exception.
        assertTrue(collector.getAllPartsRecursively((Collection<Element>) null, notExcluded).isEmpty());
        assertTrue(new CachedPartsCollector().getAllPartsRecursively((Element) null, notExcluded).isEmpty());
    }

    @Test
    void cachedCollectorKeepsItsAnswerUntilTheModelChanges() {
        CachedPartsCollector collector = new CachedPartsCollector();
        Collection<Element> first = collector.getAllPartsRecursively(a, notExcluded);
        assertEquals(Set.of(a, b, c), Set.copyOf(first));
        // The second call with an equal setup returns the very same collection object from the
        // cache.
        assertSame(first, collector.getAllPartsRecursively(a, notExcluded));
        // Excluding B cuts the only path out of A, leaving just A. The cached answer for the other
        // predicate is not returned here.
        assertEquals(Set.of(a), Set.copyOf(collector.getAllPartsRecursively(a, element -> element != b)));

        ClassifierImpl d = new ClassifierImpl(project, "D");
        addPart(b, d);
        Collection<Element> changed = collector.getAllPartsRecursively(a, notExcluded);
        // Adding D to B invalidates the cache, so a new collection is built that now includes D.
        assertNotSame(first, changed);
        assertEquals(Set.of(a, b, c, d), Set.copyOf(changed));

        // With the project's change validator disabled, adding E goes unnoticed and the earlier
        // collection is returned unchanged.
        PartsCache.getInstance(project).disableModelChangeValidator();
        addPart(b, new ClassifierImpl(project, "E"));
        assertSame(changed, collector.getAllPartsRecursively(a, notExcluded));
    }
}
