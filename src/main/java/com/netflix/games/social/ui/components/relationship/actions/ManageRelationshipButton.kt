/*
 * Renders a relationship-management control that shows one of three things: a spinner while any
 * listed action is loading or submitting, a success check once an item has been picked and one of
 * its actions has reached Success, or a more-options button with a dropdown of the given menu
 * items. Two MutableState flags created in the composable drive this. One holds whether the
 * dropdown is expanded: openMenu sets it, and closeMenu and item clicks clear it. The other
 * records that an item was picked. Clicking an item sets the picked flag, reports busy state and
 * the UI and logging events, then collapses the menu; tapping the success check reports that the
 * animation finished.
 */
package com.netflix.games.social.ui.components.relationship.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.isActionStateReady
import com.netflix.games.social.ui.isActionStateSettled
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.IconOnlyButton
import com.netflix.hawkins.consumer.component.divider.DividerColor
import com.netflix.hawkins.consumer.component.divider.LineDivider
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.SpinnerSize
import com.netflix.hawkins.consumer.component.text.TextLabel
import com.netflix.hawkins.consumer.icons.MoreOptionsIcon
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.CircleBackground
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.MenuBackground
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.MenuBorder
import com.netflix.hawkins.consumer.tokens.theme.colorOf
import com.netflix.mediaclient.ui.common.compose.AnimatedSuccess
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.withTestTag
import kotlinx.collections.immutable.ImmutableMap

/**
 * actionMetrics maps each action to its current state. Only entries whose key belongs to one of
 * the collectors count, and a null map is treated as having no states.
 */
@Composable
fun ManageRelationshipButton(
    source: String,
    actionMetrics: ImmutableMap<SocialAction, out ActionState<Unit>>?,
    collectors: List<RelationshipMenuItem>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    onEvent: (isBusy: Boolean, UiEvent?) -> Unit,
) {
    // Set once a menu item was picked; gates the success animation.
    val dropdownMenuOpenState = remember { mutableStateOf(false) }

    // Actions of the menu items, in menu order; when several have succeeded, this order decides
    // which one the success check reports.
    val isValidAction = collectors
        .map { it.action() }

    // True only when some listed action is Loading or Submitting; a null map, or one with no
    // listed keys, gives false. Example: items for A and B with states {A: Idle, B: Submitting, C:
    // Loading} give true because of B, while C is ignored since no item lists it.
    val showValidStatus =
        actionMetrics?.filterKeys { it in isValidAction }
            ?.values?.let {
                it.isNotEmpty() && (
                    it.any { it == ActionState.Loading } ||
                        it.any { it is ActionState.Submitting }
                    )
            }
            ?: false

    // First listed action whose state is Success. Missing entries count as Idle, and a null map
    // yields null. Example: items [A, B] with {A: Idle, B: Success} give B.
    val isErrorAction = isValidAction.firstOrNull { action ->
        actionMetrics?.let { it[action] ?: ActionState.Idle } is
            ActionState.Success
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Whether the dropdown menu is expanded.
        val showErrorState = remember { mutableStateOf(false) }
        when {
            // The spinner takes priority over both other branches, so while any listed action is
            // in flight neither the button nor the menu is composed.
            showValidStatus -> {
                ProgressSpinner(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(colorOf(CircleBackground))
                        .padding(6.dp),
                    size = SpinnerSize.Standard,
                    strokeWidth = 2.dp,
                )
            }

            // Shown only after an item was picked in this menu; a Success state that arrives
            // without a pick keeps the plain button.
            isErrorAction != null && dropdownMenuOpenState.value -> {
                // The click lambda is remembered with onEvent, source and the action as keys, so a
                // new lambda is built only when one of them changes.
                AnimatedSuccess(
                    isVisible = true,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(colorOf(CircleBackground))
                        .padding(6.dp),
                    size = HawkinsIconSize.Small,
                    onClick = remember(onEvent, source, isErrorAction) {
                        { notifySuccessShown(onEvent, source, isErrorAction) }
                    },
                )
            }

            else -> {
                // Enabled only when both readiness checks on the metrics pass; a click expands the
                // menu and logs the button click.
                IconOnlyButton(
                    type = HawkinsButtonType.Secondary,
                    icon = MoreOptionsIcon,
                    contentDescription = "More options",
                    modifier = Modifier.withTestTag(
                        "test_tag_manage_relationship_bottom_sheet_open",
                    ),
                    size = HawkinsButtonSize.Small,
                    isEnabled = isActionStateSettled(
                        actionMetrics,
                    ) && isActionStateReady(actionMetrics),
                    onClick = {
                        openMenu(clEventHandler, appView, showErrorState)
                    },
                )

                // Replaces the theme's extraSmall shape with 8dp corners, the shape Material3's
                // DropdownMenu uses for its container, so it matches the 8dp clip and border drawn
                // on the menu.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        extraSmall = RoundedCornerShape(8.dp),
                    ),
                ) {
                    // The menu is composed only in this branch, so it disappears whenever the
                    // spinner or the success check takes over.
                    ActionsDropdownMenu(
                        showErrorState,
                        collectors,
                        onEvent,
                        uiEventHandler,
                        dropdownMenuOpenState,
                        clEventHandler,
                    )
                }
            }
        }
    }
}

/**
 * Passes true as the busy flag, together with an event naming the source and the action that
 * succeeded.
 */
private fun notifySuccessShown(
    onEvent: (Boolean, UiEvent?) -> Unit,
    source: String,
    error: SocialAction,
) {
    onEvent(
        true,
        VisibilityEvent.Ui.SuccessAnimationFinished(
            source = source,
            type = error,
        ),
    )
}

/**
 * Expands the menu first, then logs a button click with the current view as parent.
 */
private fun openMenu(
    clEventHandler: ClEventHandler,
    appView: AppView,
    showErrorState: MutableState<Boolean>,
) {
    showErrorState.value = true

    // The logging event is cast to ClEvent before it is handed to the handler.
    clEventHandler.onClEvent(
        VisibilityEvent.Logging.ButtonClicked(
            parent = appView,
            source = AppView.socialConnectionSettingsIconButton,
        ) as ClEvent,
    )
}

/**
 * Receives the expanded flag and the picked flag separately; the menu's visibility follows only
 * the expanded flag, while the picked flag is passed through to the item clicks.
 */
@Composable
private fun ActionsDropdownMenu(
    showErrorState: MutableState<Boolean>,
    collectors: List<RelationshipMenuItem>,
    onEvent: (isBusy: Boolean, UiEvent?) -> Unit,
    uiEventHandler: UiEventHandler,
    dropdownMenuOpenState: MutableState<Boolean>,
    clEventHandler: ClEventHandler,
) {
    // The y offset is the negative bottom inset, converted from pixels to dp with the current
    // density; for example, a 144px inset at density 3 gives -48dp. If no activity is found for
    // the context, the offset is 0dp.
    DropdownMenu(
        expanded = showErrorState.value,
        onDismissRequest = { closeMenu(showErrorState) },
        // Lifts the menu above the bottom system inset.
        offset =
        DpOffset(0.dp, -(LocalDensity.current.run {
            (
                ActivityUtils.findActivity(LocalContext.current)
                    ?.let { ActivityUtils.systemBarInsets(it) }
                    ?.bottom
                    ?.toDp() ?: 0.dp
                )
        })),
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorOf(MenuBackground))
            .border(
                width = 1.dp,
                color = colorOf(MenuBorder),
                shape = RoundedCornerShape(8.dp),
            ),
    ) {
        // DropdownMenu lays its content out in a ColumnScope, which is why ActionMenuItems is
        // declared as a ColumnScope extension.
        ActionMenuItems(
            collectors = collectors,
            onEvent = onEvent,
            uiEventHandler = uiEventHandler,
            dropdownMenuOpenState = dropdownMenuOpenState,
            clEventHandler = clEventHandler,
            showErrorState = showErrorState,
        )
    }
}

/**
 * Runs on dismissal, such as an outside tap or back press, and receives the expanded flag, so only
 * the menu collapses and the picked flag is left as it was.
 */
private fun closeMenu(dropdownMenuOpenState: MutableState<Boolean>) {
    dropdownMenuOpenState.value = false
}

@Composable
private fun ColumnScope.ActionMenuItems(
    collectors: List<RelationshipMenuItem>,
    onEvent: (isBusy: Boolean, UiEvent?) -> Unit,
    uiEventHandler: UiEventHandler,
    dropdownMenuOpenState: MutableState<Boolean>,
    clEventHandler: ClEventHandler,
    showErrorState: MutableState<Boolean>,
) {
    // A divider goes before every item except the first, so n items get n - 1 dividers.
    collectors.forEachIndexed { index, item ->
        if (index != 0) {
            LineDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = DividerColor.Low,
            )
        }

        // Each of the first three positions gets its own padding and test tag; a fourth item
        // reaches the else branch and throws, so the list may hold at most three items.
        val itemModifier =
            when (index) {
                0 -> Modifier.padding(horizontal = 8.dp).withTestTag(
                    "test_tag_manage_relationship_bottom_sheet_dropdown_item1",
                )

                1 -> Modifier.padding(horizontal = 8.dp).withTestTag(
                    "test_tag_manage_relationship_bottom_sheet_dropdown_item2",
                )

                2 -> Modifier.padding(horizontal = 8.dp).withTestTag(
                    "test_tag_manage_relationship_bottom_sheet_dropdown_item3",
                )

                else -> throw IllegalArgumentException("Invalid index: 3")
            }

        // The item supplies its own label and icon; its click is routed through
        // onActionMenuItemClick with both state flags.
        DropdownMenuItem(
            text = { ActionMenuItemText(item) },
            onClick = {
                onActionMenuItemClick(
                    collector = item,
                    onEvent = onEvent,
                    uiEventHandler = uiEventHandler,
                    dropdownMenuOpenState = dropdownMenuOpenState,
                    clEventHandler = clEventHandler,
                    showErrorState = showErrorState,
                )
            },
            modifier = itemModifier,
            trailingIcon = { ActionMenuItemIcon(item) },
        )
    }
}

@Composable
private fun ActionMenuItemText(item: RelationshipMenuItem) {
    TextLabel(
        text = stringResource(id = item.labelRes()),
    )
}

/**
 * The icon carries no content description, so accessibility services rely on the label text beside
 * it to name the item.
 */
@Composable
private fun ActionMenuItemIcon(item: RelationshipMenuItem) {
    IconImage(
        icon = item.icon(),
        contentDescription = null,
        size = HawkinsIconSize.Small,
    )
}

/**
 * The picked flag is set before any event is sent, so that if the action's state later turns to
 * Success, the success check replaces the button. The menu collapses only after all events have
 * been dispatched.
 */
private fun onActionMenuItemClick(
    collector: RelationshipMenuItem,
    onEvent: (isBusy: Boolean, UiEvent?) -> Unit,
    uiEventHandler: UiEventHandler,
    dropdownMenuOpenState: MutableState<Boolean>,
    clEventHandler: ClEventHandler,
    showErrorState: MutableState<Boolean>,
) {
    dropdownMenuOpenState.value = true

    // Busy state is reported only for items that ask for it, with no UI event attached; the item's
    // UI event follows as a separate call.
    if (collector.updatesBusyState()) {
        onEvent(collector.isBusy(), null)
    }
    uiEventHandler.onUiEvent(collector.uiEvent())

    val eventMetric = collector.clEvent()
    // Items without a logging event skip logging.
    if (eventMetric != null) {
        clEventHandler.onClEvent(eventMetric)
    }
    showErrorState.value = false
}
