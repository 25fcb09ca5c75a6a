/*
 * Builds the Apollo compiled selection tree for the mutation field
 * ngpAchievement_unlockedMarkAsRead, which takes the operation variable "input" and returns a
 * non-null list of non-null outcomes. Each outcome is resolved by __typename into one of three
 * fragments: a success fragment, an unknown-achievement error and a locked error. Kotlin runs this
 * object's property initializers and init blocks in the order they are written, so the first init
 * must set decodeKey before the two error lists call decodeString for their second field name.
 * getRootSelections hands out the finished top-level list and advances shared counters as it does
 * so.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.codec.strings.DecoderState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as AchievementNameType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadOutcome as MarkAsReadResultType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as TimestampType

import java.lang.reflect.Method

object MarkAsReadSelections {
    /**
     * Read by decodeString both for DecoderState.prepare, after XOR with a constant, and for every
     * per-character reflective call, so it must be set before the first decode.
     */
    private var decodeKey: Long = 0
    private var index: Int = 1
    private var seq: Int = 1
    private var guardIndex: Int = 0
    private var seqIndex: Int = 0
    private var guardSeed: Int = 1
    private var lastSeq: Int = 0

    init {
        seq = 1
        index = seq
        // This must stay above the error-selection properties, because their initializers call
        // decodeString and depend on decodeKey.
        initDecodeKey()
    }

    /**
     * All three success fields are non-null, so a success outcome always carries the name, the
     * idempotent key and the read time.
     */
    private val successSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("achievementName", AchievementNameType.type.notNull())
            .build(),
        CompiledField.Builder("idempotentKey", StringType.type.notNull())
            .build(),
        CompiledField.Builder("readAt", TimestampType.type.notNull())
            .build(),
    )

    /**
     * The field name is produced through a one-slot out-array: decodeString writes the text into
     * slot 0, which is then cast to String and interned; the field itself is nullable.
     */
    private val unknownSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("achievementName", AchievementNameType.type.notNull())
            .build(),
        CompiledField.Builder((arrayOfNulls<Any>(1)
            .also { decodeString("", ExpandableListView.getPackedPositionType(0L), it) }[0] as String).intern(),
            StringType.type)
            .build(),
    )

    /**
     * This uses the same out-array decode as the unknown-achievement list, with a different caret
     * source.
     */
    private val lockedSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("achievementName", AchievementNameType.type.notNull())
            .build(),
        CompiledField.Builder((arrayOfNulls<Any>(1)
            .also { decodeString("", ViewConfiguration.getDoubleTapTimeout() shr 16, it) }[0] as String).intern(),
            StringType.type)
            .build(),
    )

    /**
     * __typename comes first so the runtime can choose the fragment; each fragment's
     * type-condition list holds only its own type, so at most one matches a given element.
     */
    private val achievementSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.type.notNull())
            .build(),
        CompiledFragment.Builder("NGPAchievement_MarkAsReadSuccess", listOf("NGPAchievement_MarkAsReadSuccess"))
            .selections(successSelections)
            .build(),
        CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError"))
            .selections(unknownSelections)
            .build(),
        CompiledFragment.Builder("NGPAchievement_AchievementLockedError", listOf("NGPAchievement_AchievementLockedError"))
            .selections(lockedSelections)
            .build(),
    )

    /**
     * The single argument's name comes from MutationType.inputArgument and is bound to the
     * variable "input"; notNull().list().notNull() makes both the list and its elements non-null.
     */
    private val unlockedMarkAsRead: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpAchievement_unlockedMarkAsRead",
            MarkAsReadResultType.type.notNull().list().notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(MutationType.inputArgument)
                    .value(CompiledVariable("input"))
                    .build(),
            ))
            .selections(achievementSelections)
            .build(),
    )

    /**
     * This runs after every property above; with lastSeq at 0, i1 is 79 and index becomes 79.
     */
    init {
        val i1 = lastSeq + 79
        index = i1 % 128
        val i2 = i1 % 2
    }

    /**
     * Returns the same list instance on every call; it also sets seqIndex to (seq + 77) % 128, so
     * a seq of 1 gives 78, and because 78 is even the list is returned directly.
     */
    @JvmStatic
    fun getRootSelections(): List<CompiledSelection> {
        val i = 2 % 2
        val i1 = seq + 77
        seqIndex = i1 % 128
        val i2 = i1 % 2
        val selections = unlockedMarkAsRead
        if (i2 != 0) {
            val i3 = 95 / 0
        }
        return selections
    }

    // Decodes an encoded string literal and stores it in result[0].
    private fun decodeString(input: String, caret: Int, result: Array<Any?>) {
        val i = 2 % 2
        // With guardSeed at 1, guard is 34, which is even, so decoding proceeds and guardIndex
        // becomes 34.
        val guard = guardSeed + 33
        guardIndex = guard % 128
        if (guard % 2 != 0) {
            throw NullPointerException()
        }
        val chars = input.toCharArray()
        val s = DecoderState()
        // Positions 0 to 3 of the prepared array act as a repeating key, so output characters
        // start at index 4.
        s.position = 4
        val decodeStringCopy = DecoderState.prepare(decodeKey xor 0x2c3761c990433adaL, chars, caret)
        while (s.position < decodeStringCopy.size) {
            val step = guardSeed + 105
            guardIndex = step % 128
            val stepParity = step % 2
            s.offset = s.position - 4
            val caret2 = s.position
            val pos1 = s.position % 4
            // Each character is XORed with the key character at position % 4; for example,
            // position 5 mixes index 5 with index 1.
            val b = (decodeStringCopy[caret2].code xor decodeStringCopy[pos1].code).toLong()
            val fromIndex = s.offset.toLong()
            val k = decodeKey
            val charValue: Char
            try {
                val outParam = arrayOfNulls<Any>(3)
                outParam[2] = k
                outParam[1] = fromIndex
                outParam[0] = b
                // The method is cached under a numeric id and loaded on a miss with three long
                // parameters. It is invoked statically with (b, offset, key), and the Char it
                // returns overwrites the array slot in place.
                var localM = MethodCache.lookup(1240227373)
                if (localM == null) {
                    // The first load argument is 54 minus the sign (-1, 0 or 1) of
                    // elapsedRealtimeNanos.
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    localM = MethodCache.load(
                        54 - if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), Color.alpha(0) + 128,
                        -1627889781, false, "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                charValue = (localM as Method).invoke(null, *outParam) as Char
            } catch (error: Throwable) {
                // Reflection wraps exceptions thrown by the target, so rethrowing the cause
                // surfaces the original error.
                throw error.cause ?: error
            }
            decodeStringCopy[caret2] = charValue
            try {
                val outParam = arrayOfNulls<Any>(2)
                outParam[1] = s
                outParam[0] = s
                // Nothing else in this method moves s.position, so the loop depends on this call,
                // which receives the state in both slots, to advance it.
                var localM = MethodCache.lookup(337045076)
                if (localM == null) {
                    localM = MethodCache.load(
                        ImageFormat.getBitsPerPixel(0) + 54, TextUtils.indexOf("", "", 0).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 128, -1023219726, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (localM as Method).invoke(null, *outParam)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        // Drops the four key characters; a prepared array of exactly four yields an empty result.
        result[0] = decodeStringCopy.concatToString(4, decodeStringCopy.size)
    }

    /**
     * Called only from the first init block.
     */
    private fun initDecodeKey() {
        decodeKey = -1070441708362999468L
    }
}
