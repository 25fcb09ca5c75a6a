/*
 * Builds a fixed Apollo selection tree for the game notifications configuration query and hands it
 * out through getSelections. The tree reaches firebaseConfig, whose result is either a Firebase
 * config (client and project details) or a not-found error, chosen by __typename. The field name
 * for the error branch is not a literal: decode rebuilds it at object initialization from char
 * data, key fields and reflectively resolved helper methods. Because Kotlin runs object
 * initializers in textual order, initKeys (through the first init block) must run before that
 * decode, and each list must be declared before any list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.decoder.state.DecoderState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsConfigurationType as FirebaseConfigGameNotificationsConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.NGPMessaging_FirebaseConfigOutcome as FirebaseConfigQueryResult
import com.netflix.nfgsdk.internal.graphql.data.type.FirebaseClientInfoType as FirebaseConfig_ClientInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPMessaging_FirebaseProjectInfoType as NGPMessagingFirebaseConfigProjectInfo

import java.lang.reflect.Method

object FirebaseConfigSelections {
    /**
     * Mask that decode XORs with each of keyLong, keyInt and keyChar before mixing them into every
     * output char.
     */
    private const val KEY_MASK = -0x71324a1ec992b794L

    /**
     * Counters and seeds that decode, the second init block and getSelections update with mod-128
     * arithmetic; none of them is read by the selection tree.
     */
    private var decodeCounter = 0
    private var decodeSeed = 1
    private var initSeed = 1
    private var accessSeed = 1
    /**
     * Key values mixed into every char decode produces; they stay zero until initKeys runs.
     */
    private var keyLong = 0L
    private var keyInt = 0
    private var accessCounter = 0
    private var keyChar = '\u0000'
    private var initCounter = 0

    /**
     * Runs before CONFIG_NOT_FOUND_FIELDS is computed, because object initializers run top to
     * bottom; moving it below that list would make decode use zero keys.
     */
    init {
        initKeys()
    }

    /**
     * Fields requested on clientInfo: three non-null strings. It must be declared before
     * CLIENT_PROJECT_FIELDS, which nests it; otherwise that list would read it while it is still
     * null.
     */
    private val CLIENT_INFO_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("currentApiKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("mobileSdkAppId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("androidPackageName", GraphQLString.type.notNull()).build()
    )

    private val PROJECT_INFO_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("projectId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("projectNumber", GraphQLString.type.notNull()).build()
    )

    /**
     * Selections for the success branch: a non-null clientInfo object and a non-null projectInfo
     * object, each with its own field list.
     */
    private val CLIENT_PROJECT_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("clientInfo", FirebaseConfig_ClientInfo.type.notNull())
            .selections(CLIENT_INFO_FIELDS)
            .build(),
        CompiledField.Builder("projectInfo", NGPMessagingFirebaseConfigProjectInfo.type.notNull())
            .selections(PROJECT_INFO_FIELDS)
            .build()
    )

    // The field name is stored encoded and decoded when the object is initialized
    private val CONFIG_NOT_FOUND_FIELDS: List<CompiledSelection> = run {
        val offset = KeyEvent.keyCodeFromString("") + 558595634
        val seed = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        // One-slot array that decode fills with the result string at out[0].
        val out = arrayOfNulls<Any>(1)
        decode(
            offset, "\u426f\u1afa\ua178\ue0da\u188a\uf29c\u6517", "\u7607\u2914\u6e65\ub652", seed,
            "\u3246\u4b7e\udd21\u0b0c", out
        )
        // intern returns the pooled String instance with the same content.
        val fieldName = (out[0] as String).intern()
        listOf(CompiledField.Builder(fieldName, GraphQLString.type.notNull()).build())
    }

    /**
     * The response is a union-like result, so __typename is always requested. Only the fragment
     * whose type condition matches that name contributes fields, giving either client/project info
     * or the single error field.
     */
    private val FIREBASE_FIELD_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPMessaging_FirebaseConfig",
            possibleTypes = listOf("NGPMessaging_FirebaseConfig")
        ).selections(CLIENT_PROJECT_FIELDS).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPMessaging_FirebaseConfigNotFoundError",
            possibleTypes = listOf("NGPMessaging_FirebaseConfigNotFoundError")
        ).selections(CONFIG_NOT_FOUND_FIELDS).build()
    )

    /**
     * firebaseConfig has no notNull, so a null result is allowed at this level.
     */
    private val CONFIG_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder("firebaseConfig", FirebaseConfigQueryResult.type)
            .selections(FIREBASE_FIELD_FIELDS)
            .build()
    )

    /**
     * Root field of the operation. It is nullable and carries no arguments.
     */
    private val SELECTIONS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCurrentGameNotificationsConfiguration",
            type = FirebaseConfigGameNotificationsConfiguration.type
        ).selections(CONFIG_FIELDS).build()
    )

    init {
        val step = initSeed + 75
        initCounter = step % 128
    }

    /**
     * Returns the shared SELECTIONS list, the same instance on every call. Trace from the start:
     * accessSeed 1 gives step 60 and accessCounter 60, then next 93 and accessSeed 93. The next
     * call gives 152 % 128 = 24 and next 57. An odd accessSeed always gives an even step and
     * counter, so next is odd and the branch below is never taken.
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        val step = accessSeed + 59
        accessCounter = step % 128
        val selections = SELECTIONS
        val next = accessCounter + 33
        accessSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return selections
    }

    /**
     * Decodes [data] with the given table and key characters and stores the result in out[0].
     */
    private fun decode(offset: Int, data: String, table: String, seed: Char, key: String, out: Array<Any?>) {
        val keySource = key.toCharArray()
        val tableSource = table.toCharArray()
        val input = data.toCharArray()
        val state = DecoderState()
        val keyChars = CharArray(keySource.size)
        val tableChars = CharArray(tableSource.size)
        // Works on copies, so the caller's strings are untouched while slots are overwritten
        // during the loop.
        System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
        System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
        // The seed changes only the first key char, and the offset's low 16 bits are added to
        // table slot 2. Both happen once, before the loop.
        keyChars[0] = (keyChars[0].code xor seed.code).toChar()
        tableChars[2] = (tableChars[2].code + offset.toChar().code).toChar()
        val output = CharArray(input.size)
        state.index = 0
        // Produces one output char per input char. The state object carries the current index and
        // a current value between the reflective calls.
        while (state.index < input.size) {
            val step = decodeSeed + 93
            decodeCounter = step % 128

            val firstIndex = try {
                // A Method is fetched by a numeric id. If that gives null, resolveMethod builds
                // one from the listed name and parameter types, and it is invoked statically with
                // the state object.
                var method = MethodCache.cachedMethod(171175277)
                if (method == null) {
                    method = MethodCache.resolveMethod(
                        53 - Color.blue(0),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        android.os.Process.getGidForName("") + 129,
                        -584586037, false, "y", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the callee's own exception.
                throw e.cause ?: e
            }
            val secondIndex = try {
                var method = MethodCache.cachedMethod(-251526549)
                if (method == null) {
                    method = MethodCache.resolveMethod(
                        101 - AndroidCharacter.getMirror('0').code,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 128,
                        638976973, false, "w", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Picks a key char by rotating through slots 0 to 3 and scales it. The result,
            // together with the table char at firstIndex, is passed into the state through the
            // third helper.
            val product = keyChars[state.index % 4].code * 32718
            val tableChar = tableChars[firstIndex]
            try {
                var method = MethodCache.cachedMethod(1904551754)
                if (method == null) {
                    method = MethodCache.resolveMethod(
                        53 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        KeyEvent.keyCodeFromString("").toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 128,
                        -1500436756, false, "v",
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, state, product, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The key char at secondIndex is scaled the same way and, with the table char, fed to
            // a helper that returns the replacement char for the table.
            val secondProduct = keyChars[secondIndex].code * 32718
            val secondTableChar = tableChars[firstIndex]
            val nextChar = try {
                var method = MethodCache.cachedMethod(867482087)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52
                    val second = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodCache.resolveMethod(
                        first, second,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 128,
                        -459229119, false, "C",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both arrays are updated in place at secondIndex, so each later char depends on every
            // earlier step. state.current is read only after the third helper has run.
            tableChars[secondIndex] = nextChar
            keyChars[secondIndex] = state.current
            val position = state.index
            val inputChar = input[state.index]
            // Final char = updated key char XOR input char XOR the three masked key fields.
            // Because of the closing toInt().toChar(), only the low 16 bits of each term affect
            // the result, so the 64-bit keyLong term adds only its low 16 bits.
            output[position] = (keyChars[secondIndex].code.toLong() xor inputChar.code.toLong()
                    xor (keyLong xor KEY_MASK)
                    xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
        val result = String(output)
        val step = decodeSeed + 63
        decodeCounter = step % 128
        // Publishes the result through the caller's array rather than a return value.
        out[0] = result
    }

    /**
     * Sets the three key fields that decode reads. It must run before any decode call, and the
     * object's first init block calls it.
     */
    internal fun initKeys() {
        keyLong = 4080221147931164267L
        keyInt = 913131628
        keyChar = '\u486c'
    }
}
