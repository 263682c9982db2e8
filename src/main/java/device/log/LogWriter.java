/*
 * Keeps log output in text files under logDir. InitTask prepares the directory and the file queue
 * before running is set true. openLogFile reuses the newest queued file while it is below
 * two-thirds of maxFileSize; otherwise it creates a new timestamped file headed with deviceInfo.
 * fileQueue is guarded by its own monitor and the pending lists by lock, and stop clears both and
 * shuts down the handler thread. wrapRecord encodes a record with StringCoder and appends "_@@".
 */
package device.log;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import device.info.DeviceState;

import device.info.codec.StringCoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class LogWriter {


  /* #file log */
  /**
   * 日志目录
   */
  public static volatile String logDir = "";

  /**
   * 日志文件名前缀
   */
  public static String logPrefix = "sdk";

  /**
   * 存储的log文件大小,大小默认为1M
   */
  public static long maxFileSize = 1 * 1024 * 1024;

  /**
   * 存储的目录下log文件的最大大小，默认为200k
   */
  public static long maxCacheSize = 200 * 1024;

  /**
   * 时间输出格式
   */
  public static final SimpleDateFormat fileDateFormat = new SimpleDateFormat("", Locale.US);
  /**
   * A single Date shared by formatNow; any use must hold its monitor.
   */
  public static final Date date = new Date();

  /**
   * 日志文件
   */
  public static volatile File currentFile = null;
  /**
   * Existing log files, oldest at the head and newest at the tail; every access synchronizes on
   * the deque itself.
   */
  public static final ArrayDeque<File> fileQueue = new ArrayDeque<>();
  /**
   * 待写日志
   */
  public static volatile LinkedList<String> pendingLogs = new LinkedList<>();
  /**
   * Guarded by lock together with pendingLogs, as stop shows.
   */
  public static LinkedList<LinkedList<String>> pendingBatches = new LinkedList<>();

  public static final Object lock = new Object();
  public static String deviceInfo = "";
  /**
   * Set true by InitTask only after a log file is open; stop resets it.
   */
  public static volatile boolean running = false;

  /*for handler*/
  public static volatile Handler handler;
  public static volatile HandlerThread handlerThread;

  public static volatile Context context;

  public static String sessionId = "";

  /**
   * 采集日志记录
   *
   * @param tag
   * @param msg
   */
  public static void logInfo(String tag, String msg) {

  }

  /**
   * 采集日志记录
   *
   * @param tag
   * @param msg
   */
  public static void logWarn(String tag, String msg) {

  }

  public static void logError(String tag, String msg, Exception e) {

  }

  public static void logThrowable(String tag, String msg, Throwable e, boolean printOnly) {
    String str = msg + Log.getStackTraceString(e);

  }

  public static void logFlags(String tag, String msg, boolean printOnly, boolean start) {

  }

  /**
   * 判断文件夹是否存在、是否有权限写，如果file为文件，则删除，同时创建需要的文件夹.
   *
   * @return 目录可写时返回true
   */
  public static boolean ensureLogDir() {
    // A regular file at the path is deleted so that a directory can be created there.
    File file = new File(logDir);
    if (file.exists() && file.isFile()) {
      file.delete();
    }
    if (!file.exists()) {
      if (!file.mkdirs()) {
        return false;
      }
    }
    if (!file.canWrite()) {
      return false;
    }
    // logDir is narrowed to a subdirectory named DeviceState.quaternaryId; if that directory
    // cannot be created, logDir stays at the base and true is still returned.
    File subFile = new File(file, DeviceState.quaternaryId);
    if (subFile.exists() || (!subFile.exists() && subFile.mkdir())) {
      logDir = subFile.getAbsolutePath();
    }
    return true;
  }

  /**
   * 返回最新要打开的文件.
   */
  public static File openLogFile() {
    File target = null;
    synchronized (fileQueue) {
      if (fileQueue.size() > 0) {
        target = fileQueue.getLast();
      }
      // With the default maxFileSize of 1048576, the reuse limit is 1048576*2/3 = 699050 bytes; a
      // newest file at or above that stays queued and a new file is created.
      if (target != null && target.length() < maxFileSize * 2 / 3) {
        // Removing the reused file from the queue keeps it from being both queued and current.
        fileQueue.removeLast();
      } else {
        target = null;
      }
    }
    if (target != null) {
      return target;
    }
    // The name combines logPrefix, "_log_", the current time formatted under the date lock, and
    // ".txt".
    String fileName = "" + logPrefix + "_log_" + formatNow(fileDateFormat) + ".txt";
    File file = new File(logDir, fileName);
    try {
      // A failed createNewFile returns null, which InitTask treats as fatal and stops the logger.
      file.createNewFile();
    } catch (IOException e) {
      return null;
    }
    String deviceInfo = LogWriter.deviceInfo;
    // The header is written only into newly created files, in append mode; a write error is
    // printed and the file is still returned.
    if (!TextUtils.isEmpty(deviceInfo)) {
      StringBuilder sb = new StringBuilder();
      sb.append(deviceInfo).append("");
      FileWriter writer = null;
      try {
        writer = new FileWriter(file.getAbsolutePath(), true);
        writer.write(sb.toString());
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (writer != null) {
          try {
            writer.close();
          } catch (Throwable ignored) {
          }
        }
      }
    }
    return file;
  }

  /**
   * 输出日志时，一些格式包内处理.
   */
  public static String wrapRecord(String record) {
    return "" + StringCoder.encode(record) + "_@@";
  }

  /**
   * 输出时间格式更新,date是线程共享的必须加锁.
   */
  public static String formatNow(DateFormat format) {
    // SimpleDateFormat and the shared Date are not thread-safe, so setTime and format run under
    // date's monitor.
    synchronized (date) {
      date.setTime(System.currentTimeMillis());
      return format.format(date);
    }
  }

  public static void stop() {
    running = false;
    try {
      if (handlerThread != null) {
        // Above API 18, quitSafely lets messages that are already due finish; otherwise quit drops
        // all pending messages.
        if (Build.VERSION.SDK_INT > 18) {
          handlerThread.quitSafely();
        } else {
          handlerThread.quit();
        }
      }
    } catch (Exception e) {
    } finally {
      // The finally block clears the handler, the file queue and the pending logs even if quitting
      // throws, so a later init starts from empty state.
      handler = null;
      handlerThread = null;

      synchronized (fileQueue) {
        fileQueue.clear();
      }
      synchronized (lock) {
        pendingLogs.clear();
        pendingBatches.clear();
      }
    }
  }

}
