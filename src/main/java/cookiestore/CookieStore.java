/*
 * Backs OkHttp cookies with one preference string set per host. Saving merges the new cookies into
 * the host's set; loading parses that set back and filters it for the request URL. Both methods
 * are synchronized, so a save's read-modify-write cannot interleave with another call on the same
 * store.
 */
package cookiestore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the servers set, per host, in SharedPreferences, so they outlive the process.
 * Expired cookies are dropped when read.
 */
public class CookieStore {

    private final SharedPreferences preferences;

    public CookieStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Expired or non-matching cookies are left out of the result but stay stored; only a save
        // with the same name, domain and path removes one.
        for (String text : preferences.getStringSet(url.host(), new HashSet<String>())) {
            // Each entry was written by Cookie.toString, and Cookie.parse reads it back against
            // this URL; an entry that no longer parses is skipped.
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > now && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * A cookie replaces the stored one of the same name, domain and path.
     */
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        // A new set is built because the set that SharedPreferences returns must not be changed in
        // place.
        Set<String> kept = new HashSet<>();
        for (String text : preferences.getStringSet(url.host(), new HashSet<String>())) {
            Cookie old = Cookie.parse(url, text);
            if (old != null && !replaced(old, cookies)) {
                kept.add(text);
            }
        }
        for (Cookie cookie : cookies) {
            // Example: a stored sid=1 with path / and a new sid=2 with the same domain and path
            // leave only sid=2. Identical strings collapse in the set.
            kept.add(cookie.toString());
        }
        // apply() updates memory now and writes to disk later.
        preferences.edit().putStringSet(url.host(), kept).apply();
    }

    private static boolean replaced(Cookie old, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(old.name()) && cookie.domain().equals(old.domain()) && cookie.path().equals(old.path())) {
                return true;
            }
        }
        return false;
    }
}
