// Stand-in for the Pangle downloader's binder of the independent-process download service. The remote service
// itself is not part of this build, so the binder answers no transactions.
package com.ss.android.socialbase.downloader.impls;

import android.os.Binder;

public class JsonUtils2 extends Binder {
}
