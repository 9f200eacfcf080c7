package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.resources.InformationFlowsResources;
import com.quadalin.magicdraw.core.Project;
import com.quadalin.magicdraw.resources.DialogResource;
import com.quadalin.magicdraw.ui.browser.SearchResultsTree;
import com.quadalin.magicdraw.ui.dialogs.MDDialogParentProvider;
import com.quadalin.ui.BaseMessageDialog;
import com.quadalin.ui.SimpleBaseDialog;
import com.quadalin.uml2.ext.magicdraw.auxiliaryconstructs.mdinformationflows.InformationFlow;
import com.quadalin.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Yes/No question dialog. When realizing relations exist, it adds a third button that lists them
 * in the search results tree and then confirms like Yes.
 */
@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class DeleteInformationFlowDlg extends BaseMessageDialog {
    private final InformationFlow mInformationFlow;
    private final Collection<Element> realizingRelations;

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public DeleteInformationFlowDlg(String pMessage, String pRealizingRelationsButtonLabel, InformationFlow pInformationFlow, Collection<Element> pRealizingRelations) {
        // The help slot of the standard layout serves as the "realized by" button and exists only
        // for a non-empty pRealizingRelations. An empty collection gives a plain yes/no dialog. A
        // null one throws NullPointerException here.
        super(MDDialogParentProvider.getProvider().getDialogOwner(),
                DialogResource.getString("QUESTION"),
                true,
                getLabels(!pRealizingRelations.isEmpty()),
                getARMAP(!pRealizingRelations.isEmpty()),
                "",
                pMessage,
                0,
                "/com/quadalin/ui/icons/question.png");
        mInformationFlow = pInformationFlow;
        realizingRelations = pRealizingRelations;
        if (!realizingRelations.isEmpty()) {
            // Button index 3 is relabelled only under the same non-empty condition that chose the
            // help layout above.
            getControls().getButton(3).setText(pRealizingRelationsButtonLabel);
        }
    }

    /**
     * Labels and action map must be chosen from the same flag so the button list and its mapping
     * agree.
     */
    private static List<String> getLabels(boolean pShowHelp) {
        return pShowHelp ? SimpleBaseDialog.YES_NO_HELP_LABELS : SimpleBaseDialog.YES_NO_LABELS;
    }

    private static Hashtable<String, Integer> getARMAP(boolean pShowHelp) {
        return pShowHelp ? SimpleBaseDialog.YES_NO_HELP_ARMAP : SimpleBaseDialog.YES_NO_ARMAP;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean onHelp() {
        showResultsInSearchTree();
        return onOK();
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public void showResultsInSearchTree() {
        // Keeps the search tree from being opened with nothing to add when this is called
        // directly.
        if (!realizingRelations.isEmpty()) {
            // The project is found from the flow, so the flow must belong to an open project.
            SearchResultsTree srt = Project.getProject(mInformationFlow).getBrowser().getSearchResultsTree();
            srt.open();
            // The elements are handed over in a new list.
            srt.addElements(realizingRelations.stream().collect(Collectors.toList()));
        }
    }

    /**
     * Question dialog regarding attempt to edit InformationFlows view.
     * Provides 3 choices:
     * *) Yes - proceed to show "InformationFlows table";
     * *) No - useful if user opened not intended target (Activity, BusinessProcess, etc);
     * *) Show Realized By - shall show all formal Realizing relations in Search tree (if applicable).
     * <p>
     * The latter (3rd) button shall be hidden if no "realizing relations" can be found.
     *
     * @param pQuestionTxt    text to show in dialog
     * @param pFlow           underlying flow
     * @param pRealizingRelations all aggregating relationships with inheritance relationships
     * @return true to proceed with Table, false otherwise
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static boolean showQuestion(String pQuestionTxt, InformationFlow pFlow, Collection<Element> pRealizingRelations) {
        // The third button gets the "BUTTON_REALIZED_BY" resource label.
        return showQuestion(pQuestionTxt, InformationFlowsResources.getString("BUTTON_REALIZED_BY"), pFlow, pRealizingRelations);
    }

    /**
     * Question dialog regarding attempt to edit InformationFlows view.
     * Provides 3 choices:
     * 1) Yes - proceed to show "InformationFlows table";
     * 2) No - useful if user opened incorrect target (Activity, BusinessProcess, etc);
     * 3) Show Realized By - shall show all formal Realizing relations in Search tree (if applicable).
     * <p>
     * The latter (3rd) button shall be hidden if no "realizing relations" can be found.
     *
     * @param pQuestionTxt    text to show in dialog
     * @param pRealizedByLabel label of the "realized by" button
     * @param pFlow           underlying flow
     * @param pRealizingRelations all aggregating relationships with inheritance relationships
     * @return true to proceed with Table, false otherwise
     */
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public static boolean showQuestion(String pQuestionTxt, String pRealizedByLabel, InformationFlow pFlow, Collection<Element> pRealizingRelations) {
        DeleteInformationFlowDlg dlg = new DeleteInformationFlowDlg(pQuestionTxt, pRealizedByLabel, pFlow, pRealizingRelations);
        dlg.setVisible(true);
        // Only result 2 means "proceed". Any other result returns false.
        return dlg.getResult() == 2;
    }
}
