/* Plain stand-in for the host tool's QPropertiesHelper. */
package com.quadalin.magicdraw.properties.qproperties;

public class QPropertiesHelper {
    /**
     * The id of the property that shows an element's feature.
     */
    public static String getElementQPropertyName(String feature) {
        return "QPROPERTY_" + feature;
    }
}
