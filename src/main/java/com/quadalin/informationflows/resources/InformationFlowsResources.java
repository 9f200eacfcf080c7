/*
 * Looks up localized strings for the information-flows feature in one fixed resource bundle, and
 * can fill MessageFormat placeholders in them with string arguments.
 */
package com.quadalin.informationflows.resources;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.resources.ResourceManager;

import java.text.MessageFormat;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class InformationFlowsResources
{
	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static final String BUNDLE_NAME = "com.quadalin.informationflows.resources.resources";

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public InformationFlowsResources()
	{
	}

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static String getString(String key)
	{
		// Resolves the key against BUNDLE_NAME through ResourceManager, loading the bundle with
		// this class's class loader.
		return ResourceManager.getStringFor(key, BUNDLE_NAME, InformationFlowsResources.class.getClassLoader());
	}

	@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
	@Deprecated
	public static String getStringFor(String key, String... args)
	{
		// Every apostrophe is doubled so MessageFormat does not read it as a quote: "can't open
		// {0}" with "A" gives "can't open A" instead of leaving {0} unreplaced.
		return MessageFormat.format(getString(key).replaceAll("'", "''"), (Object[])args);
	}
}
