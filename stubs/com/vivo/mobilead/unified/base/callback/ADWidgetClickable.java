// Stand-in for the vivo ad SDK's clickable ad widget (takes the click listener).
package com.vivo.mobilead.unified.base.callback;

public interface ADWidgetClickable {
    void setOnADWidgetClickListener(DownloadListener2 clickListener);
}
