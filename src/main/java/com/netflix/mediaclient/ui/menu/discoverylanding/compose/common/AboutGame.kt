/*
 * Shows version and device details for the running game, collapsed to two lines until a long press
 * expands it. The LiveData overload observes its source and passes each current value to the
 * plain-value overload, which does all the drawing. A remembered flag picks the branch: collapsed
 * shows the SDK and app versions on single lines, while expanded shows five lines inside a
 * selectable container. The long press both flips that flag and copies the same five lines to the
 * clipboard. The expanded branch attaches no gesture handler, so the flag only goes from false to
 * true.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.StandardColor
import com.netflix.hawkins.consumer.tokens.typography.StandardTypography
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

@Composable
fun AboutGame(
    data: LiveData<MenuAboutGame?>,
    modifier: Modifier = Modifier
) {
    // observeAsState starts from the LiveData's current value (null if none was set) and
    // recomposes on each later emission; null reaches the other overload and draws nothing.
    val viewModel = data.observeAsState().value
    AboutGame(
        data = viewModel,
        modifier = modifier
    )
}

@Composable
fun AboutGame(
    data: MenuAboutGame?,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions but resets it to collapsed when this call
    // leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    // Resources and the clipboard are read here because the pointerInput lambda is not composable
    // and cannot read composition locals or call stringResource.
    val resources = LocalResources.current
    val clipboardManager = LocalClipboardManager.current
    // With null data nothing is emitted at all, so the caller's modifier is ignored and no space
    // is taken.
    data?.let {
        if (expanded.value) {
            // SelectionContainer lets the user select and copy parts of the expanded text by hand.
            SelectionContainer(modifier = modifier) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .withTag("AboutGame_expanded"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.label_help_sdk_version, it.sdkVersion),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .withTag("AboutGame_ngp_version"),
                        typography = StandardTypography,
                        color = StandardColor,
                    )
                    Text(
                        text = stringResource(R.string.label_help_game_app_version, it.gameVersion),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .withTag("AboutGame_app_version"),
                        typography = StandardTypography,
                        color = StandardColor,
                    )
                    // A null build version is formatted with an empty string, so the label still
                    // appears with nothing after it.
                    Text(
                        text = stringResource(R.string.label_help_game_build_version, it.gameBuildVersion ?: ""),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .withTag("AboutGame_app_build_number"),
                        typography = StandardTypography,
                        color = StandardColor,
                    )
                    Text(
                        text = stringResource(R.string.label_help_esn, it.esn),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .withTag("AboutGame_esn"),
                        typography = StandardTypography,
                        color = StandardColor,
                    )
                    // The messaging info is shown as-is, with no label resource around it,
                    // matching the last line copied to the clipboard.
                    Text(
                        text = it.messagingOnboardingInfo,
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.CenterHorizontally)
                            .withTag("AboutGame_messaging_info"),
                        typography = StandardTypography,
                        color = StandardColor,
                    )
                }
            }
        } else {
            Column(
                modifier = modifier
                    .pointerInput(it) {
                        // pointerInput is keyed on the data, so the gesture handler restarts when
                        // it changes and the clipboard text is built from the current values. A
                        // long press builds five newline-joined lines in the same order as the
                        // expanded column, e.g. SDK, app version, build, esn, then messaging info.
                        detectTapGestures(
                            onTap = {},
                            onLongPress = { _ ->
                                // toggle expanded state
                                expanded.value = !expanded.value

                                // set text to clipboard
                                val text = resources.getString(R.string.label_help_sdk_version, it.sdkVersion) + "\n" +
                                    resources.getString(R.string.label_help_game_app_version, it.gameVersion) + "\n" +
                                    resources.getString(R.string.label_help_game_build_version, it.gameBuildVersion ?: "") + "\n" +
                                    resources.getString(R.string.label_help_esn, it.esn) + "\n" +
                                    it.messagingOnboardingInfo
                                clipboardManager.setText(AnnotatedString(text))
                            },
                        )
                    }
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Collapsed mode clips each value to one line and shows only two of the five
                // values; the rest appear only after expansion.
                Text(
                    text = stringResource(R.string.label_help_sdk_version, it.sdkVersion),
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.CenterHorizontally)
                        .withTag("AboutGame_ngp_version"),
                    typography = StandardTypography,
                    color = StandardColor,
                    maxLines = 1,
                )
                // Only the collapsed column has this 4dp gap; the expanded lines sit directly
                // under each other.
                Spacer(Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.label_help_game_app_version, it.gameVersion),
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.CenterHorizontally)
                        .withTag("AboutGame_app_version"),
                    typography = StandardTypography,
                    color = StandardColor,
                    maxLines = 1,
                )
            }
        }
    }
}
