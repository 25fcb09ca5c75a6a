package com.netflix.games.social.ui.components.playercard.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.GlobalState
import com.netflix.games.social.ui.components.bottomsheet.common.BottomSheetActions
import com.netflix.games.social.ui.components.relationship.actions.ManageRelationshipButton
import com.netflix.games.social.ui.components.relationship.actions.RelationshipMenuItem
import com.netflix.games.social.ui.components.sheet.scaffold.SocialSheet
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.toActionState
import com.netflix.games.social.ui.toSheetState
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/** The player card's buttons: the primary and secondary actions with their states. */
typealias PlayerCardButtons = BottomSheetActions

/** An entry of the player card's dropdown ([RelationshipMenuItem]). */
typealias SocialActionDropdownItem = RelationshipMenuItem

/** The player card ([SocialSheet]) over [playerState]: the player's [content] once known. */
@Composable
internal fun PlayerCardBottomSheet(
    playerState: GlobalState<SocialPlayer>,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    modifier: Modifier,
    header: SheetHeader?,
    buttons: PlayerCardButtons?,
    onClose: () -> Unit,
    closeEnabled: Boolean,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
) = SocialSheet(playerState.toSheetState(), content, modifier, header, buttons, onClose, closeEnabled, loading = loadingContent)

/** The player card's dropdown of [items] for [playerId] ([ManageRelationshipButton]). */
@Composable
internal fun SocialActionDropdown(
    playerId: String,
    actionStates: ImmutableMap<SocialAction, GlobalState<Unit>>?,
    items: List<SocialActionDropdownItem>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    pageView: AppView,
    modifier: Modifier,
    onSheetDismissed: (shouldDismiss: Boolean, action: UiEvent?) -> Unit,
) = ManageRelationshipButton(
    playerId,
    actionStates?.mapValues { it.value.toActionState() }?.toImmutableMap(),
    items,
    uiEventHandler,
    clEventHandler,
    pageView,
    modifier,
    onSheetDismissed,
)
