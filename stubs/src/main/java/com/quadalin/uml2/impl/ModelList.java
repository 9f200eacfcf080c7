/* Plain stand-in for the host tool's live model collections: a list that reports each change of its owner. */
package com.quadalin.uml2.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

class ModelList<T> extends AbstractList<T> {
    private final List<T> items = new ArrayList<>();
    private final ElementImpl owner;
    private final String feature;

    ModelList(ElementImpl owner, String feature) {
        this.owner = owner;
        this.feature = feature;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        owner.fireChange(feature, null, item);
    }

    @Override
    public T set(int index, T item) {
        T old = items.set(index, item);
        owner.fireChange(feature, old, item);
        return old;
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        owner.fireChange(feature, old, null);
        return old;
    }
}
