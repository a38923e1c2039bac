// Stand-in for the mediation SDK's core SessionStorage.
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

public interface SessionStorage {
    default long getFirstSessionTimestamp(Context context, long defaultValue) { return 0; }
    default int getSessionNumber(Context context, int defaultValue) { return 0; }
    default void setFirstSessionTimestamp(Context context, long timestamp) { }
    default void setSessionNumber(Context context, int newValue) { }
    default void release() { }
}
