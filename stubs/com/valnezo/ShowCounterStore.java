// Stand-in for the mediation SDK's core ShowCounterStore.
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

public interface ShowCounterStore {
    default Long getLastShowTime(String id) { return null; }
    default Integer getShowCounter(String id) { return null; }
    default Long getThreshold(String id) { return null; }
    default void setLastShowTime(String id, long lastShowTime) { }
    default void setShowCounter(String id, int showCounter) { }
    default void setThreshold(String id, long threshold) { }
}
