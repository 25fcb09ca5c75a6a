package com.netflix.games.social.ui.components.sheet.block

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.bottomsheet.common.BottomSheetActions
import com.netflix.games.social.ui.components.sheet.scaffold.SocialSheet
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.toSheetState
import com.netflix.hawkins.consumer.component.button.PrimaryButton
import com.netflix.hawkins.consumer.component.button.SecondaryButton
import com.netflix.hawkins.consumer.component.illustration.EducationIcon
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader

/** One line of the block sheet's education: its illustration and text. */
internal data class BlockInfoItem(val icon: EducationIcon, @StringRes val textRes: Int)

/** The block sheet's buttons; the cancel button shows while [isCancelable]. */
internal fun BlockSheetParams(
    primary: PrimaryButton,
    primaryEnabled: Boolean,
    primaryLoading: Boolean,
    primaryDone: Boolean,
    afterPrimaryDone: () -> Unit,
    secondary: SecondaryButton,
    secondaryEnabled: Boolean,
    isCancelable: Boolean,
) = BottomSheetActions(
    primary, primaryEnabled, primaryLoading, primaryDone, afterPrimaryDone,
    secondary, secondaryEnabled, secondaryActionVisible = isCancelable,
)

/** The block sheet ([SocialSheet]) over [state]: once the player is known, [content] and then [bodyContent]. */
@Composable
internal fun PlayerActionBottomSheet(
    state: RequestState<PlayerModel>,
    content: @Composable BoxWithConstraintsScope.(PlayerModel) -> Unit,
    modifier: Modifier,
    header: SheetHeader?,
    buttons: BottomSheetActions?,
    onClose: () -> Unit,
    closeEnabled: Boolean,
    bodyContent: @Composable BoxWithConstraintsScope.() -> Unit,
) = SocialSheet(
    state.toSheetState(),
    { player -> content(player); bodyContent() },
    modifier, header, buttons, onClose, closeEnabled,
)
