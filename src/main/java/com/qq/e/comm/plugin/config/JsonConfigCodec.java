/*
 * Copies string fields between AdConfig objects and a JSON text form, one field at a time. merge
 * folds a second AdConfig into the first and fills any field that is still empty from a fallback
 * string. toJson writes a subset of fields chosen by bit flags in an int, and fromJson reads
 * values from JSON text back into an existing AdConfig, skipping any keys the caller lists. Each
 * JSON key is built at call time by decrypt_string.decrypt from an int array. For a round trip to
 * restore a field, toJson and fromJson must build the same key for it. The codec holds no state,
 * and each method works only on the objects passed to it.
 */
package com.qq.e.comm.plugin.config;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless implementation of the ConfigCodec contract declared in ConfigCodecs. It has no fields,
 * so one instance can serve any number of callers, and each call depends only on its arguments.
 * The class is final, so changing its behavior means editing these methods rather than overriding
 * them in a subclass.
 */
public final class JsonConfigCodec
  implements ConfigCodecs.ConfigCodec
{
  /**
   * Mutates and returns paramAdConfig1; paramAdConfig2 is only read. Each field is settled in two
   * steps: first copy the second config's value if it is non-empty, then put paramString into the
   * field if the first config's value is still null or empty. The result for every field is the
   * second config's text if it has any, otherwise the first config's own text, otherwise
   * paramString. A caller that needs the original first config unchanged must pass a copy.
   */
  @Override
  public AdConfig merge(AdConfig paramAdConfig1, AdConfig paramAdConfig2, String paramString)
  {
    // If either config is null, the method returns null rather than a partial merge, and no field
    // of the non-null argument is touched. Callers must check the result before using it.
    if ((paramAdConfig1 == null) || (paramAdConfig2 == null)) {
      return null;
    }
    // Non-empty values from the second config win; fields still empty fall back to paramString
    String str = paramAdConfig2.a;
    // Worked example: first a = "x", second a = "y", paramString "-" gives a = "y". First a = "x"
    // with second a = "" gives "x". Both null gives "-". TextUtils.isEmpty treats null and the
    // zero-length string alike, so a null in the second config never erases a value in the first.
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.a = str;
    }
    // This fallback runs after the copy above, so it only reaches fields that neither config
    // filled. If paramString is null, a field that was "" becomes null and a null field stays
    // null. If paramString is empty, an empty field stays empty. In both cases TextUtils.isEmpty
    // still reports the field as empty afterwards.
    if (TextUtils.isEmpty(paramAdConfig1.a)) {
      paramAdConfig1.a = paramString;
    }
    str = paramAdConfig2.b;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.b = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.b)) {
      paramAdConfig1.b = paramString;
    }
    str = paramAdConfig2.c;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.c = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.c)) {
      paramAdConfig1.c = paramString;
    }
    str = paramAdConfig2.d;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.d = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.d)) {
      paramAdConfig1.d = paramString;
    }
    str = paramAdConfig2.e;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.e = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.e)) {
      paramAdConfig1.e = paramString;
    }
    str = paramAdConfig2.f;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.f = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.f)) {
      paramAdConfig1.f = paramString;
    }
    str = paramAdConfig2.g;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.g = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.g)) {
      paramAdConfig1.g = paramString;
    }
    str = paramAdConfig2.h;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.h = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.h)) {
      paramAdConfig1.h = paramString;
    }
    str = paramAdConfig2.i;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.i = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.i)) {
      paramAdConfig1.i = paramString;
    }
    str = paramAdConfig2.j;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.j = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.j)) {
      paramAdConfig1.j = paramString;
    }
    // The same copy-then-fallback pair repeats for every remaining field. Each pair reads and
    // writes a single field, so the pairs are independent and their order has no effect on the
    // result.
    str = paramAdConfig2.k;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.k = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.k)) {
      paramAdConfig1.k = paramString;
    }
    str = paramAdConfig2.l;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.l = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.l)) {
      paramAdConfig1.l = paramString;
    }
    str = paramAdConfig2.m;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.m = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.m)) {
      paramAdConfig1.m = paramString;
    }
    str = paramAdConfig2.n;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.n = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.n)) {
      paramAdConfig1.n = paramString;
    }
    str = paramAdConfig2.o;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.o = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.o)) {
      paramAdConfig1.o = paramString;
    }
    str = paramAdConfig2.p;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.p = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.p)) {
      paramAdConfig1.p = paramString;
    }
    str = paramAdConfig2.q;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.q = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.q)) {
      paramAdConfig1.q = paramString;
    }
    str = paramAdConfig2.r;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.r = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.r)) {
      paramAdConfig1.r = paramString;
    }
    str = paramAdConfig2.s;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.s = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.s)) {
      paramAdConfig1.s = paramString;
    }
    str = paramAdConfig2.t;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.t = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.t)) {
      paramAdConfig1.t = paramString;
    }
    str = paramAdConfig2.u;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.u = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.u)) {
      paramAdConfig1.u = paramString;
    }
    str = paramAdConfig2.v;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.v = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.v)) {
      paramAdConfig1.v = paramString;
    }
    str = paramAdConfig2.w;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.w = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.w)) {
      paramAdConfig1.w = paramString;
    }
    str = paramAdConfig2.x;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.x = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.x)) {
      paramAdConfig1.x = paramString;
    }
    str = paramAdConfig2.y;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.y = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.y)) {
      paramAdConfig1.y = paramString;
    }
    str = paramAdConfig2.z;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.z = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.z)) {
      paramAdConfig1.z = paramString;
    }
    // Upper-case fields use the same rule as the lower-case ones. Java field names are
    // case-sensitive, so A and a are separate fields, each merged by its own pair.
    str = paramAdConfig2.A;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.A = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.A)) {
      paramAdConfig1.A = paramString;
    }
    str = paramAdConfig2.B;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.B = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.B)) {
      paramAdConfig1.B = paramString;
    }
    str = paramAdConfig2.C;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.C = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.C)) {
      paramAdConfig1.C = paramString;
    }
    str = paramAdConfig2.D;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.D = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.D)) {
      paramAdConfig1.D = paramString;
    }
    str = paramAdConfig2.E;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.E = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.E)) {
      paramAdConfig1.E = paramString;
    }
    str = paramAdConfig2.F;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.F = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.F)) {
      paramAdConfig1.F = paramString;
    }
    str = paramAdConfig2.G;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.G = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.G)) {
      paramAdConfig1.G = paramString;
    }
    str = paramAdConfig2.H;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.H = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.H)) {
      paramAdConfig1.H = paramString;
    }
    str = paramAdConfig2.I;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.I = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.I)) {
      paramAdConfig1.I = paramString;
    }
    str = paramAdConfig2.J;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.J = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.J)) {
      paramAdConfig1.J = paramString;
    }
    str = paramAdConfig2.K;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.K = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.K)) {
      paramAdConfig1.K = paramString;
    }
    str = paramAdConfig2.L;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.L = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.L)) {
      paramAdConfig1.L = paramString;
    }
    str = paramAdConfig2.M;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.M = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.M)) {
      paramAdConfig1.M = paramString;
    }
    // Copying is plain reference assignment, so after the merge both configs point at the same
    // String instances for every copied field. Strings are immutable, so later changes to
    // paramAdConfig2 cannot alter those values in paramAdConfig1.
    str = paramAdConfig2.N;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.N = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.N)) {
      paramAdConfig1.N = paramString;
    }
    str = paramAdConfig2.O;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.O = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.O)) {
      paramAdConfig1.O = paramString;
    }
    str = paramAdConfig2.P;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.P = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.P)) {
      paramAdConfig1.P = paramString;
    }
    str = paramAdConfig2.Q;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.Q = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.Q)) {
      paramAdConfig1.Q = paramString;
    }
    str = paramAdConfig2.R;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.R = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.R)) {
      paramAdConfig1.R = paramString;
    }
    str = paramAdConfig2.S;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.S = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.S)) {
      paramAdConfig1.S = paramString;
    }
    str = paramAdConfig2.T;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.T = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.T)) {
      paramAdConfig1.T = paramString;
    }
    str = paramAdConfig2.U;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.U = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.U)) {
      paramAdConfig1.U = paramString;
    }
    str = paramAdConfig2.V;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.V = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.V)) {
      paramAdConfig1.V = paramString;
    }
    str = paramAdConfig2.W;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.W = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.W)) {
      paramAdConfig1.W = paramString;
    }
    str = paramAdConfig2.X;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.X = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.X)) {
      paramAdConfig1.X = paramString;
    }
    str = paramAdConfig2.Y;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.Y = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.Y)) {
      paramAdConfig1.Y = paramString;
    }
    str = paramAdConfig2.Z;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.Z = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.Z)) {
      paramAdConfig1.Z = paramString;
    }
    // The digit-suffixed fields follow the same pattern. When a field is added to AdConfig, a
    // matching pair must be added here; otherwise the new field will neither take the second
    // config's value nor receive the fallback.
    str = paramAdConfig2.a0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.a0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.a0)) {
      paramAdConfig1.a0 = paramString;
    }
    str = paramAdConfig2.b0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.b0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.b0)) {
      paramAdConfig1.b0 = paramString;
    }
    str = paramAdConfig2.c0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.c0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.c0)) {
      paramAdConfig1.c0 = paramString;
    }
    str = paramAdConfig2.d0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.d0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.d0)) {
      paramAdConfig1.d0 = paramString;
    }
    str = paramAdConfig2.e0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.e0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.e0)) {
      paramAdConfig1.e0 = paramString;
    }
    str = paramAdConfig2.f0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.f0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.f0)) {
      paramAdConfig1.f0 = paramString;
    }
    str = paramAdConfig2.g0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.g0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.g0)) {
      paramAdConfig1.g0 = paramString;
    }
    str = paramAdConfig2.h0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.h0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.h0)) {
      paramAdConfig1.h0 = paramString;
    }
    str = paramAdConfig2.i0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.i0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.i0)) {
      paramAdConfig1.i0 = paramString;
    }
    str = paramAdConfig2.j0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.j0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.j0)) {
      paramAdConfig1.j0 = paramString;
    }
    str = paramAdConfig2.k0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.k0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.k0)) {
      paramAdConfig1.k0 = paramString;
    }
    str = paramAdConfig2.l0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.l0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.l0)) {
      paramAdConfig1.l0 = paramString;
    }
    str = paramAdConfig2.m0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.m0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.m0)) {
      paramAdConfig1.m0 = paramString;
    }
    str = paramAdConfig2.n0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.n0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.n0)) {
      paramAdConfig1.n0 = paramString;
    }
    str = paramAdConfig2.o0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.o0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.o0)) {
      paramAdConfig1.o0 = paramString;
    }
    str = paramAdConfig2.p0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.p0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.p0)) {
      paramAdConfig1.p0 = paramString;
    }
    str = paramAdConfig2.q0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.q0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.q0)) {
      paramAdConfig1.q0 = paramString;
    }
    str = paramAdConfig2.r0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.r0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.r0)) {
      paramAdConfig1.r0 = paramString;
    }
    str = paramAdConfig2.s0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.s0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.s0)) {
      paramAdConfig1.s0 = paramString;
    }
    str = paramAdConfig2.t0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.t0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.t0)) {
      paramAdConfig1.t0 = paramString;
    }
    str = paramAdConfig2.u0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.u0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.u0)) {
      paramAdConfig1.u0 = paramString;
    }
    str = paramAdConfig2.v0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.v0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.v0)) {
      paramAdConfig1.v0 = paramString;
    }
    str = paramAdConfig2.w0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.w0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.w0)) {
      paramAdConfig1.w0 = paramString;
    }
    str = paramAdConfig2.x0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.x0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.x0)) {
      paramAdConfig1.x0 = paramString;
    }
    str = paramAdConfig2.y0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.y0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.y0)) {
      paramAdConfig1.y0 = paramString;
    }
    str = paramAdConfig2.z0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.z0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.z0)) {
      paramAdConfig1.z0 = paramString;
    }
    str = paramAdConfig2.A0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.A0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.A0)) {
      paramAdConfig1.A0 = paramString;
    }
    str = paramAdConfig2.B0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.B0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.B0)) {
      paramAdConfig1.B0 = paramString;
    }
    str = paramAdConfig2.C0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.C0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.C0)) {
      paramAdConfig1.C0 = paramString;
    }
    str = paramAdConfig2.D0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.D0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.D0)) {
      paramAdConfig1.D0 = paramString;
    }
    str = paramAdConfig2.E0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.E0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.E0)) {
      paramAdConfig1.E0 = paramString;
    }
    str = paramAdConfig2.F0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.F0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.F0)) {
      paramAdConfig1.F0 = paramString;
    }
    str = paramAdConfig2.G0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.G0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.G0)) {
      paramAdConfig1.G0 = paramString;
    }
    str = paramAdConfig2.H0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.H0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.H0)) {
      paramAdConfig1.H0 = paramString;
    }
    str = paramAdConfig2.I0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.I0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.I0)) {
      paramAdConfig1.I0 = paramString;
    }
    str = paramAdConfig2.J0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.J0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.J0)) {
      paramAdConfig1.J0 = paramString;
    }
    str = paramAdConfig2.K0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.K0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.K0)) {
      paramAdConfig1.K0 = paramString;
    }
    str = paramAdConfig2.L0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.L0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.L0)) {
      paramAdConfig1.L0 = paramString;
    }
    str = paramAdConfig2.M0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.M0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.M0)) {
      paramAdConfig1.M0 = paramString;
    }
    str = paramAdConfig2.N0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.N0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.N0)) {
      paramAdConfig1.N0 = paramString;
    }
    str = paramAdConfig2.O0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.O0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.O0)) {
      paramAdConfig1.O0 = paramString;
    }
    str = paramAdConfig2.P0;
    if (!TextUtils.isEmpty(str)) {
      paramAdConfig1.P0 = str;
    }
    if (TextUtils.isEmpty(paramAdConfig1.P0)) {
      paramAdConfig1.P0 = paramString;
    }
    // The object passed in as paramAdConfig1 is returned, already modified. The return value
    // mainly lets callers chain the call and tells them whether the null guard above fired.
    return paramAdConfig1;
  }
  
  /**
   * Builds a JSON object holding a subset of the fields and returns its text. paramInt is a bit
   * set: each field is guarded by testing paramInt against one of the masks 0x2, 0x3, 0x7 or 0x4,
   * so setting more bits can only add fields. The result is never null. With paramInt 0 no guard
   * passes, and the text is an empty object.
   */
  @Override
  public String toJson(AdConfig paramAdConfig, int paramInt)
  {
    // A new object is created on every call, so one call's output never carries keys from another
    // call. Keys are only added here, never removed.
    JSONObject localJSONObject = new JSONObject();
    // Each field is written only when its flag mask intersects paramInt
    try
    {
      // This first guard tests 0x2 inline; the lines after it store the masked value in i so later
      // guards are plain comparisons. Every mask here is positive, so paramInt & mask is never
      // negative, and > 0 works as a non-zero test even when paramInt is negative.
      if ((paramInt & 0x2) > 0) {
        // String.valueOf on a null field gives the four-character text null, not a JSON null. So
        // putOpt never receives a null value and never skips an entry for that reason. A reader
        // using optString sees that text rather than an empty value.
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 38460, 91 }), String.valueOf(paramAdConfig.a));
      }
      // Here i holds bit 0x2 of paramInt, and it guards the fields b through j. Worked example:
      // paramInt 6 gives i = 2, so these fields are written; paramInt 5 gives i = 0, so they are
      // skipped.
      int i = paramInt & 0x2;
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 46618, 105, 121 }), String.valueOf(paramAdConfig.b));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 12289, 100, 98 }), String.valueOf(paramAdConfig.c));
      }
      if (i > 0) {
        // Every field is written as a JSON string, even one holding only digits. This method never
        // writes numeric or boolean JSON values, so a reader must parse numbers itself.
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 6505, 8, 8 }), String.valueOf(paramAdConfig.d));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 9361, 240, 243 }), String.valueOf(paramAdConfig.e));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 18328, 250, 249 }), String.valueOf(paramAdConfig.f));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 41445, 135, 135 }), String.valueOf(paramAdConfig.g));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 62541, 41 }), String.valueOf(paramAdConfig.h));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 46400, 48 }), String.valueOf(paramAdConfig.i));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 40319, 25 }), String.valueOf(paramAdConfig.j));
      }
      // i is reused with the wider mask 0x3, so from here on each guard on i passes when either of
      // the two low bits is set. Worked example: paramInt 1 gives 1 & 3 = 1, so fields k through p
      // are written even though the 0x2 group above was skipped; paramInt 4 gives 0 and skips
      // them. Every later guard on i uses this 0x3 meaning, not the earlier 0x2 one.
      i = paramInt & 0x3;
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 31654, 194, 199 }), String.valueOf(paramAdConfig.k));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 4481, 229, 227 }), String.valueOf(paramAdConfig.l));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 33789, 153, 133 }), String.valueOf(paramAdConfig.m));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 4742, 226, 255 }), String.valueOf(paramAdConfig.n));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 38340, 182, 165 }), String.valueOf(paramAdConfig.o));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 26593, 147, 131 }), String.valueOf(paramAdConfig.p));
      }
      // j keeps the 0x2 test that i held before; it guards fields that are written only when that
      // bit is set. Worked example: paramInt 1 gives i = 1 but j = 0, so s through v below are
      // written while q and r are not.
      int j = paramInt & 0x2;
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 61218, 86, 82 }), String.valueOf(paramAdConfig.q));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 12719, 219, 220 }), String.valueOf(paramAdConfig.r));
      }
      // From here the guards switch between i, j, k and m field by field rather than in runs. A
      // field's position in this list does not tell which flag it needs; read each field's own
      // guard.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 30779, 77, 72 }), String.valueOf(paramAdConfig.s));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 51438, 138, 158, 128 }), String.valueOf(paramAdConfig.t));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 36464, 19, 2 }), String.valueOf(paramAdConfig.u));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 61758, 76, 74 }), String.valueOf(paramAdConfig.v));
      }
      // k tests all three low bits (0x7), so these fields appear whenever bit 0x1, 0x2 or 0x4 is
      // set. Worked example: paramInt 4 gives i = 0, j = 0 and k = 4, so only the k- and m-guarded
      // fields are written. paramInt 8 gives 0 for every mask, because bit 0x8 lies outside all of
      // them, so the result is an empty object.
      int k = paramInt & 0x7;
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 41999, 127, 120 }), String.valueOf(paramAdConfig.w));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 5180, 76, 84 }), String.valueOf(paramAdConfig.x));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 12220, 218, 219 }), String.valueOf(paramAdConfig.y));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 29694, 157, 145 }), String.valueOf(paramAdConfig.z));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 32473, 170, 181 }), String.valueOf(paramAdConfig.A));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 6163, 107, 122 }), String.valueOf(paramAdConfig.B));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 29272, 49, 59 }), String.valueOf(paramAdConfig.C));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 18924, 153, 143 }), String.valueOf(paramAdConfig.D));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 45429, 28, 17 }), String.valueOf(paramAdConfig.E));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 6555, 232, 235 }), String.valueOf(paramAdConfig.F));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 32412, 236, 247 }), String.valueOf(paramAdConfig.G));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 43234, 145, 139 }), String.valueOf(paramAdConfig.H));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 25993, 234, 225 }), String.valueOf(paramAdConfig.I));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 14638, 79, 93 }), String.valueOf(paramAdConfig.J));
      }
      if (k > 0) {
        // Worked example for this stretch with paramInt 1: i = 1, j = 0, k = 1, m = 0. So K, L and
        // M are written, as are the i-guarded fields around them, while the j-guarded fields such
        // as P and X are not.
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 48025, 250, 233, 242 }), String.valueOf(paramAdConfig.K));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 16685, 78, 94, 68 }), String.valueOf(paramAdConfig.L));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 62817, 2, 0, 18 }), String.valueOf(paramAdConfig.M));
      }
      // N and O use i, so with paramInt 4 they are left out while the surrounding k fields are
      // written.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 15000, 224, 247 }), String.valueOf(paramAdConfig.N));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 13412, 29, 11 }), String.valueOf(paramAdConfig.O));
      }
      // P depends only on bit 0x2 through j, so paramInt 1 omits it even though Q, which is
      // guarded by i, is written.
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 55029, 145, 133 }), String.valueOf(paramAdConfig.P));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 23617, 40, 44, 36, 40 }), String.valueOf(paramAdConfig.Q));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 5364, 128, 144 }), String.valueOf(paramAdConfig.R));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 15832, 183, 188 }), String.valueOf(paramAdConfig.S));
      }
      // m isolates bit 0x4. It guards only T, U and V, and no other guard in this method uses it.
      // So these three appear only when bit 0x4 is set: paramInt 4 or 7 includes them, while
      // paramInt 3 leaves them out.
      int m = paramInt & 0x4;
      if (m > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 58169, 91, 75 }), String.valueOf(paramAdConfig.T));
      }
      if (m > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 15686, 43, 32 }), String.valueOf(paramAdConfig.U));
      }
      if (m > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 35969, 233, 246 }), String.valueOf(paramAdConfig.V));
      }
      // W uses i, while X through a0 use j. A caller that wants a0 must set bit 0x2, whereas W
      // also appears for paramInt 1.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 3426, 22, 11, 6 }), String.valueOf(paramAdConfig.W));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 37620, 128, 130 }), String.valueOf(paramAdConfig.X));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 27422, 125, 114, 119, 125, 117, 65, 127, 108, 123, 127 }), String.valueOf(paramAdConfig.Y));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 63108, 231, 235, 233, 244, 235 }), String.valueOf(paramAdConfig.Z));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 62981, 102, 118, 99 }), String.valueOf(paramAdConfig.a0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 39348, 199, 206 }), String.valueOf(paramAdConfig.b0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 32652, 250, 252 }), String.valueOf(paramAdConfig.c0));
      }
      // d0 and f0 through k0 need bit 0x2, while b0, c0 and e0 in between use i. The guard
      // alternates field by field, so a new field's guard must be chosen deliberately.
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 24821, 141 }), String.valueOf(paramAdConfig.d0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 2567, 116, 96 }), String.valueOf(paramAdConfig.e0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 50232, 75, 84, 92 }), String.valueOf(paramAdConfig.f0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 34886, 39, 43 }), String.valueOf(paramAdConfig.g0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 58361, 151, 129 }), String.valueOf(paramAdConfig.h0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 37472, 14, 25 }), String.valueOf(paramAdConfig.i0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 25365, 123, 111 }), String.valueOf(paramAdConfig.j0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 31527, 73, 83 }), String.valueOf(paramAdConfig.k0));
      }
      // l0 and m0 use i, while n0 through s0 below use k and so are also written for paramInt 4.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 7824, 243, 241 }), String.valueOf(paramAdConfig.l0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 10554, 72, 77, 94 }), String.valueOf(paramAdConfig.m0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 18183, 106, 98, 99, 110, 102, 88, 98, 127, 115 }), String.valueOf(paramAdConfig.n0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 12547, 97, 101, 109 }), String.valueOf(paramAdConfig.o0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 57562, 184, 188, 181, 180 }), String.valueOf(paramAdConfig.p0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 54725, 182, 168 }), String.valueOf(paramAdConfig.q0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 33667, 234, 237 }), String.valueOf(paramAdConfig.r0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 2082, 82, 65, 81 }), String.valueOf(paramAdConfig.s0));
      }
      // From t0 the guards interleave again: t0 uses i, u0 and w0 use k, and v0 uses j. Worked
      // example with paramInt 1: t0, u0 and w0 are written, v0 is not.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 11446, 197, 211 }), String.valueOf(paramAdConfig.t0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 55675, 31, 20 }), String.valueOf(paramAdConfig.u0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 21592, 57, 59 }), String.valueOf(paramAdConfig.v0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 46931, 60, 39 }), String.valueOf(paramAdConfig.w0));
      }
      // x0 through G0 are all 0x2-only fields guarded by j. With paramInt 2 they are written along
      // with every i and k field, and only the m fields T, U and V are missing.
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 10972, 184, 175, 186 }), String.valueOf(paramAdConfig.x0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 40783, 61, 46, 46 }), String.valueOf(paramAdConfig.y0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 4590, 156, 143, 140 }), String.valueOf(paramAdConfig.z0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 60712, 76, 91, 75, 70 }), String.valueOf(paramAdConfig.A0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 45358, 91, 93, 72 }), String.valueOf(paramAdConfig.B0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 12493, 191, 175, 172 }), String.valueOf(paramAdConfig.C0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 5302, 196, 212, 212 }), String.valueOf(paramAdConfig.D0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 30801, 36, 34, 50, 63 }), String.valueOf(paramAdConfig.E0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 43228, 186, 191 }), String.valueOf(paramAdConfig.F0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 63943, 161, 164, 164 }), String.valueOf(paramAdConfig.G0));
      }
      // H0 uses i while its j neighbours do not, so paramInt 1 writes H0 but not I0, J0 or K0.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 17164, 101, 98, 105, 116 }), String.valueOf(paramAdConfig.H0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 46978, 225, 244, 235 }), String.valueOf(paramAdConfig.I0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 5110, 131, 159, 130 }), String.valueOf(paramAdConfig.J0));
      }
      if (j > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 34349, 78, 74, 69, 78, 65 }), String.valueOf(paramAdConfig.K0));
      }
      // L0 and M0 use k, the widest mask, so they are present for any paramInt with a bit inside
      // 0x7.
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 5463, 50, 47, 39, 62, 51 }), String.valueOf(paramAdConfig.L0));
      }
      if (k > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 62148, 161, 188, 180, 178, 165, 168, 177, 161 }), String.valueOf(paramAdConfig.M0));
      }
      // The last three fields use i. Worked example: paramInt 7 passes every guard in the method,
      // so it writes every field, including the m group.
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 47511, 227, 244 }), String.valueOf(paramAdConfig.N0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 40696, 145, 138 }), String.valueOf(paramAdConfig.O0));
      }
      if (i > 0) {
        localJSONObject.putOpt(decrypt_string.decrypt(new int[] { 22587, 73, 75, 79 }), String.valueOf(paramAdConfig.P0));
      }
    }
    catch (JSONException localJSONException)
    {
      // A JSONException from any putOpt stops the remaining puts. The stack trace is printed, and
      // the method still returns the entries written before the failure, so callers get a partial
      // object rather than an exception.
      localJSONException.printStackTrace();
    }
    // toString gives compact JSON text. Each value in it is a JSON string, because every value
    // went through String.valueOf.
    return localJSONObject.toString();
  }
  
  /**
   * Parses paramString and copies into paramAdConfig each present, non-empty value whose key is
   * not in paramList. A field whose key is absent, empty or excluded keeps its current value, so
   * the method overlays values rather than resetting the config. Nothing is returned; the only
   * effect is the change to paramAdConfig.
   */
  @Override
  public void fromJson(String paramString, AdConfig paramAdConfig, List<String> paramList)
  {
    // Null text or a null target makes the call do nothing. paramList must be non-null whenever
    // the JSON has a non-empty value for any key read below: contains is then called on it, and
    // the resulting NullPointerException is not caught by the JSONException handler.
    if ((paramString == null) || (paramAdConfig == null)) {
      return;
    }
    // Fields whose key is listed in paramList are left unchanged
    try
    {
      // If the text is malformed, this constructor throws JSONException and control jumps to the
      // handler, so no field is changed. The text is parsed once here, and every lookup below
      // reads this same object.
      JSONObject localJSONObject = new JSONObject(paramString);
      // paramString is reused to hold each looked-up value, so the raw JSON text is gone after
      // this point. optString returns an empty string for a missing key and converts non-string
      // values to text, so a numeric 5 is stored as "5".
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 17290, 233, 248 }));
      // The emptiness check comes first, so the exclusion list is consulted only for values that
      // would change the config. Worked example: with this key set to "abc" and an empty
      // paramList, u becomes "abc". The same JSON with this key in paramList leaves u unchanged.
      // An empty string in the JSON also leaves u unchanged, so the JSON cannot clear a field.
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 17290, 233, 248 })))) {
        paramAdConfig.u = paramString;
      }
      // Lookups go from u down to a, then resume at v. Each block reads its own key and writes its
      // own field, so this order has no effect on the outcome.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 13751, 211, 199, 217 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 13751, 211, 199, 217 })))) {
        paramAdConfig.t = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 9618, 228, 225 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 9618, 228, 225 })))) {
        paramAdConfig.s = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 65259, 159, 152 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 65259, 159, 152 })))) {
        paramAdConfig.r = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 32756, 128, 132 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 32756, 128, 132 })))) {
        paramAdConfig.q = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 23921, 3, 19 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 23921, 3, 19 })))) {
        paramAdConfig.p = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 34177, 243, 224 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 34177, 243, 224 })))) {
        paramAdConfig.o = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 19985, 117, 104 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 19985, 117, 104 })))) {
        paramAdConfig.n = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 44572, 120, 100 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 44572, 120, 100 })))) {
        paramAdConfig.m = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 62862, 234, 236 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 62862, 234, 236 })))) {
        paramAdConfig.l = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 39618, 166, 163 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 39618, 166, 163 })))) {
        paramAdConfig.k = paramString;
      }
      // Two-character keys take the same path. JSONObject matches keys exactly and
      // case-sensitively, so for a value written by toJson to be read back, the key built here
      // must equal the key toJson built for j.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 10776, 126 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 10776, 126 })))) {
        paramAdConfig.j = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 25886, 110 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 25886, 110 })))) {
        paramAdConfig.i = paramString;
      }
      // If this key holds the text null, which toJson writes for a null field, the value is
      // non-empty. So the check passes and h receives that four-character text instead of staying
      // null.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 491, 143 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 491, 143 })))) {
        paramAdConfig.h = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 54605, 47, 47 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 54605, 47, 47 })))) {
        paramAdConfig.g = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 32088, 58, 57 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 32088, 58, 57 })))) {
        paramAdConfig.f = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 38718, 95, 92 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 38718, 95, 92 })))) {
        paramAdConfig.e = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 61273, 56, 56 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 61273, 56, 56 })))) {
        paramAdConfig.d = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 33256, 141, 139 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 33256, 141, 139 })))) {
        paramAdConfig.c = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 43712, 179, 163 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 43712, 179, 163 })))) {
        paramAdConfig.b = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 14259, 212 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 14259, 212 })))) {
        paramAdConfig.a = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 43135, 13, 11 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 43135, 13, 11 })))) {
        paramAdConfig.v = paramString;
      }
      // From here on, the lookup and the exclusion test each build their key from a separate int
      // array. Changing a field's key therefore means updating both arrays in its block.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 15980, 28, 27 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 52943, 191, 184 })))) {
        paramAdConfig.w = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 41730, 114, 106 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 40867, 211, 203 })))) {
        paramAdConfig.x = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 33632, 6, 7 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 45846, 112, 113 })))) {
        paramAdConfig.y = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 57791, 220, 208 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 52156, 223, 211 })))) {
        paramAdConfig.z = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 32506, 137, 150 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 582, 53, 42 })))) {
        paramAdConfig.A = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 41306, 34, 51 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 28750, 54, 39 })))) {
        paramAdConfig.B = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 43730, 187, 177 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 37355, 130, 136 })))) {
        paramAdConfig.C = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 19592, 253, 235 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 15150, 91, 77 })))) {
        paramAdConfig.D = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 37522, 251, 246 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 14656, 41, 36 })))) {
        paramAdConfig.E = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 20114, 225, 226 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 6661, 118, 117 })))) {
        paramAdConfig.F = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 64933, 213, 206 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 64192, 176, 171 })))) {
        paramAdConfig.G = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 43976, 187, 161 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 17325, 222, 196 })))) {
        paramAdConfig.H = paramString;
      }
      // Only non-empty JSON text overwrites an existing value. With an empty paramList, calling
      // fromJson twice with different JSON leaves the union of both inputs, and the second call
      // wins on keys they share.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 56524, 175, 164 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 46434, 1, 10 })))) {
        paramAdConfig.I = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 2703, 238, 252 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 37396, 117, 103 })))) {
        paramAdConfig.J = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 50431, 156, 143, 148 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 53911, 244, 231, 252 })))) {
        paramAdConfig.K = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 6758, 5, 21, 15 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 18735, 76, 92, 70 })))) {
        paramAdConfig.L = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 3740, 255, 253, 239 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 17400, 155, 153, 139 })))) {
        paramAdConfig.M = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 57158, 62, 41 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 39400, 144, 135 })))) {
        paramAdConfig.N = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 46236, 229, 243 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 64659, 234, 252 })))) {
        paramAdConfig.O = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 5001, 237, 249 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 31576, 60, 40 })))) {
        paramAdConfig.P = paramString;
      }
      // Duplicate entries in paramList have no extra effect, because contains only reports whether
      // an entry is present.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 40469, 124, 120, 112, 124 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 52767, 118, 114, 122, 118 })))) {
        paramAdConfig.Q = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 52096, 244, 228 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 48688, 68, 84 })))) {
        paramAdConfig.R = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 6012, 19, 24 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 6677, 122, 113 })))) {
        paramAdConfig.S = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 16880, 146, 130 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 27086, 172, 188 })))) {
        paramAdConfig.T = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 25125, 72, 67 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 31960, 181, 190 })))) {
        paramAdConfig.U = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 16942, 70, 89 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 3887, 71, 88 })))) {
        paramAdConfig.V = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 30009, 77, 80, 93 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 56309, 129, 156, 145 })))) {
        paramAdConfig.W = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 10265, 109, 111 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 34844, 104, 106 })))) {
        paramAdConfig.X = paramString;
      }
      // contains compares entries with String.equals, so exclusion needs an exact, case-sensitive
      // match. A list entry with extra spaces does not exclude this field.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 9393, 210, 221, 216, 210, 218, 238, 208, 195, 212, 208 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 1337, 90, 85, 80, 90, 82, 102, 88, 75, 92, 88 })))) {
        paramAdConfig.Y = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 38310, 197, 201, 203, 214, 201 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 22525, 158, 146, 144, 141, 146 })))) {
        paramAdConfig.Z = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 25019, 216, 200, 221 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 61539, 0, 16, 5 })))) {
        paramAdConfig.a0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 29309, 14, 7 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 11226, 169, 160 })))) {
        paramAdConfig.b0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 18468, 82, 84 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 20347, 13, 11 })))) {
        paramAdConfig.c0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 28044, 244 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 54016, 120 })))) {
        paramAdConfig.d0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 1255, 148, 128 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 18629, 182, 162 })))) {
        paramAdConfig.e0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 60496, 35, 60, 52 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 16939, 88, 71, 79 })))) {
        paramAdConfig.f0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 56150, 55, 59 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 17235, 50, 62 })))) {
        paramAdConfig.g0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 52039, 41, 63 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 49621, 187, 173 })))) {
        paramAdConfig.h0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 21820, 82, 69 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 46203, 21, 2 })))) {
        paramAdConfig.i0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 7779, 13, 25 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 51905, 175, 187 })))) {
        paramAdConfig.j0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 46925, 35, 57 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 58783, 241, 235 })))) {
        paramAdConfig.k0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 25463, 20, 22 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 47552, 163, 161 })))) {
        paramAdConfig.l0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 23036, 142, 139, 152 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 15607, 133, 128, 147 })))) {
        paramAdConfig.m0 = paramString;
      }
      // Keys in the JSON that none of these blocks look up are ignored, so extra entries in the
      // text never cause an error or change the config.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 14652, 81, 89, 88, 85, 93, 99, 89, 68, 72 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 464, 189, 181, 180, 185, 177, 143, 181, 168, 164 })))) {
        paramAdConfig.n0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 35819, 137, 141, 133 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 53176, 218, 222, 214 })))) {
        paramAdConfig.o0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 51021, 47, 43, 34, 35 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 52909, 207, 203, 194, 195 })))) {
        paramAdConfig.p0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 3455, 12, 18 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 63855, 28, 2 })))) {
        paramAdConfig.q0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 15301, 172, 171 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 31910, 207, 200 })))) {
        paramAdConfig.r0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 27610, 170, 185, 169 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 27505, 1, 18, 2 })))) {
        paramAdConfig.s0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 56822, 133, 147 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 57108, 103, 113 })))) {
        paramAdConfig.t0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 31927, 232, 211, 216 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 6533, 218, 225, 234 })))) {
        paramAdConfig.u0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 61901, 172, 174 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 14314, 139, 137 })))) {
        paramAdConfig.v0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 7487, 80, 75 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 25304, 183, 172 })))) {
        paramAdConfig.w0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 30925, 169, 190, 171 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 52531, 87, 64, 85 })))) {
        paramAdConfig.x0 = paramString;
      }
      // A value made only of whitespace is not empty to TextUtils.isEmpty, so a single space in
      // the JSON overwrites y0.
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 2442, 248, 235, 235 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 10963, 161, 178, 178 })))) {
        paramAdConfig.y0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 62011, 73, 90, 89 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 1667, 241, 226, 225 })))) {
        paramAdConfig.z0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 42691, 167, 176, 160, 173 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 51186, 150, 129, 145, 156 })))) {
        paramAdConfig.A0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 10058, 63, 57, 44 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 34335, 106, 108, 121 })))) {
        paramAdConfig.B0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 46002, 192, 208, 211 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 10203, 169, 185, 186 })))) {
        paramAdConfig.C0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 60289, 243, 227, 227 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 61127, 181, 165, 165 })))) {
        paramAdConfig.D0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 48535, 226, 228, 244, 249 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 46025, 188, 186, 170, 167 })))) {
        paramAdConfig.E0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 3200, 230, 227 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 7952, 118, 115 })))) {
        paramAdConfig.F0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 17477, 35, 38, 38 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 23771, 189, 184, 184 })))) {
        paramAdConfig.G0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 12890, 51, 52, 63, 34 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 21484, 133, 130, 137, 148 })))) {
        paramAdConfig.H0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 17121, 130, 151, 136 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 23597, 78, 91, 68 })))) {
        paramAdConfig.I0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 37622, 131, 159, 130 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 27212, 57, 37, 56 })))) {
        paramAdConfig.J0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 25291, 168, 172, 163, 168, 167 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 24597, 118, 114, 125, 118, 121 })))) {
        paramAdConfig.K0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 6728, 45, 48, 56, 33, 44 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 10129, 244, 233, 225, 248, 245 })))) {
        paramAdConfig.L0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 11340, 41, 52, 60, 58, 45, 32, 57, 41 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 59785, 236, 241, 249, 255, 232, 229, 252, 236 })))) {
        paramAdConfig.M0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 9340, 8, 31 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 36036, 176, 167 })))) {
        paramAdConfig.N0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 30927, 166, 189 }));
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 5994, 3, 24 })))) {
        paramAdConfig.O0 = paramString;
      }
      paramString = localJSONObject.optString(decrypt_string.decrypt(new int[] { 34226, 192, 194, 198 }));
      // In the last block the assignment is followed by a return, which leaves the method where
      // the try block would have ended anyway. When the condition fails, control falls through to
      // the end of the try.
      if ((!TextUtils.isEmpty(paramString)) && (!paramList.contains(decrypt_string.decrypt(new int[] { 27424, 82, 80, 84 }))))
      {
        paramAdConfig.P0 = paramString;
        return;
      }
    }
    catch (JSONException localJSONException)
    {
      // When the JSONObject constructor rejects the text, control arrives here before any field is
      // assigned, so the config is left as it was. The error is only printed; it is not passed on
      // to the caller.
      localJSONException.printStackTrace();
    }
  }
}
