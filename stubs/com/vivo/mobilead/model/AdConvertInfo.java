// Stand-in for the vivo ad SDK's conversion settings model; a threshold of -1 means none.
package com.vivo.mobilead.model;

public class AdConvertInfo {
    public int threshold = -1;
}
