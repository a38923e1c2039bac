/*
 * Compares two keys with StringUtil.compareVersions after casting both to String, so a non-String
 * key throws ClassCastException; findValue sorts its lookup keys with it.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.Comparator;

// 按 StringUtil.compareVersions 的顺序比较两个字符串 key。
public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StringUtil.compareVersions((String) first, (String) second);
    }
}
