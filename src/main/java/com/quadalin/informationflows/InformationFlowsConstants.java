package com.quadalin.informationflows;

import com.quadalin.annotation.InternalApi;

/**
 * Constants used by Information flows plugins.
 *
 * @deprecated No Magic internal API. This code can change without any notification.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public final class InformationFlowsConstants {

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public InformationFlowsConstants() {

    }

    /**
     * @deprecated No Magic internal API. This code can change without any notification.
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static class Icons {
        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public static final String FLOWS_DIALOG_ACTION = "icons/show_flows_dialog.png";

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public static final String SHOW_FULL_TYPES_ACTION = "icons/show_full_types.png";

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public static final String SHOW_HIDE_INHERITED_ACTION = "icons/show_hide_inherited.png";

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public static final String SHOW_HIDE_AGGREGATED_ACTION = "icons/show_hide_aggregated.png";

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public static final String SHOW_ALL_FLOWS_ACTION = "icons/show_all_flows.png";

        /**
         * @deprecated No Magic internal API. This code can change without any notification.
         */
        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public Icons() {

        }
    }

}
