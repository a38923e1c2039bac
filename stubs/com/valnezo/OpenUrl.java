// Stand-in for the mediation SDK's core OpenUrl (a URL to open and the package to open it with).
package com.valnezo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.os.Handler;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.*;
import com.valnezo.mediationsdk.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;
import com.unity3d.mediation.*;

public class OpenUrl {
    private final String url;
    private final String packageName;

    public OpenUrl(String url, String packageName) {
        this.url = url;
        this.packageName = packageName;
    }

    public String getUrl() { return url; }
    public String getPackageName() { return packageName; }
}
