package com.quadalin.informationflows;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.openapi.uml.SessionManager;
import com.quadalin.magicdraw.ui.ElementModificationUtils;
import com.quadalin.magicdraw.uml.AddConveyedInformationCustomizationManager;
import com.quadalin.magicdraw.uml.BaseElement;
import com.quadalin.magicdraw.uml.ExtendedAddConveyedInformationCustomizator;
import com.quadalin.magicdraw.uml.symbols.DiagramPresentationElement;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.magicdraw.utils.MDLog;
import com.quadalin.uml2.ext.jmi.helpers.InformationFlowHelperInternal;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.CheckForNull;

/**
 * Class is responsible for updating information flows realized by provided relations. Based on
 * <tt>mRealizingRelationsProvider</tt> realizing connections' symbols are updated by showing conveyed items of added flows
 * inside connections' symbol compartment.
 *
 * @deprecated No Magic internal API. This code can change without any notification.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class BaseRealizingRelationsUpdater {

    private Project mProject;
    /**
     * The map's value splits flows: true puts a flow in the adding list, false in the removing
     * list. The Boolean argument is true only inside the session in execute(); every other call
     * passes false.
     */
    private Function<Boolean, Map<InformationFlow, Boolean>> mFlowProvider;
    /**
     * Called before and after the model changes. The two results are compared to find relations
     * that newly realize a flow.
     */
    private Function<InformationFlow, Collection<Element>> mRealizingRelationsProvider;
    /**
     * Hash sets, so an element collected twice is prepared once. Neither set is ever cleared, so a
     * later execute() on the same instance also prepares what earlier runs collected.
     */
    private Collection<BaseElement> mElementsToModifyBeforeUpdate;
    private Collection<BaseElement> mElementsToModifyAfterUpdate;
    /**
     * When this is null, the private execute never discards the last command, even if nothing
     * changed.
     */
    @CheckForNull
    private String mSessionName;

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public BaseRealizingRelationsUpdater(Project project,
                                         Function<Boolean, Map<InformationFlow, Boolean>> flowProvider,
                                         Function<InformationFlow, Collection<Element>> realizingRelationsProvider,
                                         @CheckForNull String sessionName) {
        mProject = project;
        mFlowProvider = flowProvider;
        mRealizingRelationsProvider = realizingRelationsProvider;
        mSessionName = sessionName;
        mElementsToModifyBeforeUpdate = new HashSet<>();
        mElementsToModifyAfterUpdate = new HashSet<>();
    }

    /**
     * Looked up again for every relation in both the filter and the action. Nothing is cached.
     */
    private static ExtendedAddConveyedInformationCustomizator getCustomizator(Element connection) {
        return AddConveyedInformationCustomizationManager.getCustomizator(connection, null);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void execute() {

        if (mSessionName == null) {
            // With no session name, this runs the view update around an empty change step, so the
            // before and after snapshots come from the same model state.
            execute(() -> {
            });
            return;
        }

        try {
            // The whole computation runs inside the session named by mSessionName. Its result is
            // cast back to FlowsUpdatingInfo for the view update that follows.
            execute(() -> (FlowsUpdatingInfo) SessionManager.getInstance().callInsideSession(
                    mProject, mSessionName,
                    () -> {
                        // This is the only call that passes true to the flow provider.
                        Map<InformationFlow, Boolean> flowsToRealizingRelations = mFlowProvider.apply(true);

                        List<InformationFlow> flowsForAdding = getFlowsForAdding(flowsToRealizingRelations);
                        List<InformationFlow> flowsForRemoving = getFlowsForRemoving(flowsToRealizingRelations);

                        // Collectors.toMap rejects null values, so getRelationsToAddToFlow and
                        // getRelationsToRemoveFromFlow must not return null. The keys are distinct
                        // because they come from map keys.
                        Map<InformationFlow, Collection<Element>> flowsToAddingRealizingRelations = flowsForAdding.stream().collect(
                                Collectors.toMap(Function.identity(), this::getRelationsToAddToFlow));
                        Map<InformationFlow, Collection<Element>> flowsToRemovingRealizingRelations = flowsForRemoving.stream().collect(
                                Collectors.toMap(Function.identity(), this::getRelationsToRemoveFromFlow));

                        // Must run before the loops below, so that the flows are prepared before
                        // the customizators change them.
                        prepareToModifyBefore(flowsToAddingRealizingRelations, flowsToRemovingRealizingRelations);

                        // The last argument of isEditableRealization is true for adding here and
                        // false for removing below. Relations that fail the check are skipped
                        // silently.
                        flowsToAddingRealizingRelations.forEach((flow, relations) -> {
                            Collection<Element> relationsToAddConveyedItems = getRelationsToAddToFlow(flow);
                            relationsToAddConveyedItems
                                    .stream()
                                    .filter(relation -> getCustomizator(relation).isEditableRealization(relation, flow, true))
                                    .forEach(relation -> getCustomizator(relation).addInformationFlowToRelationship(relation, flow));
                        });
                        flowsToRemovingRealizingRelations.forEach((flow, relations) -> {
                            Collection<Element> relationsToRemoveConveyedItems = getRelationsToRemoveFromFlow(flow);
                            relationsToRemoveConveyedItems
                                    .stream()
                                    .filter(relation -> getCustomizator(relation).isEditableRealization(relation, flow, false))
                                    .forEach(relation -> getCustomizator(relation).removeInformationFlowFromRelationship(
                                            relation, flow));
                        });

                        // The removing list is returned so that the view update does not discard
                        // the command when only removals happened.
                        return new FlowsUpdatingInfo(flowsForAdding, flowsForRemoving);
                    }));
        } catch (Exception e) {
            // Failures are only logged. The caller gets no exception and no return value to detect
            // them.
            MDLog.getPluginsLog().error("Failed to update realizing relations", e);
        }
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    private static class FlowsUpdatingInfo {
        private Collection<InformationFlow> flowsForAdding;
        private Collection<InformationFlow> flowsForRemoving;

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public FlowsUpdatingInfo(Collection<InformationFlow> flowsForAdding,
                                 Collection<InformationFlow> flowsForRemoving) {
            this.flowsForAdding = flowsForAdding;
            this.flowsForRemoving = flowsForRemoving;
        }

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public Collection<InformationFlow> getFlowsForAdding() {
            return flowsForAdding;
        }

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public Collection<InformationFlow> getFlowsForRemoving() {
            return flowsForRemoving;
        }
    }

    /**
     * Map.Entry::getValue is unboxed as the predicate, so a null value in the map throws
     * NullPointerException. The order follows the map's iteration order.
     */
    private static List<InformationFlow> getFlowsForAdding(Map<InformationFlow, Boolean> flowsToRealizingRelations) {
        return flowsToRealizingRelations.entrySet().stream()
                .filter(Map.Entry::getValue)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * The complement of getFlowsForAdding: every entry lands in exactly one of the two lists.
     */
    private static List<InformationFlow> getFlowsForRemoving(Map<InformationFlow, Boolean> flowsToRealizingRelations) {
        return flowsToRealizingRelations.entrySet().stream()
                .filter(entry -> !entry.getValue())
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void execute(Runnable modelChanges, Runnable finishChanges) {
        // This change step never reports removed flows. So when nothing new shows up and a session
        // name is set, the last command is discarded.
        try {
            execute(() -> {
                modelChanges.run();
                // Flows are read again after modelChanges has run, so flows it made visible count
                // as added.
                return new FlowsUpdatingInfo(getFlowsForAdding(mFlowProvider.apply(false)), Collections.emptyList());
            }, finishChanges);
        } catch (Exception e) {
            MDLog.getPluginsLog().error("Failed to update realizing relations", e);
        }
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void execute(Runnable modelChanges) {
        execute(modelChanges, () -> {
        });
    }

    /**
     * Update relation views after provided model changes (newly added flows)
     *
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public void execute(Callable<FlowsUpdatingInfo> modelChanges) throws Exception {
        execute(modelChanges, () -> {
        });
    }

    /**
     * Update relation views after provided model changes (newly added flows)
     */
    private void execute(Callable<FlowsUpdatingInfo> modelChanges, Runnable additionalModelModification) throws Exception {
        // Snapshot taken before the changes. A flow added by the change step has no entry here, so
        // get() returns null and all of its relations and items count as added.
        Map<InformationFlow, Collection<Element>> existingRealizingRelations = getRealizingRelations(
                getFlowsForAdding(mFlowProvider.apply(false)));
        // The conveyed items are copied into a new list, so later model changes cannot alter this
        // snapshot.
        Map<InformationFlow, Collection<Classifier>> oldConveyedItems = getConveyedItems(existingRealizingRelations);

        FlowsUpdatingInfo updatingInfo = modelChanges.call();
        Collection<InformationFlow> addedFlows = updatingInfo.getFlowsForAdding();
        Map<InformationFlow, Collection<Element>> actualRealizingRelations = getRealizingRelations(addedFlows);
        Map<InformationFlow, Collection<Classifier>> updatedConveyedItems = getConveyedItems(actualRealizingRelations);

        // Only additions are tracked. For example, before {R1, R2} and after {R2, R3} gives {R3};
        // the loss of R1 is ignored.
        Map<InformationFlow, Collection<Element>> addedRelationsToFlow = addedFlows.stream().collect(Collectors.toMap(
                Function.identity(),
                flow -> getAddedRealizingRelations(flow, existingRealizingRelations, actualRealizingRelations)));

        Map<InformationFlow, Collection<Classifier>> addedConveyedInformation = addedFlows.stream().collect(Collectors.toMap(
                Function.identity(),
                flow -> getAddedConveyedItems(flow, oldConveyedItems, updatedConveyedItems)));

        // get() never returns null here, because both maps are keyed by addedFlows.
        if (addedFlows.stream().anyMatch(i -> !addedRelationsToFlow.get(i).isEmpty() || !addedConveyedInformation.get(i).isEmpty())) {
            // Elements are prepared before additionalModelModification and before any view is
            // touched.
            prepareToModifyAfterUpdate(addedFlows, addedRelationsToFlow, addedConveyedInformation);
            additionalModelModification.run();

            // A view can be added once for each flow, so this list may repeat a view across flows.
            List<PresentationElement> updatedViews = new ArrayList<>();
            for (InformationFlow addedFlow : addedFlows) {

                Collection<Element> addedRealizingRelations = addedRelationsToFlow.get(addedFlow);
                // Called for every added relation, even if none of its views pass
                // needToUpdateRelationView.
                addedRealizingRelations.forEach(this::preRelationViewUpdate);
                Collection<PresentationElement> addedRelationViews = new HashSet<>(getRelationViews(addedRealizingRelations));
                if (!addedRelationViews.isEmpty()) {
                    // Views of newly realizing relations show all conveyed items of the flow.
                    // Views of relations that already realized it get only the new items (below).
                    addedRelationViews.stream()
                            .filter(this::needToUpdateRelationView)
                            .peek(updatedViews::add)
                            .forEach(relationView -> InformationFlowHelperInternal.makeConveyedInformationVisibleInCompartment(
                                    mProject.getCommandHistory().getCurrentCommand(), relationView,
                                    addedFlow.getConveyed(), addedFlow));
                }
                Collection<Classifier> addedConveyedItems = addedConveyedInformation.get(addedFlow);
                if (!addedConveyedItems.isEmpty()) {
                    // When a flow gains conveyed items, every relation realizing it is revisited,
                    // not only the new ones.
                    Collection<Element> realizingRelations = mRealizingRelationsProvider.apply(addedFlow);
                    realizingRelations.forEach(this::preRelationViewUpdate);
                    // Views already updated above for this flow are skipped, so the compartment is
                    // not changed twice.
                    getRelationViews(realizingRelations).stream()
                            .filter(i -> !addedRelationViews.contains(i))
                            .filter(this::needToUpdateRelationView)
                            .peek(updatedViews::add)
                            .forEach(relationView -> InformationFlowHelperInternal.makeConveyedInformationVisibleInCompartment(
                                    mProject.getCommandHistory().getCurrentCommand(), relationView,
                                    addedConveyedItems, addedFlow));
                }
            }
            // Reached only when something was added. The default hook does nothing.
            showNotificationForUpdatedViews(updatedViews);
        } else if (updatingInfo.getFlowsForRemoving().isEmpty() && mSessionName != null) {
            // Nothing was added or removed: drop the last command made by the session.
            mProject.getCommandHistory().discardLast();
        }
        // Runs on both branches, but is skipped if modelChanges throws.
        onFinish();
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void showNotificationForUpdatedViews(List<PresentationElement> updatedViews) {
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void onFinish() {
    }

    private void prepareToModifyBefore(Map<InformationFlow, Collection<Element>> flowsToAddingRealizingRelations,
                                       Map<InformationFlow, Collection<Element>> flowsToRemovingRealizingRelations) {
        flowsToAddingRealizingRelations.forEach(this::addElementsToModifyBeforeUpdate);
        flowsToRemovingRealizingRelations.forEach(this::addElementsToModifyBeforeUpdate);
        // Passes the whole accumulated set, including elements from earlier runs.
        ElementModificationUtils.prepareToModify(getProject(), mElementsToModifyBeforeUpdate);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void addElementsToModifyBeforeUpdate(InformationFlow flow, Collection<Element> realizingRelations) {
        // The default ignores the relations and prepares only the flow. Subclasses may add more.
        addElementsToModifyBeforeUpdate(flow);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected final void addElementsToModifyBeforeUpdate(BaseElement element) {
        mElementsToModifyBeforeUpdate.add(element);
    }

    private void prepareToModifyAfterUpdate(Collection<InformationFlow> addedFlows,
                                            Map<InformationFlow, Collection<Element>> realizingRelations,
                                            Map<InformationFlow, Collection<Classifier>> conveyedItems) {
        for (InformationFlow flow : addedFlows) {
            // Copied so that addAll below does not change the set held in the map.
            Collection<Element> realizingRelationsToModify = new HashSet<>(realizingRelations.get(flow));
            // Mirrors the second loop of the view update: new conveyed items affect every
            // realizing relation's view, so all of them are prepared.
            if (!conveyedItems.get(flow).isEmpty()) {
                realizingRelationsToModify.addAll(mRealizingRelationsProvider.apply(flow));
            }
            addElementsToModifyAfterUpdate(flow, realizingRelationsToModify);
        }
        // Elements already prepared before the update are not prepared a second time.
        mElementsToModifyAfterUpdate.removeAll(mElementsToModifyBeforeUpdate);
        ElementModificationUtils.prepareToModify(getProject(), mElementsToModifyAfterUpdate);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void addElementsToModifyAfterUpdate(InformationFlow flow, Collection<Element> relations) {
        // The default prepares every symbol diagram that contains the relation. It scans all
        // project diagrams once per relation.
        relations.forEach(relation -> getDiagrams(relation).forEach(this::addElementsToModifyAfterUpdate));
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected final void addElementsToModifyAfterUpdate(BaseElement element) {
        mElementsToModifyAfterUpdate.add(element);
    }

    private static Map<InformationFlow, Collection<Classifier>> getConveyedItems(
            Map<InformationFlow, Collection<Element>> realizingRelations) {
        // Only the keys are used: items are read from the flow itself, not from its relations.
        return realizingRelations.keySet().stream().collect(Collectors.toMap(
                Function.identity(),
                i -> new ArrayList<>(i.getConveyed())));
    }

    private static Collection<Classifier> getAddedConveyedItems(InformationFlow flow,
                                                                Map<InformationFlow, Collection<Classifier>> oldConveyedItems,
                                                                Map<InformationFlow, Collection<Classifier>> updatedConveyedItems) {
        Collection<Classifier> oldItems = oldConveyedItems.get(flow);
        Collection<Classifier> newItems = updatedConveyedItems.get(flow);
        // Set difference new minus old. For example, old {A, B} and new {B, C} gives {C}. A
        // missing entry counts as empty.
        Collection<Classifier> addedItems = new HashSet<>();
        if (newItems != null) {
            addedItems.addAll(newItems);
        }
        if (oldItems != null) {
            addedItems.removeAll(oldItems);
        }
        return addedItems;
    }

    private static Collection<Element> getAddedRealizingRelations(InformationFlow flow,
                                                                  Map<InformationFlow, Collection<Element>> oldFlowsToConnection,
                                                                  Map<InformationFlow, Collection<Element>> newFlowsToConnection) {
        Collection<Element> oldRelations = oldFlowsToConnection.get(flow);
        Collection<Element> newRelations = newFlowsToConnection.get(flow);
        // Same difference as getAddedConveyedItems, applied to relations. Removed relations never
        // appear.
        Collection<Element> addedRealizingRelations = new HashSet<>();
        if (newRelations != null) {
            addedRealizingRelations.addAll(newRelations);
        }
        if (oldRelations != null) {
            addedRealizingRelations.removeAll(oldRelations);
        }
        return addedRealizingRelations;
    }

    private Collection<PresentationElement> getRelationViews(Collection<Element> relations) {
        return relations.stream()
                .flatMap(relation -> mProject.getSymbolElementMap().getAllPresentationElements(relation).stream())
                .collect(Collectors.toList());
    }

    /**
     * Based on provided flow MUST return a list of relations (connections) which (their symbols) displays newly added flows.
     *
     * @return a set of relations which representation must be updated
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected abstract Collection<Element> getRelationsToAddToFlow(InformationFlow infoFlow);

    /**
     * Based on provided flow MUST return a list of relations (connections) which (their symbols) displays newly removed flows.
     *
     * @return a set of relations which representation must be updated
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected abstract Collection<Element> getRelationsToRemoveFromFlow(InformationFlow infoFlow);

    /**
     * Define if relation view (presentation element) needs to be updated to show the conveyed items.
     * This check is used during searching relation views to update.
     *
     * @param relationPresentationElement relation view to check
     * @return true if this view need to be updated, otherwise false.
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected abstract boolean needToUpdateRelationView(PresentationElement relationPresentationElement);

    /**
     * Triggered when relationElement and its relation view is known, but before any change
     * to the view.
     *
     * @param relationElement related relation, view of which will be updated.
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected abstract void preRelationViewUpdate(Element relationElement);

    /**
     * Call provider with flows to find actual relations represent it
     */
    private Map<InformationFlow, Collection<Element>> getRealizingRelations(Collection<InformationFlow> flows) {
        // Copied into a hash set, so duplicates collapse and the before snapshot is not affected
        // by later calls.
        return flows.stream().collect(Collectors.toMap(
                Function.identity(),
                flow -> new HashSet<>(mRealizingRelationsProvider.apply(flow))));
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected Project getProject() {
        return mProject;
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected Collection<DiagramPresentationElement> getDiagrams(Element element) {
        // Only symbol diagrams are considered. Their membership check is delegated to
        // isElementInDiagram, which subclasses may override.
        return getProject().getDiagrams().stream()
                .filter(DiagramPresentationElement::isSymbolDiagram)
                .filter(diagram -> isElementInDiagram(diagram, element))
                .collect(Collectors.toList());
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void loadDiagrams(Element element) {
        getDiagrams(element).forEach(this::loadDiagram);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected void loadDiagram(DiagramPresentationElement diagram) {
        // Only editable symbol diagrams that are not yet loaded are loaded. Diagrams that are
        // already loaded or read-only are left alone.
        if (diagram.isSymbolDiagram() && diagram.isEditable() && !diagram.isLoaded()) {
            diagram.ensureLoaded();
        }
    }

    /**
     * Is relation view displayed inside given diagram
     *
     * @param diagram expected diagram
     * @param view    element to check
     * @return true if view is inside diagram, otherwise false
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean isViewInDiagram(DiagramPresentationElement diagram, PresentationElement view) {
        // Objects.equals also tolerates a view that has no diagram.
        return Objects.equals(diagram, view.getDiagramPresentationElement());
    }

    /**
     * Is element displayed inside given diagram
     *
     * @param diagram expected diagram
     * @param element element to check
     * @return true if element is inside diagram, otherwise false
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean isElementInDiagram(DiagramPresentationElement diagram, Element element) {
        return diagram.isElementInDiagram(element);
    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean isFlowVisible(InformationFlow flow) {
        // A flow missing from the provider's map counts as not visible.
        Boolean visible = mFlowProvider.apply(false).get(flow);
        return (visible == null) ? false : visible;
    }

}
