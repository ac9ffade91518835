/*
 * Loads analysis text from a bundled data file. openDataSource takes the data source name from a
 * string resource, readRecords passes the opened stream to RecordParser with a stem-branch key and
 * then closes it, and getFenxi and getFields strip HTML from named fields of the first record.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import assets.AssetReader;
import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;

/**
 * 八字数据加载器
 *
 */
public class BaZiDataLoader {

    /**
     * 打开数据源输入流
     */
    private static InputStream openDataSource(final Context context, final String fileName) {
        // The data source name comes from the application's resources; the context passed in is
        // only forwarded to AssetReader.
        final String ds = BaseApplication.getInstance().getResources().getString(R.string.eightcharacters_data_source);
        return openStream(context, ds, fileName);
    }

    /**
     * 打开指定数据源的输入流，失败时返回 null
     */
    private static InputStream openStream(final Context context, final String ds, final String fileName) {
        // Stays null if opening fails with a missing resource or an IOException; both are printed,
        // and any other exception propagates.
        InputStream is = null;
        try {
            is = AssetReader.open(context, ds, fileName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 得到分析的字段
     */
    public static String getFenxi(final Context context, final String code, final String baziGanZhi) {
        final List<RecordParser.XmlResult> records = readRecords(context, code, baziGanZhi);
        // A null or empty record list yields an empty string.
        if (records == null || records.size() <= 0) {
            return "";
        }
        final RecordParser.XmlResult r = records.get(0);
        return HtmlTextUtils.htmlToText(r.get("fenxi"));
    }

    /**
     * 读取字段列表
     */
    public static String[] getFields(final Context context, final String code, final String baziGanZhi, final String... keys) {
        // Sized to keys so results line up with them; when no record is found every entry stays
        // null, unlike getFenxi.
        final String[] values = new String[keys.length];
        final List<RecordParser.XmlResult> records = readRecords(context, code, baziGanZhi);
        if (records != null && records.size() > 0) {
            final RecordParser.XmlResult r = records.get(0);
            for (int i = 0; i < keys.length; i++) {
                values[i] = HtmlTextUtils.htmlToText(r.get(keys[i]));
            }
        }
        return values;
    }

    /**
     * 读取分析记录
     */
    public static List<RecordParser.XmlResult> readRecords(final Context context, final String code, final String baziGanZhi) {
        InputStream is = null;
        List<RecordParser.XmlResult> records = null;
        try {
            is = openDataSource(context, code);
            records = RecordParser.parseData(is, baziGanZhi);
        } finally {
            // The finally block closes the stream even if parsing throws; a close failure is only
            // printed and the records are still returned.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return records;
    }
}
