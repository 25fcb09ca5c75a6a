package com.netflix.mediaclient.util

import android.view.View

/** The paddings and margins a view started with, the base its window insets are added to. */
typealias InitialViewSpacing = BaseBounds

/** [View.applyWindowInsets] for callers that pass the view and the sides in order. */
fun applyWindowInsets(
    view: View,
    paddingStart: Boolean,
    paddingEnd: Boolean,
    paddingTop: Boolean,
    paddingBottom: Boolean,
    marginStart: Boolean,
    marginEnd: Boolean,
    marginBottom: Boolean,
    spacingProvider: () -> InitialViewSpacing,
) = view.applyWindowInsets(
    paddingStart, paddingEnd, paddingTop, paddingBottom, marginStart, marginEnd, marginBottom,
    spacingProvider = spacingProvider,
)
