// Stand-in for the GDT SDK's ad item model (the extra fields its parser fills).
package com.qq.e.comm.plugin.adinfo;

public class AdItem {
    public int extraCode;
    public boolean extraFlag;
    public boolean extraSwitch;
    public String extraText;
    public int extraIndex = -1;
    public int extraCount;
    public String extraUrl;
    public String extraTitle;
    public String extraDesc;
}
