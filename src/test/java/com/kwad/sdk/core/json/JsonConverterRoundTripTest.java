package com.kwad.sdk.core.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.core.json.adapter.HolderRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonConverterRoundTripTest {

    @Test
    public void modelSurvivesToJsonAndBackThroughItsRegisteredConverter() {
        ShowFrequency original = new ShowFrequency();
        original.showCount = 3;
        // The value exceeds the int range, which checks that the long survives the round trip.
        original.lastShowTime = 1_700_000_000_000L;

        JSONObject json = original.toJson();
        ShowFrequency copy = new ShowFrequency();
        copy.parseJson(json);

        assertEquals(3, copy.showCount);
        assertEquals(1_700_000_000_000L, copy.lastShowTime);
    }

    @Test
    public void zeroValuesAreLeftOutAndReadBackAsZero() {
        ShowFrequency empty = new ShowFrequency();

        JSONObject json = empty.toJson();
        ShowFrequency copy = new ShowFrequency();
        // Preset to 9, so the test shows that a missing key resets the field to 0 instead of
        // keeping the old value.
        copy.showCount = 9;
        copy.parseJson(json);

        // Zero fields are left out, so the JSON has no keys at all.
        assertEquals(0, json.length());
        assertEquals(0, copy.showCount);
    }

    @Test
    public void nullJsonLeavesTheModelUntouched() {
        ShowFrequency model = new ShowFrequency();
        model.showCount = 4;

        // Null JSON through the registered holder returns without touching the model.
        HolderRegistry.getHolder(ShowFrequency.class).parseJson(model, null);

        assertEquals(4, model.showCount);
    }
}
