package com.netflix.mediaclient.util

import android.view.View

/** The paddings and margins a view started with, by side (start/end taken as left/right). */
data class ViewInsets(
    val top: Int,
    val bottom: Int,
    val start: Int,
    val end: Int,
    val topMargin: Int,
    val bottomMargin: Int,
    val startMargin: Int,
    val endMargin: Int,
)

/**
 * [View.applyWindowInsets] for callers that name the sides taking the insets as padding
 * (top, bottom, left, right), then the margins (start, end, bottom).
 */
fun applyInsets(
    view: View,
    consumeTop: Boolean,
    consumeBottom: Boolean,
    consumeLeft: Boolean,
    consumeRight: Boolean,
    marginStart: Boolean,
    marginEnd: Boolean,
    marginBottom: Boolean,
    spacingProvider: () -> ViewInsets,
) = view.applyWindowInsets(
    paddingStart = consumeLeft,
    paddingEnd = consumeRight,
    paddingTop = consumeTop,
    paddingBottom = consumeBottom,
    marginStart = marginStart,
    marginEnd = marginEnd,
    marginBottom = marginBottom,
    spacingProvider = {
        spacingProvider().let {
            BaseBounds(it.top, it.bottom, it.start, it.end, it.topMargin, it.bottomMargin, it.startMargin, it.endMargin)
        }
    },
)

/** Whether the device's active network is connected ([NetworkUtils.isNetworkConnected]). */
fun android.content.Context.isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected(this)
