package app.adinfo.reader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.mobilead.unified.e.a;
import com.vivo.mobilead.unified.e.b;
import com.vivo.mobilead.unified.e.c;
import com.vivo.mobilead.unified.e.d;
import com.vivo.mobilead.unified.nativead.f;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ads.listener.AdCreative;
import ad.loader.DebugLogger;

/**
 * 动态解析广告信息类
 */
public class NativeAdInfoReader {

    private static NativeAdInfoReader instance;

    // 反射获取字段值，当前类找不到时沿父类向上查找
    private Object getFieldValue(Object obj, String fieldName) {
        // Walks up the class chain because getDeclaredField only sees fields declared on that
        // exact class. Any exception, including an access failure, moves on to the superclass. The
        // result is null when obj is null, when no class declares the field, or when the field
        // holds null, and callers cannot tell these cases apart.
        if (obj == null) return null;
        Object result = null;
        Class<?> clazz = obj.getClass();
        while (clazz != null) {
            try {
                java.lang.reflect.Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                result = field.get(obj);
                break;
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }

        return result;
    }

    /**
     * Lazy creation with no synchronization. Concurrent first calls may each build an instance,
     * which is harmless only because the reader keeps no state.
     */
    public static NativeAdInfoReader getInstance() {
        if (instance == null) {
            instance = new NativeAdInfoReader();
        }
        return instance;
    }

    // 从广告模型中读取图片URL等信息并填充，后面读到的值覆盖前面的
    private void fillAdInfo(Object adModel, AdCreative adInfo) {
        // Sources are read in order: primary, then secondary, then extended. Each object that is
        // present overwrites both imageUrl and buttonLabel, even with null. For example, if
        // primary gives an image but secondary is present with no image, the final imageUrl is
        // null.
        Object primaryObj = getFieldValue(adModel, decrypt_string.decrypt(new int[] { 62251, 95 }));
        String imageUrl = null;
        String buttonLabel = null;
        if (primaryObj != null) {
            imageUrl = (String) getFieldValue(primaryObj, decrypt_string.decrypt(new int[] { 4636, 126 }));
            buttonLabel = (String) getFieldValue(primaryObj, decrypt_string.decrypt(new int[] { 37922, 65 }));
        }
    
        Object secondaryObj = getFieldValue(adModel, decrypt_string.decrypt(new int[] { 57533, 203 }));
        if (secondaryObj != null) {
            imageUrl = (String) getFieldValue(secondaryObj, decrypt_string.decrypt(new int[] { 4636, 126 }));
            buttonLabel = (String) getFieldValue(secondaryObj, decrypt_string.decrypt(new int[] { 37922, 65 }));
        }
    
        // The subtitle comes only from the extended object, and this object reads the image from a
        // different field name than the other two.
        Object extendedObj = getFieldValue(adModel, decrypt_string.decrypt(new int[] { 51732, 97 }));
        String subtitle = null;
        if (extendedObj != null) {
            subtitle = (String) getFieldValue(extendedObj, decrypt_string.decrypt(new int[] { 5152, 88 }));
            imageUrl = (String) getFieldValue(extendedObj, decrypt_string.decrypt(new int[] { 8448, 121 }));
            buttonLabel = (String) getFieldValue(extendedObj, decrypt_string.decrypt(new int[] { 37922, 65 }));
        }

        adInfo.setImageUrl(imageUrl);
        adInfo.setSubtitle(subtitle);
        adInfo.setButtonLabel(buttonLabel);
    }

    // 获取 AdCreative 对象
    public AdCreative parseAdInfoFromWrapper(Object wrapper) { 

        AdCreative adInfo = null;
        try {
            String holderKey = decrypt_string.decrypt(new int[] { 54583, 85, 86, 68, 82, 100, 71, 91, 86, 68, 95, 118, 83, 96, 69, 86, 71 });
            Object holder = getFieldValue(wrapper, holderKey);
               
            String itemArrayKey = decrypt_string.decrypt(new int[] { 57832, 185 });
            Object object = getFieldValue(holder, itemArrayKey);
            // 取最后一项
            android.util.SparseArray<?> sparseArray = (android.util.SparseArray<?>) object;
            // A SparseArray is ordered by ascending key, so valueAt(size - 1) is the entry with
            // the highest key. An empty array gives index -1, which throws. The catch below then
            // returns null.
            Object adData = sparseArray.valueAt(sparseArray.size() - 1);

            String adModelKey = decrypt_string.decrypt(new int[] { 9824, 34 });
            Object adModel = getFieldValue(adData, adModelKey);
            Class<?> adModelClass = adModel.getClass();

            Method method = adModelClass.getMethod(decrypt_string.decrypt(new int[] { 40017, 60 }));
            String text = (String) method.invoke(adModel);
            // adInfo is created before fillAdInfo runs. If filling throws, the caller still gets a
            // partly filled object that has only its title set.
            adInfo = new AdCreative();
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
            // fixed title.
            if (!TextUtils.isEmpty(text)) {
                adInfo.setHeadline(text);
            } else {
                adInfo.setHeadline(decrypt_string.decrypt(new int[] { 21762, 116, 107, 116, 109 }));
            }
            // 填充图片URL等信息
            fillAdInfo(adModel, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs on both success and failure, so a null result also shows up in the debug output.
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[] { 10229, 96650, 95167, 82064, 84325, 207 }) + adInfo);

        return adInfo;
    }

    // 获取 AdCreative 对象
    public AdCreative parseAdInfoFromView(Object view) {

        AdCreative adInfo = null;
        try {  
            String holderKey = decrypt_string.decrypt(new int[] { 27342, 160, 175, 186, 167, 184, 171, 139, 182, 190, 188, 171, 189, 189, 143, 170, 153, 188, 175, 190 });
            Object holder = getFieldValue(view, holderKey);
             
            Field itemArrayField = null;

            // f 类型与其他类型的数组字段名不同
            if (holder instanceof f) {
                String itemArrayKey = decrypt_string.decrypt(new int[] { 30165, 128 });
                // getDeclaredField looks only at the holder's own class, not its superclasses as
                // getFieldValue does. A field inherited from a parent throws here.
                itemArrayField = holder.getClass().getDeclaredField(itemArrayKey);
            } else {
                String itemArrayKey = decrypt_string.decrypt(new int[] { 29337, 207 });
                
                itemArrayField = holder.getClass().getDeclaredField(itemArrayKey);
               
            }

            // 取最后一项
            itemArrayField.setAccessible(true);
            android.util.SparseArray<?> sparseArray = (android.util.SparseArray<?>) itemArrayField.get(holder);
            Object lastItem = sparseArray.valueAt(sparseArray.size() - 1);

            // 按数据项类型分流处理
            String fallbackTitle = decrypt_string.decrypt(new int[] { 15234, 244, 235, 244, 237 });
            Object adModel;

            boolean isTypeD = lastItem instanceof d;
            // The same name is used both as a field of d and as the getter method called on the ad
            // model.
            String memberName = decrypt_string.decrypt(new int[] { 58364, 145 });
            // Only d, a, b and c items are handled. Any other last item leaves adInfo null with no
            // exception and no log entry beyond the final debug line.
            if (isTypeD) {
                Field innerField = lastItem.getClass().getDeclaredField(memberName);
                innerField.setAccessible(true);
                Object innerItem = innerField.get(lastItem);

                String itemKey = decrypt_string.decrypt(new int[] { 29450, 108 });
                adModel = getFieldValue(innerItem, itemKey);

                // getMethod finds public methods only, including inherited ones. A non-public
                // getter throws NoSuchMethodException.
                Method method = adModel.getClass().getMethod(memberName);
                String text = (String) method.invoke(adModel);
                adInfo = new AdCreative();
                if (TextUtils.isEmpty(text)) {
                    adInfo.setHeadline(fallbackTitle);
                } else {
                    adInfo.setHeadline(text);
                }
                // 填充图片URL等信息
                fillAdInfo(adModel, adInfo);
                
            } else if (lastItem instanceof a || lastItem instanceof b || lastItem instanceof c) {
                String itemKey = decrypt_string.decrypt(new int[] { 40469, 126 });
                Object adData = getFieldValue(lastItem, itemKey);
                Method method = adData.getClass().getMethod(memberName);
                String text = (String) method.invoke(adData);
                adInfo = new AdCreative();
                if (TextUtils.isEmpty(text)) {
                    adInfo.setHeadline(fallbackTitle);
                } else {
                    adInfo.setHeadline(text);
                }
                // 填充图片URL等信息
                fillAdInfo(adData, adInfo);
            }
           
        } catch (Exception e) {
            e.printStackTrace();
        }
         
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[] { 25864, 80759, 78146, 66157, 68504, 50 }) + adInfo);

        return adInfo;
    }

    // 获取 AdCreative 对象
    public AdCreative parseAdInfoFromSource(Object source) {

        AdCreative adInfo = null;
        try {
           String holderKey = decrypt_string.decrypt(new int[] { 29471, 126, 123, 72, 109, 126, 111 });
           Object holder = getFieldValue(source, holderKey);
                 
            String itemArrayKey = decrypt_string.decrypt(new int[] { 37790, 201 });
            Object object = getFieldValue(holder, itemArrayKey);
          
            // 取最后一项
            android.util.SparseArray<?> sparseArray = (android.util.SparseArray<?>) object;
            // Same last-entry rule as the wrapper path. An empty array throws, and the method
            // returns null.
            Object adData = sparseArray.valueAt(sparseArray.size() - 1);

            String adModelKey = decrypt_string.decrypt(new int[] { 54008, 158 });
            Object adModel = getFieldValue(adData, adModelKey);
            Class<?> adModelClass = adModel.getClass();

            Method method = adModelClass.getMethod(decrypt_string.decrypt(new int[] { 16508, 17}));

            String text = (String) method.invoke(adModel);
            adInfo = new AdCreative();
            if (!TextUtils.isEmpty(text)) {
                adInfo.setHeadline(text);
            } else {
                adInfo.setHeadline(decrypt_string.decrypt(new int[] { 46632, 94, 65, 94, 71}));
            }
            // 填充图片URL等信息
            fillAdInfo(adModel, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[] { 21835, 68404, 65793, 78382, 80859, 113 }) + adInfo);

        return adInfo;
    }

    // 直接解析广告信息
    public AdCreative parseAdInfoDirect(Object nativeAdImpl) {

        // Created up front, unlike the first three parsers. This path therefore returns a
        // non-null, possibly empty AdCreative even when parsing fails.
        AdCreative adInfo = new AdCreative();

        try {
            String holderKey = decrypt_string.decrypt(new int[] { 60207, 78, 75, 120, 93, 78, 95 });
            Object holder = getFieldValue(nativeAdImpl, holderKey);
            String itemArrayKey = decrypt_string.decrypt(new int[] { 49060, 224 });
            Field itemArrayField = holder.getClass().getDeclaredField(itemArrayKey);
           
            // 取最后一项
            itemArrayField.setAccessible(true);
            android.util.SparseArray<?> sparseArray = (android.util.SparseArray<?>) itemArrayField.get(holder);
            // Empty array: the index is -1, the exception is caught, and the still-blank adInfo is
            // returned.
            Object adData = sparseArray.valueAt(sparseArray.size() - 1);

            String adModelKey = decrypt_string.decrypt(new int[] { 20831, 57 });
            Object adModel = getFieldValue(adData, adModelKey);

            Method method = adModel.getClass().getMethod(decrypt_string.decrypt(new int[] { 52122, 247 }));
            String text = (String) method.invoke(adModel);
            if (!TextUtils.isEmpty(text)) {
                adInfo.setHeadline(text);
            } else {
                adInfo.setHeadline(decrypt_string.decrypt(new int[] { 38620, 170, 181, 170, 179 }));
            }
           // 填充图片URL等信息
            fillAdInfo(adModel, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[] { 10885, 95482, 97999, 85472, 82965, 191 }) + adInfo);

        return adInfo;
    }

    // 从SparseArray中获取广告信息
    public AdCreative parseAdInfoFromSparseArray(Object nativeAdTemplateRender) {

        // Created before the try block, so a failure anywhere returns an empty AdCreative rather
        // than null.
        AdCreative adInfo = new AdCreative();

        try {
            String holderKey = decrypt_string.decrypt(new int[] { 7811, 234, 237, 240, 247, 234, 247, 234, 226, 239, 194, 231, 212, 241, 226, 243 });
            Object holder = getFieldValue(nativeAdTemplateRender, holderKey);

            String itemArrayKey = decrypt_string.decrypt(new int[] { 13089, 100 });
            Field itemArrayField = holder.getClass().getDeclaredField(itemArrayKey);
            itemArrayField.setAccessible(true);
            Object object = itemArrayField.get(holder);
                
            android.util.SparseArray<?> sparseArray = null;
            // A null field value also fails instanceof. In that case the second field is read
            // instead, not only when the type differs.
            if (object instanceof android.util.SparseArray) {
                sparseArray = (android.util.SparseArray<?>) object;
            } else {
                // 不是 SparseArray 时改读另一个字段
                String fallbackArrayKey = decrypt_string.decrypt(new int[] { 63291, 124 });
                Field fallbackArrayField = holder.getClass().getDeclaredField(fallbackArrayKey);
                fallbackArrayField.setAccessible(true);
                // The fallback field is cast without a type check. A value of the wrong type
                // throws ClassCastException, which the catch absorbs.
                sparseArray = (android.util.SparseArray<?>) fallbackArrayField.get(holder);
            }
            Object adData = sparseArray.valueAt(sparseArray.size() - 1);

            String adModelKey = decrypt_string.decrypt(new int[] { 51085, 235 });
            Object adModel = getFieldValue(adData, adModelKey);

            Method method = adModel.getClass().getMethod(decrypt_string.decrypt(new int[] { 65350, 43 }));
            String text = (String) method.invoke(adModel);
            if (!TextUtils.isEmpty(text)) {
                adInfo.setHeadline(text);
            } else {
                adInfo.setHeadline(decrypt_string.decrypt(new int[] { 60672, 118, 105, 118, 111 }));
            }
           // 填充图片URL等信息
            fillAdInfo(adModel, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[] { 53907, 101612, 100057, 112118, 113667, 169 }) + adInfo);

        return adInfo;
    }

}
