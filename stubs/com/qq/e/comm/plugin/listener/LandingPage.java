// Stand-in for the GDT SDK's landing page shown by a full-screen ad.
package com.qq.e.comm.plugin.listener;

public interface LandingPage {
}
