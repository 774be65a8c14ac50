package com.quanevo.core.server;

import java.io.DataInputStream;
import java.net.Socket;

/**
 * 用于控制文件接收类的接口
 */
public interface IFileReceiverControl {
	/**
	 * 接收文件
	 * 
	 * @param fileInfo 发送的文件信息
	 * @param socket 传输文件的套接字
	 * @param dis 由套接字打开的输入流
	 * @param taskId 与本地文件所相关联的任务标识
	 * @throws Exception 任何传输文件时抛出来的异常都由此方法抛出
	 */
	void receiveFile(FileInfo fileInfo, Socket socket, DataInputStream dis, String taskId) throws Exception;

    /**
     * 中断文件传输
     *
     * @param taskId 任务标识，用于在执行中判断文件是否还接收，决定是否中断文件接收
     */
    void interruptFile(String taskId);

    /**
     * 停止文件接收
     */
	void stopAll();
}
