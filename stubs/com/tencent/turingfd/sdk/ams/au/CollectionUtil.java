// Stand-in for the Turing risk SDK's collection helper.
package com.tencent.turingfd.sdk.ams.au;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
