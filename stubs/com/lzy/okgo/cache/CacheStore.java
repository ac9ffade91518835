// Part of the OkGo stand-in (com.lzy.net:okgo, not served): the response cache, one file per cache key
// under the app's cache dir (okgo/), holding the raw answer, which is converted again when read.
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.ResponseParser;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo keeps its cache in a SQLite database through its CacheManager; this stub keeps one file per
 * key instead.
 */
public final class CacheStore {
    private CacheStore() {
    }

    private static File file(String key) {
        Context context = OkGo.getInstance().getContext();
        if (context == null || key == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(new File(context.getCacheDir(), "okgo"), String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored answer for key converted by converter, or null when there is none or it no longer converts. */
    public static synchronized <T> CacheEntity<T> get(String key, ResponseParser<T> converter) {
        File file = file(key);
        if (file == null || !file.isFile() || converter == null) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!key.equals(in.readUTF())) return null;
            long storedAt = in.readLong();
            String url = in.readUTF();
            int code = in.readInt();
            String message = in.readUTF();
            Headers.Builder headers = new Headers.Builder();
            for (int i = in.readInt(); i > 0; i--) headers.add(in.readUTF(), in.readUTF());
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            Headers h = headers.build();
            String type = h.get("Content-Type");
            Response response = new Response.Builder()
                    .request(new Request.Builder().url(url).build())
                    .protocol(Protocol.HTTP_1_1).code(code).message(message).headers(h)
                    .body(ResponseBody.create(body, type == null ? null : MediaType.parse(type)))
                    .build();
            return new CacheEntity<>(key, storedAt, h, converter.parse(response));
        } catch (Throwable e) {
            file.delete();
            return null;
        }
    }

    public static synchronized void put(String key, Response response, byte[] body) {
        File file = file(key);
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(key);
            out.writeLong(System.currentTimeMillis());
            out.writeUTF(response.request().url().toString());
            out.writeInt(response.code());
            out.writeUTF(response.message());
            Headers headers = response.headers();
            out.writeInt(headers.size());
            for (int i = 0; i < headers.size(); i++) {
                out.writeUTF(headers.name(i));
                out.writeUTF(headers.value(i));
            }
            out.writeInt(body.length);
            out.write(body);
        } catch (IOException e) {
            file.delete();
        }
    }
}
