/*
 * Replacement for the crash-dump server that CrashDumpUploader sends to, at the
 * address of crash_dump_url: it saves each body posted to it as a file in a
 * folder that it prints, and answers 200. Run: java stubs/CrashDumpServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CrashDumpServer {

	public static void main(String[] args) throws Exception {
		final File dir = Files.createTempDirectory("crash-dumps").toFile();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8085), 0);
		server.createContext("/dumps", exchange -> {
			File file = File.createTempFile("dump-", ".dmp", dir);
			Files.copy(exchange.getRequestBody(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			System.out.println("saved " + file);
		});
		server.start();
		System.out.println("crash dumps are saved in " + dir);
	}
}
