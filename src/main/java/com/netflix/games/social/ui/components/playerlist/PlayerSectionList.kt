/*
 * Adds one player section to a lazy list: an optional header item, then, when items are shown or
 * the section is always expanded, one keyed item per row. Each row is sent by its type to a row
 * composable. Every row composable animates its item and attaches an impression tracker keyed by
 * the row key. That tracker reports the row's player and index through onSelect. Single, valid and
 * composite rows also get the player's social action states, looked up by player id. Expansion
 * state belongs to the caller; this code only reads showItems.
 */
package com.netflix.games.social.ui.components.playerlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.playerlist.compositerow.CompositePlayerRow
import com.netflix.games.social.ui.components.playerlist.row.ItemContainer
import com.netflix.games.social.ui.components.playerlist.row.SinglePlayerRow
import com.netflix.games.social.ui.components.playerlist.row.TogglePlayerRow
import com.netflix.games.social.ui.components.playerlist.validrow.ValidPlayerRow
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

/**
 * Must be called from a LazyListScope builder. Lazy lists need keys that are unique across the
 * whole list, so row keys must not repeat between sections added to the same list.
 */
fun LazyListScope.addPlayerSection(
  section: PlayerSection,
  socialActions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
  uiHandler: UiEventHandler,
  clHandler: ClEventHandler,
  view: AppView,
  state: LazyListState,
  onSelect: (Player, Int) -> Unit,
  allowAnimation: Boolean,
  onHeaderClick: ((SectionId) -> Unit)?,
  modifier: Modifier,
  showItems: Boolean,
) {
  // Add a header row if the section has one
  section.headerRes()?.let {
    // The key includes the section id, so a section whose id is X gets the header key "header: X"
    // and headers of different sections stay distinct.
    item(key = "header: ${section.id()}", contentType = "header row") {
      headerRow(section, onHeaderClick, allowAnimation, modifier, it, showItems, this@item)
    }
  }

  // If showing items or the section is always expanded, add all the rows of the section
  if (showItems || section.isAlwaysExpanded()) {
    // The rows are read once, so the count, key and content lambdas all index the same list.
    val rows = section.rows()
    // The content type includes the section id, so Compose reuses compositions only between rows
    // of the same section.
    items(
      count = rows.size,
      key = { index -> rowKey(index, rows[index]) },
      contentType = { index -> "player row ${section.id()}" },
    ) { index ->
      when (val row = rows[index]) {
        is PlayerListItem.Single ->
            ItemContainer(allowAnimation) {
              // The social action map is passed whole; singleRow picks out this player's entry.
              singleRow(
                modifier,
                row,
                state,
                onSelect,
                index,
                socialActions,
                uiHandler,
                clHandler,
                view,
              )
            }

        is PlayerListItem.Toggle ->
            ItemContainer(allowAnimation) { toggleRow(modifier, row, state, onSelect, index, uiHandler) }

        is PlayerListItem.Valid ->
            ItemContainer(allowAnimation) {
              validRow(
                modifier,
                row,
                state,
                onSelect,
                index,
                socialActions,
                uiHandler,
                clHandler,
                view,
              )
            }

        is PlayerListItem.Composite ->
            ItemContainer(allowAnimation) {
              compositeRow(
                modifier,
                row,
                state,
                onSelect,
                index,
                socialActions,
                uiHandler,
                clHandler,
                view,
              )
            }
      }
    }
  }
}

/** Header row of the section; it is only clickable while the section is not always expanded */
@Composable
private fun LazyItemScope.headerRow(
  section: PlayerSection,
  onHeaderClick: ((SectionId) -> Unit)?,
  allowAnimation: Boolean,
  modifier: Modifier,
  headerRes: Int,
  showItems: Boolean,
  scope: LazyItemScope,
) {
  // Always-expanded sections get a null click handler, so their header is not clickable. The
  // remembered lambda keeps the same identity across recompositions until onHeaderClick or section
  // changes. If onHeaderClick is null, a click does nothing.
  val onClick: (() -> Unit)? =
      if (section.isAlwaysExpanded()) null
      else remember(onHeaderClick, section) { { onHeaderClick?.invoke(section.id()) } }
  ItemContainer(allowAnimation) { scope.headerText(modifier, headerRes, onClick, showItems) }
}

@Composable
private fun LazyItemScope.headerText(
  modifier: Modifier,
  headerRes: Int,
  onClick: (() -> Unit)?,
  enabled: Boolean,
) {
  // animateItem comes from LazyItemScope, so the header animates its position when rows above it
  // appear or disappear.
  val modifier = modifier.animateItem()
  // showItems arrives here as the enabled flag passed to SectionTitle.
  SectionTitle(stringResource(headerRes), modifier, onClick, enabled)
}

/**
 * The key depends only on the row itself, not on its position, so a row keeps its state and
 * animation identity when rows before it are inserted or removed.
 */
private fun rowKey(index: Int, row: PlayerListItem): Any = row.key()

/** Row for a single item; reports its impression with the item and its index */
@Composable
private fun LazyItemScope.singleRow(
  modifier: Modifier,
  row: PlayerListItem.Single,
  state: LazyListState,
  onSelect: (Player, Int) -> Unit,
  index: Int,
  socialActions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
  uiHandler: UiEventHandler,
  clHandler: ClEventHandler,
  view: AppView,
) {
  val modifier = modifier.animateItem()
  // The impression callback ignores its String argument and reports the row's player and index
  // through onSelect, so onSelect fires when the row is seen, not when it is tapped. It is rebuilt
  // only when onSelect, row or index changes.
  val onImpression = remember(onSelect, row, index) { { _: String -> onSelect(row.item(), index) }}
  // The tracker is keyed by the row key and reads the list state to tell when the row is on
  // screen.
  val rowModifier = modifier.impression(row.key(), state, onImpression)
  // A player id missing from socialActions gives null action states for this row.
  SinglePlayerRow(
    row.item(),
    socialActions[row.item().id()],
    uiHandler,
    clHandler,
    view,
    rowModifier,
  )
}

/** Row for a toggle item */
@Composable
private fun LazyItemScope.toggleRow(
  modifier: Modifier,
  row: PlayerListItem.Toggle,
  state: LazyListState,
  onSelect: (Player, Int) -> Unit,
  index: Int,
  uiHandler: UiEventHandler,
) {
  val modifier = modifier.animateItem()
  val onImpression = remember(onSelect, row, index) { { _: String -> onSelect(row.item(), index) }}
  val rowModifier = modifier.impression(row.key(), state, onImpression)
  // Toggle rows get neither social action states nor the click-logging handler, unlike the other
  // row types.
  TogglePlayerRow(row.item(), uiHandler, rowModifier)
}

/** Row for a valid item */
@Composable
private fun LazyItemScope.validRow(
  modifier: Modifier,
  row: PlayerListItem.Valid,
  state: LazyListState,
  onSelect: (Player, Int) -> Unit,
  index: Int,
  socialActions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
  uiHandler: UiEventHandler,
  clHandler: ClEventHandler,
  view: AppView,
) {
  val modifier = modifier.animateItem()
  // This uses the same impression pattern as singleRow: the player and index are reported through
  // onSelect when the row is seen.
  val onImpression = remember(onSelect, row, index) { { _: String -> onSelect(row.item(), index) }}
  val rowModifier = modifier.impression(row.key(), state, onImpression)
  ValidPlayerRow(
    row.item(),
    socialActions[row.item().id()],
    uiHandler,
    clHandler,
    view,
    rowModifier,
  )
}

/** Row for a composite item */
@Composable
private fun LazyItemScope.compositeRow(
  modifier: Modifier,
  row: PlayerListItem.Composite,
  state: LazyListState,
  onSelect: (Player, Int) -> Unit,
  index: Int,
  socialActions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
  uiHandler: UiEventHandler,
  clHandler: ClEventHandler,
  view: AppView,
) {
  val modifier = modifier.animateItem()
  // Composite rows report impressions with row.item() and the row index, the same way as the other
  // row types.
  val onImpression = remember(onSelect, row, index) { { _: String -> onSelect(row.item(), index) }}
  val rowModifier = modifier.impression(row.key(), state, onImpression)
  CompositePlayerRow(
    row.item(),
    socialActions[row.item().id()],
    uiHandler,
    clHandler,
    view,
    rowModifier,
  )
}
