/* Plain stand-in for the host tool's ResourceManager: reads a resource bundle through the class loader given. */
package com.quadalin.magicdraw.resources;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceManager {
    public static String getStringFor(String key, String bundleName, ClassLoader classLoader) {
        return ResourceBundle.getBundle(bundleName, Locale.getDefault(), classLoader).getString(key);
    }
}
