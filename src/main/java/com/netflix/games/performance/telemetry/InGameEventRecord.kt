/*
 * Builds client-logging records for in-game events by laying an event's JSON payload over the
 * fields the base event class produces. fromEvent sends Custom events straight to fromJson with
 * their raw data. Any other event is first serialized with Gson and then also gets its name added
 * as a context type. fromJson enforces a UTF-8 byte cap and parses the JSON. If parsing fails, it
 * substitutes an error payload whose key comes from the private decode routine, and it tags the
 * record with an exception context instead of the event name. The stored name and parsed payload
 * are later read back by the sender.
 */
package com.netflix.games.performance.telemetry

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.strings.codec.CodecCursor
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.reflection.ReflectionCache
import com.netflix.mediaclient.util.JsonUtils
import java.lang.reflect.Method
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the event name and the parsed payload for later inspection; eventType goes to the base
 * constructor as its second argument, and every other base argument is null.
 */
internal class InGameEventRecord(
    private val eventName: String, private val payload: JSONObject, eventType: String?
) : InGameEventBase(null, eventType, null, null, null) {

    fun eventName() = eventName

    fun payload() = payload

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // The base JSON is built first, so any payload key with the same name as a base field
        // replaces that field, because JSONObject.put overwrites an existing key.
        val inGameEventAsJson = super.toJSONObject()
        for (key in payload.keys()) {
            inGameEventAsJson.put(key, payload[key])
        }
        return inGameEventAsJson
    }

    companion object {
        /**
         * The limit counts UTF-8 bytes, not characters: 8000 ASCII characters pass, but 4001
         * two-byte characters (8002 bytes) are rejected.
         */
        private const val MAX_BYTE_SIZE = 8000
        private const val APPLOG_TAG = "nf_GenericInGameEvent"
        private const val CLIENT_LOGGING_EXCEPTION = "ExceptionOccurred"

        /**
         * These four constants feed the decode rounds: key0 and key2 are XORed with a fixed long
         * and truncated to a char before mixing, while key1 and key3 go unchanged to the reflected
         * round functions.
         */
        private val key0 = '\ud975'
        private val key1 = '\u86ec'
        private val key2 = '\u046c'
        private val key3 = '\u1bd1'

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromEvent(
            event: InGameEvent, contextType: String?
        ): InGameEventRecord {
            // If the event being sent is of type Custom then we do not attach any system info.
            return if (event is Custom) {
                // Custom data is used as the payload exactly as given, with no Gson pass and no
                // second context type.
                InGameEventRecord.fromJson(
                    event.name, event.data, contextType
                )
            } else {
                // Gson serializes the whole event object, so the payload holds its serialized
                // fields; the name is added as a context type again even if parsing failed.
                val payloadAsJson = JsonUtils.getGson().toJson(event)
                InGameEventRecord.fromJson(event.name, payloadAsJson, contextType)
                    .withContextType(event.name)
            }
        }

        /**
         * Create a CL event from an in game event json
         * @param eventName The name of the event
         * @param json The data of the event
         * @return The InGameEventRecord to send to clLogger
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromJson(
            eventName: String, json: String, contextType: String?
        ): InGameEventRecord {
            val eventDataByteSize = json.toByteArray(Charsets.UTF_8).size
            // require throws IllegalArgumentException; both sender entry points catch it and only
            // log a warning.
            require(eventDataByteSize <= MAX_BYTE_SIZE) {
                "The event data for event " + eventName + " provided exceeds the maximum" +
                        " byte limit of " + MAX_BYTE_SIZE
            }
            val pair = parseJson(eventName, json)
            val event = InGameEventRecord(eventName, pair.first, contextType)
            // A false flag means parsing failed and the payload is the error map, so the record is
            // tagged with the exception context rather than the event name.
            return if (!pair.second) {
                event.withContextType(CLIENT_LOGGING_EXCEPTION)
            } else {
                event.withContextType(eventName)
            }
        }

        /**
         * Decodes an encoded string: each two-char block goes through 16 rounds,
         * each half being updated by a reflectively resolved round function.
         */
        private fun decode(encoded: String, length: Int): String {
            // The output buffer is as long as the input, but only the first length characters are
            // returned. Input is consumed in pairs, so each step reads position and position + 1.
            val chars = encoded.toCharArray()
            val cursor = CodecCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                // sum is an Int that drops by 40503 each round, so over 16 rounds it goes from
                // 58224 to 58224 − 16 × 40503 = −589824.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (key0.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // The cached method is tried first and only loaded on a miss; it uses the
                        // same cache id as the left-half lookup below.
                        var rightRound = ReflectionCache.lookup(889764668)
                        if (rightRound == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            rightRound = ReflectionCache.load(
                                53 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 127,
                                -501433702, false, "x",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        val newRight = (rightRound as Method).invoke(
                            null, right.code, mixedLeft, shiftedLeft, key1.code
                        ) as Char
                        // The right half is replaced before the left half is mixed, so the
                        // left-half update sees newRight; swapping these steps would change the
                        // result.
                        block[1] = newRight
                        val currentLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (key2.code.toLong() xor 0x25cbf243818e7979L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var leftRound = ReflectionCache.lookup(889764668)
                        if (leftRound == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            leftRound = ReflectionCache.load(
                                Color.argb(0, 0, 0, 0) + 53,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 127,
                                -501433702, false, "x",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        block[0] = (leftRound as Method).invoke(
                            null, currentLeft.code, mixedRight, shiftedRight, key3.code
                        ) as Char
                        sum -= 40503
                    }
                    // Each decoded pair is written back at the same positions it was read from.
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    // Nothing else in the loop changes cursor.position, so the loop depends on
                    // this reflected call to move forward.
                    var advance = ReflectionCache.lookup(-751321767)
                    if (advance == null) {
                        advance = ReflectionCache.load(
                            52 - ExpandableListView.getPackedPositionChild(0L),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 129,
                            69451007, false, "u",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            return String(decoded, 0, length)
        }

        /**
         * Returns the parsed object with true, or a one-entry error object with false; a
         * JSONException never leaves this method.
         */
        private fun parseJson(
            eventName: String, payload: String
        ): Pair<JSONObject, Boolean> {
            return try {
                Pair(JSONObject(payload), true)
            } catch (e: JSONException) {
                val message = "Error parsing event json for type $eventName"
                Log.e(
                    APPLOG_TAG, message, e)
                val details = HashMap<String, String>()
                val keyLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 5
                // The decoded text is cut to keyLength characters and interned before it is used
                // as the map key.
                val key = decode("\uf3f0\u2125\u9dbe\u4e30\u4c1d\u8219", keyLength).intern()
                details[key] = message + e.message
                Pair(
                    JSONObject(
                        details as Map<*, *>
                    ), false
                )
            }
        }

        /**
         * Returns the same record, so a context type can be added inside an expression or chained
         * after construction.
         */
        private fun InGameEventRecord.withContextType(contextType: String) = apply {
            this.addContextType(contextType)
        }
    }
}
