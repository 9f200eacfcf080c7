/* Plain stand-in for the host tool's IconsFactory: loads an icon beside the class given. */
package com.quadalin.magicdraw.icons;

import java.net.URL;

import javax.annotation.CheckForNull;
import javax.swing.ImageIcon;

public class IconsFactory {
    @CheckForNull
    public static ImageIcon getIcon(Class<?> type, String path) {
        URL url = type.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
