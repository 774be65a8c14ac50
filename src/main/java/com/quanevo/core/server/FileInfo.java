/*
 * Holds one incoming file's name and declared byte length.
 */
package com.quanevo.core.server;

/**
 * 传送的文件信息
 */
public class FileInfo {
	public final String name;
	public final long length;

	public FileInfo(String name, long length) {
		this.name = name;
		this.length = length;
	}
}
