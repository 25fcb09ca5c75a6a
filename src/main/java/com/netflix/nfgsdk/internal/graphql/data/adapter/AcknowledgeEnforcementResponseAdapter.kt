/*
 * Converts the JSON response of the acknowledge-enforcement mutation to and from its model
 * classes, using Apollo's Adapter interface. DataAdapter reads the single top-level field and
 * hands it to NgpPlayerAcknowledgeEnforcementAdapter. That adapter reads __typename first, then
 * rewinds and reads the same object again with the success or error adapter; the success adapter
 * nests AcknowledgedEnforcementAdapter in turn. Each adapter's fromJson and toJson forward to its
 * read and write. The error adapter builds its one field name with decode when it is first
 * initialised, and keeps counters in object fields that every call shares.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation as AcknowledgeEnforcementMutation
import com.stringcipher.runtime.CipherState
import java.lang.reflect.Method

/**
 * Groups the adapters for one mutation; it holds no state of its own, and the nested objects refer
 * to one another by name.
 */
object AcknowledgeEnforcementResponseAdapter {
    object AcknowledgedEnforcementAdapter : Adapter<AcknowledgeEnforcementMutation.AcknowledgedEnforcement> {
        /**
         * selectName returns an index into this list, so 0 means enforcementId; any other result
         * ends the read loop.
         */
        private val names: List<String> = listOf("enforcementId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AcknowledgeEnforcementMutation.AcknowledgedEnforcement {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.AcknowledgedEnforcement) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * If the key appears twice, the last value read wins, because each match overwrites
         * enforcementId.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AcknowledgeEnforcementMutation.AcknowledgedEnforcement {
            var enforcementId: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (enforcementId == null) {
                // missingField does not return (the non-null use of enforcementId below depends on
                // that), so a response without this field fails here instead of building a model.
                missingField(reader, "enforcementId")
            }
            return AcknowledgeEnforcementMutation.AcknowledgedEnforcement(enforcementId)
        }

        /**
         * Writes only the field name and value; the enclosing beginObject and endObject come from
         * the obj() wrapper used at the call site.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.AcknowledgedEnforcement) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Root adapter for the mutation's data object, which has exactly one required child.
     */
    object DataAdapter : Adapter<AcknowledgeEnforcementMutation.Data> {
        private val names: List<String> = listOf("ngpPlayer_acknowledgeEnforcement")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AcknowledgeEnforcementMutation.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AcknowledgeEnforcementMutation.Data {
            var acknowledgeEnforcement: AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the child object, which is needed because
                    // NgpPlayerAcknowledgeEnforcementAdapter.read calls reader.rewind() to read
                    // the object a second time.
                    0 -> acknowledgeEnforcement = NgpPlayerAcknowledgeEnforcementAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response whose data lacks the mutation field fails through missingField rather
            // than yielding a Data with no child.
            if (acknowledgeEnforcement == null) {
                missingField(reader, "ngpPlayer_acknowledgeEnforcement")
            }
            return AcknowledgeEnforcementMutation.Data(acknowledgeEnforcement)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.Data) {
            writer.name("ngpPlayer_acknowledgeEnforcement")
            // The same buffered wrapper is used for writing so that the field set matches what
            // read accepts.
            NgpPlayerAcknowledgeEnforcementAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerAcknowledgeEnforcement)
        }
    }

    /**
     * Reads and writes a result that may be either of two concrete types, picked by __typename.
     */
    object NgpPlayerAcknowledgeEnforcementAdapter : Adapter<AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement> {
        private val names: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The first loop only picks up __typename; any other field ends it. Each type check then
         * rewinds to the start of the object so that the fragment adapter sees every field. For
         * example, typename NGPPlayer_AcknowledgeEnforcementError fails the first check, leaving
         * onSuccess null, and passes the second, filling onError.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement {
            var typenameValue: String? = null
            var onSuccess: AcknowledgeEnforcementMutation.OnSuccess? = null
            var onError: AcknowledgeEnforcementMutation.OnError? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Unlike the other required fields, a missing __typename raises IllegalStateException
            // directly instead of going through missingField.
            val typename = typenameValue ?: throw IllegalStateException("__typename was not found")
            // The two checks are independent ifs, not else-if, so each fragment is set only when
            // its own type name matches.
            if (possibleTypes("NGPPlayer_AcknowledgeEnforcementSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onSuccess = OnAcknowledgeEnforcementSuccessAdapter.read(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPPlayer_AcknowledgeEnforcementError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onError = OnAcknowledgeEnforcementErrorAdapter.read(reader, customScalarAdapters)
            }
            return AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement(typename, onSuccess, onError)
        }

        /**
         * The fragment fields are written flat into the same object after __typename, mirroring
         * how read finds them there; a null fragment writes nothing.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.NgpPlayerAcknowledgeEnforcement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onSuccess != null) {
                OnAcknowledgeEnforcementSuccessAdapter.write(writer, customScalarAdapters, value.onSuccess)
            }
            if (value.onError != null) {
                OnAcknowledgeEnforcementErrorAdapter.write(writer, customScalarAdapters, value.onError)
            }
        }
    }

    /**
     * Adapter for the error fragment; its single field name is not a literal but comes from
     * decode.
     */
    object OnAcknowledgeEnforcementErrorAdapter : Adapter<AcknowledgeEnforcementMutation.OnError> {
        /**
         * These counters are plain fields of a singleton object, so every caller of this adapter
         * reads and updates the same values; each update keeps them in 0..127 through % 128.
         */
        private var decryptSeed = 0
        private var decryptStep = 1
        private var adapterStep = 0
        /**
         * Folded into every character in decode, so initCipherKey has to run before the first
         * decode call.
         */
        private var cipherKey = 0L
        private var initSeed = 1
        private var adapterSeed = 1
        /**
         * Assigned once in init from the decoded name; read uses it for selectName.
         */
        private val names: List<String>
        private var initStep = 0

        init {
            // Must come first: the decode call below uses cipherKey, which would still be 0
            // without this call.
            initCipherKey()
            // The key is 24611 reduced by a ViewConfiguration value shifted right by 8; read and
            // write build their own keys from the same base.
            val key = 24611 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val decoded = arrayOfNulls<Any>(1)
            decode("\ud7f6\ub7dd\u17ae\uf781\u5776\u3753\u972c", key, decoded)
            // The decoded name is interned, so equal strings produced by each decode call share
            // one instance.
            names = listOf((decoded[0] as String).intern())
            val initNext = initSeed + 103
            initStep = initNext % 128
            val initParity = initNext % 2
        }

        // Decodes an obfuscated string through reflectively resolved cipher steps; the result is stored in out[0].
        private fun decode(encoded: String, key: Int, out: Array<Any?>) {
            val zero = 2 % 2
            val entryStep = decryptSeed + 113
            decryptStep = entryStep % 128
            val entryParity = entryStep % 2
            val chars = encoded.toCharArray()
            // CipherState carries the key and the current index, and both reflective methods
            // receive it; the loops below never touch state.index themselves.
            val state = CipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // First pass: each character code goes through a method that MethodCache finds by id,
            // or resolves and caches on a miss. The result is XORed with cipherKey and a constant,
            // and stored in mixed at the position captured before the call.
            while (state.index < chars.size) {
                val loopStep = decryptSeed + 77
                decryptStep = loopStep % 128
                val loopParity = loopStep % 2
                val position = state.index
                val current = chars[state.index]
                val value: Long
                try {
                    var method = MethodCache.lookup(188675667)
                    if (method == null) {
                        method = MethodCache.resolve(53
                                - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", "", 0) + 128, -601163787, false, "n",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    value = (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to give callers the original exception.
                    throw e.cause ?: e
                }
                mixed[position] = value xor (cipherKey xor -0x332394c7208d5013L)
                try {
                    var method = MethodCache.lookup(1849058641)
                    if (method == null) {
                        val first = Drawable.resolveOpacity(0, 0) + 53
                        val maxVolume = AudioTrack.getMaxVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(first,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 127, -1188928265,
                                false, "m", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each mixed long is narrowed with toInt().toChar(), which keeps only the
            // low 16 bits; for example 0x10041 becomes 'A' (0x41).
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val loopStep = decryptStep + 67
                decryptSeed = loopStep % 128
                if (loopStep % 2 != 0) {
                    decoded[state.index] = mixed[state.index].toInt().toChar()
                    try {
                        var method = MethodCache.lookup(1849058641)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 53
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(first,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                    128 - (ViewConfiguration.getTouchSlop() shr 8), -1188928265, false,
                                    "m", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val crash = 4 / 0
                    continue
                }
                // The even-step path stores the character, then calls the same advancing method as
                // the first pass so that the loop moves on.
                decoded[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method = MethodCache.lookup(1849058641)
                    if (method == null) {
                        method = MethodCache.resolve(53
                                - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                TextUtils.getTrimmedLength("") + 128, -1188928265, false, "m",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through the one-element array rather than a return value.
            out[0] = String(decoded)
        }

        /**
         * Delegates to read; the counter arithmetic around the call does not change the returned
         * value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): AcknowledgeEnforcementMutation.OnError {
            val zero = 2 % 2
            val step = adapterSeed + 43
            adapterStep = step % 128
            val parity = step % 2
            val result = read(reader, customScalarAdapters)
            if (parity != 0) {
                val crash = 70 / 0
            }
            return result
        }

        /**
         * Delegates to write; the counters are updated before and after the call.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: AcknowledgeEnforcementMutation.OnError) {
            val zero = 2 % 2
            val step = adapterSeed + 27
            adapterStep = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            val nextStep = adapterSeed + 15
            adapterStep = nextStep % 128
            val nextParity = nextStep % 2
        }

        /**
         * Returns as soon as the decoded field has a value; only the missing case goes on to
         * decode the name again for the error.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeEnforcementMutation.OnError {
            var errorField: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> errorField = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (errorField != null) {
                return AcknowledgeEnforcementMutation.OnError(errorField)
            }
            // The key is recomputed on each call from the same 24611 base, here with getEdgeSlop
            // shifted right by 16.
            val key = 24611 - (ViewConfiguration.getEdgeSlop() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decode("\ud7f6\ub7dd\u17ae\uf781\u5776\u3753\u972c", key, decoded)
            // missingField does not return, which is why no return statement follows it.
            missingField(reader, (decoded[0] as String).intern())
        }

        /**
         * Decodes the field name again on every write rather than reusing names, then writes
         * value.message under that name.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.OnError) {
            val zero = 2 % 2
            val step = adapterSeed + 115
            adapterStep = step % 128
            val parity = step % 2
            // The key here is the 24611 base plus getOffsetBefore on an empty string at offset 0.
            val key = TextUtils.getOffsetBefore("", 0) + 24611
            val decoded = arrayOfNulls<Any>(1)
            decode("\ud7f6\ub7dd\u17ae\uf781\u5776\u3753\u972c", key, decoded)
            writer.name((decoded[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            val nextStep = adapterStep + 65
            adapterSeed = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the constant that decode mixes into every character; init calls it, and calling it
         * again sets the same value.
         */
        internal fun initCipherKey() {
            cipherKey = 5817643563612600438L
        }
    }

    /**
     * Adapter for the success fragment, whose only field may be absent or null.
     */
    object OnAcknowledgeEnforcementSuccessAdapter : Adapter<AcknowledgeEnforcementMutation.OnSuccess> {
        private val names: List<String> = listOf("acknowledgedEnforcement")

        override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): AcknowledgeEnforcementMutation.OnSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: AcknowledgeEnforcementMutation.OnSuccess) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeEnforcementMutation.OnSuccess {
            // Unlike the required fields elsewhere, a missing acknowledgedEnforcement leaves this
            // null and no missingField call is made.
            var acknowledgedEnforcement: AcknowledgeEnforcementMutation.AcknowledgedEnforcement? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // Unbuffered obj() is enough here because the nested read never rewinds;
                    // nullable() turns a JSON null into a Kotlin null.
                    0 -> acknowledgedEnforcement = AcknowledgedEnforcementAdapter.obj()
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return AcknowledgeEnforcementMutation.OnSuccess(acknowledgedEnforcement)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.OnSuccess) {
            writer.name("acknowledgedEnforcement")
            // The same nullable wrapper writes a null acknowledgedEnforcement as JSON null under
            // the field name.
            AcknowledgedEnforcementAdapter.obj().nullable().toJson(writer,
                customScalarAdapters, value.acknowledgedEnforcement)
        }
    }
}
