// Stand-in for the mediation SDK's public API LevelPlayReward.
package com.unity3d.mediation.rewarded;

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

public class LevelPlayReward {
    private final String name;
    private final int amount;

    public LevelPlayReward(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() { return name; }
    public int getAmount() { return amount; }
}
