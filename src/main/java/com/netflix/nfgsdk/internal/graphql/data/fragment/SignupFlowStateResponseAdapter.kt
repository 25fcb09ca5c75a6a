/*
 * Converts the signup-flow state of a GraphQL response between JSON and SignupFlowState objects,
 * one nested adapter object for each level of the object tree. SignupFlowStateAdapter reads the
 * top-level object and hands "mode" to ModeAdapter and its third key to ResultAdapter.
 * ResultAdapter hands "alert" to AlertAdapter, whose fields go in turn to the title, body,
 * dismiss-action and secondary-action adapters, ending in the label adapters. The adapters that
 * carry a __typename read that field first, then rewind the buffered reader and let a fragment
 * adapter read the same object again. Two adapters build one JSON key name at class initialization
 * and again on each toJson call, using a private two-character block cipher whose rounds call
 * methods resolved through MethodCache.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.runtime.CipherCursor
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlayerIdentityResultAdapter
import java.io.IOException
import java.lang.reflect.Method
import kotlin.collections.listOf

/**
 * Holds the adapter objects only; it keeps no state of its own, and each nested object is a
 * singleton used directly by its siblings.
 */
public object SignupFlowStateResponseAdapter {
    /**
     * Maps an object with one optional "label" field; an empty object or one with only unknown
     * keys gives a DismissAction whose label is null.
     */
    public object DismissActionAdapter : Adapter<SignupFlowState.DismissAction> {
        private val KEYS: List<String> = listOf("label")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.DismissAction {
            var label: SignupFlowState.Label? = null

            // selectName returns the index of the next key found in KEYS, and the loop ends on any
            // other result, so the reader leaves the object once its known fields are consumed.
            while (true) {
                when (reader.selectName(KEYS)) {
                    // obj(true) buffers the label object, which DismissActionLabelAdapter needs
                    // because it rewinds the reader after reading __typename.
                    0 -> label = DismissActionLabelAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return SignupFlowState.DismissAction(
                    label
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.DismissAction) {
            // The "label" name is written even when the label is null, because nullable() then
            // writes a JSON null in its place.
            writer.name("label")
            DismissActionLabelAdapter.obj(true).nullable().toJson(writer, adapters, value.label)
        }
    }

    /**
     * Reads the object that becomes SignupFlowState.Error: "reason" is required and "alert" may be
     * absent or null.
     */
    public object ResultAdapter : Adapter<SignupFlowState.Error> {
        private val KEYS: List<String> = listOf("reason", "alert")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Error {
            var reason: PlayerIdentityResult? = null
            var alert: SignupFlowState.Alert? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    // The reason goes straight to PlayerIdentityResultAdapter without nullable(),
                    // so a JSON null here is not turned into a Kotlin null by this adapter.
                    0 -> reason = PlayerIdentityResultAdapter.fromJson(reader, adapters)
                    1 -> alert = AlertAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField throws when "reason" never appeared, so a returned Error always has a
            // reason; a missing alert just stays null.
            return SignupFlowState.Error(
                    reason ?: missingField(reader, "reason"),
                    alert
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Error) {
            // Writes both fields in a fixed order, reason first, with alert written as null when
            // absent.
            writer.name("reason")
            PlayerIdentityResultAdapter.toJson(writer, adapters, value.reason)
            writer.name("alert")
            AlertAdapter.obj().nullable().toJson(writer, adapters, value.alert)
        }
    }

    /**
     * Reads a label object that combines a __typename with the fields of the LocValue fragment
     * drawn from the same JSON object.
     */
    public object DismissActionLabelAdapter : Adapter<SignupFlowState.Label> {
        private val KEYS: List<String> = listOf("__typename")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Label {
            var __typename: String? = null

            // Only __typename is picked out in this first pass; the loop stops at the first result
            // that is not index 0.
            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // rewind needs the reader to be buffered, which the callers arrange through obj(true);
            // it returns to the start of the object so the fragment adapter sees every field,
            // __typename included.
            reader.rewind()
            // The fragment adapter parses the object a second time, so the Label holds both the
            // type name and the fragment fields from one JSON object.
            val fields: LocValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, adapters)
            // A missing __typename makes missingField throw even when the fragment fields parsed
            // without error.
            return SignupFlowState.Label(
                    __typename ?: missingField(reader, "__typename"),
                    fields
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Label) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment adapter writes its fields into the same open object right after
            // __typename, so the output is one flat object, not a nested one.
            LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, adapters, value.locValue)
        }
    }

    /**
     * Does the same job as DismissActionLabelAdapter, but produces the Label1 type used by
     * SecondaryAction.
     */
    public object SecondaryActionLabelAdapter : Adapter<SignupFlowState.Label1> {
        private val KEYS: List<String> = listOf("__typename")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Label1 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            reader.rewind()
            val fields: LocValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, adapters)
            return SignupFlowState.Label1(
                    __typename ?: missingField(reader, "__typename"),
                    fields
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Label1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, adapters, value.locValue)
        }
    }

    /**
     * Reads the Alert's body into a Message with the same two-pass pattern: __typename first, then
     * a rewind and a LocValue fragment read.
     */
    public object BodyAdapter : Adapter<SignupFlowState.Message> {
        private val KEYS: List<String> = listOf("__typename")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Message {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            reader.rewind()
            val fields: LocValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, adapters)
            return SignupFlowState.Message(
                    __typename ?: missingField(reader, "__typename"),
                    fields
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Message) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, adapters, value.locValue)
        }
    }

    /**
     * Reads the mode object with the two-pass pattern, but the second pass goes through the
     * ModeFields fragment adapter, not LocValue.
     */
    public object ModeAdapter : Adapter<SignupFlowState.Mode> {
        private val KEYS: List<String> = listOf("__typename")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Mode {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            reader.rewind()
            // Relies on SignupFlowStateAdapter wrapping this adapter in obj(true); without that
            // buffering the rewind just above could not return to the object's start.
            val fields: ModeFields = ModeFieldsResponseAdapter.ModeFieldsAdapter.fromJson(reader, adapters)
            return SignupFlowState.Mode(
                    __typename ?: missingField(reader, "__typename"),
                    fields
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Mode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            ModeFieldsResponseAdapter.ModeFieldsAdapter.toJson(writer, adapters, value.modeFields)
        }
    }

    /**
     * Reads and writes the top-level SignupFlowState: "flowKey" and "mode" are required and the
     * third field may be null. The third key's name is not a literal; it is decoded on each toJson
     * call.
     */
    public object SignupFlowStateAdapter : Adapter<SignupFlowState> {
        // Counters driving the guard branches that never fire in normal use.
        private var decodeGuardState: Int = 0
        private var decodeGuardSeed: Int = 1
        private var initGuardSeed: Int = 0
        private var initGuardState: Int = 1
        private var guardSeed: Int = 1
        private var guardState: Int = 0

        // Keys of the string cipher, set by initKeys().
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'

        /**
         * Filled in by the init block, so it is only usable after initKeys and decode have run at
         * class initialization.
         */
        private val KEYS: List<String>

        /**
         * initKeys has to run first, since decode mixes the four key fields into every round and
         * they hold only zero chars until initKeys sets them.
         */
        init {
            initKeys()
            val decodedKey = arrayOfNulls<Any>(1)
            // MotionEvent.axisFromString returns -1 for a name it does not know, so an empty name
            // gives 6 - 1 = 5, and decode keeps the first 5 of the 6 chars it produces.
            decode("\uad80\uf4fe\u93cd\ua536\u89e3\u857c", MotionEvent.axisFromString("") + 6, decodedKey)
            // The decoded name is interned and placed third, so selectName reports it as index 2,
            // which fromJson maps to the nullable result field.
            KEYS = listOf("flowKey", "mode", (decodedKey[0] as String).intern())
            val initStep = initGuardSeed + 81
            initGuardState = initStep % 128
            if (initStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SignupFlowState {
            val entryStep = guardSeed + 95
            guardState = entryStep % 128
            val parity = entryStep % 2
            // All three fields start as null so that a key missing from the JSON can be told apart
            // from one that was read.
            var flowKey: String? = null
            var mode: SignupFlowState.Mode? = null
            var result: SignupFlowState.Error? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> flowKey = StringAdapter.fromJson(reader, adapters)
                    // obj(true) buffers the mode object so that ModeAdapter can rewind it for its
                    // fragment pass.
                    1 -> mode = ModeAdapter.obj(true).fromJson(reader, adapters)
                    // Index 2 is the decoded third key; its value may be missing or null, and
                    // either way the result stays null.
                    2 -> result = ResultAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField throws for an absent flowKey or mode, so every SignupFlowState built
            // here holds both of them.
            val state = SignupFlowState(
                    flowKey ?: missingField(reader, "flowKey"),
                    mode ?: missingField(reader, "mode"),
                    result
            )
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return state
        }

        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState) {
            guardSeed = (guardState + 25) % 128
            guardSeed = (guardState + 107) % 128
            // Fields are written in the same order as KEYS: flowKey, then mode, then the decoded
            // key.
            writer.name("flowKey")
            StringAdapter.toJson(writer, adapters, value.flowKey)
            writer.name("mode")
            ModeAdapter.obj(true).toJson(writer, adapters, value.mode)
            // getGlobalActionKeyTimeout feeds only the sign of the length: a positive timeout
            // gives 1 + 4 = 5 chars, the same count the init block keeps, while zero would keep 4.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val decodedKey = arrayOfNulls<Any>(1)
            decode("\uad80\uf4fe\u93cd\ua536\u89e3\u857c",
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 4,
                    decodedKey)
            // The name is decoded on every call here rather than taken from KEYS, so each
            // serialization runs the whole cipher again.
            writer.name((decodedKey[0] as String).intern())
            // value.error goes under the decoded name, paired with the key that fromJson stores
            // into the result field.
            ResultAdapter.obj().nullable().toJson(writer, adapters, value.error)
            val exitStep = guardState + 119
            guardSeed = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            guardSeed = (guardState + 111) % 128
        }

        // Decodes an enciphered string literal into out[0], keeping the first `length` chars.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            val entryStep = decodeGuardSeed + 59
            decodeGuardState = entryStep % 128
            if (entryStep % 2 != 0) {
                throw NullPointerException()
            }
            // The loop reads each char together with the next one, so it takes the encoded text
            // two chars at a time; both strings passed in here have an even length.
            val chars = encoded.toCharArray()
            // cursor.index tracks the current block's position, and nothing else in this method
            // changes it, so the loop only moves forward through the reflective call made after
            // each block.
            val cursor = CipherCursor()
            // Has room for every encoded char, and out[0] later keeps just the first `length` of
            // them.
            val decoded = CharArray(chars.size)
            cursor.index = 0
            // block[0] is the left half and block[1] the right half of the two-char unit being
            // transformed.
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                val loopStep = decodeGuardSeed + 3
                decodeGuardState = loopStep % 128
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // Every block starts at 58224 and the sum drops by 40503 each round, so after the
                // 16 rounds it ends at 58224 - 16 * 40503 = -589824.
                var sum = 58224
                // Each of the 16 rounds updates the right half from the left half, then the left
                // half from the new right half, with a different key pair for each side.
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // toChar keeps only the low 16 bits of the XOR, so only the key char and the
                    // low 16 bits of the long constant affect the result.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftRoundKey = firstRoundKey
                    // The new right half comes from a static method that takes four ints: the old
                    // right half, the mix, the shift and the first round key. It is reflectively
                    // invoked, with a null receiver.
                    val newRight = try {
                        // The method is looked up by a fixed id first and resolved from the
                        // argument list only when the lookup returns null.
                        var method: Any? = MethodCache.lookup(889764668)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(54
                                    - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    128 - Color.green(0), -501433702, false, "x",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception the target throws in
                        // InvocationTargetException; rethrowing the cause gives callers the
                        // original exception.
                        throw e.cause ?: e
                    }
                    // The right half has to be stored before the left half is computed, because
                    // the second step mixes in the new right half, not the old one.
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    // Mirrors the first step, but it is built from the new right half and uses the
                    // second key pair.
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightRoundKey = secondRoundKey
                    val newLeft = try {
                        var method: Any? = MethodCache.lookup(889764668)
                        if (method == null) {
                            method = MethodCache.resolve(View.MeasureSpec.getSize(0) + 53,
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    Color.argb(0, 0, 0, 0) + 128, -501433702, false, "x",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, unchangedLeft.code, rightMix, rightShift, rightRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are now written back, so the next round starts from the fully
                    // updated block.
                    block[0] = newLeft
                    sum -= 40503
                }
                // The finished pair is stored at the same position it was read from, so the output
                // keeps the order of the input.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    // This second reflective method receives the cursor twice and is the only step
                    // in the loop that can change cursor.index.
                    var method: Any? = MethodCache.lookup(-751321767)
                    if (method == null) {
                        method = MethodCache.resolve(53 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 129, 69451007, false, "u",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val advanceStep = decodeGuardState + 55
                decodeGuardSeed = advanceStep % 128
            }
            // Only the first `length` chars become the result, so when `length` exceeds the number
            // of decoded chars, the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Sets the four key chars that decode reads in every round; decode gives a different
         * result if it runs before this.
         */
        private fun initKeys() {
            secondMixKey = '\u3b09'
            secondRoundKey = '\ufc12'
            firstMixKey = '\ubff1'
            firstRoundKey = '\u240d'
        }
    }

    /**
     * Reads and writes an Alert, whose five fields are all optional; the second key's name is
     * decoded rather than written as a literal.
     */
    public object AlertAdapter : Adapter<SignupFlowState.Alert> {
        // Counters driving the guard branches that never fire in normal use.
        private var decodeGuardState: Int = 0
        private var decodeGuardSeed: Int = 1
        private var initGuardSeed: Int = 1
        private var initGuardState: Int = 0
        private var guardSeed: Int = 0
        private var guardState: Int = 1

        // Keys of the string cipher, set by initKeys().
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'

        /**
         * Assigned once in the init block, after initKeys, from three literal names and one
         * decoded name.
         */
        private val KEYS: List<String>

        init {
            initKeys()
            val decodedKey = arrayOfNulls<Any>(1)
            // getKeyRepeatTimeout is shifted right by 16, which gives 0 for any timeout below
            // 65536, so 7 of the 8 decoded chars are kept in that case.
            decode("\ub1bb\u68b4\ub0d7\uad22\ub380\uc03c\ufb6f\u75e3",
                    7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), decodedKey)
            // The decoded name sits at index 1, which fromJson maps to the body and toJson pairs
            // with value.message.
            KEYS = listOf("title", (decodedKey[0] as String).intern(), "errorCode",
                    "dismissAction", "secondaryAction")
            val initStep = initGuardSeed + 87
            initGuardState = initStep % 128
            if (initStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Alert {
            guardState = (guardSeed + 79) % 128
            guardState = (guardSeed + 87) % 128
            // None of the five fields goes through missingField, so an empty object gives an Alert
            // with every field null.
            var title: SignupFlowState.Title? = null
            var body: SignupFlowState.Message? = null
            var errorCode: String? = null
            var dismissAction: SignupFlowState.DismissAction? = null
            var secondaryAction: SignupFlowState.SecondaryAction? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    // Title and body both use obj(true) because their adapters rewind the reader
                    // to read a fragment.
                    0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, adapters)
                    1 -> body = BodyAdapter.obj(true).nullable().fromJson(reader, adapters)
                    // NullableStringAdapter accepts a JSON null and leaves errorCode null instead
                    // of failing.
                    2 -> errorCode = NullableStringAdapter.fromJson(reader, adapters)
                    3 -> {
                        // The action adapters do not rewind, so a plain obj() without buffering is
                        // enough for them.
                        dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, adapters)
                        guardState = (guardSeed + 111) % 128
                    }
                    4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // The fields go to the constructor in KEYS order, with no check on which of them were
            // present.
            val alert = SignupFlowState.Alert(
        title,
                body,
                errorCode,
                dismissAction,
                secondaryAction)
            val exitStep = guardSeed + 91
            guardState = exitStep % 128
            if (exitStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return alert
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Alert) {
            guardState = (guardSeed + 51) % 128
            guardState = (guardSeed + 17) % 128
            // Writes all five names in KEYS order, with a JSON null for any field that is null.
            writer.name("title")
            TitleAdapter.obj(true).nullable().toJson(writer, adapters, value.title)
            // The decoded name is computed again here with the same string and length as in init,
            // so it matches the key that fromJson reads as index 1.
            val decodedKey = arrayOfNulls<Any>(1)
            decode("\ub1bb\u68b4\ub0d7\uad22\ub380\uc03c\ufb6f\u75e3",
                    7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), decodedKey)
            writer.name((decodedKey[0] as String).intern())
            // value.message goes under the decoded name, matching the body field that fromJson
            // fills from index 1.
            BodyAdapter.obj(true).nullable().toJson(writer, adapters, value.message)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, adapters, value.errorCode)
            writer.name("dismissAction")
            DismissActionAdapter.obj().nullable().toJson(writer, adapters, value.dismissAction)
            writer.name("secondaryAction")
            SecondaryActionAdapter.obj().nullable().toJson(writer, adapters, value.secondaryAction)
            guardState = (guardSeed + 1) % 128
            guardSeed = (guardState + 5) % 128
        }

        // Decodes an enciphered string literal into out[0], keeping the first `length` chars.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            val entryStep = decodeGuardSeed + 109
            decodeGuardState = entryStep % 128
            if (entryStep % 2 != 0) {
                throw NullPointerException()
            }
            // Both encoded strings passed to this decode have 8 chars, so the loop handles four
            // two-char blocks.
            val chars = encoded.toCharArray()
            val cursor = CipherCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            // cursor.index changes only through the reflective call at the end of each pass, as in
            // the other decode.
            while (cursor.index < chars.size) {
                val loopStep = decodeGuardSeed + 27
                decodeGuardState = loopStep % 128
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // The start sum, the 40503 step per round and the 16 rounds all match
                // SignupFlowStateAdapter's decode; only the four key chars differ.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftRoundKey = firstRoundKey
                    val newRight = try {
                        // Uses the same lookup id as the other adapter's decode; the resolve
                        // arguments are computed differently but are only used when the lookup
                        // returns null.
                        var method: Any? = MethodCache.lookup(889764668)
                        if (method == null) {
                            method = MethodCache.resolve(53 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 128, -501433702, false, "x",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightRoundKey = secondRoundKey
                    val newLeft = try {
                        var method: Any? = MethodCache.lookup(889764668)
                        if (method == null) {
                            method = MethodCache.resolve(52 - ImageFormat.getBitsPerPixel(0),
                                    View.resolveSizeAndState(0, 0, 0).toChar(), 128 - Color.red(0),
                                    -501433702, false, "x",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, unchangedLeft.code, rightMix, rightShift, rightRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // Advances the cursor between blocks, and the resolve arguments are built only
                // when the id lookup returns null.
                try {
                    var method: Any? = MethodCache.lookup(-751321767)
                    if (method == null) {
                        val pidShift = (android.os.Process.myPid() shr 22) + 53
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.resolve(pidShift,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                129 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                69451007, false, "u", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With the usual length of 7, the eighth decoded char is dropped.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Sets the keys that AlertAdapter's decode reads; they differ from
         * SignupFlowStateAdapter's keys, so each adapter decodes only its own strings.
         */
        private fun initKeys() {
            secondMixKey = '\ub4d7'
            secondRoundKey = '\u9c4b'
            firstMixKey = '\uce0c'
            firstRoundKey = '\ud7ba'
        }
    }

    /**
     * Has the same shape as DismissActionAdapter, but produces SecondaryAction with a Label1
     * label.
     */
    public object SecondaryActionAdapter : Adapter<SignupFlowState.SecondaryAction> {
        private val KEYS: List<String> = listOf("label")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.SecondaryAction {
            var label: SignupFlowState.Label1? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    // obj(true) buffers the label so that SecondaryActionLabelAdapter can rewind
                    // after reading __typename.
                    0 -> label = SecondaryActionLabelAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // An absent "label" key leaves the label null instead of failing.
            return SignupFlowState.SecondaryAction(
                    label
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.SecondaryAction) {
            // The name is written even for a null label, which nullable() writes as a JSON null.
            writer.name("label")
            SecondaryActionLabelAdapter.obj(true).nullable().toJson(writer, adapters, value.label)
        }
    }

    /**
     * Reads the Alert's title with the same two-pass __typename and LocValue pattern as the other
     * label adapters.
     */
    public object TitleAdapter : Adapter<SignupFlowState.Title> {
        private val KEYS: List<String> = listOf("__typename")

        @Throws(IOException::class)
        public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                SignupFlowState.Title {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // AlertAdapter wraps this adapter in obj(true), which is what makes this rewind
            // possible.
            reader.rewind()
            val fields: LocValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, adapters)
            return SignupFlowState.Title(
                    __typename ?: missingField(reader, "__typename"),
                    fields
            )
        }

        @Throws(IOException::class)
        public override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: SignupFlowState.Title) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment fields follow __typename in the same object, which the caller's obj
            // wrapper opens and closes.
            LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, adapters, value.locValue)
        }
    }
}
