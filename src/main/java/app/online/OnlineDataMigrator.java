/*
 * Migrates legacy order data into the new_online table when the schema moves up from version 1.
 * Every row of the old person table acts as a template, and each non-empty order key stored on
 * that person yields one single-person UserModel (userType 0) with that order id and a fixed
 * calravio name. Each record that passes the checksum and id checks, and whose persons include
 * both genders, yields one couple UserModel (userType 1) when it holds a hehun order id. All
 * models are inserted in one batch, and only after that are the ordermap, record and person tables
 * dropped.
 */
package app.online;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.user.RecordMap;
import oms.mmc.util.StringUtils;
import oms.mmc.web.model.UserModel;

public class OnlineDataMigrator {

    /**
     * Works only on the database handed in by the caller. If insertModels throws, the exception
     * leaves this method before dropTables runs, so the legacy tables stay in place.
     */
    public static void migrateOldData(SQLiteDatabase database) {
        List<PersonMap> personMapList = loadAllPersons(database);
        List<UserModel> modelList = new ArrayList<>();
        for (PersonMap person : personMapList) {
            // Holds only the shared person fields and is never added to modelList itself. Each
            // order below gets its own copy, built from these five values.
            UserModel single = new UserModel();
            single.setUserType(0);//单人订单
            single.setName(person.getName());
            single.setGender(person.getGender());
            // Divides by 1000, so a stored value of 1577836800000 becomes 1577836800. The couple
            // branch below converts birthdays the same way.
            long dateTime = person.getDateTime() / 1000;
            single.setBirthday(dateTime);
            // An isWeiZhi value of true becomes 1 in isUnHour, and false becomes 0.
            int isUnknownTime = person.getBoolean("isWeiZhi") ? 1 : 0;
            single.setIsUnHour(isUnknownTime);

            // Each key is read with a null default, so an absent key and an empty string both make
            // its block below add nothing. A person with three non-empty keys yields three rows
            // that differ only in orderId and calravioName.
            String singlePichu = person.getString("ONLINE_BAZI_JINPI ", null);
            String singleZeye = person.getString("ONLINE_QIUZHI_BAODIAN", null);
            String singleLunhui = person.getString("ONLINE_ZHUANSHI_SHU", null);
            String singleXiangpi = person.getString("ONLINE_XINGMING_MINGYUN", null);
            String singleGanqing = person.getString("ONLINE_YINYUAN_CESHI", null);
            String singleHunyin = person.getString("ONLINE_WEILAI_HUNYIN", null);
            String singleBaziyunshi = person.getString("ONLINE_SHINIAN_DAYUN", null);
            String singleLiunian = person.getString("ONLINE_LIUNIAN", null);
            String singleJiuxing = person.getString("ONLINE_JIUXING", null);
            String singleXindong = person.getString("ONLINE_XINGDONG_BAOBEI", null);

            // Every block follows the same pattern: copy the template, set the order id read
            // above, set a fixed calravio name, then queue the model. The blocks run in a fixed
            // order, which is also the order of insertion.
            if (!TextUtils.isEmpty(singlePichu)) {
                UserModel pichuModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                pichuModel.setOrderId(singlePichu);
                // The calravio name carries a trailing space and is stored that way.
                pichuModel.setCalravioName("bazijingpi_default ");
                modelList.add(pichuModel);
            }
            if (!TextUtils.isEmpty(singleZeye)) {
                UserModel zeyeModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                zeyeModel.setOrderId(singleZeye);
                zeyeModel.setCalravioName("zeye_default");
                modelList.add(zeyeModel);
            }
            if (!TextUtils.isEmpty(singleLunhui)) {
                UserModel lunhuiModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                lunhuiModel.setOrderId(singleLunhui);
                lunhuiModel.setCalravioName("lunhuishu_default");
                modelList.add(lunhuiModel);
            }
            if (!TextUtils.isEmpty(singleXiangpi)) {
                UserModel xiangpiModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                xiangpiModel.setOrderId(singleXiangpi);
                xiangpiModel.setCalravioName("xiangpi_default");
                modelList.add(xiangpiModel);
            }
            if (!TextUtils.isEmpty(singleGanqing)) {
                UserModel ganqingModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                ganqingModel.setOrderId(singleGanqing);
                ganqingModel.setCalravioName("ganqingyunshi_default");
                modelList.add(ganqingModel);
            }
            if (!TextUtils.isEmpty(singleHunyin)) {
                UserModel hunyinModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                hunyinModel.setOrderId(singleHunyin);
                hunyinModel.setCalravioName("toushihunyin_default");
                modelList.add(hunyinModel);
            }
            if (!TextUtils.isEmpty(singleBaziyunshi)) {
                UserModel baziyunshiModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                baziyunshiModel.setOrderId(singleBaziyunshi);
                baziyunshiModel.setCalravioName("baziyunshi_default");
                modelList.add(baziyunshiModel);
            }
            if (!TextUtils.isEmpty(singleLiunian)) {
                UserModel liunianModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                liunianModel.setOrderId(singleLiunian);
                liunianModel.setCalravioName("liunian_default");
                modelList.add(liunianModel);
            }
            if (!TextUtils.isEmpty(singleJiuxing)) {
                UserModel jiuxingModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                jiuxingModel.setOrderId(singleJiuxing);
                jiuxingModel.setCalravioName("jiuxing_default");
                modelList.add(jiuxingModel);
            }
            if (!TextUtils.isEmpty(singleXindong)) {
                UserModel hunyinModel = new UserModel(single.getUserType(), single.getName(), single.getBirthday(), single.getGender(), single.getIsUnHour());
                hunyinModel.setOrderId(singleXindong);
                hunyinModel.setCalravioName("xindongbaobei_default");
                modelList.add(hunyinModel);
            }

        }
        // Couple orders come from records. readRecord has already dropped any record whose
        // checksum, id or person lookups failed.
        List<RecordMap> recordList = loadRecords(database);
        for (RecordMap record : recordList) {
            List<PersonMap> persons = record.getPersons();
            PersonMap men = null, women = null;
            // When several persons share a gender, each later one replaces the earlier, so only
            // the last man and the last woman are used.
            for (PersonMap person : persons) {
                //性别 0 为女
                if (person.getGender() == 0) {
                    women = person;
                } else {
                    men = person;
                }
            }
            // A record lacking either a man or a woman is skipped, and the loop moves on to the
            // next record.
            if (men == null || women == null) {
                continue;
            }
            // Sets the male and female fields. The single-person name, birthday and gender setters
            // are not called here.
            UserModel userModel = new UserModel();
            userModel.setUserType(1);
            userModel.setMaleName(men.getName());
            userModel.setFemaleName(women.getName());
            // Both birthdays are cut to seconds, the same way as in the single-person loop.
            long menBirthday = men.getDateTime() / 1000;
            userModel.setMaleBirthday(menBirthday);
            long womenBirthday = women.getDateTime() / 1000;
            userModel.setFemaleBirthday(womenBirthday);
            int isMenUnknown = men.getBoolean("isWeiZhi") ? 1 : 0;
            int isWomenUnknown = women.getBoolean("isWeiZhi") ? 1 : 0;
            userModel.setMaleIsUnHour(isMenUnknown);
            userModel.setFemaleIsUnHour(isWomenUnknown);
            // The hehun order id is read from the record, not from either person. A record without
            // it is built but never queued.
            String content = record.getString("ONLINE_BZAI_HEHUN", null);
            if (!TextUtils.isEmpty(content)) {
                userModel.setOrderId(content);
                userModel.setCalravioName("hehun_default");
                modelList.add(userModel);
            }
        }
        // insertModels skips any order id already in new_online, including one inserted earlier in
        // this same batch. When two models share an order id, only the first one queued is kept.
        OnlineOrderStore.insertModels(database, modelList);
        // Runs only after the insert call has returned. Dropping the source tables first would
        // lose the data being copied.
        OnlineOrderStore.dropTables(database, "ordermap", "record", "person");
    }

    /**
     * Returns an empty list for an empty table. Rows that readRecord rejects are left out instead
     * of failing the whole load.
     */
    public static List<RecordMap> loadRecords(SQLiteDatabase database) {
        List<RecordMap> recordMapList = new ArrayList<>();
        Cursor cursor = database.query("record", null, null, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return recordMapList;
        }
        while (!cursor.isAfterLast()) {
            RecordMap readRecord = readRecord(database, cursor);
            if (readRecord != null) {
                recordMapList.add(readRecord);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return recordMapList;
    }

    /**
     * Reads columns by position: 1 is the record id, 4 the data blob and 5 its checksum. Because
     * the query selects all columns, this depends on the record table's column order. A row is
     * accepted only when the blob's digest is non-empty and equals the stored checksum, the id
     * decoded from the blob matches the id column, and every person id it lists resolves to a
     * person row. Any failure returns null.
     */
    public static RecordMap readRecord(SQLiteDatabase database, Cursor cursor) {
        String recordId = cursor.getString(1);
        byte[] data = cursor.getBlob(4);
        String checksum = cursor.getString(5);
        String md5 = PersonMapCodec.digest(data);
        if (StringUtils.isEmpty(md5)) {
            return null;
        }
        if (StringUtils.isEmpty(checksum)) {
            return null;
        }
        if (!md5.equals(checksum)) {
            return null;
        }
        RecordMap recordMap = new RecordMap();
        recordMap.setData(data);
        if (!recordId.equals(recordMap.getRecordId())) {
            return null;
        }
        List<String> personIDs = recordMap.getPersonIDs();
        List<PersonMap> personMapList = new ArrayList<>();
        // One missing person rejects the whole record, so loadRecords never returns a record with
        // fewer persons than it names.
        for (String id : personIDs) {
            PersonMap person = loadPerson(database, id);
            if (person != null) {
                personMapList.add(person);
            } else {
                return null;
            }
        }
        recordMap.addPersons(personMapList);
        return recordMap;
    }

    /**
     * Uses only the first row matching the id, and returns null when there is none.
     */
    private static PersonMap loadPerson(SQLiteDatabase database, String id) {
        Cursor cursor = database.query("person", null, "person_id=?", new String[]{id}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        PersonMap person = PersonMapCodec.fromCursor(cursor);
        cursor.close();
        return person;
    }

    /**
     * Reads every person row, including persons who also appear in records, so one person can
     * yield both single-person and couple orders. Rows that the codec turns into null are skipped.
     */
    public static List<PersonMap> loadAllPersons(SQLiteDatabase database) {
        List<PersonMap> modelList = new ArrayList<>();
        Cursor cursor = database.query("person", null, null, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return modelList;
        }
        while (!cursor.isAfterLast()) {
            PersonMap person = PersonMapCodec.fromCursor(cursor);
            if (person != null) {
                modelList.add(person);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return modelList;
    }

}
