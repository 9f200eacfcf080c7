/*
 * Keeps a toggle action's checked state in step with a boolean stored by a BooleanRowFilter. The
 * constructor copies id, name, icon, description and filter from a FlowFilterActionData, so the
 * data object must be filled in first. Each click asks the filter to take the opposite of the
 * action's current state and then reads the stored value back, so the filter, not the action,
 * holds the real value. A data object whose filter was never set leaves the field null, and the
 * first click or updateState call then throws a NullPointerException.
 */
package com.quadalin.informationflows.flowsdialog.actions;

import com.quadalin.actions.NMStateAction;
import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.flowsdialog.filter.BooleanRowFilter;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

@InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
@Deprecated
public class FlowFilterAction extends NMStateAction {

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    BooleanRowFilter filter;

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public FlowFilterAction(FlowFilterActionData actionData) {
        super(actionData.getId(), actionData.getName(), null, null);

        setSmallIcon(actionData.getIcon());
        setDescription(actionData.getDescription());

        // Only the reference is kept, so the action and any other holder of this filter share one
        // stored value.
        filter = actionData.getFilter();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The new value is the negation of the action's own state: with the state false,
        // setFilter(true) saves true and refreshes the matching table filter.
        filter.setFilter(!getState());
        // Reading the value back afterwards makes the shown state match whatever the filter's
        // subclass actually stored.
        updateState();
    }

    @Override
    public void updateState() {
        // getFilter delegates to the subclass's getFilterValue, so the state follows wherever that
        // value is kept.
        setState(filter.getFilter());
    }

    @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
    @Deprecated
    public static class FlowFilterActionData {

        private String id;
        private String name;
        private Icon icon;
        private String description;
        private BooleanRowFilter filter;

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public FlowFilterActionData() {
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public String getName() {
            return name;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public void setName(String name) {
            this.name = name;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public String getId() {
            return id;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public void setId(String id) {
            this.id = id;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public Icon getIcon() {
            return icon;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public void setIcon(Icon icon) {
            this.icon = icon;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public String getDescription() {
            return description;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public void setDescription(String description) {
            this.description = description;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public BooleanRowFilter getFilter() {
            return filter;
        }

        @InternalApi(reason = "Example Corp internal API. This code can change without any notification.")
        @Deprecated
        public void setFilter(BooleanRowFilter filter) {
            this.filter = filter;
        }

    }
}
