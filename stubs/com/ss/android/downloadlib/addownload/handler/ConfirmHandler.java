// Stand-in for the Pangle downloader's ConfirmHandler.
package com.ss.android.downloadlib.addownload.handler;

public class ConfirmHandler {
}
