/*
 * Renders a find-by-handle section: a title above one text input whose query lives in local
 * remembered state and goes out as an AddFriendsUiEvent.SearchHandle when the keyboard search
 * action fires. An isSearching flag links the steps. Typing sets it to true, and submitting sets
 * it back to false. The input's supporting text is derived from that flag and from the request
 * state passed in as metric. The leading icon follows metric alone and shows a spinner only while
 * it is Loading.
 */
package com.netflix.games.social.ui.components.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.components.common.SectionTitle
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.screens.addfriends.AddFriendsUiEvent
import com.netflix.hawkins.consumer.component.spinner.Spinner as ProgressSpinner
import com.netflix.hawkins.consumer.component.spinner.SpinnerSize
import com.netflix.hawkins.consumer.component.input.SupportingText
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
internal fun SearchByHandle(
    handler: UiEventHandler,
    metric: RequestState<Unit>,
    modifier: Modifier = Modifier,
) {
    // Kept with remember so the typed text survives recomposition; it starts empty and is reset
    // only if this composable leaves the composition.
    val searchQuery = remember { mutableStateOf(value = "") }
    // Starts false, so on first display the supporting text reflects whatever metric already
    // holds, including an error from an earlier search.
    val isSearching = remember { mutableStateOf(value = false) }
    // Resolved here because stringResource is composable and cannot be called inside the plain
    // derivedStateOf lambda below.
    val handleNotFoundError = stringResource(id = R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchForSelfErrorText = stringResource(id = R.string.social_add_friends_screen_cannot_search_for_self_error)
    // Keyed on metric and the flag's value, so a new request state or a flip between typing and
    // submitted rebuilds the derived text. For example, typing one character sets the flag to true
    // and the text becomes empty.
    val supportTextValue by remember(metric, isSearching.value) {
        derivedStateOf {
            supportingTextOf(
                metric = metric,
                handleNotFoundError = handleNotFoundError,
                cannotSearchForSelfErrorText = cannotSearchForSelfErrorText,
                isSearching = isSearching,
            )
        }
    }
    Column(
        modifier = modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        SectionTitle(text = stringResource(id = R.string.social_add_friends_find_by_game_handle))
        Spacer(modifier = Modifier.size(size = 8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets the input take all the row width left after its siblings. The 82.dp
            // minimum row height reserves room for the supporting text.
            TextInput(
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("test_tag_search_by_handle_input_field"),
                hint = stringResource(id = R.string.social_add_friends_find_by_game_handle_hint_text),
                value = searchQuery.value,
                leadingIcon = { LeadingIcon(metric = metric) },
                supportingText = supportTextValue,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search,
                    autoCorrectEnabled = false,
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        submitSearch(
                            handler = handler,
                            isSearching = isSearching,
                            searchQuery = searchQuery,
                        )
                    },
                ),
                interactionSource = remember {
                    MutableInteractionSource()
                },
                onValueChange = { value ->
                    onValueChange(
                        isSearching = isSearching,
                        searchQuery = searchQuery,
                        value = value,
                    )
                },
            )
        }
    }
}

/**
 * Runs on every edit, including deletions, so any error shown from the last search is hidden as
 * soon as the query changes.
 */
private fun onValueChange(
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    value: String,
) {
    isSearching.value = true
    searchQuery.value = value
}

private fun submitSearch(
    handler: UiEventHandler,
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
) {
    // Cleared before the blank check. Submitting an empty query therefore still re-reveals the
    // supporting text for the current metric without sending an event.
    isSearching.value = false
    // Empty or whitespace-only queries send nothing. Other queries are sent untrimmed, exactly as
    // typed.
    if (searchQuery.value.isNotBlank()) {
        handler.onUiEvent(AddFriendsUiEvent.SearchHandle(searchQuery.value))
    }
}

// Error texts are hidden while the user is still typing.
private fun supportingTextOf(
    metric: RequestState<Unit>,
    handleNotFoundError: String,
    cannotSearchForSelfErrorText: String,
    isSearching: MutableState<Boolean>,
): SupportingText {
    // Example: with metric as an Error whose code equals SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
    // this yields the not-found error after submit but empty default text while typing.
    return if (isSearching.value) {
        SupportingText.Default("")
    } else {
        when (metric) {
            is RequestState.Error -> {
                // The status code is compared against each StatusCode entry's value. Any other
                // error code falls back to empty default text, so no message is shown for it.
                when(metric.status().code) {
                    StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value -> SupportingText.Error(handleNotFoundError)
                    StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.value ->
                        SupportingText.Error(cannotSearchForSelfErrorText)
                    else -> SupportingText.Default("")
                }
            }
            is RequestState.Success -> SupportingText.Default("")
            // This when is an expression without else, so adding a new RequestState case requires
            // a branch here before the code compiles.
            RequestState.Idle, RequestState.Loading -> SupportingText.Default("")
            RequestState.Pending, RequestState.Refreshing -> SupportingText.Default("")
        }
    }
}

/**
 * Only the exact Loading state shows the 24dp circular spinner. Every other state leaves the icon
 * slot empty.
 */
@Composable
private fun LeadingIcon(metric: RequestState<Unit>) {
   when(metric) {
       RequestState.Loading -> {
           ProgressSpinner(
               modifier = Modifier
                   .size(size = 24.dp)
                   .clip(CircleShape),
               size = SpinnerSize.Standard,
               strokeWidth = 2.dp,
           )
       }
       else -> { }
   }
}
