/*
 * Builds a list of running app processes by scanning the numeric directories under /proc and
 * wrapping each one in an AndroidAppProcess. It keeps only active processes outside uids 1000 to
 * 9999, whose names contain no ":", and whose package has a launch intent. Entries that are not
 * app processes are skipped silently, and read errors go to logError.
 */
package app.process.scan;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velviria.almanac.base.util.processutil.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
  private static boolean debugEnabled = false;

  public static List<AndroidAppProcess> listAppProcesses(Context context) {
    List<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
    // Each numeric subdirectory of /proc is one process id.
    File[] files = new File("/proc").listFiles();
    PackageManager packageManager = context.getPackageManager();
    // Iterate through all files in /proc
    for (File file : files) {
      // Must be a directory
      if (!file.isDirectory())
        continue;
      // Must have number as a name
      int pid;
      try {
        pid=Integer.parseInt(file.getName());
      } catch (NumberFormatException exception) {
        continue;
      }

      try {
        AndroidAppProcess process = new AndroidAppProcess(pid);
        // Processes that AndroidAppProcess marks inactive are skipped.
        if (!process.active)
          continue;
        int uid = process.uid;
        // Drops uids from 1000 to 9999 inclusive; a uid such as 10057 passes.
        if (uid>=1000 && uid <=9999)
          continue;
        // On Android a ":" in a process name marks a secondary process of a package, so only each
        // package's main process is kept.
        if (process.name.contains(":"))
          continue;
        // Keeps only packages the launcher can open, that is, those with a launch intent.
        if (packageManager.getLaunchIntentForPackage(process.getPackageName())==null)
          continue;
        processes.add(process);
      }
      catch (AndroidAppProcess.NotAndroidAppProcessException exception) {
      } catch (IOException exception) {
        // Only I/O errors are reported; NotAndroidAppProcessException above is swallowed.
        logError(exception, "Error reading from /proc/%d.", pid);
      }
    }
    return processes;
  }
  
  /**
   * Does nothing while debugEnabled is false or no parameters are passed.
   */
  public static void logDebug(String message, Object...parameters) {
    if (debugEnabled && parameters.length!=0) {
      String.format(message, parameters);
    }
  }
  
  /**
   * Like logDebug, the throwable is ignored and nothing happens unless debugEnabled is true and
   * parameters are given.
   */
  public static void logError(Throwable throwable, String message, Object...parameters) {
    if (debugEnabled && parameters.length!=0) {
      String.format(message, parameters);
    }
  }
}
