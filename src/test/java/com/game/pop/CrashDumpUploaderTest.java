/*
 * Robolectric tests that launch Bubble and check the crash dumps in the app's dumps folder. The
 * dumps must be posted to a local HTTP server and then removed, kept when nothing listens, and
 * never sent when the folder is empty. The server listens on localhost port 8085 and records each
 * request body, so crash_dump_url must point there for uploads to arrive. Uploads run on a
 * background thread, so the tests poll with waitFor instead of checking right after setup.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashDumpUploaderTest {

	/**
	 * Synchronized, because the server's handler thread adds bodies while the test thread reads
	 * them.
	 */
	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;
	private File dumps;

	@Before
	public void dumpFolder() {
		dumps = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dumps");
		// Made before each test so dump can write files into it; the launch only uploads what is
		// already there.
		dumps.mkdirs();
	}

	@After
	public void stopServer() {
		if (server != null) {
			// Stopped after each test so the next test can bind port 8085 again;
			// dumpsStayWhenNoServerAnswers never starts a server.
			server.stop(0);
		}
	}

	private void startServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 8085), 0);
		server.createContext("/dumps", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			// A length of -1 sends no body; status 200 counts as success, so the uploader deletes
			// the file.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	private void dump(String name, String content) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(dumps, name));
		out.write(content.getBytes("UTF-8"));
		out.close();
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls up to 100 times at 100 ms intervals, about ten seconds, then returns without
		// failing, leaving the asserts after it to report a timeout.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void dumpsAreUploadedAndRemovedOnStart() throws Exception {
		startServer();
		dump("a.dmp", "first crash");
		dump("b.dmp", "second crash");
		Robolectric.buildActivity(Bubble.class).setup();
		waitFor(() -> dumps.list().length == 0);
		assertEquals(0, dumps.list().length);
		// Sorted because the order of listFiles, and so of the uploads, is not fixed.
		Collections.sort(received);
		assertEquals("[first crash, second crash]", received.toString());
	}

	@Test
	public void dumpsStayWhenNoServerAnswers() throws Exception {
		dump("a.dmp", "crash");
		Robolectric.buildActivity(Bubble.class).setup();
		waitFor(() -> !ShadowLog.getLogsForTag("CrashDumpUploader").isEmpty());
		// With no server the connection is refused and throws IOException. The uploader logs
		// "upload" plus the file name and leaves the file in place.
		assertEquals("upload a.dmp", ShadowLog.getLogsForTag("CrashDumpUploader").get(0).msg);
		assertTrue(new File(dumps, "a.dmp").exists());
	}

	@Test
	public void nothingIsSentWithoutDumps() throws Exception {
		startServer();
		Robolectric.buildActivity(Bubble.class).setup();
		// There is no condition to poll for, so the test waits a fixed half second.
		Thread.sleep(500);
		assertTrue(received.isEmpty());
	}
}
