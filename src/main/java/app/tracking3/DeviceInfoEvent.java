/*
 * Builds a user profile event from caller-set fields plus device details, then reports it through
 * the EventTracker singleton. The nested Builder gathers values in a LinkedHashMap. build() adds
 * the device fields and hands the map to the private constructor, which copies it into the
 * inherited parameter map and empties the builder's map. send() pads every profile key the caller
 * did not set with an empty string and chooses the tracker call from the log type.
 */
package app.tracking3;

import android.os.Build;

import com.velviria.lamandys.liba_datapick.enums.LogType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.tracking.EventTracker;
import app.tracking2.DeviceInfo;

public class DeviceInfoEvent extends BaseEventParams {
    /**
     * Keys guaranteed to be present after send(); keys set outside this list, such as $sys and
     * $screen_size, are still sent with the rest of the map.
     */
    private String[] userProfileKeys = new String[]{
            "$username",//用户名
            "$alias",//昵称
            "$gender",//性别
            "$birthday",//生日
            "$city",//城市
            "$province",//省份
            "$equipment_code",//设备型号
            "$ip",//IP地址
            "$wechat",//微信
            "$qq",//QQ
            "$marital_status",//婚姻状况
            "$work_status",//职业
            "$mail",//邮箱
            "$phone",//电话
            "$token_umeng",//友盟device token
            "$token_person",
            "$app_userid",//APP内用户ID
            "$openid",
            "$equipment_brand",//设备品牌
            "$equipment_id",//设备ID
            "$equipment_code",//设备型号
            "$sys_version",//系统版本
            "$screen_width",//屏幕宽度
            "$screen_height",//屏幕高度
            "$phone_operator",//运营商
            "$token_phone",
            "$push_brand",//推送品牌
            "$vip_states",//VIP状态
            "$vip_start_time",//vip开启时间
            "$vip_end_time"//vip 到期时间
    };
    /**
     * Selects the tracker call in send(); null means nothing is reported.
     */
    private LogType logType;

    public void send() {

        // Padding runs before the log type check, so the parameter map is filled even when nothing
        // is sent. Example: with only $username set, $alias, $gender and the other listed keys are
        // added as empty strings.
        for (String key : userProfileKeys) {
            if (!getParams().containsKey(key)) {
                putParam(key, "");
            }
        }

        if (this.logType == null) {
            return;
        }

        // A log type that is neither info nor info update also reports nothing.
        if (this.logType.isInfo()) {
            EventTracker.getInstance().info(new JSONObject(getParams()));
        } else if (this.logType.isInfo_update()) {
            EventTracker.getInstance().infoUpdate(new JSONObject(getParams()));
        }
    }

    private DeviceInfoEvent(LinkedHashMap<String, String> params, LogType logType) {
        this.logType = logType;
        for (Map.Entry<String, String> next : params.entrySet()) {
            putParam(next.getKey(), next.getValue());
        }
        // The builder's map is emptied after copying, so calling build() again on the same Builder
        // keeps only the fields build() itself sets.
        params.clear();
    }

    /**
     * Public setters take caller profile fields; the private ones are filled only by build(), so
     * callers cannot set the device fields.
     */
    public static class Builder {
        private LinkedHashMap<String, String> params;
        private LogType logType;

        /**
         * The log type is fixed here and passed unchanged to the event; it may be null.
         */
        public Builder(LogType logType) {
            this.logType = logType;
            this.params = new LinkedHashMap<>();
        }

        public Builder setAppUserId(String app_userid) {
            this.params.put("$app_userid", app_userid);
            return this;
        }

        public Builder setMaritalStatus(String marital_status) {
            this.params.put("$marital_status", marital_status);
            return this;
        }

        // The phone number is always stored empty
        public Builder setPhone(String phone) {
            this.params.put("$phone", "");
            return this;
        }

        public Builder setAlias(String alias) {
            this.params.put("$alias", alias);
            return this;
        }

        public Builder setBirthday(String birthday) {
            this.params.put("$birthday", birthday);
            return this;
        }

        private Builder setEquipmentBrand(String equipment_brand) {
            this.params.put("$equipment_brand", equipment_brand);
            return this;
        }

        private Builder setEquipmentCode(String equipment_code) {
            this.params.put("$equipment_code", equipment_code);
            return this;
        }

        private Builder setEquipmentId(String equipment_id) {
            this.params.put("$equipment_id", equipment_id);
            return this;
        }

        private Builder setSys(String sys) {
            this.params.put("$sys", sys);
            return this;
        }

        private Builder setSysVersion(String sys_version) {
            this.params.put("$sys_version", sys_version);
            return this;
        }

        public Builder setGender(String gender) {
            this.params.put("$gender", gender);
            return this;
        }

        public Builder setMail(String mail) {
            this.params.put("$mail", mail);
            return this;
        }

        private Builder setScreenHeight(String screen_height) {
            this.params.put("$screen_height", screen_height);
            return this;
        }

        private Builder setScreenSize(String screen_size) {
            this.params.put("$screen_size", screen_size);
            return this;
        }

        private Builder setScreenWidth(String screen_width) {
            this.params.put("$screen_width", screen_width);
            return this;
        }

        private Builder setPhoneOperator(String phone_operator) {
            this.params.put("$phone_operator", phone_operator);
            return this;
        }

        public Builder setUsername(String username) {
            this.params.put("$username", username);
            return this;
        }

        public Builder setWorkStatus(String work_status){
            this.params.put("$work_status",work_status);
            return this;
        }

        public DeviceInfoEvent build() {
            // Runs last, so the device values and the empty $phone replace any earlier value under
            // the same key; $sys is always ANDROID, $equipment_brand comes from Build.BRAND,
            // $equipment_code from Build.PRODUCT and $sys_version from Build.VERSION.RELEASE.
            this.setPhone("").setSys("ANDROID")
                    .setScreenSize(DeviceInfo.getScreenSize())
                    .setEquipmentBrand(Build.BRAND)
                    .setEquipmentCode(Build.PRODUCT)
                    .setEquipmentId(DeviceInfo.getDeviceCode())
                    .setSysVersion(Build.VERSION.RELEASE)
                    .setScreenWidth(DeviceInfo.getScreenWidth())
                    .setScreenHeight(DeviceInfo.getScreenHeight())
                    .setPhoneOperator(DeviceInfo.getCarrierName());
            return new DeviceInfoEvent(this.params, this.logType);
        }
    }
}
