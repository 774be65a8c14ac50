/*
 * Runs a FileServer on a fixed port and sends three 9000-byte files, then checks that a stopped
 * server refuses connections. The callbacks interrupt b and call stopAll for c from taskStarted,
 * so both report interrupted. Each outcome passes through the blocking queue, which take waits on.
 */
package com.quanevo.core.server;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import org.junit.Test;

public class FileServerTest implements TaskEvent {
	final BlockingQueue<Boolean> finished = new LinkedBlockingQueue<>();
	final FileServer server = new FileServer(47321, new File("target"), this);

	/**
	 * This runs before the copy loop, so removing the ID here means no chunk is read.
	 */
	public void taskStarted(String taskId, FileInfo fileInfo) {
		if (fileInfo.name.equals("b"))
			server.interruptFile(taskId);
		if (fileInfo.name.equals("c"))
			server.stopAll();
	}

	public void taskFinished(String taskId, FileInfo fileInfo) {
		finished.add(true);
	}

	public void taskInterrupted(String taskId, FileInfo fileInfo) {
		finished.add(false);
	}

	private void send(String name) throws Exception {
		try (DataOutputStream dos = new DataOutputStream(new Socket("localhost", 47321).getOutputStream())) {
			dos.writeUTF(name);
			dos.writeLong(9000);
			dos.write(new byte[9000]);
		}
	}

	@Test(timeout = 5000)
	public void receivesInterruptsAndStops() throws Exception {
		server.start();
		send("a");
		assertTrue(finished.take());
		assertEquals(9000, new File("target/a").length());
		send("b");
		assertFalse(finished.take());
		send("c");
		assertFalse(finished.take());
		server.stop();
		Thread.sleep(100);
		assertThrows(ConnectException.class, () -> send("a"));
	}
}
