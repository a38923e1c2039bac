// Stand-in for the GDT SDK's list helper for ad items.
package com.qq.e.comm.plugin.adloader;

import java.util.ArrayList;
import java.util.List;

public class AdItems {

    /**
     * A copy of the list that later changes to the source do not reach; null gives an empty list.
     */
    public static <E> List<E> copyOf(List<E> items) {
        return items == null ? new ArrayList<E>() : new ArrayList<E>(items);
    }
}
