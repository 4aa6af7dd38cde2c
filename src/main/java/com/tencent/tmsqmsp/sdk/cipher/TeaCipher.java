/*
 * Encrypts and decrypts byte arrays in 8-byte blocks, keeping all working state in one th instance
 * that each call resets first. encrypt lays out a header byte, padding bytes, two salt bytes, the
 * data and seven zero bytes, calling state.a() each time a block fills. decrypt walks the same
 * layout back: it skips header, padding and salt, copies out the data, then checks the seven zero
 * bytes. Calls on one TeaCipher share that state, so they need to run one at a time.
 */
package com.tencent.tmsqmsp.sdk.cipher;

import com.tencent.mapsdk.internal.th;

public class TeaCipher
{
    th state;
  
    public TeaCipher()
    {
        this.state = new th();
    }
  
    // Returns null when the length is invalid or the padding does not check out
    public byte[] decrypt(byte[] input, int offset, int length, byte[] key)
    {
        th state = this.state;
        int outPos = 0;
        state.e = 0;
        state.d = 0;
        state.h = key;
        byte[] buffer = new byte[offset + 8];
        // Input must be whole 8-byte blocks and at least 16 bytes. That is the shortest encrypt
        // output: for empty data, (0+10)%8=2 pads up to 6, and 6+0+10=16.
        if (length % 8 == 0 && length >= 16)
        {
            state.b = state.a(input, offset);
            // The low three bits of the first byte give the padding count written by encrypt.
            // remaining is what is left after the header, padding, two salt bytes and seven zero
            // bytes. Length 16 with padding 1 leaves 16-1-10=5 data bytes.
            state.f = state.b[0] & 7;
            int remaining = length - state.f - 10;
            // A negative value means the header claims more padding than the input holds.
            if (remaining >= 0)
            {
                for (int idx = offset; idx < buffer.length; idx++)
                {
                    buffer[idx] = 0;
                }
                state.c = new byte[remaining];
                state.e = 0;
                state.d = 8;
                state.j = 8;
                // Moves past the header byte and the padding, to the first salt byte; g counts
                // salt bytes from 1.
                state.f++;
                state.g = 1;
                while (true)
                {
                    int step = state.g;
                    // Salt is done once g passes 2, so the data starts here.
                    if (step > 2)
                    {
                        // Copy out the plaintext
                        while (remaining != 0)
                        {
                            int pos = state.f;
                            if (pos < 8)
                            {
                                // For the first block, buffer is the zeroed local array, so each
                                // byte is state.b[pos] unchanged. Once buffer is input, the bytes
                                // at state.e are XORed in.
                                state.c[outPos] = (byte) (buffer[state.e + offset + pos] ^ state.b[pos]);
                                outPos++;
                                remaining--;
                                pos++;
                                state.f = pos;
                            }
                            if (state.f == 8)
                            {
                                state.e = state.d - 8;
                                if (state.a(input, offset, length))
                                {
                                    buffer = input;
                                    continue;
                                }
                                return null;
                            }
                        }
                        // The trailing seven bytes must all be zero
                        state.g = 1;
                        while (state.g < 8)
                        {
                            int pos = state.f;
                            if (pos < 8)
                            {
                                // Any nonzero trailing byte rejects the whole input.
                                if ((buffer[state.e + offset + pos] ^ state.b[pos]) != 0)
                                {
                                    return null;
                                }
                                pos++;
                                state.f = pos;
                            }
                            if (state.f == 8)
                            {
                                state.e = state.d;
                                if (!state.a(input, offset, length))
                                {
                                    return null;
                                }
                                buffer = input;
                            }
                            state.g++;
                        }
                        return state.c;
                    }
                    // Skip the random salt bytes
                    int pos = state.f;
                    if (pos < 8)
                    {
                        pos++;
                        state.f = pos;
                        step++;
                        state.g = step;
                    }
                    if (state.f == 8)
                    {
                        if (state.a(input, offset, length))
                        {
                            buffer = input;
                            continue;
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }
  
    public byte[] encrypt(byte[] data, byte[] key)
    {
        th state = this.state;
        int remaining = data.length;
        state.a = new byte[8];
        state.b = new byte[8];
        state.f = 1;
        state.g = 0;
        state.e = 0;
        state.d = 0;
        state.h = key;
        state.i = true;
        // Pads so that header, padding, salt, data and zeros fill whole blocks. Data of 5 bytes
        // gives (5+10)%8=7, so padding 1 and a 16-byte output. Data of 6 bytes gives 0, so no
        // padding and also 16.
        state.f = (remaining + 10) % 8;
        int padding = state.f;
        if (padding != 0)
        {
            state.f = 8 - padding;
        }
        state.c = new byte[state.f + remaining + 10];
        // Header byte keeps the padding length in its low three bits
        state.a[0] = (byte) (state.k.nextInt() & 0xf8 | state.f);
        // Positions 1 through the padding count get values from state.k.nextInt().
        int idx = 1;
        int padLength;
        while (true)
        {
            padLength = state.f;
            if (idx > padLength)
            {
                break;
            }
            state.a[idx] = (byte) (state.k.nextInt() & 0xff);
            idx++;
        }
        // f now points at the first free slot after the header and padding.
        state.f = padLength + 1;
        // state.b starts as zeros before the first state.a() call.
        for (int j = 0; j < 8; j++)
        {
            state.b[j] = 0;
        }
        // Two random salt bytes
        state.g = 1;
        while (state.g <= 2)
        {
            int pos = state.f;
            if (pos < 8)
            {
                byte[] block = state.a;
                state.f = pos + 1;
                block[pos] = (byte) (state.k.nextInt() & 0xff);
                state.g++;
            }
            // A full block (f == 8) triggers state.a() before more bytes are written.
            if (state.f == 8)
            {
                state.a();
            }
        }
        int dataPos = 0;
        // Data is copied one byte at a time into the current block.
        while (remaining > 0)
        {
            int pos = state.f;
            if (pos < 8)
            {
                byte[] block = state.a;
                state.f = pos + 1;
                block[pos] = data[dataPos];
                remaining--;
                dataPos++;
            }
            if (state.f == 8)
            {
                state.a();
            }
        }
        // Seven trailing zero bytes
        state.g = 1;
        while (true)
        {
            int step = state.g;
            // The output ends exactly on a block edge. With 5 data bytes, header, padding and salt
            // take 4 slots and the data spans 9, so the seven zeros fill the second block.
            if (step > 7)
            {
                return state.c;
            }
            int pos = state.f;
            if (pos < 8)
            {
                byte[] block = state.a;
                state.f = pos + 1;
                block[pos] = 0;
                step++;
                state.g = step;
            }
            if (state.f == 8)
            {
                state.a();
            }
        }
    }
}
