/*
 * Extends ComponentInfo2 with a theme value and an ordered list of intent filters.
 * PackageParserHelper creates one per activity or receiver, sets its theme, then adds each of its
 * filters.
 */
package com.vivo.unionsdk.component;

import android.content.IntentFilter;

import com.common.decrypt_string;

import java.util.ArrayList;

public class ComponentInfo extends ComponentInfo2{
    private int theme;
    /**
     * getIntentFilters returns this list itself, not a copy, so callers that modify it change this
     * object; it starts empty.
     */
    private ArrayList<IntentFilter> intentFilters = new ArrayList<>();

    public ComponentInfo(String str) {
        super(str);
    }

    public void setTheme(int i) {
        this.theme = i;
    }

    public ArrayList<IntentFilter> getIntentFilters() {
        return this.intentFilters;
    }

    public int getTheme() {
        return this.theme;
    }

    @Override
    public String toString() {
        // Builds the name, then the filter list rendered by ArrayList.toString, each placed
        // between decrypted literal fragments.
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{5836, 141, 175, 184, 165, 186, 165, 184, 181, 143, 173, 191, 169, 183, 198, 197, 162, 173, 161, 169, 236, 241, 236}));
        sb.append(getName());
        sb.append(decrypt_string.decrypt(new int[]{13833, 3, 0, 96, 103, 125, 108, 103, 125, 79, 96, 101, 125, 108, 123, 122, 41, 52, 41}));
        sb.append(this.intentFilters);
        sb.append(decrypt_string.decrypt(new int[]{31843, 105, 106, 30}));
        return sb.toString();
    }

    /**
     * Null filters are dropped, so this method only ever adds non-null entries.
     */
    public void addIntentFilter(IntentFilter intentFilter) {
        if (intentFilter != null) {
            this.intentFilters.add(intentFilter);
        }
    }
}
