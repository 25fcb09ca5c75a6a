/*
 * Turns social-screen interactions into telemetry events and hands them to a ClLogger. Most
 * methods first require a non-null profileUcid. When it is missing, they write an error log and
 * send nothing. Otherwise they build the event from the current game play session id and a
 * SocialDbRecord made from the SocialPlayer by toSocialDbRecord, then write a debug line after the
 * logger call. Action selection, cancel and close all reuse the SocialActionSelected event and
 * differ only in the CommandValue. Row presentations are deduplicated by player id through a set
 * that lives as long as the instance.
 */
package com.netflix.games.social.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Implementation of [SocialCl]
 *
 * @param logger The [ClLogger] to send events
 */
class SocialClImpl private constructor(
    private val logger: ClLogger
) : SocialCl {

    /**
     * The only public way to build an instance, and it always wires in a DefaultClLogger, so the
     * shown constructors give no way to supply another logger from outside.
     */
    constructor() : this(DefaultClLogger())

    // Player ids whose row has already been logged
    private val loggedRows = mutableSetOf<String?>()

    override fun logSocialPlayerCardPresented(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialPlayer,
    ) {
        // Without a profile id no SocialDbRecord can be built, so the event is dropped rather than
        // sent with a missing identity.
        if (profileUcid == null) {
            Log.e(
                "SocialClImpl",
                "logSocialPlayerCardPresented: profileUcid is null"
            )
            return
        }

        // The session id is fetched anew on each call rather than stored in the instance.
        val socialPlayerCardPresented = SocialPlayerCardPresented(
            NetflixPlatformProvider.getGamePlaySessionId(),
            parentView,
            socialsPlayer.toSocialDbRecord(profileUcid),
            view,
            null,
            null,
        )

        logger.logEvent(socialPlayerCardPresented)

        Log.d(
            "SocialClImpl",
            "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, parentView = $parentView, socialPlayerCardPresented = $socialsPlayer, appView = $view",
        )
    }

    /**
     * Unlike the other player events, parentView may be null here and is passed into the event as
     * is.
     */
    override fun logSocialActionSelected(
        profileUcid: String?,
        parentView: AppView?,
        view: AppView,
        socialsPlayer: SocialPlayer,
        action: SocialAction
    ) {
        if (profileUcid == null) {
            Log.e(
                "SocialClImpl",
                "logSocialActionSelected: profileUcid is null"
            )
            return
        }

        // Maps the chosen SocialAction to the CommandValue the event expects, for example REPORT
        // gives ReportPlayerCommand and INVITE gives SendFriendRequestCommand; any action not
        // listed yields null.
        val commandValue = when(action) {
            SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
            SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
            SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
            SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
            SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
            SocialAction.REPORT -> CommandValue.ReportPlayerCommand
            SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
            else -> {
                Log.e("SocialClImpl", "logSocialActionSelected: command value for social action ($action) is missing")
                null
            }
        }

        // A null command means no event and no debug line; only the error log above is written.
        commandValue?.let {
            val socialActionSelected = SocialActionSelected(
                NetflixPlatformProvider.getGamePlaySessionId(),
                socialsPlayer.toSocialDbRecord(profileUcid),
                view,
                parentView,
                commandValue,
                null
            )

            logger.logEvent(socialActionSelected)

            Log.d(
                "SocialClImpl",
                "logSocialActionSelected() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, command = $commandValue, ",
            )
        }
    }

    override fun logSocialActionSelectedCancelled(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialPlayer,
    ) {
        if (profileUcid == null) {
            Log.e(
                "SocialClImpl",
                "logSocialActionSelectedCancelled: profileUcid is null"
            )
            return
        }

        // A cancel is recorded as the same SocialActionSelected event with CancelCommand, so no
        // SocialAction is needed.
        val socialActionSelected = SocialActionSelected(
            NetflixPlatformProvider.getGamePlaySessionId(),
            socialsPlayer.toSocialDbRecord(profileUcid),
            view,
            parentView,
            CommandValue.CancelCommand,
            null
        )

        logger.logEvent(socialActionSelected)

        Log.d(
            "SocialClImpl",
            "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, ",
        )
    }

    override fun logSocialActionSelectedClosed(
        profileUcid: String?,
        parentView: AppView,
        view: AppView,
        socialsPlayer: SocialPlayer
    ) {
        if (profileUcid == null) {
            Log.e(
                "SocialClImpl",
                "logSocialActionSelectedDismissed: profileUcid is null"
            )
            return
        }

        // Same shape as the cancel event, told apart only by CloseCommand.
        val socialActionSelectedClosed = SocialActionSelected(
            NetflixPlatformProvider.getGamePlaySessionId(),
            socialsPlayer.toSocialDbRecord(profileUcid),
            view,
            parentView,
            CommandValue.CloseCommand,
            null
        )

        logger.logEvent(socialActionSelectedClosed)

        Log.d(
            "SocialClImpl",
            "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, parentView = $parentView, socialsPlayer = $socialsPlayer, ",
        )
    }

    /**
     * Needs no profile id, session id or player record, so it has no null guard and is always
     * sent; uiLabelList goes into the first slot of Selected and view into the second.
     */
    override fun logSelectedEvent(
        view: AppView?,
        uiLabelList: AppView
    ) {
        val selected = Selected(
            uiLabelList,
            view,
            CommandValue.SelectCommand,
            null
        )

        logger.logEvent(selected)

        Log.d(
            "SocialClImpl",
            "logSelectedEvent() called with: view = $uiLabelList, ",
        )
    }

    override fun logSocialPlayerRowPresented(
        profileUcid: String?,
        gamePlayerList: AppView,
        view: GamePlayerList,
        row: Int,
        socialsPlayer: SocialPlayer
    ) {
        if (profileUcid == null) {
            Log.e(
                "SocialClImpl",
                "logSocialPlayerRowPresented: profileUcid is null"
            )
            return
        }

        // add returns true only when the id was not yet in the set, which gates the event; for
        // example a player shown at row 3 and later at row 7 is logged once, with row 3.
        if (loggedRows.add(socialsPlayer.playerId)) {
            val socialPlayerRowPresented = SocialPlayerRowPresented(
                NetflixPlatformProvider.getGamePlaySessionId(),
                view,
                row.toDouble(),
                socialsPlayer.toSocialDbRecord(profileUcid),
                gamePlayerList,
                null,
                null,
            )

            logger.logEvent(socialPlayerRowPresented)

            Log.d(
                "SocialClImpl",
                "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, view = $gamePlayerList, row = $row, socialsPlayer = $socialsPlayer, ",
            )
        }
    }

    companion object
}
