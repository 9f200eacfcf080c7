/* Plain stand-in for the host tool's DialogTableQuickFilterField: a text field hiding rows whose cells don't match. */
package com.quadalin.dialogtable;

import com.jidesoft.filter.Filter;
import com.quadalin.diagramtable.rows.DiagramTableRow;
import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTable;
import com.quadalin.magicdraw.properties.ui.jideui.MultiplePropertyTableModel;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DialogTableQuickFilterField extends JComponent implements Filter {
    private final JTextField text = new JTextField(15);
    private final MultiplePropertyTable table;
    private final Timer timer;
    private boolean caseSensitive;
    private boolean wildcardEnabled = true;
    private boolean regexEnabled;
    private boolean fromStart;
    private boolean fromEnd;
    private int[] searchingColumns;

    /**
     * Adds itself to the table model's filters; typing re-applies them after the searching delay.
     */
    public DialogTableQuickFilterField(MultiplePropertyTable table) {
        this.table = table;
        timer = new Timer(200, e -> table.getMultiplePropertyTableModel().refresh());
        timer.setRepeats(false);
        text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                timer.restart();
            }

            public void removeUpdate(DocumentEvent e) {
                timer.restart();
            }

            public void changedUpdate(DocumentEvent e) {
                timer.restart();
            }
        });
        JButton options = new JButton("\u25BE");
        options.setToolTipText("Filter options");
        options.addActionListener(e -> createOptionsMenu().show(options, 0, options.getHeight()));
        setLayout(new BorderLayout());
        add(text, BorderLayout.CENTER);
        add(options, BorderLayout.EAST);
        table.getMultiplePropertyTableModel().addFilter(this);
    }

    private JPopupMenu createOptionsMenu() {
        JPopupMenu menu = new JPopupMenu();
        String[] names = {"Case Sensitive", "Wildcard", "Regular Expression", "From Start", "From End"};
        boolean[] states = {caseSensitive, wildcardEnabled, regexEnabled, fromStart, fromEnd};
        List<Consumer<Boolean>> setters = List.of(this::setCaseSensitive, this::setWildcardEnabled,
                this::setRegexEnabled, this::setFromStart, this::setFromEnd);
        for (int i = 0; i < names.length; i++) {
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(names[i], states[i]);
            Consumer<Boolean> setter = setters.get(i);
            item.addActionListener(e -> setter.accept(item.isSelected()));
            menu.add(item);
        }
        return menu;
    }

    /**
     * A row is hidden when text is typed and none of the searched columns' cells matches it.
     */
    @Override
    public boolean isValueFiltered(Object row) {
        String typed = text.getText();
        if (typed.isEmpty()) {
            return false;
        }
        String regex = regexEnabled ? typed : wildcardEnabled
                ? Pattern.quote(typed).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q") : Pattern.quote(typed);
        Pattern pattern;
        try {
            pattern = Pattern.compile((fromStart ? "^" : "") + "(?:" + regex + ")" + (fromEnd ? "$" : ""),
                    caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        } catch (PatternSyntaxException e) {
            return false;
        }
        MultiplePropertyTableModel model = table.getMultiplePropertyTableModel();
        int[] columns = searchingColumns != null ? searchingColumns : IntStream.range(0, model.getColumnCount()).toArray();
        return Arrays.stream(columns).filter(c -> c < model.getColumnCount())
                .noneMatch(c -> pattern.matcher(String.valueOf(model.getValue((DiagramTableRow) row, c))).find());
    }

    private void setOption(String name, boolean oldValue, boolean newValue) {
        firePropertyChange(name, oldValue, newValue);
        refilter();
    }

    private void refilter() {
        if (!text.getText().isEmpty()) {
            timer.restart();
        }
    }

    public int getSearchingDelay() {
        return timer.getInitialDelay();
    }

    public void setSearchingDelay(int delay) {
        timer.setInitialDelay(delay);
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean value) {
        boolean old = caseSensitive;
        caseSensitive = value;
        setOption("caseSensitive", old, value);
    }

    public boolean isWildcardEnabled() {
        return wildcardEnabled;
    }

    public void setWildcardEnabled(boolean value) {
        boolean old = wildcardEnabled;
        wildcardEnabled = value;
        setOption("wildcardEnabled", old, value);
    }

    public boolean isRegexEnabled() {
        return regexEnabled;
    }

    public void setRegexEnabled(boolean value) {
        boolean old = regexEnabled;
        regexEnabled = value;
        setOption("regexEnabled", old, value);
    }

    public boolean isFromStart() {
        return fromStart;
    }

    public void setFromStart(boolean value) {
        boolean old = fromStart;
        fromStart = value;
        setOption("fromStart", old, value);
    }

    public boolean isFromEnd() {
        return fromEnd;
    }

    public void setFromEnd(boolean value) {
        boolean old = fromEnd;
        fromEnd = value;
        setOption("fromEnd", old, value);
    }

    /**
     * The columns set to be searched, or null when none were set (every column is searched then).
     */
    public int[] getActualSearchingColumnIndices() {
        return searchingColumns == null ? null : searchingColumns.clone();
    }

    public void setSearchingColumnIndices(int[] columns) {
        int[] old = searchingColumns;
        searchingColumns = columns == null ? null : columns.clone();
        firePropertyChange("searchingColumns", old, searchingColumns);
        refilter();
    }
}
