// Stand-in for the Kuaishou ad SDK's InstallActivateReminderConfigItem (a JSON block of the server config).
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem extends JsonConfigItem {
    public InstallActivateReminderConfigItem() {
        super(null);
    }

    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.base.ParsableModel {
        public int noticeAppearTime;
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
    }
}
