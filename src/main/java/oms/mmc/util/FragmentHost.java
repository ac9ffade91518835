package oms.mmc.util;

import android.os.Environment;

import java.io.File;

/**
 * 应用共用的常量。
 */
public interface FragmentHost {

    /**
     * 外部存储上的应用目录（日志等）
     */
    String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "almanac";
}
