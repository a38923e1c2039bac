package com.qq.e.comm.plugin.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.comm.plugin.storage.ReportInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The video player's download status events: 200 alone, other codes a generic event then a detail one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoStatusReportTest {

    @Before
    public void clearLog() {
        // Cleared so that sentEvents sees only the reports of the current test.
        ShadowLog.clear();
    }

    private static List<String> sentEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDTStat")) {
            // The event id is the text between the first '[' and the first ','; a message holding
            // "[1210014," gives "1210014".
            events.add(item.msg.substring(item.msg.indexOf('[') + 1, item.msg.indexOf(',')));
        }
        return events;
    }

    @Test
    public void okSendsOnlyItsOwnEvent() {
        EventReporter.reportStatus(200, new ReportInfo());

        assertEquals(List.of("1210014"), sentEvents());
    }

    @Test
    public void otherStatusesSendTheGenericEventAndTheirDetail() {
        EventReporter.reportStatus(204, new ReportInfo());
        EventReporter.reportStatus(201, new ReportInfo());

        // 204 sends the generic 1210015 and then its detail 1210018, while 201 sends only 1210015,
        // so the order of the list matters.
        assertEquals(List.of("1210015", "1210018", "1210015"), sentEvents());
    }
}
