/*
 * Opens bundled asset files either directly or as entries inside a bundled zip archive, choosing
 * by whether a data source name is given.
 */
package assets;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 读取随应用附带的数据文件（assets）。
 */
public class AssetReader {

    public static InputStream open(Context context, String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    /**
     * 数据源 dataSource 中的文件：数据源为空时即 assets 下的同名文件，否则为 zip 包 dataSource 中的条目。
     */
    public static InputStream open(Context context, String dataSource, String fileName) throws IOException {
        // Null and empty dataSource both read the plain asset.
        if (TextUtils.isEmpty(dataSource)) {
            return open(context, fileName);
        }
        return openZipEntry(context, dataSource, fileName);
    }

    /** assets 中 zip 包 zipName 里名为 entryName 的条目，读到条目末尾为止 */
    public static InputStream openZipEntry(Context context, String zipName, String entryName) throws IOException {
        ZipInputStream zip = new ZipInputStream(open(context, zipName));
        ZipEntry entry;
        // Entries are scanned in archive order and matched by exact full name, including any
        // folder prefix.
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.getName().equals(entryName)) {
                // Returns the zip stream itself, positioned at the entry. Closing it also closes
                // the asset stream, so closing is the caller's job.
                return zip;
            }
        }
        // Closed here because nothing is returned; the exception message names both the archive
        // and the entry.
        zip.close();
        throw new FileNotFoundException(zipName + "/" + entryName);
    }
}
