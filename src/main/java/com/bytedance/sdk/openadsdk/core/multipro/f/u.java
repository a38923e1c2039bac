/*
 * A plain holder for three long values and five boolean flags, with chainable setters and a round
 * trip through JSONObject. u() writes every field under a string key produced by decrypt_string,
 * and the static u(JSONObject) rebuilds an instance by reading keys with optBoolean or optLong and
 * feeding each value through a setter. Setter names do not match the fields they write, so the
 * setter chosen decides which field a key lands in. The nested u_2 interface pairs a boolean query
 * with a supplier of an instance.
 */
package com.bytedance.sdk.openadsdk.core.multipro.f;

import com.common.decrypt_string;

import org.json.JSONObject;

public class u {
    public long ln;
    public long x;
    public boolean it;
    public boolean lb;
    public long ci;
    public boolean z;
    public boolean f;
    public boolean u;
    /**
     * Writes field z, not ci, and returns this so calls can be chained as in the static parser
     * below.
     */
    public u ci(boolean multiProcessData) {
        z = multiProcessData;
        return this;
    }

    /**
     * The boolean overload of f writes field it; the long overload below writes ln, and Java picks
     * between them by the argument's type.
     */
    public u f(final boolean multiProcessData) {
        it = multiProcessData;
        return this;
    }

    /**
     * Writes field f.
     */
    public u it(final boolean multiProcessData) {
        f = multiProcessData;
        return this;
    }

    /**
     * Writes field lb and returns void, so unlike the other setters it cannot sit in a chain.
     */
    public void u(final boolean multiProcessData) {
        this.lb = multiProcessData;
    }

    /**
     * Writes field u.
     */
    public u z(final boolean enabled) {
        this.u = enabled;
        return this;
    }

    /**
     * Writes field ln.
     */
    public u f(final long multiProcessData) {
        ln = multiProcessData;
        return this;
    }

    /**
     * Writes field ci.
     */
    public u u(final long multiProcessData) {
        ci = multiProcessData;
        return this;
    }

    /**
     * Writes field x.
     */
    public u z(final long multiProcessData) {
        x = multiProcessData;
        return this;
    }

    /**
     * Builds a new JSONObject on each call; if any put throws, the remaining puts are skipped and
     * the object built so far is returned without error.
     */
    public JSONObject u() {
        final JSONObject multiProcessData = new JSONObject();
        try {
            multiProcessData.put(decrypt_string.decrypt(new int[]{0x7EAD, 0xC4, 0xDE, 0xEE, 0xC2, 0xC0, 0xDD, 0xC1,
                    200, 217, 200, 201}), u);
            multiProcessData.put(decrypt_string.decrypt(new int[]{30738, 123, 97, 84, 96, 125, 127, 68, 123, 118,
                    119, 125, 86, 119, 102, 115, 123, 126, 66, 115, 117, 119}), f);
            multiProcessData.put(decrypt_string.decrypt(new int[]{64538, 115, 105, 92, 104, 117, 119, 94, 127, 110,
                    123, 115, 118, 74, 123, 125, 127}), z);
            multiProcessData.put(decrypt_string.decrypt(new int[]{27464, 44, 61, 58, 41, 60, 33, 39, 38}),
                    ci);
            multiProcessData.put(decrypt_string.decrypt(new int[]{16580, 176, 171, 176, 165, 168, 148, 168, 165, 189,
                    128, 177, 182, 165, 176, 173, 171, 170}), ln);
            multiProcessData.put(decrypt_string.decrypt(new int[]{31824, 51, 37, 34, 34, 53, 62, 36, 0, 60, 49, 41,
                    0, 63, 35, 57, 36, 57, 63, 62}), x);
            multiProcessData.put(decrypt_string.decrypt(new int[]{16443, 82, 72, 122, 78, 79, 84, 107, 87, 90, 66}),
                    it);
            multiProcessData.put(decrypt_string.decrypt(new int[]{34693, 236, 246, 200, 240, 241, 224}), lb);
        } catch (final Exception e) {
        }
        return multiProcessData;
    }

    /**
     * A null argument returns null; absent keys fall back to false for booleans and 0 for longs,
     * so a parsed empty object equals a freshly constructed instance.
     */
    public static u u(final JSONObject multiProcessData) {
        if (multiProcessData == null) {
            return null;
        }
        final u result = new u()
                .z(multiProcessData.optBoolean(decrypt_string.decrypt(new int[]{47154, 91, 65, 113, 93, 95, 66, 94,
                        87, 70, 87, 86}), false))
                .it(multiProcessData.optBoolean(decrypt_string.decrypt(new int[]{17550, 231, 253, 200, 252, 225,
                        227, 216, 231, 234, 235, 225, 202, 235, 250, 239, 231, 226, 222, 239, 233, 235}), false))
                .ci(multiProcessData.optBoolean(decrypt_string.decrypt(new int[]{50812, 21, 15, 58, 14, 19, 17, 56,
                        25, 8, 29, 21, 16, 44, 29, 27, 25}), false))
                .u(multiProcessData.optLong(decrypt_string.decrypt(new int[]{35520, 164, 181, 178, 161, 180, 169,
                        175, 174}), 0L))
                .f(multiProcessData.optLong(decrypt_string.decrypt(new int[]{59694, 90, 65, 90, 79, 66, 126, 66, 79,
                        87, 106, 91, 92, 79, 90, 71, 65, 64}), 0L))
                .z(multiProcessData.optLong(decrypt_string.decrypt(new int[]{32844, 47, 57, 62, 62, 41, 34, 56, 28,
                        32, 45, 53, 28, 35, 63, 37, 56, 37, 35, 34}), 0L))
                .f(multiProcessData.optBoolean(decrypt_string.decrypt(new int[]{44375, 62, 36, 22, 34, 35, 56, 7, 59,
                        54, 46}), false));
        // lb is set outside the chain because u(boolean) returns void.
        result.u(multiProcessData.optBoolean(decrypt_string.decrypt(new int[]{23875, 42, 48, 14, 54, 55, 38}),
                false));
        return result;
    }

    /**
     * Implementors report a boolean through m_ and supply an instance of the enclosing holder
     * through s_.
     */
    public interface u_2
    {
        boolean m_();

        u s_();
    }
}
