/*
 * Posts every file in the app's dumps folder to the address in the crash_dump_url string resource,
 * one POST per file, and deletes each file the server accepts. checkAndUpload lists the folder on
 * the calling thread and returns at once if the folder is missing or empty. Otherwise one
 * background thread uploads the files in turn, so a failed file is only logged and the loop goes
 * on. A file stays on disk when its upload throws or gets a non-2xx answer, so the next check
 * sends it again.
 */
package com.game.pop;

import android.content.Context;

import com.game.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CrashDumpUploader {

	private static final String TAG = "CrashDumpUploader";
	private static final String DUMP_DIR = "dumps";

	private static CrashDumpUploader instance = null;

	/**
	 * The instance is made on the first call; synchronized, so two threads calling first still
	 * share one instance.
	 */
	public static synchronized CrashDumpUploader getInstance() {
		if (instance == null) {
			instance = new CrashDumpUploader();
		}
		return instance;
	}

	public void checkAndUpload(Context context) {
		// listFiles gives null when the folder does not exist, which the check below treats like
		// an empty folder.
		final File[] dumps = new File(context.getFilesDir(), DUMP_DIR).listFiles();
		if (dumps == null || dumps.length == 0) {
			return;
		}
		final String url = context.getString(R.string.crash_dump_url);
		new Thread(new Runnable() {
			public void run() {
				for (File dump : dumps) {
					try {
						if (upload(url, dump)) {
							dump.delete();
						}
					} catch (IOException e) {
						LogUtil.e(TAG, "upload " + dump.getName(), e);
					}
				}
			}
		}).start();
	}

	private static boolean upload(String url, File dump) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = connection.getOutputStream();
			InputStream in = new FileInputStream(dump);
			byte[] buffer = new byte[4096];
			int count;
			// read returns -1 at end of file, which ends the copy.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			in.close();
			out.close();
			// Integer division keeps only the status class: 204 gives 2 and counts as success,
			// while 301 gives 3 and the file is kept.
			return connection.getResponseCode() / 100 == 2;
		} finally {
			connection.disconnect();
		}
	}
}
