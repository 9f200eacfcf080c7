/*
 * Shows every candidate information flow on a connection element by passing all of them, each
 * marked true, to a RealizingRelationUpdater. Subclasses supply the candidate flows. The
 * customizator looked up for the element at construction gates the task: when it is null, run does
 * nothing and isEnabled returns false. During run the parts cache's model-change validator is off,
 * and the connection's context toolbar is refreshed only when a presentation element was given.
 */
package com.quadalin.informationflows.showall;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.RealizingRelationUpdater;
import com.quadalin.informationflows.parts.PartsCache;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.ui.diagrams.ContextToolbarService;
import com.quadalin.magicdraw.uml.AddConveyedInformationCustomizationManager;
import com.quadalin.magicdraw.uml.ExtendedAddConveyedInformationCustomizator;
import com.quadalin.magicdraw.uml.symbols.PresentationElement;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.CheckForNull;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class ShowAllFlowsTask
{
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected final Element connectionElement;

	@CheckForNull
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected final PresentationElement connectionPresentationElement;

	/**
	 * Passed unchanged to the RealizingRelationUpdater on each run.
	 */
	private Function<InformationFlow, Collection<Element>> realizingRelationsProvider;

	@CheckForNull
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected final ExtendedAddConveyedInformationCustomizator customizator;

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public ShowAllFlowsTask(Element element, @CheckForNull PresentationElement pe,
			Function<InformationFlow, Collection<Element>> realizingRelationsProvider)
	{
		connectionElement = element;
		connectionPresentationElement = pe;
		this.realizingRelationsProvider = realizingRelationsProvider;
		customizator = AddConveyedInformationCustomizationManager.getCustomizator(element);
	}

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public void run()
	{
		Project project = Project.getProject(connectionElement);
		// The validator stays off for the whole update, and the finally block turns it back on
		// even if the update throws.
		PartsCache.getInstance(project).disableModelChangeValidator();
		try
		{
			if (customizator != null)
			{
				// The Boolean argument is ignored and every candidate flow maps to true.
				// Collectors.toMap throws IllegalStateException if the same flow appears twice in
				// the collection.
				Function<Boolean, Map<InformationFlow, Boolean>> flowsProvider =
						(isShallowCalculation) -> getPossibleInformationFlows().stream()
								.collect(Collectors.toMap(flow -> flow, flow -> true));
				new RealizingRelationUpdater(connectionElement, connectionPresentationElement,
						flowsProvider,
						realizingRelationsProvider, InformationFlowsResources.getString("SHOW_ALL_FLOWS")).execute();
				// The presentation element is optional, so the toolbar refresh is skipped when
				// none was supplied.
				if (connectionPresentationElement != null)
				{
					ContextToolbarService.updateToolbar(connectionPresentationElement);
				}
			}
		}
		finally
		{
			PartsCache.getInstance(project).enableModelChangeValidator();
		}
	}

	/**
	 * Called from isEnabled and again inside flowsProvider during run, so it is invoked separately
	 * for each of them.
	 */
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	protected abstract Collection<InformationFlow> getPossibleInformationFlows();

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public boolean isEnabled()
	{
		if (customizator == null)
		{
			return false;
		}
		// allMatch is true on an empty collection, so the task is enabled when there are no
		// candidate flows. With three flows, a single non-editable realization disables it.
		return getPossibleInformationFlows().stream()
				.allMatch(flow -> customizator.isEditableRealization(connectionElement, flow, true));
	}

}
