// Stand-in for the mediation SDK's core AdNetworkSettings.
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

public interface AdNetworkSettings {
    default String getAdapterName() { return null; }
    default AdInstanceType getAdapterVersion() { return null; }
    default AdInstanceType getLoadPriority() { return null; }
    default long getRetryDelay() { return 0; }
    default String getSdkVersion() { return null; }
    default long getTimeoutMs() { return 0; }
    default boolean isBiddingSupported() { return false; }
    default boolean isEnabled() { return false; }
    default boolean isTestMode() { return false; }
}
