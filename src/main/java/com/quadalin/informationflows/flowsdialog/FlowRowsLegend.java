/*
 * Builds a one-line legend panel that pairs a colour swatch with a label, one pair for regular
 * flow rows and one for inherited or aggregated rows. The nested swatch panel keeps a colour
 * supplier rather than a colour and calls it on every repaint, so a legend built once shows a
 * changed colour at its next repaint. The two-argument constructor takes both labels from the
 * information-flows resources.
 */
package com.quadalin.informationflows.flowsdialog;

import com.quadalin.annotation.InternalApi;
import com.quadalin.informationflows.resources.InformationFlowsResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.function.Supplier;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

@InternalApi(reason = "No Magic internal API. This code can change without any notification.")
@Deprecated
public class FlowRowsLegend extends JPanel {
    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    public FlowRowsLegend(Supplier<Color> pInheritedAggregatedColor, Supplier<Color> pRegularColor) {
        this(pInheritedAggregatedColor, pRegularColor,
                InformationFlowsResources.getString("FLOWS_DIALOG_LEGEND_INHERITED_AGGREGATED"),
                InformationFlowsResources.getString("FLOWS_DIALOG_LEGEND_REGULAR"));
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    @SuppressWarnings("WeakerAccess")
    public FlowRowsLegend(Supplier<Color> pInheritedAggregatedColor, Supplier<Color> pRegularColor,
                          String pInheritedAggLbl, String pRegularLbl) {
        // The left-aligned flow layout keeps the swatches at their preferred size. Components are
        // added as swatch-label pairs, regular first, so each label sits to the right of its
        // colour.
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.add(new FlowLegendItem(pRegularColor));
        this.add(new JLabel(pRegularLbl));
        this.add(new FlowLegendItem(pInheritedAggregatedColor));
        this.add(new JLabel(pInheritedAggLbl));
    }

    @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
    @Deprecated
    private static class FlowLegendItem extends JPanel {
        private Supplier<Color> mColorProvider;

        @InternalApi(reason = "No Magic internal API. This code can change without any notification.")
        @Deprecated
        public FlowLegendItem(Supplier<Color> pColorProvider) {
            mColorProvider = pColorProvider;
            // @todo shall consider "compound border" to allow color to "touch" actual border
            setBorder(new LineBorder(Color.BLACK, 1));
            // Width is fixed at 50 pixels. Height is the preferred height computed at this point,
            // which already counts the insets of the border set just above.
            setPreferredSize(new Dimension(50, (int) this.getPreferredSize().getHeight()));
        }

        @Override
        protected void paintComponent(Graphics pGraphics) {
            super.paintComponent(pGraphics);
            Graphics2D g2 = (Graphics2D) pGraphics;
            // If the supplier returns null, the fill uses whatever colour the Graphics had after
            // super.paintComponent.
            Color color = mColorProvider.get();
            if (color != null) {
                g2.setColor(color);
            }
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
