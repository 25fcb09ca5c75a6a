package com.netflix.games.social.ui.components.bottomsheet.common

import com.netflix.hawkins.consumer.component.button.PrimaryButtonAction
import com.netflix.hawkins.consumer.component.button.SecondaryButtonAction

/**
 * State holder for the Bottom sheet actions.
 * @property primaryAction Primary Action, may be null.
 * @property primaryActionEnabled True if the primary action is enabled.
 * @property primaryActionInProgress True while the primary action is in progress.
 * @property primaryActionSuccess True if the primary action succeeded.
 * @property primaryActionActionAfterSuccess Callback for after the primary action succeeded, may be null.
 * @property secondaryAction Secondary Action, may be null.
 * @property secondaryActionEnabled True if the secondary action is enabled.
 * @property secondaryActionInProgress True while the secondary action is in progress.
 * @property secondaryActionSuccess True if the secondary action succeeded.
 * @property secondaryActionActionAfterSuccess Callback for after the secondary action succeeded, may be null.
 * @property secondaryActionVisible Determines whether the secondary action is shown or not.
 */
data class BottomSheetActions(
    val primaryAction: PrimaryButtonAction? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val primaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryAction: SecondaryButtonAction? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
    val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    val secondaryActionVisible: Boolean = true
)
