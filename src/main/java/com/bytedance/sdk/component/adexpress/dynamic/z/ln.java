/*
 * Holds a large set of parsed settings, plus a list of u item models and a list of strings, all
 * read from one JSON object. The static factory u(JSONObject) reads scalar keys (most with
 * defaults), an optional nested size object, a string array and an item array, and stores each
 * value through an overloaded setter chosen by the argument's Java type. The getters then hand the
 * stored values out unchanged. Two nested objects kept during parsing, qy and v, can later be
 * merged into the same instance by kb() and ob(). The merge overwrites only fields whose keys it
 * recognises.
 */
package com.bytedance.sdk.component.adexpress.dynamic.z;

import com.bytedance.sdk.component.adexpress.it_2;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable holder with no constructor of its own; instances normally come from u(JSONObject). Any
 * field that no JSON key sets keeps Java's default (0, false or null), except hj, which starts at
 * -1.
 */
public class ln {

    /**
     * Field names do not match accessor names: for example, d is read through t(), hj through wj()
     * and qa through dm(). Follow the setter and getter bodies rather than pairing names by eye.
     */
    private String a;
    private String ag;
    private String b;
    private int bl;
    private String c;
    private int cc;
    private boolean ci;
    private boolean cs;
    private int cv;
    /**
     * Read through t(). When it is positive, u(JSONObject) adds it to a value of every item in xj,
     * so it has to be stored before the item loop runs.
     */
    private double d;
    private String dm;
    private float dr;
    private boolean dz;
    /**
     * Stored by f(JSONObject) and handed out only through fw(); this class never parses its
     * contents.
     */
    private JSONObject e;
    private String ed;
    private boolean ee;
    /**
     * Stored by ci(JSONObject) and returned by ln(); kept as the raw nested object.
     */
    private JSONObject ei;
    private boolean em;
    /**
     * Read through ed(). The factory's default for it is 1.2, not 0, when its key is missing.
     */
    private double eo;
    private int ey;
    private float f;
    private boolean fg;
    private int fw;
    private String gb;
    private int gh;
    private String gi;
    private int gj;
    private int h;
    private boolean hf;
    private boolean hp;
    private boolean hx;
    private String i;
    private float it;
    private boolean iu;
    private double iw;
    private int j;
    private String ja;
    private String jq;
    private int jt;
    private String jw;
    private int k;
    private int kb;
    private String kd;
    private int kn;
    private int kq;
    private int l;
    private float lb;
    private float ln;
    private String m;
    private int mh;
    private int mk;
    /**
     * Read through hj(), which maps any stored value onto one of two fixed strings.
     */
    private String mn;
    private String mp;
    private String n;
    private String na;
    private boolean nf;
    private boolean nj;
    private String ns;
    private boolean o;
    private int ob;
    private float oe;
    private int oj;
    private int ok;
    private String oz;
    private String p;
    private int pb;
    private double q;
    /**
     * Stays null unless the source has the list key with an array value; an empty array gives an
     * empty list, not null.
     */
    private List<String> qa;
    private boolean qg;
    private int ql;
    private int qp;
    private String qx;
    /**
     * Nested object kept from the source JSON and not parsed by the factory; kb() merges its
     * recognised keys into this instance.
     */
    private JSONObject qy;
    private int r;
    private int s;
    private String sc;
    private int so;
    private String st;
    private int sx;
    private String t;
    private int tb;
    private int tg;
    private boolean th;
    private boolean tk;
    private int ty;
    private float u;
    private double ub;
    private String um;
    private String uy;
    /**
     * Second kept nested object; ob() merges it using the same key dispatcher as qy.
     */
    private JSONObject v;
    private int vy;
    private int w;
    private String wi;
    private String wj;
    private float x;
    /**
     * Item models in source array order. Null when the item array is absent, or when any element
     * fails to parse and the whole loop is abandoned.
     */
    private List<u> xj;
    private boolean xk;
    private boolean xs;
    private int xx;
    private double xz;
    private int yj;
    private int yu;
    private float z;
    private boolean zf;
    /**
     * -1 means the long key was never seen. It is replaced only when the factory finds that key,
     * or when a merge object carries its own long key.
     */
    private long hj = -1L;

    /**
     * Private, so only the factory writes dm this way. The public q() returns uy, not dm, and dm
     * is read through nf().
     */
    private void q(String dm) {
        this.dm = dm;
    }

    /**
     * Builds a new instance from jsonObject and returns null only when jsonObject is null. Each
     * setter overload is picked by the argument's static type, so the (float) casts on optDouble
     * results matter: config.it(double) writes q, while config.it((float) ...) writes the field
     * it. Removing a cast silently moves the value into another field. Keys read without a default
     * use the org.json fallbacks: 0 for optInt, false for optBoolean, an empty string for
     * optString, null for optJSONObject and NaN for optDouble.
     */
    public static ln u(JSONObject jsonObject) {
        // Computed before the null check, so it is produced even when the method returns null. It
        // is held in a local because it is used both for has() and for the optLong() read at the
        // end.
        String longKey = decrypt_string.decrypt(new int[]{34209,213,211,200,198,198,196,211,242,205,200,197,196,236,200,207,229,200,210,213,192,207,194,196});
        // Null input gives a null result, so callers have to check before using the returned
        // config.
        if (jsonObject == null) return null;

        ln config = new ln();

        // These string reads each pass their own default. A missing key yields that default, while
        // a present key of any JSON type yields its string form.
        config.f(jsonObject.optString(decrypt_string.decrypt(new int[]{44715,202,207,255,210,219,206}), decrypt_string.decrypt(new int[]{17493,48,56,55,48,49,48,49})));
        config.i(jsonObject.optString(decrypt_string.decrypt(new int[]{56754,209,222,219,209,217,243,192,215,211}), decrypt_string.decrypt(new int[]{31772,127,110,121,125,104,117,106,121})));
        config.m(jsonObject.optString(decrypt_string.decrypt(new int[]{47256,251,244,241,251,243,204,241,255,255,253,234}), decrypt_string.decrypt(new int[]{21724,191,176,181,191,183})));
        config.z(jsonObject.optString(decrypt_string.decrypt(new int[]{51989,115,122,123,97,83,116,120,124,121,108}), decrypt_string.decrypt(new int[]{36654,126,71,64,73,104,79,64,73,125,109})));
        config.it(jsonObject.optString(decrypt_string.decrypt(new int[]{37632,116,101,120,116,65,108,105,103,110}), decrypt_string.decrypt(new int[]{29239,91,82,81,67})));
        config.ci(jsonObject.optString(decrypt_string.decrypt(new int[]{18418,145,157,158,157,128}), decrypt_string.decrypt(new int[]{46941,126,100,100,100,100,100,100})));
        config.ln(jsonObject.optString(decrypt_string.decrypt(new int[]{53893,231,226,198,234,233,234,247}), decrypt_string.decrypt(new int[]{23827,103,97,114,125,96,99,114,97,118,125,103})));
        config.x(jsonObject.optString(decrypt_string.decrypt(new int[]{55270,132,129,175,139,129,179,148,138}), decrypt_string.decrypt(new int[]{15688})));
        // Calls the private q(String) and writes dm; the later q(int) call writes kb instead.
        config.q(jsonObject.optString(decrypt_string.decrypt(new int[]{48854,180,177,159,187,177,146,183,162,183}), decrypt_string.decrypt(new int[]{15688})));
        config.lb(jsonObject.optString(decrypt_string.decrypt(new int[]{10399,253,240,237,251,250,237,220,240,243,240,237}), decrypt_string.decrypt(new int[]{7615,156,143,143,143,143,143,143})));
        config.dr(jsonObject.optString(decrypt_string.decrypt(new int[]{48114,144,157,128,150,151,128,161,134,139,158,151}), decrypt_string.decrypt(new int[]{53226,153,133,134,131,142})));
        config.oe(jsonObject.optString(decrypt_string.decrypt(new int[]{57156,44,33,45,35,44,48,9,43,32,33}), decrypt_string.decrypt(new int[]{62609,240,228,229,254})));
        config.d(jsonObject.optString(decrypt_string.decrypt(new int[]{22811,108,114,127,111,115,86,116,127,126}), decrypt_string.decrypt(new int[]{25705,15,0,17,12,13})));
        config.xz(jsonObject.optString(decrypt_string.decrypt(new int[]{21600,9,14,20,5,18,1,3,20,52,5,24,20}), decrypt_string.decrypt(new int[]{15688})));
        // z(boolean) writes nf. The z(String) call above wrote p, so the two calls do not
        // overwrite each other.
        config.z(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{64583,46,52,20,47,40,48,5,32,4,40,41,51,53,40,43}), false));
        config.ns(jsonObject.optString(decrypt_string.decrypt(new int[]{8112,217,222,196,213,194,209,211,196,242,215,243,223,220,223,194}), decrypt_string.decrypt(new int[]{15688})));

        // Optional nested object. When it is absent, mk, ey, q and ub keep 0, which is also what
        // the inner reads fall back to when their own keys are missing.
        JSONObject sizeObj = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{18281,0,7,29,12,27,8,10,29,57,6,26,0,29,0,6,7}));
        if (sizeObj != null) {
            config.x(sizeObj.optInt(decrypt_string.decrypt(new int[]{18400,148,146,129,142,147,140,129,148,133,185}), 0));
            config.lb(sizeObj.optInt(decrypt_string.decrypt(new int[]{57579,159,153,138,133,152,135,138,159,142,179}), 0));
            config.it(sizeObj.optDouble(decrypt_string.decrypt(new int[]{34008,171,187,185,180,189,128}), 0.0));
            config.ci(sizeObj.optDouble(decrypt_string.decrypt(new int[]{24888,75,91,89,84,93,97}), 0.0));
        }
        config.p(jsonObject.optString(decrypt_string.decrypt(new int[]{34461,244,243,233,248,239,252,254,233,201,228,237,248}), decrypt_string.decrypt(new int[]{15688})));
        // Default -1 lets a missing key be told apart from an explicit 0 in xx, which x() returns.
        config.ci(jsonObject.optInt(decrypt_string.decrypt(new int[]{19461,108,107,113,96,119,100,102,113,86,105,108,97,96,65,108,119,96,102,113,108,106,107}), -1));
        config.c(jsonObject.optString(decrypt_string.decrypt(new int[]{11992,178,173,171,172,177,190,161,144,183,170,177,162,183,182,172,185,180}), decrypt_string.decrypt(new int[]{18276,23,20,5,7,1,73,5,22,11,17,10,0})));
        config.b(jsonObject.optString(decrypt_string.decrypt(new int[]{43188,222,193,199,192,221,210,205,226,209,198,192,221,215,213,216}), decrypt_string.decrypt(new int[]{32119,17,27,18,15,90,4,3,22,5,3})));
        // optDouble without a default gives NaN for a missing or non-numeric key. d then holds
        // NaN, and NaN > 0.0 is false, so the item offset is skipped rather than spread as NaN
        // into every item.
        config.f(jsonObject.optDouble(decrypt_string.decrypt(new int[]{61061,241,236,232,236,235,226,214,241,228,247,241})));
        // Same NaN fallback as above; the value is stored in xz and returned by oz().
        config.z(jsonObject.optDouble(decrypt_string.decrypt(new int[]{34813,137,148,144,148,147,154,184,147,153})));
        // The cast selects it(float), which writes the field it; the double overload would write
        // q.
        config.it((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{4664,79,81,92,76,80}), 0.0));
        config.z((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{56173,5,8,4,10,5,25}), 0.0));
        config.u((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{27706,88,85,72,94,95,72,104,91,94,83,79,73}), 0.0));
        config.f((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{60459,73,68,89,79,78,89,120,66,81,78}), 0.0));
        config.f(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{46561,136,143,149,132,147,128,130,149,183,128,141,136,133,128,149,132}), false));

        // The float overloads of dr, ci, ln, x and lb write oe, ln, x, lb and dr respectively.
        // These are different fields from the ones their String overloads above wrote.
        config.dr((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{55775,185,176,177,171,140,182,165,186}), 0.0));
        config.ci((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{61276,44,61,56,56,53,50,59,30,51,40,40,51,49}), 0.0));
        config.ln((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{25456,0,17,20,20,25,30,23,60,21,22,4}), 0.0));
        config.x((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{17539,243,226,231,231,234,237,228,209,234,228,235,247}), 0.0));
        config.lb((float) jsonObject.optDouble(decrypt_string.decrypt(new int[]{23007,175,190,187,187,182,177,184,139,176,175}), 0.0));
        config.it(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{51451,151,146,149,158,189,158,158,159}), false));
        config.dr(jsonObject.optInt(decrypt_string.decrypt(new int[]{25515,199,194,197,206,232,196,222,197,223}), 0));
        // Non-zero default: when the key is missing, eo becomes 1.2, which ed() returns.
        config.ln(jsonObject.optDouble(decrypt_string.decrypt(new int[]{11138,238,235,236,231,202,231,235,229,234,246}), 1.2));
        config.p(jsonObject.optInt(decrypt_string.decrypt(new int[]{14590,146,155,138,138,155,140,173,142,159,157,151,144,153}), 0));
        config.ci(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{50838,255,229,210,247,226,247,208,255,238,243,242}), false));
        // Several reads from here on pass no default. A missing int key stores 0, a missing
        // boolean key stores false and a missing string key stores an empty string.
        config.i(jsonObject.optInt(decrypt_string.decrypt(new int[]{3843,101,108,109,119,84,102,106,100,107,119})));
        config.ln(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{31100,16,21,18,25,48,21,17,21,8})));
        config.m(jsonObject.optInt(decrypt_string.decrypt(new int[]{3346,98,125,97,123,102,123,125,124})));
        config.t(jsonObject.optString(decrypt_string.decrypt(new int[]{39696,113,124,121,119,126})));
        config.x(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{48621,152,158,136,161,136,139,153})));
        config.lb(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{63593,28,26,12,59,0,14,1,29})));
        config.dr(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{14696,29,27,13,60,7,24})));
        config.oe(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{6528,245,243,229,194,239,244,244,239,237})));
        config.oz(jsonObject.optString(decrypt_string.decrypt(new int[]{62634,206,203,222,203})));
        // Stores the nested object as is in e. It is null when the key is absent or does not hold
        // an object.
        config.f(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{40823,30,70,79,25})));
        config.xz(jsonObject.optInt(decrypt_string.decrypt(new int[]{42575,34,46,61,40,38,33,3,42,41,59})));
        config.ns(jsonObject.optInt(decrypt_string.decrypt(new int[]{7224,85,89,74,95,81,86,106,81,95,80,76})));


        // oe(int), d(int) and c(int) write qp, r and gj, returned by xs(), so() and cv(). They do
        // not touch the fields that the String overloads of these names wrote.
        config.oe(jsonObject.optInt(decrypt_string.decrypt(new int[]{31147,198,202,217,204,194,197,255,196,219})));
        config.d(jsonObject.optInt(decrypt_string.decrypt(new int[]{26407,74,70,85,64,78,73,101,72,83,83,72,74})));
        config.c(jsonObject.optInt(decrypt_string.decrypt(new int[]{5099,159,138,140,166,138,147,168,132,158,133,159})));
        config.d(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{40198,103,106,106,105,113,82,99,126,114,64,106,105,113})));
        config.b(jsonObject.optInt(decrypt_string.decrypt(new int[]{5502,10,27,6,10,56,18,17,9,42,7,14,27})));
        config.t(jsonObject.optInt(decrypt_string.decrypt(new int[]{51018,62,47,50,62,12,38,37,61,14,63,56,43,62,35,37,36})));
        // oz(int) writes h, returned by em(). oz(String) above wrote n, returned by h().
        config.oz(jsonObject.optInt(decrypt_string.decrypt(new int[]{29239,91,82,81,67})));
        config.um(jsonObject.optInt(decrypt_string.decrypt(new int[]{55202,208,203,197,202,214})));
        config.uy(jsonObject.optInt(decrypt_string.decrypt(new int[]{58943,75,80,79})));
        config.st(jsonObject.optInt(decrypt_string.decrypt(new int[]{44714,200,197,222,222,197,199})));
        // um(String) writes mp, while um(int) above wrote fw. Likewise, uy(String) and uy(int)
        // write wi and cv. Each pair of calls therefore feeds two getters: xj() and k(), then ok()
        // and kn().
        config.um(jsonObject.optString(decrypt_string.decrypt(new int[]{12019,146,159,154,148,157,186,135,150,158,128}), decrypt_string.decrypt(new int[]{32119,17,27,18,15,90,4,3,22,5,3})));
        config.uy(jsonObject.optString(decrypt_string.decrypt(new int[]{15586,134,139,144,135,129,150,139,141,140}), decrypt_string.decrypt(new int[]{15688})));
        config.u(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{3699,31,28,28,3}), false));
        // ag(int) writes k, returned by kq(). The later ag(String) writes qx, returned by qy().
        config.ag(jsonObject.optInt(decrypt_string.decrypt(new int[]{22016,122,73,110,100,101,120})));
        config.ub(jsonObject.optInt(decrypt_string.decrypt(new int[]{30432,137,142,148,133,146,129,131,148,182,137,147,137,130,140,133,180,137,141,133})));
        config.nf(jsonObject.optInt(decrypt_string.decrypt(new int[]{21143,254,249,227,242,229,246,244,227,223,254,243,243,242,249,195,254,250,242})));
        config.ns(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{61972,125,122,96,113,102,117,119,96,81,122,117,118,120,113,89,117,103,127})));
        config.p(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{56587,98,101,127,110,121,106,104,127,92,100,101,127,67,98,111,110})));
        config.u(jsonObject.optString(decrypt_string.decrypt(new int[]{51280,50,55,23,34,49,52,57,53,62,36})));
        config.sc(jsonObject.optInt(decrypt_string.decrypt(new int[]{60174,111,124,107,111,90,119,126,107})));
        // a(int) writes kq, returned by gh(). The explicit default 0 matches what the call without
        // a default would give.
        config.a(jsonObject.optInt(decrypt_string.decrypt(new int[]{14890,67,68,94,79,88,75,73,94,121,70,67,78,79,126,66,88,79,89,66,69,70,78}), 0));

        // The default for the next key depends on it_2.u(): 0 when it returns true, otherwise 120.
        // An explicit value in the JSON overrides either default.
        int scaleVal = it_2.u() ? 0 : 120;
        // iu(int) writes ty, which sx() returns.
        config.iu(jsonObject.optInt(decrypt_string.decrypt(new int[]{42174,215,208,202,219,204,223,221,202,252,209,202,202,209,211,250,215,205,202,223,208,221,219}), scaleVal));
        config.b(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{30159,160,191,170,161,159,163,174,182,174,173,163,170,131,174,161,171,166,161,168,159,174,168,170}), false));
        // These two nested objects are only stored: z(JSONObject) keeps v for ob(), and
        // it(JSONObject) keeps qy for kb(). Their contents take effect only when those methods are
        // called on the returned config.
        config.z(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{56291,149,138,135,134,140})));
        config.it(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{56044,133,129,141,139,137})));
        config.gi(jsonObject.optInt(decrypt_string.decrypt(new int[]{62536,42,39,58,44,45,58,27,32,41,44,39,63,13,48,60,45,38,60})));
        config.i(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{36963,1,4,36,2,22,16,6,33,15,22,17})));
        config.jq(jsonObject.optInt(decrypt_string.decrypt(new int[]{60995,33,36,4,34,54,48,38,1,47,54,49,17,34,39,42,54,48})));
        config.m(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{18000,35,56,63,39,4,57,61,53,0,34,63,55,34,53,35,35}), false));
        config.c(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{28470,69,94,89,65,102,90,87,79,116,67,66,66,89,88}), false));
        config.u(jsonObject.optDouble(decrypt_string.decrypt(new int[]{22942,252,249,221,241,242,241,236,221,249}), 0.0));

        // Ints with default 0: ln, f, u, it and z write gh, jt, bl, ql and j, returned by dr(),
        // z(), f(), ci() and it().
        config.ln(jsonObject.optInt(decrypt_string.decrypt(new int[]{44490,168,173,135,171,190,175,184,163,171,166,137,175,164,190,175,184,137,171,166,169,137,165,166,165,184}), 0));
        config.f(jsonObject.optInt(decrypt_string.decrypt(new int[]{9388,206,195,222,200,201,222,248,195,220,224,201,202,216,254,205,200,197,217,223}), 0));
        config.u(jsonObject.optInt(decrypt_string.decrypt(new int[]{44619,41,36,57,47,46,57,31,36,59,25,34,44,35,63,25,42,47,34,62,56}), 0));
        config.it(jsonObject.optInt(decrypt_string.decrypt(new int[]{63035,89,84,73,95,94,73,121,84,79,79,84,86,119,94,93,79,105,90,95,82,78,72}), 0));
        config.z(jsonObject.optInt(decrypt_string.decrypt(new int[]{16505,27,22,11,29,28,11,59,22,13,13,22,20,43,16,30,17,13,43,24,29,16,12,10}), 0));
        // ci(JSONObject) keeps the nested object in ei, returned by ln(); it is null when absent.
        config.ci(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{31128,241,246,236,253,234,249,251,236,209,169,160,246})));
        config.ag(jsonObject.optString(decrypt_string.decrypt(new int[]{25033,160,164,168,174,172,134,171,163,172,170,189,143,160,189})));
        config.nf(jsonObject.optString(decrypt_string.decrypt(new int[]{61801,0,7,29,12,27,8,10,29,61,0,29,5,12})));
        // kd(int) writes sx, returned by xx(). The String setter named p wrote kd earlier, and kd
        // is read through cc().
        config.kd(jsonObject.optInt(decrypt_string.decrypt(new int[]{38708,93,90,64,81,70,85,87,64,96,81,76,64,100,91,71,93,64,93,91,90,96,91,68})));
        config.st(jsonObject.optString(decrypt_string.decrypt(new int[]{25573,140,136,132,130,128,169,138,145,145,140,128,177,138,150,181,132,145,141})));

        config.xz(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{51384,217,214,209,213,217,204,209,215,214,203,244,215,215,200})));
        // mk(int) writes tb, returned by hp(). The later mk(String), inside the long-key block,
        // writes wj instead.
        config.mk(jsonObject.optInt(decrypt_string.decrypt(new int[]{10687,211,208,203,203,214,218,254,207,207,241,222,210,218,242,222,199,243,218,209,216,203,215})));
        config.q(jsonObject.optInt(decrypt_string.decrypt(new int[]{9132,192,195,216,216,197,201,237,200,232,201,223,207,225,205,212,224,201,194,203,216,196})));
        // ey(int) writes ob, returned by fg(). ey(String) on the next line writes mn, which hj()
        // normalises.
        config.ey(jsonObject.optInt(decrypt_string.decrypt(new int[]{28277,25,26,1,1,28,16,52,17,33,28,1,25,16,56,20,13,57,16,27,18,1,29})));
        config.ey(jsonObject.optString(decrypt_string.decrypt(new int[]{48801,200,204,192,198,196,231,205,200,209,242,205,200,197,196,245,216,209,196})));
        config.t(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{24735,246,236,220,243,246,252,244,218,233,250,241,235,214,241,235,250,237,252,250,239,235})));

        // The list key is checked with has() first. A present key whose value is not an array
        // leaves qa null, the same as a missing key. Example: the array ["a", 5] becomes the list
        // "a", "5", because optString turns each element into its string form.
        String TAG3 = decrypt_string.decrypt(new int[]{31470,136,135,130,154,139,156,173,129,130,129,156});
        if (jsonObject.has(TAG3)) {
            List<String> tagList = new ArrayList<>();
            JSONArray arr = jsonObject.optJSONArray(TAG3);
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++)
                    tagList.add(arr.optString(i));
                config.f(tagList);
            }
        }

        // Everything from here to the catch is guarded. If any element of the item array is not a
        // JSON object, getJSONObject throws and the partly built list is dropped, leaving xj null.
        // The long-key block below is then skipped too, so hj stays -1 and wj keeps its earlier
        // value.
        String TAG2 = decrypt_string.decrypt(new int[]{19155,178,189,186,190,178,167,186,188,189,160});
        try {
            JSONArray arr2 = jsonObject.optJSONArray(TAG2);
            if (arr2 != null) {
                // A fresh list for each parse. Items are appended in array order, so list index i
                // matches source index i.
                List<u> valueModels = new ArrayList<>();
                for (int i = 0; i < arr2.length(); i++) {
                    JSONObject item = arr2.getJSONObject(i);
                    // Each item is filled through u's overloaded setters, again chosen by argument
                    // type. optDouble reads give NaN for missing keys, optInt reads give 0 and
                    // optString reads give an empty string.
                    u value = new u();
                    value.z(item.optString(decrypt_string.decrypt(new int[]{6781,28,19,20,16,28,9,20,18,19,41,4,13,24})));
                    value.u(item.optDouble(decrypt_string.decrypt(new int[]{17936,113,126,121,125,113,100,121,127,126,84,101,98,113,100,121,127,126})));
                    value.f(item.optDouble(decrypt_string.decrypt(new int[]{17114,187,180,179,183,187,174,179,181,180,137,185,187,182,191,130})));
                    value.z(item.optDouble(decrypt_string.decrypt(new int[]{39097,216,215,208,212,216,205,208,214,215,234,218,216,213,220,224})));
                    value.it(item.optString(decrypt_string.decrypt(new int[]{11870,63,48,55,51,63,42,55,49,48,10,55,51,59,24,43,48,61,42,55,49,48})));
                    value.it(item.optDouble(decrypt_string.decrypt(new int[]{14695,6,9,14,10,6,19,14,8,9,35,2,11,6,30})));
                    value.ln(item.optInt(decrypt_string.decrypt(new int[]{25421,44,35,36,32,44,57,36,34,35,4,57,40,63,44,57,36,34,35,14,34,56,35,57})));
                    value.ci(item.optString(decrypt_string.decrypt(new int[]{13023,190,177,182,178,190,171,182,176,177,155,182,173,186,188,171,182,176,177})));
                    value.ci(item.optDouble(decrypt_string.decrypt(new int[]{41890,195,204,203,207,195,214,203,205,204,235,204,214,199,208,212,195,206})));
                    value.u(item.optInt(decrypt_string.decrypt(new int[]{7751,38,41,46,42,38,51,46,40,41,5,40,53,35,34,53,16,46,35,51,47})));
                    // optLong without a default stores 0 for a missing or non-numeric key.
                    value.u(item.optLong(decrypt_string.decrypt(new int[]{11421,246,248,228})));
                    value.f(item.optInt(decrypt_string.decrypt(new int[]{51073,224,239,232,236,224,245,232,238,239,196,231,231,228,226,245,214,232,229,245,233})));
                    // Explicit default 1 here, unlike the other int reads of the item, which
                    // default to 0.
                    value.z(item.optInt(decrypt_string.decrypt(new int[]{57694,63,48,55,51,63,42,55,49,48,13,41,55,48,57}), 1));
                    value.it(item.optInt(decrypt_string.decrypt(new int[]{28547,226,237,234,238,226,247,234,236,237,215,241,226,237,240,239,226,247,230,219})));
                    value.ci(item.optInt(decrypt_string.decrypt(new int[]{38079,222,209,214,210,222,203,214,208,209,235,205,222,209,204,211,222,203,218,230})));
                    value.f(item.optString(decrypt_string.decrypt(new int[]{43492,133,138,141,137,133,144,141,139,138,182,141,148,148,136,129,166,133,135,143,131,150,139,145,138,128,167,139,136,139,150})));
                    value.u(item.optString(decrypt_string.decrypt(new int[]{46645,84,91,92,88,84,65,92,90,91,102,86,84,89,80,113,92,71,80,86,65,92,90,91})));
                    value.x(item.optInt(decrypt_string.decrypt(new int[]{20606,31,16,23,19,31,10,23,17,16,56,31,26,27,45,10,31,12,10})));
                    value.lb(item.optInt(decrypt_string.decrypt(new int[]{2088,73,70,65,69,73,92,65,71,70,110,73,76,77,109,70,76})));
                    value.ln(item.optString(decrypt_string.decrypt(new int[]{2269,188,179,180,176,188,169,180,178,179,155,180,177,177,144,178,185,184})));
                    value.dr(item.optInt(decrypt_string.decrypt(new int[]{37128,105,102,97,101,105,124,97,103,102,74,103,125,102,107,109,64,109,97,111,96,124})));
                    // a positive offset on the config is added to every item
                    if (config.t() > 0.0) {
                        // Example: with t() = 0.5 and value.p() = 2.0, the sum 2.5 is passed to
                        // the same it(double) setter that was called for this item a few lines
                        // above. The offset is applied only here, at parse time.
                        value.it(value.p() + config.t());
                    }
                    valueModels.add(value);
                }
                // The list is stored only after the whole loop finishes, so a failure part way
                // through never leaves a partial list in xj.
                config.u(valueModels);
            }

            // wj and hj are set only when the long key exists. wj falls back to the given default
            // string when its own key is missing, and hj becomes 0 when the long key holds a
            // non-number.
            if (jsonObject.has(longKey)) {
                config.mk(jsonObject.optString(decrypt_string.decrypt(new int[]{6469,49,55,44,34,34,32,55,22,41,44,33,32,1,44,55,32,38,49,44,42,43}), decrypt_string.decrypt(new int[]{34112,112})));
                config.u(jsonObject.optLong(longKey, 0L));
            }

        } catch (Exception e) {
            // Any exception in the guarded block is printed and swallowed. The config is still
            // returned with every field that was set before the failure.
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Getters from here return fields whose names differ from the accessor names. Each one returns
     * the current field directly, so lists and JSON objects are shared with the caller rather than
     * copied.
     */
    public int a() {
        return mk;
    }

    public String ag() {
        return b;
    }

    public float b() {
        return oe;
    }

    public int bl() {
        return tg;
    }

    public float c() {
        return dr;
    }

    public String cc() {
        return kd;
    }

    public int ci() {
        return ql;
    }

    public boolean cs() {
        return qg;
    }

    public int cv() {
        return gj;
    }

    /**
     * Returns u, written by u(float) from the factory's float read and by the matching merge case.
     */
    public float d() {
        return u;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * instance. It is null when the list key was absent.
     */
    public List<String> dm() {
        return qa;
    }

    public int dr() {
        return gh;
    }

    public boolean dz() {
        return zf;
    }

    public String e() {
        return ed;
    }

    /**
     * Returns eo, which is 1.2 when the factory found no value for its key.
     */
    public double ed() {
        return eo;
    }

    public boolean ee() {
        return xs;
    }

    public int ei() {
        return ok;
    }

    public int em() {
        return h;
    }

    public boolean eo() {
        return iu;
    }

    /**
     * Returns um, written by oe(String); oe(int) and oe(boolean) write qp and hf instead.
     */
    public String ey() {
        return um;
    }

    public int f() {
        return bl;
    }

    public int fg() {
        return ob;
    }

    public JSONObject fw() {
        return e;
    }

    public boolean gb() {
        return cs;
    }

    public int gh() {
        return kq;
    }

    public int gi() {
        return ey;
    }

    public boolean gj() {
        return hx;
    }

    public String h() {
        return n;
    }

    public boolean hf() {
        return nj;
    }

    public String hj() {
        // The result is always one of two fixed strings. If mn equals the first string, it is
        // returned. Otherwise the method returns the second string, either as the fallback or as
        // mn when mn already equals it. A null mn fails both equals checks and gets the fallback.
        if (!decrypt_string.decrypt(new int[]{29470,120,114,119,110}).equals(this.mn)) {
            String fallback = decrypt_string.decrypt(new int[]{10737,130,157,152,149,148});
            if (!fallback.equals(this.mn)) {
                return fallback;
            }
        }
        return this.mn;
    }

    public int hp() {
        return tb;
    }

    public int hx() {
        return oj;
    }

    public float i() {
        return x;
    }

    public int it() {
        return j;
    }

    public double iu() {
        return ub;
    }

    public int iw() {
        return pb;
    }

    public int j() {
        return yu;
    }

    public double jq() {
        return q;
    }

    public boolean jt() {
        return dz;
    }

    /**
     * Returns the item list as stored. It is null when the item array was absent or parsing an
     * element threw.
     */
    public List<u> jw() {
        return xj;
    }

    public int k() {
        return fw;
    }

    /**
     * Merges the kept nested object qy into this instance and does nothing when qy is null.
     * Running it again reapplies the same values, which also overwrites any setter changes made in
     * between.
     */
    public void kb() {
        u(this, qy);
    }

    public String kd() {
        return ag;
    }

    public int kn() {
        return cv;
    }

    public int kq() {
        return k;
    }

    public String l() {
        return jq;
    }

    public double lb() {
        return iw;
    }

    /**
     * Returns ei, the nested object stored by ci(JSONObject); null when its key was absent.
     */
    public JSONObject ln() {
        return ei;
    }

    public float m() {
        return lb;
    }

    public boolean mh() {
        return o;
    }

    public String mk() {
        return t;
    }

    public boolean mn() {
        return xk;
    }

    public int mp() {
        return mh;
    }

    public int n() {
        return s;
    }

    public String na() {
        return wj;
    }

    public String nf() {
        return dm;
    }

    public int nj() {
        return yj;
    }

    public boolean ns() {
        return ci;
    }

    public int o() {
        return so;
    }

    /**
     * Merges the kept object v in the same way as kb(). kb() and ob() share the dispatcher and
     * write the same fields, so for a key present in both objects the later call wins.
     */
    public void ob() {
        u(this, v);
    }

    public String oe() {
        return ja;
    }

    public int oj() {
        return cc;
    }

    public String ok() {
        return wi;
    }

    public double oz() {
        return xz;
    }

    /**
     * Returns ln, written by ci(float) and not by any method named ln.
     */
    public float p() {
        return ln;
    }

    public int pb() {
        return w;
    }

    public String qg() {
        return jw;
    }

    public boolean ql() {
        return hp;
    }

    public String qp() {
        return sc;
    }

    public boolean qx() {
        return fg;
    }

    public String qy() {
        return qx;
    }

    public String r() {
        return a;
    }

    public int s() {
        return l;
    }

    public boolean sc() {
        return nf;
    }

    public int so() {
        return r;
    }

    public String st() {
        return c;
    }

    public int sx() {
        return ty;
    }

    /**
     * Returns d. The factory uses it as the per-item offset and skips the offset when d is 0,
     * negative or NaN.
     */
    public double t() {
        return d;
    }

    public String tb() {
        return na;
    }

    public int tg() {
        return kn;
    }

    public boolean th() {
        return ee;
    }

    /**
     * Scans the item list in order and uses only the first item whose dr() equals the fixed string
     * and whose x() is negative. Example: an item with x() = -30 gives 30, and later matches are
     * ignored. It returns 0 for a null list, an empty list or no match. For x() =
     * Integer.MIN_VALUE, the negation overflows and the value stays negative.
     */
    public int tk() {
        if (xj != null) {
            for (u item : xj) {
                String type = item.dr();
                if (decrypt_string.decrypt(new int[]{41053,41,47,60,51,46,49,60,41,56}).equals(type) && item.x() < 0) {
                    return -item.x();
                }
            }
        }
        return 0;
    }

    public int ty() {
        return kb;
    }

    public String ub() {
        return st;
    }

    public String um() {
        return i;
    }

    public String uy() {
        return m;
    }

    public boolean v() {
        return tk;
    }

    public boolean vy() {
        return hf;
    }

    public boolean w() {
        return th;
    }

    public int wi() {
        return vy;
    }

    /**
     * Returns hj: -1 when no long key was seen, 0 when the key held a non-number, otherwise the
     * parsed value.
     */
    public long wj() {
        return hj;
    }

    public int x() {
        return xx;
    }

    public String xj() {
        return mp;
    }

    public int xs() {
        return qp;
    }

    public int xx() {
        return sx;
    }

    public float xz() {
        return f;
    }

    public String yj() {
        return gi;
    }

    public String yu() {
        return gb;
    }

    public int z() {
        return jt;
    }

    /**
     * Returns qy, the same object that kb() merges, so changes made to it through this reference
     * affect a later kb() call.
     */
    public JSONObject zf() {
        return qy;
    }

    /**
     * Setters from here are plain assignments with no validation. Many share a name and differ
     * only by parameter type, and each overload writes a different field. Changing an argument's
     * static type, such as int versus float, therefore changes which field is written.
     */
    public void a(int kq) {
        this.kq = kq;
    }

    public void ag(int k) {
        this.k = k;
    }

    public void b(String jq) {
        this.jq = jq;
    }

    public void c(String gi) {
        this.gi = gi;
    }

    public void ci(int xx) {
        this.xx = xx;
    }

    public void d(String uy) {
        this.uy = uy;
    }

    public void dr(float oe) {
        this.oe = oe;
    }

    public void ey(int ob) {
        this.ob = ob;
    }

    public void f(int jt) {
        this.jt = jt;
    }

    public void gi(int tg) {
        this.tg = tg;
    }

    public void i(String sc) {
        this.sc = sc;
    }

    public void it(int ql) {
        this.ql = ql;
    }

    public void iu(int ty) {
        this.ty = ty;
    }

    public void jq(int yu) {
        this.yu = yu;
    }

    public void kd(int sx) {
        this.sx = sx;
    }

    public void lb(float dr) {
        this.dr = dr;
    }

    public void ln(int gh) {
        this.gh = gh;
    }

    public void m(String a) {
        this.a = a;
    }

    public void mk(int tb) {
        this.tb = tb;
    }

    public void nf(int kn) {
        this.kn = kn;
    }

    public void ns(String ag) {
        this.ag = ag;
    }

    public void oe(String um) {
        this.um = um;
    }

    public void oz(String n) {
        this.n = n;
    }

    public void p(String kd) {
        this.kd = kd;
    }

    /**
     * Public getter that returns uy. The private q(String) writes dm, and q(int) writes kb.
     */
    public String q() {
        return uy;
    }

    public void sc(int ok) {
        this.ok = ok;
    }

    public void st(int w) {
        this.w = w;
    }

    public void t(String ed) {
        this.ed = ed;
    }

    public void ub(int pb) {
        this.pb = pb;
    }

    public void um(int fw) {
        this.fw = fw;
    }

    public void uy(int cv) {
        this.cv = cv;
    }

    public void x(float lb) {
        this.lb = lb;
    }

    public void xz(String st) {
        this.st = st;
    }

    public void z(int j) {
        this.j = j;
    }

    public void ag(String qx) {
        this.qx = qx;
    }

    public void b(int mh) {
        this.mh = mh;
    }

    public void c(int gj) {
        this.gj = gj;
    }

    public void ci(float ln) {
        this.ln = ln;
    }

    public void d(int r) {
        this.r = r;
    }

    public void dr(String oz) {
        this.oz = oz;
    }

    public void ey(String mn) {
        this.mn = mn;
    }

    public void f(float f) {
        this.f = f;
    }

    public void i(int so) {
        this.so = so;
    }

    public void it(float it) {
        this.it = it;
    }

    public void lb(String t) {
        this.t = t;
    }

    public void ln(float x) {
        this.x = x;
    }

    public void m(int s) {
        this.s = s;
    }

    public void mk(String wj) {
        this.wj = wj;
    }

    public void nf(String na) {
        this.na = na;
    }

    public void ns(int l) {
        this.l = l;
    }

    public void oe(int qp) {
        this.qp = qp;
    }

    public void oz(int h) {
        this.h = h;
    }

    public void p(int oj) {
        this.oj = oj;
    }

    public void q(int kb) {
        this.kb = kb;
    }

    public void st(String gb) {
        this.gb = gb;
    }

    public void t(int vy) {
        this.vy = vy;
    }

    public void um(String mp) {
        this.mp = mp;
    }

    public void uy(String wi) {
        this.wi = wi;
    }

    public void x(String b) {
        this.b = b;
    }

    public void xz(int yj) {
        this.yj = yj;
    }

    public void z(float z) {
        this.z = z;
    }

    public void b(boolean cs) {
        this.cs = cs;
    }

    public void c(boolean fg) {
        this.fg = fg;
    }

    public void ci(String m) {
        this.m = m;
    }

    public void d(boolean th) {
        this.th = th;
    }

    public void dr(int cc) {
        this.cc = cc;
    }

    public void f(boolean ci) {
        this.ci = ci;
    }

    public void i(boolean dz) {
        this.dz = dz;
    }

    public void it(String i) {
        this.i = i;
    }

    public void lb(int ey) {
        this.ey = ey;
    }

    public void ln(String c) {
        this.c = c;
    }

    public void m(boolean hp) {
        this.hp = hp;
    }

    public void ns(boolean qg) {
        this.qg = qg;
    }

    public void oe(boolean hf) {
        this.hf = hf;
    }

    public void p(boolean tk) {
        this.tk = tk;
    }

    public void t(boolean xk) {
        this.xk = xk;
    }

    public void x(int mk) {
        this.mk = mk;
    }

    public void xz(boolean zf) {
        this.zf = zf;
    }

    public void z(double xz) {
        this.xz = xz;
    }

    public void ci(double ub) {
        this.ub = ub;
    }

    public void dr(boolean o) {
        this.o = o;
    }

    public void f(double d) {
        this.d = d;
    }

    public void it(double q) {
        this.q = q;
    }

    public void lb(boolean ee) {
        this.ee = ee;
    }

    public void ln(double eo) {
        this.eo = eo;
    }

    public void x(boolean hx) {
        this.hx = hx;
    }

    public void z(String p) {
        this.p = p;
    }

    public void ci(boolean xs) {
        this.xs = xs;
    }

    public void f(String ns) {
        this.ns = ns;
    }

    public void it(boolean iu) {
        this.iu = iu;
    }

    public void ln(boolean nj) {
        this.nj = nj;
    }

    public void z(boolean nf) {
        this.nf = nf;
    }

    public void ci(JSONObject ei) {
        this.ei = ei;
    }

    public void f(JSONObject e) {
        this.e = e;
    }

    public void it(JSONObject qy) {
        this.qy = qy;
    }

    public void z(JSONObject v) {
        this.v = v;
    }

    /**
     * Keeps the given list reference without copying it. The factory always passes a list it has
     * just built.
     */
    public void f(List<String> qa) {
        this.qa = qa;
    }

    /**
     * Returns em, written by u(boolean); this name is also used by six setter overloads and by the
     * static factory.
     */
    public boolean u() {
        return em;
    }

    public void u(boolean em) {
        this.em = em;
    }

    public void u(int bl) {
        this.bl = bl;
    }

    public void u(double iw) {
        this.iw = iw;
    }

    public void u(String ja) {
        this.ja = ja;
    }

    public void u(float u) {
        this.u = u;
    }

    /**
     * Stores the reference as given. The factory passes its fresh item list only after every
     * element has parsed.
     */
    public void u(List<u> xj) {
        this.xj = xj;
    }

    /**
     * Overwrites the -1 sentinel; the factory's long-key block and the merge dispatcher both reach
     * it.
     */
    public void u(long hj) {
        this.hj = hj;
    }

    /**
     * Copies recognised keys from extraJson into config and returns with no change when either
     * argument is null. Keys are handled in the object's iteration order, and unknown keys are
     * skipped. The dispatcher does not handle the item array, the string list or the kept nested
     * objects. It never reapplies the item offset, even when it changes d.
     */
    private void u(ln config, JSONObject extraJson) {
        if (config == null || extraJson == null) {
            return;
        }

        // Values are read with opt calls without defaults. A recognised key holding the wrong type
        // therefore writes 0, false, NaN or an empty string, replacing the earlier value instead
        // of keeping it.
        Iterator<String> keys = extraJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // keys are matched by hash first, then by exact string
            switch (key.hashCode()) {
                case -2067713583:
                    // The equals check guards against another key sharing this hash code. Such a
                    // key fails the check, reaches break and is ignored.
                    if (key.equals(decrypt_string.decrypt(new int[]{33792,105,115,83,104,111,119,66,103,67,111,110,116,114,111,108})))
                        config.z(extraJson.optBoolean(key, false));
                    break;
                case -1965619659:
                    if (key.equals(decrypt_string.decrypt(new int[]{50540,15,0,5,15,7,45,30,9,13})))
                        config.i(extraJson.optString(key));
                    break;
                case -1912831834:
                    if (key.equals(decrypt_string.decrypt(new int[]{38580,192,198,221,211,211,209,198,231,216,221,208,209,240,221,198,209,215,192,221,219,218})))
                        config.mk(extraJson.optString(key));
                    break;
                case -1885934767:
                    if (key.equals(decrypt_string.decrypt(new int[]{34499,161,164,138,174,164,150,177,175})))
                        config.x(extraJson.optString(key));
                    break;
                case -1822062213:
                    if (key.equals(decrypt_string.decrypt(new int[]{16552,196,193,198,205,235,199,221,198,220})))
                        config.dr(extraJson.optInt(key));
                    break;
                case -1821293778:
                    if (key.equals(decrypt_string.decrypt(new int[]{16025,246,233,252,247,201,245,248,224,248,251,245,252,213,248,247,253,240,247,254,201,248,254,252})))
                        config.b(extraJson.optBoolean(key));
                    break;
                case -1813937113:
                    if (key.equals(decrypt_string.decrypt(new int[]{28591,195,198,193,202,227,198,194,198,219})))
                        config.ln(extraJson.optBoolean(key));
                    break;
                case -1578250488:
                    if (key.equals(decrypt_string.decrypt(new int[]{31547,82,85,79,94,73,90,88,79,121,92,120,84,87,84,73})))
                        config.ns(extraJson.optString(key));
                    break;
                // The cast selects ln(float), which writes x. The ln(double) case further down
                // writes eo, so the two keys never overwrite each other.
                case -1501175880:
                    if (key.equals(decrypt_string.decrypt(new int[]{58482,2,19,22,22,27,28,21,62,23,20,6})))
                        config.ln((float) extraJson.optDouble(key));
                    break;
                case -1422965251:
                    if (key.equals(decrypt_string.decrypt(new int[]{13406,63,58,10,39,46,59})))
                        config.f(extraJson.optString(key));
                    break;
                case -1383228885:
                    if (key.equals(decrypt_string.decrypt(new int[]{60103,165,168,179,179,168,170})))
                        config.st(extraJson.optInt(key));
                    break;
                case -1224696685:
                    if (key.equals(decrypt_string.decrypt(new int[]{15950,40,33,32,58,8,47,35,39,34,55})))
                        config.z(extraJson.optString(key));
                    break;
                case -1221029593:
                    if (key.equals(decrypt_string.decrypt(new int[]{42462,182,187,183,185,182,170})))
                        config.z((float) extraJson.optDouble(key));
                    break;
                case -1065511464:
                    if (key.equals(decrypt_string.decrypt(new int[]{25329,133,148,137,133,176,157,152,150,159})))
                        config.it(extraJson.optString(key));
                    break;
                case -1063257157:
                    if (key.equals(decrypt_string.decrypt(new int[]{58117,100,105,108,98,107,76,113,96,104,118})))
                        config.um(extraJson.optString(key));
                    break;
                case -1046708884:
                    if (key.equals(decrypt_string.decrypt(new int[]{44956,245,242,232,249,238,253,255,232,202,253,240,245,248,253,232,249})))
                        config.f(extraJson.optBoolean(key));
                    break;
                case -1044792121:
                    if (key.equals(decrypt_string.decrypt(new int[]{20451,142,130,145,132,138,141,183,140,147})))
                        config.oe(extraJson.optInt(key));
                    break;
                case -1019884910:
                    if (key.equals(decrypt_string.decrypt(new int[]{1259,158,152,142,169,132,159,159,132,134})))
                        config.oe(extraJson.optBoolean(key));
                    break;
                case -1005195314:
                    if (key.equals(decrypt_string.decrypt(new int[]{28831,235,237,246,248,248,250,237,204,243,246,251,250,210,246,241,219,246,236,235,254,241,252,250})))
                        config.u(extraJson.optLong(key));
                    break;
                case -962590849:
                    if (key.equals(decrypt_string.decrypt(new int[]{9989,97,108,119,96,102,113,108,106,107})))
                        config.uy(extraJson.optString(key));
                    break;
                case -912366651:
                    if (key.equals(decrypt_string.decrypt(new int[]{28626,166,179,181,159,179,170,145,189,167,188,166})))
                        config.c(extraJson.optInt(key));
                    break;
                case -848877971:
                    if (key.equals(decrypt_string.decrypt(new int[]{57823,182,177,171,186,173,190,188,171,151,182,187,187,186,177,139,182,178,186})))
                        config.nf(extraJson.optInt(key));
                    break;
                case -836058546:
                    if (key.equals(decrypt_string.decrypt(new int[]{59916,121,127,105,88,99,124})))
                        config.dr(extraJson.optBoolean(key));
                    break;
                case -734428249:
                    if (key.equals(decrypt_string.decrypt(new int[]{36645,67,74,75,81,114,64,76,66,77,81})))
                        config.i(extraJson.optInt(key));
                    break;
                case -731417480:
                    if (key.equals(decrypt_string.decrypt(new int[]{56431,21,38,1,11,10,23})))
                        config.ag(extraJson.optInt(key));
                    break;
                case -709393864:
                    if (key.equals(decrypt_string.decrypt(new int[]{51391,203,214,210,214,209,216,236,203,222,205,203})))
                        config.f(extraJson.optDouble(key));
                    break;
                case -515807685:
                    if (key.equals(decrypt_string.decrypt(new int[]{20809,37,32,39,44,1,44,32,46,33,61})))
                        config.ln(extraJson.optDouble(key));
                    break;
                case -321658193:
                    if (key.equals(decrypt_string.decrypt(new int[]{34752,180,165,184,180,134,172,175,183,132,181,178,161,180,169,175,174})))
                        config.t(extraJson.optInt(key));
                    break;
                case -295409451:
                    if (key.equals(decrypt_string.decrypt(new int[]{55962,239,233,255,200,243,253,242,238})))
                        config.lb(extraJson.optBoolean(key));
                    break;
                case -289173127:
                    if (key.equals(decrypt_string.decrypt(new int[]{11631,2,14,29,8,6,1,45,0,27,27,0,2})))
                        config.d(extraJson.optInt(key));
                    break;
                case -204859874:
                    if (key.equals(decrypt_string.decrypt(new int[]{29387,169,172,136,164,167,164,185})))
                        config.ln(extraJson.optString(key));
                    break;
                // This case and a later one both call p(boolean) and write tk. When both keys are
                // present, the key iterated last sets the final value.
                case -191748762:
                    if (key.equals(decrypt_string.decrypt(new int[]{42204,181,175,159,176,181,191,183,153,170,185,178,168,149,178,168,185,174,191,185,172,168})))
                        config.p(extraJson.optBoolean(key));
                    break;
                case -148259282:
                    if (key.equals(decrypt_string.decrypt(new int[]{50510,59,61,43,2,43,40,58})))
                        config.x(extraJson.optBoolean(key));
                    break;
                case -51738487:
                    if (key.equals(decrypt_string.decrypt(new int[]{348,43,53,56,40,52,17,51,56,57})))
                        config.d(extraJson.optString(key));
                    break;
                case 115029:
                    if (key.equals(decrypt_string.decrypt(new int[]{25606,114,105,118})))
                        config.uy(extraJson.optInt(key));
                    break;
                case 3076010:
                    if (key.equals(decrypt_string.decrypt(new int[]{29941,145,148,129,148})))
                        config.oz(extraJson.optString(key));
                    break;
                case 3317767:
                    if (key.equals(decrypt_string.decrypt(new int[]{8127,211,218,217,203})))
                        config.oz(extraJson.optInt(key));
                    break;
                case 3327652:
                    if (key.equals(decrypt_string.decrypt(new int[]{52349,17,18,18,13})))
                        config.u(extraJson.optBoolean(key));
                    break;
                case 90130308:
                    if (key.equals(decrypt_string.decrypt(new int[]{6008,8,25,28,28,17,22,31,44,23,8})))
                        config.lb((float) extraJson.optDouble(key));
                    break;
                case 92903173:
                    if (key.equals(decrypt_string.decrypt(new int[]{58225,16,29,24,22,31})))
                        config.t(extraJson.optString(key));
                    break;
                case 94842723:
                    if (key.equals(decrypt_string.decrypt(new int[]{52051,48,60,63,60,33})))
                        config.ci(extraJson.optString(key));
                    break;
                case 108511772:
                    if (key.equals(decrypt_string.decrypt(new int[]{10070,36,63,49,62,34})))
                        config.um(extraJson.optInt(key));
                    break;
                case 113126854:
                    if (key.equals(decrypt_string.decrypt(new int[]{53983,168,182,187,171,183})))
                        config.it((float) extraJson.optDouble(key));
                    break;
                case 164611121:
                    if (key.equals(decrypt_string.decrypt(new int[]{14305,149,136,140,136,143,134,164,143,133})))
                        config.z(extraJson.optDouble(key));
                    break;
                case 202355100:
                    if (key.equals(decrypt_string.decrypt(new int[]{55029,133,148,145,145,156,155,146,183,154,129,129,154,152})))
                        config.ci((float) extraJson.optDouble(key));
                    break;
                case 247204452:
                    if (key.equals(decrypt_string.decrypt(new int[]{64763,154,151,151,148,140,175,158,131,143,189,151,148,140})))
                        config.d(extraJson.optBoolean(key));
                    break;
                case 302841174:
                    if (key.equals(decrypt_string.decrypt(new int[]{59857,184,191,165,180,163,176,178,165,134,190,191,165,153,184,181,180})))
                        config.p(extraJson.optBoolean(key));
                    break;
                case 365601008:
                    if (key.equals(decrypt_string.decrypt(new int[]{28406,144,153,152,130,165,159,140,147})))
                        config.dr((float) extraJson.optDouble(key));
                    break;
                case 428975654:
                    if (key.equals(decrypt_string.decrypt(new int[]{3440,26,5,3,4,25,22,9,38,21,2,4,25,19,17,28})))
                        config.b(extraJson.optString(key));
                    break;
                case 439444041:
                    if (key.equals(decrypt_string.decrypt(new int[]{16914,123,124,102,119,96,115,113,102,68,123,97,123,112,126,119,70,123,127,119})))
                        config.ub(extraJson.optInt(key));
                    break;
                case 713848971:
                    if (key.equals(decrypt_string.decrypt(new int[]{45800,152,137,140,140,129,134,143,186,129,143,128,156})))
                        config.x((float) extraJson.optDouble(key));
                    break;
                case 722830999:
                    if (key.equals(decrypt_string.decrypt(new int[]{35167,61,48,45,59,58,45,28,48,51,48,45})))
                        config.lb(extraJson.optString(key));
                    break;
                case 737768677:
                    if (key.equals(decrypt_string.decrypt(new int[]{57210,24,21,8,30,31,8,41,14,3,22,31})))
                        config.dr(extraJson.optString(key));
                    break;
                case 747804969:
                    if (key.equals(decrypt_string.decrypt(new int[]{40053,5,26,6,28,1,28,26,27})))
                        config.m(extraJson.optInt(key));
                    break;
                case 791643104:
                    if (key.equals(decrypt_string.decrypt(new int[]{38514,27,1,54,19,6,19,52,27,10,23,22})))
                        config.ci(extraJson.optBoolean(key));
                    break;
                case 975087886:
                    if (key.equals(decrypt_string.decrypt(new int[]{58714,55,59,40,61,51,52,8,51,61,50,46})))
                        config.ns(extraJson.optInt(key));
                    break;
                case 1110826708:
                    if (key.equals(decrypt_string.decrypt(new int[]{44751,165,186,188,187,166,169,182,135,160,189,166,181,160,161,187,174,163})))
                        config.c(extraJson.optString(key));
                    break;
                case 1122368895:
                    // Uses the same four setters as the factory's size object. A non-object value
                    // changes nothing, but an object with a missing inner key resets that field to
                    // 0.
                    if (key.equals(decrypt_string.decrypt(new int[]{39656,129,134,156,141,154,137,139,156,184,135,155,129,156,129,135,134}))) {
                        JSONObject sizeLimitObject = extraJson.optJSONObject(key);
                        if (sizeLimitObject != null) {
                            config.x(sizeLimitObject.optInt(decrypt_string.decrypt(new int[]{34577,101,99,112,127,98,125,112,101,116,72}), 0));
                            config.lb(sizeLimitObject.optInt(decrypt_string.decrypt(new int[]{11961,205,203,216,215,202,213,216,205,220,225}), 0));
                            config.it(sizeLimitObject.optDouble(decrypt_string.decrypt(new int[]{40331,248,232,234,231,238,211}), 0.0));
                            config.ci(sizeLimitObject.optDouble(decrypt_string.decrypt(new int[]{44032,115,99,97,108,101,89}), 0.0));
                        }
                    }
                    break;
                case 1188229042:
                    if (key.equals(decrypt_string.decrypt(new int[]{24137,37,32,39,44,15,44,44,45})))
                        config.it(extraJson.optBoolean(key));
                    break;
                case 1332036739:
                    if (key.equals(decrypt_string.decrypt(new int[]{15654,79,72,82,67,84,71,69,82,114,67,94,82})))
                        config.xz(extraJson.optString(key));
                    break;
                case 1332055696:
                    if (key.equals(decrypt_string.decrypt(new int[]{38420,125,122,96,113,102,117,119,96,64,109,100,113})))
                        config.p(extraJson.optString(key));
                    break;
                case 1349188574:
                    // The cast selects u(float), which writes u. The u(long) case above writes hj,
                    // and u(boolean) writes em.
                    if (key.equals(decrypt_string.decrypt(new int[]{46446,12,1,28,10,11,28,60,15,10,7,27,29})))
                        config.u((float) extraJson.optDouble(key));
                    break;
                case 1360828714:
                    if (key.equals(decrypt_string.decrypt(new int[]{53018,121,118,115,121,113,78,115,125,125,127,104})))
                        config.m(extraJson.optString(key));
                    break;
                case 1490178922:
                    if (key.equals(decrypt_string.decrypt(new int[]{63307,35,46,34,44,35,63,6,36,47,46})))
                        config.oe(extraJson.optString(key));
                    break;
                case 1761274325:
                    if (key.equals(decrypt_string.decrypt(new int[]{17604,176,161,188,176,130,168,171,179,144,189,180,161})))
                        config.b(extraJson.optInt(key));
                    break;
                case 1824903757:
                    if (key.equals(decrypt_string.decrypt(new int[]{7901,191,178,175,185,184,175,142,180,167,184})))
                        config.f((float) extraJson.optDouble(key));
                    break;
                case 1970934485:
                    if (key.equals(decrypt_string.decrypt(new int[]{6321,220,208,195,214,216,223,253,212,215,197})))
                        config.xz(extraJson.optInt(key));
                    break;
                case 2111078717:
                    if (key.equals(decrypt_string.decrypt(new int[]{47308,160,169,184,184,169,190,159,188,173,175,165,162,171})))
                        config.p(extraJson.optInt(key));
                    break;
                // Hash codes with no matching case end here and leave config unchanged.
                default:
                    break;
            }
        }
    }


}
