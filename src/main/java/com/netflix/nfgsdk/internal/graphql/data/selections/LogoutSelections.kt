/*
 * Describes the Apollo selections for logout: a nullable ngpLogout field whose result branches on
 * __typename into a success shape and a failure shape. One success field name is stored encoded
 * and decoded by decrypt while the object initializes, using a key set in the first init block and
 * helper methods fetched through MethodCache and invoked by reflection. Declaration order matters,
 * because counters and the key must hold their values before logoutSuccess is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.cipher.core.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLogoutOutcome as LogoutResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType
import java.lang.reflect.Method

object LogoutSelections {
  // Branch counters; with their start values the throwing branches are never taken.
  private var decryptBranch = 0
  /**
   * Must stay declared above the selection lists: decrypt reads it while logoutSuccess
   * initializes, and declared later it would still be 0 then, giving 0 + 17 = 17, an odd value
   * that throws.
   */
  private var decryptCounter = 1
  private var initCounter = 1
  private var cipherKey = 0L
  private var rootCounter = 1
  private var rootBranch = 0
  private var initBranch = 0

  /**
   * Runs before the property initializers below it, so cipherKey is set by the time decrypt runs
   * for logoutSuccess.
   */
  init {
    initCipherKey()
  }

  private val logoutSuccess = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = run {
        val decoded = arrayOfNulls<Any>(1)
        decrypt(
          "\u782b\u7846\u637b\ucf21\ua013\u4948\u99a5\u747e\ud0f1\uac5d\u5d0a",
          -TextUtils.lastIndexOf("", '0', 0, 0),
          decoded
        )
        (decoded[0] as String).intern()
      },
      type = StringType.type.notNull()
    ).build()
  )

  private val logoutFailure = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = StringType.type.notNull()
    ).build()
  )

  private val logoutResults = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutSuccess",
      possibleTypes = listOf("NGPLogoutSuccess")
    ).selections(logoutSuccess).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutFailure",
      possibleTypes = listOf("NGPLogoutFailure")
    ).selections(logoutFailure).build()
  )

  private val logoutRoot = listOf(
    CompiledField.Builder(
      name = "ngpLogout",
      type = LogoutResult.type
    ).selections(logoutResults)
      .build()
  )

  /**
   * With initCounter at 1, counter is 8, so initBranch becomes 8 and the even value lets
   * initialization finish.
   */
  init {
    val counter = initCounter + 7
    initBranch = counter % 128
    if (counter % 2 != 0) {
      throw NullPointerException()
    }
  }

  @JvmStatic
  public val logout: List<CompiledSelection>
    get() {
      val zero = 2 % 2
      // Recomputed on every read from an unchanged rootCounter: 1 + 75 = 76, even, so rootBranch
      // becomes 76 and logoutRoot is returned.
      val counter = rootCounter + 75
      rootBranch = counter % 128
      if (counter % 2 != 0) {
        throw NullPointerException()
      }
      return logoutRoot
    }

  // Decodes an encoded string with reflectively loaded helper methods and stores it in result[0].
  private fun decrypt(encoded: String?, keyOffset: Int, result: Array<Any?>) {
    val zero = 2 % 2
    val chars: CharArray? = if (encoded != null) {
      val counter = decryptCounter + 17
      decryptBranch = counter % 128
      if (counter % 2 != 0) {
        encoded.toCharArray()
        throw NullPointerException()
      }
      encoded.toCharArray()
    } else {
      null
    }
    val state = CipherState()
    // prepare receives cipherKey XORed with a fixed mask, plus the caller's key offset; the four
    // leading characters of its output act as a repeating key and are left out of the result.
    val decoded = CipherState.prepare(cipherKey xor 0x2c3761c990433adaL, chars, keyOffset)
    state.index = 4
    // Nothing in this loop changes state.index except what the step method invoked below does with
    // state, so that call must advance it for the loop to end.
    while (state.index < decoded.size) {
      val counter = decryptCounter + 43
      decryptBranch = counter % 128
      val parity = counter % 2
      state.offset = state.index - 4
      val position = state.index
      // Each character from index 4 on is XORed with one of the first four, cycling by index
      // modulo 4, so index 6 pairs with index 2.
      val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
      val offset = state.offset.toLong()
      val key = cipherKey
      val decodedChar = try {
        // The helper is fetched from MethodCache by id and loaded with the listed parameter types
        // only when that lookup returns null.
        var charMethod: Any? = MethodCache.lookup(1240227373)
        if (charMethod == null) {
          val size = 53 - View.resolveSize(0, 0)
          val minVolume = AudioTrack.getMinVolume()
          charMethod = MethodCache.load(
            size,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
            128 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            -1627889781,
            false,
            "s",
            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
          )
        }
        (charMethod as Method).invoke(null, mixed, offset, key) as Char
      } catch (e: Throwable) {
        // Method.invoke wraps whatever the helper throws, so the cause is rethrown to surface the
        // helper's own exception.
        throw e.cause ?: e
      }
      decoded[position] = decodedChar
      try {
        var stepMethod: Any? = MethodCache.lookup(337045076)
        if (stepMethod == null) {
          stepMethod = MethodCache.load(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 53,
            (-1 - MotionEvent.axisFromString("")).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 128,
            -1023219726,
            false,
            "p",
            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
          )
        }
        (stepMethod as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Skipping the four key characters means a prepared array of length n yields a string of n - 4
    // characters.
    result[0] = String(decoded, 4, decoded.size - 4)
  }

  internal fun initCipherKey() {
    cipherKey = -5872869814252406313L
  }
}
