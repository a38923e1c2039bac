package ad.loader;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.ads.strategy.AdManager;

/**
 * Hands out the position ids configured for a text id in turn: the config value of the id (see
 * AdManager.getPositionId) is a comma-separated list, and each call returns the next entry.
 */
public class TextRotator {
    private static TextRotator instance;
    /**
     * Next index per text id. It is kept when the config changes, and the modulo below brings it
     * back into range.
     */
    private final Map<Integer, Integer> positions = new HashMap<>();

    public static synchronized TextRotator getInstance() {
        if (instance == null) {
            instance = new TextRotator();
        }
        return instance;
    }

    /** The next id configured for textId, or "" when none is. */
    public synchronized String getCurrentText(int textId) {
        String value = AdManager.getInstance().getPositionId(String.valueOf(textId));
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Empty entries stay, so "a,,b" yields "" in the middle; split drops trailing empties, so
        // "a,b," has two entries.
        String[] texts = value.split(",");
        Integer index = positions.get(textId);
        // With "a,b,c" calls return a, b, c, a: the stored 3 becomes 0 by 3 % 3.
        int current = index == null ? 0 : index % texts.length;
        positions.put(textId, current + 1);
        return texts[current].trim();
    }
}
