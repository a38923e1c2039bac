/*
 * Keeps a list of views registered as friendly obstructions, each with a purpose and an optional
 * reason. addObstruction validates the view and reason, then appends an entry unless one already
 * exists for that exact view instance. removeObstruction finds an entry by the same identity test
 * and drops it. getViews hands out the live list itself, so callers see later additions and
 * removals.
 */
package com.iab.omid.library.fyber.internal;

import android.view.View;

import com.common.decrypt_string;
import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ViewObstructionRegistry {
    /**
     * Compiled once for all instances; checkDescription requires the whole reason to match, not
     * just part of it.
     */
    private static final Pattern PATTERN = Pattern.compile(decrypt_string.decrypt(new int[]{45953, 223, 218, 224, 172, 251, 192, 172, 219, 177, 172, 184, 161, 220, 170, 165}));
    private final List<FriendlyObstruction> obstructions = new ArrayList<FriendlyObstruction>();

    private void checkView(View view) {
        if (view == null) {
            // Both add and remove reject a null view before any list lookup.
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{14026, 140, 184, 163, 175, 164, 174, 166, 179, 133, 168, 185, 190, 184, 191, 169, 190, 163, 165, 164, 234, 163, 185, 234, 164, 191, 166, 166}));
        }
    }

    private void checkDescription(String description) {
        // A null reason is accepted and skips both checks.
        if (description != null) {
            // The length limit is checked before the pattern, so a 51-character reason fails here
            // whether or not it would match the pattern.
            if (description.length() > 50) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{31236, 66, 118, 109, 97, 106, 96, 104, 125, 75, 102, 119, 112, 118, 113, 103, 112, 109, 107, 106, 36, 108, 101, 119, 36, 96, 97, 112, 101, 109, 104, 97, 96, 36, 118, 97, 101, 119, 107, 106, 36, 107, 114, 97, 118, 36, 49, 52, 36, 103, 108, 101, 118, 101, 103, 112, 97, 118, 119, 36, 109, 106, 36, 104, 97, 106, 99, 112, 108}));
            }

            if (!PATTERN.matcher(description).matches()) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{8353, 231, 211, 200, 196, 207, 197, 205, 216, 238, 195, 210, 213, 211, 212, 194, 213, 200, 206, 207, 129, 201, 192, 210, 129, 197, 196, 213, 192, 200, 205, 196, 197, 129, 211, 196, 192, 210, 206, 207, 129, 213, 201, 192, 213, 129, 194, 206, 207, 213, 192, 200, 207, 210, 129, 194, 201, 192, 211, 192, 194, 213, 196, 211, 210, 129, 207, 206, 213, 129, 200, 207, 129, 250, 192, 140, 219, 252, 250, 224, 140, 251, 252, 250, 145, 140, 152, 252, 129, 206, 211, 129, 210, 209, 192, 194, 196}));
            }
        }
    }

    private FriendlyObstruction findEntry(View view) {
        for (FriendlyObstruction entry : obstructions) {
            // Compares by identity with ==, so two distinct views are always separate entries;
            // each lookup is a linear scan of the list.
            if (entry.getViewReference().get() == view) {
                return entry;
            }
        }

        return null;
    }

    public List<FriendlyObstruction> getViews() {
        return obstructions;
    }

    public void addObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        checkView(view);
        checkDescription(detailedReason);

        // A view already present keeps its first purpose and reason; a second add with different
        // values changes nothing.
        if (findEntry(view) == null) {
            obstructions.add(new FriendlyObstruction(view, purpose, detailedReason));
        }
    }

    public void clear() {
        obstructions.clear();
    }

    public void removeObstruction(View view) {
        checkView(view);
        FriendlyObstruction entry = findEntry(view);

        // Removing a view that was never added does nothing.
        if (entry != null) {
            obstructions.remove(entry);
        }
    }
}
