/*
 * A modal wizard dialog that gets its title, help ID and post-OK action from the controller in the
 * protected controller field, which a subclass must set before the dialog is shown. Each call to
 * setVisible(true) runs init first. Init builds the base wizard, sets the title from the
 * controller, then asks every panel that implements NewFlowWizardPanel to refresh its controls. On
 * OK the base handling runs and then the controller's doAfterSave. The preferred root size is
 * built from the first wizard panel plus the width of the left navigation panel.
 */
package com.quadalin.informationflows.newflowwizard;

import com.quadalin.annotation.InternalApi;
import com.quadalin.magicdraw.ui.dialogs.banners.BannerFactory;
import com.quadalin.ui.HiDPIScaleUtilities;
import com.quadalin.ui.RadioButtonsPanel;
import com.quadalin.ui.banners.Banner;
import com.quadalin.ui.wizard.WizardDlg;
import com.quadalin.ui.wizard.WizardPanel;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JPanel;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public abstract class NewFlowWizard<TController extends NewFlowWizardController> extends WizardDlg {

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected TController controller;


    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public NewFlowWizard(Window owner) {
        // The title starts empty and is replaced by the controller's title each time init runs.
        super(owner, "", true);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    public void init() {

        super.init();
        initName();

        // Only panels that implement NewFlowWizardPanel are refreshed; other panels are left
        // unchanged.
        updatePanels();
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public TController getController() {
        return controller;
    }

    private void updatePanels() {
        Arrays.stream(this.getWizardPanels())
                .filter(wizardPanel -> wizardPanel instanceof NewFlowWizardPanel)
                .map(wizardPanel -> (NewFlowWizardPanel) wizardPanel)
                .forEach(NewFlowWizardPanel::updateControls);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected Dimension getPreferredRootPaneSize() {
        // Scaling is switched on before the scaled constants below are computed.
        setHiDPIScaled(true);
        // This fallback of 200 scaled units is used only when no RadioButtonsPanel is a direct
        // child of the left panel.
        int leftPanelWidth = HiDPIScaleUtilities.scaleUI(200);
        RadioButtonsPanel radioButtonsPanel = (RadioButtonsPanel) Arrays.stream(getWizardPanel().getLeftPanel().getComponents())
                .filter(component -> component instanceof RadioButtonsPanel)
                .findFirst()
                .orElse(null);
        if (radioButtonsPanel != null) {
            leftPanelWidth = radioButtonsPanel.getPreferredSize().width;
        }

        // Only the first wizard panel's preferred size counts, so a larger later panel does not
        // widen the dialog. The panel array must be non-empty and its first entry a JPanel, or the
        // index or the cast throws.
        Dimension wizardPanelSize = ((JPanel) (getWizardPanels()[0])).getPreferredSize();
        // Example at scale factor 1: a 400x300 panel with a 180-wide radio panel gives 400+180+100
        // = 680 wide and 300+50 = 350 high.
        int width = wizardPanelSize.width + leftPanelWidth + HiDPIScaleUtilities.scaleUI(100);
        int height = wizardPanelSize.height + HiDPIScaleUtilities.scaleUI(50);
        return new Dimension(width, height);
    }

    private void initName() {
        this.setTitle(controller.getTitle());
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected Banner getBanner(WizardPanel panel) {
        // When banners are enabled, the banner is looked up by panel in the getBanners map instead
        // of coming from the base class.
        if (BannerFactory.isDisplayBanners()) {
            return getBanners().get(panel);
        }
        return super.getBanner(panel);
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected String getHelpID() {
        return controller.getHelpID();
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    protected boolean rememberBounds() {
        return false;
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected String getTextForRadioButton(int panelIndex, WizardPanel panel) {
        String text = super.getTextForRadioButton(panelIndex, panel);
        // The tags make Swing render the radio button label as HTML rather than plain text.
        return "<html>" + text + "</html>";
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @Override
    protected void panelsOK() {
        super.panelsOK();
        // doAfterSave runs only if the base panelsOK returns without throwing.
        controller.doAfterSave();
    }

    @Override
    public void setVisible(boolean b) {
        if (b) {
            // Init runs on every show, not just the first, so reopening the dialog runs super.init
            // again and refreshes the title and the panels.
            this.init();
        }
        super.setVisible(b);
    }

}
