/*
 * Builds a ManifestRegistry for the running app by reflectively creating a platform package-parser
 * object, parsing the app's own installed archive with it, and reading fields of the parsed
 * result. parsePackageInfo drives the flow: it picks a constructor and parse signature by SDK
 * level, then hands each reflected list or bundle to a helper that copies activities, receivers,
 * services, service names and meta-data into the registry. Reflection lookups go through
 * createInstance, findMethod, findField and getPublicField. Any exception during parsing makes the
 * whole result null rather than partial.
 */
package com.vivo.unionsdk.component;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.common.decrypt_string;
import com.vivo.unionsdk.ManifestRegistry;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class PackageParserHelper {

    /**
     * Returns null when the app's own ApplicationInfo cannot be found, because packageInfo is then
     * never created, and also when any reflective step throws; otherwise it returns the filled
     * registry.
     */
    public static ManifestRegistry parsePackageInfo(Context context) {
        ManifestRegistry packageInfo = null;
        Object parsedPackage = null;
        ApplicationInfo applicationInfo;
        try {
            // Flags 0 request basic ApplicationInfo; its sourceDir is the path of the installed
            // archive that is parsed below.
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }

        if (applicationInfo != null) {

            try {
                // Created before parsing, but the catch returns null, so a registry partly filled
                // before a failure is discarded.
                packageInfo = new ManifestRegistry();
                // Older platforms use the constructor and parse signature that take the archive path
                if (Build.VERSION.SDK_INT < 21) {
                    String s12 = decrypt_string.decrypt(new int[]{43768, 153, 150, 156, 138, 151, 145, 156, 214, 155, 151, 150, 140, 157, 150, 140, 214, 136, 149, 214, 168, 153, 155, 147, 153, 159, 157, 168, 153, 138, 139, 157, 138});
                    // Below API 21 the parser is constructed with the archive path as its only
                    // argument, and the parse method also takes the path, display metrics and
                    // flags.
                    Object packageParserInstance = createInstance(s12, new Class[]{String.class}, new Object[]{applicationInfo.sourceDir});
                    File packageFile = new File(applicationInfo.sourceDir);
                    String s13 = decrypt_string.decrypt(new int[]{46594, 114, 99, 112, 113, 103, 82, 99, 97, 105, 99, 101, 103});
                    Method parseMethod = findMethod(packageParserInstance, s13, new Class[]{File.class, String.class, DisplayMetrics.class, int.class});
                    DisplayMetrics metrics = new DisplayMetrics();
                    // setToDefaults gives the parse call a baseline metrics object without
                    // consulting any real display.
                    metrics.setToDefaults();

                    parsedPackage = parseMethod.invoke(packageParserInstance, packageFile, applicationInfo.sourceDir, metrics, 0);
                } else {
                    String s12 = decrypt_string.decrypt(new int[]{43768, 153, 150, 156, 138, 151, 145, 156, 214, 155, 151, 150, 140, 157, 150, 140, 214, 136, 149, 214, 168, 153, 155, 147, 153, 159, 157, 168, 153, 138, 139, 157, 138});
                    // From API 21 on, the no-argument constructor is used and the parse method
                    // takes only the file and flags.
                    Object packageParserInstance = createInstance(s12, null, null);
                    File packageFile = new File(applicationInfo.sourceDir);
                    String s13 = decrypt_string.decrypt(new int[]{46594, 114, 99, 112, 113, 103, 82, 99, 97, 105, 99, 101, 103});
                    Method parseMethod = findMethod(packageParserInstance, s13, new Class[]{File.class, int.class});

                    parsedPackage = parseMethod.invoke(packageParserInstance, packageFile, 0);

                }
                String s1 = decrypt_string.decrypt(new int[]{60811, 234, 232, 255, 226, 253, 226, 255, 226, 238, 248});


                // Both SDK branches then read the same decrypted field names, so the parsed object
                // from either parser variant must declare them.
                Field field = PackageParserHelper.findField(parsedPackage, s1);

                // false routes these entries to addActivity; the following call with true routes
                // its list to addReceiver.
                addActivities(packageInfo, field.get(parsedPackage), false);
                String s2 = decrypt_string.decrypt(new int[]{56364, 94, 73, 79, 73, 69, 90, 73, 94, 95});

                addActivities(packageInfo, PackageParserHelper.findField(parsedPackage, s2).get(parsedPackage), true);
                String s3 = decrypt_string.decrypt(new int[]{14447, 28, 10, 29, 25, 6, 12, 10, 28});

                addServices(packageInfo, PackageParserHelper.findField(parsedPackage, s3).get(parsedPackage));
                String s4 = decrypt_string.decrypt(new int[]{44890, 40, 63, 43, 47, 63, 41, 46, 63, 62, 10, 63, 40, 55, 51, 41, 41, 51, 53, 52, 41});

                // If the field holds something other than an ArrayList, the ClassCastException
                // lands in the catch and the whole result becomes null.
                addServiceNames(packageInfo, (ArrayList) PackageParserHelper.findField(parsedPackage, s4).get(parsedPackage));
                String s5 = decrypt_string.decrypt(new int[]{20166, 171, 135, 182, 182, 139, 163, 178, 167, 130, 167, 178, 167});

                addMetaData(packageInfo, (Bundle) PackageParserHelper.findField(parsedPackage, s5).get(parsedPackage));

            } catch (Exception e) {
                LOG.e(decrypt_string.decrypt(new int[]{34300, 172, 157, 159, 151, 157, 155, 153, 172, 157, 142, 143, 153, 142}), decrypt_string.decrypt(new int[]{17902, 158, 143, 156, 157, 139, 190, 143, 141, 133, 143, 137, 139, 206, 139, 150, 141, 139, 158, 154, 135, 129, 128, 212, 206}), e);

                return null;
            }
        }
        return packageInfo;
    }

    /**
     * Uses getField, which finds only public fields but includes inherited ones, unlike
     * findField's getDeclaredField.
     */
    private static Field getPublicField(Object instance, String str) throws NoSuchFieldException {
        Field declaredField = instance.getClass().getField(str);
        declaredField.setAccessible(true);
        return declaredField;
    }

    /**
     * Treats obj as a list of parser component objects; for each, reads a declared field holding
     * an ActivityInfo for name and theme and a public field holding its filters, then registers
     * one ComponentInfo. A null list adds nothing.
     */
    private static void addActivities(ManifestRegistry registry, Object obj, Boolean isReceiver)

            throws IllegalAccessException, NoSuchFieldException {

        ArrayList<Object> list = (ArrayList<Object>) obj;
        if (list == null) {
            return;
        }
        for (Object activityObj : list) {

            Field findField = PackageParserHelper.findField(activityObj, decrypt_string.decrypt(new int[]{23915, 2, 5, 13, 4}));
            ActivityInfo activityInfo = (ActivityInfo) findField.get(activityObj);
            ComponentInfo componentInfo = new ComponentInfo(activityInfo.name);
            componentInfo.setTheme(activityInfo.theme);

            // Read through getPublicField rather than findField, so this lookup also succeeds when
            // the field is declared on a superclass of the element's class.
            Field filtersField = getPublicField(activityObj, decrypt_string.decrypt(new int[]{41195, 130, 133, 159, 142, 133, 159, 152}));
            ArrayList<IntentFilter> intentFilterArrayList = (ArrayList<IntentFilter>) filtersField.get(activityObj);


            // A null filter list leaves the component with no filters, but it is still registered.
            if (intentFilterArrayList != null) {
                for (IntentFilter filter : intentFilterArrayList) {
                    componentInfo.addIntentFilter(filter);
                }
            }

            if (isReceiver) {
                registry.addReceiver(componentInfo);
            } else {
                registry.addActivity(componentInfo);
            }
        }
    }


    /**
     * Services keep only their name, as a plain ComponentInfo2 with no theme or filters; each
     * element's declared field must hold a ServiceInfo or the cast throws. A null list adds
     * nothing.
     */
    private static void addServices(ManifestRegistry registry, Object obj)
            throws IllegalAccessException, NoSuchFieldException {


        ArrayList<Object> arrayList = ((ArrayList<Object>) obj);
        if (arrayList == null) {
            return;
        }
        for (Object serviceObj : arrayList) {
            Field findField = PackageParserHelper.findField(serviceObj, decrypt_string.decrypt(new int[]{25841, 152, 159, 151, 158}));
            registry.addService(new ComponentInfo2(((ServiceInfo) findField.get(serviceObj)).name));
        }
    }


    /**
     * Each string becomes its own ComponentInfo2; a null list is a no-op.
     */
    private static void addServiceNames(ManifestRegistry registry, ArrayList<String> arrayList) {
        if (arrayList == null) {
            return;
        }
        for (String name : arrayList) {
            registry.addServiceName(new ComponentInfo2(name));
        }
    }

    /**
     * A null bundle leaves the registry's meta-data untouched instead of setting it to null.
     */
    private static void addMetaData(ManifestRegistry registry, Bundle bundle) {

        if (bundle == null) {
            return;
        }
        registry.setMetaData(bundle);
    }

    /**
     * Null clsArr selects the no-argument constructor and null objArr calls it with no arguments;
     * both callers pass either both null or both non-null.
     */
    private static Object createInstance(String str, Class<?>[] clsArr, Object[] objArr) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName(str);
        Constructor<?> constructor = clsArr == null ? cls.getDeclaredConstructor() : cls.getDeclaredConstructor(clsArr);
        return objArr == null ? constructor.newInstance() : constructor.newInstance(objArr);
    }

    /**
     * Finds only methods declared directly on the object's runtime class, not inherited ones;
     * setAccessible lets non-public ones be invoked.
     */
    private static Method findMethod(Object obj, String str, Class<?>... clsArr) throws NoSuchMethodException {
        Method declaredMethod = obj.getClass().getDeclaredMethod(str, clsArr);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    /**
     * getDeclaredField searches only the runtime class itself and throws NoSuchFieldException when
     * the field is absent, which propagates to the caller.
     */
    private static Field findField(Object obj, String str) throws NoSuchFieldException {
        Field declaredField = obj.getClass().getDeclaredField(str);
        if (declaredField == null) {
            declaredField = obj.getClass().getField(str);
        }
        declaredField.setAccessible(true);
        return declaredField;
    }


}
