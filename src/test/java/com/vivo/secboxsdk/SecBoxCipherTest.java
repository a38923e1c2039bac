package com.vivo.secboxsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.util.Base64;

import com.vivo.secboxsdk.crypto.QueryCodec;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** The request cipher: packets it writes read back, and its input rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecBoxCipherTest {
    private final SecBoxCipher cipher = SecBoxCipher.getInstance();

    @Test
    public void encryptedPacketDecryptsToInput() throws Exception {
        byte[] key = cipher.generateAdvRandomKey();
        byte[] input = "ad request".getBytes(StandardCharsets.UTF_8);

        byte[] packet = cipher.aesEncrypt(input, key);

        // ISO-8859-1 maps every byte to one char, so this checks that the plaintext does not
        // appear in the raw packet.
        assertFalse(new String(packet, StandardCharsets.ISO_8859_1).contains("ad request"));
        assertArrayEquals(input, cipher.aesDecrypt(packet, key));
    }

    @Test
    public void securityMapHoldsTheEncodedParamsEncrypted() throws Exception {
        Map<String, String> params = Collections.singletonMap("k", "v");
        byte[] key = cipher.generateAdvRandomKey();
        // The map holds one entry: the Base64 of the packet encrypted from QueryCodec's encoding
        // of the params.
        Map<String, String> map = cipher.toSecurityMap(params, key);

        assertEquals(1, map.size());
        byte[] packet = Base64.decode(map.values().iterator().next(), SecBoxCipher.BASE64_FLAG);
        assertEquals(QueryCodec.encodeParams(params), new String(cipher.aesDecrypt(packet, key), StandardCharsets.UTF_8));
    }

    @Test
    public void shortPacketIsRejected() throws Exception {
        try {
            // A 4-byte packet is too short to decrypt and fails with -20 instead of returning
            // bytes.
            cipher.aesDecrypt(new byte[4], cipher.generateAdvRandomKey());
            fail();
        } catch (SecBoxCipherException e) {
            assertEquals(-20, e.getErrorCode());
        }
    }

    @Test
    public void emptyParamsAreRejected() throws Exception {
        try {
            // An empty params map is refused with -19 before anything is encrypted.
            cipher.toSecurityMap(Collections.emptyMap(), cipher.generateAdvRandomKey());
            fail();
        } catch (SecBoxCipherException e) {
            assertEquals(-19, e.getErrorCode());
        }
    }

    @Test
    public void randomSizeMustBePositive() {
        try {
            // A size of 0 is refused with -2; sizes must be at least 1.
            cipher.generateRandom(0);
            fail();
        } catch (SecBoxCipherException e) {
            assertEquals(-2, e.getErrorCode());
        }
    }
}
