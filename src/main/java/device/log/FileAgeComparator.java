/*
 * Orders files by last-modified time, oldest first; returning only the sign keeps a large long
 * difference from being truncated to int.
 */
package device.log;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
  @Override
  public int compare(Object lhs, Object rhs) {
    File file0 = (File) lhs;
    File file1 = (File) rhs;

    long result = file0.lastModified() - file1.lastModified();
    return result > 0 ? 1 : result < 0 ? -1 : 0;
  }
}
