/*
 * d, i, w and e map to the java.util.logging levels FINE, INFO, WARNING and SEVERE. submit then
 * queues the record for the worker thread, which formats it and appends it through write. write
 * and packLogFiles are both synchronized on the instance, so a pack never runs during a write.
 * Clearing mCurrentFile in packLogFiles makes the next write open a fresh file.
 */
package com.torderix.metro.logger.logger;

import android.text.TextUtils;
import android.util.Log;

import com.torderix.metro.logger.base.AbstractLogger;
import com.torderix.metro.logger.formatter.SimpleFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Appends records to .log files in one directory, on one worker thread so they keep their order.
 * A new file starts when the current one is missing, reaches 2 MB, or the day changes. Built by
 * LoggerConfig when file logging is on.
 */
public class FileLogger extends AbstractLogger {

	private static final String TAG = "FileLogger";
	/**
	 * 2 * 1024 * 1024 = 2097152 bytes. Size is checked before each write, so a file can grow past
	 * it by one record.
	 */
	private static final long MAX_FILE_SIZE = 2 * 1024 * 1024L;
	/**
	 * 7 * 24 * 60 * 60 * 1000 = 604800000 ms. listRecent deletes any file in the directory that
	 * was last modified this long ago or longer.
	 */
	private static final long KEEP_TIME = 7 * 24 * 60 * 60 * 1000L;
	private static final int MAX_UPLOAD_FILES = 3;

	private final File mDir;
	private final Formatter mFormatter;
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	/**
	 * mCurrentFile and mCurrentDay are read and changed only inside synchronized methods.
	 */
	private File mCurrentFile;
	private String mCurrentDay;

	public FileLogger(String dirPath, Formatter formatter) {
		mDir = new File(dirPath);
		mFormatter = formatter == null ? new SimpleFormatter() : formatter;
		// If the folder cannot be made, this is only logged; each later write then fails and logs
		// its IOException.
		if (!mDir.exists() && !mDir.mkdirs()) {
			Log.e(TAG, "Make dir fail, please check permission: " + dirPath);
		}
	}

	public File getDirectory() {
		return mDir;
	}

	@Override
	public void d(String tag, String msg) {
		if (isDebugEnable()) submit(Level.FINE, tag, msg);
	}

	@Override
	public void i(String tag, String msg) {
		if (isInfoEnable()) submit(Level.INFO, tag, msg);
	}

	@Override
	public void w(String tag, String msg) {
		if (isWarnEnable()) submit(Level.WARNING, tag, msg);
	}

	@Override
	public void e(String tag, String msg) {
		if (isErrorEnable()) submit(Level.SEVERE, tag, msg);
	}

	private void submit(final Level level, final String tag, final String msg) {
		// Null or empty messages are dropped before anything is queued.
		if (TextUtils.isEmpty(msg)) return;
		// The time is taken on the caller's thread, so the stamp and the day rollover follow when
		// the record was logged, not when the worker runs it.
		final long time = System.currentTimeMillis();
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				LogRecord record = new LogRecord(level, msg);
				record.setLoggerName(tag);
				record.setMillis(time);
				write(mFormatter.format(record), time);
			}
		});
	}

	private synchronized void write(String line, long time) {
		String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(time));
		// A missing file also covers a .log that packLogFiles zipped and deleted.
		if (mCurrentFile == null || !mCurrentFile.exists() || mCurrentFile.length() >= MAX_FILE_SIZE
				|| !day.equals(mCurrentDay)) {
			mCurrentDay = day;
			// The name is the start time down to milliseconds, so sorting names also sorts files
			// by start time; sortNewestFirst uses this as a tie-break.
			mCurrentFile = new File(mDir, new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(time)) + ".log");
		}
		Writer writer = null;
		try {
			// Opening in append mode per record keeps no stream open between records.
			writer = new OutputStreamWriter(new FileOutputStream(mCurrentFile, true), "UTF-8");
			writer.write(line);
		} catch (IOException e) {
			// A failed write loses only this record.
			Log.e(TAG, "write log fail: " + e.getMessage());
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	/**
	 * Deletes files seven days old or more, zips the newest three non-empty .log files (the one
	 * being written included; the next record starts a new one) into zips named
	 * "&lt;prefix&gt;_&lt;time&gt;.zip", deletes the .log files, and returns the newest three zips,
	 * deleting older ones. Null when there is nothing to send.
	 */
	public synchronized List<File> packLogFiles(String prefix) {
		List<File> logs = new ArrayList<>();
		for (File file : listRecent()) {
			if (file.getName().endsWith(".log")) {
				if (file.length() == 0) {
					file.delete();
				} else {
					logs.add(file);
				}
			}
		}
		sortNewestFirst(logs);
		// The current file may be zipped and deleted below, so the next record must start a new
		// file.
		mCurrentFile = null;
		for (int i = 0; i < logs.size(); i++) {
			File log = logs.get(i);
			// Only the three newest logs are zipped; older ones are deleted without a zip.
			if (i < MAX_UPLOAD_FILES) {
				File target = new File(mDir, prefix + "_" + log.getName().replace(".log", ".zip"));
				zip(log, target);
				// When zip fails, it deletes the target, so the log is kept and is retried on the
				// next pack.
				if (!target.exists()) continue;
			}
			log.delete();
		}
		List<File> zips = new ArrayList<>();
		// Listing again ages out old zips too, and picks up zips left by earlier packs.
		for (File file : listRecent()) {
			if (file.getName().endsWith(".zip")) {
				zips.add(file);
			}
		}
		sortNewestFirst(zips);
		while (zips.size() > MAX_UPLOAD_FILES) {
			zips.remove(zips.size() - 1).delete();
		}
		return zips.isEmpty() ? null : zips;
	}

	private List<File> listRecent() {
		List<File> list = new ArrayList<>();
		File[] files = mDir.listFiles();
		// listFiles gives null when the folder is missing or cannot be read.
		if (files == null) return list;
		long now = System.currentTimeMillis();
		for (File file : files) {
			if (now - file.lastModified() >= KEEP_TIME) {
				file.delete();
			} else {
				list.add(file);
			}
		}
		return list;
	}

	private static void sortNewestFirst(List<File> files) {
		Collections.sort(files, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				// Later lastModified comes first; on equal times the name, a start time, decides
				// in descending order.
				int byTime = Long.compare(rhs.lastModified(), lhs.lastModified());
				return byTime != 0 ? byTime : rhs.getName().compareTo(lhs.getName());
			}
		});
	}

	private static void zip(File source, File target) {
		byte[] buffer = new byte[4096];
		ZipOutputStream out = null;
		FileInputStream in = null;
		boolean ok = false;
		try {
			out = new ZipOutputStream(new FileOutputStream(target));
			in = new FileInputStream(source);
			out.putNextEntry(new ZipEntry(source.getName()));
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.closeEntry();
			out.finish();
			ok = true;
		} catch (IOException e) {
			Log.e(TAG, "zip log fail: " + e.getMessage());
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException ignore) {
			}
			// A partly written zip is removed, so callers can test target.exists() to learn
			// whether the zip worked.
			if (!ok) target.delete();
		}
	}
}
