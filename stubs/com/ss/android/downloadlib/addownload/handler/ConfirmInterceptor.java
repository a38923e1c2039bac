// Stand-in for the Pangle downloader's ConfirmInterceptor.
package com.ss.android.downloadlib.addownload.handler;

public class ConfirmInterceptor {
}
