package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationEventReporterTest {

    @Test
    public void instanceIdGoesOnlyIntoItsOwnEvent() {
        EventManager manager = new EventManager();
        // The reporter reads this base object, so values put into it later also appear in its
        // events.
        EventReporter5.EventBaseData base = new EventReporter5.EventBaseData("SuperAwesome");
        EventReporter5 reporter = new EventReporter5.EventReporterImpl(manager, base);

        // The instance id is given only with the first event.
        reporter.reportInstanceEvent(EventType.LOAD_START, "instance-7");
        reporter.reportEvent(EventType.LOAD_END, null);

        List<AnalyticsEvent> events = manager.getEvents();
        assertEquals(2, events.size());
        assertSame(EventType.LOAD_START, events.get(0).getEventType());
        // Example: the instance event has 3 fields and the plain event 2, so the id adds exactly
        // one field, and only to its own event.
        assertEquals(3, events.get(0).getData().length());
        assertEquals(2, events.get(1).getData().length());
        assertFalse(events.get(1).getData().toString().contains("instance-7"));
    }

    @Test
    public void baseValuesAndStateReachLaterEvents() {
        EventManager manager = new EventManager();
        EventReporter5.EventBaseData base = new EventReporter5.EventBaseData("SuperAwesome");
        EventReporter5 reporter = new EventReporter5.EventReporterImpl(manager, base);

        // The value is put after the reporter was built and still appears in the event.
        base.put("session", 4);
        reporter.reportEvent(EventType.INIT_SUCCESS, new EventHandler());

        AnalyticsEvent event = manager.getEvents().get(0);
        assertEquals(4, event.getData().optInt("session"));
        assertEquals(4, event.getData().length());
    }
}
