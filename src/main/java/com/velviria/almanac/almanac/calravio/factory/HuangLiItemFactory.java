/*
 * Builds the ordered list of almanac home cards and supplies one cached view for each card kind.
 * buildItems decides which cards appear, based on whether the app runs standalone and whether the
 * user is an ad VIP. It tags each HuangLiItem with the layout id found at the key's ordinal in
 * layoutIds. getOrCreateView turns a key into a BaseCardView and reuses an instance cached under
 * the same ordinal. The three listener setters must run before the matching views are first
 * created, because each view takes the listener held at construction and keeps it until clearCache
 * drops the view.
 */
package com.velviria.almanac.almanac.calravio.factory;

import static com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory.HuangLiItemKey.*;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.topic.TopicModel;
import com.velviria.almanac.almanac.calravio.view.CardHourseViewView;
import com.velviria.almanac.almanac.calravio.view.HuangliItemView;
import com.velviria.almanac.almanac.calravio.view.JingZhunHuangLiView;
import com.velviria.almanac.almanac.calravio.view.LuckPictureView;
import com.velviria.almanac.almanac.calravio.view.NewsBannerView;
import com.velviria.almanac.almanac.calravio.view.ZhuanyeCalravioView;
import com.velviria.almanac.almanac.calravio.view.MingSuView;
import com.velviria.almanac.almanac.calravio.view.YunshiView;
import com.velviria.almanac.almanac.calravio.view.PlaceholderView;
import com.velviria.almanac.almanac.calravio.view.AdCardView;
import com.velviria.almanac.almanac.calravio.view.FeixingCardView;
import com.velviria.almanac.almanac.calravio.view.HotZixunView;
import com.velviria.almanac.almanac.calravio.view.AlmanacCard;
import com.velviria.almanac.almanac.calravio.view.HuangliGarratixCard;
import com.velviria.almanac.almanac.calravio.view.LotteryCard;
import com.velviria.almanac.almanac.calravio.view.LuopanCard;
import com.velviria.almanac.almanac.calravio.view.JishenMingsuCard;
import com.velviria.almanac.almanac.calravio.view.OnlineCalravioBinder;
import com.velviria.almanac.almanac.calravio.view.ShichenCardBinder;
import com.velviria.almanac.almanac.calravio.view.TopicWebBinder;
import com.velviria.almanac.almanac.calravio.view.OnlineCalravioLinkBinder;
import com.velviria.almanac.almanac.calravio.view.YunshiCardView;
import com.velviria.almanac.almanac.calravio.view.YuyinCardView;
import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import app.model.HuangLiItem;

import card.BaseCardView;

import feature.AppFeatures;

import listener.HuangliItemListener;

import app.rate.RateDialogProvider;

import app.route2.ServiceViewFactory;

import app.util2.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.gmad.base.BaseAdView;

public class HuangLiItemFactory {

    /**
     * The single factory returned by getInstance, so its view cache and listeners are shared by
     * every caller.
     */
    private static volatile HuangLiItemFactory instance;

    /**
     * Card kinds. A key's ordinal is both its index into layoutIds and its slot in viewCache, so
     * adding, removing or reordering constants needs the same change in layoutIds.
     */
    public enum HuangLiItemKey {
        /***** 基础的黄历信息 Start *****/
        ITEM_BANNNER, // 轮播条
        ITEM_YUNSHI, // 运势
        ITEM_MINGSU, // 命宿
        ITEM_FEIXING, // 飞星
        ITEM_CEISUAN, // 精准测算
        ITEM_GOOGLE_NATIVE_AD, // 原生广告
        ITEM_ZIXUN, // 资讯文章
        ITEM_LOADING, // 加载分页
        ITEM_HOT_ZIXUN, // 资讯分页
        ITEM_YUYIN, // 语音
        ITEM_TOPIC, // 话题
        ITEM_LOTTERY_SOCCER, // 彩票和足球
        ITEM_ONLINE, // 在线测算
        ITEM_WEATHER, // 气象等

        /***** 基础的黄历信息 End *****/
        ITEM_GARRATIX, // 灵签
        ITEM_ZHUANYE_CALRAVIO, // 专业测算

        ITEM_FB_NATIVE_AD,

        /***** 精简皇历 Start *****/
        ITEM_PARAMS, // 基础黄历信息
        ITEM_QIFU,
        ITEM_LUOPAN, // 罗盘
        ITEM_SHICHEN, // 时辰吉凶
        ITEM_LUCK_PICTURE, // 幸运图片
        ITEM_TODAY_FATE, // 今日运势
        ITEM_HOURSE, // 看房
        ITEM_FESTIVAL, // 今日节日
        /***** 精简皇历 End *****/
        ITEM_HUANGLI


    }

    /**
     * 卡片视图缓存
     */
    private SparseArray<BaseCardView> viewCache = new SparseArray<>();

    /**
     * Creates the factory on the first call and returns that same instance on every later call.
     */
    public static HuangLiItemFactory getInstance() {
        if (instance == null) {
            instance = new HuangLiItemFactory();
        }
        return instance;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        if (viewCache == null) {
            return;
        }
        // Dropping all cached views makes the next getOrCreateView build new ones, and the new
        // views take whatever listeners are set at that point.
        viewCache.clear();
    }

    /**
     * 构建业务卡片
     **/
    public List<HuangLiItem> buildItems(Context context, AlmanacData data, TopicModel.TopicItem topicItem) {
        // Cards are added in display order, each key at most once. Worked counts: standalone
        // without ad VIP gives 11 items (huangli, top ad, five shared cards, garratix, luopan,
        // feixing, shichen), and standalone with ad VIP gives 10. The non-standalone build gives
        // 15 items, or 16 with a non-null topicItem.
        List<HuangLiItem> items = new ArrayList<HuangLiItem>();

        // Read once so that every condition below uses the same answer; false adds the extra cards
        // after the shichen card and leaves out the top ad and garratix.
        boolean isAlcAppAlone = AppFeatures.isAppAlone(context);

        //头部增加精简的皇历黄历数据======================================================
        items.add(new HuangLiItem(layoutIds[ITEM_HUANGLI.ordinal()], data, ITEM_HUANGLI));
        //=============================

        // 顶部的Ad
        if (isAlcAppAlone && !UnlockManager.isAdVip(context)) {
            // The top native ad appears only in the standalone app and only when UnlockManager
            // does not report ad VIP; it carries FbFullScreenAdInfo.NATIVE_HUANG_LI_TOP as an
            // extra argument.
            items.add(new HuangLiItem(layoutIds[ITEM_FB_NATIVE_AD.ordinal()], data, ITEM_FB_NATIVE_AD, FbFullScreenAdInfo.NATIVE_HUANG_LI_TOP));
        }

        // Cards from here to the shichen card appear in every build, apart from the garratix card,
        // which only the standalone app shows.
        items.add(new HuangLiItem(layoutIds[ITEM_PARAMS.ordinal()], data, ITEM_PARAMS));
        items.add(new HuangLiItem(layoutIds[ITEM_QIFU.ordinal()], data, ITEM_QIFU));
        items.add(new HuangLiItem(layoutIds[ITEM_LUCK_PICTURE.ordinal()], data, ITEM_LUCK_PICTURE));
        items.add(new HuangLiItem(layoutIds[ITEM_TODAY_FATE.ordinal()], data, ITEM_TODAY_FATE));
        items.add(new HuangLiItem(layoutIds[ITEM_HOURSE.ordinal()], data, ITEM_HOURSE));
        if (isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_GARRATIX.ordinal()], data, ITEM_GARRATIX));
        }
        items.add(new HuangLiItem(layoutIds[ITEM_LUOPAN.ordinal()], data, ITEM_LUOPAN));
        items.add(new HuangLiItem(layoutIds[ITEM_FEIXING.ordinal()], data, ITEM_FEIXING));
        items.add(new HuangLiItem(layoutIds[ITEM_SHICHEN.ordinal()], data, ITEM_SHICHEN));

        // Every card from here on appears only outside the standalone app, in the order added.
        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_ONLINE.ordinal()], data, ITEM_ONLINE)); // online
        }
        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_YUYIN.ordinal()], data, ITEM_YUYIN));
        }

        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_HOT_ZIXUN.ordinal()], data, ITEM_HOT_ZIXUN));
        }
        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_CEISUAN.ordinal()], data, ITEM_CEISUAN));
        }

        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_ZHUANYE_CALRAVIO.ordinal()], data, ITEM_ZHUANYE_CALRAVIO));
        }


        // The topic card carries topicItem as an extra argument, so a null topicItem leaves out
        // this one card only.
        if (!isAlcAppAlone && topicItem != null) {
            items.add(new HuangLiItem(layoutIds[ITEM_TOPIC.ordinal()], data, ITEM_TOPIC, topicItem));
        }

        if (!isAlcAppAlone) {
            items.add(new HuangLiItem(layoutIds[ITEM_LOTTERY_SOCCER.ordinal()], data, ITEM_LOTTERY_SOCCER)); // caipiao
        }
        return items;
    }

    /**
     * 获取缓存的卡片视图，没有则创建并缓存
     */
    public BaseCardView getOrCreateView(Context context, HuangLiItemKey key, FragmentManager fragmentManager) {
        // On a cache hit the stored view is returned as is, so each key maps to one view object
        // until clearCache runs.
        BaseCardView view = viewCache.get(key.ordinal());
        if (view != null) {
            return view;
        } else if (key.equals(ITEM_BANNNER)) {
            view = new NewsBannerView(context);
        } else if (key.equals(ITEM_MINGSU)) {
            view = new JishenMingsuCard(context);
        } else if (key.equals(ITEM_FEIXING)) {
            view = new FeixingCardView(context);
        } else if (key.equals(ITEM_CEISUAN)) {
            view = new JingZhunHuangLiView(context);
        } else if (key.equals(ITEM_ZIXUN)) {
            view = new MingSuView(context);
        } else if (key.equals(ITEM_LOADING)) {
            view = new PlaceholderView(context);
        } else if (key.equals(ITEM_GOOGLE_NATIVE_AD)) {
            // The view for this key comes from the application. The holder's context is cast to
            // AlmanacApplication, its version helper is asked for the object under
            // "version_key_gm_card", and that object is cast to RateDialogProvider, whose
            // createSecondaryDialog builds the card. A context or result of another type makes a
            // cast throw ClassCastException.
            RateDialogProvider provider = (RateDialogProvider) ((AlmanacApplication) AppContextHolder.getInstance().getContext())
                    .getVersionHelper().createPayVersion(context, "version_key_gm_card");
            view = provider.createSecondaryDialog(context);
        } else if (key.equals(ITEM_YUNSHI)) {
            view = new YunshiCardView(context);
        } else if (key.equals(ITEM_HOT_ZIXUN)) {
            view = new HotZixunView(context);
        } else if (key.equals(ITEM_YUYIN)) {
            // Only this card receives the FragmentManager argument; every other branch ignores it.
            view = new YuyinCardView(context, fragmentManager);
        } else if (key.equals(ITEM_LOTTERY_SOCCER)) {
            view = new LotteryCard(context);
        } else if (key.equals(ITEM_TOPIC)) {
            view = new TopicWebBinder(context);
        } else if (key.equals(ITEM_ONLINE)) {
            view = new OnlineCalravioBinder(context);
        } else if (key.equals(ITEM_WEATHER)) {
            view = new OnlineCalravioLinkBinder(context);
        } else if (key.equals(ITEM_GARRATIX)) {
            view = new HuangliGarratixCard(context);
        } else if (key.equals(ITEM_ZHUANYE_CALRAVIO)) {
            view = new ZhuanyeCalravioView(context);
        } else if (key.equals(ITEM_FB_NATIVE_AD)) {
            // Takes whatever adViewListener holds now, which is null if setAdViewListener has not
            // yet been called.
            view = new AdCardView(context, adViewListener);
        } else if (key.equals(ITEM_PARAMS)) {
            view = new AlmanacCard(context);
        } else if (key.equals(ITEM_LUOPAN)) {
            view = new LuopanCard(context);
        } else if (key.equals(ITEM_SHICHEN)) {
            view = new ShichenCardBinder(context);
        } else if (key.equals(ITEM_LUCK_PICTURE)) {
            view = new LuckPictureView(context);
        } else if (key.equals(ITEM_TODAY_FATE)) {
            view = new YunshiView(context);
        } else if (key.equals(ITEM_HOURSE)) {
            // Receives hourseCallback as it stands at this first creation.
            view = new CardHourseViewView(context, hourseCallback);
        } else if (key.equals(ITEM_FESTIVAL)) {
            view = new PlaceholderView(context);
        } else if (key.equals(ITEM_HUANGLI)) {
            // Receives huangLiCallback as it stands at this first creation.
            view = new HuangliItemView(context, huangLiCallback);
        }


        // A key with no branch above leaves view null. That null is stored and returned, and
        // because a stored null reads as a miss, the same branches are checked again on the next
        // call.
        viewCache.put(key.ordinal(), view);
        return view;
    }

    /**
     * Handed to the native ad card when it is built; setAdViewListener affects only cards created
     * after the call.
     */
    private BaseAdView.AdViewListener adViewListener;

    public void setAdViewListener(BaseAdView.AdViewListener listener) {
        adViewListener = listener;
    }

    /**
     * Passed to the hourse card in the same way, only when that card is built.
     */
    private CardHourseViewView.AnalysisDialogListener hourseCallback;

    public void setHourseCallback(CardHourseViewView.AnalysisDialogListener callback) {
        this.hourseCallback = callback;
    }


    /**
     * Layout ids indexed by HuangLiItemKey ordinal, with one entry per constant in declaration
     * order (26 in total). For example, layoutIds[ITEM_LUOPAN.ordinal()] is entry 19,
     * alc_hl_luopan_card. As an instance field it is filled when the factory is built, so the
     * ITEM_GOOGLE_NATIVE_AD slot holds what ServiceViewFactory.getServiceStatus() returned at that
     * moment.
     */
    public int[] layoutIds = new int[]{
            R.layout.alc_card_banner_view, // "首页-1.中间的banner分割轮播条"
            R.layout.alc_hl_yunshi_card, // "首页-2.今日运势"
            R.layout.alc_huangli_item_mingsu, // "首页-3.八字命宿的入口"
            R.layout.alc_hl_feixing_card, // "首页-4.五星飞星"
            R.layout.alc_huangli_item_calravio, // "首页-5.精准测算入口"
            ServiceViewFactory.getServiceStatus(),
            R.layout.alc_huangli_item_minsu_zixun,
            R.layout.alc_huangli_item_load_ing, //  "首页-10.加载更多时数据"
            R.layout.alc_huangli_item_hot_zixun, // "首页-11.分页的数据"
            R.layout.alc_huangli_item_yuyin, // "首页-12.语音记事"
            R.layout.almanac_card_topic, // "首页-13.话题"
            R.layout.alc_card_caipiao_view, //"首页-14.竞彩足球和彩票入口"
            R.layout.alc_huangli_item_online, // "首页-15.在线测算"
            R.layout.alc_huangli_item_weather, // "首页-16.气象等"
            R.layout.alc_hl_garratix_card,  //  "首页-17.众神诚意灵签"
            R.layout.alc_hl_zhuanye_calravio_layout,  //  "首页-18.专业测算"
            R.layout.alc_item_fb_native_ad, // 原生广告卡片
            R.layout.alc_hl_params_card, // 精简后的皇历卡片
            R.layout.alc_card_qifu, // 七福神
            R.layout.alc_hl_luopan_card, // 指南针
            R.layout.alc_hl_shichen_card, // 时辰吉凶
            R.layout.alc_view_luck_picture, // 幸运图片
            R.layout.alc_card_today_fate, // 今日运势
            R.layout.alc_card_hourse, // 看房
            R.layout.alc_card_today_festival, // 今日节日
            R.layout.alc_card_huangli, // 皇历数据
    };


    /**===========================================================皇历回调===========================================================*/
    private HuangliItemListener huangLiCallback;

    /**
     * Set this before the huangli card's first getOrCreateView, or the card is built with the
     * earlier value.
     */
    public void setHuangLiCallback(HuangliItemListener callback){
        this.huangLiCallback = callback;
    }

}
