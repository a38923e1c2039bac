/*
 * Static helpers that read gesture settings stored on views and widget data. One tag key holds a
 * Pair of a direction code and a distance threshold: isSwipeTriggered compares a down/up touch
 * pair against it, and isTagExpired reports when it carries no direction and no positive distance.
 * Another key holds an int flag, and getClickType maps the logo union fields of widget data to a
 * numeric click type. Bad tag contents are caught and reported as false.
 */
package com.bytedance.sdk.component.adexpress.dynamic.gesture;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicWidgetData;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

public class GestureUtils {
    /**
     * 判断tag的类型为空或为指定值，且距离不大于0
     */
    public static boolean isTagExpired(View view) {
        if (view == null) {
            return false;
        }
        try {
            // A wrong tag type or a null distance fails on the cast or on unboxing below, and the
            // catch turns either into false.
            Pair<CharSequence, Long> pair = (Pair<CharSequence, Long>) view.getTag(2097610707);
            if (pair == null) {
                return false;
            }

            // A missing code counts the same as a code equal to the decrypted constant.
            boolean isNone = TextUtils.isEmpty(pair.first) || TextUtils.equals(decrypt_string.decrypt(
                    new int[]{60464, 0}), pair.first);
            boolean isLessEqualZero = pair.second <= 0;

            // Both conditions must hold, so a tag with no direction but a positive distance, such
            // as 50, is not expired.
            return isNone&&isLessEqualZero;
        } catch (Exception e) {
            String msg= e.getMessage();
            LogUtils.e(decrypt_string.decrypt(new int[]{26789, 225, 220, 203, 196, 200, 204, 198, 236, 203, 209, 192, 215, 196, 198, 209, 237, 192, 201, 213, 192, 215}), msg);
            return false;
        }
    }

    /**
     * 根据组件配置返回点击类型，0表示无
     */
    public static int getClickType(DynamicWidgetData dynamicBaseWidget) {
        // 0 is the no-click result, also returned for empty fields, a non-matching prefix or an
        // unknown type.
        if (dynamicBaseWidget == null) {
            return 0;
        }
        int clickType = 0;
        String logoUnionType = dynamicBaseWidget.getLogoUnionType();
        String logoUnionPrefix = dynamicBaseWidget.getLogoUnionPrefix();
        // The prefix must equal the decrypted constant before the type is looked at; the three
        // known types map to 2, 3 and 1.
        if (!TextUtils.isEmpty(logoUnionPrefix) && !TextUtils.isEmpty(logoUnionType)) {
            if (!logoUnionPrefix.equals(decrypt_string.decrypt(new int[]{21353, 10, 27, 12, 8, 29, 0, 31, 12}))) {
                return clickType;
            }
            if (logoUnionType.equals(decrypt_string.decrypt(new int[]{20741, 118, 109, 100, 110, 96}))) {
                clickType = 2;
            } else if (logoUnionType.equals(decrypt_string.decrypt(new int[]{51887, 219, 216, 198, 220, 219}))) {
                clickType = 3;
            } else if (logoUnionType.equals(decrypt_string.decrypt(new int[]{43473, 162, 189, 184, 181, 180}))) {
                clickType = 1;
            }
        }
        return clickType;
    }

    public static boolean isFlagged(View view) {
        if (view == null){
            return false;
        }
        try {
            // A non-Integer tag fails the int cast and the catch returns false; only the value 1
            // counts as flagged.
            Object flag = view.getTag(2097610708);
            if (flag == null){
                return  false;
            }

            return (int) flag == 1;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isSwipeTriggered(View view,
                                    float downX, float downY, float upX, float upY) {
        if (view == null) {
            return false;
        }
        try {
            // Same tag key and Pair layout that isTagExpired reads.
            Pair<String, Long> pair = (Pair<String, Long>) view.getTag(2097610707);
            if (pair==null){
                return false;
            }
            // An empty direction code or a zero or negative threshold can never trigger.
            if (TextUtils.isEmpty(pair.first) || pair.second <=0){
                return false;
            }

            boolean isTriggered = false;
            if ( (pair.first.equals(decrypt_string.decrypt(new int[]{31633, 161})))) {
                // 滑动距离，任意方向
                float moveDistance = (float) Math.sqrt(Math.pow(downX - upX, 2) + Math.pow(downY - upY, 2));
                isTriggered = moveDistance >= pair.second;

            } else if (pair.first.equals(decrypt_string.decrypt(new int[]{37687, 6}))) {
                // 向下滑动
                float moveDistance = downY - upY;
                // Screen Y grows downward, so up below down makes downY - upY negative; for
                // example, 100 to 180 gives -80 and triggers when the threshold is at most 80.
                isTriggered = moveDistance < 0 && Math.abs(moveDistance) >= pair.second;

            } else if (pair.first.equals(decrypt_string.decrypt(new int[]{60145, 195}))) {
                // 向左滑动
                float moveDistance = downX - upX;
                // A finger moving left lowers X, so downX - upX is positive: 200 to 120 gives 80.
                isTriggered = moveDistance > 0 && Math.abs(moveDistance) >= pair.second;

            } else if (pair.first.equals(decrypt_string.decrypt(new int[]{56103, 20}))) {
                // 向右滑动
                float moveDistance = downX - upX;
                // Moving right raises X, so downX - upX is negative and its size is compared with
                // the threshold.
                isTriggered = moveDistance < 0 && Math.abs(moveDistance) >= pair.second;

            } else if (pair.first.equals(decrypt_string.decrypt(new int[]{8156, 232}))) {
                // 向上滑动
                float moveDistance = downY - upY;
                // Moving up lowers Y, so downY - upY is positive.
                isTriggered = moveDistance > 0 && Math.abs(moveDistance) >= pair.second;

            }

            // A direction code matching none of the five constants leaves this false.
            return isTriggered;
        } catch (Exception e) {
        }
        return false;
    }
}
