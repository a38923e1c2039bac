/*
 * Static guard methods that callers run before acting on the SDK or on an ad session. Each returns
 * silently when its condition holds and otherwise throws: IllegalArgumentException for bad values
 * from the caller, and IllegalStateException when the SDK or the session is in the wrong state.
 * The session checks only read the session's flags and its state publisher. They change nothing
 * and can be run in any order, or combined into one precondition, as validateSessionState does.
 */
package com.iab.omid.library.ironsrc.utils;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.InternalAdSession;
import com.iab.omid.library.ironsrc.adsession.Owner;

public class AdSessionValidator {

    /**
     * Throws IllegalStateException when Omid.isActive() reports false, so calls made before
     * activation stop here.
     */
    public static void checkOmidActive() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{59997, 16, 56, 41, 53, 50, 57, 125, 62, 60, 49, 49, 56, 57, 125, 63, 56, 59, 50, 47, 56, 125, 18, 16, 125, 14, 25, 22, 125, 60, 62, 41, 52, 43, 60, 41, 52, 50, 51}));
        }
    }

    /**
     * Rejects an owner of NONE outright, then rejects a NATIVE owner when either the creative type
     * or the impression type is DEFINED_BY_JAVASCRIPT. For example, NATIVE with
     * CreativeType.DEFINED_BY_JAVASCRIPT throws at the first combined check even if the impression
     * type is allowed. A JAVASCRIPT owner with the same types passes.
     */
    public static void validateCreativeOwner(Owner mediaEventsOwner, CreativeType creativeType, ImpressionType impressionType) {
        if (mediaEventsOwner == Owner.NONE) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{13330, 91, 127, 98, 96, 119, 97, 97, 123, 125, 124, 50, 125, 101, 124, 119, 96, 50, 123, 97, 50, 124, 125, 124, 119}));
        }

        // One message serves both combined checks below, so the two failures cannot be told apart
        // by their message.
        String message = decrypt_string.decrypt(new int[]{17694, 87, 115, 110, 108, 123, 109, 109, 119, 113, 112, 74, 103, 110, 123, 49, 93, 108, 123, 127, 106, 119, 104, 123, 74, 103, 110, 123, 62, 125, 127, 112, 62, 113, 112, 114, 103, 62, 124, 123, 62, 122, 123, 120, 119, 112, 123, 122, 62, 127, 109, 62, 90, 91, 88, 87, 80, 91, 90, 65, 92, 71, 65, 84, 95, 72, 95, 77, 93, 76, 87, 78, 74, 62, 119, 120, 62, 87, 115, 110, 108, 123, 109, 109, 119, 113, 112, 62, 81, 105, 112, 123, 108, 62, 119, 109, 62, 84, 127, 104, 127, 77, 125, 108, 119, 110, 106});

        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && mediaEventsOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(message);
        }

        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && mediaEventsOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * This passes only for a session that is not finished and was never started. A started session
     * fails the second check.
     */
    public static void validateSessionState(InternalAdSession session) {
        assertNotFinished(session);
        assertNotStarted(session);
    }

    /**
     * Only null fails; any non-null object passes, including an empty string.
     */
    public static void checkNotNull(Object param, String message) {
        if (param == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails only when the length exceeds maxLength, so a string exactly maxLength long passes.
     * param must not be null, since length() is called on it directly.
     */
    public static void checkMaxLength(String param, int maxLength, String message) {
        if (param.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails on both null and zero-length strings, because TextUtils.isEmpty treats both as empty.
     */
    public static void checkNotEmpty(String param, String message) {
        if (TextUtils.isEmpty(param)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotStarted(InternalAdSession session) {
        // Once the session reports it has started, this check fails on every later call.
        if (session.isStarted()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{31199, 158, 187, 140, 186, 172, 172, 182, 176, 177, 255, 182, 172, 255, 185, 182, 177, 182, 172, 183, 186, 187}));
        }
    }

    public static void assertNotFinished(InternalAdSession session) {
        if (session.isFinished()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{23308, 77, 104, 95, 105, 127, 127, 101, 99, 98, 44, 101, 127, 44, 127, 120, 109, 126, 120, 105, 104}));
        }
    }

    /**
     * This is private and not reached from validateSessionState.
     */
    private static void assertFinished(InternalAdSession session) {
        // The reverse of assertNotFinished: only a session that reports finished passes.
        if (!session.isFinished()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{45962, 203, 238, 217, 239, 249, 249, 227, 229, 228, 170, 227, 249, 170, 228, 229, 254, 170, 249, 254, 235, 248, 254, 239, 238}));
        }
    }

    public static void assertReady(InternalAdSession adSession) {
        // Fails for as long as the session does not report ready.
        if (!adSession.isReady()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{47092, 189, 153, 132, 134, 145, 135, 135, 157, 155, 154, 212, 145, 130, 145, 154, 128, 212, 157, 135, 212, 154, 155, 128, 212, 145, 140, 132, 145, 151, 128, 145, 144, 212, 146, 134, 155, 153, 212, 128, 156, 145, 212, 186, 149, 128, 157, 130, 145, 212, 181, 144, 167, 145, 135, 135, 157, 155, 154}));
        }
    }

    public static void assertRunning(InternalAdSession session) {
        // Only a session that reports running passes.
        if (!session.isRunning()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{55967, 220, 254, 241, 241, 240, 235, 191, 252, 237, 250, 254, 235, 250, 191, 210, 250, 251, 246, 254, 218, 233, 250, 241, 235, 236, 191, 249, 240, 237, 191, 213, 254, 233, 254, 204, 252, 237, 246, 239, 235, 191, 222, 251, 204, 250, 236, 236, 246, 240, 241}));
        }
    }

    public static void assertPublisherStateUnset(InternalAdSession session) {
        // Passes only while the session's state publisher returns null from getState().
        if (session.getAdSessionStatePublisher().getState() != null) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{62862, 207, 234, 203, 248, 235, 224, 250, 253, 174, 239, 226, 252, 235, 239, 234, 247, 174, 235, 246, 231, 253, 250, 253, 174, 232, 225, 252, 174, 207, 234, 221, 235, 253, 253, 231, 225, 224}));
        }
    }

    public static void assertPublisherDataUnset(InternalAdSession session) {
        // Same rule as assertPublisherStateUnset, applied to the publisher's data instead of its
        // state.
        if (session.getAdSessionStatePublisher().getData() != null) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{39143, 170, 130, 131, 142, 134, 162, 145, 130, 137, 147, 148, 199, 134, 139, 149, 130, 134, 131, 158, 199, 130, 159, 142, 148, 147, 148, 199, 129, 136, 149, 199, 166, 131, 180, 130, 148, 148, 142, 136, 137}));
        }
    }

}
