// Stand-in for the Pangle SDK's task runner of the threadpool package: hands tasks to the shared runner.
package com.bytedance.sdk.component.threadpool;

// The same runner as the executor package's.
public class TaskRunner extends com.bytedance.sdk.component.executor.TaskRunner {
}
