package com.valnezo;

import java.util.Map;

/**
 * Builds a parameter map for an event.
 */
public interface AdDataProvider {
    
    /**
     * Builds the parameters for the given event.
     * 
     * @param event the event to describe
     * @return a map of parameters for the event
     */
    Map<String, Object> toParams(AdEvent event);
}
