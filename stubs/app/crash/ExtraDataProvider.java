// Stand-in for the crash SDK's provider of extra report data.
package app.crash;

import java.util.Map;

public interface ExtraDataProvider {
    Map<String, Object> getExtraData(ChannelType type);
}
