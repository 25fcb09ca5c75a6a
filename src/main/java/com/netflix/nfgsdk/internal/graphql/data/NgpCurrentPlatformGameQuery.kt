/*
 * Describes a GraphQL query with no variables that fetches the current platform game, with its
 * release status, sunset details, signup trial status and basic game data. The response adapter
 * reads the result into Data, which holds NgpCurrentPlatformGame, which in turn holds
 * NgpGameSunset, NgpSignupConfig and Game, with Artwork nested inside Game. Every nested field is
 * nullable except gameId, hasBeenPlayed and the root wrapper, so callers must handle each level
 * being absent. The query instance compares by class alone, while the response classes compare and
 * hash field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlatformGameQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus

class NgpCurrentPlatformGameQuery : Query<NgpCurrentPlatformGameQuery.Data> {
  /**
   * The query has no fields, so all instances are equal and share the class hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "d766c475-5817-4ad9-a7e8-fa16e7e59cca"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpCurrentPlatformGame"

  /**
   * Wraps the generated Data adapter with obj(), so the response is read and written as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = CurrentPlatformGameQuery_ResponseAdapter.DataAdapter.obj()

  /**
   * Uses the currentPlatformGame selection set, which has to match the fields in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(CurrentPlatformGameSelections.currentPlatformGame).build()

  /**
   * Empty, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withKeys: Boolean) {
  }


  /**
   * Both url and key may be null; with both null, hashCode is 0.
   */
  class Artwork(
    val url: String?,
    val key: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false

      if (url != other.url) return false
      if (key != other.key) return false

      return true
    }

    override fun hashCode(): Int {
      var result = url?.hashCode()?:0
      result = 31 * result + (key?.hashCode()?:0)
      return result
    }

    override fun toString(): String = "Artwork(url=$url, key=$key)"
  }

  /**
   * Root of the response; ngpCurrentPlatformGame is null when the server returns no current game.
   */
  class Data(val ngpCurrentPlatformGame: NgpCurrentPlatformGame?) :
      Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpCurrentPlatformGame != other.ngpCurrentPlatformGame) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpCurrentPlatformGame?.hashCode()?:0
    }

    override fun toString(): String = "Data(ngpCurrentPlatformGame=$ngpCurrentPlatformGame)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * gameId and hasBeenPlayed are non-null primitives, and title and artwork may be missing.
   */
  class Game(
    val gameId: Int,
    val title: String?,
    val artwork: Artwork?,
    val hasBeenPlayed: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Game) return false

      if (gameId != other.gameId) return false
      if (title != other.title) return false
      if (artwork != other.artwork) return false
      if (hasBeenPlayed != other.hasBeenPlayed) return false

      return true
    }

    /**
     * Worked example: with gameId 5, title and artwork null and hasBeenPlayed true, the steps give
     * 5, 155, 4805, then 148955 + 1231 (the hash of true) = 150186.
     */
    override fun hashCode(): Int {
      var result = gameId.hashCode()
      result = 31 * result + (title?.hashCode()?:0)
      result = 31 * result + (artwork?.hashCode()?:0)
      result = 31 * result + hasBeenPlayed.hashCode()
      return result
    }

    override fun toString(): String = "Game(gameId=$gameId, title=$title, artwork=$artwork, " +
        "hasBeenPlayed=$hasBeenPlayed)"
  }

  /**
   * Groups the four selected parts of the current game; each part is nullable on its own, so any
   * of them can be absent while the others are present.
   */
  class NgpCurrentPlatformGame(
    val ngpReleaseStatus: GameReleaseStatus?,
    val ngpGameSunset: NgpGameSunset?,
    val ngpSignupConfig: NgpSignupConfig?,
    val game: Game?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlatformGame) return false

      if (ngpReleaseStatus != other.ngpReleaseStatus) return false
      if (ngpGameSunset != other.ngpGameSunset) return false
      if (ngpSignupConfig != other.ngpSignupConfig) return false
      if (game != other.game) return false

      return true
    }

    override fun hashCode(): Int {
      var result = ngpReleaseStatus?.hashCode()?:0
      result = 31 * result + (ngpGameSunset?.hashCode()?:0)
      result = 31 * result + (ngpSignupConfig?.hashCode()?:0)
      result = 31 * result + (game?.hashCode()?:0)
      return result
    }

    override fun toString(): String = "NgpCurrentPlatformGame(ngpReleaseStatus=$ngpReleaseStatus, " +
        "ngpGameSunset=$ngpGameSunset, ngpSignupConfig=$ngpSignupConfig, game=$game)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * ngpSunsetDate is typed Any? because the value is kept untyped, so equals and hashCode depend
   * on whatever runtime object the adapter stores there.
   */
  class NgpGameSunset(
    val ngpSunsetDate: Any?,
    val ngpDisplaySunsetWarning: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpGameSunset) return false

      if (ngpSunsetDate != other.ngpSunsetDate) return false
      if (ngpDisplaySunsetWarning != other.ngpDisplaySunsetWarning) return false

      return true
    }

    override fun hashCode(): Int {
      var result = ngpSunsetDate?.hashCode()?:0
      result = 31 * result + (ngpDisplaySunsetWarning?.hashCode()?:0)
      return result
    }

    override fun toString(): String = "NgpGameSunset(ngpSunsetDate=$ngpSunsetDate, " +
        "ngpDisplaySunsetWarning=$ngpDisplaySunsetWarning)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * gameTrialStatus is the generated NGP_GameTrialStatus enum, or null when it is not present.
   */
  class NgpSignupConfig(
    val gameTrialStatus: NGP_GameTrialStatus?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupConfig) return false

      if (gameTrialStatus != other.gameTrialStatus) return false

      return true
    }

    override fun hashCode(): Int = gameTrialStatus?.hashCode()?:0

    override fun toString(): String = "NgpSignupConfig(gameTrialStatus=$gameTrialStatus)"
  }

  companion object {
    /**
     * The artwork argument is written into the text as APP_ICON at width 200 rather than passed as
     * a variable, so every request asks for the same artwork, and changing it means editing this
     * string together with the matching selections.
     */
    const val OPERATION_DOCUMENT: String =
        "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON dimension: { width: 200 }  } ) { url key } hasBeenPlayed } } }"
  }
}
