/*
 * Saves the response body to the given file, then replaces the body with the file's absolute path
 * in UTF-8 and lets StringRequest parse that, so the listener's onSuccess receives the path rather
 * than the content.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * FileRequest
 */

public class FileRequest extends StringRequest {

    private File file;

    public FileRequest(HttpRequest request, File file, HttpListener<String> listener) {
        super(request, listener);
        this.file = file;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Overwrites any existing content of the file with the raw, still-encoded bytes.
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(response.data);
            outputStream.close();
        } catch (IOException e) {
            // A failed write ends the request as a parse error, and the path is never delivered.
            return Response.error(new ParseError());
        }
        Charset utf8 = Charset.forName("UTF-8");
        byte[] result = file.getAbsolutePath().getBytes(utf8);
        // Status, headers and timing are copied from the real response. Because StringRequest
        // calls notifyResponse, the listener's raw response carries the path bytes, not the file
        // data.
        return super.parseNetworkResponse(new NetworkResponse(response.statusCode, result, response.headers, response.notModified, response.networkTimeMs));
    }
}
