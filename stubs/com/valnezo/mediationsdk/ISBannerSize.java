// Stand-in for the mediation SDK's core ISBannerSize.
package com.valnezo.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.os.Handler;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.*;
import com.valnezo.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;
import com.unity3d.mediation.*;

public class ISBannerSize {
    private final String description;
    private final int width;
    private final int height;
    private boolean isAdaptive;
    private ISContainerParams containerParams;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }

    public ISBannerSize(int width, int height) {
        this("CUSTOM", width, height);
    }

    public String getDescription() { return description; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isAdaptive() { return isAdaptive; }
    public void setAdaptive(boolean adaptive) { isAdaptive = adaptive; }
    public ISContainerParams getContainerParams() { return containerParams; }
    public void setContainerParams(ISContainerParams containerParams) { this.containerParams = containerParams; }
}
