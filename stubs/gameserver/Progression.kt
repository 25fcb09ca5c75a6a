/* Part of the game-server stand-in (see GameServer.kt): stats, leaderboards, achievements and cloud-save slots. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/**
 * What the players sent: stat values (each stat's aggregate is the sum of the values submitted for it,
 * a repeated idempotent key counted once), and the leaderboards ranked from those aggregates: a
 * leaderboard is named after its stat and exists once a value was submitted for that stat. The
 * game's achievements (its definitions, as the game's configuration on the server) with each
 * player's unlocks and reads; each player's cloud-save slots with their snapshots.
 */
object Progression {
    /** Aggregates by stat name, then by player (profile GUID). */
    val stats: MutableMap<String, MutableMap<String, Long>> = HashMap()

    /** The previous occurrence of a leaderboard: the aggregates it ended with, by stat name, then by player. */
    val previousStats: MutableMap<String, MutableMap<String, Long>> = HashMap()
    private val previousOccurrence = ThreadLocal.withInitial { false }
    private val statKeys: MutableSet<String> = HashSet()

    private fun player(): String = Accounts.currentProfileGuid ?: "signed-out"

    /** The game's achievements by name: title, descriptions, whether hidden while locked. */
    class Definition(val title: String, val lockedDescription: String, val unlockedDescription: String, val hidden: Boolean = false)

    val achievements: LinkedHashMap<String, Definition> = linkedMapOf(
        "first_match" to Definition("First match", "Match three gems", "Matched three gems"),
        "combo_master" to Definition("Combo master", "Chain five combos", "Chained five combos"),
        "secret_god" to Definition("Secret god", "???", "Found the hidden god", hidden = true),
    )

    /** Unlock and read times (epoch ms) by player, then by achievement name. */
    val unlocked: MutableMap<String, MutableMap<String, Long>> = HashMap()
    val read: MutableMap<String, MutableMap<String, Long>> = HashMap()

    /** A slot's snapshot: its id, when it was written, the data and its CRC as the client sent them. */
    class Snapshot(val id: String, val createTimestamp: Long, val base64Data: String, val crc: String?)

    /** Cloud-save slots by player, then by slot name: the current snapshot. */
    val slots: MutableMap<String, MutableMap<String, Snapshot>> = HashMap()
    private var snapshotCount = 0

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        installAchievements(ops)
        installSlots(ops)
        ops["SubmitStatsBatch"] = ::submitStats
        ops["GetAggregatedStatValue"] = { v ->
            val name = v.getString("aggregatedStatName")
            val value = stats[name]?.get(player())
            val outcome = if (value == null) {
                JSONObject().put("__typename", "NGPStat_StatValueNotFoundError")
            } else {
                JSONObject().put("__typename", "NGPStat_StatValueSuccess")
                    .put("statDefinitionName", name).put("aggregatedStatValueAsInt", value)
            }
            GameServer.data(JSONObject().put("ngpStat_aggregatedStatValue", outcome))
        }
        ops["LeaderboardInfo"] = { v ->
            leaderboard(v) { name, ranked -> JSONObject().put("name", name).put("totalPlayerEntries", ranked.size) }
        }
        ops["LeaderboardTopEntries"] = { v ->
            leaderboard(v) { name, ranked ->
                JSONObject().put("name", name).put("topEntries", entries(ranked, 0, v.getInt("maxEntries")))
            }
        }
        ops["LeaderboardMoreEntriesForward"] = { v ->
            leaderboard(v) { name, ranked ->
                val from = position(v.optString("after")) // positions count from 1: the next index
                JSONObject().put("name", name).put("moreEntries", entries(ranked, from, v.optInt("first", 10)))
            }
        }
        ops["LeaderboardMoreEntriesBackward"] = { v ->
            leaderboard(v) { name, ranked ->
                val before = position(v.optString("before")) - 1
                val count = v.optInt("last", 10)
                val from = maxOf(0, before - count)
                JSONObject().put("name", name).put("moreEntries", entries(ranked, from, before - from))
            }
        }
        ops["LeaderboardCurrentPlayerEntry"] = { v ->
            leaderboard(v) { name, ranked ->
                val index = ranked.indexOfFirst { it.key == player() }
                val entry = if (index < 0) JSONObject().put("__typename", "NGPLeaderboard_EntryNotFoundError")
                else entry(ranked, index)
                JSONObject().put("name", name).put("currentPlayerEntry", entry)
            }
        }
        ops["LeaderboardPlayerCenteredEntries"] = { v ->
            leaderboard(v) { name, ranked ->
                val count = v.getInt("maxEntries")
                val index = maxOf(0, ranked.indexOfFirst { it.key == player() })
                val from = maxOf(0, minOf(index - count / 2, ranked.size - count))
                JSONObject().put("name", name).put("playerCentricEntries", entries(ranked, from, count))
            }
        }
        // The previous occurrence answers the same requests over the aggregates it ended with.
        listOf("LeaderboardInfo", "LeaderboardTopEntries", "LeaderboardMoreEntriesForward", "LeaderboardMoreEntriesBackward",
            "LeaderboardCurrentPlayerEntry", "LeaderboardPlayerCenteredEntries").forEach { op ->
            val current = ops.getValue(op)
            ops[op + "PrevOccurrence"] = { v ->
                previousOccurrence.set(true)
                try {
                    val answer = current(v)
                    val data = answer.getJSONObject("data")
                    data.put("ngpLeaderboard_previousOccurrence", data.remove("ngpLeaderboard"))
                    answer
                } finally {
                    previousOccurrence.set(false)
                }
            }
        }
    }

    private fun installAchievements(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["Achievements"] = {
            val mine = unlocked[player()].orEmpty()
            val list = JSONArray()
            achievements.forEach { (name, d) ->
                val status = mine[name]?.let {
                    JSONObject().put("__typename", "NGPAchievement_Unlocked").put("unlockedAt", it)
                        .put("markedReadAt", read[player()]?.get(name) ?: JSONObject.NULL)
                } ?: JSONObject().put("__typename", "NGPAchievement_Locked").put("isHidden", d.hidden)
                val definition = JSONObject().put("__typename", "NGPAchievement_Definition").put("title", d.title)
                    .put("lockedDescription", d.lockedDescription).put("unlockedDescription", d.unlockedDescription)
                    .put("lockedIconUrl", JSONObject.NULL).put("unlockedIconUrl", JSONObject.NULL)
                    .put("createdAt", JSONObject.NULL).put("lockedSortOrder", list.length())
                list.put(JSONObject().put("__typename", "NGPAchievement").put("name", name)
                    .put("definition", definition).put("status", status))
            }
            GameServer.data(JSONObject().put("ngpAchievements", list))
        }
        // An unlock is kept once: a repeated unlock answers the first unlock's time.
        ops["unlockAchievements"] = { v ->
            GameServer.data(JSONObject().put("ngpAchievement_unlock", eachInput(v) { name, key ->
                if (name !in achievements) unknownAchievement(name)
                else JSONObject().put("__typename", "NGPAchievement_UnlockSuccess").put("achievementName", name)
                    .put("idempotentKey", key)
                    .put("unlockedAt", unlocked.getOrPut(player()) { HashMap() }.getOrPut(name) { System.currentTimeMillis() })
            }))
        }
        ops["markAchievementsAsRead"] = { v ->
            GameServer.data(JSONObject().put("ngpAchievement_unlockedMarkAsRead", eachInput(v) { name, key ->
                when {
                    name !in achievements -> unknownAchievement(name)
                    unlocked[player()]?.containsKey(name) != true ->
                        JSONObject().put("__typename", "NGPAchievement_AchievementLockedError").put("achievementName", name)
                            .put("message", "achievement $name is locked")
                    else -> JSONObject().put("__typename", "NGPAchievement_MarkAsReadSuccess").put("achievementName", name)
                        .put("idempotentKey", key)
                        .put("readAt", read.getOrPut(player()) { HashMap() }.getOrPut(name) { System.currentTimeMillis() })
                }
            }))
        }
    }

    private fun eachInput(v: JSONObject, answer: (String, String) -> JSONObject): JSONArray {
        val inputs = v.getJSONArray("input")
        val out = JSONArray()
        for (i in 0 until inputs.length()) {
            val input = inputs.getJSONObject(i)
            out.put(answer(input.getString("achievementName"), input.getString("idempotentKey")))
        }
        return out
    }

    private fun unknownAchievement(name: String): JSONObject =
        JSONObject().put("__typename", "NGPAchievement_UnknownAchievementError").put("achievementName", name)
            .put("message", "unknown achievement $name")

    private fun installSlots(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["NgpProgressGetSlotIds"] = {
            val list = JSONArray()
            slots[player()].orEmpty().forEach { (name, snapshot) ->
                list.put(JSONObject().put("slotClientId", name).put("currentSnapshot", JSONObject().put("id", snapshot.id)))
            }
            GameServer.data(JSONObject().put("ngpProgress_slots", list))
        }
        ops["NgpProgressReadSlot"] = { v ->
            val name = v.getString("slotName")
            val current = slots[player()]?.get(name)
            // A slot never written (or deleted) is no slot: null.
            val slot = if (name.isBlank()) validationError("slot name is empty")
            else if (current == null) JSONObject.NULL
            else JSONObject().put("__typename", "NGPProgress_Slot").put("slotClientId", name).put("currentSnapshot", snapshot(current))
            GameServer.data(JSONObject().put("ngpProgress_slot", slot))
        }
        // A write or delete names the snapshot the device last knew; when another device wrote the
        // slot since, the server keeps its snapshot and answers a conflict carrying it.
        ops["NgpProgressSaveSlot"] = { v ->
            val name = v.getString("slotName")
            val answer = slotChange(name, v.optString("snapShotId").takeIf { !v.isNull("snapShotId") }) { mine ->
                val snapshot = Snapshot("snapshot-${++snapshotCount}", System.currentTimeMillis(),
                    v.getString("base64Data"), v.optString("crc").takeIf { !v.isNull("crc") })
                mine[name] = snapshot
                JSONObject().put("__typename", "NGPProgress_SaveSlotSuccess").put("slot", JSONObject()
                    .put("slotClientId", name).put("currentSnapshot", JSONObject().put("__typename", "NGPProgress_Snapshot")
                        .put("id", snapshot.id).put("createTimestamp", snapshot.createTimestamp)))
            }
            GameServer.data(JSONObject().put("ngpProgress_saveSlot", answer))
        }
        ops["NgpProgressDeleteSlot"] = { v ->
            val name = v.getString("slotName")
            val answer = slotChange(name, v.optString("snapShotId").takeIf { !v.isNull("snapShotId") }) { mine ->
                val last = mine.remove(name)
                JSONObject().put("__typename", "NGPProgress_DeleteSlotSuccess").put("slotClientId", name)
                    .put("lastSnapshotId", last?.id ?: JSONObject.NULL)
            }
            GameServer.data(JSONObject().put("ngpProgress_deleteSlot", answer))
        }
    }

    private fun slotChange(name: String, knownSnapshotId: String?, change: (MutableMap<String, Snapshot>) -> JSONObject): JSONObject {
        if (name.isBlank()) return validationError("slot name is empty")
        val mine = slots.getOrPut(player()) { HashMap() }
        val current = mine[name]
        if (current != null && current.id != knownSnapshotId) {
            return JSONObject().put("__typename", "NGPProgress_SlotConflictError")
                .put("currentSnapshot", snapshot(current)).put("isMultiDevice", true)
        }
        return change(mine)
    }

    private fun snapshot(s: Snapshot): JSONObject = JSONObject().put("__typename", "NGPProgress_Snapshot").put("id", s.id)
        .put("createTimestamp", s.createTimestamp).put("directDownload", JSONObject().put("base64Data", s.base64Data))

    private fun validationError(description: String): JSONObject =
        JSONObject().put("__typename", "NGPProgress_ValidationError").put("description", description)

    private fun submitStats(v: JSONObject): JSONObject {
        val results = JSONArray()
        val inputs = v.getJSONArray("statsArray")
        for (i in 0 until inputs.length()) {
            val input = inputs.getJSONObject(i)
            val name = input.getString("statDefinitionName")
            val values = stats.getOrPut(name) { HashMap() }
            if (statKeys.add(input.getString("idempotentKey"))) {
                values[player()] = (values[player()] ?: 0L) + input.getLong("statValue")
            }
            results.put(JSONObject().put("__typename", "NGPStat_SubmitStatValueAsIntSuccess")
                .put("statDefinitionName", name).put("statValue", input.getLong("statValue"))
                .put("aggregatedStatValue", values[player()]))
        }
        return GameServer.data(JSONObject().put("ngpStat_submitStatValuesAsInts", results))
    }

    /** The leaderboard of the stat named by the variables, its players by falling aggregate; not found when no value was submitted. */
    private fun leaderboard(v: JSONObject, body: (String, List<Map.Entry<String, Long>>) -> JSONObject): JSONObject {
        val name = v.getString("leaderboardName")
        val values = (if (previousOccurrence.get()) previousStats else stats)[name]
        val board = if (values.isNullOrEmpty()) {
            JSONObject().put("__typename", "NGPLeaderboard_NotFoundError")
        } else {
            body(name, values.entries.sortedByDescending { it.value }).put("__typename", "NGPLeaderboard")
        }
        return GameServer.data(JSONObject().put("ngpLeaderboard", board))
    }

    private fun position(cursor: String): Int = cursor.removePrefix("position-").toIntOrNull() ?: 0

    private fun entries(ranked: List<Map.Entry<String, Long>>, from: Int, count: Int): JSONObject {
        val range = (from until minOf(ranked.size, from + count))
        val edges = JSONArray()
        range.forEach { edges.put(JSONObject().put("node", entry(ranked, it))) }
        val pageInfo = JSONObject().put("__typename", "PageInfo")
            .put("hasNextPage", range.last + 1 < ranked.size).put("hasPreviousPage", from > 0)
            .put("startCursor", if (range.isEmpty()) JSONObject.NULL else "position-${range.first + 1}")
            .put("endCursor", if (range.isEmpty()) JSONObject.NULL else "position-${range.last + 1}")
        return JSONObject().put("__typename", "NGPLeaderboard_EntriesConnection").put("pageInfo", pageInfo).put("edges", edges)
    }

    /** Ranks: equal aggregates share the rank of the first of them. */
    private fun entry(ranked: List<Map.Entry<String, Long>>, index: Int): JSONObject {
        val (guid, value) = ranked[index]
        val rank = ranked.indexOfFirst { it.value == value } + 1
        val handle = Accounts.profiles[guid]?.handle
        val player = JSONObject().put("__typename", "NGPPlayer").put("id", guid).put(
            "publicIdentity", JSONObject().put("__typename", "NGPPlayer_PublicIdentity")
                .put("handle", if (handle == null) JSONObject.NULL else JSONObject().put("fullHandle", handle)))
        return JSONObject().put("__typename", "NGPLeaderboard_Entry").put("position", index + 1).put("rank", rank)
            .put("statValueAsInt", value).put("player", player)
    }
}
