/*
 * Loads health-test questions, corporeity records and solar-term health advice from entries in
 * zipped asset archives, and stores test contacts and test selections as JSON strings in one
 * SharedPreferences file. A single process-wide instance, created under a lock, keeps the last
 * loaded question list, corporeity record and solar-term record. Each cached object is tagged with
 * the local code it was built for, and the corporeity and solar-term objects also with an index. A
 * getter returns the cached object while these match, and otherwise recycles it and parses the
 * asset again. Asset entry names are built from the local code and from string-array resources
 * indexed by type.
 */
package almanac.health;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import assets.AssetReader;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.fateYunshi.R;
import com.velviria.almanac.fateYunshi.bean.Corporeity;
import com.velviria.almanac.fateYunshi.bean.HealthBaseItem;
import com.velviria.almanac.fateYunshi.bean.HealthBean;
import com.velviria.almanac.fateYunshi.bean.HealthTestBean;
import com.velviria.almanac.fateYunshi.bean.JieQiHealth;
import com.velviria.almanac.fateYunshi.bean.JieQiHealthList;
import com.velviria.almanac.fateYunshi.bean.TestingContact;
import com.velviria.almanac.util.res.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.AppConfig;

public class HealthDataManager {
    /**
     * The shared instance; once created it keeps the Context from the first getInstance call for
     * the rest of the process.
     */
    private static HealthDataManager instance;

    /**
     * Monitor for getInstance; only its identity matters, not its contents.
     */
    private static volatile int[] LOCK = new int[0];

    private Context context;

    private HealthDataManager(Context context) {
        this.context = context;
    }

    /**
     * Cached question groups from the last loadHealthBeans, paired with healthBeansLocalCode
     * below; -1 there means nothing has been loaded yet.
     */
    private List<HealthBean> healthBeans = null;

    private int healthBeansLocalCode = -1;

    /**
     * Cached solar-term advice, valid for jieQiIndex (0 to 23 from solarTermIndex) and its own
     * localCode.
     */
    private JieQiHealth jieQiHealth = null;

    private int jieQiIndex = -1;

    /**
     * Cached corporeity record, valid for corporeityIndex and its own localCode.
     */
    private Corporeity corporeity = null;

    private int corporeityIndex = -1;

    /**
     * The null check runs inside the lock so two first callers cannot build two instances; a
     * Context passed to any later call is ignored.
     */
    public static HealthDataManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new HealthDataManager(context);
            }
        }
        return instance;
    }

    /**
     * Every contact and selector entry lives in this one preferences file and is read fresh on
     * each call, with no in-memory copy.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("alc_health_file", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    /**
     * Returns the cached list object itself while the local code is unchanged; a different code
     * makes loadHealthBeans rebuild it.
     */
    public List<HealthBean> getHealthBeans() {
        int localCode = AppConfig.getLocalCode(context);
        if (healthBeans != null && healthBeansLocalCode == localCode) {
            return healthBeans;
        }

        loadHealthBeans();

        return healthBeans;
    }

    /**
     * Each line has the form "type;typeName;code:text#code:text...", giving one HealthBean with
     * one Item per "#" part.
     */
    private void loadHealthBeans() {
        int localCode = AppConfig.getLocalCode(context);
        // The code is recorded before parsing, so a read that stops on an IOException still caches
        // whatever lines were parsed for this code.
        healthBeansLocalCode = localCode;

        // Old beans are recycled and the list is dropped before a fresh list replaces it.
        if (healthBeans != null) {
            for (HealthBean health : healthBeans) {
                health.recycle();
            }
            healthBeans.clear();
            healthBeans = null;
        }

        // For example, local code 0 selects entry "health_test_data_0.dat"; unlike the other
        // loaders, this code is not clamped.
        String name = "health_test_data_" + localCode + ".dat";
        InputStream is = null;
        try {
            is = AssetReader.openZipEntry(context, "zhongyi/encrypt_health.zip", name);
            healthBeans = new ArrayList<HealthBean>();

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));// 创建输入流
            String line;
            while ((line = reader.readLine()) != null) {
                String[] one = line.split(";");
                // The raw number is passed through TestingContact.TestingResult.valueOf, and the
                // constant's ordinal is what gets stored in bean.type.
                int type = Integer.valueOf(one[0]);
                String typeName = one[1];
                String content = one[2];

                HealthBean bean = new HealthBean();
                bean.type = TestingContact.TestingResult.valueOf(type).ordinal();
                bean.typeName = typeName;

                String[] items = content.split("#");
                for (String item : items) {
                    String[] vs = item.split(":");
                    String question = vs[0];
                    String questionText = vs[1];
                    HealthBean.Item quesItem = new HealthBean.Item();
                    // A question code such as "10203" gives scoreType 1 (first digit), typeId 2
                    // (next two digits) and id 10203 (the whole code).
                    quesItem.scoreType = Integer.valueOf(question.substring(0, 1));
                    quesItem.typeId = Integer.valueOf(question.substring(1, 3));
                    quesItem.id = Integer.valueOf(question);
                    quesItem.name = questionText;
                    bean.ques.add(quesItem);
                }
                healthBeans.add(bean);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
        }

        log("ceshi datas = " + healthBeans.toString());
    }

    /**
     * Returns an empty list when nothing was saved or after clearContacts stored "".
     */
    public List<TestingContact> getContacts() {
        SharedPreferences pre = getPreferences();
        String cache = pre.getString("alc_health_file_datas", null);
        return parseContacts(cache);
    }

    /**
     * Not cached: every call rereads the asset. Local codes above 1 fall back to the "_1" file.
     * Each line is "id;code;title", and the code splits like a question code in loadHealthBeans.
     */
    public List<HealthTestBean> getRepeatTestingList() {
        int localCode = AppConfig.getLocalCode(context);

        String name = "health_test_repeat_data_" + (localCode > 1 ? 1 : localCode) + ".dat";
        InputStream is = null;
        List<HealthTestBean> list = new ArrayList<HealthTestBean>();
        try {
            is = AssetReader.openZipEntry(context, "zhongyi/encrypt_health.zip", name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));// 创建输入流
            String line;

            while ((line = reader.readLine()) != null) {
                String[] one = line.split(";");
                int id = Integer.valueOf(one[0]);
                String type = one[1];
                String title = one[2];

                HealthTestBean bean = new HealthTestBean();
                bean.id = Integer.valueOf(id);
                bean.scoreType = Integer.valueOf(type.substring(0, 1));
                bean.type = Integer.valueOf(type.substring(1, 3));
                bean.title = title;
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
        }

        return list;
    }

    /**
     * 解析联系人
     */
    public List<TestingContact> parseContacts(String cache) {
        // Expects {"list":[...]}; keys absent from an element take the opt defaults (empty string,
        // 0, false). A null or empty cache gives an empty list.
        List<TestingContact> templist = new ArrayList<>();
        if (!TextUtils.isEmpty(cache)) {
            JSONArray array = JsonUtils.parseObject(cache).optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                TestingContact contact = new TestingContact();
                contact.nickname = json.optString("nickname");
                contact.birth = json.optLong("birth");
                contact.sex = json.optInt("sex");
                contact.type = json.optInt("type");
                contact.createTime = json.optLong("createTime");
                contact.isSelect = json.optBoolean("isSelect");
                templist.add(contact);
            }
        }
        return templist;
    }

    /**
     * Appends to the stored list without checking for duplicates. A null contact is ignored.
     */
    public void saveContact(TestingContact contact) {
        if (contact == null) {
            return;
        }

        SharedPreferences pre = getPreferences();
        String cache = pre.getString("alc_health_file_datas", null);
        List<TestingContact> tempList = new ArrayList<>();
        if (!TextUtils.isEmpty(cache)) {
            tempList.addAll(parseContacts(cache));
        }

        // The first contact ever saved becomes the selected one, so the list always starts with a
        // selection.
        if (tempList.size() == 0) {
            contact.isSelect = true;
        }

        tempList.add(contact);
        String newCache = contactsToJson(tempList);
        log("cacheTested cache = " + newCache);
        // commit writes synchronously, so a getContacts call that follows sees the new list.
        pre.edit().putString("alc_health_file_datas", newCache).commit();
    }

    /**
     * Writes the same keys that parseContacts reads, wrapped as {"list":[...]}, so the two
     * round-trip.
     */
    public String contactsToJson(List<TestingContact> contacts) {
        JSONArray array = new JSONArray();
        for (TestingContact contact : contacts) {
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "nickname", contact.nickname);
            JsonUtils.put(json, "birth", contact.birth);
            JsonUtils.put(json, "sex", contact.sex);
            JsonUtils.put(json, "type", contact.type);
            JsonUtils.put(json, "createTime", contact.createTime);
            JsonUtils.put(json, "isSelect", contact.isSelect);
            array.put(json);
        }

        JSONObject json = new JSONObject();
        JsonUtils.put(json, "list", array);
        return json.toString();
    }


    /**
     * Replaces the whole stored list. A null or empty list is ignored rather than written, so
     * emptying the store goes through clearContacts.
     */
    public void saveContacts(List<TestingContact> contacts) {
        if (contacts == null || contacts.size() <= 0) {
            return;
        }

        SharedPreferences pre = getPreferences();
        String newCache = contactsToJson(contacts);
        pre.edit().putString("alc_health_file_datas", newCache).commit();
    }


    /**
     * Stores "" instead of removing the key; TextUtils.isEmpty makes readers treat it as no data.
     */
    public void clearContacts() {
        SharedPreferences pre = getPreferences();
        pre.edit().putString("alc_health_file_datas", "").commit();
    }

    /**
     * Reads back what saveTestingSelector wrote, with the same keys; a missing or cleared entry
     * gives an empty list.
     */
    public List<HealthTestBean> getTestingSelector() {
        String cache = getPreferences().getString("alc_health_testing_datas", null);
        List<HealthTestBean> tempList = new ArrayList<>();
        if (!TextUtils.isEmpty(cache)) {
            JSONObject mainJson = JsonUtils.parseObject(cache);
            JSONArray array = mainJson.optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                HealthTestBean bean = new HealthTestBean();
                JSONObject json = array.optJSONObject(i);
                bean.id = json.optInt("id");
                bean.rid = json.optInt("rid");
                bean.type = json.optInt("type");
                bean.checkedId = json.optInt("checkedId");
                bean.scoreType = json.optInt("scoreType");
                bean.showRadio = json.optBoolean("showRadio");
                tempList.add(bean);
            }
        }

        return tempList;
    }

    /**
     * Overwrites the previous selection list in full.
     */
    public void saveTestingSelector(List<HealthTestBean> selectorList) {
        SharedPreferences pre = getPreferences();
        JSONArray array = new JSONArray();
        for (HealthTestBean bean : selectorList) {
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "showRadio", bean.showRadio);
            JsonUtils.put(json, "id", bean.id);
            JsonUtils.put(json, "rid", bean.rid);
            JsonUtils.put(json, "type", bean.type);
            JsonUtils.put(json, "checkedId", bean.checkedId);
            JsonUtils.put(json, "scoreType", bean.scoreType);
            array.put(json);
        }

        JSONObject json = new JSONObject();
        JsonUtils.put(json, "list", array);
        log("cacheTestingSelector cache = " + json.toString());
        pre.edit().putString("alc_health_testing_datas", json.toString()).commit();
    }

    public void clearTestingSelector() {
        SharedPreferences pre = getPreferences();
        pre.edit().putString("alc_health_testing_datas", "").commit();
    }

    /**
     * Builds one placeholder contact per entry in the corporeity values array, with type set to
     * its index (0, 1, 2 and so on) and every other field left at its default.
     */
    public List<TestingContact> getCorporeityContacts() {
        List<TestingContact> datas = new ArrayList<>();
        String[] types = context.getResources().getStringArray(R.array.alc_zhongyi_corporeity_values);
        for (int i = 0; i < types.length; i++) {
            TestingContact contact = new TestingContact();
            contact.type = i;
            datas.add(contact);
        }
        return datas;
    }

    /**
     * type must be a valid index into alc_zhongyi_corporeity_values.
     */
    public String getCorporeityName(int type) {
        String[] types = context.getResources().getStringArray(R.array.alc_zhongyi_corporeity_values);
        return types[type];
    }

    /**
     * The record is cached by type and local code. On a miss, the old record and its fruit and
     * diet parts are recycled before the entry is parsed again.
     */
    public Corporeity getCorporeity(int type) {

        int tempLocalCode = AppConfig.getLocalCode(context);
        if (corporeity != null && type == corporeityIndex && tempLocalCode == corporeity.localCode) {
            return corporeity;
        }

        if (corporeity != null) {
            corporeity.recycle();
            corporeity.fruit.recycle();
            corporeity.diet.recycle();
            corporeity = null;
        }

        // Local codes above 1 share the "_1" asset. The clamped value is what gets stored in the
        // record.
        int localCode = tempLocalCode;
        if (localCode > 1) {
            localCode = 1;
        }

        corporeity = new Corporeity();
        corporeity.localCode = localCode;
        corporeityIndex = type;
        String[] names = context.getResources().getStringArray(R.array.alc_zhongyi_corporeity_names);
        // The entry name takes the name at index type, for example "health_c_" + names[type] +
        // "_1.json".
        String name = "health_c_" + names[corporeityIndex] + "_" + localCode + ".json";

        InputStream is = null;
        try {
            is = AssetReader.openZipEntry(context, "zhongyi/encrypt_health.zip", name);

            // Expected layout: data {id, title, analysis[], health{}, fruit{..., list[]},
            // diet{..., list[{id, list[]}]}}.
            JSONObject mainJson = JsonUtils.parseObject(IoUtils.readString(is));
            JSONObject json = mainJson.optJSONObject("data");
            corporeity.id = json.optInt("id");
            corporeity.title = json.optString("title");

            parseItems(json.optJSONArray("analysis"), corporeity.analysis);

            JSONObject jsonHealth = json.optJSONObject("health");
            parseItem(jsonHealth, corporeity.health);

            JSONObject jsonFruit = json.optJSONObject("fruit");
            parseItem(jsonFruit, corporeity.fruit);
            parseItems(jsonFruit.optJSONArray("list"), corporeity.fruit.list);

            JSONObject jsonDiet = json.optJSONObject("diet");
            parseItem(jsonDiet, corporeity.diet);

            // 只取当天季节的食疗数据
            int dietid = solarTermIndex(Calendar.getInstance());

            // Maps the solar-term index to a diet group: 2 to 7 give 0, 8 to 13 give 1, 14 to 19
            // give 2, and 20 to 23 give 3. Indices 0 and 1 wrap round to 3. For example, (15 - 2)
            // / 6 = 2.
            if (dietid < 2) {
                dietid = 3;
            } else {
                dietid = (dietid - 2) / 6;
            }

            JSONArray array = jsonDiet.optJSONArray("list");
            // Every diet group whose id matches is appended, so duplicate ids in the asset add
            // their items together.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json2 = array.optJSONObject(i);
                if (dietid == json2.optInt("id")) {
                    parseItems(json2.optJSONArray("list"), corporeity.diet.list);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
        }

        log("tizhi datas = " + corporeity.toString());

        return corporeity;
    }

    /**
     * Changes the passed calendar to 23:59:59 of its own date, and callers see this change. Month
     * m has candidate terms 2m and 2m+1, each taken at midnight of its date. A date strictly
     * between them gives 2m. A date before the first gives 2m-1, or 23 in January. Any other date
     * gives 2m+1. Since the time is 23:59:59, a term's own day counts as that term. For example, a
     * March date (m = 2) before term 4 gives 3. The result is always 0 to 23.
     */
    private int solarTermIndex(Calendar food) {
        food.set(food.get(Calendar.YEAR), food.get(Calendar.MONTH), food.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        int solarIndex = food.get(Calendar.MONTH) * 2;
        Calendar st1 = Lunar.getSolarTermCalendar(food.get(Calendar.YEAR), solarIndex);
        st1.set(st1.get(Calendar.YEAR), st1.get(Calendar.MONTH), st1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar st2 = Lunar.getSolarTermCalendar(food.get(Calendar.YEAR), solarIndex + 1);
        st2.set(st2.get(Calendar.YEAR), st2.get(Calendar.MONTH), st2.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        int typeid = solarIndex;
        if (!(food.before(st2) && st1.before(food))) {
            if (food.before(st1)) {
                if (solarIndex > 0) {
                    typeid = solarIndex - 1;
                } else {
                    typeid = 23;
                }
            } else {
                typeid = solarIndex + 1;
            }
        }
        return typeid;
    }

    /**
     * An empty or missing "image" keeps whatever imageId the item already had.
     */
    private void parseItem(JSONObject json, HealthBaseItem item) {
        item.title = json.optString("title");
        item.content = json.optString("content");

        String imageId = json.optString("image");
        if (!TextUtils.isEmpty(imageId)) {
            item.imageId = imageId;
        }

    }

    /**
     * Resolves the drawable and color by name at runtime, so every entry of
     * alc_zhongyi_corporeity_names needs a matching "alc_shape_corporeity_<name>_bg" drawable and
     * "alc_health_corporeity_<name>_color" color.
     */
    public void bindCorporeityView(TextView tv, int type) {

        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.alc_zhongyi_corporeity_names);

        String imgStr = context.getPackageName() + ":drawable/alc_shape_corporeity_" + names[type] + "_bg";
        int imgId = res.getIdentifier(imgStr, null, null);
        tv.setBackgroundResource(imgId);
        String colorStr = context.getPackageName() + ":color/alc_health_corporeity_" + names[type] + "_color";
        int colorId = res.getIdentifier(colorStr, null, null);

        int color = res.getColor(colorId);

        tv.setTextColor(color);
        String ss = getCorporeityName(type);
        tv.setText(ss);
    }

    /**
     * The cache is keyed by the solar-term index and the local code. Computing the index also
     * moves now to 23:59:59.
     */
    public JieQiHealth getJieQiHealth(Calendar now) {
        int type = solarTermIndex(now);
        int localCode = AppConfig.getLocalCode(context);
        if (jieQiHealth != null && type == jieQiIndex && jieQiHealth.localCode == localCode) {
            return jieQiHealth;
        }

        if (jieQiHealth != null) {
            for (JieQiHealthList list : jieQiHealth.datas) {
                list.recycle();
            }
            jieQiHealth.recycle();
            jieQiHealth = null;
        }
        if (localCode > 1) {
            localCode = 1;
        }

        jieQiHealth = new JieQiHealth();
        jieQiHealth.localCode = localCode;
        jieQiIndex = type;
        String[] jieQis = context.getResources().getStringArray(R.array.alc_zhongyi_jieqi_names);
        // The entry name uses the term name at the computed index, for example "solar_term_" +
        // jieQis[index] + "_1.dat".
        String name = "solar_term_" + jieQis[jieQiIndex] + "_" + localCode + ".dat";
        InputStream is = null;
        try {
            is = AssetReader.openZipEntry(context, "zhongyi/encrypt_solar_term.zip", name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));// 创建输入流
            String line;

            // Each line is "code=name=listName&title#content@title#content...". For code "0102",
            // the health id is 1 (first two characters) and list.id is 2 (from index 3 on), while
            // each item gets id 102. The id and name are overwritten on every line, so the last
            // line's values remain.
            while ((line = reader.readLine()) != null) {
                JieQiHealthList list = new JieQiHealthList();

                String[] one = line.split("=");
                jieQiHealth.id = Integer.valueOf(one[0].substring(0, 2));
                jieQiHealth.name = one[1];
                String two = one[2];
                String[] jieQiName = two.split("&");
                list.id = Integer.valueOf(one[0].substring(3, one[0].length()));
                list.name = jieQiName[0];

                String[] arrays = jieQiName[1].split("@");
                for (String array : arrays) {
                    String[] items = array.split("#");
                    HealthBaseItem item = new HealthBaseItem();
                    item.id = Integer.valueOf(one[0]);
                    item.title = items[0];
                    item.content = items[1];
                    list.items.add(item);
                }
                jieQiHealth.datas.add(list);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
        }

        log("jieqi datas = " + jieQiHealth.toString());

        return jieQiHealth;
    }

    /**
     * Appends to list without clearing it, so callers pass a fresh or empty list.
     */
    private void parseItems(JSONArray array, List<HealthBaseItem> list) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            HealthBaseItem item = new HealthBaseItem();
            parseItem(json, item);
            list.add(item);
        }
    }

    private void log(Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append("[" + "health" + "] ").append(obj);
    }
}
