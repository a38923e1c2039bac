// Stand-in for the Turing risk SDK's package list helper.
package com.tencent.turingfd.sdk.ams.au;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Sculptor {
    public static List<String> listPackages(String packages) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(packages)) {
            for (String name : packages.split(",")) {
                if (!TextUtils.isEmpty(name.trim())) {
                    list.add(name.trim());
                }
            }
        }
        return list;
    }

    public static String join(Collection<String> packages) {
        return TextUtils.join(",", packages);
    }
}
