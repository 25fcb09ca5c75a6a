/*
 * Records a session-ended event for input that failed validation, carrying an error text alongside
 * the parent event's data. Serialisation builds the parent JSON, then adds the error under a key
 * that decode produces from a character array and an integer key. decode runs two passes over one
 * shared CipherState: the first turns each character into a masked long through a reflectively
 * invoked step, and the second narrows those longs back into characters. Each Method comes from
 * MethodRegistry by id and is resolved only when the registry returns none. Static counters are
 * rewritten on every call, so all instances and threads share them.
 */
package com.netflix.cl.model.event.session;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.core.CipherState;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodRegistry;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    /**
     * Counters are reassigned modulo 128 on each call, so they stay within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeParity = 1;
    private static int jsonParity;
    private static int jsonCounter = 1;
    private static long decodeMask = 4352606868914946439L;
    private String error;

    /**
     * The action goes to the parent, and the context type tag is added before the error is stored.
     */
    public ValidateInputRejected(ValidateInput action, String error) {
        super(action);
        addContextType("ValidateInputRejected");
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
      int unused = 2 % 2;
      int counter = jsonCounter + 85;
      jsonParity = counter % 128;
      int parity = counter % 2;
      // The parent's JSON is extended rather than replaced, so its fields stay in the output.
      JSONObject json = super.toJSONObject();
      // Color.blue(0) takes the low byte of 0, which is 0, so key is 54767 - 0 = 54767.
      int key = 54767 - Color.blue(0);
      Object[] decoded = new Object[1];
      decode("", key, decoded);
      // decode leaves its String in decoded[0]; interning makes equal keys share one instance.
      ExtCLUtils.addStringToJson(json, ((String) decoded[0]).intern(), this.error);
      int nextCounter = jsonParity + 51;
      jsonCounter = nextCounter % 128;
      int nextParity = nextCounter % 2;
      return json;
    }

    // Decodes the given characters with the cipher steps resolved through the reflective method cache.
    private static void decode(String encoded, int key, Object[] result) {
        try {
            int unused = 2 % 2;
            int counter = decodeCounter + 35;
            decodeParity = counter % 128;
            Object source;
            if (counter % 2 == 0) {
                int crash = 25 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // A null input leaves charArray null, so reading its length throws
            // NullPointerException, which the outer catch rethrows.
            char[] charArray = (char[]) source;
            // One CipherState carries the key and the current index through every reflective step
            // of both passes.
            CipherState state = new CipherState();
            state.key = key;
            int length = charArray.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Nothing in this loop increments state.index directly; the step invoked at the
                // end of each iteration must move it forward, or the loop would not end.
                if (state.index >= charArray.length) {
                    char[] charArray2 = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= charArray.length) {
                            result[0] = new String(charArray2);
                            return;
                        }
                        int loopCounter = decodeCounter + 75;
                        decodeParity = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // The second pass narrows each stored long to a char, keeping only its low
                        // 16 bits.
                        charArray2[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The cached Method is used when present; resolveMethod is called only
                            // when the registry has none for this id.
                            Object method = MethodRegistry.lookup(1849058641);
                            if (method == null) {
                                method = MethodRegistry.resolveMethod(TextUtils.lastIndexOf("", '0',
                                        0, 0) + 54, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        128 - Gravity.getAbsoluteGravity(0, 0), -1188928265, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // A failing step ends both passes and leads to the rethrow below.
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int loopCounter = decodeParity + 43;
                decodeCounter = loopCounter % 128;
                int loopParity = loopCounter % 2;
                int index = state.index;
                char c = charArray[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The character is passed as an int, with the state in both other slots; the
                    // result is unboxed from Long, so a null return would throw and be caught
                    // below.
                    Object method = MethodRegistry.lookup(188675667);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = MethodRegistry.resolveMethod(54
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) TextUtils.getOffsetAfter("", 0),
                                128 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -601163787, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // decodeMask is never reassigned in this class, so the XOR mask is fixed; the
                // value is stored at the index read before the step call runs.
                values[index] = longValue ^ (decodeMask ^ 0xccdc6b38df72afedL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodRegistry.lookup(1849058641);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 52;
                        char second = (char) View.getDefaultSize(0, 0);
                        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                        method = MethodRegistry.resolveMethod(first, second,
                                (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 127,
                                -1188928265, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // The next character is taken only after the step succeeds.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown when present, otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables leave decode without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no runtime check, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
