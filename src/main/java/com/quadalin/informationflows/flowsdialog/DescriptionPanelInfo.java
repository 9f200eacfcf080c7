/*
 * Holds the icon, title and text for a flows dialog's bottom description panel, as returned by
 * FlowsDialogConfigurator.getDescriptionPanelInfo. The values are fixed by the constructor, since
 * there are no setters.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;

import javax.swing.Icon;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class DescriptionPanelInfo {
    private Icon mIcon;
    private String mTitle;
    private String mText;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DescriptionPanelInfo(Icon pIcon, String pTitle, String pText) {
        mIcon = pIcon;
        mTitle = pTitle;
        mText = pText;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public String getTitle() {
        return mTitle;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public Icon getIcon() {
        return mIcon;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public String getText() {
        return mText;
    }
}
