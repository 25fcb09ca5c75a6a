package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.ReportState
import com.netflix.games.social.ui.components.bottomsheet.common.BottomSheetActions
import com.netflix.games.social.ui.components.sheet.scaffold.SocialSheet
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.toSheetState
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader

/** The report sheet's buttons; the cancel button shows while [showSecondaryAction]. */
internal fun SheetActions(
    primary: PrimaryAction,
    primaryEnabled: Boolean,
    primaryLoading: Boolean,
    primaryDone: Boolean,
    afterPrimaryDone: () -> Unit,
    secondary: SecondaryAction,
    secondaryEnabled: Boolean,
    showSecondaryAction: Boolean,
) = BottomSheetActions(
    primary, primaryEnabled, primaryLoading, primaryDone, afterPrimaryDone,
    secondary, secondaryEnabled, secondaryActionVisible = showSecondaryAction,
)

/** The report sheet ([SocialSheet]) over [state]; [loadingContent] while it loads. */
@Composable
internal fun SocialBottomSheet(
    state: ReportState<SocialPlayer>,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    modifier: Modifier,
    header: SheetHeader?,
    buttons: BottomSheetActions?,
    onClose: () -> Unit,
    closeEnabled: Boolean,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
) = SocialSheet(state.toSheetState(), content, modifier, header, buttons, onClose, closeEnabled, loading = loadingContent)
