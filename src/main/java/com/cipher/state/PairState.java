package com.cipher.state;

/**
 * State passed to the hidden-string pair decoding steps of UnlockAchievementsDataAdapter. Declarations only.
 */
public final class PairState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
