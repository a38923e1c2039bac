package com.qq.e.comm.plugin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The settings record codec: merging two records, and writing and reading the fields a flag selects. */
@RunWith(RobolectricTestRunner.class)
public class JsonConfigCodecTest {

    private final JsonConfigCodec codec = new JsonConfigCodec();

    @Test
    public void mergeTakesNonEmptyValuesThenTheFallback() {
        AdConfig target = new AdConfig();
        // An empty string in the target is overwritten by the source's non-empty value.
        target.a = "";
        target.c = "kept";
        AdConfig source = new AdConfig();
        source.a = "new";

        // merge fills the target in place and returns it. A field that is null in both records
        // takes the fallback "x".
        assertSame(target, codec.merge(target, source, "x"));
        assertEquals("new", target.a);
        assertEquals("x", target.b);
        assertEquals("kept", target.c);
        // A null target gives null.
        assertNull(codec.merge(null, source, "x"));
    }

    @Test
    public void flagsChooseWhichFieldsTravel() {
        AdConfig config = new AdConfig();
        config.a = "1";
        config.T = "2";
        config.w = "3";

        AdConfig onlyBit4 = new AdConfig();
        // Flag 0x4 carries T and w but not a. Field a travels only when a lower bit is set too, as
        // with 0x7.
        codec.fromJson(codec.toJson(config, 0x4), onlyBit4, Collections.<String>emptyList());
        assertNull(onlyBit4.a);
        assertEquals("2", onlyBit4.T);
        assertEquals("3", onlyBit4.w);

        AdConfig all = new AdConfig();
        codec.fromJson(codec.toJson(config, 0x7), all, Collections.<String>emptyList());
        assertEquals("1", all.a);
        assertEquals("2", all.T);
    }
}
