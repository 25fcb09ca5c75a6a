package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/** The player card's state of its player or of an action: not asked, running, refreshing, held. */
sealed class GlobalState<out T> {
    object Uninitialized : GlobalState<Nothing>()
    object Loading : GlobalState<Nothing>()
    object Processing : GlobalState<Nothing>()
    data class Valid<T>(val valid: T) : GlobalState<T>()
}

/** The report sheet's state of its player or of the report: not asked, running, sending, held. */
sealed class ReportState<out T> {
    object Idle : ReportState<Nothing>()
    object Loading : ReportState<Nothing>()
    object InProgress : ReportState<Nothing>()
    data class Report<T>(val value: T) : ReportState<T>()
}

/** What a social sheet shows: a loading state, nothing, its player, or an error. */
sealed class SheetState<out T> {
    object Loading : SheetState<Nothing>()
    object Empty : SheetState<Nothing>()
    data class Data<T>(val friendsList: T) : SheetState<T>()
    object Error : SheetState<Nothing>()
}

/* The view model's load states as each sheet reads them; a failure shows its error dialog, so the sheet rests. */
fun <T> LoadState<T>.toGlobalState(): GlobalState<T> = when (this) {
    LoadState.Idle, is LoadState.Failure -> GlobalState.Uninitialized
    LoadState.Loading -> GlobalState.Loading
    is LoadState.Success -> GlobalState.Valid(data)
}

fun <T> LoadState<T>.toRequestState(): RequestState<T> = when (this) {
    LoadState.Idle -> RequestState.Idle
    LoadState.Loading -> RequestState.Loading
    is LoadState.Success -> RequestState.Success(data)
    is LoadState.Failure -> RequestState.Error(error)
}

fun <T> LoadState<T>.toReportMetric(): ReportState<T> = when (this) {
    LoadState.Idle, is LoadState.Failure -> ReportState.Idle
    LoadState.Loading -> ReportState.Loading
    is LoadState.Success -> ReportState.Report(data)
}

fun <T, S> Map<SocialAction, LoadState<T>>.mapStates(map: (LoadState<T>) -> S): ImmutableMap<SocialAction, S> =
    mapValues { map(it.value) }.toImmutableMap()

fun <T> GlobalState<T>.toSheetState(): SheetState<T> = when (this) {
    GlobalState.Uninitialized -> SheetState.Empty
    GlobalState.Loading, GlobalState.Processing -> SheetState.Loading
    is GlobalState.Valid -> SheetState.Data(valid)
}

fun <T> RequestState<T>.toSheetState(): SheetState<T> = when (this) {
    RequestState.Idle -> SheetState.Empty
    RequestState.Loading, RequestState.Pending, is RequestState.Refreshing -> SheetState.Loading
    is RequestState.Success -> SheetState.Data(data)
    is RequestState.Error -> SheetState.Error
}

fun <T> ReportState<T>.toSheetState(): SheetState<T> = when (this) {
    ReportState.Idle -> SheetState.Empty
    ReportState.Loading, ReportState.InProgress -> SheetState.Loading
    is ReportState.Report -> SheetState.Data(value)
}

/* Whether a player's actions are known (the card has the map), and whether none of them is running. */
fun isSocialActionStateAvailable(states: Map<SocialAction, GlobalState<Unit>>?): Boolean = states != null

fun areSocialActionStatesSettled(states: Map<SocialAction, GlobalState<Unit>>?): Boolean =
    states.orEmpty().values.none { it == GlobalState.Loading || it is GlobalState.Processing }

fun isActionEnabled(states: Map<SocialAction, RequestState<Unit>>?): Boolean = states != null

fun isActionIdle(states: Map<SocialAction, RequestState<Unit>>?): Boolean =
    states.orEmpty().values.none { it == RequestState.Loading || it == RequestState.Pending || it is RequestState.Refreshing }

fun isEditable(states: Map<SocialAction, ReportState<Unit>>?): Boolean = states != null

fun isInteractive(states: Map<SocialAction, ReportState<Unit>>?): Boolean =
    states.orEmpty().values.none { it == ReportState.Loading || it is ReportState.InProgress }

/** The state of [action] among a player's actions. */
fun <T> Map<SocialAction, T>.getSocialActionMetric(action: SocialAction): T? = get(action)

/** A blocked player's unblock button is on once the row's actions are known and none runs. */
fun Map<SocialAction, RequestState<Unit>>?.isUnblockButtonEnabled(): Boolean = isActionEnabled(this) && isActionIdle(this)

/** A player row's state of an invitation action: not asked, running, sent, then done. */
sealed class InviteState<out T> {
    object Idle : InviteState<Nothing>()
    object Loading : InviteState<Nothing>()
    object Accepted : InviteState<Nothing>()
    object Pending : InviteState<Nothing>()
    data class Sent<T>(val data: T) : InviteState<T>()
    sealed class Completed<out T> : InviteState<T>()
    data class Succeeded<T>(val data: T) : Completed<T>()
}

fun <T> LoadState<T>.toInviteState(): InviteState<T> = when (this) {
    LoadState.Idle, is LoadState.Failure -> InviteState.Idle
    LoadState.Loading -> InviteState.Loading
    is LoadState.Success -> InviteState.Succeeded(data)
}

/** The invitation states of a player's row. */
object InviteStates {
    operator fun <T> get(states: Map<SocialAction, InviteState<T>>, action: SocialAction): InviteState<T>? = states[action]

    /** Whether an invitation action of the row runs. */
    fun isLoading(states: Map<SocialAction, InviteState<*>>?): Boolean =
        states.orEmpty().values.any { it == InviteState.Loading || it == InviteState.Pending }
}

fun <T> Map<SocialAction, InviteState<T>>.stateOf(action: SocialAction): InviteState<T>? = get(action)

/** A row's invitation buttons are on once its actions are known and none runs. */
val Map<SocialAction, InviteState<Unit>>?.isEnabled: Boolean
    get() = this != null && !InviteStates.isLoading(this)

/** A player's action as the relationship menu reads it: not asked, running, being sent, done. */
sealed class ActionState<out T> {
    object Idle : ActionState<Nothing>()
    object Loading : ActionState<Nothing>()
    object Submitting : ActionState<Nothing>()
    data class Success<T>(val data: T) : ActionState<T>()
}

fun <T> GlobalState<T>.toActionState(): ActionState<T> = when (this) {
    GlobalState.Uninitialized -> ActionState.Idle
    GlobalState.Loading -> ActionState.Loading
    GlobalState.Processing -> ActionState.Submitting
    is GlobalState.Valid -> ActionState.Success(valid)
}

fun <T> LoadState<T>.toActionState(): ActionState<T> = toGlobalState().toActionState()

/* Whether none of a player's actions runs, and whether they are known. */
fun isActionStateSettled(states: Map<SocialAction, ActionState<Unit>>?): Boolean =
    states.orEmpty().values.none { it == ActionState.Loading || it is ActionState.Submitting }

fun isActionStateReady(states: Map<SocialAction, ActionState<Unit>>?): Boolean = states != null

/* A list's action states as each row reads them. */
fun Map<SocialAction, ActionState<Unit>>?.toInviteStates(): ImmutableMap<SocialAction, InviteState<Unit>>? =
    this?.mapValues { (_, state) ->
        when (state) {
            ActionState.Idle -> InviteState.Idle
            ActionState.Loading -> InviteState.Loading
            ActionState.Submitting -> InviteState.Pending
            is ActionState.Success -> InviteState.Succeeded(state.data)
        }
    }?.toImmutableMap()

fun Map<SocialAction, ActionState<Unit>>?.toRequestStates(): ImmutableMap<SocialAction, RequestState<Unit>>? =
    this?.mapValues { (_, state) ->
        when (state) {
            ActionState.Idle -> RequestState.Idle
            ActionState.Loading -> RequestState.Loading
            ActionState.Submitting -> RequestState.Pending
            is ActionState.Success -> RequestState.Success(state.data)
        }
    }?.toImmutableMap()

fun <T> RequestState<T>.toActionState(): ActionState<T> = when (this) {
    RequestState.Idle, is RequestState.Error -> ActionState.Idle
    RequestState.Loading -> ActionState.Loading
    RequestState.Pending, RequestState.Refreshing -> ActionState.Submitting
    is RequestState.Success -> ActionState.Success(data)
}

/** The social screens' request states by name: [None], nothing asked. */
object SocialUiState {
    val None: RequestState<Nothing> = RequestState.Idle
}

/** A player or action an action sheet waits for: not asked, loading, or loaded. */
sealed class Loadable<out T> {
    object Idle : Loadable<Nothing>()
    object Loading : Loadable<Nothing>()
    data class Success<T>(val data: T) : Loadable<T>()
}

/** An action sheet may close while none of its actions loads. */
fun canHideSheet(actions: Map<SocialAction, Loadable<Unit>>?): Boolean = actions.orEmpty().values.none { it == Loadable.Loading }
