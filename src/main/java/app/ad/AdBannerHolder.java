/*
 * Shows one promotional banner inside a host view. The constructor finds the banner's layout,
 * text, image and divider views and registers itself as the layout's click listener. Each
 * refresh(type) maps the type code to a banner folder, loads that folder's list through
 * BannerSource and uses only the first entry. It picks that entry's title variant from the
 * language setting. A click dismisses the host dialog set through setDialog, records the click and
 * opens the banner link in the web page.
 */
package app.ad;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

import data.model.BannerItem;
import data.source.BannerSource;

import app.navigation.AppNavigator;

import app.util4.AppConfig;

import app.imageload.ImageLoader2;

import java.util.List;

import app.urls.EventTracker2;

/**
 * 广告view控件，类似于ViewHolder
 */
public class AdBannerHolder implements View.OnClickListener {
    private LinearLayout adLayout;
    private TextView adTextView;
    private final ImageView adImage;
    private final View bottomLine;
    private boolean adVisible;
    private String adLink;
    private String adContent;
    private Dialog parentDialog;
    private Context context;
    /**
     * Context of the banner layout itself, used for the language lookup, click tracking and
     * navigation. The constructor's context is used only to load the banner list.
     */
    private Context viewContext;

    public AdBannerHolder(Context context, View parent) {
        this.context = context;
        adLayout = (LinearLayout) parent.findViewById(R.id.alc_almanac_jieshi_ad_layout);
        adTextView = (TextView) parent.findViewById(R.id.alc_almanac_jieshi_ad_text);
        adImage = (ImageView) parent.findViewById(R.id.alc_almanac_jieshi_guanggao_img);
        bottomLine = parent.findViewById(R.id.alc_analysis_bottom_line);
        adLayout.setOnClickListener(this);
        viewContext = adLayout.getContext();
    }

    private void loadAdByType(int type) {
        // Reset first so that every early return below leaves the banner marked hidden; the link
        // and title from an earlier load stay in their fields.
        adVisible = false;
        String folder = "";
        // Codes 0 to 10 and 20 select a folder; any other code passes folder to BannerSource.load
        // as the empty string.
        switch (type) {
            case 0:
                folder = "yi";
                break;
            case 1:
                folder = "ji";
                break;
            case 2:
                folder = "shichenjixiong";
                break;
            case 3:
                folder = "jinritaishen";
                break;
            case 4:
                folder = "shengxiao";
                break;
            case 5:
                folder = "huangdao";
                break;
            case 6:
                folder = "nianbaxiu";
                break;
            case 7:
                folder = "pengzubaiji";
                break;
            case 8:
                folder = "shiershen";
                break;
            case 9:
                folder = "jinriwuxing";
                break;
            case 10:
                folder = "jinribazi";
                break;
            case 20:
                folder = "xingzuo";
                break;
        }

        List<BannerItem> list = BannerSource.load(context, folder);
        // A null or empty list hides the layout and returns with adVisible still false.
        if (list == null || list.size() == 0) {
            adLayout.setVisibility(View.GONE);
            return;
        }

        // 取第一个广告
        BannerItem bannerItem = list.get(0);

        adLink = bannerItem.androidUrl;
        String adIcon = bannerItem.imageUrl;
        int showAd = bannerItem.isShow;
        // 根据语言来显示不同语言的标题
        if (AppConfig.languageSetting == 0) {
            if (AppConfig.getSystemLanguage(viewContext) == 0) {
                adContent = bannerItem.title;
            } else {
                adContent = bannerItem.titleZt;
            }
        } else {
            if (AppConfig.languageSetting == 1){
                adContent = bannerItem.title;
            }else {
                adContent = bannerItem.titleZt;
            }
        }

        // The icon is requested before the show flag is checked, so it loads even for a banner
        // that stays hidden.
        ImageLoader2.getInstance().display(adIcon, adImage);
        // Shown only when isShow equals 1; the divider is made visible here but is never hidden by
        // this class.
        if (!(showAd != 1)) {
            adLayout.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            adVisible = true;
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * loadAdByType must run first because it sets adVisible and adContent, which the branch below
     * reads.
     */
    public void refresh(int type) {
        loadAdByType(type);
        if (adVisible) {
            adLayout.setVisibility(View.VISIBLE);
            adTextView.setText(adContent);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    //设置当前View所属的宿主，例如Dialog
    public void setDialog(Dialog aDialog) {
        parentDialog = aDialog;
    }


    @Override
    public void onClick(View v) {
        if (v == adLayout) {
            // A null, empty or whitespace-only link makes the click do nothing, so no tracking is
            // recorded either.
            if (TextUtils.isEmpty(adLink) || TextUtils.isEmpty(adLink.trim())) {
                return;
            }
            //如果宿主存在Dialog则先退出
            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
            EventTracker2.trackAdClick(viewContext, adContent);
            AppNavigator.openWebPage(viewContext, adLink);
        }
    }
}
