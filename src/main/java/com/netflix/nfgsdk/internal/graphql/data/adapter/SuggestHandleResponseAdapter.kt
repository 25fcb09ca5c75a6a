/*
 * Converts the suggest-handle mutation's JSON response to and from typed objects through Apollo's
 * Adapter interface. Data reads the single top-level field through a buffered obj(true) wrapper
 * and hands it to NgpPlayerSuggestHandle. That adapter reads __typename, then rewinds the reader
 * once for each matching inline fragment so that the fragment's adapter can re-read the same
 * object. The two error adapters each handle one string field whose JSON name comes from a private
 * decode routine run in their init blocks. Their mutable counter fields persist across calls and
 * are shared by decode, fromJson and toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as SuggestHandleOperation
import com.strings.cipher.CharCipherState
import com.strings.cipher.LongCipherState
import java.lang.reflect.Method

object SuggestHandleResponseAdapter {

  /**
   * Reads the polymorphic suggestHandle result into a __typename plus three nullable fragment
   * objects, one per concrete type that the typename can match.
   */
  object NgpPlayerSuggestHandle : Adapter<SuggestHandleOperation.NgpPlayer_suggestHandle> {
    private val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.NgpPlayer_suggestHandle {

      var __typename: String? = null

      // The loop ends at the first key that is not __typename, or at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
          __typename = StringAdapter.fromJson(reader,
              adapters)
          else -> break
        }
      }

      // No fragment can be chosen without a typename, so a missing one fails here with
      // IllegalStateException before any fragment is read.
      checkNotNull(__typename) { "__typename was not found" }

      // inline fragment data
      var onSuggestedHandle: SuggestHandleOperation.OnNGPPlayer_SuggestedHandle? = null
      // evaluate compares the typename with the listed concrete type and also takes the false
      // variables and deferred fragment ids from adapters. For example, __typename
      // "NGPPlayer_SuggestedHandle" passes only this check, so onSuggestedHandle is filled and
      // both error fields stay null.
      if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(
              adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to the start of the object so the fragment adapter sees the fields the
        // first loop skipped; this needs the buffered reader that Data's obj(true) supplies.
        reader.rewind()
        onSuggestedHandle = OnSuggestedHandle.fromJson(reader, adapters)
      }

      // inline fragment data
      var onPoolExhaustedError: SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError? = null
      if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(
              adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Calls read directly rather than fromJson, so the counter checks in that adapter's
        // fromJson are not run on this path.
        onPoolExhaustedError = OnHandleSuggestionsPoolExhaustedError.read(reader, adapters)
      }

      // inline fragment data
      var onThrottledError: SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError? = null
      if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(
              adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onThrottledError = OnSuggestHandleThrottledError.read(reader, adapters)
      }

      return SuggestHandleOperation.NgpPlayer_suggestHandle(
          __typename,
          onSuggestedHandle,
          onPoolExhaustedError,
          onThrottledError
      )
    }

    /**
     * Writes __typename and then each non-null fragment's fields into the same open object, so
     * fragment fields sit flat beside __typename; the enclosing obj wrapper opens and closes that
     * object.
     */
    override fun toJson(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.NgpPlayer_suggestHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      if (value.onNGPPlayer_SuggestedHandle != null) {
        OnSuggestedHandle.toJson(writer, adapters, value.onNGPPlayer_SuggestedHandle)
      }
      if (value.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null) {
        OnHandleSuggestionsPoolExhaustedError.write(writer, adapters, value.onNGPPlayer_HandleSuggestionsPoolExhaustedError)
      }
      if (value.onNGPPlayer_SuggestHandleThottledError != null) {
        OnSuggestHandleThrottledError.write(writer, adapters, value.onNGPPlayer_SuggestHandleThottledError)
      }
    }
  }

  /**
   * Maps the suggested-handle fragment: a handle string and nextAvailableAfterMillis read as an
   * Int.
   */
  object OnSuggestedHandle : Adapter<SuggestHandleOperation.OnNGPPlayer_SuggestedHandle> {
    private val RESPONSE_NAMES = listOf(
        "handle",
    "nextAvailableAfterMillis"
    )

    override fun fromJson(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.OnNGPPlayer_SuggestedHandle {

      var handle: String? = null
      var nextAvailableAfterMillis: Int? = null

      // Keys may come in either order; the loop stops at the first unlisted key or at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
          handle = StringAdapter.fromJson(reader,
              adapters)
          1 ->
          nextAvailableAfterMillis = IntAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // missingField returns Nothing and throws, so both values are known non-null when the
      // constructor runs.
      if (handle == null) missingField(reader, "handle")

      if (nextAvailableAfterMillis == null) missingField(reader, "nextAvailableAfterMillis")

      return SuggestHandleOperation.OnNGPPlayer_SuggestedHandle(
          handle,
          nextAvailableAfterMillis
      )
    }

    override fun toJson(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.OnNGPPlayer_SuggestedHandle) {
      writer.name("handle")
      StringAdapter.toJson(writer, adapters, value.handle)

      writer.name("nextAvailableAfterMillis")
      IntAdapter.toJson(writer, adapters, value.nextAvailableAfterMillis)
    }
  }

  /**
   * Root adapter for the mutation's data object, and the entry point to every other adapter here.
   */
  object Data : Adapter<SuggestHandleOperation.Data> {
    private val RESPONSE_NAMES = listOf(
    "ngpPlayer_suggestHandle"
    )

    override fun fromJson(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.Data {

      var ngpPlayerSuggestHandle: SuggestHandleOperation.NgpPlayer_suggestHandle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object and handles its begin and end, which is what lets
          // NgpPlayerSuggestHandle rewind.
          0 ->
          ngpPlayerSuggestHandle = NgpPlayerSuggestHandle.obj(true).fromJson(reader, adapters)
          else -> break
        }
      }

      // An absent or null top-level field fails the whole parse here.
      if (ngpPlayerSuggestHandle == null) missingField(reader, "ngpPlayer_suggestHandle")

      return SuggestHandleOperation.Data(
          ngpPlayerSuggestHandle
      )
    }

    override fun toJson(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.Data) {
      writer.name("ngpPlayer_suggestHandle")
      NgpPlayerSuggestHandle.obj(true).toJson(writer, adapters, value.ngpPlayer_suggestHandle)
    }
  }

  /**
   * Maps the pool-exhausted error fragment's single string field; the field's JSON name is
   * produced by decode during object initialization.
   */
  object OnHandleSuggestionsPoolExhaustedError : Adapter<SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError> {
    // Counters that drive the parity checks in this adapter.
    private var decodeBranch: Int = 0
    private var decodeSeed: Int = 1
    private var adapterBranch: Int = 0
    private var adapterSeed: Int = 0
    private var initSeed: Int = 0
    private var initBranch: Int = 0

    /**
     * These stay zero until initCipherKeys runs, and decode folds all three into every output
     * char, so the keys must be set before the first decode.
     */
    private var cipherKey: Long = 0L
    private var cipherIntKey: Int = 0
    private var cipherCharKey: Char = '\u0000'

    private val RESPONSE_NAMES: List<String>

    /**
     * The order matters here: initCipherKeys runs before decode, because decode reads the keys,
     * and RESPONSE_NAMES is assigned only once decode has filled out[0].
     */
    init {
      initBranch = 1
      adapterSeed = 1
      initCipherKeys()
      // shift and mask come from framework calls on empty or zero arguments combined with
      // constants; decode uses them to adjust one table char and one key char.
      val shift = -1969556869 - TextUtils.getOffsetAfter("", 0)
      val mask = (Color.rgb(0, 0, 0) + 16777216).toChar()
      val out = arrayOfNulls<Any>(1)
      decode(shift, "", "", mask, "", out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      val next = initSeed + 83
      initBranch = next % 128
    }

    // Decodes a protected string; the result is stored in out[0].
    private fun decode(shift: Int, data: String, table: String, mask: Char, key: String, out: Array<Any?>) {
      val keyChars = key.toCharArray()
      val tableChars: CharArray
      val branch = decodeSeed + 43
      decodeBranch = branch % 128
      // decodeSeed is never assigned in this object and stays 1, so branch is always 44, which is
      // even, and only the else path runs.
      if (branch % 2 != 0) {
        tableChars = table.toCharArray()
        throw ArithmeticException("/ by zero")
      } else {
        tableChars = table.toCharArray()
      }
      val dataChars = data.toCharArray()
      val state = CharCipherState()
      val keyLength = keyChars.size
      val keyCopy = CharArray(keyLength)
      val tableLength = tableChars.size
      val tableCopy = CharArray(tableLength)
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
      System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
      keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
      tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
      val dataLength = dataChars.size
      val result = CharArray(dataLength)
      state.index = 0
      while (state.index < dataLength) {
        val step = decodeSeed + 55
        decodeBranch = step % 128
        // Each helper is fetched from MethodRegistry by id and, when absent, resolved from
        // computed arguments, then invoked statically through reflection with the state object.
        val first = try {
          var method: Any? = MethodRegistry.lookup(171175277)
          if (method == null) {
            method = MethodRegistry.resolve(53 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                View.MeasureSpec.getMode(0).toChar(), 127 - TextUtils.indexOf("", '0'),
                -584586037, false, "", arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Reflection wraps a helper's exception, so the cause is rethrown so that callers see
          // the helper's own exception.
          throw e.cause ?: e
        }
        val second = try {
          var method: Any? = MethodRegistry.lookup(-251526549)
          if (method == null) {
            val base = 53 - ExpandableListView.getPackedPositionGroup(0L)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            method = MethodRegistry.resolve(base,
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 128, 638976973, false,
                "", arrayOf<Class<*>>(Any::class.java))
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The key char is picked by index modulo 4, so a non-empty data string needs a key of at
        // least four chars.
        val product = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[first]
        // This helper takes the state with the product and table char and returns nothing; its
        // effect is on the state, whose current value is read two lines below.
        try {
          var method: Any? = MethodRegistry.lookup(1904551754)
          if (method == null) {
            method = MethodRegistry.resolve(KeyEvent.getModifierMetaStateMask().toByte() + 54,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                TextUtils.getTrimmedLength("") + 128, -1500436756, false, "",
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, state, product, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val secondProduct = keyCopy[second].code * 32718
        val secondTableChar = tableCopy[first]
        val next = try {
          var method: Any? = MethodRegistry.lookup(867482087)
          if (method == null) {
            method = MethodRegistry.resolve(53 - Color.alpha(0),
                KeyEvent.normalizeMetaState(0).toChar(), View.getDefaultSize(0, 0) + 128,
                -459229119, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // first and second come from the state helpers, so both must fall inside tableCopy and
        // keyCopy or these writes throw.
        tableCopy[second] = next
        keyCopy[second] = state.current
        val index = state.index
        val dataChar = dataChars[state.index]
        // The output char XORs the updated key char, the data char and the three cipher keys, each
        // key first XORed with the same 64-bit constant. The int and char terms are narrowed
        // before widening back, so only their low bits take part.
        result[index] = ((keyCopy[second].code xor dataChar.code).toLong() xor
            (cipherKey xor 0x8ecdb5e1366d486cUL.toLong()) xor
            (cipherIntKey.toLong() xor 0x8ecdb5e1366d486cUL.toLong()).toInt().toLong() xor
            (cipherCharKey.code.toLong() xor 0x8ecdb5e1366d486cUL.toLong()).toInt().toChar().code.toLong())
            .toInt().toChar()
        state.index++
        val tail = decodeSeed + 21
        decodeBranch = tail % 128
      }
      val text = String(result)
      val end = decodeSeed + 37
      decodeBranch = end % 128
      // With decodeSeed fixed at 1, end is 38, so this check never throws and out[0] is always
      // set.
      if (end % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      out[0] = text
    }

    /**
     * On the first call adapterSeed is 1, so start is 98, which is even and skips the first throw.
     * adapterBranch becomes 98, and end is 191, which is odd, so the parsed error is returned and
     * adapterSeed becomes 63.
     */
    override fun fromJson(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError {
      val start = adapterSeed + 97
      adapterBranch = start % 128
      if (start % 2 != 0) {
        read(reader, adapters)
        throw NullPointerException()
      }
      val error = read(reader, adapters)
      val end = adapterBranch + 93
      adapterSeed = end % 128
      if (end % 2 == 0) {
        throw NullPointerException()
      }
      return error
    }

    /**
     * Wraps write and moves the two counters before and after it; no check here can throw.
     */
    override fun toJson(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
      val start = adapterBranch + 67
      adapterSeed = start % 128
      write(writer, adapters, value)
      val end = adapterSeed + 41
      adapterBranch = end % 128
    }

    /**
     * Keeps the last value read for the field, stopping at the first other key or at the end of
     * the object. If no value was read, the field name is decoded again for the message, and
     * missingField throws.
     */
    fun read(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError {
      var detail: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        detail = StringAdapter.fromJson(reader, adapters)
      }
      if (detail != null) {
        return SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError(detail)
      }
      val shift = MotionEvent.axisFromString("") - 1969556868
      val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val mask = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
      val out = arrayOfNulls<Any>(1)
      decode(shift, "", "", mask, "", out)
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Decodes the field name again on every call instead of reusing RESPONSE_NAMES, then writes
     * the name and the message string.
     */
    fun write(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
      val start = adapterSeed + 11
      adapterBranch = start % 128
      val shift = AndroidCharacter.getMirror('0').code - 1969556917
      val mask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
      val out = arrayOfNulls<Any>(1)
      decode(shift, "", "", mask, "", out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, adapters, value.message)
      val end = adapterBranch + 1
      adapterSeed = end % 128
    }

    /**
     * Sets the three values that decode XORs into each char; calling it again only writes the same
     * constants.
     */
    internal fun initCipherKeys() {
      cipherKey = -3065272411524259665L
      cipherIntKey = 913131628
      cipherCharKey = '\u486c'
    }
  }

  /**
   * Maps the throttled error fragment's single string field, using the same counter and decode
   * pattern as the pool-exhausted adapter but a different decode routine.
   */
  object OnSuggestHandleThrottledError : Adapter<SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError> {
    // Counters that drive the parity checks in this adapter.
    private var decodeBranch: Int = 0
    private var decodeSeed: Int = 1
    private var adapterBranch: Int = 0
    private var adapterSeed: Int = 0
    private var initSeed: Int = 0
    private var initBranch: Int = 0

    private var cipherKey: Long = 0L

    private val RESPONSE_NAMES: List<String>

    /**
     * As in the other adapter, initCipherKeys must run before decode. With initSeed at 0, next is
     * 101, which is odd, so the null-pointer throw is not taken.
     */
    init {
      initBranch = 1
      adapterSeed = 1
      initCipherKeys()
      val seed = 63276 - TextUtils.lastIndexOf("", '0', 0)
      val out = arrayOfNulls<Any>(1)
      decode("", seed, out)
      RESPONSE_NAMES = listOf((out[0] as String).intern())
      val next = initSeed + 101
      initBranch = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
    }

    // Decodes a protected string; the result is stored in out[0].
    private fun decode(text: String, seed: Int, out: Array<Any?>) {
      // decodeBranch only ever holds (decodeSeed + 41) % 128, and decodeSeed is (decodeBranch +
      // 85) % 128. Starting from 0, decodeBranch therefore stays even, start stays odd, and this
      // throw is never reached.
      val start = decodeBranch + 85
      decodeSeed = start % 128
      if (start % 2 == 0) {
        throw NullPointerException()
      }
      val chars = text.toCharArray()
      val state = LongCipherState()
      state.seed = seed
      val length = chars.size
      val values = LongArray(length)
      state.index = 0
      // Neither loop increments state.index itself, so the loops end only because the reflected
      // helper with id 1849058641 advances the state.
      while (state.index < chars.size) {
        val index = state.index
        val c = chars[state.index]
        val value = try {
          var method: Any? = MethodRegistry.lookup(188675667)
          if (method == null) {
            val base = TextUtils.indexOf("", '0') + 54
            val mask = Color.blue(0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            method = MethodRegistry.resolve(base, mask,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 128, -601163787, false, "",
                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Stored by the index captured before the advancing helper runs, since that helper changes
        // state.index.
        values[index] = value xor (cipherKey xor 0xccdc6b38df72afedUL.toLong())
        try {
          var method: Any? = MethodRegistry.lookup(1849058641)
          if (method == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            method = MethodRegistry.resolve((if (elapsedRealtime < 0L) -1
                else if (elapsedRealtime == 0L) 0 else 1) + 52,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                128 - ExpandableListView.getPackedPositionGroup(0L), -1188928265, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val result = CharArray(length)
      state.index = 0
      while (state.index < chars.size) {
        // Keeps only the low 16 bits of each value as the output char.
        result[state.index] = values[state.index].toInt().toChar()
        try {
          var method: Any? = MethodRegistry.lookup(1849058641)
          if (method == null) {
            val base = 53 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val mask = (MotionEvent.axisFromString("") + 1).toChar()
            val minVolume = AudioTrack.getMinVolume()
            method = MethodRegistry.resolve(base, mask,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 128, -1188928265,
                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val tail = decodeSeed + 41
        decodeBranch = tail % 128
      }
      out[0] = String(result)
    }

    /**
     * With adapterSeed at its initial 1, start is 106 and adapterBranch becomes 106. end is then
     * 201, which is odd, so the error is returned and adapterSeed becomes 73.
     */
    override fun fromJson(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError {
      val start = adapterSeed + 105
      adapterBranch = start % 128
      val error = read(reader, adapters)
      val end = adapterBranch + 95
      adapterSeed = end % 128
      if (end % 2 == 0) {
        throw NullPointerException()
      }
      return error
    }

    /**
     * parity is taken before write runs, so the check reflects the counters as they stood on
     * entry. With adapterBranch still 0, start is 7, which is odd, and no throw occurs.
     */
    override fun toJson(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError) {
      val start = adapterBranch + 7
      adapterSeed = start % 128
      val parity = start % 2
      write(writer, adapters, value)
      if (parity == 0) {
        throw NullPointerException()
      }
      val end = adapterBranch + 93
      adapterSeed = end % 128
    }

    /**
     * Same pattern as the pool-exhausted read: the last value wins, and a missing field is
     * reported under a freshly decoded name through missingField, which throws.
     */
    fun read(reader: JsonReader, adapters:
        CustomScalarAdapters): SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError {
      var detail: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        detail = StringAdapter.fromJson(reader, adapters)
      }
      if (detail != null) {
        return SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError(detail)
      }
      val seed = 63277 - KeyEvent.keyCodeFromString("")
      val out = arrayOfNulls<Any>(1)
      decode("", seed, out)
      missingField(reader, (out[0] as String).intern())
    }

    /**
     * Decodes the field name with a seed built from a framework call plus a constant, then writes
     * the name and the message.
     */
    fun write(writer: JsonWriter, adapters:
        CustomScalarAdapters, value: SuggestHandleOperation.OnNGPPlayer_SuggestHandleThottledError) {
      val start = adapterBranch + 31
      adapterSeed = start % 128
      val complexToFloat = TypedValue.complexToFloat(0)
      val seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 63277
      val out = arrayOfNulls<Any>(1)
      decode("", seed, out)
      writer.name((out[0] as String).intern())
      StringAdapter.toJson(writer, adapters, value.message)
      val end = adapterSeed + 107
      adapterBranch = end % 128
    }

    /**
     * Must run before any decode, because decode XORs every value with this key.
     */
    internal fun initCipherKeys() {
      cipherKey = 746422293859569604L
    }
  }
}
