package testsupport;

import android.view.View;
import android.view.ViewGroup;

/** Finds views in a view tree. */
public final class Views {
    private Views() {
    }

    /** The first view of the type in the tree under root, depth first, root included; null if none. */
    public static <T> T find(View root, Class<T> type) {
        // The root is tested first, so it wins even when a descendant also matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
