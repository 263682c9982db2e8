/*
 * Accepts only entries that are not directories.
 */
package device.log;

import java.io.File;
import java.io.FileFilter;

/**
 * 仅文件过滤器
 */
public final class FileOnlyFilter implements FileFilter{
  @Override
  public boolean accept(File file) {
    return !file.isDirectory();
  }
}
