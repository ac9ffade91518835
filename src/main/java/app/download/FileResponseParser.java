/*
 * Saves an OkHttp response body to a file and returns that file. parse resolves the target
 * directory and file name, creates the directory, rejects names that resolve outside it, then
 * copies the body in 8 KB chunks. When a listener was set through setProgressListener, each chunk
 * updates one shared Progress object, which is delivered to the listener on the UI thread.
 */
package app.download;

import android.os.Environment;
import android.text.TextUtils;

import callback.RequestCallback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import netutil.FileHelper;
import netutil.HttpHelper;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileResponseParser implements ResponseParser<File> {

    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;

    private String dirPath;
    private String fileName;

    private RequestCallback<File> progressListener;

    public FileResponseParser(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public File parse(Response response) throws Throwable {
        String url = response.request().url().toString();

        // A missing directory defaults to the download folder under external storage. The resolved
        // value is stored in the field, so later parses on the same instance reuse it; the same
        // holds for the file name.
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = Environment.getExternalStorageDirectory() + DOWNLOAD_DIR;
        }

        if (TextUtils.isEmpty(fileName)) {
            // getName keeps only the last path component of the derived name and drops any
            // directories in it.
            fileName = new File(HttpHelper.getFileName(response, url)).getName();
        }

        File dir = new File(dirPath);
        FileHelper.createFolder(dir);
        File file = new File(dir, fileName);
        // A name such as ../x canonicalizes outside dir, so it fails here with IOException before
        // any file is prepared.
        if (!isInsideDir(dir, file)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        FileHelper.prepareFile(file);

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            ResponseBody body = response.body();
            // A response without a body returns null, after the folder and file have already been
            // prepared.
            if (body == null) return null;
            inputStream = body.byteStream();

            final Progress progress = new Progress();
            // contentLength is -1 when the response does not state a length.
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = url;
            progress.tag = url;


            byte[] buf = new byte[8192];
            int len;
            fileOutputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);

                if (progressListener == null) {
                    continue;
                }

                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        postProgress(progress);
                    }
                });
            }

            fileOutputStream.flush();


        } finally {
            FileHelper.closeQuietly(inputStream);
            FileHelper.closeQuietly(fileOutputStream);
        }


        return file;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirCanonical = dir.getCanonicalPath();
        String fileCanonical = file.getCanonicalPath();
        // The trailing separator stops a sibling that shares the prefix from passing: for dir
        // /a/dl, the path /a/dl2/f starts with /a/dl but not with /a/dl/.
        String prefix = dirCanonical.endsWith(File.separator) ? dirCanonical : dirCanonical + File.separator;
        return fileCanonical.startsWith(prefix);
    }

    private void postProgress(final Progress progress) {
        HttpHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressListener.downloadProgress(progress);
            }
        });
    }

    public void setProgressListener(RequestCallback<File> downloadListener) {
        this.progressListener = downloadListener;
    }
}
