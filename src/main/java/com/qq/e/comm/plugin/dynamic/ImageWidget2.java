/*
 * An image component that loads an ad image into a plain ImageView each time content is refreshed.
 * setAttribute stores three values that refreshContent later reads: an ad object, an int scale
 * type, and a flag that is true only when its int equals 1. When the loader reports the app as
 * downloaded and reload is not forced, refreshContent makes sure a type-1 action event is bound,
 * adding one and rebinding clicks if it is missing. The constructor is private, so instances come
 * only from ImageWidgetFactory.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.ImageLoadUtil;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.gesture.ActionEvent;

import java.util.List;

public class ImageWidget2 extends BaseComponent<ImageWidget2.ImageWidgetView> {
  private AdInfo3 adItem;
  private int scaleType;
  private boolean forceReload;

  private ImageWidget2(AdContext context) {
    super(context);
  }

  @Override
  public void refreshContent() {
    super.refreshContent();
    // With no ad bound there is nothing to load, though the base refresh has already run.
    if (adItem == null) {
      return;
    }
    // A forced reload skips the download check, so appDownloaded stays false and the click-event
    // injection below never runs.
    boolean appDownloaded = !forceReload && ImageLoadUtil.isAppDownloaded(adItem);
    ImageLoadUtil.loadImageByType(view, scaleType, forceReload, appDownloaded);
    if (!appDownloaded) {
      return;
    }
    List<ActionEvent> events = getDataBindings();
    ActionEvent clickEvent = null;
    // Only whether some type-1 event exists matters; the loop stops at the first one.
    for (ActionEvent event : events) {
      if (event.type == 1) {
        clickEvent = event;
        break;
      }
    }
    if (clickEvent == null) {
      // The new event is added to the list returned by getDataBindings, and bindClickListener is
      // then called so that it is wired to a listener.
      events.add(new ActionEvent(1,
          decrypt_string.decrypt(new int[]{5108, 149, 144, 184, 155, 147, 155, 183, 152, 157, 151, 159})));
      bindClickListener();
    }
  }

  @Override
  public boolean setAttribute(String name, ActionValue value) {
    if (name.equals(decrypt_string.decrypt(new int[]{38141, 156, 153, 176, 146, 153, 152, 145}))) {
      adItem = (AdInfo3)value.getObject();
      return true;
    } else if (name.equals(decrypt_string.decrypt(new int[]{63146, 195, 201, 197, 196, 254, 211, 218, 207}))) {
      scaleType = value.getInt();
      return true;
    } else if (name.equals(decrypt_string.decrypt(new int[]{46335, 153, 136}))) {
      // Any int other than 1 clears the flag.
      forceReload = value.getInt() == 1;
      return true;
    }
    return super.setAttribute(name, value);
  }

  @Override
  public ImageWidgetView createView(AdContext context) {
    return new ImageWidgetView(context.getContext());
  }

  public static class ImageWidgetFactory implements Component.ComponentCreator {
    @Override
    public Component create(AdContext context) {
      return new ImageWidget2(context);
    }
  }

  public static class ImageWidgetView extends ImageView implements ComponentView<ImageWidget2> {

    public ImageWidgetView(Context context) {
      super(context);
    }

    @Override
    public void setComponent(ImageWidget2 component) {

    }
  }
}
