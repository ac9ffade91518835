/*
 * Keeps one shared read-only SQLite database of festival and almanac rows. It is copied from an
 * app asset into a "hldb" folder under the app files directory, with the app version code as a
 * name prefix. init must run first; until then getInstance returns null and both static loaders
 * return without doing anything. openDatabase and release count users through openCount, so the
 * first caller opens the handle and the last release closes it. loadFestivals and loadHuangLi read
 * a whole region table into lists supplied by the caller, and on a corruption error clear stale
 * files from the folder and retry once.
 */
package data.festival;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.text.TextUtils;

import com.velviria.alg.huangli.core.HuangLiFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import festival.FestivalEntry;
import huangli.HuangLiEntry;

public class FestivalDatabase {
    /**
     * Set only by init; stays null until then.
     */
    private static FestivalDatabase instance;

    private Context appContext;

    public Context getContext() {
        return appContext;
    }

    /**
     * When set, copyAsset reads the source from here instead of the context's assets.
     */
    private HuangLiFactory.AssetSource assetSource;

    public void setAssetSource(HuangLiFactory.AssetSource source) {
        this.assetSource = source;
    }

    private SQLiteDatabase database;
    /**
     * Number of openDatabase calls not yet matched by release; the handle opens when this goes
     * from 0 to 1 and closes when it goes from 1 to 0.
     */
    private final AtomicInteger openCount = new AtomicInteger();

    private FestivalDatabase(Context context) {
        this.appContext = null;
        // The application context lives as long as the process, so the static singleton holds no
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Streams the asset into the destination path in 1 KB chunks and returns true only when
     * reading, writing and both closes succeed. Any exception is printed and yields false, which
     * may leave a partial file that openDatabase then deletes.
     */
    private boolean copyAsset(String srcFileName, String dstFileName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean result = false;

        try {
            new StringBuilder("Copy Assets File ").append(srcFileName).append(" To ").append(dstFileName);
            if (this.assetSource != null) {
                inputStream = this.assetSource.open(srcFileName);
            } else {
                inputStream = this.appContext.getAssets().open(srcFileName);
            }

            fileOutputStream = new FileOutputStream(dstFileName);
            int i;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, so the loop stops there; the streams are closed
            // again in finally, which covers the failure paths.
            while ((i = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, i);
            }

            inputStream.close();
            fileOutputStream.close();
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }

        return result;
    }

    /**
     * Returns true only when the directory was missing and mkdirs created it; an existing
     * directory gives false, and openDatabase ignores the result either way.
     */
    private boolean ensureDirectory(String directory) {
        File file = new File(directory);
        return file.exists()?false:file.mkdirs();
    }

    // Deletes every file in the database directory except the database of the current app version
    private static void prepareDatabase(FestivalDatabase festival) {
        if(festival.getContext() == null) {
            return;
        }
        // Same path that getDbDirectory builds; it is created here so the listing below has a
        // directory to scan.
        File dir = new File(festival.getContext().getFilesDir().getPath() + File.separator + "hldb");
        if(!dir.exists()) {
            dir.mkdir();
        }

        int versionCode;
        String packageName = festival.getContext().getPackageName();
        try {
            PackageManager packageManager = festival.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            // Same fallback as openDatabase, so the kept file name matches the one openDatabase
            // would open.
            versionCode = 100;
        }

        String lastPath = (new StringBuilder()).append(festival.getContext().getFilesDir().getPath())
                .append(File.separator)
                .append("hldb")
                .append(File.separator).toString();
        String currentName = (new StringBuilder()).append(String.valueOf(versionCode))
                .append("db_hlwfestival_data.db").toString();
        // File.equals compares paths, so this must be spelled exactly as listFiles builds its
        // children (directory, separator, name), or the current file would be deleted too.
        File currentFile =  new File(lastPath + currentName);
        // Runs on the calling thread, unlike the background deletion that openDatabase starts
        // after a fresh copy.
        festival.deleteStaleFiles(festival.getContext().getFilesDir().getPath() + File.separator + "hldb", currentFile);
    }

    /**
     * Synchronized on the instance, so it waits for any running openDatabase or release; failed
     * deletes are ignored, and File.delete cannot remove a non-empty subdirectory.
     */
    private synchronized void deleteStaleFiles(String lastPath, File currentFile) {

        File file = new File(lastPath);
        if (!file.exists()||!file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null||files.length<=0) {
            return;
        }
        for (File existing : files) {
            if (!existing.equals(currentFile)) {
                try {
                    existing.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * deleteStaleFiles takes the instance lock, and openDatabase still holds that lock when it
     * calls this, so the new thread starts deleting only after openDatabase returns.
     */
    private void deleteStaleFilesAsync(final String lastPath, final File currentFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteStaleFiles(lastPath, currentFile);
            }
        }).start();
    }

    /**
     * Shared by every loadFestivals call, so at most one nested retry runs per failure.
     */
    private static int festivalRetryCount = 0;
    /**
     * Reads every row of the region's table and adds a FestivalEntry to the caller's lists. Types
     * 0, 1 and 2 go into the array slot for month - 1, so month must run from 1 to the array
     * length; type 3 goes into type3List, and other types are dropped. Rows whose name in the
     * chosen language is empty are skipped, and the openDatabase call here is matched by a release
     * at the end.
     */
    public static void loadFestivals(int region, int language, List<FestivalEntry>[] type0Lists, List<FestivalEntry>[] type1Lists, List<FestivalEntry>[] type2Lists, List<FestivalEntry> type3List) {
        FestivalDatabase mLunarDatabaseHelper = FestivalDatabase.getInstance();
        if (mLunarDatabaseHelper == null) {
            return;
        }

        SQLiteDatabase database = mLunarDatabaseHelper.openDatabase();
        if (database == null) {
            return;
        }

        // If the shared handle was closed elsewhere, a separate read-only handle on the same file
        // is opened for this read; openCount does not count it.
        if (!database.isOpen()) {
            database = SQLiteDatabase.openDatabase(database.getPath(), null, 1);
        }

        String tableName = null;
        // Regions 0 to 5 each pick their own table suffix; any other value uses the same table as
        // region 0.
        switch(region) {
            case 0:
                tableName = (new StringBuilder()).append("festival_").append("cn").toString();
            break;
            case 1:
                tableName = (new StringBuilder()).append("festival_").append("hk").toString();
            break;
            case 2:
                tableName = (new StringBuilder()).append("festival_").append("tw").toString();
            break;
            case 3:
                tableName = (new StringBuilder()).append("festival_").append("mlxy").toString();
            break;
            case 4:
                tableName = (new StringBuilder()).append("festival_").append("xjp").toString();
            break;
            case 5:
                tableName = (new StringBuilder()).append("festival_").append("ydnxy").toString();
            break;
            default:
                tableName = (new StringBuilder()).append("festival_").append("cn").toString();
        }
        // Column holding the festival name in the requested language
        int k = 8;
        // Language 0 keeps column 8, 1 gives 9 and 2 gives 10; any other value, for example 3,
        // passes the first check to get 9, fails the test for 2 and stays at 9.
        if (language != 0) {
            k = 9;
            if (language != 1) {
                if (language == 2) {
                    k = 10;
                }
            }
        }

        Cursor cursor;
        cursor = database.rawQuery("select * from " + tableName, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String text = cursor.getString(k);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                FestivalEntry puguaEntry = new FestivalEntry();
                // Columns 0 to 7 hold the same fields in every region table; only the name column
                // depends on language.
                puguaEntry.id = cursor.getInt(0);
                puguaEntry.month = cursor.getInt(1);
                puguaEntry.day = cursor.getInt(2);
                puguaEntry.week = cursor.getInt(3);
                puguaEntry.weekday = cursor.getInt(4);
                puguaEntry.type = cursor.getInt(5);
                puguaEntry.flag = cursor.getInt(6);
                puguaEntry.priority = cursor.getInt(7);
                puguaEntry.name = cursor.getString(k);
                int j = puguaEntry.type;
                if (j == 0) {
                    // For example, a type-0 row with month 3 goes into type0Lists[2].
                    type0Lists[puguaEntry.month - 1].add(puguaEntry);
                } else if (j == 1) {
                    type1Lists[puguaEntry.month - 1].add(puguaEntry);
                } else if (j == 2) {
                    type2Lists[puguaEntry.month - 1].add(puguaEntry);
                } else if (j == 3) {
                    type3List.add(puguaEntry);
                }
            }
        } catch (SQLiteDatabaseCorruptException e) {
            // Clean up the database directory and retry once
            if(FestivalDatabase.festivalRetryCount < 1) {
                FestivalDatabase.prepareDatabase(mLunarDatabaseHelper);
                // The counter rises before the nested call, so if that call also hits corruption
                // it takes the else branch, resets the counter to 0 and gives up; the outer call
                // then closes its cursor in finally and goes on to the release below.
                FestivalDatabase.festivalRetryCount++;
                FestivalDatabase.loadFestivals(region, language, type0Lists, type1Lists, type2Lists, type3List);
            } else {
                FestivalDatabase.festivalRetryCount = 0;
                return;
            }

        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        // Balances the openDatabase call at the top.
        mLunarDatabaseHelper.release();
    }
    private static int huangLiRetryCount = 0;
    /**
     * Reads the region's table into entryLists, using the first two characters of each row's key
     * as the list index; those characters must be digits, and the array must hold that index.
     */
    public static void loadHuangLi(int region, List<HuangLiEntry>[] entryLists) {
        FestivalDatabase helper = FestivalDatabase.getInstance();
        if (helper == null) {
            return;
        }

        SQLiteDatabase db = helper.openDatabase();
        if (db == null) {
            return;
        }

        // A failure to reopen is only printed; the read below then runs on the handle as it is.
        try {
            if (!db.isOpen()) {
                db = SQLiteDatabase.openDatabase(db.getPath(), null, 1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            String msg = e2.getLocalizedMessage();
            if (msg != null) {
            }
        }

        String table = null;
        // Regions 0, 1 and 2 each pick a table; any other value uses the same table as region 1.
        switch(region) {
            case 0:
                table = "huangli_cn";
            break;
            case 1:
                table = "huangli_tr";
            break;
            case 2:
                table = "huangli_en";
            break;
            default:
                table = "huangli_tr";
        }

        Cursor cursor;
        cursor = db.rawQuery("select * from " + table, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String k = cursor.getString(0);
                // The first two digits of the key select the target list
                int index = (k.charAt(0) - '0') * 10 + k.charAt(1) - '0';
                HuangLiEntry huangliEntry = new HuangLiEntry();
                huangliEntry.key = k;
                huangliEntry.name = cursor.getString(1);
                huangliEntry.summary = cursor.getString(2);
                huangliEntry.detail = cursor.getString(3);
                huangliEntry.source = cursor.getString(4);
                huangliEntry.explanation = cursor.getString(5);
                huangliEntry.remark = cursor.getString(6);
                // For example, a key starting "12" gives ('1' - '0') * 10 + ('2' - '0') = 12, so
                // the entry goes into entryLists[12].
                entryLists[index].add(huangliEntry);
            }
        } catch (SQLiteDatabaseCorruptException e) {
            // Same one-retry scheme as loadFestivals, with its own counter.
            if(FestivalDatabase.huangLiRetryCount < 1) {
                FestivalDatabase.prepareDatabase(helper);
                FestivalDatabase.huangLiRetryCount++;
                FestivalDatabase.loadHuangLi(region, entryLists);
            } else {
                FestivalDatabase.huangLiRetryCount = 0;
            }

        } finally {
            if(cursor != null) {
                cursor.close();
            }
            // This sits in finally, so every path that got a handle releases it, and a nested
            // retry releases its own open separately.
            helper.release();
        }
    }

    /**
     * Files directory plus separator plus "hldb", the folder that holds the versioned database
     * copies.
     */
    private String getDbDirectory() {

        return (new StringBuilder())
                .append(appContext.getFilesDir().getPath())
                .append(File.separator)
                .append("hldb").toString();
    }

    public static synchronized FestivalDatabase getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls have no effect, whatever context they
     * pass.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new FestivalDatabase(context);
        }
    }

    /**
     * Returns true only when this call brought the count to zero and closed the handle; the field
     * keeps the closed object until the next first opener replaces it.
     */
    public synchronized boolean release() {
        if (this.openCount.decrementAndGet() == 0 && this.database != null) {
            this.database.close();
            return true;
        }
        return false;
    }

    /**
     * Returns the shared handle, or null when there is no context or the asset copy fails. A null
     * return leaves openCount unchanged, and every non-null return must be matched by one release.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if(appContext == null) {
            return null;
        }
        String dbDirectory = getDbDirectory();
        this.ensureDirectory(dbDirectory);
        int versionCode ;
        String packageName = appContext.getPackageName();
        try {
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 100;
        }
        // The version prefix gives each app version its own copy; for version code 42 the file is
        // 42db_hlwfestival_data.db in that folder.
        File dbFile = new File(getDbDirectory(), String.valueOf(versionCode) + "db_hlwfestival_data.db");
        if (!dbFile.exists()) {
            if (!copyAsset("db_hlwfestival_data.db", dbFile.getPath())) {
                dbFile.delete();
                return null;
            }
            // The other versions' files are removed in the background, and only after a fresh
            // copy.
            deleteStaleFilesAsync(getDbDirectory(), dbFile);
        }

        if (this.openCount.incrementAndGet() == 1) {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY; later callers share this handle until the
            // count drops back to zero.
            this.database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, 1);
        }
        return this.database;
    }
}
