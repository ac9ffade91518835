/*
 * Builds the ordered list of discovery shortcut cards, each with a title and icon from resources.
 * The set depends on placement: the sign-in card appears only when not on top. On top, a fourth
 * card comes from a cached TopUmengBean or a built-in default.
 */
package discovery2;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.almanac.discovery.R;
import com.velviria.almanac.discovery.bean.TopCardBean;
import com.velviria.almanac.discovery.bean.topcard.BaiShiTongBean;
import com.velviria.almanac.discovery.bean.topcard.QianDaoBean;
import com.velviria.almanac.discovery.bean.topcard.TopUmengBean;
import com.velviria.almanac.discovery.bean.topcard.ZeriBean;
import com.velviria.almanac.discovery.bean.topcard.ZhongYiBean;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.ArrayList;

import app.urls.CacheUtils;

public class TopCardDataProvider {

    public static ArrayList<TopCardBean> buildDiscoverCards(final Context context, final boolean isOnTop) {
        final ArrayList<TopCardBean> cards = new ArrayList<>();
        final Resources resources = context.getResources();

        // Besides title and icon, the zeri card carries a flag read from AlmanacPreferences.
        cards.add(new ZeriBean(resources.getString(R.string.alc_hl_home_dc_zeri),
                resources.getDrawable(R.drawable.alc_icon_dc_zeri),
                AlmanacPreferences.isZeriFirst(context)));

        cards.add(new BaiShiTongBean(resources.getString(R.string.alc_hl_home_dc_baishitong),
                resources.getDrawable(R.drawable.alc_icon_dc_baishitong)));

        // Off top the order is zeri, baishitong, qiandao, zhongyi; on top qiandao is left out.
        if (!isOnTop) {
            cards.add(new QianDaoBean(resources.getString(R.string.alc_hl_home_dc_qiandao),
                    resources.getDrawable(R.drawable.alc_icon_dc_qiandao)));
        }

        cards.add(new ZhongYiBean(resources.getString(R.string.alc_hl_home_dc_zhongyi),
                resources.getDrawable(R.drawable.alc_icon_dc_zhongyi)));

        // On top the list holds three cards at this point, so the extra card is always added; off
        // top isOnTop is false and nothing more is added.
        if (isOnTop && cards.size() <= 3) {
            // The cached object must be a TopUmengBean, or this cast throws ClassCastException.
            TopUmengBean umengBean = (TopUmengBean) CacheUtils.getObject(context, "alc_discover_top_data");
            // The cached card is used only if it exists and isUsefule() returns true; otherwise a
            // default card with a resource title and icon takes its place.
            cards.add(umengBean != null && umengBean.isUsefule() ? umengBean :
                    new TopUmengBean(resources.getString(R.string.alc_hl_home_dc_umeng_title),
                            resources.getDrawable(R.drawable.alc_discover_default_icon), 105));
        }

        return cards;
    }

}
