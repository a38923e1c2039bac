// Stand-in for the Pangle SDK's FileRegion.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class FileRegion {

}
