/*
 * Describes the Yandex Mobile Ads integration as an AdCallback target: getTargetClass returns
 * MobileAds.class, the two name getters decode strings with a position-keyed XOR, and
 * createHandler builds an AdJsBridge from the secondary name. Every getter updates the shared
 * static branch counters, so the branch one call takes depends on the calls made before it.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.yandex.mobile.ads.common.MobileAds;

/**
 * Цель для обнаружения интеграции Yandex Mobile Ads
 */
public final class MobileAdsTarget extends AdCallback {
    /**
     * Mixed into every char in decode; after the char cast only its low 16 bits take effect.
     */
    private static long xorKey = -7286542616561203748L;
    private static int branchState;
    private static int branchSeed = 1;

    /**
     * Декодирует строку: каждый символ XOR (ключ * позиция) XOR xorKey
     */
    private static String decode(String s, int key) {
        // A null string fails with NullPointerException at source.length below.
        char[] source = s != null ? s.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[source.length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= source.length) {
                    return new String(result);
                }
                // Multiplication binds tighter than XOR, so each char is XORed with key times its
                // index and then with xorKey; at index 0 the product is 0, so only xorKey changes
                // the first char.
                result[index] = (char) (source[index] ^ XorDecoderState.key * index ^ xorKey);
                XorDecoderState.index++;
            }
        }
    }

    @Override
    public final String getPrimaryName() {
        int step = branchSeed + 61;
        branchState = step % 128;
        // The key depends on step parity: odd shifts 27989 right by getPackedPositionChild(1L),
        // even adds 23774 to getPackedPositionChild(0L).
        int key = step % 2 != 0 ? 27989 >> ExpandableListView.getPackedPositionChild(1L)
                : ExpandableListView.getPackedPositionChild(0L) + 23774;
        String intern = decode(decrypt_string.decrypt(new int[]{52780, 68499, 87874, 111143, 73033, 96509, 121792, 75440, 98719,
                126333, 84045, 109436, 128738, 86467, 113835, 73615, 97135, 116293, 74099, 101403, 126963, 84679,
                103935, 127341, 89156, 114469, 72200, 91629, 114897, 74738, 102068, 125561, 79185, 102457, 127969,
                89807, 113030, 66688, 90226}), key).intern();
        int next = branchSeed + 87;
        branchState = next % 128;
        // With branchSeed 1, step is 62 and next 88, both even, so the even key is used and the
        // decoded name is returned.
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{43312, 84, 89, 70, 89, 84, 85, 16, 82, 73,
                    16, 74, 85, 66, 95}));
        }
        return intern;
    }

    @Override
    public final String getSecondaryName() {
        branchState = (branchSeed + 89) % 128;
        // The key is 63337 minus the top byte of the maximum drawing cache size.
        int key = 63337 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        String intern = decode(decrypt_string.decrypt(new int[]{31024, 113813, 84964, 86608, 88755, 90413, 92569}), key).intern();
        int next = branchState + 77;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{12169, 237, 224, 255, 224, 237, 236, 169,
                    235, 240, 169, 243, 236, 251, 230}));
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int step = branchState + 81;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return MobileAds.class;
    }

    @Override
    public final WebBridge createHandler() {
        // The bridge is built from the decoded secondary name, so it goes through the same branch
        // checks as a direct call.
        AdJsBridge handler = new AdJsBridge(getSecondaryName());
        branchState = (branchSeed + 55) % 128;
        return handler;
    }
}
