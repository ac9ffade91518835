package oms.mmc.fu.module.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 灵符上的署名：姓名、生辰、地址、心愿与家人，next 为关联的另一人。
 */
public class UserLabel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String labelName;
    public String name;
    public String labelTime;
    public String time;
    public String labelAddr;
    public String addr;
    public String labelWish;
    public String wish;
    public String jiaRen;
    public UserLabel next;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("labelName", labelName);
            json.put("name", name);
            json.put("labelTime", labelTime);
            json.put("time", time);
            json.put("labelAddr", labelAddr);
            json.put("addr", addr);
            json.put("labelWish", labelWish);
            json.put("wish", wish);
            json.put("jiaRen", jiaRen);
            if (next != null) {
                json.put("next", next.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static UserLabel toUserLabel(JSONObject json) {
        UserLabel label = new UserLabel();
        label.labelName = json.optString("labelName", null);
        label.name = json.optString("name", null);
        label.labelTime = json.optString("labelTime", null);
        label.time = json.optString("time", null);
        label.labelAddr = json.optString("labelAddr", null);
        label.addr = json.optString("addr", null);
        label.labelWish = json.optString("labelWish", null);
        label.wish = json.optString("wish", null);
        label.jiaRen = json.optString("jiaRen", null);
        JSONObject next = json.optJSONObject("next");
        if (next != null) {
            label.next = toUserLabel(next);
        }
        return label;
    }
}
