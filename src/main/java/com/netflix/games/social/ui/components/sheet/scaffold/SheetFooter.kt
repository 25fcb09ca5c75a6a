/*
 * Gives a social sheet's buttons the name of its footer and draws them with BottomSheetButtons.
 */
package com.netflix.games.social.ui.components.sheet.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.bottomsheet.buttons.BottomSheetButtons
import com.netflix.games.social.ui.components.bottomsheet.common.BottomSheetActions

/** A social sheet's footer: its buttons. */
typealias SheetFooter = BottomSheetActions

/**
 * Hands [extras] and [modifier] straight to BottomSheetButtons.
 */
@Composable
internal fun SheetExtras(extras: SheetFooter, modifier: Modifier = Modifier) = BottomSheetButtons(extras, modifier)
