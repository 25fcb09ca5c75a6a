package com.cipher.state;

/**
 * State passed to the hidden-string stream decoding steps of UnlockAchievementsDataAdapter. Declarations only.
 */
public final class StreamState {
    public int position;
    public int offset;

    public static char[] expand(long key, char[] chars, int length) {
        return chars;
    }
}
