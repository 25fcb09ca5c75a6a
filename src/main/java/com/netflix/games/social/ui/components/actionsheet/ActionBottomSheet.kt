/*
 * Wraps Material3's ModalBottomSheet so that the sheet's presence follows the actions map,
 * coloured with the Hawkins surface colour.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.actionsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.db.SocialAction
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** The modal sheet of a player's actions, shown while [actions] (the player's action states) are known. */
@Composable
fun ActionBottomSheet(
    actions: Map<SocialAction, *>?,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null map leaves the sheet out of composition, while an empty map still shows it.
    if (actions == null) return
    // containerColor is named, so every other argument keeps its default.
    ModalBottomSheet(onDismissRequest, modifier, sheetState, containerColor = resolveColor(SurfaceColor), content = content)
}
