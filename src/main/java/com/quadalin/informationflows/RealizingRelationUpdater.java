package com.quadalin.informationflows;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.CheckForNull;

/**
 * Class is responsible for updating information flows realized by provided relation (connection). Only views in
 * the diagram of the given presentation element are updated.
 *
 * @deprecated No Magic internal API. This code can change without any notification.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class RealizingRelationUpdater extends BaseRealizingRelationsUpdater {

    /**
     * The single connection returned for every flow, both when adding and when removing.
     */
    private Element mConnectionElement;
    /**
     * Null when no presentation element was given. Then no view passes needToUpdateRelationView,
     * and no diagram is prepared after the update.
     */
    @CheckForNull
    private DiagramPresentationElement mDiagram;

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public RealizingRelationUpdater(Element connectionElement,
                                    @CheckForNull PresentationElement relationPresentationElement,
                                    Function<Boolean, Map<InformationFlow, Boolean>> flowProvider,
                                    Function<InformationFlow, Collection<Element>> realizingRelationsProvider,
                                    @CheckForNull String sessionName) {
        // The project is taken from the connection element. The diagram comes only from the
        // presentation element.
        super(Project.getProject(connectionElement), flowProvider, realizingRelationsProvider, sessionName);
        mConnectionElement = connectionElement;
        mDiagram = (relationPresentationElement != null) ? relationPresentationElement.getDiagramPresentationElement() : null;
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public RealizingRelationUpdater(PresentationElement relationPresentationElement,
                                    Function<Boolean, Map<InformationFlow, Boolean>> flowProvider,
                                    Function<InformationFlow, Collection<Element>> realizingRelationsProvider,
                                    @CheckForNull String sessionName) {
        // The element shown by the view becomes the connection, and the view's diagram limits
        // which views are updated.
        this(relationPresentationElement.getElement(), relationPresentationElement, flowProvider,
                realizingRelationsProvider, sessionName);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected Collection<Element> getRelationsToAddToFlow(InformationFlow infoFlow) {
        // The flow argument is ignored; the result is always this one connection.
        return Collections.singleton(mConnectionElement);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected Collection<Element> getRelationsToRemoveFromFlow(InformationFlow infoFlow) {
        return Collections.singleton(mConnectionElement);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected boolean needToUpdateRelationView(PresentationElement relationPresentationElement) {
        // Views of the connection in other diagrams are left unchanged.
        return mDiagram != null && isViewInDiagram(mDiagram, relationPresentationElement);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected void preRelationViewUpdate(Element relationElement) {
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected void addElementsToModifyAfterUpdate(InformationFlow flow, Collection<Element> relations) {
        // Replaces the default scan of all diagrams. Only this updater's own diagram is prepared,
        // regardless of which relations are passed in.
        if (mDiagram != null) {
            addElementsToModifyAfterUpdate(mDiagram);
        }
    }

}
