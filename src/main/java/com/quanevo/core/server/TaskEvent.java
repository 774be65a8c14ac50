package com.quanevo.core.server;

/**
 * 任务处理事件
 */
public interface TaskEvent {
    /**
     * 任务已开始
     *
     * @param taskId 任务标识
     * @param fileInfo 今次传送的文件信息
     */
    void taskStarted(String taskId, FileInfo fileInfo);

    /**
     * 任务结束
     *
     * @param taskId 任务标识
     * @param fileInfo 今次传送的文件信息
     */
    void taskFinished(String taskId, FileInfo fileInfo);

    /**
     * 任务在处理中时关闭
     *
     * @param taskId 任务标识
     * @param fileInfo 今次传送的文件信息
     */
    void taskInterrupted(String taskId, FileInfo fileInfo);
}
