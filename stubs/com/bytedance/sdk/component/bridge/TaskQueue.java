// Stand-in for the Pangle SDK's TaskQueue.
package com.bytedance.sdk.component.bridge;

public class TaskQueue<T> {

}
