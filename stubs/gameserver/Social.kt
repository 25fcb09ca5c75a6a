/* Part of the game-server stand-in (see GameServer.kt): players' friendships, invitations, blocks, reports, presence and privacy. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/**
 * The social graph between players, built only from what the clients send: invitations sent,
 * accepted and rejected, friends removed, blocks added and removed, reports and privacy settings.
 * The acting player is the signed-in profile ([Accounts.current]); the other players are the
 * account's profiles and the players of [directory]. A player is online while its profile is the
 * signed-in one, unless its privacy setting shows its presence to itself only.
 */
object Social {
    /** Players other than the account's profiles: id to handle. */
    val directory: MutableMap<String, String> = linkedMapOf(
        "player-mira" to "Mira#2211",
        "player-oskar" to "Oskar#0420",
        "player-tove" to "Tove#7301",
    )

    /** Friendships, each stored under both players. */
    val friends: MutableMap<String, MutableSet<String>> = HashMap()

    /** Pending invitations: sender to receivers, with the time sent. */
    val invitations: MutableMap<Pair<String, String>, String> = LinkedHashMap()

    /** Blocks: blocker to blocked, with the time blocked. */
    val blocks: MutableMap<Pair<String, String>, String> = LinkedHashMap()

    /** Reports received, as the input the client sent. */
    val reports: MutableList<String> = ArrayList()

    /** Privacy setting (the presence's scope: FRIENDS or YOU) by player. */
    val privacy: MutableMap<String, String> = HashMap()

    private const val NOW = "2026-12-15T12:00:00.000Z"

    /** The signed-in profile's player id, as the account gives it ("player-" and the profile's GUID). */
    fun currentPlayerId(): String? = Accounts.currentProfileGuid?.let { "player-$it" }

    private fun profilePlayers() = Accounts.profiles.keys.map { "player-$it" }

    private fun handleOf(id: String): String? =
        directory[id] ?: Accounts.profiles[id.removePrefix("player-")]?.let { it.handle ?: it.name }

    private fun exists(id: String) = handleOf(id) != null

    private fun areFriends(a: String, b: String) = friends[a]?.contains(b) == true

    private fun isOnline(id: String) = id == currentPlayerId() && privacy[id] != "YOU"

    private fun presence(id: String) = JSONObject()
        .put("status", if (isOnline(id)) "ONLINE" else "OFFLINE")
        .put("activeAt", NOW)
        .put("app", JSONObject.NULL)
        .put("isPlayingSameGame", isOnline(id))

    /** A player with the fields of playerFields, presenceFields, friendshipFields, socialEvidenceFields and blockFields. */
    private fun player(id: String, viewer: String?): JSONObject = JSONObject()
        .put("__typename", "NGPPlayer")
        .put("id", id)
        .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", handleOf(id))))
        .put("profileIcon", JSONObject().put("__typename", "NGPPlayer_ProfileIcon").put("url", "https://art.service.example/avatars/$id.png"))
        .put("presence", presence(id))
        .put("friendship", JSONObject().put("status", when {
            viewer == null -> "NONE"
            areFriends(viewer, id) -> "FRIENDS"
            invitations.containsKey(viewer to id) -> "SENT_FRIEND_INVITE"
            invitations.containsKey(id to viewer) -> "RECEIVED_FRIEND_INVITE"
            else -> "NONE"
        }))
        .put("socialEvidence", JSONArray())
        .put("block", JSONObject().put("status", if (viewer != null && blocks.containsKey(viewer to id)) "BLOCKED" else "NOT_BLOCKED")
            .put("createdAt", blocks[viewer to id] ?: JSONObject.NULL))

    private fun notFound(id: String) = JSONObject().put("__typename", "NGPPlayerNotFoundError").put("playerId", id)
        .put("localizedDescription", JSONObject().put("value", "No player $id"))

    private fun outcome(field: String, typename: String, key: String, value: Any): JSONObject =
        GameServer.data(JSONObject().put(field, JSONObject().put("__typename", typename).put(key, value)))

    private fun signedOut() = GameServer.errors("No signed-in profile", "UNAUTHENTICATED")

    /** The current player's object of the list queries, with [field] listing [items]. */
    private fun currentPlayer(me: String, field: String, items: JSONArray) = GameServer.data(JSONObject().put("ngpCurrentPlayer",
        JSONObject().put("__typename", "NGPCurrentPlayer").put("id", me).put(field, items)))

    private fun input(variables: JSONObject, key: String) = variables.optJSONObject("input")?.optString(key).orEmpty()

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpFriendshipSendInvitation"] = { v ->
            val me = currentPlayerId()
            val to = input(v, "receiverId").ifEmpty { input(v, "playerId") }
            val field = "ngpFriendship_sendInvitation"
            when {
                me == null -> signedOut()
                !exists(to) || to == me -> outcome(field, "NGPFriendship_SendInvitationError", "description", "No player $to")
                areFriends(me, to) -> outcome(field, "NGPFriendship_FriendshipAlreadyExistsError", "description", "Already friends")
                invitations.containsKey(me to to) -> outcome(field, "NGPFriendship_DuplicateInvitationError", "description", "Already invited")
                else -> { invitations[me to to] = NOW; outcome(field, "NGPFriendship_SendInvitationSuccess", "receiverId", to) }
            }
        }
        ops["NgpFriendshipAcceptInvitation"] = { v ->
            val me = currentPlayerId()
            val from = input(v, "senderId")
            val field = "ngpFriendship_acceptInvitation"
            when {
                me == null -> signedOut()
                invitations.remove(from to me) == null -> outcome(field, "NGPFriendship_InvitationNotFoundError", "description", "No invitation from $from")
                else -> {
                    friends.getOrPut(me) { HashSet() }.add(from)
                    friends.getOrPut(from) { HashSet() }.add(me)
                    outcome(field, "NGPFriendship_AcceptInvitationSuccess", "senderId", from)
                }
            }
        }
        ops["NgpFriendshipRejectInvitation"] = { v ->
            val me = currentPlayerId()
            val from = input(v, "senderId")
            val field = "ngpFriendship_rejectInvitation"
            when {
                me == null -> signedOut()
                invitations.remove(from to me) == null -> outcome(field, "NGPFriendship_InvitationNotFoundError", "description", "No invitation from $from")
                else -> outcome(field, "NGPFriendship_RejectInvitationSuccess", "senderId", from)
            }
        }
        ops["NgpFriendshipRemoveFriend"] = { v ->
            val me = currentPlayerId()
            val friend = input(v, "playerId")
            val field = "ngpFriendship_removeFriend"
            when {
                me == null -> signedOut()
                !areFriends(me, friend) -> outcome(field, "NGPFriendship_FriendshipNotFoundError", "description", "Not friends with $friend")
                else -> {
                    friends[me]?.remove(friend)
                    friends[friend]?.remove(me)
                    outcome(field, "NGPFriendship_RemoveFriendSuccess", "playerId", friend)
                }
            }
        }
        ops["NgpPlayerPrivacyAddBlock"] = { v ->
            val me = currentPlayerId()
            val target = input(v, "playerId")
            val field = "ngpPlayerPrivacy_addPlayerBlock"
            when {
                me == null -> signedOut()
                target == me -> outcome(field, "NGPPlayerPrivacy_SelfPlayerBlockError", "description", "Cannot block yourself")
                !exists(target) -> outcome(field, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", "description", "No player $target")
                blocks.containsKey(me to target) -> outcome(field, "NGPPlayerPrivacy_DuplicatePlayerBlockError", "description", "Already blocked")
                else -> {
                    blocks[me to target] = NOW
                    friends[me]?.remove(target)
                    friends[target]?.remove(me)
                    invitations.remove(me to target)
                    invitations.remove(target to me)
                    outcome(field, "NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId", target)
                }
            }
        }
        ops["NgpPlayerPrivacyRemoveBlock"] = { v ->
            val me = currentPlayerId()
            val target = input(v, "playerId")
            val field = "ngpPlayerPrivacy_removePlayerBlock"
            when {
                me == null -> signedOut()
                blocks.remove(me to target) == null -> outcome(field, "NGPPlayerPrivacy_PlayerBlockNotFoundError", "description", "Not blocked")
                else -> outcome(field, "NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId", target)
            }
        }
        ops["NgpFriendshipReportPlayer"] = { v ->
            if (currentPlayerId() == null) signedOut() else {
                reports.add(v.optJSONObject("input")?.toString().orEmpty())
                outcome("reportPlayer", "GameModerationResponse", "isSuccess", true)
            }
        }
        ops["NpgPrivacySettingUpdate"] = { v ->
            val me = currentPlayerId()
            if (me == null) signedOut() else {
                privacy[me] = input(v, "scope")
                outcome("ngpPlayerPrivacy_updatePrivacySetting", "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", "setting", input(v, "setting"))
            }
        }
        ops["NpgPrivacySetting"] = {
            val me = currentPlayerId()
            if (me == null) signedOut() else GameServer.data(JSONObject().put("ngpCurrentPlayer", JSONObject()
                .put("privacySettings", JSONObject().put("settings", JSONArray()
                    .put(JSONObject().put("id", "PRESENCE").put("scope", privacy[me] ?: "FRIENDS"))))))
        }
        ops["NgpPlayersPresence"] = { v ->
            val ids = v.optJSONArray("userIds") ?: JSONArray()
            val players = JSONArray()
            for (i in 0 until ids.length()) {
                val id = ids.getString(i)
                players.put(if (exists(id)) JSONObject().put("__typename", "NGPPlayer").put("id", id).put("presence", presence(id)) else notFound(id))
            }
            GameServer.data(JSONObject().put("ngpPlayers", players))
        }
        ops["NgpPlayersSocial"] = { v ->
            val ids = v.optJSONArray("userIds") ?: JSONArray()
            val players = JSONArray()
            for (i in 0 until ids.length()) {
                val id = ids.getString(i)
                players.put(if (exists(id)) player(id, currentPlayerId()) else notFound(id))
            }
            GameServer.data(JSONObject().put("ngpPlayers", players))
        }
        ops["NgpPlayerByHandle"] = { v ->
            val handle = v.optJSONObject("handle")?.optString("handle").orEmpty()
            val id = (directory.keys + profilePlayers()).firstOrNull { handleOf(it) == handle }
            GameServer.data(JSONObject().put("ngpPlayer", if (id != null) player(id, currentPlayerId()) else notFound(handle)))
        }
        ops["NgpFriendshipFriends"] = {
            val me = currentPlayerId()
            if (me == null) signedOut() else currentPlayer(me, "friendships", JSONArray(friends[me].orEmpty().map {
                JSONObject().put("createdAt", NOW).put("readAt", NOW).put("player", player(it, me))
            }))
        }
        ops["NgpFriendshipInvitationsReceived"] = {
            val me = currentPlayerId()
            if (me == null) signedOut() else currentPlayer(me, "friendshipReceivedInvitations", JSONArray(
                invitations.filterKeys { it.second == me }.map { (pair, at) ->
                    JSONObject().put("createdAt", at).put("readAt", JSONObject.NULL).put("sender", player(pair.first, me))
                }))
        }
        ops["NgpFriendshipInvitationsSent"] = {
            val me = currentPlayerId()
            if (me == null) signedOut() else currentPlayer(me, "friendshipSentInvitations", JSONArray(
                invitations.filterKeys { it.first == me }.map { (pair, at) ->
                    JSONObject().put("createdAt", at).put("receiver", player(pair.second, me))
                }))
        }
        ops["NgpPlayerPrivacyBlocks"] = {
            val me = currentPlayerId()
            if (me == null) signedOut() else currentPlayer(me, "blocks", JSONArray(
                blocks.filterKeys { it.first == me }.map { (pair, at) ->
                    JSONObject().put("createdAt", at).put("player", player(pair.second, me))
                }))
        }
        ops["NgpFriendshipRecommendedFriends"] = {
            val me = currentPlayerId()
            // Recommended: the players this one has no relationship with yet (friends of friends first).
            if (me == null) signedOut() else {
                val unrelated = (directory.keys + profilePlayers()).filter {
                    it != me && !areFriends(me, it) && !blocks.containsKey(me to it) && !blocks.containsKey(it to me) &&
                        !invitations.containsKey(me to it) && !invitations.containsKey(it to me)
                }.sortedByDescending { candidate -> friends[me].orEmpty().count { areFriends(it, candidate) } }
                currentPlayer(me, "friendshipRecommendations", JSONArray(unrelated.map {
                    JSONObject().put("recommendationReason", "FRIENDS_OF_FRIENDS").put("player", player(it, me))
                }))
            }
        }
    }
}
