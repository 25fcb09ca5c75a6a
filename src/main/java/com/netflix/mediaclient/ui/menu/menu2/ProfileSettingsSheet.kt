/*
 * Shows a profile settings menu as a full-height modal bottom sheet, with each entry sending one
 * MenuUiEvent and then closing the sheet. The public composable owns the sheet state and passes it
 * down through a chain of private composables. That chain reads the game handle, adjusts the
 * dialog window's bar icons, measures the available height and picks a layout. Both layouts render
 * the same settingsItems list followed by an AboutGame footer. Every action helper sends its event
 * first, then passes the sheet state, a composition-bound coroutine scope and the dismiss callback
 * to hideSheetThen.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.components.sheet.hideSheetThen
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.avatar
import com.netflix.hawkins.consumer.icons.close
import com.netflix.hawkins.consumer.icons.community_guidelines
import com.netflix.hawkins.consumer.icons.forbidden
import com.netflix.hawkins.consumer.icons.news
import com.netflix.hawkins.consumer.icons.playername
import com.netflix.hawkins.consumer.icons.question_circle
import com.netflix.hawkins.consumer.icons.sign_out
import com.netflix.hawkins.consumer.icons.user
import com.netflix.hawkins.consumer.icons.visibility_on
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.background
import com.netflix.hawkins.consumer.tokens.color.textPrimary
import com.netflix.hawkins.consumer.tokens.theme.toColor
import com.netflix.hawkins.consumer.tokens.typography.SubHeading
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Tag strings attached through withTestTag so UI tests can find the sheet, its title, headers and
 * buttons; renaming a value breaks any test that looks it up by the old string.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET = "test_tag_profile_settings_sheet"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON = "test_tag_profile_settings_sheet_close_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE = "test_tag_profile_settings_sheet_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON = "test_tag_profile_settings_sheet_game_handle_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON = "test_tag_profile_settings_sheet_switch_profile_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON = "test_tag_profile_settings_sheet_blocked_players_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE = "test_tag_profile_settings_sheet_support_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON = "test_tag_profile_settings_sheet_community_guidelines_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON = "test_tag_profile_settings_sheet_help_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME = "test_tag_profile_settings_sheet_about_game"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON = "test_tag_profile_settings_sheet_account_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON = "test_tag_profile_settings_sheet_sign_out_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON = "test_tag_profile_settings_sheet_online_visibility_button"

/**
 * Displays a modal bottom sheet with profile settings options.
 *
 * <p>This composable renders a bottom sheet containing:
 * <ul>
 * <li>Title and close button</li>
 * <li>Game handle management button (Create or Manage based on state)</li>
 * <li>Optional Online Visibility, Switch Profile and Blocked Players buttons</li>
 * <li>Support and information buttons (Account, Game Guidelines, Licenses, Help, Sign Out)</li>
 * <li>About Game information section at the bottom</li>
 * </ul>
 *
 * <p>The game handle button changes based on whether a full handle exists, displaying
 * "Create" for new users or "Manage" for existing handles.
 *
 * <p>Gated items:
 * <ul>
 * <li>Online Visibility: rendered only if isOnlineVisibilityEnabled.</li>
 * <li>Blocked Players: rendered only if hasBlockOrMuteFeature.</li>
 * <li>Account / Sign Out: rendered unless isGuest.</li>
 * <li>Switch Profile: rendered unless isGuest OR hideSwitchProfile.</li>
 * </ul>
 *
 * <p>Dismiss behavior:
 * The dialog is dismissed via modal sheet onDismissRequest, the local close button,
 * and after any settings item is chosen.
 *
 * @param userProfile The currently selected user profile containing game handle information
 * @param menuAboutGame Information about the game to display in the about section
 * @param eventHandler Handler for UI events triggered by button presses
 * @param onDismissDialog Callback invoked when the sheet should be dismissed
 * @param isOnlineVisibilityEnabled Whether the Online Visibility item is shown
 * @param hasBlockOrMuteFeature Feature flag controlling Blocked Players visibility
 * @param isGuest Whether the current session is a guest session (affects visible settings)
 * @param hideSwitchProfile Whether the Switch Profile item is hidden
 * @param modifier Optional modifier for customizing the sheet appearance
 */
@Composable
fun ProfileSettingsSheet(
    userProfile: UserProfile?,
    menuAboutGame: MenuAboutGame?,
    eventHandler: UiEventHandler,
    onDismissDialog: () -> Unit,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded = true means the sheet has no half-open resting state: it is either
    // fully expanded or hidden. The same state object is passed down to every button, so all close
    // paths act on this one sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    /**
     * Dismiss-only modal sheet.
     * - onDismissRequest handles swipe-down/backdrop tap gestures.
     * - Local close button also dismisses.
     */
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        sheetState = sheetState,
        modifier = modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET),
    ) {
        // ModalBottomSheet gives its content a ColumnScope receiver, which is why sheetContent is
        // declared as a ColumnScope extension and can be called directly here.
        sheetContent(
            userProfile = userProfile,
            menuAboutGame = menuAboutGame,
            eventHandler = eventHandler,
            sheetState = sheetState,
            onDismissDialog = onDismissDialog,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
        )
    }
}

/**
 * Sole dismissal endpoint for the close button and all item actions; it only invokes
 * onDismissDialog, so the caller decides what dismissing means, usually removing this sheet from
 * composition.
 */
private fun closeSheet(onDismissDialog: () -> Unit) {
    onDismissDialog()
}

/**
 * Derives the handle button label from the profile and applies bar-icon appearance to the hosting
 * dialog window before delegating to the body. It keeps no state of its own; everything is
 * recomputed on recomposition.
 */
@Composable
private fun ColumnScope.sheetContent(
    userProfile: UserProfile?,
    menuAboutGame: MenuAboutGame?,
    eventHandler: UiEventHandler,
    sheetState: androidx.compose.material3.SheetState,
    onDismissDialog: () -> Unit,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
) {
    // A null profile and a null fullHandle both make the safe-call chain yield null, and
    // isNullOrEmpty treats null and "" alike. So userProfile = null, fullHandle = null and
    // fullHandle = "" all give false, and only a non-empty handle such as "Ace#12" gives true.
    val hasFullGameHandle = !userProfile?.fullHandle.isNullOrEmpty()
    // The label is resolved here, not in settingsItems, so the list only receives a ready string.
    // true selects the manage string, and false, including the no-profile case, selects the create
    // string.
    val gameHandleText = if (hasFullGameHandle) {
        stringResource(R.string.menu_manage_game_handle_button)
    } else {
        stringResource(R.string.menu_create_game_handle_button)
    }

    // Inside a ModalBottomSheet the current view sits in its own dialog window. The safe cast
    // reaches that window through the parent when it is a DialogWindowProvider, and gives null
    // otherwise, for example in a preview or another host.
    val dialogView = LocalView.current
    val dialogWindow = (dialogView.parent as? DialogWindowProvider)?.window
    
    // Use light status bar and navigation bar icons on the sheet's dialog window.
    if (dialogWindow != null) {
        // SideEffect runs after each successful composition, so the flags are written again after
        // every recomposition and are not lost if something else changes the window's insets
        // controller. Passing false for both flags selects light icons, which suit a dark sheet
        // background.
        SideEffect {
            WindowCompat.getInsetsController(dialogWindow, dialogView).isAppearanceLightStatusBars = false
            WindowCompat.getInsetsController(dialogWindow, dialogView).isAppearanceLightNavigationBars = false
        }
    }
    
    // Only the computed label, not the profile, continues down the tree, so nothing below this
    // call depends on UserProfile.
    profileSettingsBody(
        eventHandler = eventHandler,
        gameHandleText = gameHandleText,
        menuAboutGame = menuAboutGame,
        sheetState = sheetState,
        onDismissDialog = onDismissDialog,
        isGuest = isGuest,
        hideSwitchProfile = hideSwitchProfile,
        isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
        hasBlockOrMuteFeature = hasBlockOrMuteFeature,
    )
}

/**
 * Creates the coroutine scope that every close path uses and wraps the content in
 * BoxWithConstraints so the layout choice can read the incoming size constraints.
 */
@Composable
private fun profileSettingsBody(
    eventHandler: UiEventHandler,
    gameHandleText: String,
    menuAboutGame: MenuAboutGame?,
    sheetState: androidx.compose.material3.SheetState,
    onDismissDialog: () -> Unit,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
) {
    // rememberCoroutineScope is tied to this composition and is cancelled when the sheet leaves
    // it. Any hide work launched through hideSheetThen with this scope therefore stops if the
    // sheet is removed first.
    val coroutineScope = rememberCoroutineScope()
    // The Hawkins background token colours the full width behind the settings list.
    BoxWithConstraints(modifier = Modifier.background(HawkinsTokens.ColorToken.background.toColor()).fillMaxWidth()) {
        heightAwareContent(
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismissDialog = onDismissDialog,
            eventHandler = eventHandler,
            gameHandleText = gameHandleText,
            menuAboutGame = menuAboutGame,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
            boxWithConstraintsScope = this,
        )
    }
}

/**
 * Chooses between two column layouts based on overHeightThreshold applied to the
 * BoxWithConstraints scope, and forwards every flag and callback unchanged.
 */
@Composable
private fun heightAwareContent(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
    gameHandleText: String,
    menuAboutGame: MenuAboutGame?,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
    boxWithConstraintsScope: BoxWithConstraintsScope,
) {
    // Both layouts show the same settings.
    val isHeightAboveThreshold = overHeightThreshold(boxWithConstraintsScope)
    // Each branch calls rememberScrollState at its own place in the composition. If the threshold
    // result flips between recompositions, the newly chosen branch starts with a fresh scroll
    // position, scrolled to the top.
    if (isHeightAboveThreshold) {
        scrollableSettings(
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismissDialog = onDismissDialog,
            eventHandler = eventHandler,
            gameHandleText = gameHandleText,
            menuAboutGame = menuAboutGame,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
        )
    } else {
        scrollableSettingsLegacy(
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismissDialog = onDismissDialog,
            eventHandler = eventHandler,
            gameHandleText = gameHandleText,
            menuAboutGame = menuAboutGame,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
        )
    }
}

/**
 * Layout used when overHeightThreshold reports true: one scrolling column with the settings items
 * on top and the AboutGame section last.
 */
@Composable
private fun scrollableSettings(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
    gameHandleText: String,
    menuAboutGame: MenuAboutGame?,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
) {
    // verticalScroll lets the list scroll whenever its content is taller than the height the sheet
    // allows. wrapContentHeight lets a short list take only the height it needs, so the sheet
    // stays compact.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        settingsItems(
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismissDialog = onDismissDialog,
            eventHandler = eventHandler,
            gameHandleText = gameHandleText,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
        )
        // Add the AboutGame option at the end of the list.
        AboutGame(
            menuAboutGame,
            modifier = Modifier
                // Keeps the section clear of the navigation bar.
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(8.dp)
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME),
        )
    }
}

/**
 * Layout used when overHeightThreshold reports false. Its body matches scrollableSettings line for
 * line, so a change to one branch has to be copied into the other to keep both heights behaving
 * the same.
 */
@Composable
private fun scrollableSettingsLegacy(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
    gameHandleText: String,
    menuAboutGame: MenuAboutGame?,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
) {
    // Same scrolling and sizing rules as the other branch: it scrolls when content is taller than
    // the sheet, and otherwise wraps to its content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        settingsItems(
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismissDialog = onDismissDialog,
            eventHandler = eventHandler,
            gameHandleText = gameHandleText,
            isGuest = isGuest,
            hideSwitchProfile = hideSwitchProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            hasBlockOrMuteFeature = hasBlockOrMuteFeature,
        )
        // Add the AboutGame option at the end of the list.
        AboutGame(
            menuAboutGame,
            modifier = Modifier
                // Keeps the section clear of the navigation bar.
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(8.dp)
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME),
        )
    }
}

/**
 * Emits the title row, the account-related buttons, a 30 dp gap, the Support header and the
 * support buttons, in that fixed order. With every flag favourable (not a guest, switch not
 * hidden, both features on) there are nine item buttons. For a guest with both features on there
 * are six: online visibility, handle, blocked players, guidelines, licenses and help.
 */
@Composable
private fun ColumnScope.settingsItems(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
    gameHandleText: String,
    isGuest: Boolean,
    hideSwitchProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    hasBlockOrMuteFeature: Boolean,
) {
    // Title and close button.
    Row(
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) makes the title take all the width left in the row, which pushes the close
        // button to the far end.
        sectionTitle(
            text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
            modifier = Modifier
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE)
                .weight(1f),
        )
        // Unlike onDismissRequest, which calls onDismissDialog directly, this button hands the
        // sheet state, scope and closeSheet to hideSheetThen. It sends no UI event.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            onClick = { hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) } },
            iconName = HawkinsIcon.close,
            contentDescription = stringResource(R.string.accessibility_close_button_description),
            modifier = Modifier
                .padding(16.dp)
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON),
            buttonSize = HawkinsButtonSize.Small,
        )
    }
    
    // Online visibility.
    if (isOnlineVisibilityEnabled) {
        // Shown only when isOnlineVisibilityEnabled is true; it does not depend on isGuest, so
        // guests see it too.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_online_visibility),
            iconName = HawkinsIcon.visibility_on,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON),
        ) {
            // Each item lambda forwards the same sheet state, scope and callbacks to a helper that
            // pairs one MenuUiEvent with closing the sheet.
            openOnlineVisibility(sheetState, coroutineScope, onDismissDialog, eventHandler)
        }
    }
    
    // Create or manage the game handle.
    ButtonFullForSheet(
        text = gameHandleText,
        iconName = HawkinsIcon.playername,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON),
    ) {
        // The handle button is always shown. Only its label changes, while the event stays
        // OpenGameHandle whether the handle exists or not.
        openGameHandle(sheetState, coroutineScope, onDismissDialog, eventHandler)
    }
    
    // Switch Profile (not for guests, and only when not hidden).
    if (!isGuest && !hideSwitchProfile) {
        // Both conditions must hold: isGuest = true or hideSwitchProfile = true removes the
        // button.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_switch_profile),
            iconName = HawkinsIcon.avatar,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON),
        ) {
            openProfileSelector(sheetState, coroutineScope, onDismissDialog, eventHandler)
        }
    }

    // Blocked Players (gated by hasBlockOrMuteFeature)
    if (hasBlockOrMuteFeature) {
        // Depends only on hasBlockOrMuteFeature and is independent of isGuest.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_blocked_players),
            iconName = HawkinsIcon.forbidden,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON),
        ) {
            openBlockedPlayers(sheetState, coroutineScope, onDismissDialog, eventHandler)
        }
    }
    
    // Vertical spacing to divide between sections.
    Spacer(modifier = Modifier.size(30.dp))
    
    // Support Section
    // Support section header
    sectionTitle(
        text = stringResource(R.string.g2g_discovery_support_section_title),
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE),
    )
    
    // Account (not for guests).
    if (!isGuest) {
        // Account and Sign Out both check !isGuest, so guests never see either.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_account),
            iconName = HawkinsIcon.user,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON),
        ) {
            openAccountSettings(sheetState, coroutineScope, onDismissDialog, eventHandler)
        }
    }
    
    // Game/Community Guidelines
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_game_community_guidelines),
        iconName = HawkinsIcon.community_guidelines,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON),
    ) {
        // Guidelines, Licenses and Help have no gating and are always rendered.
        openCommunityGuidelines(sheetState, coroutineScope, onDismissDialog, eventHandler)
    }
    
    // Licenses
    ButtonFullForSheet(
        text = stringResource(R.string.open_source_licenses_title),
        iconName = HawkinsIcon.news,
    ) {
        // Sends MenuUiEvent.OpenLicense; no test tag is attached to this button.
        openLicenses(sheetState, coroutineScope, onDismissDialog, eventHandler)
    }
    
    // Help
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_help),
        iconName = HawkinsIcon.question_circle,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON),
    ) {
        // Sends MenuUiEvent.OpenHelp before the shared close sequence.
        openHelp(sheetState, coroutineScope, onDismissDialog, eventHandler)
    }
    
    // Sign out (not for guests).
    if (!isGuest) {
        // Last item in the list; hidden for guests, like Account.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_sign_out),
            iconName = HawkinsIcon.sign_out,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON),
        ) {
            signOut(sheetState, coroutineScope, onDismissDialog, eventHandler)
        }
    }
}

/**
 * Each action helper below follows the same two steps. First it sends its event synchronously,
 * while the sheet is still composed, and then it starts the close through hideSheetThen. Reversing
 * the order would ask for dismissal before the handler had received the choice.
 */
private fun openOnlineVisibility(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sends OpenOnlineVisibility to the shared handler before the close sequence starts.
    eventHandler.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openGameHandle(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sends the same event for both create and manage; the handler has to work out which case
    // applies.
    eventHandler.onUiEvent(MenuUiEvent.OpenGameHandle)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openProfileSelector(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Reached only from the Switch Profile button, which non-guests see only when it is not
    // hidden.
    eventHandler.onUiEvent(MenuUiEvent.OpenProfileSelector)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openBlockedPlayers(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Reached only when hasBlockOrMuteFeature rendered the Blocked Players button.
    eventHandler.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openAccountSettings(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Reached only from the non-guest Account button.
    eventHandler.onUiEvent(MenuUiEvent.OpenAccountSettings)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openCommunityGuidelines(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sends OpenCommunityGuidelines, then starts the shared close.
    eventHandler.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openLicenses(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sends MenuUiEvent.OpenLicense, then starts the shared close.
    eventHandler.onUiEvent(MenuUiEvent.OpenLicense)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun openHelp(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sends OpenHelp, then starts the shared close.
    eventHandler.onUiEvent(MenuUiEvent.OpenHelp)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

private fun signOut(
    sheetState: androidx.compose.material3.SheetState,
    coroutineScope: CoroutineScope,
    onDismissDialog: () -> Unit,
    eventHandler: UiEventHandler,
) {
    // Sign out still waits on the same close sequence; the handler receives SignOut before the
    // sheet is asked to go away.
    eventHandler.onUiEvent(MenuUiEvent.SignOut)
    hideSheetThen(sheetState, coroutineScope) { closeSheet(onDismissDialog) }
}

/**
 * Shared section header used for both the sheet title and the Support header.
 */
@Composable
private fun sectionTitle(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its test tag and weight apply to the outer node.
    // semantics { heading() } marks the text as a heading so accessibility services can jump
    // between sections, and the 16 dp padding is applied inside it.
    HawkinsText(
        text = text,
        type = HawkinsTokens.TextType.SubHeading,
        color = HawkinsTokens.ColorToken.textPrimary.toColor(),
        modifier = modifier.semantics { heading() }.padding(16.dp),
    )
}
