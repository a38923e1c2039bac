/*
 * Chooses a Provider implementation from a product name and a numeric type. A product equal to
 * either of two fixed names picks ProviderA or ProviderB directly and passes type through.
 * Otherwise the type decides, and any other combination is logged and yields null.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;

public class ProviderFactory {

    public static final String PRODUCT = "ironbeast";

    public static final String OUTCOME_KEY = "outcome";

    /**
     * Type codes; createProvider only tests TYPE_PROVIDER_A and TYPE_PROVIDER_B.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PROVIDER_A = 2;
    public static final int TYPE_PROVIDER_B = 3;
    public static final int TYPE_HIGH = 4;

    public static Provider createProvider(String product, int type) {
        // equals is called on the fixed string, so a null product fails the match instead of
        // throwing.
        if (decrypt_string.decrypt(new int[]{10303, 86, 77, 80, 81, 93, 90, 94, 76, 75}).equals(product)){
            return new ProviderA(type);

        } else if (decrypt_string.decrypt(new int[]{65501, 178, 168, 169, 190, 178, 176, 184}).equals(product)) {
            return new ProviderB(type);

        } else {
            // unrecognised name: select by numeric type
            if (type == TYPE_PROVIDER_A) {
                return new ProviderA(type);

            } else if (type == TYPE_PROVIDER_B) {
                return new ProviderB(type);

            }
            // The message includes both product and type, and the final argument 2 is the log
            // level passed to the logger.
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NATIVE, decrypt_string.decrypt(new int[]{22716, 249, 202, 217, 210, 200, 207, 250, 211, 206, 209, 221, 200, 200, 217, 206, 250, 221, 223, 200, 211, 206, 197, 156, 218, 221, 213, 208, 217, 216, 156, 200, 211, 156, 213, 210, 207, 200, 221, 210, 200, 213, 221, 200, 217, 156, 221, 156, 218, 211, 206, 209, 221, 200, 200, 217, 206, 156, 148, 200, 197, 204, 217, 134, 156}) + product
                    + decrypt_string.decrypt(new int[]{8769, 109, 97, 32, 37, 20, 47, 40, 53, 123, 97}) + type + decrypt_string.decrypt(new int[]{17122, 203}), 2);

        }
        // Callers must handle null for any unmatched product and type.
        return null;
    }

}
