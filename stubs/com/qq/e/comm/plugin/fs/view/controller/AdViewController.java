// Stand-in for the GDT SDK's full-screen ad view controller.
package com.qq.e.comm.plugin.fs.view.controller;

public class AdViewController {
}
