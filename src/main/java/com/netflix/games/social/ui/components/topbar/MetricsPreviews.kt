/*
 * Holds ready-made composable lambdas for the social top bar: three draw the same back arrow icon,
 * one draws the games logo, and the private ones build TopBar, TabbedTopBar, TitleBar and
 * TopBarContainer with a fixed "Friends" title and no-op handlers. The primary and secondary
 * variants differ only in their first positional Boolean, false versus true. containerPreview
 * nests titleBarContent inside TopBarContainer.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.TokenScope
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

/** Composable lambdas shared by the social top bar and its previews. */
object MetricsPreviews {
    /**
     * Takes the content description from a string resource, so it follows the device locale;
     * backArrowIconPreview and backArrowIconCopy draw exactly the same icon and text.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }

    val backArrowIconPreview: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }

    /**
     * A null contentDescription marks the logo as decorative for accessibility services;
     * FillHeight scales it to the fixed 31dp height, and the width follows the image's aspect
     * ratio.
     */
    val logoImage: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier.height(31.dp),
            contentScale = ContentScale.FillHeight,
        )
    }

    val backArrowIconCopy: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }

    /**
     * remember returns the same no-op lambda on every recomposition, so TopBar gets a stable
     * reference, while a fresh EmptyUiEventHandler is built each time this lambda runs.
     */
    private val friendsListPreview: @Composable TokenScope.() -> Unit = {
        val eventHandler = EmptyUiEventHandler()
        val onTabSelected = remember<(Int) -> Unit> { {} }
        TopBar(
            false,
            eventHandler,
            title = "Friends",
            onTabSelected = onTabSelected,
        )
    }

    /**
     * Identical to friendsListPreview except the first argument is true.
     */
    private val friendsPreviewSecondary: @Composable TokenScope.() -> Unit = {
        val eventHandler = EmptyUiEventHandler()
        val onTabSelected = remember<(Int) -> Unit> { {} }
        TopBar(
            true,
            eventHandler,
            title = "Friends",
            onTabSelected = onTabSelected,
        )
    }

    /**
     * pageCount is a remembered lambda returning 2, matching the two labels in pages;
     * rememberPagerState keeps the current page across recompositions.
     */
    private val pagerPreview: @Composable TokenScope.() -> Unit = {
        val eventHandler = EmptyUiEventHandler()
        val pageCount = remember { { 2 } }
        val pagerState = rememberPagerState(pageCount = pageCount)
        val pages = listOf("Friends List", "Friends List2")
        val onTabSelected = remember<(Int) -> Unit> { {} }
        TabbedTopBar(
            false,
            eventHandler,
            pagerState,
            pages,
            title = "Friends",
            onTabSelected = onTabSelected,
        )
    }

    /**
     * Same pager setup as pagerPreview, with true as the first argument.
     */
    private val pagerPreviewSecondary: @Composable TokenScope.() -> Unit = {
        val eventHandler = EmptyUiEventHandler()
        val pageCount = remember { { 2 } }
        val pagerState = rememberPagerState(pageCount = pageCount)
        val pages = listOf("Friends List", "Friends List2")
        val onTabSelected = remember<(Int) -> Unit> { {} }
        TabbedTopBar(
            true,
            eventHandler,
            pagerState,
            pages,
            title = "Friends",
            onTabSelected = onTabSelected,
        )
    }

    private val titleBarPreview: @Composable TokenScope.() -> Unit = {
        TitleBar(
            "Friends",
            EmptyUiEventHandler(),
            showBackButton = true,
        )
    }

    /**
     * Same TitleBar call as titleBarPreview but without a TokenScope receiver, the type
     * containerPreview passes to TopBarContainer as content.
     */
    private val titleBarContent: @Composable () -> Unit = {
        TitleBar(
            "Friends",
            EmptyUiEventHandler(),
            showBackButton = true,
        )
    }

    /**
     * Passes true and a remembered no-op tab callback, wrapping the title bar built by
     * titleBarContent.
     */
    private val containerPreview: @Composable TokenScope.() -> Unit = {
        val onTabSelected = remember<(Int) -> Unit> { {} }
        TopBarContainer(
            true,
            onTabSelected,
            content = titleBarContent,
        )
    }
}
