/*
 * Builds the compiled selection tree for a player query. The tree holds a non-null GraphQLID
 * field, the public identity's full handle, and a profile icon requested with one argument whose
 * outcome is either an icon URL or an error field. The init block runs in a fixed order:
 * initDecoder sets the grid and width, then the nested lists are built from the innermost outward.
 * One field name is produced at runtime by decode instead of being written as a literal. decode
 * looks up its helper functions by reflection through MethodRegistry, so it needs those registered
 * methods to resolve.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.runtime.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UriType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ProfileIconOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer
import com.stringcipher.core.CipherState
import java.lang.reflect.Method

object CpuMetricsCollectorInitializer {
    // Counters woven through the code; they never change what is returned.
    private var decodeState = 0

    private var decodeSeed = 1

    private var accessState = 1

    /**
     * Stays null until initDecoder runs. decode translates the grid only when it is non-null, and
     * the pair branches index into it.
     */
    private var encodedGrid: CharArray? = null

    private var initSeed = 1

    private var accessSeed = 0

    /**
     * Turned into the grid width by the same registered char function that decode uses for grid
     * characters.
     */
    private var encodedWidth = '\u0000'

    private var initState = 0

    /**
     * These vals are assigned in init, so each must be set before it is read: profileIcon needs
     * onProfileIcon and onProfileIconUnavailableError, and rootSelections needs publicIdentity and
     * profileIcon.
     */
    private val handle: List<CompiledSelection>

    private val publicIdentity: List<CompiledSelection>

    private val onProfileIcon: List<CompiledSelection>

    private val onProfileIconUnavailableError: List<CompiledSelection>

    private val profileIcon: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    /**
     * accessSeed is never reassigned in this object, so next is 19, accessState becomes 19, and
     * the getter returns rootSelections.
     */
    public val root: List<CompiledSelection>
        get() {
            val next = accessSeed + 19
            accessState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return rootSelections
        }

    init {
        // Must come before decode, because decode reads the encodedGrid and encodedWidth that this
        // call sets.
        initDecoder()
        handle = listOf(CompiledField.Builder("fullHandle", GraphQLString.type).build())

        publicIdentity = listOf(CompiledField.Builder("handle", UPIHandle.type).selections(handle).build())

        onProfileIcon = listOf(CompiledField.Builder("url", UriType.type.notNull()).build())

        // shift is the sign of the clock reading plus 104, so it is 105 for a positive reading and
        // 104 at zero. decode subtracts it from characters in the odd-tail and equal-pair steps.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val shift = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 104).toByte()
        // length is the top byte of the maximum drawing cache size plus 7, and it fixes how many
        // characters decode returns.
        val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7
        val decoded = arrayOfNulls<Any>(1)
        decode(shift, length, "", decoded)
        // decode hands its string back through decoded[0], and intern returns the pooled instance
        // of that string.
        val fieldName = (decoded[0] as String).intern()
        onProfileIconUnavailableError = listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())

        // Holds __typename plus one fragment per outcome type, so a response fills whichever
        // fragment its __typename names.
        profileIcon = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPPlayer_ProfileIcon", listOf("NGPPlayer_ProfileIcon")).selections(onProfileIcon).build(),
            CompiledFragment.Builder("NGPPlayer_ProfileIconUnavailableError", listOf("NGPPlayer_ProfileIconUnavailableError")).selections(onProfileIconUnavailableError).build(),
        )

        // profileIcon carries one argument built from NgpPlayer.input with a fixed size value.
        rootSelections = listOf(
            CompiledField.Builder("", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("publicIdentity", ErrorType.type).selections(publicIdentity).build(),
            CompiledField.Builder("profileIcon", NGPPlayer_ProfileIconOutcome.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(NgpPlayer.input).value(mapOf("size" to "SQUARE_320")).build(),
                    )
                )
                .selections(profileIcon)
                .build(),
        )

        // initSeed is 1, so next is 120, initState becomes 120, and the even value lets init
        // finish normally.
        val next = initSeed + 119
        initState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes a string stored as character pairs over a grid, then unmasks every character.
    private fun decode(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
        // With a null encoded, chars stays null, yet the odd-tail step and the pair loop
        // dereference it with !!. A non-null string of at least length characters is therefore
        // needed whenever length is above zero.
        val chars: CharArray? = if (encoded != null) {
            decodeState = (decodeSeed + 69) % 128
            encoded.toCharArray()
        } else {
            null
        }
        // state carries the pair index, the two characters and their row and column positions. The
        // reflective helpers receive it, and the branches below read the rows and columns from it.
        val state = CipherState()
        var grid = encodedGrid
        // Each grid character passes through a registered int-to-char function. The translated
        // copy replaces grid for this call only, so encodedGrid itself is left unchanged.
        if (grid != null) {
            val decodedGrid = CharArray(grid.size)
            for (k in grid.indices) {
                decodeState = (decodeSeed + 111) % 128
                val c = grid[k]
                val value = try {
                    // cached returns a previously resolved Method, and resolve builds one from
                    // these arguments on a miss.
                    val method = MethodRegistry.cached(1086989786)
                        ?: MethodRegistry.resolve(
                            52 - TextUtils.lastIndexOf("", '0', 0),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 128,
                            -1747049348, false, "",
                            arrayOf<Class<*>>(Integer.TYPE),
                        )
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps what the target throws, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                decodedGrid[k] = value
            }
            grid = decodedGrid
        }
        val width = try {
            val method = MethodRegistry.cached(1086989786)
                ?: MethodRegistry.resolve(
                    53 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    TextUtils.getTrimmedLength("") + 128,
                    -1747049348, false, "",
                    arrayOf<Class<*>>(Integer.TYPE),
                )
            (method as Method).invoke(null, encodedWidth.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves the last character without a partner, so it is only shifted down
        // here. The pairs then cover the first length - 1 characters; for example, length 7 gives
        // pairEnd 6 and three pairs.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (chars!![pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }
        // With pairEnd at 0 the pair loop is skipped and only the final mask below runs.
        if (pairEnd > 1) {
            decodeState = (decodeSeed + 65) % 128
            state.index = 0
            while (state.index < pairEnd) {
                decodeState = (decodeSeed + 57) % 128
                state.first = chars!![state.index]
                state.second = chars!![state.index + 1]
                // Equal characters skip the grid. decodeSeed is 1, so next is 44, which is even,
                // and both characters are shifted down by shift.
                if (state.first == state.second) {
                    val next = decodeSeed + 43
                    decodeState = next % 128
                    if (next % 2 != 0) {
                        result[state.index] = (state.first.code shr shift.toInt()).toChar()
                        result[state.index - 1] = (state.second.code % shift).toChar()
                    } else {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    }
                } else {
                    // For differing characters, this helper's result is compared with secondColumn
                    // to pick the first branch. Otherwise the rows decide between the other two
                    // branches.
                    val column = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, state, state, width.code, state,
                            state, width.code, state, state, width.code, state,
                        )
                        val method = MethodRegistry.cached(-2121114723)
                            ?: MethodRegistry.resolve(
                                53 - (ViewConfiguration.getEdgeSlop() shr 16),
                                KeyEvent.keyCodeFromString("").toChar(),
                                128 - View.combineMeasuredStates(0, 0),
                                1451645499, false, "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                ),
                            )
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state,
                            )
                            var method = MethodRegistry.cached(-1153312711)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodRegistry.resolve(
                                    54 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                    (Process.myPid() shr 22) + 128,
                                    1817565599, false, "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                        Integer.TYPE, Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Grid positions are row-major: index = row * width + column. With width
                        // 5, row 2 and column 3, the index is 13.
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.index] = grid!![firstIndex]
                        result[state.index + 1] = grid!![secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.index] = grid!![firstIndex]
                        result[state.index + 1] = grid!![secondIndex]
                    } else {
                        // Different rows and columns: each character takes the other's column in
                        // its own row.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        result[state.index] = grid!![firstIndex]
                        result[state.index + 1] = grid!![secondIndex]
                    }
                }
                // Advances by one whole pair. The loop stops at pairEnd, which is always even, so
                // index + 1 stays in range.
                state.index += 2
            }
        }
        // Every output character, including an odd tail, is XORed with the same fixed mask after
        // the pair step.
        for (k in 0 until length) {
            decodeState = (decodeSeed + 13) % 128
            result[k] = (result[k].code xor 0x359a).toChar()
        }
        // The string is returned through out[0], not as a return value.
        out[0] = String(result)
    }

    /**
     * Sets the grid and the encoded width that decode reads. init calls it before building any
     * selection.
     */
    internal fun initDecoder() {
        encodedGrid = charArrayOf()
        encodedWidth = '\uc53a'
    }
}
