/*
 * Supplies advertising identifiers (OAID and VAID) and a support state through one lazily created
 * shared instance. On devices whose manufacturer matches, getOaid, getVaid and getSupportState
 * read straight from IdProvider with the context stored by setContext, so setContext must run
 * before them. On other devices a missing ID starts initSdk once. initSdk tries a brand-specific
 * advertising-ID helper, then registers a proxy listener with MdidSdkHelper, then starts
 * IdSdkLoader. The listener and idCallback write oaid, vaid and initSuccess later, so a getter may
 * return null or empty until a later call.
 */
package com.vivo.mobilead.identifier.helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.common.decrypt_string;
import com.vivo.mobilead.identifier.honor.AdvertisingIdHelper;
import com.vivo.mobilead.stats.IdProvider;
import com.vivo.mobilead.identifier.util.IdCallback;
import com.vivo.mobilead.identifier.util.IdSdkLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import vivo.util.VLog;

public class DeviceIdHelper {

    /**
     * getInstance uses double-checked locking, which needs this field to be volatile so another
     * thread never sees a partly built instance.
     */
    private volatile static DeviceIdHelper instance;

    private String oaid;
    private String vaid;

    private Context context;

    /**
     * -1 means not yet queried. getSupportState caches 1, 0 or 2 here, and the value stays -1
     * while the manufacturer does not match.
     */
    private int supportState = -1;

    /**
     * Written only by idCallback: true after IdSdkLoader reports an ID, false after it reports a
     * failure.
     */
    private boolean initSuccess;

    /**
     * Set by the first initSdk call and never reset, so every later call returns at once, even if
     * that first attempt found no ID.
     */
    private volatile boolean initStarted = false;

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        // A context whose getApplicationContext returns null is ignored, and any earlier context
        // stays in place.
        if (context != null && context.getApplicationContext() != null) {
            this.context = context;
        }
    }

    public int getSupportState() {
        // querySupportState never returns -1, so the provider is asked at most once per process on
        // a matching device.
        if (supportState == -1 && isManufacturerMatch()) {
            supportState = querySupportState(context);
        }
        return supportState;
    }

    /**
     * The two recognised provider answers map to 1 and 0. Any other answer, a null answer or an
     * exception gives 2.
     */
    private int querySupportState(Context context) {
        try {
            String state = IdProvider.querySupport(context);
            if (decrypt_string.decrypt(new int[]{54087, 118}).equals(state)) {
                return 1;
            } else if (decrypt_string.decrypt(new int[]{31932, 140}).equals(state)) {
                return 0;
            }
        } catch (Exception e) {
        }
        return 2;
    }

    /**
     * A non-empty cached VAID is returned as is. Otherwise a matching manufacturer gets a
     * synchronous provider read. Other devices only start initSdk, whose results arrive later
     * through the proxy listener, so this call still returns the old value.
     */
    public String getVaid() {
        if (TextUtils.isEmpty(vaid)) {
            if (isManufacturerMatch()) {
                vaid = IdProvider.getVaid(context);
            } else {
                initSdk(context);
            }
        }
        return vaid;
    }

    /**
     * Same flow as getVaid, for the OAID. Both the proxy listener and idCallback may fill this
     * field in later.
     */
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            if (isManufacturerMatch()) {
                oaid = IdProvider.getOaid(context);
            } else {
                initSdk(context);
            }
        }
        return oaid;
    }

    /**
     * Tries its sources in a fixed order and stops early once the brand helper yields an OAID.
     * Every failure is swallowed, so callers see results only through the fields.
     */
    public void initSdk(Context context) {
        if (initStarted) {
            return;
        }
        try {
            initStarted = true;
            // On API level 23 no source is tried at all, and initStarted is already true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                return;
            }
            // Class.forName checks that the helper class can be loaded before it is called. A
            // missing class throws, the error is swallowed, and the lookup falls through to
            // MdidSdkHelper.
            if (isBrandMatch()) {
                try {
                    Class.forName(decrypt_string.decrypt(new int[]{62707, 144, 156, 158, 221, 155, 154, 155, 156, 157, 156, 129,
                            221, 146, 151, 128, 221, 154, 151, 150, 157, 135, 154, 149, 154, 150, 129, 221, 178, 151, 133, 150,
                            129, 135, 154, 128, 154, 157, 148, 186, 151, 176, 159, 154, 150, 157, 135}));
                    oaid = AdvertisingIdHelper.getAdvertisingId(context);
                } catch (Throwable tr) {
                }
                // A non-empty OAID from the brand helper ends the lookup; an empty or null one
                // continues to the next source.
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
            }

            // The three class checks must all pass before InitSdk is used. If any class is
            // missing, the error is logged and only IdSdkLoader is tried.
            try {
                Class.forName(decrypt_string.decrypt(new int[]{17805, 238, 226, 224, 163, 239, 248, 227, 163, 224, 228, 228, 249,
                        224, 233, 228, 233, 163, 238, 226, 255, 232, 163, 192, 233, 228, 233, 222, 233, 230, 197, 232, 225, 253,
                        232, 255}));
                Class.forName(decrypt_string.decrypt(new int[]{53544, 75, 71, 69, 6, 74, 93, 70, 6, 69, 65, 65, 92, 69,
                        76, 65, 76, 6, 65, 70, 92, 77, 90, 78, 73, 75, 77, 91, 6, 97, 97, 76, 77, 70, 92, 65, 78, 65,
                        77, 90, 100, 65, 91, 92, 77, 70, 77, 90}));
                Class.forName(decrypt_string.decrypt(new int[]{30910, 221, 209, 211, 144, 220, 203, 208, 144, 211, 215,
                        215, 202, 211, 218, 215, 218, 144, 215, 208, 202, 219, 204, 216, 223, 221, 219, 205, 144, 247,
                        218, 237, 203, 206, 206, 210, 215, 219, 204}));
                // A dynamic proxy implements IIdentifierListener, so every listener method call
                // lands in invoke, whatever its signature.
                MdidSdkHelper.InitSdk(context, true, (IIdentifierListener) Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(), new Class[]{IIdentifierListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // the id supplier is the last argument of the listener callback
                        if (args != null) {
                            // With one argument the supplier is at index 0, with two at index 1.
                            // Other counts are ignored, and every call returns null.
                            if (args.length == 1) {
                                readIds(args[0]);
                            } else if (args.length == 2) {
                                readIds(args[1]);
                            }
                        }
                        return null;
                    }

                    private void readIds(Object object) {
                        // Anything that is not an IdSupplier is skipped. If getOAID throws, both
                        // fields stay unchanged; if getVAID throws, the new OAID is kept.
                        if (object instanceof IdSupplier) {
                            IdSupplier idSupplier = (IdSupplier) object;
                            try {
                                oaid = idSupplier.getOAID();
                                vaid = idSupplier.getVAID();
                            } catch (Throwable e) {

                            }
                        }
                    }
                }));
            } catch (Throwable tr) {
                VLog.e(decrypt_string.decrypt(new int[]{18873, 240, 221, 236, 205, 208, 213}), decrypt_string.decrypt(new int[]{55208, 229, 251, 233, 100667, 113417, 110753, 100541, 100045}));
            }

            // IdSdkLoader runs even after MdidSdkHelper was started, and it reports through
            // idCallback.
            IdSdkLoader.load(context, idCallback);

        } catch (Exception e) {
        }
    }

    /**
     * These static setters take the instance explicitly and return the value they stored.
     * idCallback uses them to write the private fields.
     */
    public static String setOaid(DeviceIdHelper paramEnjoyHelper, String paramString)
    {
        paramEnjoyHelper.oaid = paramString;
        return paramString;
    }

    public static String setVaid(DeviceIdHelper paramEnjoyHelper, String paramString)
    {
        paramEnjoyHelper.vaid = paramString;
        return paramString;
    }

    public static boolean setInitSuccess(DeviceIdHelper paramEnjoyHelper, boolean paramBoolean)
    {
        paramEnjoyHelper.initSuccess = paramBoolean;
        return paramBoolean;
    }

    /**
     * onIdSuccess marks success and overwrites oaid, even a value the proxy listener already set.
     * onIdFailure only clears initSuccess and keeps any existing oaid.
     */
    private IdCallback idCallback = new IdCallback() {
        @Override
        public void onIdSuccess(String oaid) {
            setInitSuccess(DeviceIdHelper.this, true);
            setOaid(DeviceIdHelper.this, oaid);
        }

        @Override
        public void onIdFailure(Exception e) {
            setInitSuccess(DeviceIdHelper.this, false);
        }
    };

    /**
     * An empty or null manufacturer gives false. Otherwise the lower-cased name must contain one
     * fixed string or start with another.
     */
    private static boolean isManufacturerMatch() {
        boolean manufacturerMatch = false;
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        manufacturerMatch =
                manufacturer.toLowerCase().contains(decrypt_string.decrypt(new int[]{51393, 163, 163, 170})) ||
                        manufacturer.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{2227, 197, 218, 197, 220}));
        return manufacturerMatch;
    }

    /**
     * Compares the brand to one fixed name, ignoring case. A null brand gives false.
     */
    private static boolean isBrandMatch() {
        String phoneBrand = Build.BRAND;
        boolean brandMatch = decrypt_string.decrypt(new int[]{3932, 20, 19, 18, 19, 14}).equalsIgnoreCase(phoneBrand);
        return brandMatch;
    }

}
