/*
 * Prepares the file logger. It ensures the log directory exists, queues the existing log files
 * oldest first, builds the device header and opens the current log file. Only then does it mark
 * LogWriter running and schedule handler message 2 after 20 seconds. A failed step or any
 * exception calls LogWriter.stop, which resets the shared state.
 */
package device.log;

import android.os.Message;

import java.io.File;
import java.util.Arrays;

/**
 * 初始化工作
 */
public final class InitTask implements Runnable {
  @Override
  public void run() {
    try {
      // 检查目录
      if (!LogWriter.ensureLogDir()) {
        LogWriter.stop();
        return;
      }

      // 获取所有日志文件
      File dir = new File(LogWriter.logDir);
      File[] files = dir.listFiles(new FileOnlyFilter());
      if (files != null && files.length != 0) {
        // Sorting oldest first puts the newest file at the tail of fileQueue, where openLogFile
        // looks for a file it can reuse.
        Arrays.sort(files, new FileAgeComparator());
      } else {
        files = null;
      }

      if (files != null && files.length > 0) {
        synchronized (LogWriter.fileQueue) {
          for (int i = 0; i < files.length; ++i) {
            LogWriter.fileQueue.offer(files[i]);
          }
        }
      }

      // 设备信息
      LogWriter.deviceInfo = LogHeader.build(LogWriter.context);

      // 打开日志文件
      LogWriter.currentFile = LogWriter.openLogFile();
      // A null file means creation failed; logging cannot proceed, so the logger is stopped.
      if (LogWriter.currentFile == null) {
        LogWriter.stop();
        return;
      }

      // 写线程启动
      LogWriter.running = true;
      Message message = LogWriter.handler.obtainMessage(2);
      LogWriter.handler.sendMessageDelayed(message, 1000 * 20);
    } catch (Exception e) {
      LogWriter.stop();
    }
  }
}
