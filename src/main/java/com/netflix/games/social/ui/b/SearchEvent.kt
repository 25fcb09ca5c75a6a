/*
 * A sealed UiEvent hierarchy whose only case carries the handle to search for.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SearchEvent : UiEvent {

    data class OnSearchByHandleClick(val handle: String) : SearchEvent
}
