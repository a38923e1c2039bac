/*
 * Stores a computed value into a container and returns that value as its result. evaluate runs
 * three sub-expressions in order: the right operand gives the key or index, the value expression
 * gives what is stored, and the left operand gives the target. It then writes into a JSON object,
 * JSON array, map, list or object array, chosen by the target's runtime type. Any other target,
 * and any exception raised while reading or writing the target, is reported through ErrorLogger
 * with a session id from the dispatcher instead of being thrown. equals, hashCode and toString
 * extend the parent's versions with the value expression.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PutExpression extends BinaryExpression2 {

    private static int stateA2 = 0;
    private static int stateB2 = 1;

    /**
     * Eighteen subkeys for this class's decodeString, used in the same positions as in
     * BinaryExpression but with different values.
     */
    private static int[] keyTable = {-405170401, 90346153, -500461674, -1283309533, -2011764121, -1886511268, 536288967, -1998981079, -1265893219, -1573804769, -1515868198, -168166575, 117959913, -968067837, 393849155, 669992311, -1830006624, 45022515};

    /**
     * The result of this expression is both stored and returned by evaluate. evaluate needs it
     * non-null because it is evaluated outside the try, while equals and hashCode accept null.
     */
    private Expression value;

    /**
     * Expression that assigns a value to an entry of a target object.
     *
     * @param lhs     left operand
     * @param rhs     right operand
     * @param value   value expression to assign
     * @param nToken  coded token from the parser, or {@code null}
     */
    public PutExpression(Expression lhs, Expression rhs, Expression value, CodedToken nToken) {
        super(lhs, rhs, nToken);
        this.value = value;
    }

    /**
     * Evaluates this expression, storing the evaluated {@link #value} in the target object
     * under the evaluated key or index.
     *
     * @param input      the evaluation input
     * @param dispatcher the dispatcher used during evaluation
     * @return the result of evaluating the value expression
     */
    @Override
    public final Result2 evaluate(EventBus input, AdEventDispatcher dispatcher) {
        String suspiciousStr = decrypt_string.decrypt(new int[]{13830});
        stateB2 = (stateA2 + 115) % 128;
        // The key or index and the value are evaluated before the try, so an exception from either
        // reaches the caller instead of being logged. Only reading the target and writing into it
        // are guarded.
        Result2 right = this.getRight().evaluateChain(input, dispatcher);
        Result2 data = this.getValue().evaluateChain(input, dispatcher);
        try {
            // A null target fails every instanceof check and then throws on getClass(), which the
            // catch logs. Object keys must be String, or the cast fails and is logged. With
            // Android's org.json, a null value removes the key, and a JSONArray index past the end
            // is padded with nulls.
            Object left = this.getLeft().evaluateChain(input, dispatcher).getValue();
            if (left instanceof JSONObject) {
                ((JSONObject) left).put((String) right.getValue(), data.getValue());
            } else if (left instanceof JSONArray) {
                ((JSONArray) left).put(right.getPosition().intValue(), data.getValue());
            } else if (left instanceof Map) {
                // Map keys go in uncast and replace any existing entry. In the List and array
                // branches, set needs an index that already exists and the cast needs an array of
                // references, so an out-of-range index or a primitive array throws and the catch
                // logs it.
                int check = stateB2 + 53;
                stateA2 = check % 128;
                ((Map) left).put(right.getValue(), data.getValue());
                if (check % 2 != 0) {
                    throw new NullPointerException();
                }
            } else if (left instanceof List) {
                ((List) left).set(right.getPosition().intValue(), data.getValue());
            } else if (left.getClass().isArray()) {
                ((Object[]) left)[right.getPosition().intValue()] = data.getValue();
                stateA2 = (stateB2 + 123) % 128;
            } else {
                // Unsupported target type: report it without an exception
                String sessionId = dispatcher.buildSessionId();
                // The unsupported-type report passes null as the throwable. Its message is a
                // decoded lead text, this node, describe(), a second decoded text and the target
                // itself.
                int lastIndexOf = TextUtils.lastIndexOf(suspiciousStr, '0', 0, 0);
                StringBuilder sb = new StringBuilder().append(decodeString(new int[]{-1663869227, -10748094, -484951422, -2076391795, 399102204, -7247341, 2146948538, -622712800, -418522293, -1931587187, -1694235183, -806785779, 1778035557, -729110223, 835476238, -1688099229, -136523524, -241334155, 1564979787, 1844983954, -733406461, 1853471376}, 41 - lastIndexOf).intern()).append(this).append(this.describe());
                // getMinVolume returns 0.0, so the sign expression yields 0 and 41 of the 44 chars
                // decoded from the 22 ints are kept.
                float minVolume = AudioTrack.getMinVolume();
                ErrorLogger.logError(sessionId, sb.append(decodeString(new int[]{386129766, 245734933, 1167976963, 2015217694, 1530180641, -520103584, 1063949491, -936832285, 1453749157, 1084501516, 1072069617, -305005421, 269882778, 2065630678, -1817936495, -1752843798, 1637611197, 313505183, -613815350, -1358209972, -1412307754, 700152628}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41).intern()).append(left).toString(), null);
            }
        } catch (Exception err) {
            String sessionId = dispatcher.buildSessionId();
            // getOffsetBefore at offset 0 returns 0, so 42 of the 44 decoded chars are kept. The
            // same ints head the unsupported-type message.
            int offsetBefore = TextUtils.getOffsetBefore(suspiciousStr, 0);
            StringBuilder sb = new StringBuilder().append(decodeString(new int[]{-1663869227, -10748094, -484951422, -2076391795, 399102204, -7247341, 2146948538, -622712800, -418522293, -1931587187, -1694235183, -806785779, 1778035557, -729110223, 835476238, -1688099229, -136523524, -241334155, 1564979787, 1844983954, -733406461, 1853471376}, offsetBefore + 42).intern());
            // The caught exception is passed along so the log entry keeps its cause.
            ErrorLogger.logError(sessionId, sb.append(this).append(this.describe()).toString(), err);
        }
        int check = stateB2 + 73;
        stateA2 = check % 128;
        if (check % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{45818, 158, 147, 140, 147, 158, 159, 218,
                    152, 131, 218, 128, 159, 136, 149}));
        }
        // The value's result is returned whether or not the store succeeded, so callers get the
        // assigned value even when only a log entry was written.
        return data;
    }

    /**
     * Plain accessor for value, read by evaluate and toString.
     */
    private Expression getValue() {
        int base = stateA2;
        stateB2 = (base + 67) % 128;
        Expression retVal = this.value;
        stateB2 = (base + 83) % 128;
        return retVal;
    }

    /**
     * Returns {@code true} if obj is an equivalent PutExpression.
     *
     * @param obj object to compare to this
     * @return {@code true} if obj is equal to this
     */
    @Override
    public final boolean equals(Object obj) {
        // Requires exactly PutExpression, then the parent's equality, then matching value
        // expressions, where null matches only null.
        if (this == obj) {
            return true;
        }
        if (obj != null && PutExpression.class == obj.getClass()) {
            if (!super.equals(obj)) {
                stateA2 = (stateB2 + 19) % 128;
                return false;
            }
            PutExpression other = (PutExpression) obj;
            if (this.value != null) {
                int check = stateB2 + 27;
                stateA2 = check % 128;
                if (check % 2 != 0) {
                    this.value.equals(other.value);
                    throw null;
                }
                return this.value.equals(other.value);
            }
            if (other.value != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the parent hash code with the hash code of the value expression.
     *
     * @return a hash code value for this object
     */
    @Override
    public final int hashCode() {
        stateB2 = (stateA2 + 107) % 128;
        int result = super.hashCode();
        // A null value hashes as 0, and the result is 31 * parent hash + value hash; for example,
        // parent 10 and value 4 give 314.
        int valueHash = this.value != null ? this.value.hashCode() : 0;
        int check = stateB2 + 17;
        stateA2 = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return (result * 31) + valueHash;
    }

    /**
     * Returns the parent description followed by the value expression.
     *
     * @return a string representing this expression node
     */
    @Override
    public final String toString() {
        // getDeadChar(0, 0) returns 0 because the char equals the accent, so 3 of the 4 decoded
        // chars form the separator placed before the value expression.
        String s = new StringBuilder().append(super.toString()).append(decodeString(new int[]{-2133606961, 677274057}, 3 - KeyEvent.getDeadChar(0, 0)).intern()).append(this.getValue().toString()).toString();
        stateB2 = (stateA2 + 105) % 128;
        return s;
    }

    /**
     * Same block decoder as BinaryExpression's, keyed by this class's keyTable. data must have
     * even length, and length must not exceed 2 * data.length.
     */
    private static String decodeString(int[] data, int length) {
        // Sharing CipherUtil.lock with the other decoder keeps their use of the common round
        // registers from interleaving.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // The clone keeps the static keyTable untouched by reverseArray.
            int[] keys = keyTable.clone();
            CipherUtil.roundA = 0;
            while (CipherUtil.roundA < data.length) {
                block[0] = (char) (data[CipherUtil.roundA] >> 16);
                block[1] = (char) data[CipherUtil.roundA];
                block[2] = (char) (data[CipherUtil.roundA + 1] >> 16);
                block[3] = (char) data[CipherUtil.roundA + 1];
                CipherUtil.roundC = (block[0] << 16) + block[1];
                CipherUtil.roundB = (block[2] << 16) + block[3];
                CipherUtil.reverseArray(keys);
                // Sixteen Feistel rounds with subkeys 0 to 15 of the copy, followed by an undo of
                // the last swap and a final mix with subkeys 16 and 17.
                for (int i = 0; i < 16; i++) {
                    CipherUtil.roundC ^= keys[i];
                    CipherUtil.roundB ^= CipherUtil.tableMix(CipherUtil.roundC);
                    int temp = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = temp;
                }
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
                output[CipherUtil.roundA << 1] = block[0];
                output[(CipherUtil.roundA << 1) + 1] = block[1];
                output[(CipherUtil.roundA << 1) + 2] = block[2];
                output[(CipherUtil.roundA << 1) + 3] = block[3];
                CipherUtil.roundA += 2;
            }
            // Truncates the decoded chars to the requested length, such as 42 of 44 for the 22-int
            // log messages.
            return new String(output, 0, length);
        }
    }
}
