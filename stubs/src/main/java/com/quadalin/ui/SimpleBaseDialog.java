/* Plain stand-in for the host modelling tool's SimpleBaseDialog: only what the plug-in calls. */
package com.quadalin.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A dialog of three rows: description banner, contents and a row of buttons made from the labels.
 * A button's result code comes from the ARMAP: OK (2) calls onOK(), HELP (3) calls onHelp(), any
 * other code becomes the result and calls onClose(); the dialog is disposed when the hook answers
 * true. The constructor calls no overridable method: addListeners() and toScreenCenter() run when
 * the subclass calls them, or else on the first show.
 */
public class SimpleBaseDialog extends JDialog {
    private static final int OK = 2;
    private static final int CANCEL = 1;
    private static final int HELP = 3;

    public static final List<String> CLOSE_LABELS = List.of("Close");
    public static final List<String> CLOSE_HELP_LABELS = List.of("Close", "Help");
    public static final List<String> YES_NO_LABELS = List.of("Yes", "No");
    public static final List<String> YES_NO_HELP_LABELS = List.of("Yes", "No", "Help");
    public static final Hashtable<String, Integer> CLOSE_ARMAP = armap("Close", CANCEL);
    public static final Hashtable<String, Integer> CLOSE_HELP_ARMAP = armap("Close", CANCEL, "Help", HELP);
    public static final Hashtable<String, Integer> YES_NO_ARMAP = armap("Yes", OK, "No", CANCEL);
    public static final Hashtable<String, Integer> YES_NO_HELP_ARMAP = armap("Yes", OK, "No", CANCEL, "Help", HELP);

    private final DescriptionPanel descriptionPanel = new DescriptionPanel();
    private final JPanel contents = new JPanel();
    private final ButtonsPanel controls = new ButtonsPanel();
    private int result;
    private boolean listening;
    private boolean centered;

    public SimpleBaseDialog(Window owner, String title, boolean modal, List<String> labels, Hashtable<String, Integer> armap, String helpId) {
        super(owner, title, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        getContentPane().setLayout(new GridBagLayout());
        getContentPane().add(descriptionPanel, new PredefinedConstraints(0, GridBagConstraints.HORIZONTAL, 0));
        getContentPane().add(contents, new PredefinedConstraints(1, GridBagConstraints.BOTH, 1).setInsets(5, 5, 5, 5));
        getContentPane().add(controls, new PredefinedConstraints(2, GridBagConstraints.HORIZONTAL, 0).setInsets(0, 5, 5, 5));
        for (String label : labels) {
            int code = armap.get(label);
            JButton button = new JButton(label);
            button.putClientProperty(ButtonsPanel.ID, code);
            button.addActionListener(e -> press(code));
            controls.addButton(button, controls.getButtons().size());
        }
    }

    private static Hashtable<String, Integer> armap(Object... labelsAndCodes) {
        Hashtable<String, Integer> map = new Hashtable<>();
        for (int i = 0; i < labelsAndCodes.length; i += 2) {
            map.put((String) labelsAndCodes[i], (Integer) labelsAndCodes[i + 1]);
        }
        return map;
    }

    private void press(int code) {
        boolean done;
        if (code == OK) {
            done = onOK();
        } else if (code == HELP) {
            done = onHelp();
        } else {
            result = code;
            done = onClose();
        }
        if (done) {
            dispose();
        }
    }

    public DescriptionPanel getDescriptionPanel() {
        return descriptionPanel;
    }

    public JPanel getContents() {
        return contents;
    }

    public ButtonsPanel getControls() {
        return controls;
    }

    /** The code of the button that ended the dialog: 2 after Yes/OK, 0 when its window was closed. */
    public int getResult() {
        return result;
    }

    /** Closing the window or pressing Escape calls onClose(). Adds the listeners once. */
    public void addListeners() {
        if (listening) {
            return;
        }
        listening = true;
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (onClose()) {
                    dispose();
                }
            }
        });
        getRootPane().registerKeyboardAction(e -> press(CANCEL), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Lays the contents out as setConstraintForContent says, packs and centres the dialog on the screen. */
    public void toScreenCenter() {
        centered = true;
        setConstraintForContent(new PredefinedConstraints(1, GridBagConstraints.BOTH, 1).setInsets(5, 5, 5, 5), contents);
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            addListeners();
            if (!centered) {
                toScreenCenter();
            }
        }
        super.setVisible(visible);
    }

    protected Object getDialogBoundsCacheKey() {
        return getClass().getName();
    }

    protected void setConstraintForContent(PredefinedConstraints c, JPanel contentPanel) {
        c.setConstraintsFor(contentPanel);
    }

    /** Answers whether the dialog may close. */
    protected boolean onClose() {
        return true;
    }

    /** Sets the OK result and answers that the dialog may close. */
    protected boolean onOK() {
        result = OK;
        return true;
    }

    /** No help system here: answers false, the dialog stays open. */
    protected boolean onHelp() {
        return false;
    }
}
