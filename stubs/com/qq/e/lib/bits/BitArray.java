// Stand-in for the GDT library's fixed-size bit array.
package com.qq.e.lib.bits;

import java.util.BitSet;

public class BitArray {

    private final BitSet bits;
    private final int size;

    public BitArray(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    public void set(int index, boolean value) {
        bits.set(index, value);
    }

    public boolean get(int index) {
        return bits.get(index);
    }

    public int cardinality() {
        return bits.cardinality();
    }

    public int size() {
        return size;
    }
}
