// Stand-in for the Ignite authenticator's IIgniteServiceAPI.
package com.welsavel.ignite.cl.aidl;

import android.os.Bundle;

public class IIgniteServiceAPI {
    public void getProperty(String text, Bundle bundle, Bundle bundle2, Object object) {
    }
}
