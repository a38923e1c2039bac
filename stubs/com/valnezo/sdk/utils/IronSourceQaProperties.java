// Stand-in for the mediation SDK's QA parameter holder IronSourceQaProperties.
package com.valnezo.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public class IronSourceQaProperties {
    private static final IronSourceQaProperties INSTANCE = new IronSourceQaProperties();
    private final Map<String, String> parameters = new HashMap<>();

    public static IronSourceQaProperties getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
