package app.device.info;

import java.util.Comparator;

/**
 * Orders signed values: null first, then by natural string order.
 */
public class ValueComparator {
    /**
     * Two nulls are equal. compareTo orders by UTF-16 code units, so upper-case letters sort
     * before lower-case.
     */
    private static final Comparator<String> COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            if (a == null) {
                return b == null ? 0 : -1;
            }
            return b == null ? 1 : a.compareTo(b);
        }
    };

    public static Comparator<String> comparator() {
        return COMPARATOR;
    }
}
