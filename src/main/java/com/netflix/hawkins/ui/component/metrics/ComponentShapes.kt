/*
 * Maps each component to the metrics token its shape comes from, as read-only values set when the
 * object is first used. Every entry except topAppBarLarge points at DefaultMetrics. topAppBarLarge
 * instead holds an enum entry whose shape rounds only the top corners, by 4dp.
 */
package com.netflix.hawkins.ui.component.metrics

import com.netflix.hawkins.consumer.tokens.ComponentTokens
import com.netflix.hawkins.consumer.tokens.metrics.DefaultMetrics

public object ComponentShapes {
    /**
     * These vals all hold the same DefaultMetrics reference. To give one component its own shape,
     * assign it a different token here. Changing DefaultMetrics itself would change every entry at
     * once.
     */
    public val timeRange: ComponentTokens.Metrics = DefaultMetrics

    public val buttonGroup: ComponentTokens.Metrics = DefaultMetrics

    public val tetrisBottomNavigationBar: ComponentTokens.Metrics = DefaultMetrics

    /**
     * Typed as CornerShapeToken rather than ComponentTokens.Metrics, so callers see the enum type.
     * Its shape is 4dp rounding on topStart and topEnd, with 0dp bottom corners.
     */
    public val topAppBarLarge: CornerShapeToken = CornerShapeToken.CornerExtraSmallTop

    public val topAppBarMedium: ComponentTokens.Metrics = DefaultMetrics

    public val topAppBarSmallCentered: ComponentTokens.Metrics = DefaultMetrics

    public val topAppBarSmall: ComponentTokens.Metrics = DefaultMetrics

    public val actionBar: ComponentTokens.Metrics = DefaultMetrics

    public val navigationDrawerItem: ComponentTokens.Metrics = DefaultMetrics

    public val navigationRailItem: ComponentTokens.Metrics = DefaultMetrics

    public val appBar: ComponentTokens.Metrics = DefaultMetrics

    public val loading: ComponentTokens.Metrics = DefaultMetrics

    public val dialog: ComponentTokens.Metrics = DefaultMetrics

    public val navigationDrawer: ComponentTokens.Metrics = DefaultMetrics

    public val navigationRail: ComponentTokens.Metrics = DefaultMetrics

    public val tabs: ComponentTokens.Metrics = DefaultMetrics

    public val actionSheet: ComponentTokens.Metrics = DefaultMetrics

    public val banner: ComponentTokens.Metrics = DefaultMetrics

    public val button: ComponentTokens.Metrics = DefaultMetrics

    public val chip: ComponentTokens.Metrics = DefaultMetrics

    public val dropdownMenu: ComponentTokens.Metrics = DefaultMetrics

    public val inputTextArea: ComponentTokens.Metrics = DefaultMetrics

    public val inputTextSearch: ComponentTokens.Metrics = DefaultMetrics

    public val inputText: ComponentTokens.Metrics = DefaultMetrics

    public val input: ComponentTokens.Metrics = DefaultMetrics

    public val tile: ComponentTokens.Metrics = DefaultMetrics

    public val card: ComponentTokens.Metrics = DefaultMetrics

    public val messaging: ComponentTokens.Metrics = DefaultMetrics

    public val paymentOptions: ComponentTokens.Metrics = DefaultMetrics

    public val paymentInstrumentSelector: ComponentTokens.Metrics = DefaultMetrics

    public val paymentInstrument: ComponentTokens.Metrics = DefaultMetrics
}
