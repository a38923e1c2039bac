// Stand-in for the Pangle SDK's LoadParams.
package com.bytedance.sdk.component.cache.api.params;

public class LoadParams {

}
