/*
 * Static helpers for the login screens: timezone-aware formatting of second-based timestamps,
 * saving and decoding JPEG files in the session cache directory, password and nickname checks, a
 * profile-completeness test and a password visibility toggle. Temp images come from
 * createTempImageFile, which names each file by the current millisecond under UserSession's cache
 * directory.
 */
package talvavan.login.flow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import login.UserSession;

public class CommonUtils {
    public static int getTimezoneOffsetHours() {
        TimeZone timeZone = TimeZone.getDefault();
        // Integer division drops partial hours, so +5:30 gives 5 and -3:30 gives -3.
        return timeZone.getRawOffset() / (60 * 60 * 1000);
    }

    public static TimeZone getTimeZone(int offsetHour) {
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.setRawOffset(offsetHour * 60 * 60 * 1000);
        return timeZone;
    }

    public static String formatTimestamp(long timestamp, int offsetHour) {
        return formatTimestamp(timestamp, offsetHour, "yyyy-MM-dd HH");
    }

    /**
     * timestamp is in seconds and is scaled to milliseconds below; 0 means unset and yields "". An
     * offset outside -12..12 leaves the device's default zone in place. For example, 86400 with
     * offset 0 and the default pattern gives "1970-01-02 00".
     */
    public static String formatTimestamp(long timestamp, int offsetHour, String pattern) {
        if (timestamp == 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        if (offsetHour >= -12 && offsetHour <= 12) {
            formatter.setTimeZone(getTimeZone(offsetHour));
        }
        return formatter.format(new Date(timestamp * 1000));
    }

    public static String saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            File imgFile = createTempImageFile();
            outputStream = new FileOutputStream(imgFile);
            // JPEG at quality 70; the path is returned only after flush and close succeed, and an
            // IOException yields "" instead.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
            outputStream.close();
            return imgFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closes the stream if an exception left it open before the close in the try block.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static File createTempImageFile() {
        File cacheDir = UserSession.getInstance().getCacheDir();
        // Two calls in the same millisecond give the same name and therefore the same file.
        return new File(cacheDir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Rejects empty input, the literal strings "0" and "null", and anything under 8 characters;
     * "abc12345" passes.
     */
    public static boolean isInvalidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return true;
        }
        if ("0".equals(password)) {
            return true;
        }
        if ("null".equals(password)) {
            return true;
        }
        if (password.length() < 8) {
            return true;
        }
        return false;
    }

    /**
     * The sample size comes from the file's byte size: under 1 MiB keeps 1, and a 3 MiB file falls
     * in the 2–4 MiB band and gets 4. A size exactly on a band edge, such as 2 MiB, or one of 100
     * MiB and above, matches no branch and keeps 1.
     */
    public static Bitmap decodeSampledBitmap(File imageFile) {
        long fileSize = imageFile.length();
        int sampleSize = 1;
        if (fileSize < 1024 * 1024) {
            sampleSize = 1;
        } else if (fileSize > 1024 * 1024 && fileSize < 2 * 1024 * 1024) {
            sampleSize = 2;
        } else if (fileSize > 2 * 1024 * 1024 && fileSize < 4 * 1024 * 1024) {
            sampleSize = 4;
        } else if (fileSize > 4 * 1024 * 1024 && fileSize < 10 * 1024 * 1024) {
            sampleSize = 10;
        } else if (fileSize > 10 * 1024 * 1024 && fileSize < 50 * 1024 * 1024) {
            sampleSize = 50;
        } else if (fileSize > 50 * 1024 * 1024 && fileSize < 100 * 1024 * 1024) {
            sampleSize = 100;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel rather than 4, which halves the decoded bitmap's
        // memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        if (sampleSize <= 0) {
            sampleSize = 2;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    }

    /**
     * A profile counts as incomplete when the nickname is empty, the birthday is 0 or the gender
     * code is 2; user must not be null.
     */
    public static boolean isUserInfoIncomplete(TalvavanUserInFo user) {
        return TextUtils.isEmpty(user.getNickName())
                || user.getBirthday() == 0L
                || user.getGender() == 2;
    }

    public static boolean isValidNickname(String nickname) {
        // Whitespace-only names fail; the limit of 8 counts the untrimmed string, so " ab " is 4
        // characters.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
            return false;
        }
        return nickname.length() <= 8;
    }

    public static void togglePasswordVisibility(EditText editText, ImageView toggle, boolean visible) {
        if (visible) {
            toggle.setImageResource(R.drawable.talvavan_login_pass_visible);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            toggle.setImageResource(R.drawable.talvavan_login_pass_novisible);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor back at the end of the text after the input type change.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Copies in 1 KiB chunks until read returns no bytes, then closes both streams, including the
     * caller's input stream. Errors are printed and swallowed, so a caller can't tell a partial
     * copy from a full one.
     */
    public static void copyStreamToFile(InputStream inputStream, File outputFile) {
        try {
            OutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
