// Stand-in for the Pangle SDK's ImagePathResolver.
package com.bytedance.adsdk.ugeno.binding;

public class ImagePathResolver {

}
