package com.kwad.sdk.core.json.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwad.components.ad.reward.card.info.RewardInfo;
import com.kwad.components.ad.reward.model.RewardModelInfo;
import com.kwad.components.ad.reward.webjs.FlagJsHandler;
import com.kwad.components.ad.reward.webjs.NameJsHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardHolderRegistryTest {

    @Test
    public void rewardModelInfoSurvivesARoundTrip() {
        RewardModelInfo original = new RewardModelInfo();
        original.intValue = 7;
        original.longValue = 9_000_000_000L;

        RewardModelInfo copy = new RewardModelInfo();
        copy.parseJson(original.toJson());

        assertEquals(7, copy.intValue);
        assertEquals(9_000_000_000L, copy.longValue);
    }

    @Test
    public void rewardInfoSurvivesARoundTrip() {
        RewardInfo original = new RewardInfo();
        original.value = "coins";

        RewardInfo copy = new RewardInfo();
        copy.parseJson(original.toJson());

        assertEquals("coins", copy.value);
    }

    @Test
    public void nameParamsSurvivesARoundTrip() {
        NameJsHandler.NameParams original = new NameJsHandler.NameParams();
        original.name = "reward";

        NameJsHandler.NameParams copy = new NameJsHandler.NameParams();
        copy.parseJson(original.toJson());

        assertEquals("reward", copy.name);
    }

    @Test
    public void rewardFlagSurvivesARoundTrip() {
        FlagJsHandler.RewardFlag original = new FlagJsHandler.RewardFlag();
        original.enabled = true;

        FlagJsHandler.RewardFlag copy = new FlagJsHandler.RewardFlag();
        copy.parseJson(original.toJson());

        assertTrue(copy.enabled);
    }
}
