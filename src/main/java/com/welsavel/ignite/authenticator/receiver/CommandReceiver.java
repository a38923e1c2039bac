/*
 * A broadcast receiver that acts on one specific intent action. It reads a JSON array of command
 * strings from a string extra and handles only the first entry that equals the expected command,
 * ignoring case. It casts the listener given at construction to AuthenticatorListener to reach its
 * authenticator and decorator. If the authenticator is active, it sets the decorator's
 * pendingRequest flag and refreshes the authenticator; otherwise it calls the decorator's
 * requestProperty. Malformed JSON is reported as a broadcast error event.
 */
package com.welsavel.ignite.authenticator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.welsavel.ignite.authenticator.AuthenticatorListener;
import com.welsavel.ignite.authenticator.decorator.OdtDecorator;
import com.welsavel.ignite.authenticator.events.EventReporter;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.listeners.internal.InternalListener;
import com.welsavel.ignite.authenticator.logger.Logger2;

import org.json.JSONArray;
import org.json.JSONException;

public final class CommandReceiver extends BroadcastReceiver {
    /**
     * At runtime this must be an AuthenticatorListener, because onReceive casts it before use.
     */
    public InternalListener listener;

    public boolean enabled = false;

    public CommandReceiver(InternalListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int[] expectedAction = {23192, 251, 247, 245, 182, 252, 236, 182, 241, 255, 246, 241, 236, 253, 182, 235, 253, 234, 238, 241, 251, 253, 182, 249, 251, 236, 241, 247, 246, 182, 200, 202, 215, 200, 221, 202, 204, 193, 199, 219, 208, 217, 214, 223, 221, 220};
        int[] receivedArgument = {32129, 209, 243, 238, 241, 228, 243, 245, 248, 194, 233, 224, 239, 230, 228, 211, 228, 226, 228, 232, 247, 228, 243};
        int[] receivedFormat = {37856, 197, 147, 192, 218, 192, 130, 146, 143, 129, 132, 131, 129, 147, 148, 192, 146, 133, 131, 133, 137, 150, 133, 132};
        int[] extraKey = {5169, 97, 99, 126, 97, 116, 99, 101, 120, 116, 98, 110, 114, 121, 112, 127, 118, 116, 117};
        int[] expectedCommand = {61476, 96, 112, 109, 96};
        int[] commandArgument = {13742, 225, 192, 203, 234, 250, 254, 220, 193, 222, 203, 220, 218, 215, 249, 207, 218, 205, 198, 202, 193, 201};
        int[] handlingFormat = {20166, 227, 181, 230, 252, 230, 169, 168, 150, 180, 169, 182, 163, 180, 178, 175, 163, 181, 133, 174, 167, 168, 161, 163, 162};
        int[] activeFormat = {3900, 25, 79, 28, 6, 28, 83, 82, 108, 78, 83, 76, 89, 78, 72, 85, 89, 79, 127, 84, 93, 82, 91, 89, 88, 6, 28, 75, 85, 80, 80, 28, 78, 89, 95, 83, 82, 82, 89, 95, 72};
        int[] flagArgument = {49997, 2, 35, 40, 9, 25, 12, 56, 57, 37, 40, 35, 57, 36, 46, 44, 57, 34, 63};
        int[] flagFormat = {54342, 99, 53, 102, 124, 102, 41, 40, 35, 102, 34, 50, 102, 52, 35, 32, 52, 35, 53, 46, 102, 52, 35, 55, 51, 47, 52, 35, 34};
        // getAction may return null. equals on the expected string then returns false, so such
        // intents are ignored.
        String action = intent.getAction();

        if (decrypt_string.decrypt(expectedAction).equals(action)) {
            Logger2.debug(decrypt_string.decrypt(receivedFormat), decrypt_string.decrypt(receivedArgument));
            // Without this extra, the receiver does nothing beyond the debug log.
            String commands = intent.getStringExtra(decrypt_string.decrypt(extraKey));

            if (commands != null) {
                // Casting null succeeds, so the null check below still guards every later use of
                // aL.
                AuthenticatorListener aL = (AuthenticatorListener) listener;
                if (listener != null) {
                    try {
                        JSONArray commandArray = new JSONArray(commands);
                        for (int i = 0; i < commandArray.length(); i++) {
                            if (decrypt_string.decrypt(expectedCommand).equalsIgnoreCase(commandArray.getString(i))) {
                                String m = decrypt_string.decrypt(commandArgument);
                                Logger2.debug(decrypt_string.decrypt(handlingFormat), m);
                                // While the authenticator is active, the request is marked as pending
                                if (aL.authenticator.isActive()) {
                                    Logger2.debug(decrypt_string.decrypt(activeFormat), m);
                                    OdtDecorator decorator = aL.decorator;
                                    if (decorator != null) {
                                        Logger2.debug(decrypt_string.decrypt(flagFormat), decrypt_string.decrypt(flagArgument));
                                        // The flag is written through set on an object held by the
                                        // decorator, so other code holding that object sees the
                                        // change.
                                        decorator.pendingRequest.set(true);
                                    }
                                    aL.authenticator.refresh();
                                } else if (aL.decorator != null) {
                                    aL.decorator.requestProperty();
                                }
                                // Only the first matching entry is handled. For example, an array
                                // of "other", the command and the command again acts once, at
                                // index 1, and never looks at index 2.
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSON errors from building or reading the array are reported here.
                        EventReporter.reportException(EventType.ONE_DT_BROADCAST_ERROR, e);
                    }
                }
            }
        }
    }
}
