// Stand-in for the GDT SDK's marker of a web view that keeps its own page history.
package com.qq.e.comm.plugin.webview;

public interface HistoryNavigator {
}
