/*
 * Declares the interstitial configuration items as static fields and builds each one with its key
 * and default value in the static initializer. The defaults are 0 for five int items, 1, 3 and 999
 * for three others, and false for the boolean item. init has an empty body, but calling it loads
 * the class and so runs the static block. Its annotation names ConfigManager's initConfigList as
 * the caller, which makes that the point where all these items come into existence.
 */
package com.kwad.components.ad.interstitial.config;

import com.common.decrypt_string;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class InterstitialConfig {
    /**
     * The fields are public, static and not final, so other code reads them directly; each is
     * assigned once in the static block below.
     */
    public static IntConfigItem firstZeroIntItem;
    public static IntConfigItem secondZeroIntItem;
    public static IntConfigItem oneIntItem;
    public static IntConfigItem thirdZeroIntItem;
    public static IntConfigItem largeIntItem;
    public static IntConfigItem fourthZeroIntItem;
    public static BoolConfigItem falseBooleanItem;
    public static IntConfigItem fifthZeroIntItem;
    public static IntConfigItem threeIntItem;

    static {
        String decrypt = decrypt_string.decrypt(new int[]{40662, 191, 184, 162, 179, 164, 165, 162, 191, 162, 191, 183, 186, 151, 178, 133, 189, 191, 166, 149, 186, 185, 165, 179, 130, 175, 166, 179});
        // One boxed zero is shared as the default by all five items whose default is 0.
        Integer valueOf = Integer.valueOf(0);
        firstZeroIntItem = new IntConfigItem(decrypt, valueOf);
        secondZeroIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{20940, 165, 162, 184, 169, 190, 191, 184, 165, 184, 165, 173, 160, 141, 168, 159, 167, 165, 188, 143, 160, 163, 191, 169, 141, 190, 169, 173}), valueOf);
        oneIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{26284, 197, 194, 216, 201, 222, 223, 216, 197, 216, 197, 205, 192, 237, 200, 234, 217, 192, 192, 239, 192, 197, 207, 199}), Integer.valueOf(1));
        thirdZeroIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{40202, 99, 100, 126, 111, 120, 121, 126, 99, 126, 99, 107, 102, 75, 110, 72, 107, 105, 97, 90, 120, 111, 121, 121, 89, 125, 99, 126, 105, 98}), valueOf);
        // 999 is autoboxed to Integer here, while the other items use Integer.valueOf; the
        // resulting default is the same.
        largeIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{52324, 13, 10, 16, 1, 22, 23, 16, 13, 16, 13, 5, 8, 52, 8, 5, 29, 5, 6, 8, 1, 48, 13, 9, 1}), 999);
        fourthZeroIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{42006, 127, 120, 98, 115, 100, 101, 98, 127, 98, 127, 119, 122, 87, 114, 85, 122, 127, 117, 125, 69, 126, 99, 98, 82, 121, 97, 120}), valueOf);
        // The only boolean item; it defaults to false.
        falseBooleanItem = new BoolConfigItem(decrypt_string.decrypt(new int[]{494, 135, 128, 154, 139, 156, 157, 154, 135, 154, 135, 143, 130, 175, 155, 154, 129, 189, 154, 143, 156, 154, 189, 153, 135, 154, 141, 134}), false);
        fifthZeroIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{61737, 76, 74, 96, 71, 93, 76, 91, 90, 93, 64, 93, 64, 72, 69, 104, 77, 102, 91, 77, 76, 91, 122, 94, 64, 93, 74, 65}), valueOf);
        threeIntItem = new IntConfigItem(decrypt_string.decrypt(new int[]{30508, 69, 66, 88, 73, 94, 95, 88, 69, 88, 69, 77, 64, 111, 85, 79, 64, 73, 109, 75, 75, 94, 73, 75, 77, 88, 73, 97, 77, 84, 111, 67, 89, 66, 88}), Integer.valueOf(3));
    }

    /**
     * The empty body is enough: invoking any static method triggers class initialization, which
     * builds every item above.
     */
    @InvokeBy(invokerClass = com.kwad.sdk.core.config.ConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }
}
