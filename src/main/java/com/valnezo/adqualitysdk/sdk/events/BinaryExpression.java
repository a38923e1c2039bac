/*
 * Provides the shared base for expression nodes with two operands. It stores left and right,
 * compares and hashes nodes by runtime class and both operands, and renders them as left,
 * separator, operator(), separator, right. Subclasses supply operator() and their own evaluation.
 * The separators come from decodeString, a private block decoder that works on the static round
 * registers of CipherUtil while holding CipherUtil.lock, so it runs one at a time with any other
 * decoder that takes that lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

public abstract class BinaryExpression extends Expression {

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * decodeString works on a copy of these eighteen subkeys: indices 0 to 15 of the copy feed the
     * sixteen rounds, and 16 and 17 feed the final step.
     */
    private static int[] keyTable = {1978848276, -1772754001, 1135313326, 1227918279, 2061939814, -1246222404, -469958609, -695790088, 812985192, 1537411016, -136664330, -205113409, -115843049, 1692977033, -2046416064, 529317177, 1491226857, -707705953};

    /**
     * Operands may be null; equals treats a null operand as matching only another null, and
     * hashCode counts it as 0.
     */
    private Expression left;
    private Expression right;

    /**
     * Base class for binary expressions; holds {@link #left} and {@link #right} operands.
     *
     * @param lhs     left operand
     * @param rhs     right operand
     * @param nToken  coded token from the parser, or {@code null}
     */
    public BinaryExpression(Expression lhs, Expression rhs, CodedToken nToken) {
        super(nToken);
        this.left = lhs;
        this.right = rhs;
    }

    /**
     * Returns the operator symbol for this expression.
     *
     * @return operator string
     */
    public abstract String operator();

    @Override
    public boolean equals(Object obj) {
        // Identical references skip every check and are equal. Otherwise the exact runtime class
        // must match, so two different subclasses with the same operands still compare unequal.
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            stateB = (stateA + 115) % 128;
            if (getClass() != obj.getClass()) {
                return false;
            }
            BinaryExpression other = (BinaryExpression) obj;
            // Operands are compared with their own equals, and a null operand matches only a null
            // operand on the other side.
            if (this.left != null) {
                if (!this.left.equals(other.left)) {
                    return false;
                }
            } else if (other.left != null) {
                return false;
            }
            if (this.right != null) {
                // Once the left operands match, the result rests on the right operands alone.
                return this.right.equals(other.right);
            } else if (other.right != null) {
                return false;
            }
            stateB = (stateA + 65) % 128;
        } else {
            stateB = (stateA + 109) % 128;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int check = stateA + 45;
        stateB = check % 128;
        if (check % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{3932, 56, 53, 42, 53, 56, 57, 124, 62, 37,
                    124, 38, 57, 46, 51}));
        }
        // Combines the operands as 31 * hash(left) + hash(right), with null counted as 0; for
        // example, left hash 2 and right hash 5 give 62 + 5 = 67.
        int result = (this.left != null ? this.left.hashCode() : 0) * 31;
        if (this.right != null) {
            int rightCheck = stateB + 105;
            stateA = rightCheck % 128;
            if (rightCheck % 2 == 0) {
                this.right.hashCode();
                throw null;
            }
            return result + this.right.hashCode();
        }
        stateB = (stateA + 43) % 128;
        return result;
    }

    @Override
    public String toString() {
        // StringBuilder prints a null operand as the text null. For any timeout below 65536, the
        // shift by 16 gives 0, so the length passed is 1 and only the first of the four decoded
        // chars is kept for each separator.
        String s = new StringBuilder().append(this.left).append(decodeString(new int[]{-63842335, -2109043621}, 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(operator()).append(decodeString(new int[]{-63842335, -2109043621}, 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()).append(this.right).toString();
        stateB = (stateA + 1) % 128;
        return s;
    }

    /**
     * Returns the right operand expression.
     *
     * @return the right operand
     */
    public final Expression getRight() {
        int base = stateB;
        stateA = (base + 91) % 128;
        Expression result = this.right;
        int check = base + 95;
        stateA = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the left operand expression.
     *
     * @return the left operand
     */
    public final Expression getLeft() {
        int base = stateA;
        stateB = (base + 1) % 128;
        Expression result = this.left;
        int check = base + 93;
        stateB = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Decodes data two ints at a time into four chars per pair and returns the first lengthHint
     * chars. data must have even length because each step reads data[roundA + 1], and lengthHint
     * must not exceed 2 * data.length.
     */
    private static String decodeString(int[] data, int lengthHint) {
        // The round registers are static fields of CipherUtil, so the lock keeps concurrent
        // decodes from overwriting each other's state.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Working on a clone keeps keyTable itself untouched by reverseArray.
            int[] keys = keyTable.clone();
            CipherUtil.roundA = 0;
            while (CipherUtil.roundA < data.length) {
                // Each int is split into its high and low 16-bit halves and then rejoined, giving
                // the two 32-bit halves of the block.
                block[0] = (char) (data[CipherUtil.roundA] >> 16);
                block[1] = (char) data[CipherUtil.roundA];
                block[2] = (char) (data[CipherUtil.roundA + 1] >> 16);
                block[3] = (char) data[CipherUtil.roundA + 1];
                CipherUtil.roundC = (block[0] << 16) + block[1];
                CipherUtil.roundB = (block[2] << 16) + block[3];
                CipherUtil.reverseArray(keys);
                // Sixteen Feistel rounds: mix a subkey into one half, fold tableMix of that half
                // into the other, then swap the halves.
                for (int i = 0; i < 16; i++) {
                    CipherUtil.roundC ^= keys[i];
                    CipherUtil.roundB ^= CipherUtil.tableMix(CipherUtil.roundC);
                    int temp = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = temp;
                }
                // Swapping back undoes the last round's swap before the final two subkeys are
                // applied.
                int temp = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = temp;
                CipherUtil.roundB ^= keys[16];
                CipherUtil.roundC ^= keys[17];
                block[0] = (char) (CipherUtil.roundC >>> 16);
                block[1] = (char) CipherUtil.roundC;
                block[2] = (char) (CipherUtil.roundB >>> 16);
                block[3] = (char) CipherUtil.roundB;
                CipherUtil.reverseArray(keys);
                // The output index is roundA * 2 because each input int yields two chars; ints 0
                // and 1 fill chars 0 to 3, and the next pair fills chars 4 to 7.
                output[CipherUtil.roundA << 1] = block[0];
                output[(CipherUtil.roundA << 1) + 1] = block[1];
                output[(CipherUtil.roundA << 1) + 2] = block[2];
                output[(CipherUtil.roundA << 1) + 3] = block[3];
                CipherUtil.roundA += 2;
            }
            return new String(output, 0, lengthHint);
        }
    }
}
