/*
 * Two static checks that match a whole string against fixed regular expressions built from
 * decrypt_string.decrypt values. matchesFirstPattern rejects empty input, and input lacking a
 * required substring, before compiling its pattern. matchesSecondPattern has no such guard. Each
 * call compiles its pattern again.
 */
package com.vivo.sdkplugin.validation;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.regex.Pattern;

public class Validator {

    public static boolean matchesFirstPattern(String str) {

        if (TextUtils.isEmpty(str) || !str.contains(decrypt_string.decrypt(new int[]{27752, 40}))) {
            return false;
        } else {
            // matches() succeeds only when the entire string fits the pattern, not just a part of
            // it.
            return Pattern.compile(decrypt_string.decrypt(new int[]{42244, 90, 95, 101, 41, 126, 69, 41, 94, 52, 41, 61, 89, 95, 88, 115, 88, 42, 41, 89, 46, 95, 101, 41, 126, 69, 41, 94, 52, 41,
                    61, 89, 68, 95, 101, 41, 126, 69, 41, 94, 52, 41, 61, 89, 95, 88, 115, 88, 42, 41, 89, 46, 95, 101, 41, 126, 69, 41, 94, 52, 41, 61, 89,  88, 42, 95, 101, 41, 126, 69, 41, 94, 89, 95, 101, 41, 126, 69, 41, 94, 88, 42, 89, 46, 95, 101, 41, 126, 69, 41, 94, 89,  32})).matcher(str).matches();
        }
    }

    public static boolean matchesSecondPattern(String str) {
        // There is no empty or null check here, and Pattern.matcher throws NullPointerException
        // for a null str.
        return Pattern.compile(decrypt_string.decrypt(new int[]{37557, 235, 238, 133, 152, 140, 232, 206, 132, 132, 200, 145})).matcher(str).matches();
    }
}
