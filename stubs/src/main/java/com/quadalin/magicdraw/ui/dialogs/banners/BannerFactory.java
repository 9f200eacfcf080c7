/* Plain stand-in for the host modelling tool's BannerFactory: only what the plug-in calls. */
package com.quadalin.magicdraw.ui.dialogs.banners;

import com.quadalin.ui.DescriptionPanel;
import com.quadalin.ui.banners.Banner;

import javax.swing.Icon;

public final class BannerFactory {
    /** The host's option "display banners"; plain: always on. */
    private static final boolean DISPLAY_BANNERS = true;

    public static Banner createBanner(String title, String text, Icon icon) {
        return new Banner(title, text, icon);
    }

    /** Shows the banner (none when null) on the description panel. */
    public static void setBanner(Banner banner, DescriptionPanel panel) {
        panel.removeAll();
        if (banner != null) {
            panel.add(banner);
        }
        panel.revalidate();
        panel.repaint();
    }

    public static boolean isDisplayBanners() {
        return DISPLAY_BANNERS;
    }
}
