package com.quadalin.informationflows.activities;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.uml.symbols.paths.PathElement;
import com.quadalin.magicdraw.uml.symbols.paths.PathSplitByShapeConfigurator;
import com.quadalin.magicdraw.uml.symbols.shapes.ShapeElement;
import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelper;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.TypedElement;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Configures split point on activity edge: after splitting it using an untyped typed element,
 * the type of that element is set to the single type conveyed by the edge's information flows.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class ActivityEdgeSplitByTypedElementConfigurator implements PathSplitByShapeConfigurator {

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public ActivityEdgeSplitByTypedElementConfigurator() {
    }

    /**
     * Configure.
     *
     * @param pathElement path element being split
     * @param splittedShape element from split detection catcher (e.g. type of flow port)
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    public void configure(final PathElement pathElement, final ShapeElement splittedShape) {
        // A path element without a model element has no information flows to read, so nothing is
        // configured.
        Element pathModelElement = pathElement.getElement();
        if (pathModelElement == null) {
            return;
        }

        // Support typed element structure, including ports
        Element modelElement = splittedShape.getElement();
        // Only an untyped typed element is filled in. An element that already has a type is never
        // overwritten.
        if (!(modelElement instanceof TypedElement) || ((TypedElement) modelElement).getType() != null) {
            return;
        }

        if (isValidFor(pathModelElement)) {
            // Collects the distinct conveyed types of all flows on the edge. limit(2) is enough to
            // tell one type from several: flows conveying A, A and B yield [A, B].
            List<Type> types = InformationFlowHelper.getInformationFlows(pathModelElement)
                    .stream().flatMap(informationFlow -> informationFlow.getConveyed().stream())
                    .distinct().limit(2).collect(Collectors.toList());

            // If no type is conveyed, or the choice is ambiguous, the element stays untyped.
            if (types.size() == 1) {
                ((TypedElement) modelElement).setType(types.get(0));
            }
        }
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    abstract protected boolean isValidFor(Element pathModelElement);
}
