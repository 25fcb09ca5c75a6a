/*
 * Builds the bottom sheet used to report a player. ReportSheet reads the report state from the
 * pair and the per-action states from the map, then chooses the header, buttons and body it hands
 * to SocialBottomSheet. ReportDetails renders the form. The two checkbox flags live in
 * ReportDetails and the free text lives in ReportSheet; each change to any of them is pushed up as
 * a fresh ReportModel into reportModel, which the Report button reads when it submits. Analytics
 * go to clHandler, the submit goes to uiHandler, and closing or returning goes back through
 * onResult as a close flag plus an optional follow-up event.
 */
package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.SheetBehavior
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ReportState
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.isEditable
import com.netflix.games.social.ui.isInteractive
import com.netflix.games.social.ui.models.ReportModel
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.input.HawkinsTextInput
import com.netflix.hawkins.consumer.component.input.InputLines
import com.netflix.hawkins.consumer.component.progress.HawkinsIndicator
import com.netflix.hawkins.consumer.component.progress.IndicatorStyle
import com.netflix.hawkins.consumer.component.sheet.header.HeaderAlignment
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.color.SupplementalTextColor
import com.netflix.hawkins.consumer.tokens.typography.SupplementalTextStyle
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * Only a Report state gets a title and action buttons; any other non-Idle state still renders the
 * sheet, with a null title and null actions.
 */
@Composable
fun ReportSheet(
	pair: Pair<AppView, ReportState<SocialPlayer>>,
	map: ImmutableMap<SocialAction, ReportState<Unit>>?,
	uiHandler: UiEventHandler,
	clHandler: ClEventHandler,
	onResult: (Boolean, PlayerUiEvent?) -> Unit,
	modifier: Modifier = Modifier,
	metrics: SheetBehavior? = null,
) {
	// view is passed together with AppView.reportPlayer in every PlayerClEvent this sheet sends.
	val (view, currentSheet) = pair

	// Nothing is shown while there is no report state
	if (currentSheet == ReportState.Idle) return
	val context = LocalContext.current

	// The text is held here rather than in ReportDetails, and rememberSaveable keeps it across
	// activity recreation.
	var moreInfo by rememberSaveable { mutableStateOf("") }
	// Keyed on currentSheet, so Presented is sent once for each new state value rather than on
	// every recomposition, and only when that value is a Report.
	LaunchedEffect(currentSheet) {
		if (currentSheet is ReportState.Report) {
			clHandler.onClEvent(PlayerClEvent.Presented(currentSheet.value, view, AppView.reportPlayer))
		}
	}

	// This is plain remember, not saveable, so after recreation it is null until the effect in
	// ReportDetails runs again and rebuilds it from the saved fields.
	val reportModel = remember { mutableStateOf<ReportModel?>(null) }
	val sheetModifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet")

	val isReport = currentSheet is ReportState.Report
	val title = if (isReport) SheetHeader(context.getString(R.string.social_reporting_sheet_title), HeaderAlignment.Center) else null
	// Holds the latest ReportModel, or null before the first effect in ReportDetails has run.
	val isChecked = reportModel.value

	val actions = if (isReport) {
		val player = (currentSheet as ReportState.Report<SocialPlayer>).value

		// A null map or a missing REPORT entry counts as Idle, which makes both isValid and
		// isReported false.
		val resolvedAction = map?.get(SocialAction.REPORT) ?: ReportState.Idle

		// True only while the submit is Loading or InProgress.
		val isValid = resolvedAction == ReportState.Loading || resolvedAction is ReportState.InProgress

		val focusManager = LocalFocusManager.current

		// The same expression is passed to ReportDetails as enabled, so the form and the buttons
		// switch on and off together.
		val isAvailable = isInteractive(map) && isEditable(map)

		// A Report state for the REPORT action marks the submit as finished; it also hides Cancel
		// through showSecondaryAction.
		val isReported = resolvedAction is ReportState.Report

		// Submit shows only when at least one box is ticked and the text is not blank. For
		// example, behavior ticked with "  " gives false, while "spam" gives true, provided
		// isAvailable holds.
		val showAction = isAvailable && isChecked != null && (isChecked.inappropriateHandle || isChecked.inappropriateBehavior) && !isChecked.moreInfo.isBlank()

		SheetActions(
			PrimaryAction(stringResource(R.string.social_action_report), onClick = {
				focusManager.clearFocus()
				if (isChecked != null) {
					// The null check skips only the submit; ActionClicked is still sent even when
					// no model exists yet.
					uiHandler.onUiEvent(PlayerUiEvent.SubmitReport(isChecked))
				}
				clHandler.onClEvent(PlayerClEvent.ActionClicked(player, SocialAction.REPORT, view, AppView.reportPlayer))
			}),
			showAction,
			isValid,
			isReported,
			{
				// The sheet closes when metrics is null or closeOnComplete() returns true, and
				// ActionCompleted for this player is always forwarded.
				onResult(metrics?.closeOnComplete() ?: true, PlayerUiEvent.ActionCompleted(player.id, SocialAction.REPORT))
			},
			SecondaryAction(stringResource(R.string.social_action_cancel)) {
				// Clearing focus first takes focus out of the text field before the sheet changes.
				focusManager.clearFocus()
				clHandler.onClEvent(PlayerClEvent.Cancelled(player, view, AppView.reportPlayer))
				// Only an explicit true closes the sheet; a null metrics or a false sends
				// ReturnToPlayer with a close flag of false.
				if (metrics?.closeOnCancel() == true) {
					onResult(true, null)
				} else {
					onResult(false, PlayerUiEvent.ReturnToPlayer(player.id))
				}
			},
			isAvailable,
			showSecondaryAction = !isReported,
		)
	} else {
		null
	}

	// A null handle becomes an empty string, so each ReportModel built by the form carries "" for
	// it.
	SocialBottomSheet(
		currentSheet,
		{ player ->
			ReportDetails(
				player.id,
				player.handle ?: "",
				moreInfo,
				{ moreInfo = it },
				isInteractive(map) && isEditable(map),
				{ reportModel.value = it },
			)
		},
		sheetModifier,
		title,
		actions,
		{
			// Dismissed is sent only for a Report state. onResult always receives a null event and
			// closes unless closeOnDismiss() returns false.
			if (currentSheet is ReportState.Report) {
				clHandler.onClEvent(PlayerClEvent.Dismissed(currentSheet.value, view, AppView.reportPlayer))
			}
			onResult(metrics?.closeOnDismiss() ?: true, null)
		},
		isInteractive(map),
		loadingContent = { LoadingIndicator() },
	)
}

/**
 * Keeps the two checkbox flags in saveable state and takes the text from its caller. Because the
 * effect also runs on first composition, the caller's model starts with both flags false and the
 * current text.
 */
@Composable
private fun BoxWithConstraintsScope.ReportDetails(
	playerId: String,
	playerHandle: String,
	moreInfo: String,
	onMoreInfoChange: (String) -> Unit,
	enabled: Boolean,
	updateReportModel: (value: ReportModel) -> Unit,
) {
	// Above the width threshold, the column gets 48dp of horizontal padding.
	val isWide = overBottomSheetWidthThreshold()

	var inappropriateHandle by rememberSaveable { mutableStateOf(false) }
	var inappropriateBehavior by rememberSaveable { mutableStateOf(false) }

	// Keeps the report model in sync with the form
	LaunchedEffect(inappropriateHandle, inappropriateBehavior, moreInfo) {
		updateReportModel(ReportModel(playerId, playerHandle, inappropriateHandle, inappropriateBehavior, moreInfo))
	}

	val focusManager = LocalFocusManager.current

	// Through TapDismissHandler, a tap on the column clears focus.
	Column(
		modifier = (if (isWide) Modifier.padding(horizontal = 48.dp) else Modifier)
			.fillMaxWidth()
			.pointerInput(Unit, TapDismissHandler(focusManager)),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Spacer(modifier = Modifier.height(12.dp))
		HawkinsCheckbox(
			inappropriateHandle,
			CheckboxLabel(TextContent.Plain(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle))),
			{ inappropriateHandle = it },
			Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
			enabled = enabled,
		)
		HawkinsDivider(Modifier.fillMaxWidth())
		HawkinsCheckbox(
			inappropriateBehavior,
			CheckboxLabel(TextContent.Plain(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior))),
			{ inappropriateBehavior = it },
			Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
			enabled = enabled,
		)
		// The field grows from one line up to five, and the keyboard's Done action clears focus.
		HawkinsTextInput(
			stringResource(R.string.social_reporting_sheet_more_info_box_hint),
			moreInfo,
			{ onMoreInfoChange(it) },
			Modifier
				.padding(vertical = 14.dp)
				.fillMaxWidth()
				.withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
			enabled,
			InputLines.MultiLine(1, 5),
			keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, autoCorrectEnabled = true),
			keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
		)
		HawkinsText(
			stringResource(R.string.social_reporting_sheet_supplemental_text),
			Modifier.fillMaxWidth(),
			SupplementalTextStyle,
			color = SupplementalTextColor,
			textAlign = TextAlign.Center,
		)
	}
}

/**
 * Draws a full-width box 180dp high with a 56dp indicator centred in it; ReportSheet passes it as
 * the sheet's loading content.
 */
@Composable
fun LoadingIndicator() {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(180.dp),
		contentAlignment = Alignment.TopStart,
	) {
		HawkinsIndicator(
			modifier = Modifier
				.size(56.dp)
				.align(Alignment.Center),
			style = IndicatorStyle.Standard,
			strokeWidth = 2.dp,
		)
	}
}
