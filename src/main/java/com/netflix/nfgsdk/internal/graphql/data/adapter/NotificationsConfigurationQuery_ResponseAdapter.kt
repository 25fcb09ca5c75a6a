/*
 * Converts the JSON response of the notifications configuration query to and from
 * NotificationsConfigurationQuery's nested data classes, with one adapter object per level of the
 * response. Reading runs NgpConfigAdapter → FirebaseConfigHolderAdapter → MessagingConfigAdapter.
 * The last of these picks, by __typename, between ProjectConfigAdapter (clientInfo and
 * projectInfo) and FirebaseConfigNotFoundErrorAdapter. Writing follows the same chain in the same
 * key order. MessagingConfigAdapter rewinds the reader, which is why its caller wraps it in
 * obj(true), and FirebaseConfigNotFoundErrorAdapter builds its one field name at runtime through
 * decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.strings.decoder.CipherState
import java.lang.reflect.Method

object NotificationsConfigurationQuery_ResponseAdapter {
  object NgpConfigAdapter : Adapter<NotificationsConfigurationQuery.Data> {
    public const val SIZE_HINT: Int = 8

    /**
     * selectName returns the position of the matched key in this list, so index 0 here means
     * ngpCurrentGameNotificationsConfiguration. The loop ends when selectName returns an index
     * outside the list.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentGameNotificationsConfiguration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.Data {
      var _ngpCurrentGameNotificationsConfiguration:
          NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration? = null
      // Keys may arrive in any order. A repeated key overwrites the value read earlier.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field, and a missing key also leaves it null.
          // Neither case fails.
          0 -> _ngpCurrentGameNotificationsConfiguration =
              FirebaseConfigHolderAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so a response without the configuration still yields
      // Data(null).
      return NotificationsConfigurationQuery.Data(_ngpCurrentGameNotificationsConfiguration)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.Data,
    ) {
      // The key is written even when the value is null. In that case nullable() emits a JSON null
      // after it.
      writer.name("ngpCurrentGameNotificationsConfiguration")
      FirebaseConfigHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpCurrentGameNotificationsConfiguration)
    }
  }

  object FirebaseConfigHolderAdapter : Adapter<NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration> {
    public const val SIZE_HINT: Int = 8

    /**
     * firebaseConfig is the only key read at this level. Its value is a union whose concrete type
     * is resolved one level down.
     */
    private val RESPONSE_NAMES: List<String> = listOf("firebaseConfig")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration {
      var _messagingConfig: NotificationsConfigurationQuery.FirebaseConfig? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object. MessagingConfigAdapter needs that buffer,
          // because it calls rewind to read the same object again for each matching type.
          0 -> _messagingConfig =
              MessagingConfigAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A null or absent firebaseConfig gives a holder with a null field rather than an error.
      return NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration(_messagingConfig)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration,
    ) {
      writer.name("firebaseConfig")
      MessagingConfigAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.firebaseConfig)
    }
  }

  object MessagingConfigAdapter : Adapter<NotificationsConfigurationQuery.FirebaseConfig> {
    public const val SIZE_HINT: Int = 8

    /**
     * Only __typename is read on the first pass. The remaining fields belong to the type-specific
     * adapters, which re-read the object after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.FirebaseConfig {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required to choose a branch. Its absence throws IllegalStateException
      // directly rather than going through missingField.
      val __typename_1 = __typename ?: throw IllegalStateException("__typename was not found")

      var firebaseConfig: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig? = null
      // evaluate checks the received typename against the listed type and also receives the false
      // variables and deferred fragment ids from customScalarAdapters. For example, __typename
      // "NGPMessaging_FirebaseConfig" fills firebaseConfig and leaves the error branch null. An
      // unrecognised typename leaves both branches null.
      if (possibleTypes("NGPMessaging_FirebaseConfig").evaluate(
              customScalarAdapters.falseVariables, __typename_1,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind returns the reader to the start of the object. This lets ProjectConfigAdapter
        // find clientInfo and projectInfo wherever they sit relative to __typename.
        reader.rewind()
        firebaseConfig = ProjectConfigAdapter.fromJson(reader, customScalarAdapters)
      }

      var firebaseConfigNotFoundError: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError? = null
      // This check is independent of the first one. If both type conditions match, both branches
      // are read from the same object.
      if (possibleTypes("NGPMessaging_FirebaseConfigNotFoundError").evaluate(
              customScalarAdapters.falseVariables, __typename_1,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first branch has already consumed the object, so the reader has to be rewound again
        // before the second read.
        reader.rewind()
        firebaseConfigNotFoundError =
            FirebaseConfigNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // The typename is kept alongside the two optional branches. Callers can tell which type
      // arrived even when neither branch is filled.
      return NotificationsConfigurationQuery.FirebaseConfig(__typename_1, firebaseConfig,
          firebaseConfigNotFoundError)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.FirebaseConfig,
    ) {
      // __typename is written first. Each non-null branch then writes its fields flat into the
      // same object, without a key of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPMessaging_FirebaseConfig != null) {
        ProjectConfigAdapter.toJson(writer, customScalarAdapters, value.onNGPMessaging_FirebaseConfig)
      }
      if (value.onNGPMessaging_FirebaseConfigNotFoundError != null) {
        FirebaseConfigNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPMessaging_FirebaseConfigNotFoundError)
      }
    }
  }

  object ProjectConfigAdapter : Adapter<NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig> {
    public const val SIZE_HINT: Int = 8

    /**
     * Both keys are required. The loop accepts them in either order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("clientInfo", "projectInfo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig {
      var _clientInfo: NotificationsConfigurationQuery.ClientInfo? = null
      var _projectInfo: NotificationsConfigurationQuery.ProjectInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so clientInfo and projectInfo must each be a JSON
          // object. A JSON null is not accepted as a value.
          0 -> _clientInfo = ClientInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> _projectInfo = ProjectInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is evaluated in argument order. When both keys are absent, the error names
      // clientInfo.
      return NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig(
          _clientInfo ?: missingField(reader, "clientInfo"),
          _projectInfo ?: missingField(reader, "projectInfo")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig,
    ) {
      writer.name("clientInfo")
      ClientInfoAdapter.obj().toJson(writer, customScalarAdapters, value.clientInfo)

      writer.name("projectInfo")
      ProjectInfoAdapter.obj().toJson(writer, customScalarAdapters, value.projectInfo)
    }
  }

  object ClientInfoAdapter : Adapter<NotificationsConfigurationQuery.ClientInfo> {
    public const val SIZE_HINT: Int = 8

    /**
     * All three names map to non-null strings, and each becomes a required field of ClientInfo.
     */
    private val RESPONSE_NAMES: List<String> = listOf("currentApiKey", "mobileSdkAppId", "androidPackageName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.ClientInfo {
      var _currentApiKey: String? = null
      var _mobileSdkAppId: String? = null
      var _androidPackageName: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentApiKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mobileSdkAppId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _androidPackageName =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked left to right, so the first absent one among
      // currentApiKey, mobileSdkAppId and androidPackageName is the one reported.
      return NotificationsConfigurationQuery.ClientInfo(
          _currentApiKey ?: missingField(reader, "currentApiKey"),
          _mobileSdkAppId ?: missingField(reader, "mobileSdkAppId"),
          _androidPackageName ?: missingField(reader, "androidPackageName")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.ClientInfo,
    ) {
      // Fields are written in a fixed order, while fromJson accepts any order. A round trip may
      // therefore reorder keys but keeps their values.
      writer.name("currentApiKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentApiKey)

      writer.name("mobileSdkAppId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileSdkAppId)

      writer.name("androidPackageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPackageName)
    }
  }

  object ProjectInfoAdapter : Adapter<NotificationsConfigurationQuery.ProjectInfo> {
    public const val SIZE_HINT: Int = 8

    /**
     * Both values are read as strings, including projectNumber.
     */
    private val RESPONSE_NAMES: List<String> = listOf("projectId", "projectNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.ProjectInfo {
      var _projectId: String? = null
      var _projectNumber: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _projectNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // projectId is checked before projectNumber. When both are missing, the error names
      // projectId.
      return NotificationsConfigurationQuery.ProjectInfo(
          _projectId ?: missingField(reader, "projectId"),
          _projectNumber ?: missingField(reader, "projectNumber")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.ProjectInfo,
    ) {
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)

      writer.name("projectNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectNumber)
    }
  }

  /**
   * Reads and writes the single string field of the not-found error branch. Its key is not written
   * out in this source but produced by decodeString from the key fields that initKeys sets.
   * fromJson, toJson and init each run their own decodeString call.
   */
  object FirebaseConfigNotFoundErrorAdapter : Adapter<NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError> {
    // Obfuscation counters; the branches they guard are never taken.
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 1
    private var readCounter: Int = 0
    private var writeCounter: Int = 1
    private var initCounter: Int = 0
    private var initResult: Int = 1

    // Key material for decodeString, set by initKeys().
    private var keyLong: Long = 0L
    private var keyInt: Int = 0
    private var keyChar: Char = '\u0000'

    // 0x8ecdb5e1366d486c as a signed long.
    private const val KEY_MASK: Long = -0x71324a1ec992b794L

    public const val SIZE_HINT: Int = 8
    /**
     * Holds exactly one name, assigned in init from decodeString's output. Index 0 from selectName
     * therefore means that field.
     */
    private val RESPONSE_NAMES: List<String>

    init {
      // initKeys must run before decodeString, because the per-character output reads keyLong,
      // keyInt and keyChar.
      initKeys()
      val offset = -426149553 - View.MeasureSpec.makeMeasureSpec(0, 0)
      val mask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
      val decoded = arrayOfNulls<Any>(1)
      decodeString(offset, "", "", mask, "", decoded)
      // The decoded name is interned, so this list holds the canonical String instance for it.
      RESPONSE_NAMES = listOf((decoded[0] as String).intern())
      val next = initCounter + 51
      initResult = next % 128
      val nextParity = next % 2
    }

    // Decodes an encrypted string and stores it in out[0].
    private fun decodeString(offset: Int, input: String?, table: String?, mask: Char, key: String?, out: Array<Any?>) {
      val zero = 2 % 2
      val keyChars: CharArray?
      if (key != null) {
        val step = decodeCounterB + 119
        decodeCounterA = step % 128
        if (step % 2 != 0) {
          keyChars = key.toCharArray()
          val trap = 33 / 0
        } else {
          keyChars = key.toCharArray()
        }
      } else {
        keyChars = null
      }
      // A null table or input stays null here. The later !! then throws NullPointerException, so
      // both arguments are effectively required.
      val tableChars: CharArray? = table?.toCharArray()
      val inputChars: CharArray?
      if (input != null) {
        val step = decodeCounterA + 3
        decodeCounterB = step % 128
        if (step % 2 == 0) {
          input.toCharArray()
          throw NullPointerException()
        }
        inputChars = input.toCharArray()
      } else {
        inputChars = null
      }
      // state carries the loop index and a char value. The reflective helpers below read and
      // update it.
      val state = CipherState()
      // The key and table are copied before they are modified. Precondition: the key needs at
      // least one char and the table at least three, or the two writes below go out of bounds.
      val length = keyChars!!.size
      val keyCopy = CharArray(length)
      val tableLength = tableChars!!.size
      val tableCopy = CharArray(tableLength)
      System.arraycopy(keyChars, 0, keyCopy, 0, length)
      System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
      // Only the first key char is mixed with mask, and only the third table char is shifted by
      // offset. All other chars keep their values.
      keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
      tableCopy[2] = (tableCopy[2].code + offset).toChar()
      val inputLength = inputChars!!.size
      val result = CharArray(inputLength)
      state.index = 0
      // One output char is produced per input char. The output array has the same length as the
      // input.
      while (state.index < inputLength) {
        val step = decodeCounterA + 125
        decodeCounterB = step % 128
        val stepParity = step % 2
        val first: Int
        val second: Int
        try {
          // The helper Method is looked up by id in MethodCache and resolved only on a cache miss.
          // Invoking it with a null receiver calls a static method that takes state and returns an
          // Int, which is used as a table index.
          var method = MethodCache.getCached(171175277)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            method = MethodCache.resolve(KeyEvent.getDeadChar(0, 0) + 53, Color.green(0).toChar(),
                129 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                -584586037, false, "", arrayOf<Class<*>>(Any::class.java))
          }
          first = (method as Method).invoke(null, *arrayOf<Any?>(state)) as Int
          var secondMethod = MethodCache.getCached(-251526549)
          if (secondMethod == null) {
            secondMethod = MethodCache.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 53,
                (Color.rgb(0, 0, 0) + 16777216).toChar(), KeyEvent.normalizeMetaState(0) + 128,
                638976973, false, "", arrayOf<Class<*>>(Any::class.java))
          }
          second = (secondMethod as Method).invoke(null, *arrayOf<Any?>(state)) as Int
        } catch (e: Throwable) {
          // Reflection wraps any exception the helper throws. Rethrowing the cause surfaces the
          // helper's own exception instead of the wrapper.
          throw e.cause ?: e
        }
        // The key is indexed modulo 4, so only its first four chars feed this step.
        val scaled = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[first]
        try {
          val args = arrayOfNulls<Any>(3)
          // The helper is called with the state, the scaled key value and the table char. Its
          // return value is ignored, and any effect shows up through state.
          args[2] = tableChar.code
          args[1] = scaled
          args[0] = state
          var method = MethodCache.getCached(1904551754)
          if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = MethodCache.resolve(ExpandableListView.getPackedPositionType(0L) + 53,
                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                127 - android.os.Process.getGidForName(""), -1500436756, false, "",
                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The second index selects both the key char used here and the slots updated below. The
        // table char is read again at the first index.
        val scaledNext = keyCopy[second].code * 32718
        val tableCharNext = tableCopy[first]
        val mixedChar: Char
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = tableCharNext.code
          args[0] = scaledNext
          var method = MethodCache.getCached(867482087)
          if (method == null) {
            method = MethodCache.resolve(Color.red(0) + 53, Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 128, -459229119, false,
                "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          mixedChar = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The table and key copies are updated in place during the loop. Each later character
        // therefore depends on the ones processed before it.
        tableCopy[second] = mixedChar
        keyCopy[second] = state.value
        val position = state.index
        val inputChar = inputChars[state.index]
        // The key fields are XORed with KEY_MASK before use. Their set values are therefore never
        // used directly.
        val mixed = (keyCopy[second].code xor inputChar.code).toLong() xor (keyLong xor KEY_MASK)
        result[position] = ((keyInt.toLong() xor KEY_MASK).toInt().toLong() xor mixed xor
            (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }
      // The result goes into out[0] rather than a return value. Callers read it back with a cast
      // to String.
      out[0] = String(result)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError {
      val zero = 2 % 2
      val before = writeCounter + 51
      readCounter = before % 128
      val beforeParity = before % 2
      var _content: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required. The field name for the missingField error is decoded only on this
      // failure path.
      val content = _content ?: run {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 426149553
        val mask = Color.red(0).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, "", "", mask, "", decoded)
        missingField(reader, (decoded[0] as String).intern())
      }
      // On success the object holds the decoded field's string value.
      val result = NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError(content)
      val after = writeCounter + 15
      readCounter = after % 128
      val afterParity = after % 2
      return result
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError,
    ) {
      val zero = 2 % 2
      val outer = readCounter + 37
      writeCounter = outer % 128
      val outerParity = outer % 2
      val inner = readCounter + 83
      writeCounter = inner % 128
      val innerParity = inner % 2
      val offset = ExpandableListView.getPackedPositionType(0L) - 426149553
      val mask = TextUtils.indexOf("", "", 0, 0).toChar()
      val decoded = arrayOfNulls<Any>(1)
      decodeString(offset, "", "", mask, "", decoded)
      // The key written here comes from a fresh decodeString call, not from RESPONSE_NAMES. The
      // value written is value.message.
      writer.name((decoded[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      val after = readCounter + 59
      writeCounter = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
      if (outerParity == 0) {
        val trap = 91 / 0
      }
    }

    @JvmStatic
    internal fun initKeys() {
      keyLong = 4391810832657414417L
      keyInt = 913131628
      keyChar = '\u486c'
    }
  }
}
