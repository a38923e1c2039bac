package ad.loader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Groups of placements that share one count, by show mode: each key is the list of placements of
 * a group (a click-mode group leads with the click type), each value the group's count.
 */
public class PlacementRegistry {
    private static PlacementRegistry instance;
    /**
     * Lists hash by content, so a key list must not be changed after it is put, or its count can
     * no longer be found. ConcurrentHashMap takes no null keys or values.
     */
    private final ConcurrentHashMap<List<String>, Integer> countsByMode = new ConcurrentHashMap<>();

    public static synchronized PlacementRegistry getInstance() {
        if (instance == null) {
            instance = new PlacementRegistry();
        }
        return instance;
    }

    public ConcurrentHashMap<List<String>, Integer> getCountsByMode() {
        return countsByMode;
    }
}
