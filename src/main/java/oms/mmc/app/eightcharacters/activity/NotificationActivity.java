/*
 * Opened from a notification, this screen logs push-click analytics events when it receives the
 * online action and opens the "url" extra in the in-app web browser. In every case it finishes
 * immediately without showing a screen of its own. gotoOnlineListPage builds the browser
 * parameters and can also be called on its own with any context.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.web.WebIntentParams;

/**
 *
 * 流程：
 * 1，点击通知。
 * 2，直接显示在线接口
 */

public class NotificationActivity extends BaseMMCFragmentActivity {
    public static final String ACTION_ZIAXIAN = "action_zaixian";

    /**
     * The flag only chooses the channel. App mode is set to true either way, and the sharing,
     * title and tracking fields are the same in both cases.
     */
    public static void gotoOnlineListPage(Context context, String url, boolean isAppZxMode) {
        WebIntentParams params = new WebIntentParams();
        //销售页
        if (isAppZxMode) {
            params.setChannel("appzxcs_az_2030_sy_gm");
        } else {
            params.setChannel("cn_bazipaipan_zhan");
        }
        /*方舟统计相关信息配置*/
        params.setArkEnabled(true);
        params.setSourceId("200");
        params.setAppKey("bazipaipan_zhan");
        params.setProductId("10207");
        params.setPlatform(3);
        params.setAppZxMode(true);
        params.setShowShare(true);
        params.setShowTitle(true);
        // The query is joined with "&" when the URL already has one and with "?" otherwise: "page"
        // becomes "page?lang=zh-tw&lap=1", and "page?a=1" becomes "page?a=1&lang=zh-tw&lap=1".
        String site = url.contains("?") ? url + "&" : url + "?";
        String linkUrl = site + "lang=zh-tw&lap=1";
        params.setUrl(linkUrl);
        WebBrowserActivity.goBrowser(context, params);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 跳到在线界面

        Intent myIntent = getIntent();
        if (ACTION_ZIAXIAN.equals(myIntent.getAction())) {
            String onlineUrl = myIntent.getStringExtra("url");
            //点击统计
            int tongji = myIntent.getIntExtra("tongji", -1);
            // tongji falls back to -1 when the extra is absent, so only the values 0 to 4 log a
            // specific event. The general push_click event is logged on every online-action
            // launch.
            if (tongji == 0) {
                MobclickAgent.onEvent(this, "yunchengfazhang_meiri_caiyunpush_click", "运程发展_每日运程_财运<61分push点击数");
            } else if (tongji == 1) {
                MobclickAgent.onEvent(this, "yunchengfazhang_meiri_shiyepush_click", "运程发展_每日运程_事业<61分push点击数");
            } else if (tongji == 2) {
                MobclickAgent.onEvent(this, "yunchengfazhang_meiri_aiqingApush_click", "运程发展_每日运程_爱情<61分push点击数");
            } else if (tongji == 3) {
                MobclickAgent.onEvent(this, "yunchengfazhang_meiri_aiqingBpush_click", "运程发展_每日运程_爱情60-70分push点击数");
            } else if (tongji == 4) {
                MobclickAgent.onEvent(this, "yunchengfazhang_meiri_aiqingCpush_click", "运程发展_每日运程_爱情>79分push点击数");
            }
            MobclickAgent.onEvent(this, "push_click", "push点击数");
            gotoOnlineListPage(this.getActivity(), onlineUrl, true);
        }
        // Runs for any action, so the activity closes right after launching the browser, or at
        // once when the action does not match.
        finish();
    }
}
