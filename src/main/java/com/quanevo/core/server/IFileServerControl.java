package com.quanevo.core.server;

/**
 * Controls the file server lifecycle; start and stop propagate every exception raised.
 */
public interface IFileServerControl {
	/**
	 * 停止文件服务端
	 * 
	 * @throws Exception 在停止文件服务端时所有抛出的异常在这里被抛出
	 */
	public void stop() throws Exception;

	/**
	 * 启动文件服务端
	 * 
	 * @throws Exception 在启动文件服务端时所有的异常在这里抛出
	 */
	public void start() throws Exception;

}
