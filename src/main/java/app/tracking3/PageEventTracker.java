/*
 * Reports a named page or action event with its parameters through the EventTracker singleton.
 * Callers set the page name and put parameters, then report() pads the keys expected for that page
 * name with empty strings. It then sends the map as a JSONObject under the page name.
 */
package app.tracking3;

import androidx.collection.ArrayMap;

import org.json.JSONObject;

import app.tracking.EventTracker;

public class PageEventTracker extends BaseEventParams {

    /**
     * Expected keys per page name, shared by all instances; an empty array means that page adds no
     * defaults.
     */
    private static final String[] registWayKeys = new String[]{
            "$regist_way"
    };
    private static final String[] editProfileKeys = new String[]{
    };

    private static final String[] loginWayKeys = new String[]{
            "$login_way"
    };
    private static final String[] logoutKeys = new String[]{
    };
    private static final String[] scanKeys = new String[]{
            "$title",
            "$url",
            "$scan_time",
    };
    private static final String[] payKeys = new String[]{
            "$goods_name",
            "$pay_result",
            "$pay_way",
            "$pay_price",
    };
    private static final String[] payDetailKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$goods_price",
            "$goods_amount",
    };
    private static final String[] clickKeys = new String[]{
            "$module",
    };
    private static final String[] endAppKeys = new String[]{
            "$leave_page",
    };
    private static final String[] startAppKeys = new String[]{
            "$start_way",
    };
    private static final String[] frontAppKeys = new String[]{
    };
    private static final String[] backAppKeys = new String[]{
            "$leave_page",
    };
    private static final String[] orderKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$order_price",
    };
    private static final String[] orderDetailKeys = new String[]{
            "$order_id",
            "$goods_name",
            "$goods_price",
            "$goods_amount",
    };
    /**
     * Used both to pick the default keys and as the event name passed to track().
     */
    private String pageName;

    /**
     * Only keys missing from params are added, so caller values are never overwritten. Example:
     * for "$Pay" with only $pay_price set, $goods_name, $pay_result and $pay_way are added as
     * empty strings.
     */
    private void fillDefaults(ArrayMap<String, String> params, String pageName) {
        String[] keys = null;
        // A page name matching no case leaves keys null and nothing is added; a null page name
        // makes this String switch throw NullPointerException, so setPageName must be called
        // before report().
        switch (pageName) {
            case "$Regist":
                keys = registWayKeys;
                break;
            case "$EditProfile":
                keys = editProfileKeys;
                break;
            case "$Login":
                keys = loginWayKeys;
                break;
            case "$Logout":
                keys = logoutKeys;
                break;
            case "$Scan":
                keys = scanKeys;
                break;
            case "$Pay":
                keys = payKeys;
                break;
            case "$PayDetail":
                keys = payDetailKeys;
                break;
            case "$Click":
                keys = clickKeys;
                break;
            case "$EndApp":
                keys = endAppKeys;
                break;
            case "$StartApp":
                keys = startAppKeys;
                break;
            case "$FrontApp":
                keys = frontAppKeys;
                break;
            case "$BackApp":
                keys = backAppKeys;
                break;
            case "$Order":
                keys = orderKeys;
                break;
            case "$OrderDetail":
                keys = orderDetailKeys;
                break;
        }
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (!params.containsKey(key)) {
                    params.put(key, "");
                }
            }
        }
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Padding changes the stored parameters, so the padded keys stay in the map after reporting.
     */
    public void report() {
        fillDefaults(getParams(), getPageName());
        EventTracker.getInstance().track(getPageName(), new JSONObject(getParams()));
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
