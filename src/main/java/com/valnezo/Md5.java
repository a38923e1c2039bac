/*
 * Computes MD5 digests incrementally: update feeds bytes into the running state, and digest or
 * digestHex returns the 16-byte hash of everything fed since the last reset. Input is buffered
 * until 64 bytes collect. Each block is then split into sixteen little-endian words and mixed into
 * four chaining words by transformBlock. digest pads a copy of the running state (finalState)
 * rather than the state itself, so more updates may follow. Its result is cached until the next
 * update or reset. Every block passes through one words array shared per instance.
 */
package com.valnezo;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;

public final class Md5 {
    // Padding appended before the length: one 0x80 byte followed by zeros
    private static final byte[] PADDING = {Byte.MIN_VALUE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Padded copy of state used by digest; its finished flag tells whether the cached digest still
     * matches the input.
     */
    private Md5State finalState = new Md5State();
    /**
     * Running state that update advances; it is never padded, so hashing can continue after a
     * digest.
     */
    private Md5State state = new Md5State();
    /**
     * Scratch array reused by bytesToWords for every 64-byte block.
     */
    private int[] words = new int[16];

    /**
     * Holds one MD5 computation: four chaining words, the 64-byte pending-input buffer, and count,
     * the number of input bits seen so far.
     */
    public class Md5State {
        private long count;
        private boolean finished;
        private int[] state;
        private byte[] buffer;

        private Md5State() {
            // finished starts true, but the Md5 constructor's reset clears it on finalState before
            // any digest runs.
            this.finished = true;
            this.state = new int[4];
            this.buffer = new byte[64];
            reset();
        }

        private void reset() {
            // Standard MD5 initial chaining values. count returns to zero, and the buffer needs no
            // clearing because count decides which of its bytes are valid.
            this.state[0] = 1732584193;
            this.state[1] = -271733879;
            this.state[2] = -1732584194;
            this.state[3] = 271733878;
            this.count = 0;
        }

        private void copyFrom(Md5State other) {
            // Copies every field, so padding the copy leaves the source untouched.
            System.arraycopy(other.buffer, 0, this.buffer, 0, this.buffer.length);
            System.arraycopy(other.state, 0, this.state, 0, this.state.length);
            this.finished = other.finished;
            this.count = other.count;
        }
    }

    public Md5() {
        reset();
    }

    /**
     * First-round step: takes c where b has a bit set and d elsewhere, adds a, the message word
     * and the constant, rotates left by s, then adds b.
     */
    private static int ff(int a, int b, int c, int d, int x, int s, int t) {
        int sum = a + ((c & b) | ((~b) & d)) + x + t;
        return ((sum >>> (32 - s)) | (sum << s)) + b;
    }

    /**
     * Second-round step: takes b where d has a bit set and c elsewhere, then rotates and adds b as
     * in ff.
     */
    private static int gg(int a, int b, int c, int d, int x, int s, int t) {
        int sum = a + ((c & (~d)) | (d & b)) + x + t;
        return ((sum >>> (32 - s)) | (sum << s)) + b;
    }

    /**
     * One-shot hash of a string, encoded with the platform default charset by update(String).
     */
    public static String hashString(String str) {
        Md5 md5 = new Md5();
        md5.update(str);
        return md5.digestHex();
    }

    /**
     * Third-round step: uses the parity b ^ c ^ d as its mixing function.
     */
    private static int hh(int a, int b, int c, int d, int x, int s, int t) {
        int sum = a + (b ^ c ^ d) + x + t;
        return ((sum >>> (32 - s)) | (sum << s)) + b;
    }

    /**
     * Fourth-round step: mixes with c ^ (b | ~d).
     */
    private static int ii(int a, int b, int c, int d, int x, int s, int t) {
        int sum = a + (c ^ ((~d) | b)) + x + t;
        return ((sum >>> (32 - s)) | (sum << s)) + b;
    }

    /**
     * Writes each int as four bytes, lowest first; length must be a multiple of 4 and at most 4 ×
     * values.length. Length 16, for example, turns the four chaining words into the 16-byte
     * digest.
     */
    private static byte[] intsToBytes(int[] values, int length) {
        byte[] bytes = new byte[length];
        int wordIndex = 0;
        for (int i = 0; i < length; i += 4) {
            int word = values[wordIndex];
            bytes[i] = (byte) (word & 255);
            bytes[i + 1] = (byte) ((word >>> 8) & 255);
            bytes[i + 2] = (byte) ((word >>> 16) & 255);
            bytes[i + 3] = (byte) ((word >>> 24) & 255);
            wordIndex++;
        }
        return bytes;
    }

    /**
     * Eight bytes, least significant first, matching how MD5 stores the bit count after the
     * padding.
     */
    private static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) (value & 255);
        bytes[1] = (byte) ((value >>> 8) & 255);
        bytes[2] = (byte) ((value >>> 16) & 255);
        bytes[3] = (byte) ((value >>> 24) & 255);
        bytes[4] = (byte) ((value >>> 32) & 255);
        bytes[5] = (byte) ((value >>> 40) & 255);
        bytes[6] = (byte) ((value >>> 48) & 255);
        bytes[7] = (byte) ((value >>> 56) & 255);
        return bytes;
    }

    /**
     * Reads little-endian ints from bytes[offset..offset+length) into the shared words array and
     * returns that array. The next call overwrites it, so the result must be used at once, as
     * transformBlock does.
     */
    private int[] bytesToWords(byte[] bytes, int length, int offset) {
        int wordIndex = 0;
        for (int i = 0; i < length; i += 4) {
            this.words[wordIndex] = (bytes[i + offset] & 255) | ((bytes[(i + 1) + offset] & 255) << 8) | ((bytes[(i + 2) + offset] & 255) << 16) | ((bytes[(i + 3) + offset] & 255) << 24);
            wordIndex++;
        }
        return this.words;
    }

    /**
     * Builds lowercase hex. Values below 16 get a decoded prefix first, because
     * Integer.toHexString returns only one digit for them.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (byte b : bytes) {
            int i = b & 255;
            if (i < 16) {
                stringBuffer.append(decrypt_string.decrypt(new int[]{61033, 89}));
            }
            stringBuffer.append(Integer.toHexString(i));
        }
        return stringBuffer.toString();
    }

    // Runs the four MD5 rounds over one 64-byte block
    private static void transformBlock(Md5State md5State, int[] block) {
        // Each of the four rounds has 16 steps. Every step's result becomes the new b while the
        // other words rotate, so the per-step variables stand for a, b, c and d in turn.
        int a = md5State.state[0];
        int b = md5State.state[1];
        int c = md5State.state[2];
        int d = md5State.state[3];
        int ff = ff(a, b, c, d, block[0], 7, -680876936);
        int ff2 = ff(d, ff, b, c, block[1], 12, -389564586);
        int ff3 = ff(c, ff2, ff, b, block[2], 17, 606105819);
        int ff4 = ff(b, ff3, ff2, ff, block[3], 22, -1044525330);
        int ff5 = ff(ff, ff4, ff3, ff2, block[4], 7, -176418897);
        int ff6 = ff(ff2, ff5, ff4, ff3, block[5], 12, 1200080426);
        int ff7 = ff(ff3, ff6, ff5, ff4, block[6], 17, -1473231341);
        int ff8 = ff(ff4, ff7, ff6, ff5, block[7], 22, -45705983);
        int ff9 = ff(ff5, ff8, ff7, ff6, block[8], 7, 1770035416);
        int ff10 = ff(ff6, ff9, ff8, ff7, block[9], 12, -1958414417);
        int ff11 = ff(ff7, ff10, ff9, ff8, block[10], 17, -42063);
        int ff12 = ff(ff8, ff11, ff10, ff9, block[11], 22, -1990404162);
        int ff13 = ff(ff9, ff12, ff11, ff10, block[12], 7, 1804603682);
        int ff14 = ff(ff10, ff13, ff12, ff11, block[13], 12, -40341101);
        int ff15 = ff(ff11, ff14, ff13, ff12, block[14], 17, -1502002290);
        int ff16 = ff(ff12, ff15, ff14, ff13, block[15], 22, 1236535329);
        int gg = gg(ff13, ff16, ff15, ff14, block[1], 5, -165796510);
        int gg2 = gg(ff14, gg, ff16, ff15, block[6], 9, -1069501632);
        int gg3 = gg(ff15, gg2, gg, ff16, block[11], 14, 643717713);
        int gg4 = gg(ff16, gg3, gg2, gg, block[0], 20, -373897302);
        int gg5 = gg(gg, gg4, gg3, gg2, block[5], 5, -701558691);
        int gg6 = gg(gg2, gg5, gg4, gg3, block[10], 9, 38016083);
        int gg7 = gg(gg3, gg6, gg5, gg4, block[15], 14, -660478335);
        int gg8 = gg(gg4, gg7, gg6, gg5, block[4], 20, -405537848);
        int gg9 = gg(gg5, gg8, gg7, gg6, block[9], 5, 568446438);
        int gg10 = gg(gg6, gg9, gg8, gg7, block[14], 9, -1019803690);
        int gg11 = gg(gg7, gg10, gg9, gg8, block[3], 14, -187363961);
        int gg12 = gg(gg8, gg11, gg10, gg9, block[8], 20, 1163531501);
        int gg13 = gg(gg9, gg12, gg11, gg10, block[13], 5, -1444681467);
        int gg14 = gg(gg10, gg13, gg12, gg11, block[2], 9, -51403784);
        int gg15 = gg(gg11, gg14, gg13, gg12, block[7], 14, 1735328473);
        int gg16 = gg(gg12, gg15, gg14, gg13, block[12], 20, -1926607734);
        int hh = hh(gg13, gg16, gg15, gg14, block[5], 4, -378558);
        int hh2 = hh(gg14, hh, gg16, gg15, block[8], 11, -2022574463);
        int hh3 = hh(gg15, hh2, hh, gg16, block[11], 16, 1839030562);
        int hh4 = hh(gg16, hh3, hh2, hh, block[14], 23, -35309556);
        int hh5 = hh(hh, hh4, hh3, hh2, block[1], 4, -1530992060);
        int hh6 = hh(hh2, hh5, hh4, hh3, block[4], 11, 1272893353);
        int hh7 = hh(hh3, hh6, hh5, hh4, block[7], 16, -155497632);
        int hh8 = hh(hh4, hh7, hh6, hh5, block[10], 23, -1094730640);
        int hh9 = hh(hh5, hh8, hh7, hh6, block[13], 4, 681279174);
        int hh10 = hh(hh6, hh9, hh8, hh7, block[0], 11, -358537222);
        int hh11 = hh(hh7, hh10, hh9, hh8, block[3], 16, -722521979);
        int hh12 = hh(hh8, hh11, hh10, hh9, block[6], 23, 76029189);
        int hh13 = hh(hh9, hh12, hh11, hh10, block[9], 4, -640364487);
        int hh14 = hh(hh10, hh13, hh12, hh11, block[12], 11, -421815835);
        int hh15 = hh(hh11, hh14, hh13, hh12, block[15], 16, 530742520);
        int hh16 = hh(hh12, hh15, hh14, hh13, block[2], 23, -995338651);
        int ii = ii(hh13, hh16, hh15, hh14, block[0], 6, -198630844);
        int ii2 = ii(hh14, ii, hh16, hh15, block[7], 10, 1126891415);
        int ii3 = ii(hh15, ii2, ii, hh16, block[14], 15, -1416354905);
        int ii4 = ii(hh16, ii3, ii2, ii, block[5], 21, -57434055);
        int ii5 = ii(ii, ii4, ii3, ii2, block[12], 6, 1700485571);
        int ii6 = ii(ii2, ii5, ii4, ii3, block[3], 10, -1894986606);
        int ii7 = ii(ii3, ii6, ii5, ii4, block[10], 15, -1051523);
        int ii8 = ii(ii4, ii7, ii6, ii5, block[1], 21, -2054922799);
        int ii9 = ii(ii5, ii8, ii7, ii6, block[8], 6, 1873313359);
        int ii10 = ii(ii6, ii9, ii8, ii7, block[15], 10, -30611744);
        int ii11 = ii(ii7, ii10, ii9, ii8, block[6], 15, -1560198380);
        int ii12 = ii(ii8, ii11, ii10, ii9, block[13], 21, 1309151649);
        int ii13 = ii(ii9, ii12, ii11, ii10, block[4], 6, -145523070);
        int ii14 = ii(ii10, ii13, ii12, ii11, block[11], 10, -1120210379);
        int ii15 = ii(ii11, ii14, ii13, ii12, block[2], 15, 718787259);
        int ii16 = ii(ii12, ii15, ii14, ii13, block[9], 21, -343485551);
        // After the last step, ii13, ii16, ii15 and ii14 hold the final a, b, c and d, which are
        // added to the chaining words modulo 2^32.
        md5State.state[0] = md5State.state[0] + ii13;
        md5State.state[1] = md5State.state[1] + ii16;
        md5State.state[2] = md5State.state[2] + ii15;
        md5State.state[3] = md5State.state[3] + ii14;
    }

    // Feeds input into the state, transforming each full 64-byte block and buffering the rest
    private void updateState(Md5State md5State, byte[] input, int offset, int length) {
        // Any input makes a cached digest stale; digest sets the flag back after its own padding
        // updates.
        this.finalState.finished = false;
        // A length reaching past the end of input is cut to what input holds after offset.
        if (length + offset > input.length) {
            length = input.length - offset;
        }
        // Bytes already buffered equal (bits >>> 3) mod 64; count 480 bits, for example, gives
        // index 60.
        int bufferIndex = (int) (md5State.count >>> 3) & 63;
        // The count is kept in bits, as MD5's length field requires.
        md5State.count += (long) (length << 3);
        int inputIndex = 0;
        // Bytes needed to fill the buffer. With index 60 and 10 new bytes, partLength is 4: those
        // 4 bytes complete and transform the buffer. No full block follows, since 4 + 63 is not
        // below 10, and the remaining 6 bytes go to buffer[0..5].
        int partLength = 64 - bufferIndex;
        if (length >= partLength) {
            System.arraycopy(input, offset, md5State.buffer, bufferIndex, partLength);
            transformBlock(md5State, bytesToWords(md5State.buffer, 64, 0));
            // Whole 64-byte blocks are transformed straight from input, without passing through
            // the buffer.
            while (partLength + 63 < length) {
                transformBlock(md5State, bytesToWords(input, 64, partLength + offset));
                partLength += 64;
            }
            inputIndex = partLength;
            bufferIndex = 0;
        }
        // Leftover bytes, fewer than one block, wait in the buffer for the next update or digest.
        if (inputIndex < length) {
            int i = inputIndex;
            while (i < length) {
                md5State.buffer[(bufferIndex + i) - inputIndex] = input[i + offset];
                i++;
            }
        }
    }

    /**
     * Restarts the running hash; marking finalState stale makes the next digest recompute instead
     * of returning the old result.
     */
    public void reset() {
        this.state.reset();
        this.finalState.finished = false;
    }

    /**
     * Recomputes only when finalState is stale; otherwise it returns the cached chaining words as
     * bytes again.
     */
    public byte[] digest() {
        if (!this.finalState.finished) {
            this.finalState.copyFrom(this.state);
            long bitCount = this.finalState.count;
            int index = (int) ((bitCount >>> 3) & 63);
            // Pads so that data plus padding ends 8 bytes short of a block boundary. Three
            // buffered bytes get 53 padding bytes and sixty get 60; the 8-byte bit count then
            // brings the total to 64 or 128.
            int padLength = index < 56 ? 56 - index : 120 - index;
            // Padding goes through updateState on the copy, so these bytes never enter the running
            // state.
            updateState(this.finalState, PADDING, 0, padLength);
            // bitCount was read before padding, so the length field counts only the real input.
            updateState(this.finalState, longToBytes(bitCount), 0, 8);
            this.finalState.finished = true;
        }
        return intsToBytes(this.finalState.state, 16);
    }

    public String digestHex() {
        return toHex(digest());
    }

    @Override
    public String toString() {
        // Returns the hex digest of everything fed so far.
        return digestHex();
    }

    public void update(byte b) {
        update(new byte[]{b}, 1);
    }

    /**
     * Encodes with the named charset; an unknown name throws UnsupportedEncodingException before
     * any state changes.
     */
    public void update(String str, String charsetName) throws UnsupportedEncodingException {
        update(str.getBytes(charsetName));
    }

    public void update(byte[] bytes) {
        update(bytes, 0, bytes.length);
    }

    /**
     * Hashes the first length bytes of the array.
     */
    public void update(byte[] bytes, int length) {
        update(bytes, 0, length);
    }

    public void update(String str) {
        // Uses the platform default charset, so the same text can hash differently where defaults
        // differ.
        update(str.getBytes());
    }

    public void update(byte[] bytes, int offset, int length) {
        updateState(this.state, bytes, offset, length);
    }
}
