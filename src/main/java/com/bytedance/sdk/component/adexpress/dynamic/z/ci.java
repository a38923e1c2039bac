/*
 * Stores one layout element's type string, a name, two ln objects and two more strings, and turns
 * the type into an integer code. The static map u is filled once when the class loads and is
 * shared by every instance. u() reads f, and for one particular type it also reads z, to choose
 * the code. ln() reads from the ln stored through u(ln), so that setter must run first. toString
 * prints every field except it.
 */
package com.bytedance.sdk.component.adexpress.dynamic.z;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ci {
    /**
     * Type key for the code lookup in u(); null or empty gives code 0 before any lookup happens.
     */
    private String f;
    /**
     * Read by the code lookup only when f equals the one special type, where it is joined onto f;
     * for every other type it plays no part in the code.
     */
    private String z;
    /**
     * Returned by ci() and dereferenced by ln(), so it must be set through u(ln) before ln() is
     * called.
     */
    private ln ci;
    /**
     * Set by f(ln) and returned by x(); toString prints it, and no method here does anything else
     * with it.
     */
    private ln ln;
    private String it;
    private String x;
    
    public String getType() {
        return f;
    }

    public void u(String type) {
        this.f = type;
    }

    public ln ci() {
        return ci;
    }

    public void u(ln config) {
        this.ci = config;
    }

    public String f() {
        return z;
    }

    public void f(String name) {
        this.z = name;
    }

    /**
     * Lookup table from type string to code, shared by all instances. Many keys map to the same
     * value (0, 1, 2 and 6 each appear several times), so a code names a group of types rather
     * than one type. The map is public and mutable, so any put made elsewhere changes what u()
     * returns for every instance.
     */
    public static final Map<String, Integer> u = new HashMap<>();


    static {
        // Runs during class initialisation, so the table is complete before any u() call can read
        // it; if a key were put twice, the later value would replace the earlier one.
        u.put(decrypt_string.decrypt(new int[]{9964, 158, 131, 131, 152}), 8);

        u.put(decrypt_string.decrypt(new int[]{3657, 47, 38, 38, 61, 44, 59}), 6);
        u.put(decrypt_string.decrypt(new int[]{25440, 5, 13, 16, 20, 25}), 6);

        u.put(decrypt_string.decrypt(new int[]{23050, 126, 99, 126, 102, 111}), 0);
        u.put(decrypt_string.decrypt(new int[]{17168, 99, 101, 114, 100, 121, 100, 124, 117}), 0);
        u.put(decrypt_string.decrypt(new int[]{32495, 156, 128, 154, 157, 140, 138}), 0);
        u.put(decrypt_string.decrypt(new int[]{18160, 131, 147, 159, 130, 149, 221, 147, 159, 133, 158, 132}), 0);
        u.put(decrypt_string.decrypt(new int[]{15857, 133, 148, 137, 133, 174, 130, 133, 144, 131}), 0);
        u.put(decrypt_string.decrypt(new int[]{23141, 17, 0, 29, 17}), 0);
        u.put(decrypt_string.decrypt(new int[]{44590, 90, 79, 73, 3, 73, 92, 65, 91, 94}), 17);
        u.put(decrypt_string.decrypt(new int[]{41042, 51, 34, 34, 127, 36, 55, 32, 33, 59, 61, 60}), 0);
        u.put(decrypt_string.decrypt(new int[]{41740, 104, 105, 122, 105, 96, 99, 124, 97, 105, 98, 120, 33, 98, 109, 97, 105}), 0);
        u.put(decrypt_string.decrypt(new int[]{39440, 96, 98, 121, 102, 113, 115, 105, 61, 116, 117, 100, 113, 121, 124}), 23);

        u.put(decrypt_string.decrypt(new int[]{12739, 170, 174, 162, 164, 166}), 1);
        u.put(decrypt_string.decrypt(new int[]{58196, 61, 57, 53, 51, 49, 121, 35, 61, 48, 49}), 1);
        u.put(decrypt_string.decrypt(new int[]{29341, 244, 240, 252, 250, 248, 176, 238, 236, 232, 252, 239, 248}), 1);
        u.put(decrypt_string.decrypt(new int[]{55238, 175, 171, 167, 161, 163, 235, 170, 169, 168, 161}), 1);
        u.put(decrypt_string.decrypt(new int[]{50497, 40, 44, 32, 38, 36, 108, 50, 49, 45, 32, 50, 41}), 1);
        u.put(decrypt_string.decrypt(new int[]{47536, 217, 221, 209, 215, 213, 157, 211, 223, 198, 213, 194}), 1);
        u.put(decrypt_string.decrypt(new int[]{26228, 21, 4, 4, 89, 29, 23, 27, 26}), 1);
        u.put(decrypt_string.decrypt(new int[]{21454, 167, 173, 161, 160, 227, 170, 161, 185, 160, 162, 161, 175, 170}), 1);
        u.put(decrypt_string.decrypt(new int[]{65097, 37, 38, 46, 38, 40, 45}), 4);
        u.put(decrypt_string.decrypt(new int[]{11963, 215, 212, 220, 212, 206, 213, 210, 212, 213}), 5);
        u.put(decrypt_string.decrypt(new int[]{26019, 207, 204, 196, 204, 142, 214, 205, 202, 204, 205}), 9);
        u.put(decrypt_string.decrypt(new int[]{10421, 209, 220, 198, 217, 220, 222, 208}), 3);
        u.put(decrypt_string.decrypt(new int[]{52091, 24, 23, 20, 8, 30}), 3);
        u.put(decrypt_string.decrypt(new int[]{32535, 116, 123, 120, 100, 114, 58, 113, 126, 123, 123}), 3);
        u.put(decrypt_string.decrypt(new int[]{36132, 83, 65, 70, 82, 77, 65, 83, 9, 71, 72, 75, 87, 65}), 22);
        u.put(decrypt_string.decrypt(new int[]{62682, 188, 191, 191, 190, 184, 187, 185, 177, 247, 190, 179, 169, 182, 179, 177, 191}), 12);

        u.put(decrypt_string.decrypt(new int[]{57633, 67, 84, 85, 85, 78, 79}), 2);
        u.put(decrypt_string.decrypt(new int[]{37597, 185, 178, 170, 179, 177, 178, 188, 185, 138, 180, 169, 181, 148, 190, 178, 179}), 2);
        u.put(decrypt_string.decrypt(new int[]{36986, 30, 21, 13, 20, 22, 21, 27, 30, 56, 15, 14, 14, 21, 20}), 2);
        u.put(decrypt_string.decrypt(new int[]{49058, 196, 203, 206, 206, 224, 215, 214, 214, 205, 204}), 2);
        u.put(decrypt_string.decrypt(new int[]{3667, 63, 50, 48, 54, 17, 38, 39, 39, 60, 61}), 2);
        u.put(decrypt_string.decrypt(new int[]{57634, 65, 67, 80, 70, 96, 87, 86, 86, 77, 76}), 2);

        u.put(decrypt_string.decrypt(new int[]{5914, 121, 117, 118, 117, 111, 104, 87, 115, 98, 110, 111, 104, 127, 88, 111, 110, 110, 117, 116}), 2);
        u.put(decrypt_string.decrypt(new int[]{9819, 58, 41, 41, 52, 44, 25, 46, 47, 47, 52, 53}), 1);
        u.put(decrypt_string.decrypt(new int[]{48958, 90, 81, 73, 80, 82, 81, 95, 90, 19, 78, 76, 81, 89, 76, 91, 77, 77, 19, 92, 75, 74, 74, 81, 80}), 2);

        u.put(decrypt_string.decrypt(new int[]{65333, 67, 80, 70, 70, 80, 89}), 6);
        u.put(decrypt_string.decrypt(new int[]{26308, 173, 169, 165, 163, 161, 233, 163, 182, 171, 177, 180}), 6);
        u.put(decrypt_string.decrypt(new int[]{27871, 188, 170, 172, 171, 176, 178, 242, 188, 176, 178, 175, 176, 177, 186, 177, 171, 242, 169, 186, 172, 172, 186, 179}), 6);
        u.put(decrypt_string.decrypt(new int[]{34656, 3, 1, 18, 15, 21, 19, 5, 12}), 24);
        u.put(decrypt_string.decrypt(new int[]{6132, 151, 149, 134, 155, 129, 135, 145, 152, 217, 130, 145, 135, 135, 145, 152}), 26);
        u.put(decrypt_string.decrypt(new int[]{557, 65, 72, 68, 94, 88, 95, 72, 0, 68, 67, 89, 72, 95, 76, 78, 89}), 25);
        u.put(decrypt_string.decrypt(new int[]{52086, 0, 31, 18, 19, 25, 91, 30, 18}), 7);
        u.put(decrypt_string.decrypt(new int[]{22104, 46, 49, 60, 61, 55}), 7);
        u.put(decrypt_string.decrypt(new int[]{24846, 120, 103, 106, 107, 97, 35, 120, 106}), 7);
        u.put(decrypt_string.decrypt(new int[]{49958, 80, 79, 66, 67, 73, 11, 85, 87}), 7);
        u.put(decrypt_string.decrypt(new int[]{48134, 107, 115, 114, 99, 98}), 10);
        u.put(decrypt_string.decrypt(new int[]{35544, 171, 172, 185, 170}), 11);

        u.put(decrypt_string.decrypt(new int[]{32971, 184, 160, 162, 187, 230, 168, 164, 190, 165, 191, 175, 164, 188, 165, 184}), 19);
        u.put(decrypt_string.decrypt(new int[]{15438, 61, 37, 39, 62, 99, 57, 39, 58, 38, 99, 45, 33, 59, 32, 58, 42, 33, 57, 32, 61, 99, 61, 37, 39, 62, 99, 44, 58, 32}), 21);
        u.put(decrypt_string.decrypt(new int[]{56629, 70, 94, 92, 69, 24, 66, 92, 65, 93, 24, 86, 90, 64, 91, 65, 81, 90, 66, 91, 70, 24, 67, 92, 81, 80, 90, 24, 86, 90, 64, 91, 65, 81, 90, 66, 91}), 13);
        u.put(decrypt_string.decrypt(new int[]{19268, 55, 47, 45, 52, 105, 51, 45, 48, 44, 105, 39, 43, 49, 42, 48, 32, 43, 51, 42, 55, 105, 55, 47, 45, 52, 105, 39, 43, 49, 42, 48, 32, 43, 51, 42}), 20);
        u.put(decrypt_string.decrypt(new int[]{45336, 107, 115, 113, 104, 53, 111, 113, 108, 112, 53, 108, 113, 117, 125}), 14);
        u.put(decrypt_string.decrypt(new int[]{4324, 151, 143, 141, 148, 201, 147, 141, 144, 140, 201, 144, 141, 137, 129, 201, 135, 139, 145, 138, 144, 128, 139, 147, 138}), 13);
        u.put(decrypt_string.decrypt(new int[]{15157, 70, 94, 92, 69, 24, 66, 92, 65, 93, 24, 65, 92, 88, 80, 24, 70, 94, 92, 69, 24, 87, 65, 91}), 15);
        u.put(decrypt_string.decrypt(new int[] {59925, 102, 126, 124, 101}), 27);
        u.put(decrypt_string.decrypt(new int [] {33784, 140, 145, 149, 157, 156, 151, 143, 150}), 13);
        u.put(decrypt_string.decrypt(new int[]{31144, 193, 203, 199, 198}), 16);

        u.put(decrypt_string.decrypt(new int[]{37315, 176, 160, 172, 177, 166, 128, 172, 182, 173, 183, 148, 170, 183, 171, 138, 160, 172, 173}), 1);
        u.put(decrypt_string.decrypt(new int[]{50885, 182, 181, 169, 172, 177, 232, 169, 172, 171, 160}), 18);
        u.put(decrypt_string.decrypt(new int[]{53880, 27, 10, 29, 25, 12, 17, 14, 29, 85, 8, 20, 25, 1, 25, 26, 20, 29, 85, 26, 25, 17, 12}), 0);
        u.put(decrypt_string.decrypt(new int[]{54238, 173, 189, 177, 172, 187, 243, 189, 177, 171, 176, 170, 243, 170, 167, 174, 187, 243, 236}), 0);

        u.put(decrypt_string.decrypt(new int[]{57133, 65, 66, 89, 89, 68, 72}), 28);
        u.put(decrypt_string.decrypt(new int[]{49578, 195, 199, 203, 205, 207, 135, 204, 198, 195, 218, 135, 217, 198, 195, 206, 207}), 29);
    }

    /**
     * Resolution order: a null or empty type gives 0. For the one special type, z is appended and
     * the joined string is tested for two substrings, which give 4 or 5 directly. Otherwise the
     * map is searched with the type, or with the joined string for the special type, and a miss
     * gives -1. Example: a type that is not in the map returns -1. The special type with a z that
     * holds neither substring finds a code only if that exact joined string is a key.
     */
    public int u() {
        if (TextUtils.isEmpty(this.f)) {
            return 0;
        }
        String type = this.f;
        // f was already checked for null and empty above, so calling equals on it cannot throw
        // here.
        if (this.f.equals(decrypt_string.decrypt(new int[]{55268, 136, 139, 131, 139}))) {
            // The type is joined with z in a local, so f and getType() keep the type and every call
            // gives the same code. A null z is appended as "null".
            type = this.f + this.z;
            // This test runs before the next one, so a joined string that holds both substrings
            // yields 4.
            if (type.contains(decrypt_string.decrypt(new int[]{27155, 127, 124, 116, 124, 114, 119}))) {
                return 4;
            }
            if (type.contains(decrypt_string.decrypt(new int[]{34926, 2, 1, 9, 1, 27, 0, 7, 1, 0}))) {
                return 5;
            }
        }
        // The null check keeps the unboxing in the return from throwing NullPointerException for
        // an unknown key; the map is searched twice.
        if (u.get(type) != null) {
            return u.get(type);
        }
        // -1 separates a non-empty type with no code from an empty type, which returns 0; 0 is
        // also a mapped code, so the two results can't tell an empty type from a type mapped to 0.
        return -1;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through StringBuilder.append, and the two ln fields print
        // through their own toString.
        StringBuilder builder = new StringBuilder();
        builder.append(decrypt_string.decrypt(new int[]{26240, 196, 249, 238, 225, 237, 233, 227, 204, 225, 249, 239, 245, 244, 194, 242, 233, 227, 235, 251, 244, 249, 240, 229, 189, 167}));
        builder.append(this.f);
        builder.append('\'');
        builder.append(decrypt_string.decrypt(new int[]{61593, 181, 185, 253, 248, 237, 248, 164, 190}));
        builder.append(this.z);
        builder.append('\'');
        builder.append(decrypt_string.decrypt(new int[]{52200, 196, 200, 158, 137, 132, 157, 141, 213}));
        builder.append(this.ci);
        builder.append(decrypt_string.decrypt(new int[]{40875, 135, 139, 223, 195, 206, 198, 206, 253, 202, 199, 222, 206, 150}));
        builder.append(this.ln);
        builder.append(decrypt_string.decrypt(new int[]{7712, 12, 0, 68, 65, 84, 65, 101, 88, 84, 82, 65, 105, 78, 70, 79, 29, 7}));
        builder.append(this.x);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    /**
     * Returns the second ln, the one set by f(ln), not the one used by ln() and ci().
     */
    public ln x() {
        return this.ln;
    }

    public void f(ln config) {
        this.ln = config;
    }

    public String z() {
        return it;
    }

    /**
     * Only stores the value for z(); nothing else in the class reads it, and toString leaves it
     * out.
     */
    public void z (String label) {
        this.it = label;
    }


    public String it() {
        return this.x;
    }

    public void it(String val) {
        this.x = val;
    }

    /**
     * Delegates to kn() of the ln set through u(ln) and throws NullPointerException if that ln was
     * never set.
     */
    public int ln() {
        return this.ci.kn();
    }
}
