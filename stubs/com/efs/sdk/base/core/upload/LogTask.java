// Stand-in for the EFS APM SDK's upload of one log record on a worker thread.
package com.efs.sdk.base.core.upload;

import com.efs.sdk.base.core.model.LogDto;

public class LogTask implements Runnable {
    private final LogDto logDto;
    private final LogSender sender;
    private final String taskId;

    public LogTask(LogDto logDto, LogSender sender, String taskId) {
        this.logDto = logDto;
        this.sender = sender;
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public void run() {
        sender.send(logDto, true);
    }
}
