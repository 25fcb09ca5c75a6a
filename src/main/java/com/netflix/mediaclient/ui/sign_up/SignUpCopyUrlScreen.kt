/*
 * Renders the sign-up copy-link screen from three view-model flows: the texts, a loading flag and
 * the link to copy. While loading, only a spinner is shown. Otherwise the title, description and
 * feature texts appear, each using the server text or its bundled fallback. The copy button
 * appears only when the view model allows copying. It either passes the click to the view model or
 * puts the link on the clipboard. Both text buttons at the end pass their clicks straight to the
 * view model.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The copy-link screen: the sign-up link's texts and features, the link to copy (or follow), and
 * "do it later" and "sign out".
 */
@Composable
internal fun SignUpCopyUrlScreen(paddingValues: PaddingValues, viewModel: SignUpCopyUrlViewModel) {
    // Each collectAsState recomposes the screen when its flow emits, so the UI follows the view
    // model without callbacks.
    val uiModel by viewModel.uiModel.collectAsState()
    val loading by viewModel.loadingUiModel.collectAsState()
    val copyUrl by viewModel.copyUrl.collectAsState()
    val context = LocalContext.current
    Column(modifier = Modifier.padding(paddingValues).padding(16.dp)) {
        if (loading) {
            CircularProgressIndicator()
            // return@Column ends the Column's content early, so only the spinner is laid out while
            // loading.
            return@Column
        }
        Text(uiModel.title.resolve())
        Text(uiModel.description.resolve())
        // Only each feature's text is shown; the icon half of the pair is ignored here.
        uiModel.features.forEach { (_, text) -> Text(text.resolve()) }
        if (viewModel.canCopyUrl) {
            Text(uiModel.copyLinkInstruction.resolve())
            // The button is disabled while copyUrl is null, that is, until the view model has a
            // link.
            Button(
                enabled = copyUrl != null,
                onClick = {
                    if (viewModel.canFollowLinks) {
                        viewModel.onLinkClicked()
                    } else {
                        // The clipboard service is looked up on each click from the composition's
                        // context; the clip carries the label "url".
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("url", copyUrl))
                    }
                }
            ) { Text(uiModel.copyLink.resolve()) }
        }
        TextButton(onClick = viewModel::onDoItLaterClick) { Text(uiModel.doItLater.resolve()) }
        TextButton(onClick = viewModel::onSignOutClick) { Text(uiModel.signOut.resolve()) }
    }
}
