// Stand-in for the vivo ad SDK's retain dialog event listener.
package com.vivo.mobilead.unified.base.view.dialog.listener;

import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.unified.base.view.dialog.event.DialogEventData;

public interface DialogEventListener {
    void onEvent(int what, DialogEventData data, ClickMode.ClickInfo clickInfo);
}
