/*
 * Static guard checks that return silently when a condition holds and otherwise throw, using
 * IllegalArgumentException for bad arguments and IllegalStateException for bad state. The argument
 * checks cover null objects, empty strings, over-long strings and allowed owner and type
 * combinations. The session checks read boolean results of the session's g(), h(), i() and j(), or
 * test whether its state publisher's c() or d() results are null. The checks share no state, so
 * callers chain the ones they need; a(adSession) is the one built-in chain.
 */
package com.iab.omid.library.unity3d.utils;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.iab.omid.library.unity3d.Omid;
import com.iab.omid.library.unity3d.adsession.CreativeType;
import com.iab.omid.library.unity3d.adsession.ImpressionType;
import com.iab.omid.library.unity3d.adsession.Owner;

public class g {

    /**
     * Throws whenever Omid.isActive() returns false; the message is decrypted only on this failure
     * path.
     */
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{17876, 153, 177, 160, 188, 187, 176, 244, 183, 181, 184, 184, 177, 176, 244, 182, 177, 178, 187, 166, 177, 244, 155, 153, 244, 135, 144, 159, 244, 181, 183, 160, 189, 162, 181, 160, 189, 187, 186}));
        }
    }

    /**
     * Owner.NONE is rejected first, whatever the two types are. Beyond that, only a NATIVE owner
     * can fail, and only when either type is DEFINED_BY_JAVASCRIPT. For example, (NATIVE,
     * DEFINED_BY_JAVASCRIPT, any impression type) throws, while any owner other than NONE or
     * NATIVE always passes.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{21094, 47, 11, 22, 20, 3, 21, 21, 15, 9, 8, 70, 9, 17, 8, 3, 20, 70, 15, 21, 70, 8, 9, 8, 3}));
        }

        // The shared message is decrypted before either check runs, so this work happens on every
        // call, even when nothing is thrown.
        String errorMessage = decrypt_string.decrypt(new int[]{49242, 19, 55, 42, 40, 63, 41, 41, 51, 53, 52, 14, 35, 42, 63, 117, 25, 40, 63, 59, 46, 51, 44, 63, 14, 35, 42, 63, 122, 57, 59, 52, 122, 53, 52, 54, 35, 122, 56, 63, 122, 62, 63, 60, 51, 52, 63, 62, 122, 59, 41, 122, 30, 31, 28, 19, 20, 31, 30, 5, 24, 3, 5, 16, 27, 12, 27, 9, 25, 8, 19, 10, 14, 122, 51, 60, 122, 19, 55, 42, 40, 63, 41, 41, 51, 53, 52, 122, 21, 45, 52, 63, 40, 122, 51, 41, 122, 16, 59, 44, 59, 9, 57, 40, 51, 42, 46});

        // A creative type defined by JavaScript cannot have a native owner
        if ((creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) && (owner == Owner.NATIVE)) {
            throw new IllegalArgumentException(errorMessage);
        }
        // An impression type defined by JavaScript cannot have a native owner
        if ((impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT) && (owner == Owner.NATIVE)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Requires j() to be true (through d) and then g() to be false (through b). A session that
     * fails both checks reports the d failure, because d runs first.
     */
    public static void a(com.iab.omid.library.unity3d.adsession.a adSession){
        d(adSession);
        b(adSession);
    }

    /**
     * The caller's message is passed through unchanged, so each call site chooses its own error
     * text.
     */
    public static void a(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The string must not be null, since length() is called on it directly. A length equal to
     * maxLength passes; with maxLength 50, a 50-character string is accepted and a 51-character
     * one throws.
     */
    public static void a(String string, int maxLength, String message) {
        if (string.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw.
     */
    public static void a(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws when g() is true.
     */
    public static void b(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{59823, 238, 203, 252, 202, 220, 220, 198, 192, 193, 143, 198, 220, 143, 201, 198, 193, 198, 220, 199, 202, 203}));
        }
    }

    /**
     * Throws when j() is true, the opposite of d, so no session can pass both c and d.
     */
    public static void c(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (adSession.j()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{45291, 170, 143, 184, 142, 152, 152, 130, 132, 133, 203, 130, 152, 203, 152, 159, 138, 153, 159, 142, 143}));
        }
    }

    /**
     * Private, so it is only reached through a(adSession).
     */
    private static void d(com.iab.omid.library.unity3d.adsession.a adSession){
        if (!adSession.j()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{46611, 82, 119, 64, 118, 96, 96, 122, 124, 125, 51, 122, 96, 51, 125, 124, 103, 51, 96, 103, 114, 97, 103, 118, 119}));
        }
    }

    /**
     * Throws when h() is false.
     */
    public static void e(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (!adSession.h()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{65164, 197, 225, 252, 254, 233, 255, 255, 229, 227, 226, 172, 233, 250, 233, 226, 248, 172, 229, 255, 172, 226, 227, 248, 172, 233, 244, 252, 233, 239, 248, 233, 232, 172, 234, 254, 227, 225, 172, 248, 228, 233, 172, 194, 237, 248, 229, 250, 233, 172, 205, 232, 223, 233, 255, 255, 229, 227, 226}));
        }
    }

    /**
     * Throws when i() is false.
     */
    public static void f(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{61249, 2, 32, 47, 47, 46, 53, 97, 34, 51, 36, 32, 53, 36, 97, 12, 36, 37, 40, 32, 4, 55, 36, 47, 53, 50, 97, 39, 46, 51, 97, 11, 32, 55, 32, 18, 34, 51, 40, 49, 53, 97, 0, 37, 18, 36, 50, 50, 40, 46, 47}));
        }
    }

    /**
     * Any non-null result from the publisher's c() throws.
     */
    public static void g(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{10642, 211, 246, 215, 228, 247, 252, 230, 225, 178, 243, 254, 224, 247, 243, 246, 235, 178, 247, 234, 251, 225, 230, 225, 178, 244, 253, 224, 178, 211, 246, 193, 247, 225, 225, 251, 253, 252}));
        }
    }

    /**
     * Same rule as g, applied to the publisher's d() result.
     */
    public static void h(com.iab.omid.library.unity3d.adsession.a adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{121, 52, 28, 29, 16, 24, 60, 15, 28, 23, 13, 10, 89, 24, 21, 11, 28, 24, 29, 0, 89, 28, 1, 16, 10, 13, 10, 89, 31, 22, 11, 89, 56, 29, 42, 28, 10, 10, 16, 22, 23}));
        }
    }

}
