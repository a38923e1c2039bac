/*
 * Keeps a list of obstruction entries (e), each built from a view, a purpose and a reason. Adding
 * an entry checks that the view is non-null and validates the reason, then skips any view already
 * present, so each view appears at most once. Removal finds the entry by view identity.
 */
package com.iab.omid.library.vungle.internal;

import android.view.View;

import com.common.decrypt_string;
import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class f {
    /**
     * Compiled once and shared by all instances for reason validation.
     */
    private static final Pattern b = Pattern.compile(decrypt_string.decrypt(new int[]{12231, 153, 156, 166, 234, 189, 134, 234, 157, 247, 234, 254, 231, 154, 236, 227}));
    private final List<e> a = new ArrayList<>();

    private void a(View view) {
        if (view == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{11512, 190, 138, 145, 157, 150, 156, 148, 129, 183, 154, 139, 140, 138, 141, 155, 140, 145, 151, 150, 216, 145, 139, 216, 150, 141, 148, 148}));
        }
    }

    /**
     * A null reason is allowed. A non-null reason must be at most 50 characters and fully match b;
     * a 51-character reason throws before the pattern is tried.
     */
    private void a(String id) {
        if (id != null) {
            if (id.length() > 50) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{12340, 114, 70, 93, 81, 90, 80, 88, 77, 123, 86, 71, 64, 70, 65, 87, 64, 93, 91, 90, 20, 92, 85, 71, 20, 80, 81, 64, 85, 93, 88, 81, 80, 20, 70, 81, 85, 71, 91, 90, 20, 91, 66, 81, 70, 20, 1, 4, 20, 87, 92, 85, 70, 85, 87, 64, 81, 70, 71, 20, 93, 90, 20, 88, 81, 90, 83, 64, 92}));
            }

            if (!f.b.matcher(id).matches()) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{50316, 202, 254, 229, 233, 226, 232, 224, 245, 195, 238, 255, 248, 254, 249, 239, 248, 229, 227, 226, 172, 228, 237, 255, 172, 232, 233, 248, 237, 229, 224, 233, 232, 172, 254, 233, 237, 255, 227, 226, 172, 248, 228, 237, 248, 172, 239, 227, 226, 248, 237, 229, 226, 255, 172, 239, 228, 237, 254, 237, 239, 248, 233, 254, 255, 172, 226, 227, 248, 172, 229, 226, 172, 215, 237, 161, 246, 209, 215, 205, 161, 214, 209, 215, 188, 161, 181, 209, 172, 227, 254, 172, 255, 252, 237, 239, 233}));
            }
        }
    }

    /**
     * Linear scan comparing each entry's c().get() result with the view by reference (==), not
     * with equals.
     */
    private e b(View view) {
        for (e obstruction : a) {
            if (obstruction.c().get() == view) {
                return obstruction;
            }
        }

        return null;
    }

    /**
     * Returns the backing list itself, so changes the caller makes affect this object.
     */
    public List<e> a() {
        return a;
    }

    /**
     * If an entry for this view already exists, the first entry's purpose and reason are kept and
     * the new ones are dropped.
     */
    public void a(View view, FriendlyObstructionPurpose purpose, String reason) {
        a(view);
        a(reason);

        if (b(view) == null) {
            a.add(new e(view, purpose, reason));
        }
    }

    public void b() {
        a.clear();
    }

    /**
     * A null view throws; a view that is not in the list is ignored.
     */
    public void c(View view) {
        a(view);

        e friendlyObstruction = b(view);

        if (friendlyObstruction != null) {
            a.remove(friendlyObstruction);
        }
    }

}
