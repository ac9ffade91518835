/*
 * Describes one running process by reading three text files under /proc for its pid. The
 * constructor reads them all at once and fills the final fields, so an object never changes after
 * it is built. It rejects processes whose name is not shaped like a package name. If a file cannot
 * be read, for example because the process has exited, the constructor throws IOException.
 */
package com.velviria.almanac.base.util.processutil.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * An app process read from /proc/[pid]: its name (cmdline), its uid (status), whether it sits in an
 * app's cpuacct group (active) and whether it is out of the background group (foreground).
 */
public class AndroidAppProcess {

    public final int pid;
    public final String name;
    public final int uid;
    public final boolean active;
    public final boolean foreground;

    public AndroidAppProcess(int pid) throws IOException, NotAndroidAppProcessException {
        this.pid = pid;
        String cmdline = read(pid, "cmdline");
        // cmdline holds the arguments separated by NUL bytes, so only the text before the first
        // NUL names the process.
        int end = cmdline.indexOf('\0');
        name = (end < 0 ? cmdline : cmdline.substring(0, end)).trim();
        // App processes are named by their package (a.b.c, or a.b.c:sub for a secondary one).
        if (!name.matches("^([A-Za-z][A-Za-z0-9_]*[.:])+[A-Za-z][A-Za-z0-9_]*$")) {
            throw new NotAndroidAppProcessException(pid);
        }
        String cgroup = read(pid, "cgroup");
        active = cgroup.contains("uid_");
        foreground = !cgroup.contains("bg_non_interactive");
        // Stays -1 when status has no Uid line.
        int id = -1;
        for (String line : read(pid, "status").split("\n")) {
            if (line.startsWith("Uid:")) {
                // The Uid line lists real, effective, saved and filesystem ids; the first is kept,
                // so "Uid:\t10123\t10123\t10123\t10123" gives 10123.
                id = Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
            }
        }
        uid = id;
    }

    public String getPackageName() {
        // For "a.b.c:sub" this gives "a.b.c"; a name without a colon is returned whole.
        return name.split(":")[0];
    }

    private static String read(int pid, String file) throws IOException {
        FileInputStream in = new FileInputStream(new File("/proc/" + pid, file));
        try {
            StringBuilder sb = new StringBuilder();
            byte[] buf = new byte[1024];
            int n;
            // Reads until read returns -1 at end of file. A nonempty buffer never makes read
            // return 0, so the loop cannot stop early.
            while ((n = in.read(buf)) > 0) {
                sb.append(new String(buf, 0, n));
            }
            return sb.toString();
        } finally {
            // Closes the file even when reading throws.
            in.close();
        }
    }

    public static class NotAndroidAppProcessException extends Exception {
        public NotAndroidAppProcessException(int pid) {
            super("The process " + pid + " does not belong to any application");
        }
    }
}
