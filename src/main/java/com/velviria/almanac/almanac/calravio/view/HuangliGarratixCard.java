/*
 * Shows a daily fortune-slip card. Its data source, heading and click target depend on a region
 * value read from preferences once, in the constructor: region 1 uses the Hdx texts and activity,
 * and every other value uses the Mz ones. The constructor also fixes a language code, which every
 * GarratixManager lookup takes. onBindView fetches the views from the holder, fills them from the
 * chosen source, and falls back to built-in texts if filling throws. onClick logs an analytics
 * event and starts the activity for the region.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.huangdaxianlingqian.MainActivity;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.umeng.analytics.MobclickAgent;

import feature.AppFeatures;
import card.BaseCardView;
import app.garratix.GarratixManager;
import oms.mmc.util.LogUtil;

import java.util.Locale;

/**
 * 黄历灵签卡片，按地区显示黄大仙灵签或妈祖灵签
 */
public class HuangliGarratixCard extends BaseCardView {
    /**
     * View references are fetched from the holder again on every bind, so they always point at the
     * row that is currently bound.
     */
    private TextView mTvTitle;
    private TextView mTvJixiong;
    private TextView mTvPoemTitle;
    private TextView mTvPoemLine1;
    private TextView mTvPoemLine2;
    private TextView mTvPoemLine3;
    private TextView mTvPoemLine4;
    private FrameLayout mLayout;
    private TextView mTvQiuQian;
    private TextView mTvMainTitle;
    private TextView mTvGarraTixTitle;

    /**
     * Context passed to the constructor; it is used for resources, for the GarratixManager lookups
     * and for starting both activities.
     */
    private Context mContext;
    /**
     * Assigned only in the constructor, so a later change to the stored region reaches only a
     * newly created card.
     */
    private int mRegion;    // 1 为黄大仙灵签，其余为妈祖灵签
    /**
     * Passed as the language argument to every GarratixManager call in onBindView.
     */
    private int mLanguage;    // 中文（中国大陆）环境为 0，其余为 1
    /**
     * Heading taken from a string resource chosen by region; it is written to both title views.
     */
    private String mCardTitle;
    private String mTitle;
    private String mJi;
    private String mXiong;
    /**
     * Poem lines; only the first four entries are shown, one per line view.
     */
    private String[] mContent;

    public HuangliGarratixCard(Context context) {
        super(context);
        this.mContext = context;

        // Language and country together decide mLanguage; the country is lowercased, so CN and cn
        // both match.
        Configuration conf = this.mContext.getResources().getConfiguration();
        Locale locale = conf.locale;
        String l = locale.getLanguage();
        String c = locale.getCountry().toLowerCase();
        if (LogUtil.DEBUG) {
            new StringBuilder().append("huangli lingian language:").append(l).append("---------country:").append(c);
        }

        // Both parts must match. For example, zh with TW gives 1, and so does en with CN.
        if ("zh".equals(l) && "cn".equals(c)) {
            mLanguage = 0;
        } else {
            mLanguage = 1;
        }

        mRegion = AlmanacPreferences.getRegion(mContext);
    }

    @Override
    public void onBindView(ViewHolder holder, Object object, int position) {
        super.onBindView(holder, object, position);
        mTvTitle = (TextView) holder.getView(R.id.alc_hl_garratix_title);
        mTvGarraTixTitle = (TextView) holder.getView(R.id.alc_huangli_garratix_tv);
        mTvPoemLine4 = (TextView) holder.getView(R.id.alc_huangli_garratix_poemcontent4);
        mTvPoemLine3 = (TextView) holder.getView(R.id.alc_huangli_garratix_poemcontent3);
        mTvPoemLine2 = (TextView) holder.getView(R.id.alc_huangli_garratix_poemcontent2);
        mTvPoemLine1 = (TextView) holder.getView(R.id.alc_huangli_garratix_poemcontent1);
        mTvPoemTitle = (TextView) holder.getView(R.id.alc_huangli_garratix_poemtitle);
        mTvJixiong = (TextView) holder.getView(R.id.alc_huangli_garratix_poem_jixiong);
        mTvMainTitle = (TextView) holder.getView(R.id.alc_huangli_garratix_title);
        mTvQiuQian = (TextView) holder.getView(R.id.alc_huangli_qiuqian_btn);
        mLayout = (FrameLayout) holder.getView(R.id.alc_huangli_garratix_layout);
        // The whole layout and the draw button share this card as their click listener; onClick
        // tells them apart by id.
        mLayout.setOnClickListener(this);
        mTvQiuQian.setOnClickListener(this);

        // Any region value other than 1 falls through to the Mz branch.
        if (mRegion == 1) {
            //黄大仙灵签数据
            mCardTitle = mContext.getResources().getString(R.string.almanac_huangdaxian_title);
            // Text indices 0, 1 and 2 feed the main title, the jixiong view and the poem-title
            // view, in that order.
            mTitle = GarratixManager.getHdxGarratixText(mContext, 0, mLanguage);
            mJi = GarratixManager.getHdxGarratixText(mContext, 1, mLanguage);
            mXiong = GarratixManager.getHdxGarratixText(mContext, 2, mLanguage);
            mContent = GarratixManager.getHdxGarratixWords(mContext, mLanguage);
        } else {
            //妈祖灵签数据
            mCardTitle = mContext.getResources().getString(R.string.almanac_mazu_title);
            mTitle = GarratixManager.getMzGarratixText(mContext, 0, mLanguage);
            mJi = GarratixManager.getMzGarratixText(mContext, 1, mLanguage);
            mXiong = GarratixManager.getMzGarratixText(mContext, 2, mLanguage);
            mContent = GarratixManager.getMzGarratixWords(mContext, mLanguage);
        }

        mTvTitle.setText(mCardTitle);
        mTvGarraTixTitle.setText(mCardTitle);

        // The whole block is guarded. A null array, or one with fewer than four entries, throws
        // here, and the catch then overwrites all seven views with fixed texts.
        try {
            mTvMainTitle.setText(mTitle);
            mTvJixiong.setText(mJi);
            mTvPoemTitle.setText(mXiong);
            // Lines map to array indices 0 to 3; any further entries are ignored.
            mTvPoemLine1.setText(mContent[0]);
            mTvPoemLine2.setText(mContent[1]);
            mTvPoemLine3.setText(mContent[2]);
            mTvPoemLine4.setText(mContent[3]);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback text is picked by script, not by region, so both regions show the same
            // fallback slip.
            if (AppFeatures.isTraditionalChinese(mContext)) {
                mTvMainTitle.setText("\u7b2c\u56db\u5341\u516b\u7c3d");
                mTvJixiong.setText("\u4e2d\u5e73");
                mTvPoemTitle.setText("\u5353\u6587\u541b\u8ce3\u9152");
                mTvPoemLine1.setText("\u7e61\u95a3\u807d\u7434\u81ea\u8d77\u601d");
                mTvPoemLine2.setText("\u6539\u599d\u5924\u591c\u6700\u6b61\u6642");
                mTvPoemLine3.setText("\u53ef\u6190\u6cbd\u9152\u81e8\u536d\u5e02");
                mTvPoemLine4.setText("\u624d\u5b50\u96b9\u4eba\u5169\u4e0b\u5eda");
            } else {
                mTvMainTitle.setText("\u7b2c\u56db\u5341\u516b\u7b7e");
                mTvJixiong.setText("\u4e2d\u5e73");
                mTvPoemTitle.setText("\u5353\u6587\u541b\u5356\u9152");
                mTvPoemLine1.setText("\u7ee3\u9601\u542c\u7434\u81ea\u8d77\u601d");
                mTvPoemLine2.setText("\u6539\u5986\u5924\u591c\u6700\u6b22\u65f6");
                mTvPoemLine3.setText("\u53ef\u601c\u6cbd\u9152\u4e34\u536d\u5e02");
                mTvPoemLine4.setText("\u624d\u5b50\u96b9\u4eba\u4e24\u4e0b\u53a8");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The event is logged for every click that reaches this method, before the id check.
        MobclickAgent.onEvent(this.getContext(), "tab_huangli_qian_click",
                "\u5e95\u90e8\u83dc\u5355\u680f\u9ec3\u66c6_\u6bcf\u65e5\u4e00\u7c64\u9ede\u64ca\u6578");
        if (v.getId() == R.id.alc_huangli_garratix_layout || v.getId() == R.id.alc_huangli_qiuqian_btn) {
            if (mRegion == 1) {
                //进入黄大仙灵签
                Intent intent = new Intent(mContext, MainActivity.class);

                // A failed launch, such as an activity that cannot be resolved, is only logged, so
                // the exception does not leave this method.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.error(e.getMessage());
                }
            } else {
                //进入妈祖灵签
                Intent intent = new Intent(mContext, com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity.class);

                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.error(e.getMessage());
                }
            }
        }
    }
}
