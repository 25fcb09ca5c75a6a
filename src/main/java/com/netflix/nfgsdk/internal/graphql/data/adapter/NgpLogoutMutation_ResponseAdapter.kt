/*
 * Converts the JSON response of the logout mutation into LogoutMutation objects and back, with one
 * adapter per nested level. LogoutAdapter reads the top-level ngpLogout field through a buffered
 * wrapper and hands it to LogoutResultAdapter. That adapter reads __typename, rewinds, and lets
 * LogoutSuccessAdapter and LogoutFailureAdapter each read the same object again when the type
 * matches. The success adapter's second field name is not stored as a literal: it is decoded by
 * decrypt from a key and cipherSeed, and the object's init block sets cipherSeed before decoding
 * anything.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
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
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutMutation
import com.strings.cipher.CipherState

import java.lang.reflect.Method

object NgpLogoutMutation_ResponseAdapter {

  /**
   * Reads and writes the root Data object, whose only field is the nullable ngpLogout result.
   */
  object LogoutAdapter : Adapter<LogoutMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.Data {
      var ngpLogout: LogoutMutation.NgpLogout? = null

      while (true) {
        // selectName returns the index of the next name in RESPONSE_NAMES, and anything else ends
        // the loop; if ngpLogout never appears, it stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that LogoutResultAdapter can call
          // reader.rewind() and read the same fields more than once; nullable() turns a JSON null
          // into a Kotlin null.
          0 -> ngpLogout = LogoutResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LogoutMutation.Data(
        ngpLogout = ngpLogout
      )
    }

    /**
     * Writes only the field name and its value; opening and closing the surrounding object is left
     * to the caller, as obj() does for the nested value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.Data) {
      writer.name("ngpLogout")
      LogoutResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLogout"
    )
  }

  /**
   * Reads the polymorphic ngpLogout object: __typename picks which inline fragments are filled,
   * and a typename that matches neither leaves both fragments null.
   */
  object LogoutResultAdapter : Adapter<LogoutMutation.NgpLogout> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.NgpLogout {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the object has no __typename, so
      // every later step can rely on it.
      check(__typename != null, { "__typename was not found" })

      var onNGPLogoutSuccess: LogoutMutation.OnLogoutSuccess? = null
      var onNGPLogoutFailure: LogoutMutation.OnLogoutFailure? = null

      // Evaluate the selections

      if (possibleTypes("NGPLogoutSuccess").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
        )
      ) {
        // Moves the buffered reader back to the start of the object so LogoutSuccessAdapter.read
        // sees every field, including the __typename already consumed above.
        reader.rewind()
        onNGPLogoutSuccess = LogoutSuccessAdapter.read(reader, customScalarAdapters)
      } else {
        onNGPLogoutSuccess = null
      }
      // Checked separately rather than as an else branch, so each fragment is filled only when its
      // own type condition holds.
      if (possibleTypes("NGPLogoutFailure").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
        )
      ) {
        reader.rewind()
        onNGPLogoutFailure = LogoutFailureAdapter.read(reader, customScalarAdapters)
      } else {
        onNGPLogoutFailure = null
      }

      return LogoutMutation.NgpLogout(
        typename = __typename,
        onLogoutSuccess = onNGPLogoutSuccess,
        onLogoutFailure = onNGPLogoutFailure
      )
    }

    /**
     * Writes __typename, then each non-null fragment appends its own fields to the same open
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.NgpLogout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.onLogoutSuccess != null) {
        LogoutSuccessAdapter.write(writer, customScalarAdapters, value.onLogoutSuccess)
      }
      if (value.onLogoutFailure != null) {
        LogoutFailureAdapter.write(writer, customScalarAdapters, value.onLogoutFailure)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Adapter for the failure fragment; fromJson and toJson delegate to read and write, which
   * LogoutResultAdapter also calls directly on the already open, rewound object.
   */
  object LogoutFailureAdapter : Adapter<LogoutMutation.OnLogoutFailure> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.OnLogoutFailure {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.OnLogoutFailure) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.OnLogoutFailure {
      var __typename: kotlin.String? = null
      var reason: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField returns Nothing by throwing, so past these two checks both values are
      // non-null for the constructor; __typename is checked first, so it is the one reported when
      // both are absent.
      if (__typename == null) missingField(reader, "__typename")
      if (reason == null) missingField(reader, "reason")

      return LogoutMutation.OnLogoutFailure(
        typename = __typename,
        reason = reason
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.OnLogoutFailure) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "reason"
    )
  }

  /**
   * Adapter for the success fragment; it holds mutable counters and cipherSeed in the object
   * itself, and its RESPONSE_NAMES can only be built once decrypt can run.
   */
  object LogoutSuccessAdapter : Adapter<LogoutMutation.OnLogoutSuccess> {
    private var cipherCounterA = 0
    private var cipherCounterB = 1
    private var branchCounterA = 0
    private var branchCounterB = 1
    private var initCounterA = 0
    private var initCounterB = 1
    /**
     * Mixed into every decoded value by decrypt; it is zero until initCipherSeed runs.
     */
    private var cipherSeed = 0L
    private val RESPONSE_NAMES: List<String>

    init {
      // Must come before decrypt, because every decoded character is XORed with a value derived
      // from cipherSeed.
      initCipherSeed()
      // The key is 20269 plus the result of getPackedPositionGroup(0L); read derives its key in
      // the same way before decoding the same string.
      val key = ExpandableListView.getPackedPositionGroup(0L) + 20269
      val decrypted = arrayOfNulls<Any>(1)
      decrypt("\ucefa\u81df\u50be\u2363\uf242\u4511\u15fc", key, decrypted)
      // The decoded name is interned and placed at index 1, so selectName in read returns 1 for
      // that field.
      RESPONSE_NAMES = listOf(
        "__typename",
        (decrypted[0] as String).intern()
      )
      val counter = initCounterA + 75
      initCounterB = counter % 128
    }

    // Decodes an encrypted string; each character is mixed and the index advanced through reflectively resolved methods.
    private fun decrypt(encrypted: String, key: Int, out: Array<Any?>) {
      val counter = cipherCounterA + 73
      cipherCounterB = counter % 128
      // Runs in two passes over a CipherState whose index both loops share; decode errors surface
      // as the exceptions thrown by the reflected calls.
      val chars = encrypted.toCharArray()
      val state = CipherState()
      state.key = key
      val length = chars.size
      val values = LongArray(length)
      state.index = 0
      val nextCounter = cipherCounterB + 57
      cipherCounterA = nextCounter % 128
      try {
        while (state.index < chars.size) {
          val position = state.index
          val c = chars[state.index]
          // The mixing method is looked up in MethodRegistry by its id, and resolved from the
          // listed arguments only when it is not already cached.
          var mix = MethodRegistry.cached(188675667)
          if (mix == null) {
            val paramCount = 53 - TextUtils.getTrimmedLength("")
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            mix = MethodRegistry.resolve(
              paramCount,
              (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
              TextUtils.indexOf("", "", 0) + 128,
              -601163787,
              false,
              "n",
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
          }
          // The method is static, so the receiver is null; it takes the character code and the
          // shared state, and returns a Long.
          val mixed = (mix as Method).invoke(null, c.code, state, state) as Long
          // Each mixed value is XORed with cipherSeed XOR a fixed constant and stored at the
          // position read before the call, because the advance call below changes state.index.
          values[position] = mixed xor (cipherSeed xor -0x332394c7208d5013L)
          var advance = MethodRegistry.cached(1849058641)
          if (advance == null) {
            val paramCount = TextUtils.indexOf("", "", 0) + 53
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            advance = MethodRegistry.resolve(
              paramCount,
              (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
              128 - Color.blue(0),
              -1188928265,
              false,
              "m",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (advance as Method).invoke(null, state, state)
        }
        // Second pass: state.index is reset to 0 and the same advance method walks the stored
        // values again.
        val decoded = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
          // toInt().toChar() keeps only the low 16 bits of each Long as the output character.
          decoded[state.index] = values[state.index].toInt().toChar()
          var advance = MethodRegistry.cached(1849058641)
          if (advance == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            advance = MethodRegistry.resolve(
              54 - currentThreadTimeMillis.compareTo(-1L),
              Color.blue(0).toChar(),
              TextUtils.lastIndexOf("", '0', 0) + 129,
              -1188928265,
              false,
              "m",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (advance as Method).invoke(null, state, state)
        }
        out[0] = String(decoded)
      } catch (e: Throwable) {
        // Method.invoke wraps exceptions from the called method in InvocationTargetException;
        // rethrowing the cause passes the original exception to the caller, and any other failure
        // is rethrown unchanged.
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.OnLogoutSuccess {
      val counter = branchCounterB + 11
      branchCounterA = counter % 128
      if (counter % 2 != 0) {
        read(reader, customScalarAdapters)
        throw NullPointerException()
      }
      // The usual path delegates to read, as LogoutFailureAdapter does.
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.OnLogoutSuccess) {
      val counter = branchCounterB + 75
      branchCounterA = counter % 128
      write(writer, customScalarAdapters, value)
      val nextCounter = branchCounterA + 77
      branchCounterB = nextCounter % 128
      if (nextCounter % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Reads the two fields in the order of RESPONSE_NAMES; index 1 is the decoded name, and its
     * value becomes message.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.OnLogoutSuccess {
      var __typename: kotlin.String? = null
      var result: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) missingField(reader, "__typename")
      // The field name is decoded again only to build the error, with a key computed the same way
      // as in init, so the error names the same field.
      if (result == null) {
        val key = 20269 - ExpandableListView.getPackedPositionGroup(0L)
        val decrypted = arrayOfNulls<Any>(1)
        decrypt("\ucefa\u81df\u50be\u2363\uf242\u4511\u15fc", key, decrypted)
        missingField(reader, (decrypted[0] as String).intern())
      }

      return LogoutMutation.OnLogoutSuccess(
        typename = __typename,
        message = result
      )
    }

    /**
     * Writes __typename, then the decoded second name, which decrypt produces again on every call.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.OnLogoutSuccess) {
      val counter = branchCounterB + 31
      branchCounterA = counter % 128
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Unlike init and read, this key adds the current thread id shifted right by 22 bits to
      // 20269.
      val key = (Process.myTid() shr 22) + 20269
      val decrypted = arrayOfNulls<Any>(1)
      decrypt("\ucefa\u81df\u50be\u2363\uf242\u4511\u15fc", key, decrypted)
      writer.name((decrypted[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      val nextCounter = branchCounterA + 69
      branchCounterB = nextCounter % 128
      if (nextCounter % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Called from init before the first decrypt; calling it again sets the same value.
     */
    internal fun initCipherSeed() {
      cipherSeed = -5494880268999302790L
    }
  }
}
