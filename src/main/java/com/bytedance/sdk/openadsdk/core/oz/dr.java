/*
 * Holds a fixed set of pair arrays, numbers, strings and point entries gathered through the nested
 * builder, and turns them into one JSONObject when asked. Callers chain setters on dr.u, call its
 * u() to get a dr, then call dr.u() to serialize. Nothing is written until that last call. Values
 * pass unchanged into fields of the same type, but many setter, builder-field and dr-field names
 * differ, so follow the constructor to see where each value lands. Serialization never throws: an
 * exception stops it, and whatever was already put is returned.
 */
package com.bytedance.sdk.openadsdk.core.oz;

import android.util.SparseArray;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class dr {
    /**
     * -1 marks "not set" here. The constructor overwrites both fields with the builder's values,
     * whose defaults are also -1, and u() skips a field while it holds -1.
     */
    private int ag = -1;
    private int mk = -1;
    private final int[] u_4;
    private final int[] f;
    private final int[] it;
    private final int[] z;
    private final float ci;
    private final float ln;
    private final float x;
    private final float lb;
    private final long dr_3;
    private final long oe;
    private final int d;
    private final int xz;
    private final int ns;
    private final float p;
    private final String b;
    private final String t;
    private final String um;
    private final String oz;
    private final int i;
    private final float m;
    private final int c;
    /**
     * Point entries, serialized in index order by u(). A null value is allowed and yields an empty
     * array.
     */
    private SparseArray<com.bytedance.sdk.openadsdk.core.f.it.u> uy;
    private int st;
    private String nf;


    /**
     * Copies every builder field by reference, so the arrays and the SparseArray are shared:
     * changing them after the build changes later u() output. Watch the crossings: builder.lb goes
     * to ln and builder.ln goes to lb, while the public builder fields u, f and z become p, i and
     * m.
     */
    private dr(u builder) {
        this.u_4 = builder.d;
        this.f = builder.xz;
        this.it = builder.ns;
        this.z = builder.oe;

        this.ci = builder.dr;
        this.ln = builder.lb;
        this.x = builder.x;
        this.lb = builder.ln;

        this.dr_3 = builder.ci;
        this.oe = builder.it;

        this.d = builder.p;
        this.xz = builder.i;
        this.ns = builder.m;
        this.p = builder.u;

        this.b = builder.t;
        this.t = builder.oz;
        this.um = builder.uy;
        this.oz = builder.um;

        this.i = builder.f;
        this.m = builder.z;
        this.c = builder.b;
        this.uy = builder.c;

        this.st = builder.st;
        this.ag = builder.ag;
        this.nf = builder.nf;
        this.mk = builder.mk;
    }

    /**
     * Builds a new JSONObject on each call, with keys produced by decrypt_string at call time.
     */
    public JSONObject u() {
        JSONObject mTouchJson = new JSONObject();
        try {
            // Each pair array becomes two keys only when it has exactly two elements. A null
            // array, or one of any other length such as {5}, leaves both keys out.
            if (u_4 != null && u_4.length == 2) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{33043, 114, 119, 76, 107}), u_4[0]).putOpt(decrypt_string.decrypt(new int[]{29214, 127, 122, 65, 103}), u_4[1]);
            }

            if (f != null && f.length == 2) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{7309, 250, 228, 233, 249, 229}), f[0]).putOpt(decrypt_string.decrypt(new int[]{39426, 106, 103, 107, 101, 106, 118}), f[1]);
            }
            if (z != null && z.length == 2) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{56321, 99, 116, 117, 117, 110, 111, 94, 121}), z[0]).putOpt(decrypt_string.decrypt(new int[]{42071, 53, 34, 35, 35, 56, 57, 8, 46}), z[1]);
            }
            if (it != null && it.length == 2) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{18978, 64, 87, 86, 86, 77, 76, 125, 85, 75, 70, 86, 74}), it[0]).putOpt(decrypt_string.decrypt(new int[]{51475, 113, 102, 103, 103, 124, 125, 76, 123, 118, 122, 116, 123, 103}), it[1]);
            }

            JSONObject touchPoints = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // valueAt walks entries in ascending key order. Null entries are skipped, so the array
            // can be shorter than size(), and four values are read from each non-null element.
            if (this.uy != null) {
                for (int i = 0; i < this.uy.size(); i++) {
                    com.bytedance.sdk.openadsdk.core.f.it.u point = this.uy.valueAt(i);
                    if (point != null) {
                        JSONObject pointObj = new JSONObject();
                        pointObj.putOpt(decrypt_string.decrypt(new int[]{21190, 160, 169, 180, 165, 163}), point.z).putOpt(decrypt_string.decrypt(new int[]{60623, 162, 189}), point.f).putOpt(decrypt_string.decrypt(new int[]{16227, 19, 11, 2, 16, 6}), point.u).putOpt(decrypt_string.decrypt(new int[]{27195, 79, 72}), point.it);
                        jsonArray.put(pointObj);
                    }
                }
            }
            // c is written exactly as set, not derived from the array, so it can differ from the
            // number of entries actually added.
            touchPoints.putOpt(decrypt_string.decrypt(new int[]{113, 23, 5, 18}), c);
            touchPoints.putOpt(decrypt_string.decrypt(new int[]{39036, 21, 18, 26, 19}), jsonArray);

            // The chained putOpt calls stop at the first exception, which skips every later key,
            // including the st, ag and mk block below. The four floats go in as text via
            // Float.toString, so the default -1.0F becomes "-1.0". p and m go in as numbers, so a
            // NaN or infinite value there throws and ends serialization. putOpt drops null values,
            // so unset strings b, t, um and oz add no key.
            mTouchJson.putOpt(decrypt_string.decrypt(new int[]{14009, 221, 214, 206, 215, 230, 193}), Float.toString(ci)).putOpt(decrypt_string.decrypt(new int[]{9204, 144, 155, 131, 154, 171, 141}), Float.toString(ln)).putOpt(decrypt_string.decrypt(new int[]{53470, 171, 174, 129, 166}), Float.toString(x)).putOpt(decrypt_string.decrypt(new int[]{23507, 166, 163, 140, 170}), Float.toString(lb)).putOpt(decrypt_string.decrypt(new int[]{33830, 66, 73, 81, 72, 121, 82, 79, 75, 67}), dr_3).putOpt(decrypt_string.decrypt(new int[]{7902, 171, 174, 129, 170, 183, 179, 187}), oe).putOpt(decrypt_string.decrypt(new int[]{51962, 142, 149, 149, 150, 174, 131, 138, 159}), d).putOpt(decrypt_string.decrypt(new int[]{38893, 137, 136, 155, 132, 142, 136, 164, 137}), xz).putOpt(decrypt_string.decrypt(new int[]{13940, 7, 27, 1, 6, 23, 17}), ns).putOpt(decrypt_string.decrypt(new int[]{16252, 24, 25, 18, 15, 21, 8, 5}), p).putOpt(decrypt_string.decrypt(new int[]{19061, 17, 16, 27, 6, 28, 1, 12, 49, 5,
                    28}), this.i).putOpt(decrypt_string.decrypt(new int[]{38650, 137, 153, 155, 150, 159, 190, 159, 148, 137, 147, 142, 131}), m).putOpt(decrypt_string.decrypt(new int[]{46156, 42, 56}), touchPoints).putOpt(decrypt_string.decrypt(new int[]{56707, 224, 239, 234, 224, 232, 220, 226, 241, 230, 226, 220, 247, 250, 243, 230}), b).putOpt(decrypt_string.decrypt(new int[]{23497, 168, 187, 172, 168, 157, 176, 185, 172}), t).putOpt(decrypt_string.decrypt(new int[]{41462, 132, 147, 149, 130, 191, 152, 144, 153}), um).putOpt(decrypt_string.decrypt(new int[]{51638, 213, 218, 223, 213, 221, 233, 215, 196, 211, 215, 233, 223, 210}), oz);

            // st and ag are written only when they differ from -1, so a real value of -1 can never
            // be sent.
            if (st != -1) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{54351, 38, 41, 16, 60, 39, 46, 36, 42}), st);
            }
            if (ag != -1) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{65022, 151, 152, 161, 138, 137, 151, 141, 138}), ag);
            }
            // nf goes out only together with mk: when mk is -1, nf is dropped even if it was set,
            // and a null nf adds nothing.
            if (mk != -1) {
                mTouchJson.putOpt(decrypt_string.decrypt(new int[]{48064, 164, 176, 161, 159, 176, 175, 179, 169, 180, 169, 175, 174}), mk).putOpt(decrypt_string.decrypt(new int[]{40381, 217, 205, 220, 226, 205, 212, 217}), nf);
            }

        } catch (Exception ignored) {
        }
        // After an exception this is the partly filled object, never null.
        return mTouchJson;
    }

    /**
     * Mutable builder in which every setter stores its argument and returns this for chaining.
     * Unset numbers keep the defaults below, and dr writes them out unchanged, apart from skipping
     * st, ag and mk at -1.
     */
    public static class u {
        private int[] d;
        private int[] xz;
        private int[] ns;
        private int[] oe;

        private float dr = -1.0F;
        private float lb = -1.0F;
        private float x = -1.0F;
        private float ln = -1.0F;
        private long ci = -1L;
        private long it = -1L;

        private int p = -1;
        private int i = -1;
        /**
         * Default for m, which dr stores as ns and always writes. Unlike the -1 of st, ag and mk,
         * this value is not filtered out.
         */
        private int m = -1024;
        /**
         * Public, so it can be set directly as well as through u(float). dr stores it as p, z as m
         * and f as i.
         */
        public float u;

        private String t;
        private String oz;
        private String uy;
        private String um;

        public float z;
        public int f;
        private int b;
        private SparseArray<com.bytedance.sdk.openadsdk.core.f.it.u> c;
        private int st = -1;
        private int ag = -1;
        private String nf;
        private int mk = -1;

        /**
         * Overloads share names across parameter types, so the argument's static type picks the
         * field. For example, f(3) sets b, f(3L) sets ci, f(3f) sets z and f(new int[]{1, 2}) sets
         * d.
         */
        public u f(int[] d) {
            this.d = d;
            return this;
        }

        public u z(int[] xz) {
            this.xz = xz;
            return this;
        }

        public u it(int[] ns) {
            this.ns = ns;
            return this;
        }

        public u u(int[] oe) {
            this.oe = oe;
            return this;
        }

        public u ln(float dr) {
            this.dr = dr;
            return this;
        }

        public u ci(float lb) {
            this.lb = lb;
            return this;
        }

        public u it(float x) {
            this.x = x;
            return this;
        }

        public u z(float ln) {
            this.ln = ln;
            return this;
        }

        public u f(long ci) {
            this.ci = ci;
            return this;
        }

        public u u(long it) {
            this.it = it;
            return this;
        }

        public u z(int p) {
            this.p = p;
            return this;
        }

        public u it(int i) {
            this.i = i;
            return this;
        }

        /**
         * ci(3) sets m, while ci(3f) sets lb, which dr then stores as ln.
         */
        public u ci(int m) {
            this.m = m;
            return this;
        }

        public u u(float u) {
            this.u = u;
            return this;
        }

        public u u(String t) {
            this.t = t;
            return this;
        }

        public u f(String oz) {
            this.oz = oz;
            return this;
        }

        public u it(String uy) {
            this.uy = uy;
            return this;
        }

        public u z(String um) {
            this.um = um;
            return this;
        }

        public u f(float z) {
            this.z = z;
            return this;
        }

        public u u(int f) {
            this.f = f;
            return this;
        }

        public u f(int b) {
            this.b = b;
            return this;
        }

        public u u(SparseArray<com.bytedance.sdk.openadsdk.core.f.it.u> c) {
            this.c = c;
            return this;
        }

        public u ln(int st) {
            this.st = st;
            return this;
        }

        public u x(int ag) {
            this.ag = ag;
            return this;
        }

        public u ci(String nf) {
            this.nf = nf;
            return this;
        }

        public u lb(int mk) {
            this.mk = mk;
            return this;
        }

        /**
         * Builds a dr from the current values. The builder can still be changed and reused
         * afterwards, but arrays and the SparseArray stay shared with every dr built from it.
         */
        public dr u() {
            return new dr(this);
        }

    }


}
