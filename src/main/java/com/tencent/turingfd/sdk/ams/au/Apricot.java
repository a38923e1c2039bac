/*
 * A tagged record that writes itself into a Draco buffer and fills itself from a Dorado reader,
 * using tags 1 through 10 in the same field order in both directions. writeTo and readFrom must
 * stay in step: changing a field's tag or position in one without the other breaks round trips.
 * equals compares all ten instance fields. When any read fails, readFrom prints the payload as hex
 * and then rethrows the failure as an unchecked exception.
 */
package com.tencent.turingfd.sdk.ams.au;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Apricot extends Eridanus {
    /**
     * Because this is true, clone swallows CloneNotSupportedException and returns null instead of
     * throwing.
     */
    private static final boolean ASSERTIONS_OFF = true;
    /**
     * Tag numbers shared by writeTo and readFrom: 7 carries payload, 8 count, 9 extraMap and 1
     * code; tags 2 to 6 and 10 are written inline.
     */
    private static final int TAG_POSITION = 7;
    private static final int TAG_PROFILE = 9;
    private static final int TAG_STATE = 8;
    private static final int TAG_CODE = 1;
    public static byte[] DEFAULT_BYTES = null;

    public short code = 0;
    public byte kind = 0;
    public int rank = 0;
    public int weight = 0;
    public String nameText = null;
    public String label = null;
    public byte[] payload;
    public int count = 0;
    public Map<String, String> extraMap;
    public Map<String, String> tagMap;
    /**
     * Shared by all instances and built lazily on the first read: a one-entry map whose key and
     * value are the same string, passed as the first argument to dorado.read for both map fields.
     */
    public static Map<String, String> internPool = null;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            if (!ASSERTIONS_OFF) throw new AssertionError();
        }

        return null;
    }

    public boolean equals(Object object) {
        if (!(object instanceof Apricot)) {
            return false;
        }
        Apricot that = (Apricot) object;
        // Every field of this instance is compared with the same field of the other instance.
        return Equuleus.isEqual(this.code, that.code) && Equuleus.isEqual(this.kind, that.kind)
                && Equuleus.isEqual(this.rank, that.rank) && Equuleus.isEqual(this.weight, that.weight)
                && same(this.nameText, that.nameText) && same(this.label, that.label)
                && Arrays.equals(this.payload, that.payload)
                && Equuleus.isEqual(this.count, that.count) && same(this.extraMap, that.extraMap)
                && same(this.tagMap, that.tagMap);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Draco picks the smallest encoding per value, so for example a rank of 5 is written as a
     * one-byte value under tag 3.
     */
    @Override
    public void writeTo(Draco draco) {
        draco.writeShort(this.code, TAG_CODE);
        draco.writeByte(this.kind, 2);
        draco.writeInt(this.rank, 3);
        draco.writeInt(this.weight, 4);
        draco.writeString(this.nameText, 5);
        draco.writeString(this.label, 6);
        draco.writeBytes(this.payload, TAG_POSITION);
        draco.writeInt(this.count, TAG_STATE);
        draco.writeMap(this.extraMap, TAG_PROFILE);
        draco.writeMap(this.tagMap, 10);
    }



    /**
     * Any exception at any step is caught, so fields read before the failure keep their new values
     * while the rest keep their old ones.
     */
    @Override
    public void readFrom(Dorado dorado) {
        try {
            this.code = dorado.read(this.code, TAG_CODE, true);
            this.kind = dorado.read(this.kind, 2, true);
            this.rank = dorado.read(this.rank, 3, true);
            this.weight = dorado.read(this.weight, 4, true);
            this.nameText = dorado.readString(5, true);
            this.label = dorado.readString(6, true);
            if (DEFAULT_BYTES == null) {
                DEFAULT_BYTES = new byte[]{0};
            }
            this.payload = dorado.readBytes(TAG_POSITION, true);
            this.count = dorado.read(this.count, TAG_STATE, true);
            String key = decrypt_string.decrypt(new int[]{45994});
            if (internPool == null) {
                internPool = new HashMap<String,String>();
                internPool.put(key, key);
            }
            this.extraMap = (Map) dorado.read(internPool, TAG_PROFILE, true);
            if (internPool == null) {
                internPool = new HashMap<String,String>();
                internPool.put(key, key);
            }
            this.tagMap = (Map) dorado.read(internPool, 10, true);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder builder = Apple.newBuilder(decrypt_string.decrypt(new int[]{58766, 220, 235, 255, 251, 235,
                    253, 250, 222, 239, 237, 229, 235, 250, 174, 234, 235, 237, 225, 234, 235, 174, 235, 252, 252, 225,
                    252, 174}));
            // The dump shows whatever payload held when the failure happened: the freshly read
            // bytes if tag 7 succeeded, otherwise the previous value.
            byte[] bytes = this.payload;
            String hex;
            // Each byte becomes two hex digits, high nibble first.
            if (bytes != null && bytes.length != 0) {
                char[] chars = new char[bytes.length * 2];
                for (int index = 0; index < bytes.length; index++) {
                    byte b = bytes[index];
                    int pos = index * 2;
                    char[] digits = Mangosteen.HEX_DIGITS;
                    // For b = 0xA7 (-89), b & 0xf is 7, and b >>> 4 on the widened int gives
                    // 0x0FFFFFFA, which cast to byte and masked is 10, so digits[10] goes first
                    // and digits[7] second.
                    chars[pos + 1] = digits[b & 0xf];
                    chars[pos] = digits[(byte) (b >>> 4) & 0xf];
                }
                hex = new String(chars);
            } else {
                // A null or empty payload leaves hex null, and StringBuilder.append then adds the
                // text "null".
                hex = null;
            }
            System.out.println(builder.append(hex).toString());
            // Wrapping keeps the original exception as the cause for callers.
            throw new RuntimeException(e);
        }
    }


}
