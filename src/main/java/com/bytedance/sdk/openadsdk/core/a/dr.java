/*
 * Exposes device and environment values as a single ATS "device_info" unit. Each public method is
 * tagged with an ATSMethod number and returns one value. Most delegate to um_2, oe, jq or
 * request.u_2; the rest read Build, Locale, TimeZone, Settings or the clock directly. The methods
 * share no state, so they can be called in any order.
 */
package com.bytedance.sdk.openadsdk.core.a;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.cache.iu;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.cache.oe;
import com.bytedance.sdk.openadsdk.core.request.u_2;
import com.bytedance.sdk.openadsdk.core.um_2;
import com.common.decrypt_string;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

@ATS(single = true, value = "device_info")
public class dr {
    @ATSMethod(31)
    public int kd() {
        return u_2.xz();
    }

    @ATSMethod(32)
    public String sc() {
        return u_2.u(iu.lb(ag_2.getContext()));
    }

    @ATSMethod(1)
    public String u() {
        return um_2.ci();
    }

    @ATSMethod(2)
    public String f() {
        // The API level number is concatenated with a constant string, so the result is always a
        // String rather than an int.
        return Build.VERSION.SDK_INT + decrypt_string.decrypt(new int[]{54241});
    }

    @ATSMethod(3)
    public int z() {
        return com.bytedance.sdk.component.utils.p.z(ag_2.getContext());
    }

    @ATSMethod(4)
    public String it() {
        return um_2.uy();
    }

    /**
     * Settings.Global exists only from API 17 (JELLY_BEAN_MR1). Older devices, and a missing
     * context, get the constant fallback instead.
     */
    @ATSMethod(5)
    public String ci() {
        Context ctx = ag_2.getContext();
        if (ctx == null) return decrypt_string.decrypt(new int[]{55311});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getString(ctx.getContentResolver(), decrypt_string.decrypt(new int[]{38120,140,141,158,129,139,141,183,134,137,133,141}));
        } else {
            return decrypt_string.decrypt(new int[]{55311});
        }
    }

    @ATSMethod(30)
    public String ub() {
        return u_2.d();
    }

    @ATSMethod(7)
    public String ln() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(8)
    public String x() {
        return oe.oe();
    }

    @ATSMethod(9)
    public String lb() {
        return um_2.m();
    }

    @ATSMethod(10)
    public String dr() {
        return um_2.b();
    }

    @ATSMethod(25)
    public String ag() {
        return um_2.it();
    }

    @ATSMethod(11)
    public int oe() {
        // Always 1, with no lookup.
        return 1;
    }

    @ATSMethod(28)
        public int ey() {
            return oe.u(ag_2.getContext(), false);
        }

    @ATSMethod(26)
    public String nf() {
        return um_2.d();
    }

    @ATSMethod(12)
    public String d() {
        return Build.VERSION.RELEASE + decrypt_string.decrypt(new int[]{47807});
    }

    @ATSMethod(27)
    public String mk() {
        return um_2.um();
    }

    /**
     * Uses the short zone name without daylight time. If the lookup throws, a constant is returned
     * instead.
     */
    @ATSMethod(13)
    public String xz() {
        try {
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable e) {e.printStackTrace();}
        return decrypt_string.decrypt(new int[]{38351});
    }

    /**
     * Multiplies the jq.ns() value by 1024. The value is parsed as a long, so a non-numeric value
     * throws NumberFormatException out of this method.
     */
    @ATSMethod(14)
    public String ns() {
        return String.valueOf(Long.parseLong(jq.ns()) * 1024);
    }

    @ATSMethod(15)
    public String p() {
        return String.valueOf(jq.u(ag_2.getContext()));
    }

    @ATSMethod(29)
    public String q() {
        return jq.ln();
    }

    @ATSMethod(16)
    public String i() {
        return Build.MANUFACTURER;
    }

    /**
     * Boot moment, computed as wall time minus time since boot. For example, 1,000,000,000 ms now
     * and 400,000 ms elapsed gives 999,600.0 seconds. Formatter is tried first; on exception a
     * constant is used, and only an empty result falls back to DecimalFormat. A failing
     * DecimalFormat leaves the value unchanged.
     */
    @ATSMethod(17)
    public String m() {
        // wall-clock time of the last boot, in seconds
        double uptimeSeconds = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0;
        String uptime = "";
        try {
            Formatter formatter = new Formatter();
            uptime = formatter.format(decrypt_string.decrypt(new int[]{35398,99,104,112,32}), uptimeSeconds).toString();
        } catch (Exception e) {
            uptime = decrypt_string.decrypt(new int[]{39394});
        }
        if (TextUtils.isEmpty(uptime)) {
            try {
                DecimalFormat decimalFormat = new DecimalFormat(decrypt_string.decrypt(new int[]{11223,244,231,249,231,231,231,231,231,231}));
                uptime = decimalFormat.format(uptimeSeconds);
            } catch (Exception e) {
            }
        }
        return uptime;
    }

    @ATSMethod(18)
    public String c() {
        return um_2.oz();
    }

    @ATSMethod(19)
    public String b() {
        return um_2.ln();
    }

    @ATSMethod(20)
    public String t() {
        return oe.lb();
    }

    @ATSMethod(21)
    public String oz() {
        return com.bytedance.sdk.openadsdk.core.z.u.z();
    }

    @ATSMethod(22)
    public String um() {
        return um_2.x();
    }

    @ATSMethod(23)
    public String uy() {
        return um_2.dr();
    }

    @ATSMethod(24)
    public String st() {
        return um_2.lb();
    }

}
