// Stand-in for the mediation SDK's core AdTimer.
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

public interface AdTimer {
    default CapStatus getAdInstance(String placementName, LevelPlay.AdFormat adFormat) { return null; }
    default Object getCappedAd(String placementName, LevelPlay.AdFormat adFormat, CappingType cappingType, CappingConfig cappingConfig) { return null; }
    default void recordImpression(String placementName, LevelPlay.AdFormat adFormat) { }
}
