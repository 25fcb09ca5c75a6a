package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A [PointerInputEventHandler] that clears the focus when the element it is attached to is tapped.
 */
internal class TapDismissHandler(
	private val focusManager: FocusManager,
) : PointerInputEventHandler {
	/**
	 * This suspends for the lifetime of the pointer input, clearing focus on every tap the
	 * attached element receives.
	 */
	override suspend fun PointerInputScope.invoke() {
		detectTapGestures(onTap = {
			focusManager.clearFocus()
		})
	}
}
