// Stand-in for the GDT SDK's view controller a dynamic ad script opens; it holds nothing to release.
package com.qq.e.comm.plugin.dynamic2;

public class ViewController {

    public void destroy() {
    }
}
