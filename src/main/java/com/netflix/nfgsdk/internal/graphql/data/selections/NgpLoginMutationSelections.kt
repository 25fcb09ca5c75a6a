/*
 * Builds the Apollo selection tree for the ngpLogin mutation, which takes the credentials and
 * recaptchaResult variables. The result branches on __typename into three fragments. LoginSuccess
 * yields a non-null account with the Account fragment. LoginFailure yields a cause with
 * supportsPasswordNotSet fixed to true, plus a localized field whose name is computed at load time
 * by decode. NGPSignupRequired yields an optional flowState with the signup-flow fragment. Init
 * blocks and property initializers run in textual order, so initCipherChars must run before
 * causeFields calls decode. decode maps every stored character, slices it, runs a masked pass and
 * then applies rotation, reversal and shift. A set of counters stepped modulo 128 by query and
 * decode selects the branches inside them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.cipher.runtime.CipherCursor
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections as AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account as AccountType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause as CauseType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureTypes as LoginFailureType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginOutcomeType as LoginResultType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState as SignupFlowStateType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes as ValueHolderType
import java.lang.reflect.Method

public object NgpLoginMutationSelections {
  /**
   * Branch counters. Each is stepped by a fixed amount modulo 128 in query, decode or the second
   * init block, and its parity selects which branch runs.
   */
  private var decodeStateA: Int = 0
  private var decodeStateB: Int = 1
  private var queryStateA: Int = 1
  private var initState: Int = 1
  private var queryStateB: Int = 0
  /**
   * Source characters for decode. They stay null until initCipherChars runs in the first init
   * block.
   */
  private var cipherChars: CharArray? = null
  private var initStateResult: Int = 0

  /**
   * Must come before causeFields: the decode call at object load reads cipherChars, which is set
   * here.
   */
  init {
    initCipherChars()
  }

  /**
   * __typename plus the Account fragment selections, applied only when the typename is Account.
   */
  private val accountSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(), CompiledFragment.Builder(

      typeCondition = "Account",
      possibleTypes = listOf(
          "Account"
      )
  ).selections(
      AccountFragmentSelections.getSelections()
  ).build())

  /**
   * account is non-null, so a LoginSuccess without an account fails parsing.
   */
  private val accountField: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "account",
      type = (AccountType.type as CompiledType).notNull()
  ).selections(
      accountSelections
  ).build())

  private val valueField: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLString.type as CompiledType
  ).build())

  /**
   * cause takes a literal true for the argument defined by
   * LoginFailureType.supportsPasswordNotSetArgument(), not a variable, so callers cannot change
   * it.
   */
  private val causeFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "cause",
      type = (CauseType.type as CompiledType).notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
          LoginFailureType.supportsPasswordNotSetArgument()
      ).value(
          true
      ).build()
  )).build(), CompiledField.Builder(
      name = run {
        // The field name is computed once, during object initialization. decode is called with
        // reverse = true, offset 0, length 7 (all seven stored characters), shift 0 (no
        // subtraction) and rotation 3. Only the first mask byte is 1. intern returns the canonical
        // instance of the resulting string.
        val decoded = arrayOfNulls<Any>(1)
        decode(true, "\u0001\u0000\u0000\u0000\u0000\u0000\u0000", intArrayOf(0, 7, 0, 3), decoded)
        (decoded[0] as String).intern()
      },
      type = ValueHolderType.type as CompiledType
  ).selections(
      valueField
  ).build(), CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build())

  /**
   * __typename plus the signup-flow fragment from SignupFlowSelections.root(), applied only for
   * NGPSignupFlowState.
   */
  private val flowStateSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSignupFlowState",
          possibleTypes = listOf(
              "NGPSignupFlowState"
          )
      ).selections(
          SignupFlowStateFragmentSelections.root()
      ).build())

  /**
   * flowState is nullable, unlike account, so an NGPSignupRequired result may lack it.
   */
  private val flowStateField: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "flowState",
      type = SignupFlowStateType.type as CompiledType
  ).selections(
      flowStateSelections
  ).build())

  /**
   * Three mutually exclusive branches chosen by __typename. A typename matching none of them
   * yields only __typename.
   */
  private val loginSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(),
      CompiledFragment.Builder(
          typeCondition = "LoginSuccess",
          possibleTypes = listOf(
              "LoginSuccess"
          )
      ).selections(
          accountField
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "LoginFailure",
          possibleTypes = listOf(
              "LoginFailure"
          )
      ).selections(
          causeFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSignupRequired",
          possibleTypes = listOf(
              "NGPSignupRequired"
          )
      ).selections(
          flowStateField
      ).build())

  /**
   * Both arguments are operation variables, so every execution must bind credentials and
   * recaptchaResult. The ngpLogin result itself is nullable.
   */
  private val loginQuery: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpLogin",
      type = LoginResultType.type as CompiledType
  ).arguments(listOf(
      CompiledArgument.Builder(
          MutationType.credentialsArgument
      ).value(
          CompiledVariable("credentials")
      ).build(),
      CompiledArgument.Builder(
          MutationType.recaptchaResultArgument
      ).value(
          CompiledVariable("recaptchaResult")
      ).build()
  )).selections(
      loginSelections
  ).build())

  /**
   * Runs after all properties above are built. It only sets initStateResult; with initState = 1
   * that is (1 + 53) % 128 = 54.
   */
  init {
    val state = initState + 53
    initStateResult = state % 128
    val parity = state % 2
  }

  @JvmStatic
  public fun query(): List<CompiledSelection> {
    val unused = 2 % 2
    val state = queryStateB + 83
    var next = state % 128
    queryStateA = next
    val result: List<CompiledSelection>
    if (state % 2 == 0) {
      result = loginQuery
      val quotient = 66 / 0
    } else {
      result = loginQuery
    }
    next += 91
    queryStateB = next % 128
    val parity = next % 2
    return result
  }

  // Decodes an obfuscated string from cipherChars into out[0], using the per-character mask and the
  // offset, length, shift and rotation given in params.
  private fun decode(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
    val unused = 2 % 2
    // ISO-8859-1 turns each mask character into exactly one byte, so byte i lines up with
    // character i. A null mask skips the masked pass entirely.
    val maskBytes = mask?.toByteArray(charset("ISO-8859-1"))
    // The cursor carries the loop index for the masked and reversal passes. The masked pass also
    // hands it to the reflective "b" call.
    val cursor = CipherCursor()
    // Layout of params is offset, length, shift, rotation. The shift loop reads params[2] again
    // directly.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    val encoded = cipherChars
    var source = encoded
    // When cipherChars is set, every character is replaced by the result of the reflective method
    // "a". That method is fetched by key through MethodCache.find, with MethodCache.load as the
    // fallback.
    if (encoded != null) {
      val size = encoded.size
      val mapped = CharArray(size)
      var index = 0
      while (index < size) {
        val state = decodeStateB + 71
        decodeStateA = state % 128
        if (state % 2 != 0) {
          val ch = encoded[index]
          mapped[index] = rethrowingCause {
            val method = MethodCache.find(1086811040) ?: MethodCache.load(
                Color.green(0) + 53,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 128,
                -1747752442, false, "a", arrayOf(Int::class.javaPrimitiveType))
            (method as Method).invoke(null, ch.code) as Char
          }
          index %= 0
          continue
        }
        // Maps one character through the same lookup, computing the load arguments inline, then
        // moves to the next index.
        val ch = encoded[index]
        mapped[index] = rethrowingCause {
          val method = MethodCache.find(1086811040) ?: run {
            val first = 53 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            MethodCache.load(first, second,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 128,
                -1747752442, false, "a", arrayOf(Int::class.javaPrimitiveType))
          }
          (method as Method).invoke(null, ch.code) as Char
        }
        index++
      }
      // From here on, the source is the mapped copy, and cipherChars itself is left unchanged.
      source = mapped
    }
    var current = CharArray(length)
    // Copies length characters starting at offset, so offset + length must not exceed the source
    // size. For the call in causeFields, 0 + 7 equals the seven stored characters.
    System.arraycopy(source, offset, current, 0, length)
    if (maskBytes != null) {
      val state = decodeStateA + 73
      decodeStateB = state % 128
      val parity = state % 2
      val decoded = CharArray(length)
      cursor.index = 0
      var previous = '\u0000'
      while (cursor.index < length) {
        if (maskBytes[cursor.index] == 1.toByte()) {
          val innerState = decodeStateB + 45
          decodeStateA = innerState % 128
          val innerParity = innerState % 2
          val position = cursor.index
          val ch = current[cursor.index]
          decoded[position] = rethrowingCause {
            val method = MethodCache.find(977836169) ?: MethodCache.load(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 53,
                (Process.myPid() shr 22).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 128,
                -312698577, false, "e",
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            (method as Method).invoke(null, ch.code, previous.code) as Char
          }
        } else {
          val position = cursor.index
          val ch = current[cursor.index]
          decoded[position] = rethrowingCause {
            val method = MethodCache.find(-797171193) ?: MethodCache.load(
                53 - ((Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                128 - (ViewConfiguration.getLongPressTimeout() shr 16),
                124265377, false, "c",
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
            (method as Method).invoke(null, ch.code, previous.code) as Char
          }
        }
        // The chain feeds each output, not each input, into the next character's transform.
        previous = decoded[cursor.index]
        // The loop body has no increment of its own. It relies on this call, which receives the
        // cursor, to move cursor.index forward.
        rethrowingCause {
          val method = MethodCache.find(1666485318) ?: MethodCache.load(
              (ViewConfiguration.getTouchSlop() shr 8) + 53,
              View.getDefaultSize(0, 0).toChar(),
              ExpandableListView.getPackedPositionChild(0L) + 129,
              -1270837792, false, "b", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          (method as Method).invoke(null, cursor, cursor)
        }
      }
      current = decoded
    }
    // Left rotation by rotation places. With length 7 and rotation 3, split = 4: old indices 0..2
    // move to 4..6 and old indices 3..6 move to 0..3.
    if (rotation > 0) {
      val state = decodeStateB + 29
      decodeStateA = state % 128
      val parity = state % 2
      val copy = CharArray(length)
      System.arraycopy(current, 0, copy, 0, length)
      val split = length - rotation
      System.arraycopy(copy, 0, current, split, rotation)
      System.arraycopy(copy, rotation, current, 0, split)
    }
    // Reverses the working array in place of the original. For length 7, index 0 receives index 6,
    // and so on.
    if (reverse) {
      val state = decodeStateA + 33
      decodeStateB = state % 128
      val reversed: CharArray
      if (state % 2 == 0) {
        reversed = CharArray(length)
      } else {
        reversed = CharArray(length)
      }
      cursor.index = 0
      while (cursor.index < length) {
        val loopState = decodeStateA + 59
        decodeStateB = loopState % 128
        val loopParity = loopState % 2
        reversed[cursor.index] = current[length - cursor.index - 1]
        cursor.index++
        val tailState = decodeStateB + 57
        decodeStateA = tailState % 128
        if (tailState % 2 != 0) {
          val quotient = 5 / 2
        }
      }
      current = reversed
    }
    // Subtracts shift from every character code. The loop is skipped when shift is 0, as in the
    // causeFields call.
    if (shift > 0) {
      var next = 0
      while (true) {
        cursor.index = next
        if (cursor.index >= length) {
          break
        }
        current[cursor.index] = current[cursor.index] - params[2]
        next = cursor.index + 1
      }
    }
    // Returns the result through out[0], which the caller casts to String.
    out[0] = String(current)
  }

  // Rethrows the cause of a reflective failure when there is one, the failure itself otherwise.
  private inline fun <T> rethrowingCause(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        // Reflective invoke wraps the callee's exception as the cause of an
        // InvocationTargetException, so this surfaces the callee's own exception.
        throw e.cause ?: e
      }

  @JvmStatic
  fun initCipherChars() {
    cipherChars = charArrayOf('\u5fbc', '\u5fe9', '\u5fec', '\u5fec', '\u5fe3', '\u5fe1', '\u5fef')
  }
}
