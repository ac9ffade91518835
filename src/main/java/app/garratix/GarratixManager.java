/*
 * Keeps one daily lot for each of two kinds, mz and hdx. It picks a random row, reads that row
 * from a bundled CSV asset off the main thread, and stores the fields in preferences for the
 * getters. The load*IfNeeded methods get or redraw the index and skip the load when the stored
 * date is already today. The load tasks save a simplified and a traditional copy, broadcast
 * success, and only then write today's date. Getters split the stored text on '#' and select
 * fields or word lists, with type 0 meaning simplified; every prefs read goes through initPrefs
 * first.
 */
package app.garratix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.io.IOException;
import java.util.Date;
import java.util.Random;

import broadcast.garratix.GarratixBroadcaster;
import oms.mmc.util.ChineseConverter;
import oms.mmc.util.LogUtil;
import app.urls.CsvReader;
import oms.mmc.util.StringUtils;

/**
 * Keeps one daily draw of each kind (mz and hdx) in the "shunli_garratix_data" preferences. Each
 * kind has an index, a date in yyyy-MM-dd format, and '#'-joined content in simplified form
 * (_content) and traditional form (_content_fanti).
 */
public class GarratixManager {
    /**
     * Monitor for the double-checked creation of prefs in initPrefs; the empty array serves only
     * as a lock object.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Shared by every preference method; null until the first initPrefs call.
     */
    private static SharedPreferences prefs;
    public static Random random = new Random();

    /**
     * Returns the stored index when the stored date is today, otherwise draws a new one.
     * nextInt(60) gives 0 to 59 and 0 becomes 1, so the result is 1 to 59. Only the index is
     * committed here; loadMzGarratix writes the date after loading, so calls made before that
     * finish each draw again.
     */
    public static int getMzGarratixIndex(final Context context) {
        if (context == null) {
            return 1;
        } else {
            initPrefs(context);
            // Today is formatted yyyy-MM-dd, the same form the setters store; an empty stored date
            // never matches.
            if (getMzGarratixTime(context).equals(StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()))) {
                int index = prefs.getInt("mz_garratix_index", 1);
                return index;
            } else {
                int index = random.nextInt(60);
                index = (index == 0) ? 1 : index;
                prefs.edit().putInt("mz_garratix_index", index).commit();
                return index;
            }
        }
    }

    public static String getMzGarratixTime(Context context) {
        if (context == null) {
            return "";
        } else {
            initPrefs(context);
            return prefs.getString("mz_garratix_time", "");
        }
    }

    public static String getHdxGarratixTime(Context context) {
        if (context == null) {
            return "";
        } else {
            initPrefs(context);
            return prefs.getString("hdx_garratix_time", "");
        }
    }

    /**
     * Field 3 holds the words split on the full-width comma; with fewer than four fields the
     * result is null.
     */
    public static String[] getMzGarratixWords(Context context,int i) {
        if (context == null) {
            return null;
        } else {
            String[] content = getMzGarratixContent(context,i);
            if (content != null && content.length > 3) {
                String[] ret = content[3].split("，");
                return ret;
            } else {
                return null;
            }
        }
    }

    /**
     * Any i other than 0 reads the traditional copy.
     */
    public static String[] getMzGarratixContent(Context context,int i) {
        if (context == null) {
            return null;
        } else {
            if(i == 0)
                return getGarratixContent(context, "mz_garratix_content");
            else
                return getGarratixContent(context, "mz_garratix_content_fanti");
        }
    }

    /**
     * i picks field 0, 1 or 2 and type picks the copy; any other i, a null field or fewer than
     * three fields gives "". For example, stored "a#b#c#" with i = 1 returns "b".
     */
    public static String getMzGarratixText(Context context,int i,int type) {
        if (context == null) {
            return "";
        } else {
            String[] content = getMzGarratixContent(context,type);
            if (content != null && content.length >= 3) {
                if (i == 0 && content[0] != null) {
                    return content[0];
                } else if (i == 1 && content[1] != null) {
                    return content[1];
                } else if (i == 2 && content[2] != null) {
                    return content[2];
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * Same as getMzGarratixIndex over nextInt(100), with 0 mapped to 1, giving 1 to 99.
     */
    public static int getHdxGarratixIndex(Context context) {
        if (context == null) {
            return 1;
        } else {
            initPrefs(context);
            if (getHdxGarratixTime(context).equals(StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()))) {
                int index = prefs.getInt("hdx_garratix_index", 1);
                return index;
            } else {
                int index = random.nextInt(100);
                index = (index == 0) ? 1 : index;
                prefs.edit().putInt("hdx_garratix_index", index).commit();
                return index;
            }
        }
    }

    public static void setHdxGarratixTime(Context context, String datatime) {
        if (context == null) {
            return;
        } else {
            initPrefs(context);
            prefs.edit().putString("hdx_garratix_time", datatime).commit();
        }
    }


    public static void setMzGarratixTime(Context context, String datatime) {
        if (context == null) {
            return;
        } else {
            initPrefs(context);
            prefs.edit().putString("mz_garratix_time", datatime).commit();
        }
    }

    /**
     * Appends '#' after each entry, so {"a", "b"} becomes "a#b#", and a null entry is written as
     * "null". A null or empty array leaves the stored value unchanged.
     */
    public static void saveGarratixContent(Context context, String key, String[] datas) {
        if (context == null) {
            return;
        } else {
            initPrefs(context);
            if (datas != null && datas.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (String data : datas) {
                    builder.append(data).append("#");
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, builder.toString());
                editor.commit();
            }
        }
    }


    /**
     * The outer test skips locking once prefs exists. The inner test stops a thread that waited on
     * the lock from creating it a second time. Mode 0 is private.
     */
    private static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("shunli_garratix_data", 0);
                }
            }
        }
    }

    public static String[] getHdxGarratixContent(Context context,int i) {
        if (context == null) {
            return null;
        } else {
            if(i == 0)
                return getGarratixContent(context, "hdx_garratix_content");
            else
                return getGarratixContent(context, "hdx_garratix_content_fanti");
        }
    }

    /**
     * Strips full-width full stops from field 3 and splits on the ideographic comma; only the
     * returned array changes, not the stored text.
     */
    public static String[] getHdxGarratixWords(Context context,int i) {
        if (context == null) {
            return null;
        } else {
            String[] content = getHdxGarratixContent(context,i);
            if (content != null && content.length > 3) {
                content[3] = content[3].replace("。","");
                String[] ret = content[3].split("、");
                return ret;
            } else {
                return null;
            }
        }
    }

    /**
     * Like getMzGarratixText, except that field 0 is prefixed with the hdxlq_di string resource.
     */
    public static String getHdxGarratixText(Context context,int i,int type) {
        if (context == null) {
            return "";
        } else {
            String[] content = getHdxGarratixContent(context,type);
            if (content != null && content.length >= 3) {
                if (i == 0 && content[0] != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.hdxlq_di));
                    builder.append(content[0]);
                    return builder.toString();
                } else if (i == 1 && content[1] != null) {
                    return content[1];
                } else if (i == 2 && content[2] != null) {
                    return content[2];
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * String.split drops trailing empty strings, so the final '#' adds no empty element. A missing
     * key reads as "" and splits to one element, which the text getters reject for having fewer
     * than three fields.
     */
    public static String[] getGarratixContent(Context context, String key) {
        if (context == null) {
            return null;
        } else {
            initPrefs(context);
            String content = prefs.getString(key, "");
            if (content == null) {
                return null;
            } else {
                String[] split = content.split("#");
                return split;
            }
        }
    }

    /**
     * Region 1 uses hdx; every other region uses mz.
     */
    public static void refreshGarratix(Context context) {
        if (AlmanacPreferences.getRegion(context) == 1) {
            loadHdxGarratixIfNeeded(context);
        } else {
            loadMzGarratixIfNeeded(context);
        }
    }

    public static void loadHdxGarratixIfNeeded(Context context) {
        if (context == null) {
            return;
        } else {
            initPrefs(context);
            // The index is fetched before the date check, so on a new day this call also draws and
            // commits the index that is then loaded.
            int index = getHdxGarratixIndex(context);
            if (getHdxGarratixTime(context).equals(StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()))) {
                return;
            }
            // Each call starts a load while the date is stale, until a load completes and writes
            // today's date.
            loadHdxGarratix(context, index);
        }
    }

    public static void loadMzGarratixIfNeeded(Context context) {
        if (context == null) {
            return;
        } else {
            initPrefs(context);
            int index = getMzGarratixIndex(context);
            if (getMzGarratixTime(context).equals(StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()))) {
                return;
            }
            loadMzGarratix(context, index);
        }
    }

    /**
     * onPreExecute creates the Handler on the thread that calls execute, so the delayed Runnable
     * runs there rather than on the worker; the worker reads row index + 1, columns 1 to 15.
     */
    public static void loadHdxGarratix(final Context context, final int index) {
        new AsyncTask<String, String, String[]>() {
            volatile boolean done;
            Handler handler;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                this.handler = new Handler();
            }

            @Override
            protected String[] doInBackground(String... strings) {
                // The spin loop below waits for this timer, so the result arrives no sooner than
                // about 2 seconds after the work starts, however fast the read is.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        done = true;
                    }
                }, 2000);
                String[] csv = null;
                CsvReader csvreader = null;
                try {
                    // The array is created before the reader opens, so an IOException returns it
                    // with nulls in the columns not yet read.
                    csv = new String[15];
                    csvreader = new CsvReader(context, "csv/huangdaxianqian.csv");
                    csvreader.moveToRow(index + 1);
                    for (int k = 0; k < csv.length; k++)
                        csv[k] = csvreader.getColumn(k + 1);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                finally {
                    if (csvreader != null)
                        csvreader.close();
                }


                // Wait until the 2-second delay posted above has elapsed
                while ((!done))
                    Thread.yield();


                return csv;
            }

            @Override
            protected void onPostExecute(String[] result) {
                super.onPostExecute(result);
                // The simplified copy must be saved first, because the loop below overwrites
                // result in place with traditional text.
                saveGarratixContent(context, "hdx_garratix_content", result);

                for(int i=0;i<result.length;i++)
                {
                    result[i] = ChineseConverter.toTraditional(result[i]);
                }
                saveGarratixContent(context, "hdx_garratix_content_fanti", result);

                GarratixBroadcaster.sendGarratixSuccess(context);
                // The date is written last, so until this point the IfNeeded methods still treat
                // today's content as not loaded.
                setHdxGarratixTime(context, StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()));
            }
        }.execute(new String[0]);
    }

    /**
     * Same flow as loadHdxGarratix, but with 35 columns from mazuqian.csv.
     */
    public static void loadMzGarratix(final Context context, final int index) {
        new AsyncTask<String, String, String[]>() {
            volatile boolean done;
            Handler handler;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                this.handler = new Handler();
            }

            @Override
            protected String[] doInBackground(String... strings) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        done = true;
                    }
                }, 2000);
                String[] csv = null;
                CsvReader csvreader = null;
                try {
                    csv = new String[35];
                    csvreader = new CsvReader(context, "csv/mazuqian.csv");
                    csvreader.moveToRow(index + 1);
                    for (int k = 0; k < csv.length; k++)
                        csv[k] = csvreader.getColumn(k + 1);
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                finally {
                    if (csvreader != null)
                        csvreader.close();
                }

                // Wait until the 2-second delay posted above has elapsed
                while ((!done))
                    Thread.yield();

                return csv;
            }

            @Override
            protected void onPostExecute(String[] result) {
                super.onPostExecute(result);
                saveGarratixContent(context, "mz_garratix_content", result);
                for(int i=0;i<result.length;i++)
                {
                    result[i] = ChineseConverter.toTraditional(result[i]);
                }
                saveGarratixContent(context, "mz_garratix_content_fanti", result);

                GarratixBroadcaster.sendGarratixSuccess(context);
                setMzGarratixTime(context, StringUtils.formatDate("yyyy-MM-dd", new Date().getTime()));
            }
        }.execute(new String[0]);
    }

    /**
     * Skips the date check. The draw can be 0, which reads row 1, and it is not stored, so the
     * index getters keep returning the last committed index.
     */
    public static void loadRandomGarratix(Context context) {
        initPrefs(context);

        if (AlmanacPreferences.getRegion(context)==1) {
            int index = random.nextInt(100);
            loadHdxGarratix(context, index);
        } else {
            int index = random.nextInt(60);
            loadMzGarratix(context, index);
        }
    }

    /**
     * Loads even when today's content is already stored. "hdxlq" selects hdx; any other value,
     * null included, selects mz.
     */
    public static void loadGarratix(Context context, String garratixType) {
        initPrefs(context);

        if ("hdxlq".equals(garratixType)) {
            int index = getHdxGarratixIndex(context);
            loadHdxGarratix(context, index);
        } else {
            int index = getMzGarratixIndex(context);
            loadMzGarratix(context, index);
        }
    }

    /**
     * Listens for the garratix_success action. On API 26 and later, RECEIVER_NOT_EXPORTED keeps
     * broadcasts from other apps out.
     */
    public static void registerGarratixReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("garratix_success");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter ,Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregistering a receiver that was never registered throws; the exception is caught and
     * logged, so callers may call this without checking.
     */
    public static void unregisterGarratixReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("你还没注册广播...");
        }

    }
}
