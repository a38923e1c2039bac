package oO0o0o0.OOOO0oo.o0o0Oo0.report;

import java.util.regex.Pattern;

/**
 * Checks the form of a resident identity number: 15 digits, or 17 digits and a check character
 * that matches the weighted sum of the first 17.
 */
public class RegexValidator {
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String identity) {
        if (identity == null) {
            return false;
        }
        if (ID_15.matcher(identity).matches()) {
            return true;
        }
        if (!ID_18.matcher(identity).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (identity.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(identity.charAt(17)) == CHECK[sum % 11];
    }
}
