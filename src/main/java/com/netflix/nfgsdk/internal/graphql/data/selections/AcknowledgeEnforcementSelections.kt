/*
 * Builds the Apollo compiled selection tree for the `ngpPlayer_acknowledgeEnforcement` mutation
 * once, during object initialization, and returns it from `acknowledgeSelections`. The `init`
 * block builds the tree from the bottom up. It starts with the `enforcementId` leaf and the
 * success fragment that wraps it. Next comes the error fragment, whose only field name is produced
 * by `decodeString`. A `__typename`-plus-fragments layer joins the two fragments, and the root
 * field binds them to the `enforcementId` variable. `decodeString` reads the four char keys, so
 * `initKeys` must run before it. Several mutable counters are stepped modulo 128, and their parity
 * picks which branch runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.cipher.support.Cursor
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_AcknowledgeEnforcementOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.Enforcement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import java.lang.reflect.Method

object AcknowledgeEnforcementSelections {

    /**
     * Width of the working buffer in decodeString. Each outer pass reads and writes the two
     * characters at cursor.position and cursor.position + 1.
     */
    private const val PAIR_SIZE: Int = 2

    // Counters that only feed the parity checks below.
    private var flagA = 0
    private var flagB = 1
    private var collectorStep = 0
    private var builderStep = 0
    private var snapshotStep = 1
    private var hashState = 1

    // Round keys used by decodeString.
    private var charKeyA: Char = Character.MIN_VALUE
    /**
     * All four keys hold Character.MIN_VALUE until initKeys assigns them. init calls initKeys
     * before decodeString, so the rounds see the assigned values.
     */
    private var charKeyB: Char = Character.MIN_VALUE
    private var charKeyC: Char = Character.MIN_VALUE
    private var charKeyD: Char = Character.MIN_VALUE

    /**
     * The selections for the `ngpPlayer_acknowledgeEnforcement` mutation field.
     */
    @JvmStatic
    val acknowledgeSelections: List<CompiledSelection>
        get() {
            // Each read adds one to snapshotStep and keeps the result modulo 128 in builderStep.
            // snapshotStep starts odd, and this getter only ever sets it to (even + 9) % 128,
            // which stays odd. So step is even and the throw below is not reached. For example, 1
            // gives step 2 and then snapshotStep 11; the next read gives step 12 and snapshotStep
            // 21.
            val step = snapshotStep + 1
            val wrapped = step % 128
            builderStep = wrapped
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // acknowledgeRoot is assigned in init, which finishes before any read of this getter,
            // so it is set here.
            val selections = acknowledgeRoot
            snapshotStep = (wrapped + 9) % 128
            return selections
        }

    /**
     * Selections of the `acknowledgedEnforcement` field: its `enforcementId`.
     */
    private val enforcementSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPPlayer_AcknowledgeEnforcementSuccess` fragment.
     */
    private val acknowledgedSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPPlayer_AcknowledgeEnforcementError` fragment; the field name is decoded at runtime.
     */
    private val decodedFieldSelections: List<CompiledSelection>

    /**
     * `__typename` plus the success and error fragments of the mutation result.
     */
    private val acknowledgeEnforcement: List<CompiledSelection>

    /**
     * The root field `ngpPlayer_acknowledgeEnforcement` with its `enforcementId` argument.
     */
    private val acknowledgeRoot: List<CompiledSelection>

    /**
     * The order of steps matters here. Each list is built from the ones assigned above it, and the
     * key setup has to come before the string that the error fragment needs.
     */
    init {
        // Must run before decodeString, because every round mixes in charKeyA to charKeyD.
        initKeys()
        enforcementSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "enforcementId",
                (GraphQLID.type as CompiledType).notNull()
            )
                .build()
        )

        // Enforcement.type is not wrapped in notNull, unlike the enforcementId leaf, so
        // acknowledgedEnforcement may come back null while its id, when present, may not.
        val baseType1: CompiledType = Enforcement.type as CompiledType
        acknowledgedSelections = listOf<CompiledSelection>(
            CompiledField.Builder("acknowledgedEnforcement", baseType1)
                .selections(enforcementSelections)
                .build()
        )

        // decodedLength becomes the length argument of decodeString, which keeps only that many
        // leading characters of its output.
        val decodedLength = 6 - TextUtils.lastIndexOf("", '0', 0)
        // decodeString hands back its result through this one-element array by writing to slot 0.
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", decodedLength, decoded)
        // The cast relies on decodeString having filled slot 0. intern() returns the pooled String
        // instance for equal text.
        val decodedFieldName = (decoded[0] as String).intern()
        decodedFieldSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                decodedFieldName,
                (GraphQLString.type as CompiledType).notNull()
            )
                .build()
        )

        // The response's __typename tells the parser which fragment applies. Each fragment's
        // possible-types list names only its own type, so at most one of them matches a given
        // result.
        acknowledgeEnforcement = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                (GraphQLString.type as CompiledType).notNull()
            )
                .build(),
            CompiledFragment.Builder(
                "NGPPlayer_AcknowledgeEnforcementSuccess",
                listOf("NGPPlayer_AcknowledgeEnforcementSuccess")
            )
                .selections(acknowledgedSelections)
                .build(),
            CompiledFragment.Builder(
                "NGPPlayer_AcknowledgeEnforcementError",
                listOf("NGPPlayer_AcknowledgeEnforcementError")
            )
                .selections(decodedFieldSelections)
                .build()
        )

        // The outcome type is wrapped in notNull, so a null result for this mutation field is
        // treated as an error rather than a value.
        val rootType = (NGPPlayer_AcknowledgeEnforcementOutcome.type as CompiledType).notNull()
        val rootBuilder = CompiledField.Builder("ngpPlayer_acknowledgeEnforcement", rootType)
        val argumentDefinition: CompiledArgumentDefinition = MutationType.inputArgument

        // The argument value is an input object whose only entry, enforcementId, is bound to the
        // operation variable of the same name. The actual id is therefore supplied when the
        // mutation runs, not fixed in this tree.
        val enforcementIdArgument: CompiledArgument = CompiledArgument.Builder(argumentDefinition)
            .value(mapOf("enforcementId" to CompiledVariable("enforcementId")))
            .build()

        acknowledgeRoot = listOf<CompiledSelection>(
            rootBuilder
                .arguments(listOf(enforcementIdArgument))
                .selections(acknowledgeEnforcement)
                .build()
        )
        // hashState is set last, from collectorStep. With that counter still at its start value of
        // 0, this stores (0 + 55) % 128 = 55.
        hashState = (collectorStep + 55) % 128
    }

    /**
     * Assigns the four round keys that decodeString mixes into each round. init calls this first.
     */
    private fun initKeys() {
        charKeyA = '\u0b18'
        charKeyB = '\ucffc'
        charKeyC = '\u4090'
        charKeyD = '\ue2cf'
    }

    /**
     * Decodes [str] two characters at a time, running 16 rounds per pair through a
     * reflectively resolved method, and stores the first [length] characters of the
     * result in `res[0]`.
     *
     * Any failure of the reflective calls is rethrown as its cause, if it has one.
     */
    private fun decodeString(str: String?, length: Int, res: Array<Any?>) {
        // A null str leaves charArray null, and the !! below then throws NullPointerException.
        val charArray: CharArray? = if (str != null) {
            // flagA + 97 picks the branch: an even sum throws after the conversion, and an odd sum
            // returns the characters. On the first call flagA is 0, so the sum is 97, which is
            // odd, and the characters are returned; flagB keeps 97.
            val step = flagA + 97
            flagB = step % 128
            if (step % 2 == 0) {
                str.toCharArray()
                throw NullPointerException()
            }
            str.toCharArray()
        } else {
            null
        }
        // cursor.position indexes the current pair. Nothing else in the loop writes it, so the
        // reflective call at the end of each pass, which receives the cursor, is what must move it
        // forward or the loop would not end.
        val cursor = Cursor()
        // The output has the same length as the input, and each pass fills the same two slots it
        // read.
        val data = CharArray(charArray!!.size)
        cursor.position = 0
        val tempArray = CharArray(PAIR_SIZE)
        while (cursor.position < charArray.size) {
            // With flagA at 0 the sum is 53, which is odd, so the first pass takes the else
            // branch: it loads the pair in order and starts at round 0. flagA only changes at the
            // end of each round, to (flagB + 97) % 128, for example (53 + 97) % 128 = 22.
            val step = flagA + 53
            flagB = step % 128
            // key restarts at 58224 for every pair and drops by 40503 per round. The arithmetic is
            // Int, so it goes negative: 17721 after one round and -22782 after two.
            var key = 58224
            var round: Int
            if (step % 2 == 0) {
                tempArray[1] = charArray[cursor.position]
                tempArray[0] = charArray[cursor.position shr 1]
                round = 1
            } else {
                tempArray[0] = charArray[cursor.position]
                tempArray[1] = charArray[cursor.position + 1]
                round = 0
            }
            // Each round updates both halves in turn. First tempArray[1] is computed from
            // tempArray[0], then tempArray[0] from the new tempArray[1], each through the same
            // cached method taking four Int arguments.
            while (round < 16) {
                val current = tempArray[1]
                val next = tempArray[0]
                // Adds key to the char code and XORs the sum with the code shifted left by 4 plus
                // a value taken from charKeyC. toInt().toChar() keeps only the low 16 bits of the
                // long XOR before .code widens it back to Int.
                val bitwiseXored =
                    (next.code + key) xor ((next.code shl 4) + (charKeyC.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                val rightShifted = next.code ushr 5
                val keyD = charKeyD
                val invoked = try {
                    // The arguments are positional: the half being replaced, the mixed value, the
                    // shifted value, then the round key.
                    val params = arrayOfNulls<Any>(4)
                    params[3] = keyD.code
                    params[2] = rightShifted
                    params[1] = bitwiseXored
                    params[0] = current.code
                    // A null from find sends the lookup to resolve with the four-Int parameter
                    // signature. Otherwise the Method returned by find is used directly.
                    var method: Any? = MethodCache.find(889764668)
                    if (method == null) {
                        method = MethodCache.resolve(
                            View.getDefaultSize(0, 0) + 53,
                            Color.red(0).toChar(),
                            127 - TextUtils.indexOf("", '0'),
                            -501433702,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error. A throwable without a cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                tempArray[1] = invoked
                val next1 = tempArray[0]
                val bitwiseXored1 =
                    (invoked.code + key) xor ((invoked.code shl 4) + (charKeyA.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                val rightShifted1 = invoked.code ushr 5
                val keyB = charKeyB
                val invokeResult = try {
                    val params = arrayOfNulls<Any>(4)
                    params[3] = keyB.code
                    params[2] = rightShifted1
                    params[1] = bitwiseXored1
                    params[0] = next1.code
                    var method: Any? = MethodCache.find(889764668)
                    if (method == null) {
                        val first = 53 - View.resolveSizeAndState(0, 0, 0)
                        val second = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        method = MethodCache.resolve(
                            first,
                            second,
                            129 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            -501433702,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Storing the second result into tempArray[0] leaves both halves updated before
                // key steps down for the next round.
                tempArray[0] = invokeResult
                key -= 40503
                round++
                flagA = (flagB + 97) % 128
            }
            // After 16 rounds the pair is written back to the same two positions, so the output
            // keeps the input's layout.
            data[cursor.position] = tempArray[0]
            data[cursor.position + 1] = tempArray[1]
            // Passes the cursor as both arguments to a separately cached two-Object method, looked
            // up the same way as the round method.
            try {
                val params = arrayOfNulls<Any>(2)
                params[1] = cursor
                params[0] = cursor
                var method: Any? = MethodCache.find(-751321767)
                if (method == null) {
                    method = MethodCache.resolve(
                        53 - TextUtils.getOffsetAfter("", 0),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 129,
                        69451007,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *params)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length characters become the result. If length exceeds data.size, the
        // String constructor throws an index exception.
        res[0] = String(data, 0, length)
    }
}
