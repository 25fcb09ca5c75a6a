package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockOutcome
import java.lang.reflect.Method

object UnlockSelections {
  private var sequenceCounter: Int = 0

  private var sequenceSeed: Int = 1

  private var sequenceFlag: Int = 1

  private var xorKey: Long = 0L

  private var sequenceIndex: Int = 0

  private var sequenceBase: Int = 0

  private var sequenceMark: Int = 1

  /**
   * This init runs before the selection lists below because object initializers run in text order.
   * unscramble XORs each code with xorKey, so xorKey must be set here first.
   */
  init {
    CompositeMetrics()
  }

  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "achievementName",
      type = GraphQLID.type.notNull(),
    ).build(),
    CompiledField.Builder(
      name = "idempotentKey",
      type = GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      name = "unlockedAt",
      type = DateTime.type.notNull(),
    ).build()
  )

  private val putMetric: List<CompiledSelection> = run {
    val achievementName = CompiledField.Builder(
      name = "achievementName",
      type = GraphQLID.type.notNull(),
    ).build()
    val maxVolume = AudioTrack.getMaxVolume()
    // getMaxVolume gives 1.0f, so its sign is 1 and the key is 10602 - 1 = 10601. CompositeMetrics
    // below derives the same 10601 from resolveSizeAndState(0, 0, 0), which is 0.
    val key = 10602 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
    val result = arrayOfNulls<Any>(1)
    // Both error branches decode the same text with the same key, so their second field gets the
    // same name.
    unscramble("\u771c\u5e7d\u25d0\u0b39\ud2b4\ub81b\u8f62", key, result)
    listOf(
      achievementName,
      CompiledField.Builder(
        name = (result[0] as String).intern(),
        type = GraphQLString.type,
      ).build()
    )
  }

  private val CompositeMetrics: List<CompiledSelection> = run {
    val achievementName = CompiledField.Builder(
      name = "achievementName",
      type = GraphQLID.type.notNull(),
    ).build()
    val key = 10601 - View.resolveSizeAndState(0, 0, 0)
    val result = arrayOfNulls<Any>(1)
    unscramble("\u771c\u5e7d\u25d0\u0b39\ud2b4\ub81b\u8f62", key, result)
    listOf(
      achievementName,
      CompiledField.Builder(
        name = (result[0] as String).intern(),
        type = GraphQLString.type,
      ).build()
    )
  }

  /**
   * __typename lets the parser pick the branch. Unlock success gets the name, idempotent key and
   * unlock time, and each error type gets the name plus one nullable field.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnlockSuccess",
      possibleTypes = listOf("NGPAchievement_UnlockSuccess")
    ).selections(diff).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnknownAchievementError",
      possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
    ).selections(putMetric).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_ArchivedAchievementError",
      possibleTypes = listOf("NGPAchievement_ArchivedAchievementError")
    ).selections(CompositeMetrics).build()
  )

  /**
   * The root field returns a non-null list of non-null results. It takes the whole input object
   * through the input variable.
   */
  private val getMetrics: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpAchievement_unlock",
      type = NGPAchievement_UnlockOutcome.type.notNull().list().notNull(),
    ).arguments(listOf(CompiledArgument.Builder(MutationType.inputArgument).value(CompiledVariable("input")).build())).selections(getMetric).build())

  init {
    val step = this.sequenceBase + 101
    this.sequenceMark = step % 128
  }

  @JvmStatic
  public fun set(): List<CompiledSelection> {
    val flag = this.sequenceFlag
    val first = flag + 29
    this.sequenceIndex = first % 128
    val selections = getMetrics
    val second = flag + 55
    this.sequenceIndex = second % 128
    if (second % 2 != 0) {
      val trap = 65 / 0
    }
    return selections
  }

  @JvmStatic
  internal fun CompositeMetrics() {
    // This sets the value that every code is XORed with in unscramble. It is called from the first
    // init, before any selection list is built.
    this.xorKey = -4070135822804068196L
  }

  // Decodes an obfuscated string through reflectively loaded helper methods and stores the result in keys[0].
  private fun unscramble(tag: String?, key: Int, keys: Array<Any?>) {
    val chars: CharArray? = if (tag != null) {
      val step = this.sequenceSeed + 45
      this.sequenceCounter = step % 128
      tag.toCharArray()
    } else {
      null
    }
    val state = com.decoder.state.toString()
    state.CompositeMetrics = key
    // A null tag throws NullPointerException here, before any work on state.
    val length = chars!!.size
    val codes = LongArray(length)
    state.diff = 0
    try {
      while (state.diff < chars.size) {
        val step = this.sequenceSeed + 5
        this.sequenceCounter = step % 128
        val index = state.diff
        val c = chars[state.diff]
        // Each method is fetched by id and is only built when that fetch returns null.
        var transform: Any? = com.netflix.mediaclient.reflection.toString.set(188675667)
        if (transform == null) {
          transform = com.netflix.mediaclient.reflection.toString.CompositeMetrics(
            52 - ExpandableListView.getPackedPositionChild(0L),
            Color.blue(0).toChar(),
            (android.os.Process.myTid() shr 22) + 128, -601163787, false, "n",
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
        }
        val code = (transform as Method).invoke(null, c.code, state, state) as Long
        // Each char code goes through the method with the shared state. The Long it returns is
        // XORed with xorKey and a fixed constant.
        codes[index] = code xor (this.xorKey xor 0xccdc6b38df72afeduL.toLong())
        var advance: Any? = com.netflix.mediaclient.reflection.toString.set(1849058641)
        if (advance == null) {
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val minVolume = AudioTrack.getMinVolume()
          advance = com.netflix.mediaclient.reflection.toString.CompositeMetrics(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
            View.MeasureSpec.getMode(0) + 128, -1188928265, false, "m",
            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
        }
        (advance as Method).invoke(null, state, state)
      }
      val decoded = CharArray(length)
      // state.diff is the loop index and only the advance method moves it. It is reset here, so
      // the second pass starts again from the first char.
      state.diff = 0
      while (state.diff < chars.size) {
        // toInt().toChar() keeps only the low 16 bits of each Long.
        decoded[state.diff] = codes[state.diff].toInt().toChar()
        var advance: Any? = com.netflix.mediaclient.reflection.toString.set(1849058641)
        if (advance == null) {
          advance = com.netflix.mediaclient.reflection.toString.CompositeMetrics(
            MotionEvent.axisFromString("") + 54,
            TextUtils.getOffsetBefore("", 0).toChar(),
            128 - (ViewConfiguration.getFadingEdgeLength() shr 16), -1188928265, false, "m",
            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
        }
        (advance as Method).invoke(null, state, state)
        val step = this.sequenceSeed + 23
        this.sequenceCounter = step % 128
      }
      // The result goes out through keys[0], and callers cast it back to String.
      keys[0] = String(decoded)
    } catch (e: Throwable) {
      // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause gives
      // callers the invoked method's own exception.
      throw e.cause ?: e
    }
  }
}
