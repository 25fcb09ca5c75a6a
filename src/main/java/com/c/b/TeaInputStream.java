package com.c.b;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TeaInputStream extends FilterInputStream {

 

    private static final short DELTA =
        (short)(((1L << 15) * (Math.sqrt(5) - 1)));
    private byte[] block , chain, savedChain;
    private int blockLen, blockPos, blockCount , nextByte = Integer.MAX_VALUE;
    private int k1, k2, k3, k4; // round subkeys
    private int rounds, mode;
    private final int maxBlocks, resetBlocks;

    /**
     * Creates a new TEA input stream.
     *
     * @param in the input stream
     * @param key the key; only the first two ints are used
     * @param decode 0 derives the subkeys from the key alone, otherwise it is mixed into them
     * @param iv initial chaining block, used for mode 3
     * @param rounds number of rounds, clamped to 5..16
     * @param mode chaining mode: 3 xors each decrypted block with the previous ciphertext block
     * @throws IOException
     */
    public TeaInputStream(InputStream in, int[] key, int decode, byte[] iv, int rounds, int mode) throws IOException {
        super(new BufferedInputStream(in, 4096));
        block = new byte[8];
        blockLen = blockPos = 8;
        blockCount = 1;
        rounds = Math.min(Math.max(rounds, 5), 16);
        this.rounds = rounds;this.mode = mode;
        chain = new byte[8]; savedChain = new byte[8];
        if (mode == 3) System.arraycopy(iv, 0, chain, 0, 8);
        long k = ((key[0] & 0xFFFFFFFFL) << 32) | (key[1] & 0xFFFFFFFFL);
        if (decode == 0) {
            k1 = (int) k;
            k2 = (int) (((k >> 3) * DELTA) >> 32);
            k3 = (int) (k >> 32);
            k4 = (int) ((k >> 3) + DELTA);

        } else {
            k1 = (int) k;
            k2 = (int) (k1 * decode);
            k3 = (int) k1 ^ decode;
            k4 = (int) (k >> 32);
        }
        maxBlocks = 100;resetBlocks = 100;
    }

    /**
     * Reads the next byte.
     *
     * @return the next byte or -1
     */
    @Override
    public final int read() throws IOException {
        fillBlock();
        if (blockPos < blockLen) {
            return block[blockPos++] & 0xFF;
        } else {
            return -1;
        }
    }

    /**
     * Reads bytes.
     *
     * @return the number of bytes read or -1
     */
    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        final int e = off + len;
        for (int i = off; i < e; i++) {
            fillBlock();
            if (blockPos < blockLen) {
                b[i] = block[blockPos++];
            } else return i == off ? -1 : len - (e - i);
        }
        return len;
    }
 
    /**
     * Skips a number of bytes.
     *
     * @return the number of bytes actually skipped
     */
    @Override
    public final long skip(long n) throws IOException {
        long i = 0L;
        for (; i < n && read() != -1; i++) {}
        return i;
    }

    /**
     * Returns false.
     *
     * @return false
     */
    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * Return the number of bytes currently available.
     *
     * @return the number of bytes currently available
     */
    @Override
    public final int available() throws IOException {
        fillBlock();
        return blockLen - blockPos;
    }

    private void decryptBlock() {
        int y, z;
        int sum;
        int n;
        int d;

        if (mode == 3) System.arraycopy(block, 0, savedChain, 0, block.length);

        y = ((block[0] << 24) & 0xff000000) + ((block[1] << 16) & 0x00ff0000) + ((block[2] << 8) & 0x0000ff00) + (block[3] & 0x000000ff);
        z = ((block[4] << 24) & 0xff000000) + ((block[5] << 16) & 0x00ff0000) + ((block[6] << 8) & 0x0000ff00) + (block[7] & 0x000000ff);

        for (d = 0; d < rounds; d++) {
            sum = ((rounds - d) * DELTA);
            z -= (y << 4) + k3 ^ y + sum ^ (y >>> 5) + k4;
            y -= (z << 4) + k1 ^ z + sum ^ (z >>> 5) + k2;
        }

        block[0] = (byte)(y >> 24);
        block[1] = (byte)(y >> 16);
        block[2] = (byte)(y >> 8);
        block[3] = (byte)(y);
        block[4] = (byte)(z >> 24);
        block[5] = (byte)(z >> 16);
        block[6] = (byte)(z >> 8);
        block[7] = (byte)(z);

        if (mode == 3) {
            for (n = 0; n < 8; n++) block[n] ^= chain[n];
            System.arraycopy(savedChain, 0, chain, 0, savedChain.length);
        }

    }

    private int fillBlock() throws IOException {
        int n;
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
        if (blockPos == 8) {
            // Block start?
            block[0] = (byte)nextByte;
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            n = 1;
            do {
                nextByte = in.read(block, n, 8 - n);
                if (nextByte <= 0) break;
            } while ((n += nextByte) < 8);
            if (n < 8) throw new IllegalStateException("unexpected block size");
            // Decrypt every block, or only the first maxBlocks of every resetBlocks blocks
            if (maxBlocks == resetBlocks) decryptBlock();
            else {
                if (blockCount <= maxBlocks) decryptBlock();
                if (blockCount < resetBlocks) ++blockCount;
                else blockCount = 1;
            }
            nextByte = in.read();
            blockPos = 0;
            // The last block's final byte gives the padding length
            blockLen = nextByte < 0 ? 8 - (block[7] & 0xff) : 8;
        }
        return blockLen;
    }

}
