package ad.network.info;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad ids as the report server knows them: a network's own id is converted through the table,
 * an id without an entry is reported as it is.
 */
public final class CodeTable {
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    private CodeTable() {
    }

    public static String convert(String adId) {
        // Null returns before the lookup, since ConcurrentHashMap.get throws on a null key.
        if (adId == null) {
            return null;
        }
        String code = codes.get(adId);
        return code == null ? adId : code;
    }
}
