// Stand-in for the Tencent Map SDK's internal class th (com.tencent.mapsdk.internal), which no registry here serves: only the members the app uses (TeaCipher's cipher state).
package com.tencent.mapsdk.internal;

import java.util.Random;

/**
 * State of the chained 16-round TEA cipher that TeaCipher drives. Fields, as TeaCipher uses them:
 * a current plain block, b previous plain block, c output, d position of the current cipher block,
 * e position of the previous cipher block, f position within the block, g counter, h 16-byte key,
 * i true while the first block is being encrypted, j bytes of input consumed, k random source.
 */
public class th {
    private static final int DELTA = 0x9E3779B9;

    public byte[] a;
    public byte[] b;
    public byte[] c;
    public int d;
    public int e;
    public int f;
    public int g;
    public byte[] h;
    public boolean i = true;
    public int j;
    public Random k = new Random();

    /** Deciphers the 8-byte block at in[off..off+8) with key h; null if the input is too short. */
    public byte[] a(byte[] in, int off) {
        if (in.length - off < 8) {
            return null;
        }
        int y = word(in, off);
        int z = word(in, off + 4);
        int k0 = word(h, 0), k1 = word(h, 4), k2 = word(h, 8), k3 = word(h, 12);
        int sum = DELTA << 4;
        for (int round = 0; round < 16; round++) {
            z -= ((y << 4) + k2) ^ (y + sum) ^ ((y >>> 5) + k3);
            y -= ((z << 4) + k0) ^ (z + sum) ^ ((z >>> 5) + k1);
            sum -= DELTA;
        }
        return block(y, z);
    }

    /**
     * Decrypts the next block of in: XORs it into b (the previous plain block) and deciphers that.
     * Returns true when the input is used up or the block was decrypted.
     */
    public boolean a(byte[] in, int off, int len) {
        for (f = 0; f < 8; f++) {
            if (j + f >= len) {
                return true;
            }
            b[f] ^= in[off + d + f];
        }
        b = a(b, 0);
        if (b == null) {
            return false;
        }
        j += 8;
        d += 8;
        f = 0;
        return true;
    }

    /** Encrypts plain block a, chained with the previous cipher block, into c at position d. */
    public void a() {
        for (f = 0; f < 8; f++) {
            a[f] ^= i ? b[f] : c[e + f];
        }
        byte[] crypted = encipher(a);
        System.arraycopy(crypted, 0, c, d, 8);
        for (f = 0; f < 8; f++) {
            c[d + f] ^= b[f];
        }
        System.arraycopy(a, 0, b, 0, 8);
        e = d;
        d += 8;
        f = 0;
        i = false;
    }

    private byte[] encipher(byte[] in) {
        int y = word(in, 0);
        int z = word(in, 4);
        int k0 = word(h, 0), k1 = word(h, 4), k2 = word(h, 8), k3 = word(h, 12);
        int sum = 0;
        for (int round = 0; round < 16; round++) {
            sum += DELTA;
            y += ((z << 4) + k0) ^ (z + sum) ^ ((z >>> 5) + k1);
            z += ((y << 4) + k2) ^ (y + sum) ^ ((y >>> 5) + k3);
        }
        return block(y, z);
    }

    private static int word(byte[] bytes, int off) {
        return (bytes[off] & 0xff) << 24 | (bytes[off + 1] & 0xff) << 16 | (bytes[off + 2] & 0xff) << 8 | (bytes[off + 3] & 0xff);
    }

    private static byte[] block(int y, int z) {
        return new byte[]{(byte) (y >>> 24), (byte) (y >>> 16), (byte) (y >>> 8), (byte) y,
                (byte) (z >>> 24), (byte) (z >>> 16), (byte) (z >>> 8), (byte) z};
    }
}
