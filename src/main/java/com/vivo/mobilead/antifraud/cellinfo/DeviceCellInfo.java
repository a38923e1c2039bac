package com.vivo.mobilead.antifraud.cellinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.antifraud.util.ReflectUtil;
import com.vivo.mobilead.antifraud.util.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Holds an optional service object and context, both null if construction failed; every lookup
 * below returns null or an empty map instead of throwing.
 */
public final class DeviceCellInfo {

    private Object telephonyService = null;
    private Context context = null;

    /**
     * Leaves both fields null when no application context is held or the reflective call throws;
     * construction itself never fails.
     */
    public DeviceCellInfo() {
        Context context;

        try {
            context = AppContextHolder.context;
            if (context == null) {
                return;
            }
            this.context = context;
            Object service = ReflectUtil.invokeMethod(context,
                    StringDecoder.decodeString(decrypt_string.decrypt(new int[]{9136, 137, 136, 137, 209, 136, 210, 209, 211, 136, 134, 136, 211, 136, 210, 137, 209, 137, 130, 209, 211, 137, 209, 136, 212, 136, 137, 137, 134, 137, 211, 137, 209}))
                    , new Class[]{String.class}, new Object[]{StringDecoder.decodeString(decrypt_string.decrypt(new int[]{43414, 174, 240, 175, 161, 175, 166, 175, 167, 175, 247}))});
            // Only assigned when the reflective call succeeded, so a non-null value means the
            // lookup completed.
            this.telephonyService = service;
        } catch (Exception e) {
        }
    }

    /**
     * Looks up a method with no parameters, so args should be empty or the invoke fails. A null
     * or non-Integer return makes the unboxing cast throw to the caller.
     */
    private static int invokeIntMethod(Object target, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method declaredMethod = target.getClass().getDeclaredMethod(methodName, new Class[0]);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return ((Integer) declaredMethod.invoke(target, args)).intValue();
    }

    /**
     * Returns the location from the first list element that matches a known type and yields all
     * needed values. Returns null for a null or empty list, or when no element qualifies.
     */
    private CellLocation buildCellLocation(List<?> list) {
        GsmCellLocation gsmCellLocation = null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        CdmaCellLocation cdmaCellLocation = null;
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        // Kept across iterations so the result check after the loop sees the type of the element
        // that caused the break.
        int typeById = 0;
        for (int i = 0; i < list.size(); i++) {
            Object element = list.get(i);
            if (element == null) {
                continue;
            }
            Class cls;
            try {
                cls = systemClassLoader.loadClass(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{27293, 164, 248, 164, 172, 164, 255, 165, 249, 164, 173, 164, 171, 164, 255, 249, 172, 165, 255, 164, 252, 164, 174, 164, 252, 165, 251, 164, 170, 164, 173, 164, 172, 165, 171, 249, 172, 255, 254, 164, 252, 164, 174, 164, 174, 255, 171, 164, 172, 164, 164, 164, 173, 255, 165, 165, 254, 164, 175})));
            } catch (Exception e) {
                // A class that cannot be loaded skips the element, so every element is skipped
                // when any of the four classes is missing.
                continue;
            }
            Class cls2;
            try {
                cls2 = systemClassLoader.loadClass(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{13633, 120, 36, 120, 112, 120, 35, 121, 37, 120, 113, 120, 119, 120, 35, 37, 112, 121, 35, 120, 32, 120, 114, 120, 32, 121, 39, 120, 118, 120, 113, 120, 112, 121, 119, 37, 112, 35, 34, 120, 32, 120, 114, 120, 114, 35, 119, 120, 112, 120, 120, 120, 113, 32, 121, 120, 34, 120, 35, 120, 115, 120, 36})));
            } catch (Exception e) {
                continue;
            }
            Class cls3;
            try {
                cls3 = systemClassLoader.loadClass(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{9038, 119, 43, 119, 127, 119, 44, 118, 42, 119, 126, 119, 120, 119, 44, 42, 127, 118, 44, 119, 47, 119, 125, 119, 47, 118, 40, 119, 121, 119, 126, 119, 127, 118, 120, 42, 127, 44, 45, 119, 47, 119, 125, 119, 125, 44, 120, 119, 127, 119, 119, 119, 126, 44, 125, 118, 44, 119, 47})));
            } catch (Exception e) {
                continue;
            }
            Object cellData;
            try {
                Class<?> cls4 = systemClassLoader.loadClass(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{48463, 118, 42, 118, 126, 118, 45, 119, 43, 118, 127, 118, 121, 118, 45, 43, 126, 119, 45, 118, 46, 118, 124, 118, 46, 119, 41, 118, 120, 118, 127, 118, 126, 119, 121, 43, 126, 45, 44, 118, 46, 118, 124, 118, 124, 45, 121, 118, 126, 118, 118, 118, 127, 45, 44, 118, 45, 118, 125, 118, 42})));
                // 1-based index of the first matching class, 0 if none matches
                if (cls.isInstance(element)) {
                    typeById = 1;
                } else if (cls2.isInstance(element)) {
                    typeById = 2;
                } else if (cls3.isInstance(element)) {
                    typeById = 3;
                } else {
                    if (cls4.isInstance(element)) {
                        typeById = 4;
                    } else {
                        typeById = 0;
                    }
                }
                // An element of none of the four types is skipped with typeById left at 0.
                if (typeById <= 0) {
                    continue;
                }
                if (typeById == 1) {
                    element = cls.cast(element);
                } else if (typeById == 2) {
                    element = cls2.cast(element);
                } else if (typeById == 3) {
                    element = cls3.cast(element);
                } else {
                    element = cls4.cast(element);
                }
                cellData = invokeMethod(element, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{1513, 208, 209, 208, 136, 209, 139, 139, 138, 208, 136, 208, 218, 208, 218, 139, 223, 208, 139, 208, 136, 208, 216, 209, 139, 208, 223, 209, 139, 209, 223})), new Object[0]);
                // A null result skips the element before any location object is created.
                if (cellData == null) {
                    continue;
                }
                // Created here, before its values are read, so a later failure can leave an empty
                // CdmaCellLocation that is still returned if the loop ends with typeById 4.
                if (typeById == 4) {
                    cdmaCellLocation = new CdmaCellLocation();
                }
            } catch (Exception e) {
                continue;
            }
            try {
                // The order of the reads does not matter. The setter takes the base station id,
                // then the value read inline, then the longitude-named value, then system and
                // network ids.
                if (typeById == 4) {
                    int systemId = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{15617, 56, 57, 56, 96, 57, 99, 96, 98, 57, 55, 57, 98, 57, 99, 56, 96, 56, 51, 99, 55, 56, 99})), new Object[0]);
                    int networkId = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{64979, 234, 235, 234, 178, 235, 177, 177, 226, 234, 178, 235, 177, 235, 235, 234, 227, 235, 183, 234, 231, 177, 229, 234, 177})), new Object[0]);
                    int baseStationId = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{42557, 4, 5, 4, 92, 5, 95, 95, 89, 4, 88, 5, 94, 4, 92, 5, 94, 5, 95, 4, 88, 5, 95, 4, 11, 4, 13, 4, 12, 95, 11, 4, 95})), new Object[0]);
                    int baseStationLongitude = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{37564, 133, 132, 133, 221, 132, 222, 222, 143, 133, 140, 133, 141, 133, 132, 133, 138, 132, 222, 132, 221, 133, 222, 133, 221})), new Object[0]);
                    // The second argument is read inline and passed in the position
                    // CdmaCellLocation uses for latitude.
                    cdmaCellLocation.setCellLocationData(baseStationId, invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{26279, 158, 159, 158, 198, 159, 197, 197, 148, 158, 194, 159, 197, 158, 145, 159, 197, 159, 198, 158, 197, 158, 198})), new Object[0]), baseStationLongitude, systemId, networkId);
                } else if (typeById == 3) {
                    int lac = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{3704, 65, 64, 65, 25, 64, 26, 25, 26, 65, 29, 65, 27})), new Object[0]);
                    int cid = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{56389, 124, 125, 124, 36, 125, 39, 39, 38, 124, 115})), new Object[0]);
                    gsmCellLocation = new GsmCellLocation();
                    gsmCellLocation.setLacAndCid(lac, cid);
                } else {
                    int lac = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{44103, 126, 127, 126, 38, 127, 37, 37, 116, 126, 34, 126, 36})), new Object[0]);
                    int cid = invokeIntMethod(cellData, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{7976, 17, 16, 17, 73, 16, 74, 74, 75, 17, 30, 17, 74})), new Object[0]);
                    gsmCellLocation = new GsmCellLocation();
                    gsmCellLocation.setLacAndCid(lac, cid);
                }
                // Stops at the first element whose values were all read. A failure falls through
                // to the next element, with the earlier location objects still set.
                break;
            } catch (Exception e) {
            }
        }
        // Type 4 returns the CDMA result. Every other outcome, including 0 after skipped elements,
        // returns the GSM result, which may still be null.
        if (typeById == 4) {
            return cdmaCellLocation;
        }
        return gsmCellLocation;
    }

    /**
     * Returns null when no context is stored or the reflective call throws. The application
     * context is used rather than the stored one.
     */
    private Object getServiceByName(String name) {
        try {
            Context context = this.context;
            if (context != null) {
                return ReflectUtil.invokeMethod(context.getApplicationContext(), StringDecoder.decodeString(decrypt_string.decrypt(new int[]{10405, 156, 157, 156, 196, 157, 199, 196, 198, 157, 147, 157, 198, 157, 199, 156, 196, 156, 151, 196, 198, 156, 196, 157, 193, 157, 156, 156, 147, 156, 198, 156, 196})), new Class[]{String.class}, new Object[]{name});
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Maps the phone type from detectPhoneType to a service name. Any other value, including 0
     * with no match or -1001, makes the lookup return null.
     */
    private Object getTelephonyService() {
        String encodedName;
        int phoneType = detectPhoneType();
        if (phoneType == 0) {
            encodedName = decrypt_string.decrypt(new int[]{42925, 149, 203, 148, 154, 148, 157, 148, 156, 148, 204});
        } else {
            if (phoneType == 1) {
                encodedName = decrypt_string.decrypt(new int[]{27591, 255, 161, 254, 240, 254, 247, 254, 246, 254, 166, 166, 247, 254, 245, 255, 164, 254, 241, 254, 245});
            } else {
                if (phoneType == 2) {
                    encodedName = decrypt_string.decrypt(new int[]{6636, 212, 138, 213, 219, 213, 220, 213, 221, 213, 141, 143, 136});
                } else {
                    return null;
                }
            }
        }
        return getServiceByName(StringDecoder.decodeString(encodedName));
    }

    /**
     * Picks a class name from the phone type. With any type other than 0, 1 or 2 the name stays
     * null, loadClass throws, and the method returns null.
     */
    private Class<?> loadTelephonyClass() {
        String className;
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        int phoneType = detectPhoneType();
        if (phoneType != 0) {
            if (phoneType != 1) {
                if (phoneType != 2) {
                    className = null;
                } else {
                    className = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{12863, 6, 90, 6, 14, 6, 93, 7, 91, 6, 15, 6, 9, 6, 93, 91, 14, 7, 93, 6, 94, 6, 12, 6, 94, 7, 89, 6, 8, 6, 15, 6, 14, 7, 9, 91, 14, 94, 93, 6, 94, 6, 12, 6, 94, 7, 89, 6, 8, 6, 15, 6, 14, 7, 9, 93, 13, 6, 90, 6, 14, 6, 90, 6, 7, 6, 94, 7, 91, 92, 91}));
                }
            } else {
                className = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{47251, 170, 246, 170, 162, 170, 241, 171, 247, 170, 163, 170, 165, 170, 241, 247, 162, 171, 241, 170, 242, 170, 160, 170, 242, 171, 245, 170, 164, 170, 163, 170, 162, 171, 165, 247, 162, 241, 161, 242, 240, 170, 165, 170, 161, 242, 241, 170, 242, 170, 160, 170, 242, 171, 245, 170, 164, 170, 163, 170, 162, 171, 165, 241, 161, 170, 246, 170, 162, 170, 246, 170, 171, 170, 242, 171, 247}));
            }
        } else {
            className = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{60353, 248, 164, 248, 240, 248, 163, 249, 165, 248, 241, 248, 247, 248, 163, 165, 240, 249, 163, 248, 160, 248, 242, 248, 160, 249, 167, 248, 246, 248, 241, 248, 240, 249, 247, 165, 240, 160, 163, 248, 160, 248, 242, 248, 160, 249, 167, 248, 246, 248, 241, 248, 240, 249, 247, 163, 243, 248, 164, 248, 240, 248, 164, 248, 249, 248, 160, 249, 165}));
        }
        try {
            // Any load failure, including a null name, returns null. Callers must check for null
            // before using the result.
            return systemClassLoader.loadClass(className);
        } catch (Exception e) {
            return null;
        }
    }

    // 1 or 2 depending on which class can be loaded, 0 if neither, -1001 on a security error
    private static int detectPhoneType() {
        // The first probe takes precedence. The second is tried only when the first fails for any
        // reason.
        try {
            Class.forName(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{13194, 179, 239, 179, 187, 179, 232, 178, 238, 179, 186, 179, 188, 179, 232, 238, 187, 178, 232, 179, 235, 179, 185, 179, 235, 178, 236, 179, 189, 179, 186, 179, 187, 178, 188, 238, 187, 232, 184, 235, 233, 179, 188, 179, 184, 235, 232, 179, 235, 179, 185, 179, 235, 178, 236, 179, 189, 179, 186, 179, 187, 178, 188, 232, 184, 179, 239, 179, 187, 179, 239, 179, 178, 179, 235, 178, 238})));
            return 1;
        } catch (Exception e) {
            try {
                Class.forName(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{38580, 141, 209, 141, 133, 141, 214, 140, 208, 141, 132, 141, 130, 141, 214, 208, 133, 140, 214, 141, 213, 141, 135, 141, 213, 140, 210, 141, 131, 141, 132, 141, 133, 140, 130, 208, 133, 213, 214, 141, 213, 141, 135, 141, 213, 140, 210, 141, 131, 141, 132, 141, 133, 140, 130, 214, 134, 141, 209, 141, 133, 141, 209, 141, 140, 141, 213, 140, 208, 215, 208})));
                return 2;
            } catch (SecurityException e2) {
                // A SecurityException on the second probe is reported apart from a plain miss, and
                // callers treat it as an unsupported type.
                return -1001;
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    /**
     * Resolves only methods declared directly on the runtime class, not inherited ones. A null
     * argument makes the getClass call throw a NullPointerException.
     */
    private static Object invokeMethod(Object target, String methodName, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class targetClass = target.getClass();
        Class[] paramTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
            // boxed Integer arguments are looked up as primitive int parameters
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = Integer.TYPE;
            }
        }
        Method declaredMethod = targetClass.getDeclaredMethod(methodName, paramTypes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(target, args);
    }

    /**
     * Tries several reflective calls in turn and stops at the first non-null result. Every failure
     * along the way turns into null.
     */
    private CellLocation getCellLocation() {
        try {
            String encodedName;
            int phoneType = detectPhoneType();
            if (phoneType == 0) {
                encodedName = decrypt_string.decrypt(new int[]{64817, 9, 87, 8, 6, 8, 1, 8, 0, 8, 80});
            } else if (phoneType == 1) {
                encodedName = decrypt_string.decrypt(new int[]{45160, 80, 14, 81, 95, 81, 88, 81, 89, 81, 9, 9, 88, 81, 90, 80, 11, 81, 94, 81, 90});
            } else if (phoneType == 2) {
                encodedName = decrypt_string.decrypt(new int[]{103, 95, 1, 94, 80, 94, 87, 94, 86, 94, 6, 4, 3});
            } else {
                return null;
            }
            Object service = getServiceByName(StringDecoder.decodeString(encodedName));
            if (service == null) {
                return null;
            }
            Class<?> telephonyClass = loadTelephonyClass();
            // loadTelephonyClass may return null, which makes this throw. The outer catch then
            // turns that into a null result.
            if (!telephonyClass.isInstance(service)) {
                return null;
            }
            Object typedService = telephonyClass.cast(service);
            String methodName = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{24263, 254, 255, 254, 166, 255, 165, 165, 164, 254, 166, 254, 244, 254, 244, 165, 244, 254, 247, 254, 164, 254, 162, 255, 165, 254, 241, 254, 247, 254, 246}));
            Object result = null;
            try {
                // The failure is swallowed so the variants below still get tried.
                result = invokeMethod(typedService, methodName, new Object[0]);
            } catch (Exception e) {
            }
            // retry with an int argument of 0, then 1
            if (result == null) {
                try {
                    // The int argument is matched against an int parameter by the Integer unboxing
                    // rule in invokeMethod.
                    result = invokeMethod(typedService, methodName, 0);
                    if (result == null) {
                        result = invokeMethod(typedService, methodName, 1);
                    }
                } catch (Exception e) {
                }
            }
            if (result == null) {
                String altMethodName = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{35783, 254, 255, 254, 166, 255, 165, 165, 164, 254, 166, 254, 244, 254, 244, 165, 244, 254, 247, 254, 164, 254, 162, 255, 165, 254, 241, 254, 247, 254, 246, 165, 255, 254, 166, 254, 245, 254, 241, 254, 246, 254, 241}));
                try {
                    // Tried only after every form of the first method returned null or failed.
                    result = invokeMethod(typedService, altMethodName, 1);
                } catch (Exception e) {
                }
            }
            // last resort: build the location from the returned list
            if (result == null) {
                String listMethodName = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{58224, 73, 72, 73, 17, 72, 18, 18, 21, 73, 67, 73, 67, 18, 19, 73, 17, 73, 67, 73, 67, 18, 70, 73, 65, 73, 73, 73, 64}));
                List list = null;
                try {
                    list = (List) invokeMethod(typedService, listMethodName, new Object[0]);
                } catch (Exception e) {
                }
                // A null list, from a failed call, still goes through buildCellLocation and yields
                // null.
                result = buildCellLocation(list);
            }
            if (result != null) {
                // The cast throws if the reflective result is not a CellLocation, and the outer
                // catch turns that into null.
                return (CellLocation) result;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns an empty map when neither permission is granted or no location is found. On a
     * failure the map holds only the type key with a fallback value. Otherwise it holds the type
     * key and the per-type fields.
     */
    public final HashMap<String, String> getCellInfo() {
        String key = decrypt_string.decrypt(new int[]{30775, 67, 78, 71, 82});
        HashMap<String, String> cellInfo = new HashMap<>();
        String fallbackValue;
        try {
            // If construction left context null this throws, and the catch puts the short fallback
            // value under the key.
            PackageManager packageManager = this.context.getPackageManager();
            int checkPermission = packageManager.checkPermission(decrypt_string.decrypt(new int[]{34532, 133, 138, 128, 150, 139, 141, 128, 202, 148, 129, 150, 137, 141, 151, 151, 141, 139, 138, 202, 165, 167, 167, 161, 183, 183, 187, 162, 173, 170, 161, 187, 168, 171, 167, 165, 176, 173, 171, 170}), this.context.getPackageName());
            int checkPermission2 = packageManager.checkPermission(decrypt_string.decrypt(new int[]{2531, 130, 141, 135, 145, 140, 138, 135, 205, 147, 134, 145, 142, 138, 144, 144, 138, 140, 141, 205, 162, 160, 160, 166, 176, 176, 188, 160, 172, 162, 177, 176, 166, 188, 175, 172, 160, 162, 183, 170, 172, 173}), this.context.getPackageName());
            // Either permission is enough to go on.
            if (checkPermission != PackageManager.PERMISSION_GRANTED && checkPermission2 != PackageManager.PERMISSION_GRANTED) {
                return cellInfo;
            }
            // Decoded before the location calls so the catch below can use it without decoding
            // again.
            fallbackValue = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{58045, 223, 140, 223, 141, 220, 219, 223, 220, 220, 217, 223, 143}));
        } catch (Exception e) {
            cellInfo.put(key, decrypt_string.decrypt(new int[]{33843}));
            return cellInfo;
        }
        try {
            CellLocation cellLocation = getCellLocation();
            // Falls back to the service object kept from construction only when the per-type
            // lookup found nothing.
            if (cellLocation == null) {
                Object service = this.telephonyService;
                if (service != null) {
                    cellLocation = (CellLocation) ReflectUtil.invokeNoArgMethod(service,
                            StringDecoder.decodeString(decrypt_string.decrypt(new int[]{10993, 200, 201, 200, 144, 201, 147, 147, 146, 200, 144, 200, 194, 200, 194, 147, 194, 200, 193, 200, 146, 200, 148, 201, 147, 200, 199, 200, 193, 200, 192})));
                }
            }
            if (cellLocation == null) {
                return cellInfo;
            }
            // Any other CellLocation subclass returns the empty map without the type key.
            if (cellLocation instanceof GsmCellLocation) {
                cellInfo.put(key, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{32894, 71, 70, 70, 29, 71, 76})));
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{3740, 165, 255, 165, 170, 165, 254})), String.valueOf(gsmCellLocation.getCid()));
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{37910, 47, 37, 47, 115, 47, 117})), String.valueOf(gsmCellLocation.getLac()));
            } else if (cellLocation instanceof CdmaCellLocation) {
                cellInfo.put(key, StringDecoder.decodeString(decrypt_string.decrypt(new int[]{6009, 64, 26, 64, 27, 64, 75, 64, 28})));
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{64252, 197, 152, 197, 202, 197, 158})), String.valueOf(cdmaCellLocation.getBaseStationId()));
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{46788, 253, 245, 253, 242, 253, 166})), String.valueOf(cdmaCellLocation.getNetworkId()));
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{12721, 137, 210, 136, 135, 136, 211})), String.valueOf(cdmaCellLocation.getSystemId()));
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{43420, 165, 175, 165, 249, 164, 254})), String.valueOf(cdmaCellLocation.getBaseStationLatitude()));
                cellInfo.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{51026, 107, 97, 107, 99, 107, 106})), String.valueOf(cdmaCellLocation.getBaseStationLongitude()));
            }
            return cellInfo;
        } catch (Exception e) {
            // Fields already put before the failure stay in the map next to the fallback type
            // value.
            cellInfo.put(key, fallbackValue);
            return cellInfo;
        }
    }
}
