/*
 * Writes an AcquisitionRecaptchaResult into request JSON, emitting token, error and durationMs
 * only when the matching Optional is Present, while reading one from a response always ends in
 * IllegalStateException. The error key is not a literal: decode rebuilds it at run time from an
 * encoded string, a table and a key. decode relies on helper methods obtained through MethodCache
 * and on the values that initKeys stores. Every public call also advances shared counter fields
 * modulo 128, and all callers share these counters.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.decoder.state.CompositeMetricsCollector
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import java.lang.reflect.Method

/**
 * Writes AcquisitionRecaptchaResult into a request; the counters below change on every call, so this
 * object holds mutable shared state.
 */
object RecaptchaResultInputAdapter : Adapter<AcquisitionRecaptchaResult> {
  /**
   * Each counter is updated as some value plus a constant, then taken % 128, so after its first
   * update it stays within 0..127. decodeStep and decodeState are touched only by decode, while
   * stepCount and stepState are touched by fromJson, toJson and writeInput.
   */
  private var decodeStep = 0
  private var decodeState = 1
  private var stepCount = 0
  private var stepState = 1
  /**
   * keyChar, keyLong and keyInt are set by initKeys and read by decode when it computes each
   * output character.
   */
  private var keyChar = '\u0000'
  private var keyLong = 0L
  private var keyInt = 0
  private var initBase = 1
  private var initState = 0

  /**
   * initKeys runs here first, so the keys are in place before any decode call. initState then
   * becomes (1 + 41) % 128 = 42.
   */
  init {
    initKeys()
    val next = initBase + 41
    initState = next % 128
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcquisitionRecaptchaResult {
    // readInput throws IllegalStateException on both branches, so fromJson never returns a value.
    // Only stepState changes before the throw; for example, stepCount 0 gives (0 + 119) % 128 =
    // 119.
    val next = stepCount + 119
    stepState = next % 128
    if (next % 2 == 0) {
      readInput(reader, customScalarAdapters)
      throw NullPointerException()
    }
    val input = readInput(reader, customScalarAdapters)
    val after = stepCount + 37
    stepState = after % 128
    return input
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult,
  ) {
    // The parity is taken before writeInput runs, and writeInput itself rewrites stepState. With
    // the initial stepState of 1, next is 74, so stepCount becomes 74 and parity is 0.
    val next = stepState + 73
    stepCount = next % 128
    val parity = next % 2
    writeInput(writer, customScalarAdapters, value)
    if (parity != 0) {
      throw NullPointerException()
    }
    val after = stepState + 65
    stepCount = after % 128
  }

  private fun readInput(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcquisitionRecaptchaResult = error("Input type used in output position")

  private fun writeInput(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult,
  ) {
    val next = stepCount + 79
    stepState = next % 128
    // Each field is written through the present() wrapper of a nullable scalar adapter. Absent
    // omits the key, and Present(null) writes JSON null.
    if (value.`token` is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.`token`)
    }
    if (value.`error` is Optional.Present) {
      // The key name for error comes from decode and is passed back through the one-slot result
      // array. It is interned before use.
      val seed = 654307645 - Color.green(0)
      val mask = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 52377).toChar()
      val result = arrayOfNulls<Any>(1)
      decode(seed, "\u5d4d\u977e\u03b6\ueee6\ub5b9", "\ud871\u8c92\u50fc\u1a7d", mask,
          "\u3d2f\ufff1\u9926\u99cc", result)
      writer.name((result[0] as String).intern())
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.`error`)
    }
    if (value.`durationMs` is Optional.Present) {
      val check = stepState + 43
      stepCount = check % 128
      if (check % 2 != 0) {
        writer.name("durationMs")
        NullableIntAdapter.present()
            .toJson(writer, customScalarAdapters, value.`durationMs`)
        throw NullPointerException()
      }
      writer.name("durationMs")
      NullableIntAdapter.present()
          .toJson(writer, customScalarAdapters, value.`durationMs`)
    }
  }

  // Rebuilds an obfuscated string from its cipher text, lookup table and key; the result is stored in out[0].
  private fun decode(seed: Int, source: String?, table: String?, mask: Char, key: String?, out: Array<Any?>) {
    // decode accepts nullable key, table and source, but later dereferences each with !!. A null
    // argument therefore ends in NullPointerException.
    val keyChars = key?.toCharArray()
    val tableChars: CharArray?
    if (table != null) {
      val next = decodeState + 29
      decodeStep = next % 128
      tableChars = table.toCharArray()
    } else {
      tableChars = null
    }
    val sourceChars: CharArray?
    if (source != null) {
      val next = decodeState + 57
      decodeStep = next % 128
      if (next % 2 != 0) {
        source.toCharArray()
        throw NullPointerException()
      }
      sourceChars = source.toCharArray()
    } else {
      sourceChars = null
    }
    val state = CompositeMetricsCollector()
    val length = keyChars!!.size
    val keyCopy = CharArray(length)
    val tableLength = tableChars!!.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(keyChars, 0, keyCopy, 0, length)
    System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
    // Only keyCopy[0] and tableCopy[2] are adjusted before the loop, by mask and seed
    // respectively. The key must therefore have at least one char and the table at least three.
    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + seed).toChar()
    val outputLength = sourceChars!!.size
    val output = CharArray(outputLength)
    val mask64 = 0x8ecdb5e1366d486cuL.toLong()
    state.index = 0
    // The loop produces one output char per source char. state.index is both the loop counter and
    // the position being written, and state is handed to every reflected helper.
    while (state.index < outputLength) {
      val next = decodeStep + 73
      decodeState = next % 128
      val first = try {
        // Each helper Method is taken from MethodCache.cached by its numeric id, or from
        // MethodCache.resolve when that returns null. It is then invoked statically with a null
        // receiver. first and second index into tableCopy and keyCopy.
        var resolved: Any? = MethodCache.cached(171175277)
        if (resolved == null) {
          resolved = MethodCache.resolve(53 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              (KeyEvent.getMaxKeyCode() shr 16).toChar(), Drawable.resolveOpacity(0, 0) + 128,
              -584586037, false, "y", arrayOf<Class<*>>(Any::class.java))
        }
        (resolved as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException. Rethrowing
        // the cause surfaces the original exception, and the wrapper itself is thrown when there
        // is no cause.
        throw e.cause ?: e
      }
      val second = try {
        var resolved: Any? = MethodCache.cached(-251526549)
        if (resolved == null) {
          resolved = MethodCache.resolve(52 - TextUtils.lastIndexOf("", '0', 0, 0),
              (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
              android.os.Process.getGidForName("") + 129, 638976973, false, "w",
              arrayOf<Class<*>>(Any::class.java))
        }
        (resolved as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // state.index % 4 cycles through only the first four key chars, so the key must be at least
      // four chars long.
      val mixedKey = keyCopy[state.index % 4].code * 32718
      val tableChar = tableCopy[first]
      try {
        var resolved: Any? = MethodCache.cached(1904551754)
        if (resolved == null) {
          val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
          resolved = MethodCache.resolve(52
              - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
              (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
              127 - TextUtils.indexOf("", '0'), -1500436756, false, "v",
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
        }
        (resolved as Method).invoke(null, state, mixedKey, tableChar.code)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val mixedSecond = keyCopy[second].code * 32718
      val tableCharSecond = tableCopy[first]
      val replacement = try {
        var resolved: Any? = MethodCache.cached(867482087)
        if (resolved == null) {
          val base = 53 - Color.blue(0)
          val code = KeyEvent.keyCodeFromString("").toChar()
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          resolved = MethodCache.resolve(base, code,
              129 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
              -459229119, false, "C", arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        (resolved as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // tableCopy[second] and keyCopy[second] are overwritten on every round, so later rounds see
      // what earlier ones left. The XOR below reads keyCopy[second] after this update.
      tableCopy[second] = replacement
      keyCopy[second] = state.current
      val index = state.index
      val sourceChar = sourceChars[state.index]
      // The source char is XORed with keyCopy[second] and with keyLong, keyInt and keyChar, each
      // first XORed with mask64. Only the low 16 bits survive the final toChar.
      val mixed = (keyCopy[second].code xor sourceChar.code).toLong() xor (keyLong xor mask64)
      output[index] = ((keyInt.toLong() xor mask64).toInt().toLong() xor mixed
          xor (keyChar.code.toLong() xor mask64).toInt().toChar().code.toLong()).toInt().toChar()
      state.index++
    }
    // The result goes into out[0], and writeInput casts it to String.
    out[0] = String(output)
  }

  /**
   * Must run before decode, which reads keyLong, keyInt and keyChar. The object's init block calls
   * it on first use.
   */
  internal fun initKeys() {
    keyLong = -7732428644341018595L
    keyInt = 913131628
    keyChar = '\u486c'
  }
}
