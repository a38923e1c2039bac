// Stand-in for the Kuaishou ad SDK class RewardDialogContract (members from its callers).
package com.kwad.components.ad.reward;

public class RewardDialogContract {
    public RewardDialogContract() {
    }
    public static class ActionListener {
        public ActionListener() {
        }
        public void onContinue() {}
        public void onExit(boolean p0) {}
        public void onItemClick(int p0, int p1) {}
    }
    public static class DialogData extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String cancelText;
        public java.lang.String closeText;
        public java.lang.String confirmText;
        public java.lang.Object detailText;
        public java.lang.String footerText;
        public java.lang.String iconUrl;
        public java.lang.String imageUrl;
        public int style;
        public java.lang.String subtitle;
        public java.lang.String tipText;
        public java.lang.String title;
        public DialogData() {
        }
        public java.lang.String getContentText() { return null; }
        public java.lang.String getDescription() { return null; }
        public java.lang.String getIconUrl() { return iconUrl; }
        public java.lang.String getPlayTimeTips() { return null; }
        public java.lang.CharSequence getTitle() { return title; }
    }
}
