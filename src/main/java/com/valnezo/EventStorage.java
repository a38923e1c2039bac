package com.valnezo;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface defining storage operations for analytics events.
 */
public interface EventStorage {
    /**
     * Retrieves analytics events from storage.
     *
     * @param eventType the type of events to load
     * @return the stored analytics events for the specified type
     */
    ArrayList<AnalyticsEvent> loadEvents(String eventType);

    /**
     * Saves analytics events to storage.
     *
     * @param eventsList The list of events to save
     * @param eventType The type of the events
     */
    void saveEvents(List<AnalyticsEvent> eventsList, String eventType);

    /**
     * Removes stored events for a specific event type.
     *
     * @param eventType The type of events to delete
     */
    void deleteEvents(String eventType);
}
