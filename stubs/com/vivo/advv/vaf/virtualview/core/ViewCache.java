// Stand-in for the vivo virtual-view engine's per-template cache of view nodes and their data-bound attributes.
package com.vivo.advv.vaf.virtualview.core;

import java.util.ArrayList;
import java.util.List;

public class ViewCache {
    private final List<Item> items = new ArrayList<>();

    /** Keeps an attribute whose value is bound to data later. */
    public void put(ViewBase view, int key, String value, int valueType) {
        items.add(new Item(view, key, value, valueType));
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        public final ViewBase view;
        public final int key;
        public final String value;
        public final int valueType;

        Item(ViewBase view, int key, String value, int valueType) {
            this.view = view;
            this.key = key;
            this.value = value;
            this.valueType = valueType;
        }
    }
}
