/*
 * Builds a mobile game error event whose JSON carries the error type and the error object. The key
 * for the error object is not written in the source: decryptString builds it at runtime by
 * reversing a pair-wise grid substitution and then an XOR mask. The character table and the grid
 * width come from static methods that are looked up through MethodCache and called by reflection.
 * Both methods also advance shared static counters kept modulo 128.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.DigraphState;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
  /**
   * lastStateIndex and stateSeed are rolling counters that decryptString advances; each update
   * keeps them in 0..127.
   */
  private static int lastStateIndex = 1;
  private static int stateSeed = 0;
  private com.netflix.cl.model.game.mobile.Error error;
  private ErrorType errorType;
  private static int counter = 1;
  private static int stateIndex = 0;
  /**
   * This is the substitution grid, read row by row with width characters per row; each entry is
   * passed through a resolved method before use.
   */
  private static char[] alphabet = {};
  private static char marker = 0xC53B;

    public ErrorOccurred(ErrorType errorType, com.netflix.cl.model.game.mobile.Error error) {
        addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int seed = counter + 51;
        // The counter-derived value is reduced modulo 128, so stateIndex stays in 0..127.
        stateIndex = seed % 128;
        int seedParity = seed % 2;
        // The base event's fields are written first, and the error type and the error are added to
        // the same object.
        JSONObject object = super.toJSONObject();
        ExtCLUtils.addObjectToJson(object, "errorType", this.errorType);
        Object[] decoded = new Object[1];
        // View.MeasureSpec.getSize(0) is 0, so the shift is the byte 98 and the length is 5; the
        // key text comes back through decoded[0] because the method returns nothing.
        decryptString((byte) (98 - View.MeasureSpec.getSize(0)), 5 - View.MeasureSpec.getSize(0), "", decoded);
        // intern returns the canonical shared instance of the key, so repeated events reuse one
        // String.
        ExtCLUtils.addObjectToJson(object, ((String) decoded[0]).intern(), this.error);
        int checkSeed = counter + 123;
        stateIndex = checkSeed % 128;
        if (checkSeed % 2 != 0) {
            throw null;
        }
        return object;
    }

    // Decodes an obfuscated string into result[0] using a digraph substitution table.
    private static void decryptString(byte offset, int length, String encoded, Object[] result) {
        // Any failure in the body is caught at the end and thrown again unchanged through rethrow,
        // so checked exceptions escape without being declared.
        try {
            int seed = lastStateIndex + 95;
            stateSeed = seed % 128;
            int seedParity = seed % 2;
            // A null encoded string gives a null input array; nothing below guards against that.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DigraphState state = new DigraphState();
            char[] table = alphabet;
            if (table != null) {
                int tableSeed = lastStateIndex + 117;
                stateSeed = tableSeed % 128;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                // When lastStateIndex + 117 is odd the loop starts at 1, so slot 0 of the mapped
                // table keeps the char value 0.
                int start = tableSeed % 2 != 0 ? 1 : 0;
                for (int index = start; index < tableLength; index++) {
                    int loopSeed = lastStateIndex + 73;
                    stateSeed = loopSeed % 128;
                    int loopParity = loopSeed % 2;
                    char decodedChar;
                    try {
                        Object[] args = {(int) table[index]};
                        // The method is fetched from the cache by its id and resolved only on a
                        // miss; it is called statically with one int and returns a Character.
                        Object method = MethodCache.getCachedMethod(1086989786);
                        if (method == null) {
                            method = MethodCache.resolveMethod((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 53, (char) View.MeasureSpec.makeMeasureSpec(0, 0), (android.os.Process.myTid() >> 22) + 128, -1747049348, false, "", new Class[]{Integer.TYPE});
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // A reflective call wraps the real failure, so the cause is thrown when
                        // there is one, otherwise the throwable itself.
                        throw unwrapped(thrown);
                    }
                    decodedTable[index] = decodedChar;
                }
                table = decodedTable;
            }
            char width;
            try {
                // The marker char goes through the same resolved method, and the result becomes
                // the grid width used in every row and column calculation below.
                Object[] args = {(int) marker};
                Object method = MethodCache.getCachedMethod(1086989786);
                if (method == null) {
                    method = MethodCache.resolveMethod(52 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 128, -1747049348, false, "", new Class[]{Integer.TYPE});
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                throw unwrapped(thrown);
            }
            char[] output = new char[length];
            int pairLength = length;
            // An odd length leaves the last character without a partner, so it is only shifted by
            // offset; for length 5, the pairs are 0–1 and 2–3 and index 4 is shifted alone.
            if (length % 2 != 0) {
                int oddSeed = lastStateIndex + 105;
                stateSeed = oddSeed % 128;
                int oddParity = oddSeed % 2;
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - offset);
            }
            // A pair count of zero, from a length of 0 or 1, skips the pair loop completely.
            if (pairLength > 1) {
                state.position = 0;
                while (state.position < pairLength) {
                    state.firstChar = input[state.position];
                    state.secondChar = input[state.position + 1];
                    // Two equal characters in a pair are not looked up in the grid; each one is
                    // only shifted by offset.
                    if (state.firstChar == state.secondChar) {
                        output[state.position] = (char) (state.firstChar - offset);
                        output[state.position + 1] = (char) (state.secondChar - offset);
                    } else {
                        int lookedUpColumn;
                        try {
                            // The state object and the width are passed to the resolved method,
                            // and its result decides which of three cases handles the pair.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state, (int) width, state, state, (int) width, state};
                            Object method = MethodCache.getCachedMethod(-2121114723);
                            if (method == null) {
                                method = MethodCache.resolveMethod((ViewConfiguration.getWindowTouchSlop() >> 8) + 53, (char) (ViewConfiguration.getLongPressTimeout() >> 16), 128 - (android.os.Process.myPid() >> 22), 1451645499, false, "", new Class[]{Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class});
                            }
                            lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throw unwrapped(thrown);
                        }
                        // In the same-column case the first index comes from another resolved
                        // method, and the second is read directly as secondRow * width +
                        // secondColumn.
                        if (lookedUpColumn == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width, (int) width, state, (int) width, state};
                                Object method = MethodCache.getCachedMethod(-1153312711);
                                if (method == null) {
                                    method = MethodCache.resolveMethod(53 - KeyEvent.keyCodeFromString(""), (char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", "", 0) + 128, 1817565599, false, "", new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class});
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                throw unwrapped(thrown);
                            }
                            int secondIndex = (state.secondRow * width) + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            int rowSeed = lastStateIndex + 103;
                            stateSeed = rowSeed % 128;
                            int rowParity = rowSeed % 2;
                            // Both columns move one place left and wrap around; adding width
                            // before subtracting 1 keeps the value non-negative, so with width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = ((state.firstColumn + width) - 1) % width;
                            state.secondColumn = ((state.secondColumn + width) - 1) % width;
                            int firstIndex = (state.firstRow * width) + state.firstColumn;
                            int secondIndex = (state.secondRow * width) + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                            int nextSeed = stateSeed + 83;
                            // The pair's counter update is folded back into lastStateIndex modulo
                            // 128, which affects the start index and branches of later calls.
                            lastStateIndex = nextSeed % 128;
                            int nextParity = nextSeed % 2;
                        } else {
                            // In any other case each character keeps its own row and takes the
                            // other one's column; rows 1 and 2 with columns 3 and 0 and width 5
                            // give indices 5 and 13.
                            int firstIndex = (state.firstRow * width) + state.secondColumn;
                            int secondIndex = (state.secondRow * width) + state.firstColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                            int nextSeed = stateSeed + 123;
                            lastStateIndex = nextSeed % 128;
                            int nextParity = nextSeed % 2;
                        }
                    }
                    // The loop moves two places at a time, so each pair is handled once, and the
                    // odd tail set earlier is left as it is.
                    state.position += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                // The XOR mask is applied last and to every position, including the odd tail, so
                // it reverses a mask that was applied to the whole string.
                output[index] = (char) (output[index] ^ 0x359a);
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the immediate cause when there is one, so errors from reflective calls surface as
     * the exception the invoked method threw.
     */
    private static Throwable unwrapped(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
