/*
 * Receives files over TCP, writing each connection's body, sent after a name-and-length header,
 * into the target directory. Each accept thread starts the next one before reading, so transfers
 * overlap. Task IDs in the shared running list act as cancel flags: interruptFile and stopAll
 * remove them, the copy loop checks before every chunk, and whether the ID remains at the end
 * picks finished or interrupted.
 */
package com.quanevo.core.server;

import java.io.*;
import java.net.*;
import java.util.*;

/**
 * 文件服务端
 */
public class FileServer implements IFileServerControl, IFileReceiverControl {
	final int port;
	final File dir;
	final TaskEvent event;
	final Vector<String> running = new Vector<>();
	ServerSocket server;

	public FileServer(int port, File dir, TaskEvent event) {
		this.port = port;
		this.dir = dir;
		this.event = event;
	}

	public void start() throws Exception {
		server = new ServerSocket(port);
		accept();
	}

	private void accept() {
		new Thread(() -> {
			// Once stop closes the server socket, this accept throws and the thread chain ends.
			try (Socket socket = server.accept()) {
				accept();
				DataInputStream dis = new DataInputStream(socket.getInputStream());
				receiveFile(new FileInfo(dis.readUTF(), dis.readLong()), socket, dis, UUID.randomUUID().toString());
			} catch (Exception e) {
				// 预期的异常：已关闭或断开
			}
		}).start();
	}

	public void receiveFile(FileInfo fileInfo, Socket socket, DataInputStream dis, String taskId) throws Exception {
		running.add(taskId);
		event.taskStarted(taskId, fileInfo);
		byte[] buf = new byte[8192];
		try (OutputStream out = new FileOutputStream(new File(dir, fileInfo.name))) {
			// For a length of 9000 and an 8192-byte buffer, the chunks are 8192 then 808.
			for (long left = fileInfo.length; left > 0 && running.contains(taskId); left -= buf.length) {
				int n = (int) Math.min(left, buf.length);
				dis.readFully(buf, 0, n);
				out.write(buf, 0, n);
			}
		}
		if (running.remove(taskId))
			event.taskFinished(taskId, fileInfo);
		else
			event.taskInterrupted(taskId, fileInfo);
	}

	public void interruptFile(String taskId) {
		running.remove(taskId);
	}

	public void stopAll() {
		running.clear();
	}

	public void stop() throws Exception {
		stopAll();
		server.close();
	}
}
