/*
 * Converts between Apollo JSON and the PlayerFields model, imported here as Account, and its
 * nested types, with one Adapter object per type. AccountAdapter reads the top-level object and
 * passes publicIdentity to ProfileAdapter, which passes handle to HandleAdapter. profileIcon goes
 * to IconAdapter, which reads __typename first, rewinds, and then re-reads the same object with
 * UrlAdapter or UnavailableErrorAdapter, depending on which possible type matches. Writing emits
 * the same keys that reading accepts. UnavailableErrorAdapter keeps mutable fields shared by all
 * its calls and builds its response key at startup through decode, which needs initDecoder to run
 * first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.codec.runtime.DecodeState
import com.netflix.mediaclient.reflect.MethodCache as ReflectionCache
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields as Account
import java.lang.reflect.Method

object AccountResponseAdapter {
  public object AccountAdapter: Adapter<Account> {
    /**
     * Each position is the index that selectName returns, so the when branches in read depend on
     * this order: the first entry fills id, then publicIdentity, then profileIcon.
     */
    private val RESPONSE_NAMES: List<String> = listOf("", "publicIdentity",
        "profileIcon")

    public const val ADAPTER_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Keys can arrive in any order, and a repeated key overwrites the earlier value. The loop
     * stops once selectName gives anything other than 0, 1 or 2. Only id is required.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var text: String? = null
      var publicIdentity: Account.PublicIdentity? = null
      var profileIcon: Account.ProfileIcon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads a nested JSON object through ProfileAdapter, and nullable() turns a JSON
          // null into a null publicIdentity instead of a failure.
          1 -> publicIdentity =
              ProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object. IconAdapter needs this because it rewinds the
          // reader after reading __typename.
          2 -> profileIcon =
              IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when id never arrived, so a model is only built with an id.
      // publicIdentity and profileIcon stay null when their keys are absent.
      return Account(
        id = text ?: missingField(reader, ""),
        publicIdentity = publicIdentity,
        profileIcon = profileIcon
      )
    }

    /**
     * Writes all three keys every time, with a JSON null for an absent publicIdentity or
     * profileIcon. Its output can therefore be read back by read.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: Account) {
      writer.name("")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.publicIdentity)
      writer.name("profileIcon")
      IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.profileIcon)
    }
  }

  public object ProfileAdapter: Adapter<Account.PublicIdentity> {
    /**
     * The only key accepted. The read loop ends at the first key or end of object that is not at
     * index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    public const val ADAPTER_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.PublicIdentity =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.PublicIdentity) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * No field is required here. An object without handle, or with a null handle, gives
     * PublicIdentity(handle = null).
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.PublicIdentity {
      var handle: Account.Handle? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        handle = HandleAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
      }
      return Account.PublicIdentity(
        handle = handle
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.PublicIdentity) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.handle)
    }
  }

  /**
   * Covers the NGPPlayer_ProfileIcon branch of a profile icon. IconAdapter calls its read on a
   * rewound reader, so this adapter sees the whole icon object, including __typename, and picks
   * out only url.
   */
  public object UrlAdapter: Adapter<Account.OnNGPPlayer_ProfileIcon> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    public const val ADAPTER_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.OnNGPPlayer_ProfileIcon =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.OnNGPPlayer_ProfileIcon) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * url is kept untyped through AnyAdapter and is required: if no url key is read, missingField
     * throws.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.OnNGPPlayer_ProfileIcon {
      var url: Any? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        url = AnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return Account.OnNGPPlayer_ProfileIcon(
        url = url ?: missingField(reader, "url")
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.OnNGPPlayer_ProfileIcon) {
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Handles the polymorphic profile icon: __typename decides which of the two inline branches gets
   * filled.
   */
  public object IconAdapter: Adapter<Account.ProfileIcon> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public const val ADAPTER_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.ProfileIcon =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.ProfileIcon) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads in two passes. Example: for __typename "NGPPlayer_ProfileIcon", the first
     * possibleTypes test is true, so the reader is rewound and UrlAdapter fills url. The second
     * test is false, so unavailableError stays null. Each test names one type, so a given
     * __typename fills at most one branch.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.ProfileIcon {
      var __typename: String? = null
      var url: Account.OnNGPPlayer_ProfileIcon? = null
      var unavailableError: Account.OnNGPPlayer_ProfileIconUnavailableError? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The branch choice depends entirely on __typename, so a missing one fails with
      // IllegalStateException before any branch is read.
      check(__typename != null) {
          "__typename was not found" }
      if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed keys past __typename. Rewinding lets the branch
        // adapter read the object from its start. The reader must support rewind, which the
        // obj(true) wrapper in AccountAdapter provides.
        reader.rewind()
        url = UrlAdapter.read(reader, customScalarAdapters)
      }
      // If __typename matches neither type, both branches stay null and only __typename is kept.
      if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unavailableError = UnavailableErrorAdapter.read(reader, customScalarAdapters)
      }
      return Account.ProfileIcon(
        __typename = __typename,
        onNGPPlayer_ProfileIcon = url,
        onNGPPlayer_ProfileIconUnavailableError = unavailableError
      )
    }

    /**
     * Branch fields are written inline into the same JSON object after __typename, not as a nested
     * object. This matches how read re-reads the same object for each branch.
     */
    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.ProfileIcon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPlayer_ProfileIcon !== null) {
        UrlAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_ProfileIcon)
      }
      if (value.onNGPPlayer_ProfileIconUnavailableError !== null) {
        UnavailableErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_ProfileIconUnavailableError)
      }
    }
  }

  public object HandleAdapter: Adapter<Account.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    public const val ADAPTER_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.Handle =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.Handle) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * fullHandle is optional: an absent key and a JSON null both give null.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.Handle {
      var fullHandle: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return Account.Handle(
        fullHandle = fullHandle
      )
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads and writes the unavailable-error branch of a profile icon: a single required string that
   * becomes message. Its JSON key name is not a literal here; it is produced at runtime by decode.
   */
  public object UnavailableErrorAdapter: Adapter<Account.OnNGPPlayer_ProfileIconUnavailableError> {
    // Obfuscator counters; they do not change the results below.
    private var decodeSeed: Int = 0
    private var decodeState: Int = 1
    private var initSeed: Int = 1
    private var charInput: Boolean = false
    private var byteInput: Boolean = false
    private var callState: Int = 0
    private var alphabetShift: Int = 0
    private var alphabet: CharArray? = null
    private var callSeed: Int = 1
    private var initState: Int = 0

    /**
     * Assigned exactly once, in init, from the result of decode, so it is fixed for the life of
     * the object.
     */
    private val RESPONSE_NAMES: List<String>

    public const val ADAPTER_ID: Int = 8

    init {
      // initDecoder sets alphabet, alphabetShift and the input flags that decode reads, so it must
      // run before the first decode call.
      initDecoder()
      val decoded = arrayOfNulls<Any>(1)
      // decode reports its result through the one-slot array instead of a return value. decoded[0]
      // holds the produced String afterwards.
      decode(null, null, "", 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), decoded)
      RESPONSE_NAMES = listOf((decoded[0] as String).intern())
      initState = (initSeed + 47) % 128
    }

    // Decodes an obfuscated string into out[0], using the reflective helpers of ReflectionCache.
    private fun decode(charSource: String?, codeSource: IntArray?, byteSource: String?, offset: Int,
        out: Array<Any?>) {
      // Updates the shared counter on every call. With decodeSeed at its start value of 0, entry
      // is 37, which is odd, so the call continues past the check below.
      val entry = decodeSeed + 37
      decodeState = entry % 128
      if (entry % 2 == 0) {
        throw NullPointerException()
      }
      // ISO-8859-1 maps each char to one byte. Kotlin bytes are signed, so a char above 127
      // becomes a negative byte before offset is added to it.
      val bytes = byteSource?.toByteArray(charset("ISO-8859-1"))
      val chars = charSource?.toCharArray()
      val state = DecodeState()
      var table = alphabet
      // When an alphabet is set, every table char is first remapped through a method from
      // ReflectionCache.lookup, or from ReflectionCache.resolve when lookup gives null. Later
      // steps index into the remapped copy.
      if (table != null) {
        val mapped = CharArray(table.size)
        for (index in table.indices) {
          val c = table[index]
          mapped[index] = try {
            val method = ReflectionCache.lookup(1087228114)
                ?: ReflectionCache.resolve(Process.getGidForName("") + 54,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    176 - AndroidCharacter.getMirror('0').code, -1747334796, false, "",
                    arrayOf<Class<*>>(Int::class.java))
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            // Reflective invocation wraps exceptions. Rethrowing the cause makes the exception
            // thrown by the invoked method surface directly.
            throw e.cause ?: e
          }
        }
        table = mapped
      }
      // shift is computed the same way from alphabetShift and is subtracted from every output char
      // below.
      val shift = try {
        val method = ReflectionCache.lookup(1087138741)
        ((method ?: ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53,
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            127 - TextUtils.lastIndexOf("", '0', 0), -1747424749, false, "",
            arrayOf<Class<*>>(Int::class.java))) as Method).invoke(null, alphabetShift) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // initDecoder sets byteInput to true and nothing shown sets it back, so every decode call
      // after init takes this branch and returns from it.
      if (byteInput) {
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        val step = decodeSeed + 57
        decodeState = step % 128
        // Fills the output from the end of the input: with length 3, result[0] comes from bytes[2]
        // and result[2] from bytes[0]. This loop has no index increment; it depends on the
        // reflective call, which receives state, to advance state.index.
        while (state.index < state.length) {
          result[state.index] =
              (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
          try {
            val method = ReflectionCache.lookup(1425411919)
                ?: ReflectionCache.resolve((Process.myTid() shr 22) + 53,
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    127 - TextUtils.indexOf("", '0', 0), -2082337047, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      // Same reversed mapping as the byte branch, except that offset is subtracted from each char
      // code instead of added. The reflective call again advances state.index.
      if (charInput) {
        val step = decodeState + 61
        decodeSeed = step % 128
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
          result[state.index] =
              (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
          try {
            val method = ReflectionCache.lookup(1425411919)
                ?: ReflectionCache.resolve(53 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 128, -2082337047,
                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        out[0] = String(result)
        return
      }
      // Fallback for int input. Here the loop advances state.index itself instead of through a
      // reflective call.
      state.length = codeSource!!.size
      val result = CharArray(state.length)
      state.index = 0
      while (state.index < state.length) {
        result[state.index] =
            (table!![codeSource[state.length - 1 - state.index] - offset].code - shift).toChar()
        state.index++
      }
      out[0] = String(result)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.OnNGPPlayer_ProfileIconUnavailableError {
      val step = callSeed + 79
      callState = step % 128
      val result = read(reader, customScalarAdapters)
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      val next = callState + 9
      callSeed = next % 128
      return result
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.OnNGPPlayer_ProfileIconUnavailableError) {
      val step = callState + 123
      callSeed = step % 128
      write(writer, customScalarAdapters, value)
      val next = callState + 71
      callSeed = next % 128
    }

    /**
     * message is required. When it is present, the model is returned at once.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.OnNGPPlayer_ProfileIconUnavailableError {
      var text: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (text != null) {
        return Account.OnNGPPlayer_ProfileIconUnavailableError(
          message = text
        )
      }
      // Reached only when no message key was read. The key name for the error is produced by
      // decode with its own offset, and missingField then throws, so this function never returns
      // without a message.
      val decoded = arrayOfNulls<Any>(1)
      decode(null, null, "", MotionEvent.axisFromString("") + 128, decoded)
      missingField(reader, (decoded[0] as String).intern())
    }

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Account.OnNGPPlayer_ProfileIconUnavailableError) {
      val step = callSeed + 5
      callState = step % 128
      val decoded = arrayOfNulls<Any>(1)
      // The key name is produced again on every write, with its own offset argument, rather than
      // read from RESPONSE_NAMES.
      decode(null, null, "", 127 - (Process.myPid() shr 22), decoded)
      writer.name((decoded[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      val next = callState + 119
      callSeed = next % 128
    }

    /**
     * Sets the state that decode depends on: an empty alphabet, the starting alphabetShift, and
     * both input flags true. Because byteInput is true, decode always uses its byte branch.
     */
    internal fun initDecoder() {
      alphabet = charArrayOf()
      alphabetShift = -1951165486
      charInput = true
      byteInput = true
    }
  }
}
