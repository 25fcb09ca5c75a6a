/*
 * Shows the in-game social view: the header, primary and secondary sections are composed inside
 * one constraint-aware box. They share the view model's UI and CL handlers, the collected item
 * states and a single coroutine scope. Each section's width is capped when the box is past the
 * width threshold. The error dialog is composed next to the box only while the collected error
 * state marks it as shown, and dismissing it sends CloseErrorDialog with that error's type.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.options.SectionOptions
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.PrimarySocialSection
import com.netflix.games.social.ui.components.sections.SecondarySocialSection
import com.netflix.games.social.ui.components.sections.SocialHeaderSection
import com.netflix.games.social.ui.viewmodels.viewmodel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

/**
 * In-game social screen: three sections laid out inside a [BoxWithConstraints],
 * plus an error dialog while the [ShowError] state asks for one.
 *
 * @param metricsViewModel The view model supplying the handlers and section states.
 * @param modifier A Modifier applied to the screen.
 * @param sectionOptions Optional value handed on to the two lower sections.
 */
@Composable
fun InGameSocialScreen(
    metricsViewModel: viewmodel,
    modifier: Modifier = Modifier,
    sectionOptions: SectionOptions? = null
) {
    // This scope is tied to this composition and is cancelled when it leaves, so any work the
    // sections launch on it stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    val uiEventHandler = metricsViewModel.uiEventHandler
    val clEventHandler = metricsViewModel.clEventHandler
    val appView = metricsViewModel.appView
    val resultState = metricsViewModel.headerState.collectAsStateWithLifecycle()
    val metricList = metricsViewModel.primarySection.collectAsStateWithLifecycle()
    val gridLazySize = metricsViewModel.secondarySection.collectAsStateWithLifecycle()
    val error = metricsViewModel.showError.collectAsStateWithLifecycle()

    // overWidthThreshold is called on this BoxWithConstraints scope, so the width-cap decision
    // comes from the constraints this box receives. The same capped modifier is built separately
    // for each section.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        content = {
            val isCompactScreen = overWidthThreshold()
            val mutableInteractionSource = metricsViewModel.itemStates.collectAsStateWithLifecycle()
            // Past the width threshold each section is capped to the narrowed bottom sheet width.
            SocialHeaderSection(
                resultState.value,
                uiEventHandler,
                clEventHandler,
                appView,
                mutableInteractionSource.value,
                coroutineScope,
                if (isCompactScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier
            )

            PrimarySocialSection(
                metricList.value,
                uiEventHandler,
                clEventHandler,
                mutableInteractionSource.value,
                coroutineScope,
                if (isCompactScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
                sectionOptions
            )

            SecondarySocialSection(
                gridLazySize.value,
                uiEventHandler,
                clEventHandler,
                mutableInteractionSource.value,
                coroutineScope,
                if (isCompactScreen) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
                sectionOptions
            )
        }
    )

    // The dialog sits outside the box and gets the caller's modifier without fillMaxSize. It
    // leaves composition as soon as an emitted state has isShown set to false.
    if (error.value.isShown) {
        ErrorDialog(
            { closeErrorDialog(uiEventHandler, error) },
            withTestTag(modifier, "test_tag_in_game_error_dialog"),
            error.value.messageRes
        )
    }
}

/**
 * error.value is read when the dismiss callback runs, not when the dialog was composed, so the
 * error type sent is the one current at dismissal.
 */
private fun closeErrorDialog(
    uiEventHandler: UiEventHandler,
    error: State<ShowError>
) {
    uiEventHandler.onUiEvent(
        BaseUiEvent.CloseErrorDialog(
            error.value.errorType
        )
    )
}
