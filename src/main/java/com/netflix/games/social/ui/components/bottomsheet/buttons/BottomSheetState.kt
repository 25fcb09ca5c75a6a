/*
 * Gives bottom-sheet buttons their own names for the fields of BottomSheetActions, through
 * read-only extension properties. Each property returns the field as it is.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import com.netflix.games.social.ui.components.bottomsheet.common.BottomSheetActions

/** A sheet's buttons as [BottomSheetButtons] lays them out. */
typealias BottomSheetState = BottomSheetActions

/* The actions' fields under the names the buttons read. */
internal val BottomSheetState.primaryButton get() = primaryAction
/**
 * Whether the primary button accepts clicks.
 */
internal val BottomSheetState.isPrimaryEnabled get() = primaryActionEnabled
/**
 * An action in progress shows as a loading button.
 */
internal val BottomSheetState.isPrimaryLoading get() = primaryActionInProgress
/**
 * An action that has succeeded shows as a selected button.
 */
internal val BottomSheetState.isPrimarySelected get() = primaryActionSuccess
/**
 * Reads the action to run after the primary action succeeds.
 */
internal val BottomSheetState.primaryCallback get() = primaryActionActionAfterSuccess
internal val BottomSheetState.secondaryButton get() = secondaryAction
internal val BottomSheetState.isSecondaryEnabled get() = secondaryActionEnabled
internal val BottomSheetState.isSecondaryLoading get() = secondaryActionInProgress
internal val BottomSheetState.isSecondarySelected get() = secondaryActionSuccess
/**
 * Reads the secondary action's after-success callback.
 */
internal val BottomSheetState.secondaryCallback get() = secondaryActionActionAfterSuccess
/**
 * Only the secondary action has a visibility flag here. The primary button has none.
 */
internal val BottomSheetState.isSecondaryVisible get() = secondaryActionVisible
