// Stand-in for the vivo ad SDK's landing page screen.
package com.vivo.mobilead.web;

import android.app.Activity;

public class VivoADSDKWebView extends Activity {
}
