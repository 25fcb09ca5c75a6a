/*
 * Feeds hand-written JSON to generated Apollo response adapters and compares the parsed fragments
 * with expected values. Each test builds a reader over an okio Buffer and parses with
 * CustomScalarAdapters.Empty. The cases cover a plain VideoSummaryData parse, type-conditional
 * fields filled only for some __typename values, and the exception raised when __typename is
 * absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.exception.ApolloException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FragmentAdapterTest {
  /**
   * A fresh reader per call, since a reader consumes its buffer as it parses.
   */
  private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

  @Test
  fun parsesVideoSummaryDataFromJson() {
    // A JSON null title parses to a null title field in the data class.
    val data = VideoSummaryDataAdapters.VideoSummaryDataAdapter.obj().fromJson(
      reader("""{"__typename":"Game","videoId":81234,"unifiedEntityId":"Game:81234","title":null}"""),
      CustomScalarAdapters.Empty,
    )
    assertEquals(VideoSummaryData("Game", 81234, "Game:81234", null), data)
  }

  @Test
  fun videoFieldsAreReadOnlyForVideoTypes() {
    val adapter = MovieOrShowEntityImpl_ResponseAdapter.MovieOrShowEntityAdapter.obj(true)
    val movie = adapter.fromJson(
      reader("""{"__typename":"Movie","videoId":7,"unifiedEntityId":"Movie:7","title":"T"}"""),
      CustomScalarAdapters.Empty,
    )
    // For a Movie, videoId, unifiedEntityId and title are gathered into videoSummaryData.
    assertEquals(VideoSummaryData("Movie", 7, "Movie:7", "T"), movie.videoSummaryData)
    val game = adapter.fromJson(
      reader("""{"__typename":"Game","videoId":8,"unifiedEntityId":"Game:8"}"""),
      CustomScalarAdapters.Empty,
    )
    // For a Game with the same id fields, videoSummaryData stays null; the Game JSON also leaves
    // title out.
    assertNull(game.videoSummaryData)
  }

  @Test
  fun missingTypenameFails() {
    try {
      VideoSummaryDataAdapters.VideoSummaryDataAdapter.obj().fromJson(
        reader("""{"videoId":1,"unifiedEntityId":"Game:1"}"""),
        CustomScalarAdapters.Empty,
      )
      // Reached only if parsing succeeds. AssertionError is not an ApolloException, so it escapes
      // the catch and fails the test.
      throw AssertionError("expected a missing-field failure")
    } catch (e: ApolloException) {
      // The message must name the missing field.
      assertTrue(e.message!!.contains("__typename"))
    }
  }

  @Test
  fun trailerRuntimeIsReadOnlyForViewableVideos() {
    val adapter = GameTrailerAdapters.GameTrailerAdapter.obj()
    val movie = adapter.fromJson(
      reader("""{"gameId":5,"recommendedTrailer":{"video":{"__typename":"Movie","videoId":9,"runtimeSec":31,"artwork":{"url":"u","key":"k"}}}}"""),
      CustomScalarAdapters.Empty,
    )
    // For a Movie video, runtimeSec 31 fills OnViewable(31), and the artwork url and key are read
    // into Artwork.
    assertEquals(
      GameTrailer(5, GameTrailer.RecommendedTrailer(GameTrailer.Video("Movie", 9, GameTrailer.OnViewable(31), GameTrailer.Artwork("u", "k")))),
      movie,
    )
    val show = adapter.fromJson(
      reader("""{"gameId":5,"recommendedTrailer":{"video":{"__typename":"Show","videoId":9,"runtimeSec":31,"artwork":null}}}"""),
      CustomScalarAdapters.Empty,
    )
    // For a Show, onViewable is null even though runtimeSec is in the JSON, and a null artwork is
    // accepted.
    assertNull(show.recommendedTrailer!!.video!!.onViewable)
  }
}
