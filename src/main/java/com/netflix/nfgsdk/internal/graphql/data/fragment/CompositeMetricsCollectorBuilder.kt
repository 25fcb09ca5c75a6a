/*
 * Converts an alert's GraphQL response JSON to and from AlertFields objects and back again.
 * AlertFieldsAdapter reads five top-level keys in any order and hands each nested object to its
 * own adapter. Those adapters either read a single label or read __typename, rewind, and parse the
 * same object again as a localized-string fragment. toJson walks the same tree in a fixed key
 * order. The second top-level key is not a literal; a private routine builds it at runtime, driven
 * by methods looked up reflectively.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.core.CipherState
import com.netflix.mediaclient.reflect.MethodCache as MethodResolver
import java.lang.reflect.Method

/**
 * Holds only stateless adapter singletons, so they can be shared across threads and calls.
 */
object CompositeMetricsCollectorBuilder {

  /**
   * Top-level adapter; it writes names without opening an object, so the caller must already be
   * positioned inside the alert's JSON object.
   */
  object AlertFieldsAdapter : com.apollographql.apollo.api.Adapter<AlertFields> {
    // Must be initialized before RESPONSE_NAMES, which decodes one of its entries.
    private val cipherKey: Long = -5168624510903171147L

    /**
     * selectName returns an index into this list, and the when in fromJson maps 0..4 to fields by
     * position, so reordering entries silently swaps fields. The second entry is computed once,
     * when the object is initialized.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "title",
      decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern(),
      "errorCode",
      "dismissAction",
      "secondaryAction"
    )

    /**
     * Every field is nullable, so an absent key leaves that field null instead of failing. If a
     * key repeats, the later value overwrites the earlier one. The loop ends as soon as selectName
     * returns anything outside 0..4.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields {
      var title: AlertFields.Title? = null
      var scrambledField: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object because TitleAdapter calls rewind on the reader,
          // which a streaming reader could not do. nullable() lets an explicit JSON null through
          // as null.
          0 -> title =
              TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as title: ScrambledFieldAdapter rewinds.
          1 -> scrambledField = ScrambledFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Plain nullable string; no nested adapter is involved.
          2 -> errorCode = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unbuffered obj() is enough here, because DismissActionAdapter reads straight through
          // without rewinding.
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built even when no key matched, giving an AlertFields with all five fields null.
      return AlertFields(
        title = title,
        message = scrambledField,
        errorCode = errorCode,
        dismissAction = dismissAction,
        secondaryAction = secondaryAction
      )
    }

    /**
     * Always writes all five names in this order, and emits JSON null for null fields rather than
     * omitting them.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      // For fromJson to read this field back, the key decoded here must equal the second entry of
      // RESPONSE_NAMES.
      writer.name(decodeString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
      ScrambledFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }

    // Decodes an obfuscated string; the per-character steps are resolved reflectively.
    private fun decodeString(encoded: String?, seed: Int): String {
      // Fresh state per call, so concurrent decodes share nothing but cipherKey and the method
      // cache.
      val state = CipherState()
      // Produces the working char array, passing a null array when encoded is null. Indices 0..3
      // act as a repeating mask, and everything from index 4 on is rewritten in place.
      val chars = CipherState.prepare(cipherKey xor 0x2c3761c990433adaL, encoded?.toCharArray(), seed)
      // Starting at 4 keeps the mask indices out of the transformed range. For example, position 9
      // mixes with chars[1] (9 % 4) and gets offset 5.
      state.position = 4
      while (state.position < chars.size) {
        state.offset = state.position - 4
        val position = state.position
        // The current char is XORed with its mask char before it is handed to the step method.
        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
        val offset = state.offset.toLong()
        try {
          // The cache is consulted first, so resolution with these arguments runs only when lookup
          // returns null. The resolved method takes three long parameters.
          var step = MethodResolver.lookup(1240227373)
          if (step == null) {
            val loaderIndex = TextUtils.lastIndexOf("", '0') + 54
            val maxVolume = AudioTrack.getMaxVolume()
            step = MethodResolver.resolve(loaderIndex,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                128 - View.MeasureSpec.getMode(0), -1627889781, false, "",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
          }
          // Invoked as a static method (null receiver). A result that is not a Char throws
          // ClassCastException, which the catch rethrows unchanged because it has no cause.
          chars[position] = (step as Method).invoke(null, mixed, offset, cipherKey) as Char
          // Nothing else in the loop changes state.position, so loop termination depends on this
          // two-argument method moving it forward.
          var advance = MethodResolver.lookup(337045076)
          if (advance == null) {
            advance = MethodResolver.resolve(View.getDefaultSize(0, 0) + 53,
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 128, -1023219726, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
          // surfaces the underlying exception to the caller.
          throw e.cause ?: e
        }
      }
      // The four mask chars are dropped, so an array of exactly four chars yields an empty string.
      return String(chars, 4, chars.size - 4)
    }
  }

  /**
   * Reads the title object, which carries __typename plus localized-string fragment fields in one
   * flat JSON object.
   */
  object TitleAdapter : com.apollographql.apollo.api.Adapter<AlertFields.Title> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Needs a rewindable reader, which AlertFieldsAdapter provides through obj(true). A missing
     * __typename makes missingField throw instead of returning a partial Title.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.Title {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      // After rewind, the fragment adapter reads the same object from its start, so __typename is
      // visible to it as well.
      val keyFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Title(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = keyFields
      )
    }

    /**
     * The fragment writes its fields into the same open object, so the output stays flat rather
     * than nesting the fragment under a key.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.Title) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Same read and write shape as TitleAdapter, producing the alert's message.
   */
  object ScrambledFieldAdapter : com.apollographql.apollo.api.Adapter<AlertFields.Message> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.Message {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val keyFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Message(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = keyFields
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.Message) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * The dismiss action holds only an optional label. It never rewinds, which is why its caller
   * uses unbuffered obj().
   */
  object DismissActionAdapter : com.apollographql.apollo.api.Adapter<AlertFields.DismissAction> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "label"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.Label? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because ActionLabelAdapter rewinds the reader.
          0 -> label = ActionLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.DismissAction(
        label = label
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.DismissAction) {
      writer.name("label")
      ActionLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Mirrors DismissActionAdapter, but its label maps to the separate Label1 type.
   */
  object SecondaryActionAdapter : com.apollographql.apollo.api.Adapter<AlertFields.SecondaryAction> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "label"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.SecondaryAction {
      var label: AlertFields.Label1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because SecondaryActionLabelAdapter rewinds.
          0 -> label = SecondaryActionLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.SecondaryAction(
        label = label
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.SecondaryAction) {
      writer.name("label")
      SecondaryActionLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Label of the dismiss action; it requires __typename and then reads the localized-string
   * fragment from the same object.
   */
  object ActionLabelAdapter : com.apollographql.apollo.api.Adapter<AlertFields.Label> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.Label {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val keyFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = keyFields
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.Label) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Label of the secondary action; it works the same way as ActionLabelAdapter but builds Label1.
   */
  object SecondaryActionLabelAdapter : com.apollographql.apollo.api.Adapter<AlertFields.Label1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): AlertFields.Label1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      // Read after rewind, so the fragment sees the whole label object from its first key.
      val keyFields = LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label1(
        __typename = __typename ?: missingField(reader, "__typename"),
        localizedStringFields = keyFields
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: AlertFields.Label1) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsImpl_ResponseAdapter.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }
}
