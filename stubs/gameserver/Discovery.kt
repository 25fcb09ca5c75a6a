/* Part of the game-server stand-in (see GameServer.kt): the game catalogue the game detail page reads. */
package gameserver

import org.json.JSONArray
import org.json.JSONObject

/**
 * A small made-up catalogue of games (this server's own game and two others), and the game detail
 * page's query (pinotGameDetailPage) answered from it: a catalogue game with its details, billboard,
 * modes, installation and related games; an unknown game id answers an empty list of games.
 * No artwork is held: image addresses point at this server, which serves no images.
 */
object Discovery {
    class Game(
        val id: Int,
        val title: String,
        val genre: String,
        val synopsis: String,
        val packageName: String,
        val orientation: String,
        val modes: List<String>,
        val maxPlayers: Int,
    )

    val catalogue: List<Game> = listOf(
        Game(Platform.GAME_ID, Platform.GAME_TITLE, "Puzzle", "Match tiles to please the gods of the sky.",
            "ie.velnozo.puzzlegods", "PORTRAIT", listOf("Single player", "Offline play"), 1),
        Game(81002, "Harbour Racers", "Racing", "Race small boats through a crowded harbour.",
            "ie.velnozo.harbourracers", "LANDSCAPE", listOf("Single player", "Multiplayer"), 4),
        Game(81003, "Lantern Keep", "Adventure", "Light the lanterns of an old keep, room by room.",
            "ie.velnozo.lanternkeep", "PORTRAIT", listOf("Single player"), 1),
    )

    /** Ids of catalogue games served with no Android installation data (only a test's own call adds one). */
    val withoutAndroidInstallation: MutableSet<Int> = HashSet()

    private fun image(game: Game, kind: String): JSONObject =
        JSONObject().put("key", "${game.id}-$kind").put("url", "https://art.service.example/${game.id}/$kind.jpg")

    /** The GameSummary and GameArtwork fields of [game] (also a related game's fields). */
    private fun summary(game: Game): JSONObject = JSONObject()
        .put("__typename", "Game")
        .put("gameId", game.id)
        .put("unifiedEntityId", "Game:${game.id}")
        .put("title", game.title)
        .put("tags", JSONArray().put(JSONObject().put("displayName", game.genre)))
        .put("contentAdvisory", JSONObject().put("certificationValue", "7").put("certificationRatingId", 1)
            .put("boardId", 1).put("boardName", "PEGI").put("i18nRating", "PEGI 7").put("maturityLevel", 7)
            .put("reasons", JSONArray().put(JSONObject().put("iconId", 1).put("text", "Mild fantasy violence")))
            .put("maturityDescription", "Suitable for ages 7 and over").put("shortDescription", "Mild fantasy violence"))
        .put("subGame", JSONObject.NULL)
        .put("artwork", image(game, "icon"))

    /** A catalogue game as the game detail page selects it: every fragment's fields in one object. */
    private fun detailPage(game: Game): JSONObject = summary(game)
        .put("contextualSynopsis", JSONObject().put("text", game.synopsis).put("evidenceKey", JSONObject.NULL))
        .put("orientation", game.orientation)
        .put("deviceCompatibility", "PHONE_AND_TABLET")
        .put("supportedLanguages", JSONArray().put("en"))
        .put("version", "1.0")
        .put("releaseYear", 2024)
        .put("taglineMessage", JSONObject().put("tagline", "New on the catalogue"))
        .put("developer", JSONObject().put("name", "Velnozo"))
        .put("features", JSONObject().put("modes", JSONArray(game.modes)).put("maximumPlayers", game.maxPlayers)
            .put("minimumPlayers", 1).put("requiresConnectivity", "false").put("hasControllerSupport", "true"))
        .put("horizontalArtworks", JSONArray().put(image(game, "horizontal")))
        .put("verticalArtworks", JSONArray().put(image(game, "vertical")))
        .put("similarGames", JSONArray(catalogue.filter { it.id != game.id }.map(::summary)))
        .put("promoVideo", JSONObject.NULL)
        .put("heroImageAsset", image(game, "hero"))
        .put("landscapeHeroImageAsset", image(game, "hero-landscape"))
        .put("recommendedTrailer", JSONObject.NULL)
        .put("androidInstallation", if (game.id in withoutAndroidInstallation) JSONObject.NULL else JSONObject().put("minMemoryGb", 2).put("minSdkVersion", 26).put("packageSizeInMb", 150)
            .put("numProcessors", 4).put("packageName", game.packageName)
            .put("appStoreUrl", "https://store.service.example/apps/${game.packageName}"))

    private var billboardRequests = 0

    fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>) {
        ops["pinotGameDetailPage"] = { variables ->
            val gameId = variables.getInt("gameId")
            val games = catalogue.filter { it.id == gameId }.map(::detailPage)
            GameServer.data(JSONObject().put("games", JSONArray(games)))
        }
        // The current game's billboard (currentGameBillboard): its hero image, and this request's id.
        ops["currentGameBillboard"] = {
            val game = catalogue.first { it.id == Platform.GAME_ID }
            GameServer.data(JSONObject()
                .put("ngpCurrentPlatformGame", JSONObject().put("game", JSONObject().put("gameId", game.id)
                    .put("unifiedEntityId", "Game:${game.id}").put("heroImageAsset", image(game, "hero"))))
                .put("gatewayRequestDetails", JSONObject().put("__typename", "RequestDetails").put("requestId", "billboard-${++billboardRequests}")))
        }
    }
}
