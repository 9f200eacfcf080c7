/* Plain stand-in for the host modelling tool's WizardDlg: only what the plug-in calls. */
package com.quadalin.ui.wizard;

import com.quadalin.magicdraw.ui.dialogs.banners.BannerFactory;
import com.quadalin.ui.DescriptionPanel;
import com.quadalin.ui.HiDPIScaleUtilities;
import com.quadalin.ui.RadioButtonsPanel;
import com.quadalin.ui.banners.Banner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A dialog of steps: a left panel with a radio button per step, the current step under its
 * banner, and Back/Next/OK/Cancel (and Help when getHelpID() is not null). init() builds it; the
 * constructor calls no overridable method.
 */
public class WizardDlg extends JDialog {
    private final List<WizardPanel> panels = new ArrayList<>();
    private final Map<WizardPanel, Banner> banners = new HashMap<>();
    private final List<JRadioButton> radioButtons = new ArrayList<>();
    private final Pane pane = new Pane();
    private final DescriptionPanel description = new DescriptionPanel();
    private final JPanel stepArea = new JPanel(new BorderLayout());
    private final JButton back = new JButton("< Back");
    private final JButton next = new JButton("Next >");
    private final JButton ok = new JButton("OK");
    private final JButton cancel = new JButton("Cancel");
    private int current;
    private boolean hiDPIScaled;

    /** The dialog's content: the left panel beside the current step. */
    public static class Pane extends JPanel {
        private final JPanel leftPanel = new JPanel(new BorderLayout());

        Pane() {
            super(new BorderLayout());
        }

        public JPanel getLeftPanel() {
            return leftPanel;
        }
    }

    public WizardDlg(Window owner, String title, boolean modal) {
        super(owner, title, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        setContentPane(pane);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        back.addActionListener(e -> showStep(current - 1));
        next.addActionListener(e -> showStep(current + 1));
        ok.addActionListener(e -> {
            panelsOK();
            dispose();
        });
        cancel.addActionListener(e -> dispose());
    }

    /** Adds a step; subclasses add theirs before init(). */
    protected void addWizardPanel(WizardPanel panel) {
        panels.add(panel);
    }

    public WizardPanel[] getWizardPanels() {
        return panels.toArray(new WizardPanel[0]);
    }

    public Pane getWizardPanel() {
        return pane;
    }

    /** Whether getPreferredRootPaneSize() is already scaled; if not, init() scales it. */
    public void setHiDPIScaled(boolean scaled) {
        hiDPIScaled = scaled;
    }

    /** (Re)builds the dialog on its first step and sizes it. */
    public void init() {
        pane.removeAll();
        pane.getLeftPanel().removeAll();
        radioButtons.clear();
        RadioButtonsPanel radios = new RadioButtonsPanel();
        for (int i = 0; i < panels.size(); i++) {
            int step = i;
            JRadioButton radio = radios.addRadioButton(getTextForRadioButton(i, panels.get(i)));
            radio.addActionListener(e -> showStep(step));
            radioButtons.add(radio);
        }
        pane.getLeftPanel().add(radios, BorderLayout.NORTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (JButton button : List.of(back, next, ok, cancel)) {
            buttons.add(button);
        }
        if (getHelpID() != null) {
            buttons.add(new JButton("Help"));
        }
        JPanel center = new JPanel(new BorderLayout());
        center.add(description, BorderLayout.NORTH);
        center.add(stepArea, BorderLayout.CENTER);
        pane.add(pane.getLeftPanel(), BorderLayout.WEST);
        pane.add(center, BorderLayout.CENTER);
        pane.add(buttons, BorderLayout.SOUTH);
        if (!panels.isEmpty()) {
            showStep(0);
        }
        hiDPIScaled = false;
        Dimension size = getPreferredRootPaneSize();
        if (size != null && !hiDPIScaled) {
            size = new Dimension(HiDPIScaleUtilities.scaleUI(size.width), HiDPIScaleUtilities.scaleUI(size.height));
        }
        getRootPane().setPreferredSize(size);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private void showStep(int index) {
        current = index;
        WizardPanel panel = panels.get(index);
        stepArea.removeAll();
        stepArea.add((Component) panel);
        BannerFactory.setBanner(getBanner(panel), description);
        radioButtons.get(index).setSelected(true);
        back.setEnabled(index > 0);
        next.setEnabled(index < panels.size() - 1);
        stepArea.revalidate();
        stepArea.repaint();
    }

    /** The banner over the step; none by default. */
    protected Banner getBanner(WizardPanel panel) {
        return null;
    }

    /** The banners of the steps, filled by the subclass. */
    protected Map<WizardPanel, Banner> getBanners() {
        return banners;
    }

    /** "n. name" of the step (its component name, or "Step"). */
    protected String getTextForRadioButton(int panelIndex, WizardPanel panel) {
        String name = ((Component) panel).getName();
        return (panelIndex + 1) + ". " + (name == null ? "Step" : name);
    }

    /** The wizard's own OK handling: every step's panelOK(), in order. */
    protected void panelsOK() {
        for (WizardPanel panel : panels) {
            panel.panelOK();
        }
    }

    /** The root pane's preferred size, or null for the packed size. */
    protected Dimension getPreferredRootPaneSize() {
        return null;
    }

    /** The help ID; a Help button shows only when it is not null. */
    protected String getHelpID() {
        return null;
    }

    /** Whether a new show keeps the bounds of the last one; this stand-in always centres the dialog. */
    protected boolean rememberBounds() {
        return true;
    }
}
