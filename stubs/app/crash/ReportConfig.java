// Stand-in for the crash SDK's report configuration supplied by the host.
package app.crash;

import java.util.List;
import java.util.Map;

public interface ReportConfig {
    String getBuildId();

    String getFlavor();

    String getInstallId();

    Map<String, Object> getMetadata();

    Map<String, Object> getExtras();

    List<String> getLogLines();

    Map<String, Integer> getCounterMap();
}
