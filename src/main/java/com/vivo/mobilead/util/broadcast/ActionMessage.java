/*
 * Holds the type and key of one broadcast action, built either from explicit values or from the
 * extras of a received Intent.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.Intent;

import com.common.decrypt_string;

public class ActionMessage {

    // kind of action carried by the broadcast
    public int type;
    // key of the listeners this message is dispatched to
    public String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public ActionMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public ActionMessage(Intent intent) {
        if (intent != null) {
            // A null intent leaves type 0 and data null; a missing int extra also gives 0.
            int[] typeKey = {33920, 243, 244, 225, 244, 245, 243};
            this.type = intent.getIntExtra(decrypt_string.decrypt(typeKey), 0);
            int[] dataKey = {36609, 114, 117, 96, 117, 116, 114, 66, 96, 109, 109, 99, 96, 98, 106, 72, 69};
            this.data = intent.getStringExtra(decrypt_string.decrypt(dataKey));
        }
    }
}
