/* Plain stand-in for the host tool's ModelHelper: the two ends of a relation. */
package com.quadalin.uml2.ext.jmi.helpers;

import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.impl.RelationImpl;

import javax.annotation.CheckForNull;

public class ModelHelper {
    @CheckForNull
    public static Element getClientElement(@CheckForNull Element relation) {
        return relation instanceof RelationImpl ? ((RelationImpl) relation).getClient() : null;
    }

    @CheckForNull
    public static Element getSupplierElement(@CheckForNull Element relation) {
        return relation instanceof RelationImpl ? ((RelationImpl) relation).getSupplier() : null;
    }
}
