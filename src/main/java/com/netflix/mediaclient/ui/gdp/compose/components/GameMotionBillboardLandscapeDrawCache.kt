package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object GameMotionBillboardLandscapeDrawCache : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Semi-transparent black scrim
        val black = Color(0xC8000000)
        val brushHorizontal = Brush.horizontalGradient(
            colors = listOf(black, Color.Transparent),
            startX = 0f,
            endX = scope.size.width / 2f
        )
        // Runs upward: black at the bottom edge, transparent by mid-height. For example, with
        // height 600 it fades out at y=300.
        val brushVertical = Brush.verticalGradient(
            colors = listOf(black, Color.Transparent),
            startY = scope.size.height,
            endY = scope.size.height / 2f

        )
        // Content is drawn first so both scrims multiply over it; drawn earlier they would be
        // covered.
        return scope.onDrawWithContent {
            drawContent()

            drawRect(
                brush = brushHorizontal,
                blendMode = BlendMode.Multiply
            )

            drawRect(
                brush = brushVertical,
                blendMode = BlendMode.Multiply
            )
        }
    }
}
