/*
 * Builds the Apollo compiled selection set for a signup flow. The set holds a flow key, a mode
 * union narrowed by a fragment to six mode types, and a result field whose alert carries a title,
 * text, error code and two actions. Every localized-string sub-selection reuses
 * LocalizedValueField.selections under a fragment covering the same nine types. Two field names
 * are not literals: decode produces them at init time through a pairwise table substitution and a
 * final XOR, writing each into a one-slot array. init must call initDecodeTable first and must
 * build each list before the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.loader.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.type.AlertDialog
import com.netflix.nfgsdk.internal.graphql.data.type.AlertDialogAction
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionSignupErrorTypes as AlertResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SignupModeUnionType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult
import com.obfuscation.cipher.CipherState
import java.lang.reflect.Method

object SignupFlowSelections {
  private var decodeSeed: Int = 0

  private var decodeState: Int = 1

  /**
   * Grid that decode reads in row-major order, with rows as wide as the transformed key's code. It
   * is set only by initDecodeTable; while it is null, decode skips the table mapping.
   */
  private var decodeTable: CharArray? = null

  /**
   * decode never uses this char directly. It first maps it through the loaded method and uses the
   * result's code as the grid width and modulus.
   */
  private var decodeKey: Char = '\u0000'

  private var initSeed: Int = 0

  private var initState: Int = 1

  private var readSeed: Int = 0

  private var readState: Int = 1

  private val mode: List<CompiledSelection>

  private val title: List<CompiledSelection>

  private val alertText: List<CompiledSelection>

  private val dismissActionLabel: List<CompiledSelection>

  private val dismissAction: List<CompiledSelection>

  private val secondaryActionLabel: List<CompiledSelection>

  private val secondaryAction: List<CompiledSelection>

  private val alert: List<CompiledSelection>

  private val alertResult: List<CompiledSelection>

  private val root: List<CompiledSelection>

  init {
    // This call must come before any decode call, because decode reads decodeTable and decodeKey.
    initDecodeTable()
    // possibleTypes lists the six concrete modes this fragment can match, so its fields apply only
    // when the non-null __typename requested first is one of them.
    mode = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSignupMode",
        possibleTypes = listOf(
          "NGPSignupRegistrationMode", "NGPSignupOrderConfirmMode",
          "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode",
          "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode"
        )
      ).selections(selections = NGPSignupModeSelections.root())
        .build()
    )
    // alertText, dismissActionLabel and secondaryActionLabel have the same shape as this list but
    // are separate instances. Any change to the set of localized string types must be made in all
    // four.
    title = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf(
          "CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString",
          "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
          "PulseLocalString"
        )
      ).selections(
        selections =
        LocalizedValueField.selections
      )
        .build()
    )
    alertText = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf(
          "CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString",
          "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
          "PulseLocalString"
        )
      ).selections(
        selections =
        LocalizedValueField.selections
      )
        .build()
    )
    dismissActionLabel = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf(
          "CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString",
          "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
          "PulseLocalString"
        )
      ).selections(
        selections =
        LocalizedValueField.selections
      )
        .build()
    )
    // Wraps dismissActionLabel as the action's label. secondaryAction repeats this pattern with
    // its own label list.
    dismissAction = listOf(
      CompiledField.Builder(
        name = "label",
        type = LocalizedStringTypes.type
      ).selections(selections = dismissActionLabel)
        .build()
    )
    secondaryActionLabel = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf(
          "CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString",
          "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
          "PulseLocalString"
        )
      ).selections(
        selections =
        LocalizedValueField.selections
      )
        .build()
    )
    secondaryAction = listOf(
      CompiledField.Builder(
        name = "label",
        type = LocalizedStringTypes.type
      ).selections(selections = secondaryActionLabel)
        .build()
    )
    // The offset and length for the second alert field name come from platform calls, not
    // literals. decode uses them and writes the decoded name into alertTextName[0].
    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val alertTextOffset =
      ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 27).toByte()
    val alertTextLength = 6 - android.os.Process.getGidForName("")
    val alertTextName = arrayOfNulls<Any>(1)
    decode(alertTextOffset, alertTextLength, "", alertTextName)
    // The second field's name is the string decoded above, cast and interned. It stays fixed for
    // the life of the object.
    alert = listOf(
      CompiledField.Builder(
        name = "title",
        type = LocalizedStringTypes.type
      ).selections(selections = title)
        .build(),
      CompiledField.Builder(
        name = (alertTextName[0] as String).intern(),
        type = LocalizedStringTypes.type
      ).selections(selections = alertText)
        .build(),
      CompiledField.Builder(
        name = "errorCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "dismissAction",
        type = AlertDialogAction.type
      ).selections(selections = dismissAction)
        .build(),
      CompiledField.Builder(
        name = "secondaryAction",
        type = AlertDialogAction.type
      ).selections(selections = secondaryAction)
        .build()
    )
    // reason is non-null but alert is nullable, so a result may carry a reason without an alert.
    alertResult = listOf(
      CompiledField.Builder(
        name = "reason",
        type = PlayerIdentityResult.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "alert",
        type = AlertDialog.type
      ).selections(selections = alert)
        .build()
    )
    // Uses the same pattern as the alert text: a computed offset and length feed decode, and the
    // decoded string names the third root field.
    val alertResultOffset = (Color.rgb(0, 0, 0) + 16777339).toByte()
    val alertResultLength = KeyEvent.getModifierMetaStateMask().toByte() + 6
    val alertResultName = arrayOfNulls<Any>(1)
    decode(alertResultOffset, alertResultLength, "", alertResultName)
    // flowKey and mode are non-null. The decoded field is nullable and nests alertResult, which in
    // turn nests alert.
    root = listOf(
      CompiledField.Builder(
        name = "flowKey",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mode",
        type = SignupModeUnionType.type.notNull()
      ).selections(selections = mode)
        .build(),
      CompiledField.Builder(
        name = (alertResultName[0] as String).intern(),
        type = AlertResult.type
      ).selections(selections = alertResult)
        .build()
    )
    initState = (initSeed + 11) % 128
  }

  @JvmStatic
  fun root(): List<CompiledSelection> {
    readState = (readSeed + 117) % 128
    readSeed = (readState + 79) % 128
    return root
  }

  // Decodes an obfuscated string into out[0].
  private fun decode(offset: Byte, length: Int, encoded: String?, out: Array<Any?>) {
    // If encoded is null, any input!! access below throws. That happens whenever length is odd or
    // at least 2.
    val input = encoded?.toCharArray()
    // Holds the pair cursor, the two chars being processed, and their rows and columns, which the
    // branches below read.
    val state = CipherState()
    var table = decodeTable
    // Each table char is mapped through a reflectively invoked method into a fresh array.
    // decodeTable itself stays unchanged, and table then refers to the copy.
    if (table != null) {
      val decodedTable = CharArray(table.size)
      for (index in table.indices) {
        val source = table[index]
        decodedTable[index] = try {
          // The method is looked up by id first and is only loaded when find returns null.
          var method = MethodLoader.find(1086989786)
          if (method == null) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            method = MethodLoader.load(
              (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 52,
              (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
              ImageFormat.getBitsPerPixel(0) + 129,
              -1747049348, false, "",
              arrayOf<Class<*>>(Int::class.java)
            )
          }
          (method as Method).invoke(null, source.code) as Char
        } catch (e: Throwable) {
          // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
          // when present to surface the original failure.
          throw e.cause ?: e
        }
      }
      table = decodedTable
    }
    val keySource = decodeKey
    // The key goes through the same method as the table chars. Its code is then the grid width in
    // every index computation and the modulus for column shifts.
    val key: Char = try {
      val method = MethodLoader.find(1086989786) ?: MethodLoader.load(
        53 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
        128 - ExpandableListView.getPackedPositionGroup(0L),
        -1747049348, false, "",
        arrayOf<Class<*>>(Int::class.java)
      )
      (method as Method).invoke(null, keySource.code) as Char
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    val output = CharArray(length)
    val pairEnd: Int
    // With an odd length, the last char is decoded alone by subtracting offset and is left out of
    // the pair loop. For example, length 7 gives pairEnd 6: pairs at 0-1, 2-3 and 4-5, plus char 6
    // alone.
    if (length % 2 != 0) {
      pairEnd = length - 1
      output[pairEnd] = (input!![pairEnd].code - offset).toChar()
    } else {
      pairEnd = length
    }
    // A length of 0 or 1 skips pairing, leaving only the odd-char step and the XOR.
    if (pairEnd > 1) {
      decodeState = (decodeSeed + 113) % 128
      state.index = 0
      while (state.index < pairEnd) {
        state.firstChar = input!![state.index]
        state.secondChar = input[state.index + 1]
        // A pair of identical chars bypasses the table, and each char is shifted back by offset.
        if (state.firstChar == state.secondChar) {
          output[state.index] = (state.firstChar.code - offset).toChar()
          output[state.index + 1] = (state.secondChar.code - offset).toChar()
        } else {
          // The invoked method receives state and the key code. Its int result is compared with
          // state.secondColumn to choose among the three branches.
          val pairColumn: Int = try {
            var method = MethodLoader.find(-2121114723)
            if (method == null) {
              val pointLength = PointF.length(0.0f, 0.0f)
              method = MethodLoader.load(
                53 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 128,
                1451645499, false, "",
                arrayOf<Class<*>>(
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                  Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                  Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                  Any::class.java
                )
              )
            }
            (method as Method).invoke(
              null, state, state, key.code, state, state, key.code, state, state,
              key.code, state, state, key.code, state
            ) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // In this branch the first index comes from another reflective call, and the second is
          // row times width plus column. With width 5, row 2 and column 3 give index 13.
          if (pairColumn == state.secondColumn) {
            decodeState = (decodeSeed + 73) % 128
            val firstIndex: Int = try {
              var method = MethodLoader.find(-1153312711)
              if (method == null) {
                method = MethodLoader.load(
                  101 - AndroidCharacter.getMirror('0').code,
                  TextUtils.indexOf("", "", 0, 0).toChar(),
                  128 - TextUtils.getTrimmedLength(""),
                  1817565599, false, "",
                  arrayOf<Class<*>>(
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Int::class.java, Any::class.java
                  )
                )
              }
              (method as Method).invoke(
                null, state, state, key.code, key.code, state, state, key.code,
                key.code, state, key.code, state
              ) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val secondIndex = state.secondRow * key.code + state.secondColumn
            output[state.index] = table!![firstIndex]
            output[state.index + 1] = table[secondIndex]
          } else if (state.firstRow == state.secondRow) {
            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
            val firstIndex = state.firstRow * key.code + state.firstColumn
            val secondIndex = state.secondRow * key.code + state.secondColumn
            output[state.index] = table!![firstIndex]
            output[state.index + 1] = table[secondIndex]
          } else {
            val firstIndex = state.firstRow * key.code + state.secondColumn
            val secondIndex = state.secondRow * key.code + state.firstColumn
            output[state.index] = table!![firstIndex]
            output[state.index + 1] = table[secondIndex]
          }
        }
        // pairEnd is even, so stepping by 2 never lands on a lone trailing char.
        state.index += 2
      }
    }
    // The XOR runs over all length chars, including an odd trailing char, only after the
    // substitution and offset steps, so the order of the stages matters.
    decodeState = (decodeSeed + 53) % 128
    for (i in 0 until length) {
      output[i] = (output[i].code xor 0x359a).toChar()
    }
    out[0] = String(output)
  }

  /**
   * Sets both decode inputs. It is called once, at the top of init.
   */
  private fun initDecodeTable() {
    decodeTable = charArrayOf(
        )
    decodeKey =
        '\uc53a'
  }
}
