// Stand-in for the Turing risk SDK's probe (its source is not in the repo, so it answers unavailable).
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

public class Cherry {
    private static final int UNAVAILABLE = -1;

    public static Cantaloupe query(Context context) {
        return new Cantaloupe(UNAVAILABLE, null);
    }

    public static Cantaloupe queryDefault() {
        return new Cantaloupe(UNAVAILABLE, null);
    }
}
