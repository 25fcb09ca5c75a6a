/*
 * Converts the unlock-achievements mutation result between JSON and UnlockAchievementsMutation
 * values. DataAdapter reads the required ngpAchievement_unlock array. NgpAchievementUnlockAdapter
 * reads __typename for each buffered element, rewinds, and hands the element to whichever success
 * or error member adapters match that type. The two error adapters build their second field name
 * at class initialization with a private decode routine, whose per-character steps call static
 * methods fetched through MethodLoader and invoked by reflection, so fieldNames is ready before
 * any read. Both error adapters also update shared mutable counters on each call, and their write
 * methods run decode again to get the key they emit.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.PairState
import com.cipher.state.StreamState
import com.netflix.mediaclient.loader.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

import java.lang.reflect.Method

object UnlockAchievementsDataAdapter {
    public object ArchivedAchievementErrorAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError> {
        // Obfuscation counters that only feed opaque branch checks.
        private var decodeCount = 0
        private var decodeSeed = 1
        private var callCount = 1
        /**
         * Set by initAlphabet before decode runs. Each decode call maps every character of this
         * array through a loaded method into a new array and leaves alphabet itself unchanged.
         */
        private var alphabet: CharArray? = null
        private var callSeed = 0
        /**
         * Seed character that decode passes through the same loaded method to get the grid width
         * used in its row and column arithmetic.
         */
        private var alphabetWidth: Char = '\u0000'
        private var initSeed = 1
        private var initCount = 0
        /**
         * Assigned in init because the second entry comes from decode. Index 0 is achievementName
         * and index 1 the decoded name, matching the branches in read.
         */
        private val fieldNames: List<String>

        /**
         * initAlphabet must run first, because decode reads both alphabet and alphabetWidth.
         */
        init {
            initAlphabet()
            val key = (28 - TextUtils.indexOf("", "")).toByte()
            val length = ExpandableListView.getPackedPositionGroup(0L) + 7
            val decoded = arrayOfNulls<Any>(1)
            // The decoded string is returned in decoded[0], then cast and interned as the second
            // field name.
            decode(key, length, "", decoded)
            fieldNames = listOf("achievementName", (decoded[0] as String).intern())
            val next = initSeed + 79
            initCount = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated field name into out[0].
        private fun decode(key: Byte, length: Int, source: String?, out: Array<Any?>) {
            val constant = 2 % 2
            val chars = source?.toCharArray()
            val state = PairState()
            // When alphabet is set, the working table for this call is built character by
            // character from it. Decode never indexes alphabet directly.
            var table = alphabet
            if (table != null) {
                val next = decodeSeed + 15
                decodeCount = next % 128
                val size: Int
                val transformed: CharArray
                if (next % 2 != 0) {
                    size = table.size
                    transformed = CharArray(size)
                } else {
                    size = table.size
                    transformed = CharArray(size)
                }
                for (position in 0 until size) {
                    val c = table[position]
                    val value = try {
                        // MethodLoader.cached returns null until the method for this id is
                        // available. In that case load resolves it with the given parameter types.
                        // invoke passes a null receiver, so the target is called as a static
                        // method.
                        var method = MethodLoader.cached(1086989786)
                        if (method == null) {
                            val base = 53 - TextUtils.getOffsetBefore("", 0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLoader.load(base,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 129, -1747049348, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the target in an
                        // InvocationTargetException. Rethrowing its cause surfaces the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                }
                table = transformed
            }
            val widthSeed = alphabetWidth
            // The width is the row length used below to turn row and column pairs into table
            // indexes: index = row * width + column.
            val width = try {
                val method = MethodLoader.cached(1086989786)
                    ?: MethodLoader.load(53 - KeyEvent.normalizeMetaState(0),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        TextUtils.indexOf("", '0', 0) + 129, -1747049348, false, "",
                        arrayOf<Class<*>>(Int::class.java))
                (method as Method).invoke(null, widthSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val count: Int
            // For an odd length, the length - 1 branch shifts the last character by key on its own
            // and leaves an even count for the pair loop. For example, length 7 gives count 6,
            // which is three pairs.
            if (length % 2 != 0) {
                val next = decodeCount + 109
                decodeSeed = next % 128
                if (next % 2 == 0) {
                    count = length + 109
                    result[count] = chars!![count] + key.toInt()
                } else {
                    count = length - 1
                    result[count] = chars!![count] - key.toInt()
                }
            } else {
                count = length
            }
            if (count > 1) {
                state.index = 0
                // Characters are handled two at a time. state holds the current index, both
                // characters, and the rows and columns used to look them up.
                while (state.index < count) {
                    val next = decodeCount + 105
                    decodeSeed = next % 128
                    val parity = next % 2
                    state.first = chars!![state.index]
                    state.second = chars[state.index + 1]
                    // A pair of equal characters skips the table: each character is just shifted
                    // back by key.
                    if (state.first == state.second) {
                        result[state.index] = state.first - key.toInt()
                        result[state.index + 1] = state.second - key.toInt()
                    } else {
                        // The result of this loaded call is compared with state.secondColumn, and
                        // the comparison picks one of three table mappings below.
                        val column = try {
                            var method = MethodLoader.cached(-2121114723)
                            if (method == null) {
                                method = MethodLoader.load(53 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 128, 1451645499, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // Same-column case. The first index comes from another loaded call,
                            // and the second is computed directly.
                            val firstIndex = try {
                                var method = MethodLoader.cached(-1153312711)
                                if (method == null) {
                                    method = MethodLoader.load(101 - AndroidCharacter.getMirror('0').code,
                                        Color.green(0).toChar(),
                                        TextUtils.lastIndexOf("", '0') + 129, 1817565599, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state,
                                    state, width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with width 5, secondRow 2 and secondColumn 3,
                            // secondIndex is 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case. Each column moves one place left and wraps around.
                            // Adding width - 1 before % width keeps the result non-negative: with
                            // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                            val after = decodeSeed + 87
                            decodeCount = after % 128
                            val afterParity = after % 2
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column. With width 5, rows 1 and 3 and columns 0 and 2 give indexes
                            // 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index advances by two because each pass fills two result positions.
                    state.index += 2
                }
            }
            val next = decodeCount + 95
            decodeSeed = next % 128
            val parity = next % 2
            for (position in 0 until length) {
                // Every output character is XORed with the same fixed value as the last step.
                // Applying the same XOR twice restores the input.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The string is returned through out[0] rather than as a return value. Callers cast it
            // to String and intern it.
            out[0] = String(result)
        }

        /**
         * Wraps read and updates the shared callSeed and callCount counters.
         * NgpAchievementUnlockAdapter bypasses this wrapper and calls read directly.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError {
            val constant = 2 % 2
            val next = callSeed + 27
            callCount = next % 128
            if (next % 2 == 0) {
                read(reader, adapters)
                throw NullPointerException()
            }
            val error = read(reader, adapters)
            val after = callCount + 51
            callSeed = after % 128
            val afterParity = after % 2
            return error
        }

        /**
         * Wraps write with further counter updates. NgpAchievementUnlockAdapter.toJson calls write
         * directly instead.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError) {
            val constant = 2 % 2
            val next = callSeed + 9
            callCount = next % 128
            val parity = next % 2
            write(writer, adapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
            val after = callCount + 21
            callSeed = after % 128
            val afterParity = after % 2
        }

        /**
         * achievementName is read as a required string. The field at fieldNames index 1 is read as
         * a nullable string and becomes message.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError {
            var achievementName: String? = null
            var detail: String? = null
            loop@ while (true) {
                val selectName = reader.selectName(fieldNames)

                when(selectName) {
                    0 -> achievementName = StringAdapter.fromJson(reader, adapters)
                    1 -> detail = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // missingField throws, so achievementName is non-null when it reaches the constructor.
            // A missing message is allowed and stays null.
            if (achievementName == null) {
                missingField(reader, "achievementName")
            }
            return UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError(
                achievementName = achievementName,
                message = detail
            )
        }

        /**
         * Writes achievementName, then message under a key that decode produces at call time. A
         * null message is written as JSON null.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError) {
            val constant = 2 % 2
            val next = callSeed + 53
            callCount = next % 128
            val parity = next % 2
            writer.name("achievementName")
            StringAdapter.toJson(writer, adapters, value.achievementName)
            val key = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 28).toByte()
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 7
            val decoded = arrayOfNulls<Any>(1)
            decode(key, length, "", decoded)
            writer.name((decoded[0] as String).intern())
            NullableStringAdapter.toJson(writer, adapters, value.message)
            val after = callSeed + 125
            callCount = after % 128
            val afterParity = after % 2
        }

        /**
         * Sets the table and the width seed that decode reads. init calls this before its first
         * decode.
         */
        private fun initAlphabet() {
            alphabet = charArrayOf()
            alphabetWidth = '\uc53a'
        }
    }

    /**
     * Root adapter. ngpAchievement_unlock is a required list, and each element is read through
     * NgpAchievementUnlockAdapter.
     */
    public object DataAdapter : Adapter<UnlockAchievementsMutation.Data> {
        private val fieldNames: List<String> = listOf("ngpAchievement_unlock")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
            var ngpAchievementUnlock: List<UnlockAchievementsMutation.NgpAchievement_unlock>? = null
            loop@ while (true) {
                val selectName = reader.selectName(fieldNames)

                when(selectName) {
                    // obj(true) buffers each element so that NgpAchievementUnlockAdapter can
                    // rewind it. No nullable() wrapper is applied to the list or to its elements.
                    // An empty array gives an empty list.
                    0 -> ngpAchievementUnlock = NgpAchievementUnlockAdapter.obj(true).list().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Checked after the loop, so an absent key throws through missingField rather than
            // producing an empty Data.
            if (ngpAchievementUnlock == null) {
                missingField(reader, "ngpAchievement_unlock")
            }
            return UnlockAchievementsMutation.Data(
                ngpAchievement_unlock = ngpAchievementUnlock
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
            writer.name("ngpAchievement_unlock")
            NgpAchievementUnlockAdapter.obj(true).list().toJson(writer, adapters, value.ngpAchievement_unlock)
        }
    }

    /**
     * Reads one union element. __typename decides which member adapters run, and each matching
     * member is read from the same buffered object.
     */
    public object NgpAchievementUnlockAdapter : Adapter<UnlockAchievementsMutation.NgpAchievement_unlock> {
        private val fieldNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.NgpAchievement_unlock {
            var archivedError: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError? = null
            var typename: String? = null
            loop@ while (true) {
                val selectName = reader.selectName(fieldNames)

                when(selectName) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // No member type can be chosen without __typename, so this throws
            // IllegalStateException instead of going through missingField.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The three possibleTypes checks are independent. A __typename that matches none of
            // them leaves all three members null.
            val unlockSuccess: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess?
            if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                // rewind returns to the start of this element, so the member adapter sees every
                // key, including those skipped while looking for __typename. This depends on the
                // obj(true) buffering set up in DataAdapter.
                reader.rewind()
                unlockSuccess = UnlockSuccessAdapter.fromJson(reader, adapters)
            } else {
                unlockSuccess = null
            }
            val unknownError: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError?
            if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // The error members are read through read directly, which skips the counter
                // updates in their fromJson.
                unknownError = UnknownAchievementErrorAdapter.read(reader, adapters)
            } else {
                unknownError = null
            }
            if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                // Rewinds again, so this read does not depend on where the previous member read
                // stopped.
                reader.rewind()
                archivedError = ArchivedAchievementErrorAdapter.read(reader, adapters)
            }
            return UnlockAchievementsMutation.NgpAchievement_unlock(
                __typename = typename,
                onNGPAchievement_UnlockSuccess = unlockSuccess,
                onNGPAchievement_UnknownAchievementError = unknownError,
                onNGPAchievement_ArchivedAchievementError = archivedError
            )
        }

        /**
         * __typename is written first, then the fields of each non-null member go flat into the
         * same object. This mirrors how fromJson reads them from one object, and a null member
         * writes nothing.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.NgpAchievement_unlock) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.onNGPAchievement_UnlockSuccess != null) {
                UnlockSuccessAdapter.toJson(writer, adapters, value.onNGPAchievement_UnlockSuccess)
            }
            if (value.onNGPAchievement_UnknownAchievementError != null) {
                UnknownAchievementErrorAdapter.write(writer, adapters, value.onNGPAchievement_UnknownAchievementError)
            }
            if (value.onNGPAchievement_ArchivedAchievementError != null) {
                ArchivedAchievementErrorAdapter.write(writer, adapters, value.onNGPAchievement_ArchivedAchievementError)
            }
        }
    }

    public object UnknownAchievementErrorAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError> {
        // Obfuscation counters that only feed opaque branch checks.
        private var decodeCount = 0
        private var decodeSeed = 1
        /**
         * Set by initKey during init. decode XORs it with a constant to seed StreamState.expand,
         * and also passes it to the per-character loaded method.
         */
        private var keyStream = 0L
        private var initSeed = 0
        private var callCount = 1
        private var callSeed = 0
        /**
         * Assigned in init, after decode has produced the second name. Index 0 is achievementName.
         */
        private val fieldNames: List<String>
        private var initCount: Int

        /**
         * initKey must run before decode, because decode reads keyStream.
         */
        init {
            initCount = 1
            initKey()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Turns the sign of degrees into -1, 0 or 1, and decode uses that value as its length
            // argument.
            val length = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            fieldNames = listOf("achievementName", (decoded[0] as String).intern())
            val next = initSeed + 5
            initCount = next % 128
            val parity = next % 2
        }

        // Decodes an obfuscated field name into out[0].
        private fun decode(source: String?, length: Int, out: Array<Any?>) {
            val constant = 2 % 2
            val chars: CharArray?
            if (source != null) {
                val next = decodeSeed + 125
                decodeCount = next % 128
                val parity = next % 2
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = StreamState()
            // expand builds the working buffer. Its first four entries serve as a repeating
            // prefix, and the decoded text is built from index 4 onward.
            val buffer = StreamState.expand(keyStream xor 0x2c3761c990433adaL, chars, length)
            state.position = 4
            while (state.position < buffer.size) {
                val next = decodeSeed + 11
                decodeCount = next % 128
                val parity = next % 2
                // offset is the output position, counted from 0 at buffer index 4.
                state.offset = state.position - 4
                val index = state.position
                // Each character is XORed with one of the first four entries, cycling by position
                // % 4. Index 4 uses entry 0, index 5 uses entry 1, and index 9 uses entry 1 again.
                val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = keyStream
                // The loaded method turns the mixed value, the offset and the key into the output
                // character, which is written back in place.
                val decodedChar = try {
                    var method = MethodLoader.cached(1240227373)
                    if (method == null) {
                        val base = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53
                        val marker = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLoader.load(base, marker,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 128,
                            -1627889781, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[index] = decodedChar
                // Nothing else in this loop changes state.position, so the loop relies on this
                // loaded call, which is given state, to move forward.
                try {
                    var method = MethodLoader.cached(337045076)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLoader.load(53 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            128 - (ViewConfiguration.getEdgeSlop() shr 16), -1023219726, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four prefix entries are dropped. For example, a buffer of size 10 gives a
            // six-character string.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Wraps read and updates the shared callSeed and callCount counters.
         * NgpAchievementUnlockAdapter calls read directly instead.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError {
            val constant = 2 % 2
            val next = callSeed + 9
            callCount = next % 128
            val parity = next % 2
            val error = read(reader, adapters)
            val after = callSeed + 21
            callCount = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return error
        }

        /**
         * Wraps write with further counter updates. NgpAchievementUnlockAdapter.toJson calls write
         * directly.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError) {
            val constant = 2 % 2
            val next = callSeed + 59
            callCount = next % 128
            val parity = next % 2
            write(writer, adapters, value)
            if (parity == 0) {
                val quotient = 61 / 0
            }
            val after = callSeed + 117
            callCount = after % 128
            val afterParity = after % 2
        }

        /**
         * Same shape as ArchivedAchievementErrorAdapter.read: a required achievementName and a
         * nullable second field stored as message. The keys come from this adapter's own
         * fieldNames.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError {
            var achievementName: String? = null
            var detail: String? = null
            loop@ while (true) {
                val selectName = reader.selectName(fieldNames)

                when(selectName) {
                    0 -> achievementName = StringAdapter.fromJson(reader, adapters)
                    1 -> detail = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            if (achievementName == null) {
                missingField(reader, "achievementName")
            }
            return UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError(
                achievementName = achievementName,
                message = detail
            )
        }

        /**
         * Writes achievementName, then message under a key that decode builds at call time from an
         * empty source. The length for that call comes from Gravity.getAbsoluteGravity.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError) {
            val constant = 2 % 2
            val next = callCount + 27
            callSeed = next % 128
            val parity = next % 2
            writer.name("achievementName")
            StringAdapter.toJson(writer, adapters, value.achievementName)
            val length = Gravity.getAbsoluteGravity(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            writer.name((decoded[0] as String).intern())
            NullableStringAdapter.toJson(writer, adapters, value.message)
            val after = callCount + 5
            callSeed = after % 128
            val afterParity = after % 2
        }

        /**
         * Sets the key that decode reads. init calls this before its first decode.
         */
        private fun initKey() {
            keyStream = -831288060653585190L
        }
    }

    /**
     * Reads the success member. All three fields are required, and they are read from the element
     * object that NgpAchievementUnlockAdapter rewound.
     */
    public object UnlockSuccessAdapter : Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess> {
        private val fieldNames: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess {
            var achievementName: String? = null
            var idempotentKey: String? = null
            var unlockedAt: Any? = null
            loop@ while (true) {
                val selectName = reader.selectName(fieldNames)

                when(selectName) {
                    0 -> achievementName = StringAdapter.fromJson(reader, adapters)
                    1 -> idempotentKey = StringAdapter.fromJson(reader, adapters)
                    // AnyAdapter keeps whatever JSON value arrives, whether string, number, map or
                    // list, with no custom scalar adapter involved.
                    2 -> unlockedAt = AnyAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // All three checks run after the loop, so the order of fields in the response does not
            // matter. The first missing field throws through missingField.
            if (achievementName == null) {
                missingField(reader, "achievementName")
            }
            if (idempotentKey == null) {
                missingField(reader, "idempotentKey")
            }
            if (unlockedAt == null) {
                missingField(reader, "unlockedAt")
            }
            return UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess(
                achievementName = achievementName,
                idempotentKey = idempotentKey,
                unlockedAt = unlockedAt
            )
        }

        /**
         * The three fields are written flat, with no enclosing object, because
         * NgpAchievementUnlockAdapter.toJson places them inside the element's object after
         * __typename.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess) {
            writer.name("achievementName")
            StringAdapter.toJson(writer, adapters, value.achievementName)
            writer.name("idempotentKey")
            StringAdapter.toJson(writer, adapters, value.idempotentKey)
            writer.name("unlockedAt")
            AnyAdapter.toJson(writer, adapters, value.unlockedAt)
        }
    }

}
