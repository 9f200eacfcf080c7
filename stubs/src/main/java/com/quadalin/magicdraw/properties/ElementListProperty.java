/* Plain stand-in for the host tool's ElementListProperty, bound to a feature of its source element: here an
 * information flow's "conveyed", whose items a new value replaces in the model. */
package com.quadalin.magicdraw.properties;

import com.quadalin.magicdraw.properties.qproperties.QPropertiesHelper;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ElementListProperty extends Property {
    private final String feature;

    public ElementListProperty(Element source, String feature) {
        super(QPropertiesHelper.getElementQPropertyName(feature), new ArrayList<Element>());
        this.feature = feature;
        addSource(source);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        Element source = getFirstElementFromSources();
        if ("conveyed".equals(feature) && source instanceof InformationFlow) {
            List<Classifier> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add((Classifier) item);
            }
            Collection<Classifier> conveyed = ((InformationFlow) source).getConveyed();
            conveyed.retainAll(items);
            items.stream().filter(item -> !conveyed.contains(item)).forEach(conveyed::add);
        }
    }
}
