/*
 * Keeps PersonMap objects in SQLite "person" and "record" tables through a content-provider-style
 * URI API. Each row stores the Java-serialized object with a fingerprint of its bytes, plus copies
 * of its plain fields as columns that can be searched. The static helpers build ContentValues or
 * URIs and call the singleton's query, insert, update and delete methods, which pick the table and
 * filter from the URI. Reads recompute the fingerprint and drop any row whose stored value does
 * not match. The static helpers reach the database only through getInstance, which creates the
 * DatabaseHelper on first use.
 */
package oms.mmc.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import checksum.HashUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.util.LogUtil;

public class PersonMapCodec {

    /**
     * Resolves a content URI to one of the MATCH_* codes below; a URI that fits no registered
     * pattern gives NO_MATCH.
     */
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String AUTHORITY = "oms.mmc.database.user.provider";
    private static final String PATH = "person";
    private static final String PATH_RECORD = "record";
    public static final Uri PERSON_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH);
    public static final Uri RECORD_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_RECORD);
    /**
     * Codes returned by the matcher, used only as switch labels in the CRUD methods.
     */
    private static final int MATCH_PERSON = 0;
    private static final int MATCH_ONE_PERSON = 1;
    private static final int MATCH_MAN_PERSON = 2;
    private static final int MATCH_WOMEN_PERSON = 3;
    private static final int MATCH_RECORD_PERSON = 4;
    private static final int MATCH_RECORD_ONE_PERSON = 5;

    /**
     * Identity column maps given to SQLiteQueryBuilder; with a null projection the builder selects
     * every column listed in the map.
     */
    private static final HashMap<String, String> PERSON_PROJECTION;
    private static final HashMap<String, String> RECORD_PROJECTION;

    static {
        matcher.addURI(AUTHORITY, PATH, PersonMapCodec.MATCH_PERSON);
        matcher.addURI(AUTHORITY, PATH + "/male", PersonMapCodec.MATCH_MAN_PERSON);
        matcher.addURI(AUTHORITY, PATH + "/female", PersonMapCodec.MATCH_WOMEN_PERSON);
        matcher.addURI(AUTHORITY, PATH + "/*", PersonMapCodec.MATCH_ONE_PERSON);
        matcher.addURI(AUTHORITY, PATH_RECORD, PersonMapCodec.MATCH_RECORD_PERSON);
        matcher.addURI(AUTHORITY, PATH_RECORD + "/*", PersonMapCodec.MATCH_RECORD_ONE_PERSON);

        PERSON_PROJECTION = new HashMap<>();
        PERSON_PROJECTION.put("person_id", "person_id");
        PERSON_PROJECTION.put("data", "data");
        PERSON_PROJECTION.put("date", "date");
        PERSON_PROJECTION.put("data_fp", "data_fp");
        PERSON_PROJECTION.put("version", "version");
        PERSON_PROJECTION.put("name", "name");
        PERSON_PROJECTION.put("type", "type");
        PERSON_PROJECTION.put("gender", "gender");
        PERSON_PROJECTION.put("appid", "appid");
        PERSON_PROJECTION.put("person_ut", "person_ut");
        PERSON_PROJECTION.put("person_ct", "person_ct");

        RECORD_PROJECTION = new HashMap<>();
        RECORD_PROJECTION.put("record_id", "record_id");
        RECORD_PROJECTION.put("record_ut", "record_ut");
        RECORD_PROJECTION.put("record_ct", "record_ct");
        // The record map holds its own id and timestamp columns plus every person column.
        RECORD_PROJECTION.putAll(PERSON_PROJECTION);
    }

    /**
     * Process-wide instance shared by all static helpers; getInstance replaces it if it is missing
     * or has no helper.
     */
    private static PersonMapCodec instance = null;

    /**
     * 单例
     *
     * @param context context
     * @return 单例类
     */
    public static PersonMapCodec getInstance(Context context) {
        synchronized (PersonMapCodec.class) {
            if (instance == null || instance.helper == null) {
                instance = new PersonMapCodec(context);
            }
            return instance;
        }
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private PersonMapCodec(Context context) {
        helper = new DatabaseHelper(context);
    }

    private DatabaseHelper helper;

    /**
     * Returns null unless both the stored data_fp and a fresh hash of the blob are non-empty and
     * equal, so a row whose blob and fingerprint disagree is treated as unreadable rather than
     * deserialized.
     */
    public static PersonMap readPerson(Cursor cursor) {
        byte[] data = cursor.getBlob(cursor.getColumnIndex("data"));
        String fp = cursor.getString(cursor.getColumnIndex("data_fp"));

        String FP = hash(data);

        if (!StringUtils.isEmpty(fp) && !StringUtils.isEmpty(FP) && fp.equals(FP)) {
            // data可用
            return deserialize(data);
        } else {
            // ByteArray 转 String 验证失败
            LogUtil.log("数据检验失败:db data:" + FP + "  data:" + fp);
            return null;
        }
    }

    /**
     * Serializes with standard Java serialization, so PersonMap and everything it holds must be
     * Serializable; any IOException, including a non-serializable field, is logged and gives null.
     */
    public static byte[] serialize(PersonMap person) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(person);
            oos.flush();
            oos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            LogUtil.logException(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Gives null when the stream holds null or an object of another class, and also when the bytes
     * are corrupt or the class cannot be loaded, so callers only need to check for null.
     */
    public static PersonMap deserialize(byte[] bytes) {
        ByteArrayInputStream bis;
        ObjectInputStream ois;
        try {
            bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            Object obj = ois.readObject();
            if (obj == null) {
                return null;
            } else if (!(obj instanceof PersonMap)) {
                return null;
            } else {
                return (PersonMap) obj;
            }
        } catch (StreamCorruptedException e) {
            LogUtil.logException(e.getMessage(), e);
        } catch (IOException e) {
            LogUtil.logException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            LogUtil.logException(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Wraps HashUtil.digest and turns its IOException into a logged null, which readPerson and
     * toContentValues both treat as failure.
     */
    public static String hash(byte[] bytes) {
        try {
            return HashUtil.digest(bytes);
        } catch (IOException e) {
            LogUtil.logException(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Copies the plain fields into columns for filtering and ordering, and stores the full object
     * as the "data" blob with its fingerprint in "data_fp", the pair that readPerson checks later.
     */
    public static ContentValues toContentValues(PersonMap person) {
        byte[] data = serialize(person);

        String hash = hash(data);
        // A null hash ends the conversion; insertPerson then reports "-1" and updatePersonAt
        // returns -1.
        if (hash == null) return null;

        ContentValues values = new ContentValues();
        values.put("person_id", person.getID());
        values.put("name", person.getName());
        values.put("gender", person.getGender());
        values.put("date", person.getDateTime());
        values.put("type", person.getType());
        values.put("version", person.getVersion());
        values.put("appid", person.getAppId());
        values.put("person_ct", person.getCreateTime());
        values.put("person_ut", person.getUpdateTime());
        values.put("data", data);
        values.put("data_fp", hash);
        return values;
    }

    /**
     * Looks up person/<id>, which query turns into an escaped person_id filter; it returns null
     * when no row exists or the first row fails the fingerprint check, and closes the cursor on
     * both paths.
     */
    public static PersonMap getPersonById(Context context, String id) {
        Uri personUri = Uri.withAppendedPath(PERSON_URI, id);
        Cursor cursor = getInstance(context).query(personUri, null, null, null, null);
        if (cursor.moveToFirst()) {
            PersonMap pm = readPerson(cursor);
            cursor.close();
            return pm;
        }
        cursor.close();
        return null;
    }

    public static List<PersonMap> getAllPersons(Context context) {
        return queryPersons(context, PERSON_URI, null, null);
    }

    public static List<PersonMap> getPersonsByName(Context context, String name) {
        return queryPersons(context, PERSON_URI, "name=?",
                new String[]{name});
    }

    /**
     * Always returns a list, empty when no rows match; rows that fail readPerson are skipped, so
     * the list can be shorter than the cursor's row count.
     */
    private static List<PersonMap> queryPersons(Context context, Uri uri, String selection,
                                                String[] selectionAegs) {
        List<PersonMap> list = new ArrayList<>();
        Cursor cursor = getInstance(context).query(uri, null,
                selection, selectionAegs, null);
        PersonMap pm;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                pm = readPerson(cursor);
                if (pm != null) list.add(pm);
                cursor.moveToNext();
            }
            cursor.close();
        } else {
            cursor.close();
        }
        return list;
    }

    public static Uri addPerson(Context context, PersonMap person) {
        return insertPerson(context, PERSON_URI, person);
    }

    /**
     * On a failed conversion it returns the URI with "-1" appended, the same form insert produces
     * when SQLite itself returns -1.
     */
    private static Uri insertPerson(Context context, Uri uri, PersonMap person) {
        Uri mUri;
        ContentValues values = toContentValues(person);
        if (values == null) {
            LogUtil.log("values == null,add person is wrong!!!");
            mUri = Uri.withAppendedPath(uri, "-1");
        } else {
            mUri = getInstance(context).insert(uri, values);
        }
        return mUri;
    }

    public static int deletePersonById(Context context, String id) {
        Uri personUri = Uri.withAppendedPath(PERSON_URI, id);
        return getInstance(context).delete(personUri, null, null);
    }

    public static int deletePerson(Context context, PersonMap person) {
        Uri personUri = Uri.withAppendedPath(PERSON_URI, person.getID());
        return getInstance(context).delete(personUri, null, null);
    }

    private static int updatePersonAt(Context context, PersonMap person, Uri uri) {
        //更新UpdateTime，标识最后更新时间
        person.setUpdateTime(System.currentTimeMillis());
        // The update time is set before serializing so that the blob and the person_ut column
        // carry the same value.
        ContentValues values = toContentValues(person);
        if (values == null) return -1;
        // Goes through the plain person URI with an explicit person_id=? selection and returns the
        // number of rows changed.
        return getInstance(context).update(uri, values, "person_id=?", new String[]{person.getID()});
    }

    public static int updatePerson(Context context, PersonMap person) {
        return updatePersonAt(context, person, PERSON_URI);
    }

    /**
     * The table comes from the URI. For single-item paths the id in the URI is applied only when
     * the caller passes no selection; a caller's own selection replaces the id filter entirely.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = null;
        switch (matcher.match(uri)) {
            case PersonMapCodec.MATCH_PERSON:
                table = "person";
                break;
            case PersonMapCodec.MATCH_ONE_PERSON:
                // Path segment 0 is "person" or "record", so segment 1 is the id that follows it.
                String person_id = uri.getPathSegments().get(1);
                if (selection == null && person_id != null) {
                    selection = "person_id=?";
                    selectionArgs = new String[]{person_id};
                }
                table = "person";
                break;
            case PersonMapCodec.MATCH_MAN_PERSON:
            case PersonMapCodec.MATCH_WOMEN_PERSON:
                // As in query, the gender path's filter is added to any caller's selection.
                selection = DatabaseUtils.concatenateWhere(
                        matcher.match(uri) == PersonMapCodec.MATCH_MAN_PERSON ? "gender=1" : "gender=0", selection);
                table = "person";
                break;
            case PersonMapCodec.MATCH_RECORD_PERSON:
                table = "record";
                break;
            case PersonMapCodec.MATCH_RECORD_ONE_PERSON:
                String record_id = uri.getPathSegments().get(1);
                if (selection == null && record_id != null) {
                    selection = "record_id=?";
                    selectionArgs = new String[]{record_id};
                }
                table = "record";
                break;
        }
        SQLiteDatabase database = helper.getWritableDatabase();
        // Returns the number of rows the database removed.
        return database.delete(table, selection, selectionArgs);
    }

    /**
     * Every person path, including the single-item and gender paths, inserts into "person"; the
     * path only chooses the table.
     */
    public Uri insert(Uri uri, ContentValues values) {
        String table = null;
        switch (matcher.match(uri)) {
            case PersonMapCodec.MATCH_ONE_PERSON:
            case PersonMapCodec.MATCH_MAN_PERSON:
            case PersonMapCodec.MATCH_WOMEN_PERSON:
            case PersonMapCodec.MATCH_PERSON:
                table = "person";
                break;
            case PersonMapCodec.MATCH_RECORD_PERSON:
            case PersonMapCodec.MATCH_RECORD_ONE_PERSON:
                table = "record";
                break;
        }
        SQLiteDatabase database = helper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value is appended
        // to the given URI as the result.
        long id = database.insert(table, null, values);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /**
     * The URI adds its own filter, joined with AND to the caller's selection, and a default order
     * by creation time. The default is used only when the caller passes no sortOrder; a
     * single-person lookup has no default order.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String orderBy = null;
        switch (matcher.match(uri)) {
            case PersonMapCodec.MATCH_PERSON:
                builder.setProjectionMap(PERSON_PROJECTION);
                builder.setTables("person");
                orderBy = "person_ct";
                break;
            case PersonMapCodec.MATCH_ONE_PERSON:
                builder.setProjectionMap(PERSON_PROJECTION);
                builder.setTables("person");
                builder.appendWhere("person_id=");
                // The id from the path is added as a quoted SQL literal, not concatenated raw.
                builder.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case PersonMapCodec.MATCH_MAN_PERSON:
                builder.setProjectionMap(PERSON_PROJECTION);
                builder.setTables("person");
                builder.appendWhere("gender=1");
                orderBy = "person_ct";
                break;
            case PersonMapCodec.MATCH_WOMEN_PERSON:
                builder.setProjectionMap(PERSON_PROJECTION);
                builder.setTables("person");
                builder.appendWhere("gender=0");
                orderBy = "person_ct";
                break;
            case PersonMapCodec.MATCH_RECORD_PERSON:
                // Record queries set no projection map, so the caller's projection is passed
                // through as given.
                builder.setTables("record");
                if (sortOrder == null) {
                    orderBy = "record_ct";
                }
                break;
            case PersonMapCodec.MATCH_RECORD_ONE_PERSON:
                builder.setTables("record");
                builder.appendWhere("record_id=");
                builder.appendWhereEscapeString(uri.getPathSegments().get(1));
                if (sortOrder == null) {
                    orderBy = "record_ct";
                }
                break;
        }
        // 很重要的一点，如果sortOrder不为空，按sortOrder来，如果为空，按orderBy来
        if (sortOrder == null) {
            sortOrder = orderBy;
        }
        SQLiteDatabase database = helper.getReadableDatabase();
        // The cursor is returned open; the caller must close it.
        return builder.query(database, projection, selection, selectionArgs, null,
                null, sortOrder);
    }

    /**
     * Chooses the table and filter the same way as delete and returns the number of rows updated.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = null;
        switch (matcher.match(uri)) {
            case PersonMapCodec.MATCH_PERSON:
                table = "person";
                break;
            case PersonMapCodec.MATCH_ONE_PERSON:
                String person_id = uri.getPathSegments().get(1);
                if (selection == null && person_id != null) {
                    selection = "person_id=?";
                    selectionArgs = new String[]{person_id};
                }
                table = "person";
                break;
            case PersonMapCodec.MATCH_MAN_PERSON:
            case PersonMapCodec.MATCH_WOMEN_PERSON:
                // For gender paths the gender condition is joined with AND to any selection the
                // caller gave.
                selection = DatabaseUtils.concatenateWhere(
                        matcher.match(uri) == PersonMapCodec.MATCH_MAN_PERSON ? "gender=1" : "gender=0", selection);
                table = "person";
                break;
            case PersonMapCodec.MATCH_RECORD_PERSON:
                table = "record";
                break;
            case PersonMapCodec.MATCH_RECORD_ONE_PERSON:
                String record_id = uri.getPathSegments().get(1);
                if (selection == null && record_id != null) {
                    selection = "record_id=?";
                    selectionArgs = new String[]{record_id};
                }
                table = "record";
                break;
        }
        SQLiteDatabase database = helper.getWritableDatabase();
        return database.update(table, values, selection, selectionArgs);
    }
}
