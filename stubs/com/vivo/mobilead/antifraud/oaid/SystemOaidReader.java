// Stand-in for the vivo anti-fraud module's vendor OAID reader (system source); without that vendor's service it finds none.
package com.vivo.mobilead.antifraud.oaid;

import android.content.Context;

public final class SystemOaidReader extends OaidReader {
    private final Context context;

    public SystemOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        return null;
    }
}
