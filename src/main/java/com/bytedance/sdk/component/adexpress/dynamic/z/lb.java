/*
 * A node in a layout tree. It holds a ci describing the element, a parent, a list of children,
 * rows of nodes, seven stored floats, an id, a text and two maps. The size and flag methods read
 * the ln returned by dr.ci(), so a ci whose ln is set must be attached before they are called.
 * u(JSONArray) fills the int-keyed map from JSON.
 */
package com.bytedance.sdk.component.adexpress.dynamic.z;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class lb {
    /**
     * These seven floats are only stored and returned; m(), i() and the other size methods never
     * read them.
     */
    private float ci;
    private float ln;
    private float x;
    private float z;
    private float f;
    private float lb;
    private float it;
    private ci dr;
    private List<lb> oe;
    private lb d;
    /**
     * Rows of nodes; um() removes null or empty rows from this list.
     */
    private List<List<lb>> xz;
    private String u;
    private boolean p;

    private String ns;
    private Map<String, String> i = new HashMap<>();
    /**
     * Filled from a JSON array by u(JSONArray), keyed by each element's int field.
     */
    private Map<Integer, String> m = new HashMap<>();

    /**
     * True when any one of four ln values is negative; throws NullPointerException if dr or its ln
     * is missing.
     */
    public boolean ag() {
        ln sizeConfig = this.dr.ci();

        return sizeConfig.kn() < 0 || sizeConfig.pb() < 0 || sizeConfig.em() < 0 || sizeConfig.k() < 0;
    }

    /**
     * Builds a new list instead of removing rows in place, so the loop never changes the list it
     * is iterating. Anyone still holding the old list keeps the empty rows. A null or empty xz is
     * left as it is.
     */
    public void um() {
        if (this.xz != null && this.xz.size() > 0) {
            List<List<lb>> rows = new ArrayList<>();

            for(List<lb> row : this.xz) {
                if (row != null && row.size() > 0) {
                    rows.add(row);
                }
            }

            this.xz = rows;
        }
    }

    /**
     * True when there are no children, whether the list is null or empty.
     */
    public boolean b() {
        return this.oe == null || this.oe.size() <= 0;
    }

    public int p() {
        ln sizeConfig = this.dr.ci();

        return sizeConfig.xs() + sizeConfig.so();
    }

    public int ns() {
        ln sizeConfig = this.dr.ci();

        return sizeConfig.nj() + sizeConfig.s();
    }

    public boolean uy() {
        // TextUtils.equals does not throw when q() returns null.
        return TextUtils.equals(this.dr.ci().q(), decrypt_string.decrypt(new int[] {8765, 91, 81, 88, 69}));
    }

    /**
     * Adds p() (itself xs() + so()), two more ln values and twice xz(). Example: xs 2, so 3, c 4,
     * p 5 and xz 1 give 5 + 4 + 5 + 2 = 16.
     */
    public float m() {
        ln config = this.dr.ci();

        return this.p() + config.c() + config.p() + config.xz() * 2.0F;
    }

    /**
     * Same shape as m() but built on ns() and two other ln values, again with twice xz() added.
     */
    public float i() {
        ln config = this.dr.ci();

        return this.ns() + config.i() + config.m() + config.xz() * 2.0F;
    }

    public lb xz() {
        return d;
    }

    public void u(lb parent) {
        this.d = parent;
    }

    public List<List<lb>> c() {
        return xz;
    }

    public void f(List<List<lb>> rows) {
        this.xz = rows;
    }

    public String st() {
        return this.dr.ci().st();
    }

    /**
     * Writes into the ln of dr rather than into a field of this node, so st() and anything else
     * reading that ln see the new value.
     */
    public void z(String value) {
        this.dr.ci().ln(value);
    }

    public String z() {
        return u;
    }

    public void f(String id) {
        this.u = id;
    }

    public Map<String, String> oz() {
        return i;
    }

    public void u(String key, String val) {
        i.put(key, val);
    }

    public String u()
    {
        return ns;
    }

    public void u(String text)
    {
        this.ns = text;
    }

    public List<lb> d() {
        return oe;
    }

    public void u(List<lb> children) {
        this.oe = children;
    }

    public ci oe() {
        return dr;
    }

    public void u(ci config) {
        this.dr = config;
    }

    public float x() {
        return z;
    }

    public void it(float marginRight) {
        this.z = marginRight;
    }

    public void x(float marginBottom) {
        this.lb = marginBottom;
    }

    public float dr() {
        return x;
    }

    public void ln(float marginLeft) {
        this.x = marginLeft;
    }

    public float ci() {
        return ci;
    }

    public void f(float marginTop) {
        this.ci = marginTop;
    }

    public boolean t() {
        return p;
    }

    public void u(boolean visible) {
        this.p = visible;
    }

    public float lb() {
        return ln;
    }

    public void ci(float paddingTop) {
        this.ln = paddingTop;
    }

    public float ln() {
        return f;
    }

    public void z(float paddingRight) {
        this.f = paddingRight;
    }

    public float it() {
        return it;
    }

    public void u(float paddingLeft) {
        this.it = paddingLeft;
    }

    /**
     * Children print through their own toString, so the output recurses down the whole subtree.
     * The parent d is not printed, so the output never climbs back up.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decrypt_string.decrypt(new int[]{4202, 46, 19, 4, 11, 7, 3, 9, 38, 11, 19, 5, 31, 30, 63, 4, 3, 30, 17, 3, 14, 87, 77}));
        builder.append(this.u);
        builder.append('\'');
        builder.append(decrypt_string.decrypt(new int[]{34818, 46, 34, 122, 63}));
        builder.append(this.f);
        builder.append(decrypt_string.decrypt(new int[]{5815, 155, 151, 206, 138}));
        builder.append(this.z);
        builder.append(decrypt_string.decrypt(new int[]{10968, 244, 248, 175, 177, 188, 172, 176, 229}));
        builder.append(this.ln);
        builder.append(decrypt_string.decrypt(new int[]{20481, 45, 33, 105, 100, 104, 102, 105, 117, 60}));
        builder.append(this.x);
        builder.append(decrypt_string.decrypt(new int[]{29244, 16, 28, 78, 89, 81, 93, 85, 82, 107, 85, 88, 72, 84, 1}));
        builder.append(this.lb);
        builder.append(decrypt_string.decrypt(new int[]{31801, 21, 25, 75, 86, 86, 77, 123, 75, 80, 90, 82, 4}));
        builder.append(this.dr);
        builder.append(decrypt_string.decrypt(new int[]{11894, 90, 86, 21, 30, 31, 26, 18, 4, 19, 24, 52, 4, 31, 21, 29, 35, 24, 31, 2, 5, 75}));
        builder.append(this.oe);
        builder.append('}');

        return builder.toString();
    }

    /**
     * A repeated int key keeps the last value. If an element is not an object, optJSONObject
     * returns null and the next put throws; the catch then keeps the entries added before it.
     */
    public void u(JSONArray array) {
        try {
            if (array == null || array.length() == 0) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                this.m.put(obj.optInt(decrypt_string.decrypt(new int[]{40844, 229, 232})), obj.optString(decrypt_string.decrypt(new int[]{25059, 149, 130, 143, 150, 134})));
            }
        } catch (Throwable t) {
            // a malformed entry ends the parsing
        }
    }

    public Map<Integer, String> f() {
        return m;
    }

    /**
     * Builds the string type, id, the ln's ei() when that ln exists, and count, each joined by the
     * same separator. A null type or id prints as "null", and a null dr throws.
     */
    public String u(int count) {
        String separator = decrypt_string.decrypt(new int[]{30601, 179});
        StringBuilder builder = new StringBuilder();
        builder.append(this.dr.getType())
                .append(separator)
                .append(this.u);
        if (this.dr.ci() != null) {
            builder.append(separator)
                    .append(this.dr.ci().ei());
        }
        builder.append(separator).append(count);
        return builder.toString();
    }
}
