// Stand-in for the mediation SDK's bidding API banner size.
package com.unity3d.ironsourceads;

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
import com.valnezo.mediationsdk.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;
import com.unity3d.mediation.*;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50, "BANNER");
    public static final AdSize LARGE = new AdSize(320, 90, "LARGE");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "MEDIUM_RECTANGLE");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "LEADERBOARD");

    private final int width;
    private final int height;
    private final String sizeDescription;

    public AdSize(int width, int height, String sizeDescription) {
        this.width = width;
        this.height = height;
        this.sizeDescription = sizeDescription;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getSizeDescription() { return sizeDescription; }
}
