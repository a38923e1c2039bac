// Stand-in for the GDT SDK's server-side reward verification options (the project only holds one).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
}
