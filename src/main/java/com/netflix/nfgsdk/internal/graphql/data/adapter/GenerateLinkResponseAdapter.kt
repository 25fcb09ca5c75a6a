/*
 * Converts the JSON response of GenerateLinkMutation to and from its generated Kotlin classes.
 * GenerateLinkFieldAdapter reads the ngpLinks_generateLink root field through a buffered obj(true)
 * wrapper into GenerateLinkResultAdapter. That adapter reads __typename and then, for each of the
 * three result types that matches it, rewinds and hands the same object to LinkPayloadAdapter,
 * PayloadSizeErrorMessageAdapter or LinkErrorMessageAdapter. The success path nests one more
 * object, link, which LinkUrlAdapter reads through an unbuffered obj() wrapper. Writing mirrors
 * this nesting, with the fragment adapters writing their keys into the object opened around
 * GenerateLinkResultAdapter, and no adapter keeps state between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
object GenerateLinkResponseAdapter {
  /**
   * Root adapter for the mutation data. It expects the single field ngpLinks_generateLink and
   * throws through missingField when that field is absent.
   */
  object GenerateLinkFieldAdapter : Adapter<GenerateLinkMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.Data,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * selectName returns an index into this list, and the when in read matches on that index. A
     * key that is not listed here is never assigned.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLinks_generateLink")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.Data {
      var generateLink: GenerateLinkMutation.GenerateLink? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which GenerateLinkResultAdapter.read needs so
          // that it can rewind once for each matching fragment.
          0 -> generateLink = GenerateLinkResultAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GenerateLinkMutation.Data(
        ngpLinks_generateLink = generateLink ?: missingField(reader, "ngpLinks_generateLink")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.Data,
    ) {
      writer.name("ngpLinks_generateLink")
      // Uses the same buffered wrapper as read, so the result object gets its own opening and
      // closing braces.
      GenerateLinkResultAdapter.obj(true).toJson(writer,
          customScalarAdapters, value.ngpLinks_generateLink)
    }
  }

  /**
   * Reads the inner link object, whose only field is the required url string.
   */
  object LinkUrlAdapter : Adapter<GenerateLinkMutation.Link> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.Link {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.Link,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("url")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.Link {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A link object without url fails through missingField, so every Link that is built carries
      // a non-null url.
      return GenerateLinkMutation.Link(
        url = url ?: missingField(reader, "url")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.Link,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Decodes the result object whose concrete type is given by __typename, filling only the
   * fragment fields whose types match it.
   */
  object GenerateLinkResultAdapter : Adapter<GenerateLinkMutation.GenerateLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.GenerateLink {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.GenerateLink,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.GenerateLink {
      // Each fragment local stays null unless its type matches __typename. For example, a
      // __typename of NGPLinks_PayloadSizeLimitExceededError sets only payloadSizeError and leaves
      // success and linkError null.
      var __typename: String? = null
      var success: GenerateLinkMutation.OnGenerateLinkSuccess? = null
      var linkError: GenerateLinkMutation.OnLinkError? = null
      var payloadSizeError: GenerateLinkMutation.OnPayloadSizeLimitExceededError? = null

      // This first pass reads only __typename and passes over the other keys. The fragment reads
      // below pick those keys up after rewinding.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No fragment can be chosen without __typename, so a missing one throws
      // IllegalStateException here.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching inline fragment re-reads the buffered object from its start
      if (possibleTypes("NGPLinks_GenerateLinkSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind depends on the reader being the buffered one that obj(true) supplies in
        // GenerateLinkFieldAdapter.
        reader.rewind()
        success = LinkPayloadAdapter.read(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPLinks_PayloadSizeLimitExceededError").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each fragment check rewinds again, because an earlier fragment read may have consumed
        // the object up to its end.
        reader.rewind()
        payloadSizeError = PayloadSizeErrorMessageAdapter.read(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPLinks_LinkError").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The checks run in this order: success, then payload-size error, then link error. write
        // emits the fragments in the same order.
        reader.rewind()
        linkError = LinkErrorMessageAdapter.read(reader, customScalarAdapters)
      }

      return GenerateLinkMutation.GenerateLink(
        __typename = __typename,
        onNGPLinks_GenerateLinkSuccess = success,
        onNGPLinks_PayloadSizeLimitExceededError = payloadSizeError,
        onNGPLinks_LinkError = linkError
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.GenerateLink,
    ) {
      // After __typename, each non-null fragment appends its keys to this same object rather than
      // opening a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLinks_GenerateLinkSuccess != null) {
        LinkPayloadAdapter.write(writer, customScalarAdapters, value.onNGPLinks_GenerateLinkSuccess)
      }

      if (value.onNGPLinks_PayloadSizeLimitExceededError != null) {
        PayloadSizeErrorMessageAdapter.write(writer, customScalarAdapters, value.onNGPLinks_PayloadSizeLimitExceededError)
      }

      if (value.onNGPLinks_LinkError != null) {
        LinkErrorMessageAdapter.write(writer, customScalarAdapters, value.onNGPLinks_LinkError)
      }
    }
  }

  /**
   * Reads the success fragment from the already-open result object. Its link field is a nested
   * object of its own.
   */
  object LinkPayloadAdapter : Adapter<GenerateLinkMutation.OnGenerateLinkSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnGenerateLinkSuccess {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnGenerateLinkSuccess,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("link")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnGenerateLinkSuccess {
      var link: GenerateLinkMutation.Link? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because LinkUrlAdapter never rewinds. The
          // wrapper still opens and closes the nested link object.
          0 -> link = LinkUrlAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A success result with no link key fails through missingField.
      return GenerateLinkMutation.OnGenerateLinkSuccess(
        link = link ?: missingField(reader, "link")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnGenerateLinkSuccess,
    ) {
      writer.name("link")
      LinkUrlAdapter.obj().toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Reads the link-error fragment, whose developerMessage may be null.
   */
  object LinkErrorMessageAdapter : Adapter<GenerateLinkMutation.OnLinkError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnLinkError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnLinkError,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnLinkError {
      var developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, and an absent key also leaves
          // developerMessage null. Unlike url, this field never triggers missingField.
          0 -> developerMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GenerateLinkMutation.OnLinkError(
        developerMessage = developerMessage
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnLinkError,
    ) {
      writer.name("developerMessage")
      // Writes the key even when developerMessage is null, which produces an explicit JSON null
      // instead of omitting the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Reads the payload-size error fragment. It has the same optional developerMessage as
   * LinkErrorMessageAdapter, but its result lands in a different field of GenerateLink, so the two
   * errors stay distinguishable.
   */
  object PayloadSizeErrorMessageAdapter : Adapter<GenerateLinkMutation.OnPayloadSizeLimitExceededError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnPayloadSizeLimitExceededError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnPayloadSizeLimitExceededError,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateLinkMutation.OnPayloadSizeLimitExceededError {
      var developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The fragment is built even when no developerMessage key was present, and its message is
      // then null.
      return GenerateLinkMutation.OnPayloadSizeLimitExceededError(
        developerMessage = developerMessage
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GenerateLinkMutation.OnPayloadSizeLimitExceededError,
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
