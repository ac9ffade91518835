/*
 * Holds one HTTP response's status, raw body, headers, not-modified flag and round-trip time as
 * final fields. parseCharset reads the charset parameter from Content-Type. toString uses that
 * charset to decode the body as text and prints the headers as key -> value pairs.
 */
package net.jalvovia;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class HttpResponse {
    /** The HTTP status code. */
    public final int statusCode;

    /** 响应数据 */
    public final byte[] data;

    /** 服务器数据是否未修改 */
    public final boolean notModified;

    /** Network roundtrip time in milliseconds. */
    public final long networkTimeMs;

    /** 响应的HTTP响应头。 */
    public final Map<String, String> headers;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers,
                        boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    /**
     * 输出数据
     */
    private String decodeData(byte[] byteData) {
        try {
            // Decodes with the header charset, or UTF-8 when none is given; an unsupported charset
            // name falls back to the platform default.
            return new String(byteData, parseCharset(headers));
        } catch (UnsupportedEncodingException e) {
            return new String(byteData);
        }
    }

    /**
     * 查看头部字符串
     */
    private String headersToString(Map<String, String> headers) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Each header prints as key -> value followed by "; ", including after the last one.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.append(header.getKey());
            builder.append(" -> ");
            builder.append(header.getValue());
            builder.append("; ");
        }
        builder.append("}");
        return builder.toString();
    }

    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, "UTF-8");
    }

    /**
     * 从Content-Type头中解析字符集，找不到时返回默认值
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Starts at index 1 because the first segment is the media type. For "text/html;
            // charset=gbk" the split gives ["text/html", " charset=gbk"]. The trimmed second part
            // splits into charset and gbk, so gbk is returned.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                // Parameters other than charset are skipped, as are parts with no equals sign or
                // with more than one.
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "statusCode=" + statusCode +
                ", notModified=" + notModified +
                ", networkTimeMs=" + networkTimeMs +
                ", headers=" + headersToString(headers) +
                ", data=" + decodeData(data) +
                '}';
    }
}
