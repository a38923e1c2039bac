/*
 * Describes the ironSource SDK with four things: a name string, a function string,
 * IronSourceAdQuality as the class to look for, and an IronSourceAdUnitData bridge. Both strings
 * come from decrypt, which takes a window of encodedChars and XORs each char with its index times
 * mKey and with xorBase. The static flowCounter and flowMarker decide by parity whether
 * getTargetClass and createBridge return or throw.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceInfo extends SdkInfo {

    private static int flowCounter = 1;private static int flowMarker;private static char[] encodedChars = {};private static long mKey = -6121103182133792325L;

    /**
     * Returns maskOffset chars starting at encodedChars[step]. Index 3, for example, gives
     * encodedChars[step + 3] ^ (3 * mKey) ^ xorBase, cut to a char.
     */
    private static String decrypt(int maskOffset, int step, char xorBase) {
        synchronized (CounterHolder.lock) {
            char[] result = new char[maskOffset];
            CounterHolder.counter = 0;

            while (CounterHolder.counter < result.length) {
                // Needs encodedChars to hold at least step + maskOffset chars.
                result[CounterHolder.counter] = (char) (encodedChars[CounterHolder.counter + step] ^ (CounterHolder.counter * mKey) ^ xorBase);
                CounterHolder.counter++;
            }


            return new String(result);
        }
    }



        @Override
        public final String getName() {
            flowMarker = (flowCounter + 121) % 128;
            // Color.green(0) is 0, and -1 - getBitsPerPixel(0) is -1 - (-1), so both step and
            // xorBase are 0.
            String text = decrypt((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51, Color.green(0),
                    (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
            flowCounter = (flowMarker + 65) % 128;
            return text;
        }

        @Override
        public final String getFunctions() {
            flowCounter = (flowMarker + 101) % 128;
            // Searching the empty range 0 to 0 always finds nothing and returns -1, so the length
            // is 11.
            int length = TextUtils.indexOf(decrypt_string.decrypt(new int[]{}), '0', 0, 0) + 12;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            // A child packed position has its top bit set and is negative, so step is 51; the
            // maximum volume is positive, so xorBase is 17805.
            String inx = decrypt(length, 50 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17804)).intern();
            flowCounter = (flowMarker + 81) % 128;
            return inx;
        }

        @Override
        public final Class getTargetClass() {
            int current = flowCounter;
            flowMarker = (current + 47) % 128;
            int next = current + 25;
            flowMarker = next % 128;
            // Returns only when flowCounter is odd.
            if (next % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
            } else
                return IronSourceAdQuality.class;
        }

        @Override
        public final AdUnitData createBridge() {
            IronSourceAdUnitData decoder = new IronSourceAdUnitData(getFunctions());
            int next = flowCounter + 45;
            flowMarker = next % 128;
            if (next % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
            } else
                return decoder;
        }


}
