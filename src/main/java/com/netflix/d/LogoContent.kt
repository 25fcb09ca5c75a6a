/*
 * Holds composable lambdas used as image slots. The placeholder and emptyError slots draw nothing,
 * while errorPainter fills its parent box with solid red. The two logo lambdas call
 * NetflixAsyncImage, one with a URL and one with a null model plus errorPainter.
 */
package com.netflix.d

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

object LogoContent {
        internal val placeholder: @Composable (BoxScope.() -> Unit) = {}

        internal val emptyError: @Composable (BoxScope.(Throwable) -> Unit) = {}
        /**
         * matchParentSize lets the red fill take the box's size without changing how the box
         * measures.
         */
        private val errorPainter: @Composable (BoxScope.(Throwable) -> Unit) = {
            Image(
                painter = ColorPainter(Color.Red),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }

        private val logoWithUrl: @Composable (() -> Unit) = {
            NetflixAsyncImage(
                "https://cdn.example/images/logo_large.jpg",
                "Example Logo"
            )
        }

        private val logoWithPainter: @Composable (() -> Unit) = {
            NetflixAsyncImage(
                null,
                "Example Logo",
                error = errorPainter
            )
        }
    }
