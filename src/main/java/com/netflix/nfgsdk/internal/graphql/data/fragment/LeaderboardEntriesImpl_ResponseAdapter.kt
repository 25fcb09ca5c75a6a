/*
 * Converts a leaderboard page between JSON and LeaderboardEntries. RootAdapter reads pageInfo and
 * a list of edges, and each edge holds one node. Node and pageInfo each read their __typename,
 * rewind, and then hand the same object to another fragment adapter. Rewinding only works on a
 * buffered object, so callers wrap NodeAdapter and PageInfoAdapter with obj(true). On output each
 * adapter writes its own field names and delegates the rest, and the obj wrapper opens and closes
 * each JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Adapters for the LeaderboardEntries fragment. fromJson accepts fields in
 * any order by name, while toJson always writes them in one fixed order.
 */
object LeaderboardEntriesImpl_ResponseAdapter {
  object

   /**
    * Reads one edge. The loop stops at the first selectName result other than 0, and an edge
    * without node fails through missingField.
    */
   EdgeAdapter : Adapter<LeaderboardEntries.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.Edge {
      var node: LeaderboardEntries.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that NodeAdapter can rewind it after reading
          // __typename.
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardEntries.Edge(
        node = node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Edge,
    ) {
      writer.name("node")
      // Only the name is written here; the obj wrapper supplies the braces of the node object.
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object

   RootAdapter : Adapter<LeaderboardEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries {
      var pageInfo: LeaderboardEntries.PageInfo? = null
      var edges: List<LeaderboardEntries.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as the node: PageInfoAdapter rewinds.
          0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // Each edge is unbuffered because EdgeAdapter never rewinds. Its node gets
          // buffering from its own obj(true) call.
          1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so {"edges": []} with no pageInfo fails here even though edges
      // was read.
      return LeaderboardEntries(
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        edges = edges ?: missingField(reader, "edges"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries,
    ) {
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("edges")
      // Writes a JSON array with one object per edge, in list order.
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object

   NodeAdapter : Adapter<LeaderboardEntries.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // StandingAdapter sees the whole object again, including __typename, and builds
      // leaderboardEntry from it.
      val __possibleType =
          FragmentAdapters.StandingAdapter.fromJson(reader, customScalarAdapters)

      return LeaderboardEntries.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        leaderboardEntry = __possibleType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name comes before this call, so the standing fields go into the same object right after
      // __typename, which gives one flat object.
      FragmentAdapters.StandingAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }

  object

   PageInfoAdapter : Adapter<LeaderboardEntries.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // The PageInfoImpl adapter reads the rewound object, so pageInfo and __typename come from
      // one JSON object.
      val item = PageInfoImpl_ResponseAdapter.PageInfoAdapter.fromJson(reader, customScalarAdapters)

      return LeaderboardEntries.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As with the node, the fragment's fields follow __typename in the same object.
      PageInfoImpl_ResponseAdapter.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
