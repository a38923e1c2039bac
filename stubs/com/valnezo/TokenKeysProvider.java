// Stand-in for the mediation SDK's core TokenKeysProvider.
package com.valnezo;

import java.util.Arrays;
import java.util.List;

public class TokenKeysProvider {
    public List<String> getKeys() {
        return Arrays.asList(TokenKeyConfig.getTokenKeys());
    }
}
