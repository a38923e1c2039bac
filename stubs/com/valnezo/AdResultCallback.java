// Stand-in for the mediation SDK's core AdResultCallback.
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

public interface AdResultCallback {
    default void onError(int errorCode, String errorMessage, int auctionTrial, String auctionFallback, long elapsedTime) { }
    default void onSuccess(java.util.List<AdItem> newWaterfall, String auctionId, AdItem genericNotifications, JSONObject genericParams, JSONObject configurations, int auctionTrial, long elapsedTime, int troubleshootErrorCode, String troubleshootErrorMessage) { }
}
