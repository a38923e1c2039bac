// Stand-in for the Pangle SDK's Caller.
package com.bykv.vk.openvk.api.proto;

public class Caller {

}
