/*
 * Contract for turning a map of event fields into JSON text.
 */
package com.valnezo;

import java.util.Map;

public interface JsonSerializer {
    String serialize(Map<String, Object> eventData);
}
