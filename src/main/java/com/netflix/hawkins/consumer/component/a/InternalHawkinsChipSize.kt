/*
 * Bundles a chip's measurements: height as a plain Int, top, bottom and horizontal padding, icon
 * size both as a HawkinsIconSize and in Dp, the rounded corner shape and the text style. It gives
 * value semantics by hand. equals compares all eight properties in declaration order, hashCode
 * folds the same eight, and toString prints each one by name.
 */
package com.netflix.hawkins.consumer.component.a

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize

/**
 * Chip Internal Size class
 */
internal class InternalHawkinsChipSize(
    val height: Int,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val horizontalPadding: Dp,
    val iconSize: HawkinsIconSize,
    val iconSizeDp: Dp,
    val borderShape: RoundedCornerShape,
    val typography: TextStyle
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalHawkinsChipSize) return false
        if (height != other.height) return false
        if (topPadding != other.topPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (horizontalPadding != other.horizontalPadding) return false
        if (iconSize != other.iconSize) return false
        if (iconSizeDp != other.iconSizeDp) return false
        if (borderShape != other.borderShape) return false
        if (typography != other.typography) return false
        return true
    }

    /**
     * Starts from height and multiplies by 31 before adding each next property, so the result
     * depends on field order; a property added to equals must be added here too, or equal objects
     * may hash differently.
     */
    override fun hashCode(): Int {
        var result = height.hashCode()
        result = 31 * result + topPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        result = 31 * result + horizontalPadding.hashCode()
        result = 31 * result + iconSize.hashCode()
        result = 31 * result + iconSizeDp.hashCode()
        result = 31 * result + borderShape.hashCode()
        result = 31 * result + typography.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalHawkinsChipSize(" +
            "height=$height, " +
            "topPadding=$topPadding, " +
            "bottomPadding=$bottomPadding, " +
            "horizontalPadding=$horizontalPadding, " +
            "iconSize=$iconSize, " +
            "iconSizeDp=$iconSizeDp, " +
            "borderShape=$borderShape, " +
            "typography=$typography" +
            ")"
    }
}
