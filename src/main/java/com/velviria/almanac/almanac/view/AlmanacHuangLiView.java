/*
 * Fills a vertical card with one day's almanac data and sends taps on its sections to detail
 * screens. A caller passes an AlmanacData to setHuangLi. That method stores the data, inflates and
 * wires the subclass layout once through initView, then refills every text and image through
 * updateViews. The stored data is shared state that onClick and the open* helpers read later. Each
 * tap is matched by view id in onClick, opens a screen through VipHelper or another navigator, and
 * reports an analytics event when that branch names a section.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.enum_.AlmanacType;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.feast.core.Feast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import services.AppServices;
import almanac.navigation.AlmanacJumper;
import app.navigation.AppNavigator;
import app.util4.AppConfig;
import vip.VipManager;
import common.NetworkUtils;

import app.push.VipHelper;

/**
 * Subclasses supply the layout and the animal drawables. initView sets click listeners only after
 * setHuangLi has stored almanacData, so onClick never reads the data before it exists.
 */
public abstract class AlmanacHuangLiView extends LinearLayout implements View.OnClickListener {

    /**
     * Set in initView after inflation and read by updateViews and setChongAnimal, so it stays null
     * until the first setHuangLi.
     */
    protected Context context;

    private ImageView luoPanIcon;
    private ImageView zhengAnimalImage;
    private ImageView chongAnimalImage;
    private ImageView holidayImage;

    /**
     * Guards initView, so later setHuangLi calls reuse the views already inflated instead of
     * inflating the layout again.
     */
    private boolean initialized = false;

    /**
     * Replaced on each setHuangLi. Every open* helper that takes a date reads its solar field, and
     * onClick reads its solar term and festival fields.
     */
    private AlmanacData almanacData;

    /**
     * Implemented by subclasses; nothing in this class calls it.
     */
    public abstract int getMode();

    private TextView festivalText;
    private TextView festivalMoreText;
    private ImageView holidayAdContainer;
    private TextView dayText;
    private TextView holidayText;
    private TextView dateText;
    private TextView weekText;
    private TextView yiText;
    private TextView jiText;
    private TextView huangDaoHeiDaoText;
    private TextView xiShenText;
    private TextView guiShenText;
    private TextView caiShenText;
    private TextView shengMenText;
    private TextView shiChenGanText;
    private TextView shiChenZhiText;
    private TextView shiChenJiXiongText;
    private TextView taiShenText;
    private TextView shengXiaoChongText;
    private TextView chongAgeText;
    private TextView pengZuBaiJiText;
    private TextView shiErShenText;
    private TextView yearGanZhiText;
    private TextView monthGanZhiText;
    private TextView dayGanZhiText;
    private TextView hourGanZhiText;
    private TextView wuXingGanText;
    private TextView wuXingZhiText;
    private TextView naYinText;
    private TextView xingXiuText;
    private View topLayout;
    private TextView jieQiText;
    private GifView zeRiGif;
    private ImageView jieQiImage;

    public AlmanacHuangLiView(Context context) {
        super(context);
    }

    private String getResString(int resId) {
        return ResourceUtils.getStringById(resId);
    }

    /**
     * The layout from getInflateLayoutId() must contain every id looked up below, because each
     * lookup result is used directly with no null check.
     */
    private void initView(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.alc_hl_bg);
        inflate(context, getInflateLayoutId(), this);
        this.context = context;

        // Only looked up here; updateViews always hides it.
        holidayAdContainer = (ImageView) findViewById(R.ViewIds.alc_home_hl_fes_holiday_ad_container);

        topLayout = findViewById(R.ViewIds.alc_huangli_top_layout);
        topLayout.setOnClickListener(this);

        jieQiText = (TextView) findViewById(R.ViewIds.alc_home_hl_top_fes_jieqi_text);
        festivalText = findViewById(R.ViewIds.alc_home_hl_fes_holiday_text);
        dayText = findViewById(R.ViewIds.alc_home_hl_top_day_text);
        zeRiGif = findViewById(R.ViewIds.alc_home_hl_zeri_img);
        holidayImage = findViewById(R.ViewIds.alc_home_hl_top_holiday_image);
        jieQiImage = findViewById(R.ViewIds.alc_home_hl_top_jieqi_tv);
        holidayText = findViewById(R.ViewIds.alc_home_hl_top_holiday_tv);
        // The festival text and festivalMoreText lead to the same onClick branch. The ZeRi image
        // is passed to the listener instead of opening a screen itself.
        festivalText.setOnClickListener(this);
        zeRiGif.setOnClickListener(this);
        dateText = (TextView) findViewById(R.ViewIds.alc_home_hl_top_date_text);
        weekText = (TextView) findViewById(R.ViewIds.alc_home_hl_top_week_text);
        festivalMoreText = (TextView) findViewById(R.ViewIds.alc_home_hl_fes_holiday_more_text);
        huangDaoHeiDaoText = (TextView) findViewById(R.ViewIds.alc_home_hl_huandao_heidao_tv);
        shengXiaoChongText = (TextView) findViewById(R.ViewIds.alc_home_hl_shengxiao_chong_tv);
        chongAgeText = (TextView) findViewById(R.ViewIds.alc_home_hl_shengxiao_chong_age);
        zhengAnimalImage = (ImageView) findViewById(R.ViewIds.alc_home_hl_animal_zheng_image);
        chongAnimalImage = (ImageView) findViewById(R.ViewIds.alc_home_hl_animal_chong_image);

        yiText = (TextView) findViewById(R.ViewIds.alc_home_hl_yi_tv);
        jiText = (TextView) findViewById(R.ViewIds.alc_home_hl_ji_tv);
        luoPanIcon = (ImageView) findViewById(R.ViewIds.alc_home_hl_luopan_icon);
        xiShenText = (TextView) findViewById(R.ViewIds.alc_home_hl_luopan_jishen_xi_tv);
        caiShenText = (TextView) findViewById(R.ViewIds.alc_home_hl_luopan_jishen_cai_tv);
        guiShenText = (TextView) findViewById(R.ViewIds.alc_home_hl_luopan_jishen_gui_tv);
        shengMenText = (TextView) findViewById(R.ViewIds.alc_home_hl_luopan_jishen_sheng_tv);
        shiChenGanText = (TextView) findViewById(R.ViewIds.alc_home_hl_shichen_gan_text);
        shiChenZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_shichen_zhi_text);
        shiChenJiXiongText = (TextView) findViewById(R.ViewIds.alc_home_hl_shichen_jixiong_text);

        taiShenText = (TextView) findViewById(R.ViewIds.alc_home_hl_taisheng_tv);
        wuXingGanText = (TextView) findViewById(R.ViewIds.alc_home_hl_wuxing_gan_tv);
        wuXingZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_wuxing_zhi_tv);
        naYinText = (TextView) findViewById(R.ViewIds.alc_home_hl_wuxing_nayin_tv);
        xingXiuText = (TextView) findViewById(R.ViewIds.alc_home_hl_xingxiu_tv);
        yearGanZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_todaybazi_ganzhi_year);
        monthGanZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_todaybazi_ganzhi_month);
        dayGanZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_todaybazi_ganzhi_day);
        hourGanZhiText = (TextView) findViewById(R.ViewIds.alc_home_hl_todaybazi_ganzhi_hour);

        pengZuBaiJiText = (TextView) findViewById(R.ViewIds.alc_home_hl_pengzhu_baiji_tv);
        shiErShenText = (TextView) findViewById(R.ViewIds.alc_home_hl_shier_shen_tv);

        // 节气点击跳转
        jieQiText.setOnClickListener(this);
        // 节日点击跳转
        festivalMoreText.setOnClickListener(this);
        // 宜
        findViewById(R.ViewIds.alc_home_hl_yi_ll).setOnClickListener(this);
        // Several sections register both a row container and its inner text view. onClick matches
        // either id, so a tap anywhere in the row opens the same screen.
        yiText.setOnClickListener(this);
        // 忌
        findViewById(R.ViewIds.alc_home_hl_ji_ll).setOnClickListener(this);
        jiText.setOnClickListener(this);
        // 时辰
        findViewById(R.ViewIds.alc_home_hl_shichen_hour_ll).setOnClickListener(this);
        // 罗盘
        findViewById(R.ViewIds.alc_home_hl_luopan_ll).setOnClickListener(this);
        // 黄道黑道
        findViewById(R.ViewIds.alc_home_ll_huangdao_haidao).setOnClickListener(this);
        huangDaoHeiDaoText.setOnClickListener(this);
        // 冲
        findViewById(R.ViewIds.alc_home_hl_chongsha_ll).setOnClickListener(this);
        // 今日五行
        findViewById(R.ViewIds.alc_home_hl_today_wuxing_ll).setOnClickListener(this);
        // 星宿
        findViewById(R.ViewIds.alc_home_hl_xingxiu_layout).setOnClickListener(this);
        // All three xingxiu ids are matched in a single onClick branch, so each of them opens the
        // 28-mansion detail.
        findViewById(R.ViewIds.alc_home_hl_xingxiu_ll).setOnClickListener(this);
        findViewById(R.ViewIds.alc_home_hl_xingxiu_tv).setOnClickListener(this);
        xingXiuText.setOnClickListener(this);
        // 十二神
        findViewById(R.ViewIds.alc_home_hl_shier_shen_ll).setOnClickListener(this);
        // 彭祖百忌
        findViewById(R.ViewIds.alc_home_hl_pengzhu_baiji_ll).setOnClickListener(this);
        // 今日八字
        findViewById(R.ViewIds.alc_home_hl_today_bazi_ll).setOnClickListener(this);
        // 胎神
        findViewById(R.ViewIds.alc_home_hl_taisheng_ll).setOnClickListener(this);
        taiShenText.setOnClickListener(this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Each child text view is given the same state object that this layout received.
        super.onRestoreInstanceState(state);
        jieQiText.onRestoreInstanceState(state);
        festivalText.onRestoreInstanceState(state);
        dayText.onRestoreInstanceState(state);
        holidayText.onRestoreInstanceState(state);
        dateText.onRestoreInstanceState(state);
        weekText.onRestoreInstanceState(state);
        festivalMoreText.onRestoreInstanceState(state);

        yiText.onRestoreInstanceState(state);
        jiText.onRestoreInstanceState(state);

        huangDaoHeiDaoText.onRestoreInstanceState(state);

        xiShenText.onRestoreInstanceState(state);
        guiShenText.onRestoreInstanceState(state);
        caiShenText.onRestoreInstanceState(state);
        shengMenText.onRestoreInstanceState(state);

        shiChenGanText.onRestoreInstanceState(state);
        shiChenZhiText.onRestoreInstanceState(state);
        shiChenJiXiongText.onRestoreInstanceState(state);

        taiShenText.onRestoreInstanceState(state);

        shengXiaoChongText.onRestoreInstanceState(state);
        chongAgeText.onRestoreInstanceState(state);

        pengZuBaiJiText.onRestoreInstanceState(state);
        shiErShenText.onRestoreInstanceState(state);

        yearGanZhiText.onRestoreInstanceState(state);
        monthGanZhiText.onRestoreInstanceState(state);
        dayGanZhiText.onRestoreInstanceState(state);
        hourGanZhiText.onRestoreInstanceState(state);

        wuXingGanText.onRestoreInstanceState(state);
        wuXingZhiText.onRestoreInstanceState(state);
        naYinText.onRestoreInstanceState(state);
        xingXiuText.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Each child's save call runs first; the value returned to the framework is the one from
        // the superclass.
        jieQiText.onSaveInstanceState();
        festivalText.onSaveInstanceState();
        dayText.onSaveInstanceState();
        holidayText.onSaveInstanceState();
        dateText.onSaveInstanceState();
        weekText.onSaveInstanceState();
        festivalMoreText.onSaveInstanceState();

        yiText.onSaveInstanceState();
        jiText.onSaveInstanceState();

        huangDaoHeiDaoText.onSaveInstanceState();

        xiShenText.onSaveInstanceState();
        guiShenText.onSaveInstanceState();
        caiShenText.onSaveInstanceState();
        shengMenText.onSaveInstanceState();

        shiChenGanText.onSaveInstanceState();
        shiChenZhiText.onSaveInstanceState();
        shiChenJiXiongText.onSaveInstanceState();

        taiShenText.onSaveInstanceState();

        shengXiaoChongText.onSaveInstanceState();
        chongAgeText.onSaveInstanceState();

        pengZuBaiJiText.onSaveInstanceState();
        shiErShenText.onSaveInstanceState();

        yearGanZhiText.onSaveInstanceState();
        monthGanZhiText.onSaveInstanceState();
        dayGanZhiText.onSaveInstanceState();
        hourGanZhiText.onSaveInstanceState();

        wuXingGanText.onSaveInstanceState();
        wuXingZhiText.onSaveInstanceState();
        naYinText.onSaveInstanceState();
        xingXiuText.onSaveInstanceState();

        return super.onSaveInstanceState();
    }

    // 宜详情
    private void openYiDetail() {
        // Both the yi and the ji helpers open the combined YiJi detail for the stored solar date.
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.YiJi);
    }

    // 忌详情
    private void openJiDetail() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.YiJi);

    }

    // 黄道黑道
    private void openHuangDao() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.HuangDao);
    }

    // 冲煞
    private void openChongSha() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.ChongSha);

    }

    // 今日五行
    private void openWuXing() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.WuXing);
    }

    // 星宿
    private void openXingXiu() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.ErShiBaXiu);
    }

    // 十二神
    private void openShiErShen() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.ShiErShen);
    }

    // 彭祖百忌
    private void openPengZuBaiJi() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.PengZuBaiJi);
    }

    private void openSiZhu() {
        // Opened by the today-bazi row and shows the SiZhu detail for the stored date.
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.SiZhu);
    }

    // 打开胎神
    private void openTaiShen() {
        VipHelper.INSTANCE.openAlmanacDetailsByType(getContext(), almanacData.solar, AlmanacType.TaiShen);
    }

    // 黄历点击监听
    public interface OnAlmanacListener {
        /**
         * Only onHuanliClickZeRi is called within this class, from the ZeRi image tap. When no
         * listener is set, that tap only records the analytics event.
         */
        void onHuangliClick(int type);

        void onHuangliMingliToolClick(AlmanacData almanacData);

        void onHuanliClickZeRi();
    }

    private OnAlmanacListener listener;

    private void notifyZeRiClick() {
        if (listener != null) {
            listener.onHuanliClickZeRi();
        }
    }

    private void setZhengAnimal(int val) {
        // The subclass maps the data's animal value to a drawable id.
        int id = getAnimalResId(val);
        zhengAnimalImage.setImageResource(id);
    }

    /**
     * 镜像显示
     */
    private void setChongAnimal(int animalId) {
        // Decodes the animal drawable and shows a mirrored copy in its place. createBitmap with
        // filter true smooths the transformed copy. The decoded source is recycled once the copy
        // exists, because only the mirrored bitmap is displayed.
        int id = getAnimalResId(animalId);
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), id);
        Matrix matrix = new Matrix();
        // Row-major 3x3 matrix: the first row gives x' = -x, the second keeps y, and the last row
        // keeps the transform affine. The image is therefore flipped left to right.
        float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
        matrix.setValues(mirrorY);
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        originalBitmap.recycle();
        chongAnimalImage.setImageBitmap(bitmap);
    }

    /**
     * Must return a drawable id valid for BitmapFactory.decodeResource, since setChongAnimal
     * decodes it directly.
     */
    public abstract int getAnimalResId(int animal);

    /**
     * Layout inflated into this view by initView; it must hold every view id this class looks up.
     */
    public abstract int getInflateLayoutId();

    /**
     * Unlike the other detail helpers, the compass and hour screens open at the current time, not
     * at the displayed almanac date.
     */
    private void openLuoPan() {
        VipHelper.INSTANCE.openLuoPanAt(getContext(), Calendar.getInstance());
    }

    private void openShiChen() {
        AppServices.getInstance().getActionDispatcher().openShiChen(getContext(), Calendar.getInstance().getTimeInMillis());
    }

    private void updateViews() {
        // Requires almanacData and the views from initView. The lunar label is a resource prefix
        // followed by the lunar month and day strings.
        String strLunar = getResString(R.string.oms_mmc_date_lunar) + almanacData.lunarMonthStr + almanacData.lunarDayStr;
        dateText.setText(strLunar);
        weekText.setText(almanacData.weekCNStr);

        huangDaoHeiDaoText.setText(almanacData.xingshenStr);

        shengXiaoChongText.setText(almanacData.animalzcStr);
        chongAgeText.setText(almanacData.animalcsnsStr);

        setZhengAnimal(almanacData.animal);
        setChongAnimal(almanacData.animalzc);

        xiShenText.setText(almanacData.xishenfwStr);
        caiShenText.setText(almanacData.caishenfwStr);
        guiShenText.setText(almanacData.guishenfwStr);
        shengMenText.setText(almanacData.shengmenfwStr);

        // Peng Zu text puts the stem label and the branch label on two lines.
        pengZuBaiJiText.setText(almanacData.pzGanLabel + "\n" + almanacData.pzZhiLabel);

        // 胎神
        String taishen = this.almanacData.taishen;
        taishen = AlmanacTextUtils.formatHashSeparated(context, taishen);
        taiShenText.setText(taishen);

        // Yi and ji data may be null, which leaves the text empty. Otherwise the object's toString
        // is reformatted from its '#'-separated form.
        Object o = almanacData.yidata;
        String yiStr = "";
        if (o != null) {
            yiStr = o.toString();
            yiStr = AlmanacTextUtils.formatHashSeparated(context, yiStr);
        }
        yiText.setText(yiStr);
        o = almanacData.jidata;
        String jiStr = "";
        if (o != null) {
            jiStr = o.toString();
            jiStr = AlmanacTextUtils.formatHashSeparated(context, jiStr);
        }
        jiText.setText(jiStr);

        // Only the three hour texts are null-checked; every other view is used as found in
        // initView.
        if (shiChenGanText != null) {
            shiChenGanText.setText(almanacData.shichenGanStr);
        }
        if (shiChenZhiText != null) {
            shiChenZhiText.setText(almanacData.shichenZhiStr);
        }
        if (shiChenJiXiongText != null) {
            shiChenJiXiongText.setText(almanacData.shichenjixiongStr);
        }
        // Pillar strings hold '#' between their two parts, and removing it joins them. For
        // example, "A#B" becomes "AB".
        yearGanZhiText.setText(almanacData.cyclicalYearStr.replace("#", ""));
        monthGanZhiText.setText(almanacData.cyclicalMonthStr.replace("#", ""));
        dayGanZhiText.setText(almanacData.cyclicalDayStr.replace("#", ""));// 八字

        hourGanZhiText.setText(almanacData.cyclicalTimeStr.replace("#", ""));
        // Takes the part after '#' when there is one. Otherwise it takes the character at index 2,
        // so a value without '#' needs at least three characters or charAt throws.
        String nayin = almanacData.nayinwuxingStr;// 纳音
        String mNayinWX = "";
        if (nayin.contains("#")) {
            mNayinWX = nayin.substring(nayin.indexOf("#") + 1, nayin.length()); // 截取参数特征值后面的字符串
        } else {
            mNayinWX = String.valueOf(nayin.charAt(2));
        }
        // The text type read from AppConfig picks how each day element character is taken below.
        int type = AppConfig.getTextType(context);

        String gan = String.valueOf(almanacData.tianGanWuXingStr);// 今日五行
        String zhi = String.valueOf(almanacData.diZhiWuXingStr);// 今日五行
        String ganzi;
        String wuxingZi;
        // With type 2, indexOf("") returns 0, so the substring keeps the whole string. Other types
        // take only the character at index 1, which needs at least two characters. For example,
        // gan "PQ" gives "PQ" with type 2 and "Q" otherwise.
        if (2 == type) {
            ganzi = String.valueOf(gan.substring(gan.indexOf(""), gan.length()));
        } else {
            ganzi = String.valueOf(gan.charAt(1));
        }

        if (2 == type) {
            wuxingZi = String.valueOf(zhi.subSequence(zhi.indexOf(""), zhi.length()));
        } else {
            wuxingZi = String.valueOf(zhi.charAt(1));
        }

        // cyclicalDayStr must contain '#', because substring(0, -1) throws. The part before '#'
        // prefixes the stem element and the part after prefixes the branch element. For example,
        // "X#Y" with gan "PQ", zhi "RS" and a type other than 2 gives "XQ" and "YS".
        String bazi = almanacData.cyclicalDayStr;
        bazi = bazi.substring(0, bazi.indexOf("#")); // 先拿到截取参数前的所有字符串
        ganzi = bazi + ganzi; // 日柱加日干
        bazi = almanacData.cyclicalDayStr;
        bazi = bazi.substring(bazi.indexOf("#") + 1, bazi.length()); // 再拿到截取参数后的所有字符串
        wuxingZi = bazi + wuxingZi; // 日柱加日支

        wuXingGanText.setText(ganzi); // 今日五行-天干
        wuXingZhiText.setText(wuxingZi);

        // Shows the part before any '#', cut to two characters. "ABCD#E" gives "AB", while "AB" or
        // "A" is kept whole.
        String naWX = almanacData.nayinwuxingStr;// 纳音
        if (naWX.contains("#")) {
            naWX = naWX.substring(0, naWX.indexOf("#"));
        }
        if (naWX.length() >= 2) {
            naWX = naWX.substring(0, 2);
        }
        naYinText.setText(naWX);
        xingXiuText.setText(almanacData.xingXiuFullStr);
        // The jianChu value is formatted into the almanac_some_day string resource.
        shiErShenText.setText(ResourceUtils.getFormattedString(R.string.almanac_some_day, almanacData.jianChuStr));

        // 麒麟、凤凰、天兵日
        String valueQTF = "";
        // Qilin and fenghuang labels are joined with no separator, and tanbing starts a new line
        // if anything precedes it. The final text is these labels, then other festivals, then type
        // 0 or 1 festivals, each block on its own line.
        if (almanacData.isQilin) {
            valueQTF += ResourceUtils.getStringById(R.string.alc_data_ql);
        }

        if (almanacData.isFenghuang) {
            valueQTF += ResourceUtils.getStringById(R.string.alc_data_fh);
        }

        if (almanacData.isTanbing) {
            if (!TextUtils.isEmpty(valueQTF)) {
                valueQTF += "\n";
            }
            valueQTF += ResourceUtils.getStringById(R.string.alc_data_tanbing);
        }
        // 清空节气内容
        jieQiText.setText("");
        // Cleared first because the same views are refilled when setHuangLi is called again for
        // another day. An empty result must not leave the previous day's text.
        festivalText.setText("");

        // 获本公历日的节假日
        List<Feast> feallist = new ArrayList<>();
        // festivalList must be non-null here, since addAll throws on null. onClick, by contrast,
        // checks it.
        feallist.addAll(almanacData.festivalList);

        // 获本阳历日的节气
        String jieQiStr = almanacData.jieQiStr;
        // A null solar term becomes an empty string.
        jieQiStr = TextUtils.isEmpty(jieQiStr) ? "" : jieQiStr;
        jieQiText.setText(jieQiStr);
        // Runs before the solar-term background is cleared and the text color is set.
        updateCaiTu();
        jieQiText.setBackgroundDrawable(null);
        // 字体颜色
        jieQiText.setTextColor(ResourceUtils.getColor2(R.color.alc_hl_color_black_first));

        // 设置日期
        setDay(almanacData.solarDay);

        // 节日
        int count = feallist.size();

        // The loop stops once countTotal passes 3, so at most four names are taken. Names of type
        // 0 or 1 go to dateFeasts and others to otherFeasts, which admits at most three (countTDJR
        // 0, 1 and 2 pass). Empty names are skipped and not counted.
        int countTotal = 0;// 总数
        int countTDJR = 0;// 其它节日数
        String otherFeasts = "", dateFeasts = "";
        for (int i = 0; i < count; i++) {
            if (countTotal > 3) {
                break;
            }
            Feast f = feallist.get(i);
            String jr = f.name;
            int festivalType = f.festivalType;
            if (festivalType != 0 && festivalType != 1) {// 其它节日最多显示三项
                if (countTDJR <= 2 && !TextUtils.isEmpty(jr)) {
                    countTDJR++;
                    countTotal++;
                    otherFeasts = otherFeasts + (otherFeasts.equals("") ? "" : "\n");
                    // A name longer than 16 characters, with VIP unlocked, keeps 17 characters
                    // plus "...". Otherwise any name of 7 or more characters keeps 6 plus "...".
                    // So a 20-character name gives 17 + "..." with VIP and 6 + "..." without, and
                    // a 10-character name gives 6 + "..." even with VIP.
                    if (jr.length() > 16 && VipManager.isUnlocked()) {
                        jr = jr.substring(0, 17) + "...";
                    } else {
                        if (jr.length() >= 7) {
                            jr = jr.substring(0, 6) + "...";
                        }
                    }
                    otherFeasts += jr;
                }
            } else {
                if (!TextUtils.isEmpty(jr)) {
                    countTotal++;
                    if (jr.length() > 16 && VipManager.isUnlocked()) {
                        jr = jr.substring(0, 17) + "...";
                    } else {
                        if (jr.length() >= 7) {
                            jr = jr.substring(0, 6) + "...";
                        }
                    }
                    dateFeasts = dateFeasts + (dateFeasts.equals("") ? "" : "\n");
                    dateFeasts += jr;
                }

            }
        }

        new StringBuilder().append("[huanli] traditional:").append(otherFeasts);

        // Other festivals follow the qilin, fenghuang and tanbing labels on a new line, or stand
        // alone if there are none.
        if (!TextUtils.isEmpty(otherFeasts)) {
            if (!TextUtils.isEmpty(valueQTF)) {
                valueQTF += "\n" + otherFeasts;
            } else {
                valueQTF = otherFeasts;
            }
        }
        if (!TextUtils.isEmpty(valueQTF) && !TextUtils.isEmpty(dateFeasts)) {
            valueQTF += "\n";// 两段都有内容时用换行分隔
        }
        valueQTF += dateFeasts;

        // When nothing is collected, festivalText keeps the empty text set above and the "more"
        // link is hidden.
        if (!TextUtils.isEmpty(valueQTF)) {
            festivalText.setText(valueQTF);
        }

        String fs = valueQTF;
        festivalMoreText.setVisibility(TextUtils.isEmpty(fs) ? View.GONE : View.VISIBLE);

        // The holiday badge shows for a public holiday or an adjusted working day (tiaoxiu), and
        // is hidden otherwise.
        if (almanacData.isPublicHoliday || almanacData.isTiaoXiu) {
            holidayImage.setVisibility(View.VISIBLE);
        } else {
            holidayImage.setVisibility(View.GONE);
        }
        holidayAdContainer.setVisibility(View.GONE);

    }

    private void updateCaiTu() {
        // Both views are hidden first so a previous day's picture or name does not persist. A
        // caiTuId of -1 means there is nothing to show.
        holidayText.setVisibility(View.GONE);
        jieQiImage.setVisibility(View.GONE);

        // 有财图时，判断其属于节气还是大节日
        if (almanacData.caiTuId != -1) {
            // 节气：按ID查找对应的财图资源
            String[] jieqiId = ResourceUtils.getStringArray4(R.array.solar_terms_id);
            List<String> ids = Arrays.asList(jieqiId);
            // A solar-term id maps to a drawable named "almanac_caitu_<id>". A lookup result of 0
            // or -1 is treated as missing and keeps the image hidden.
            if (ids.contains(String.valueOf(almanacData.caiTuId))) {
                int drawableId = ResourceUtils.getDrawableIdByName("almanac_caitu_" + almanacData.caiTuId, getContext().getPackageName());
                if (drawableId == 0 || drawableId == -1) {
                    jieQiImage.setVisibility(View.GONE);
                } else {
                    jieQiImage.setImageResource(drawableId);
                    jieQiImage.setVisibility(View.VISIBLE);
                }
            } else if (Arrays.asList(ResourceUtils.getStringArray4(R.array.big_holiday_id)).contains(String.valueOf(almanacData.caiTuId))) {
                // 通过节日ID查找相应位置，再从节日名字数组中取对应的名字
                int pos = Arrays.asList(ResourceUtils.getStringArray4(R.array.big_holiday_id)).indexOf(String.valueOf(almanacData.caiTuId));
                // The name is read at the same index as the id, so big_holiday_id and
                // big_holiday_name are read as parallel arrays. The local name shadows the field,
                // hence this.holidayText. An id in neither list leaves both views hidden.
                String holidayText = ResourceUtils.getStringArray4(R.array.big_holiday_name)[pos];
                this.holidayText.setText(holidayText);
                this.holidayText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDay(int day) {
        dayText.setText(String.valueOf(day));
        // Drops the extra font padding around the large day number.
        dayText.setIncludeFontPadding(false);
    }

    public void setHuangLi(AlmanacData almanacData) {
        // The data must be stored before initView and updateViews, because updateViews reads it
        // and initView enables clicks that read it.
        this.almanacData = almanacData;
        initView(getContext());
        updateViews();
    }

    public void setOnAlmanacListener(OnAlmanacListener listener) {
        this.listener = listener;
    }

    public void setLuoPanDirection(Animation ani) {
        // luoPanIcon is null until initView runs, so an animation passed in before the first
        // setHuangLi is ignored. postInvalidate asks for a redraw.
        new StringBuilder().append("mBottomLuoPanImg ==").append(luoPanIcon);
        if (null != luoPanIcon) {
            luoPanIcon.startAnimation(ani);
            luoPanIcon.postInvalidate();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stays null for branches that send no analytics event, including the solar-term branch
        // and any early return.
        String event = null;

        // 节气
        if (id == R.ViewIds.alc_home_hl_top_fes_jieqi_text) {
            // A value of -1 means the day has no solar term. Otherwise it indexes alc_jieqi_urls,
            // and the page title is the solar-term name.
            int jieqiresid = almanacData.jieqi;
            if (-1 == jieqiresid)
                return;
            String url = ResourceUtils.getStringArray4(R.array.alc_jieqi_urls)[jieqiresid];
            AppNavigator.openWebUrlWithTitle(url, almanacData.jieQiStr);
        }
        // 宜
        else if (id == R.ViewIds.alc_home_hl_yi_ll || id == R.ViewIds.alc_home_hl_yi_tv) {
            openYiDetail();
            event = "宜";
        }
        // 忌
        else if (id == R.ViewIds.alc_home_hl_ji_ll || id == R.ViewIds.alc_home_hl_ji_tv) {
            openJiDetail();
            event = "忌";
        }
        // 时辰
        else if (id == R.ViewIds.alc_home_hl_shichen_hour_ll) {
            openShiChen();
            event = "时辰";
        }
        // 罗盘
        else if (id == R.ViewIds.alc_home_hl_luopan_ll) {
            openLuoPan();
            event = "吉神方位";
        }
        // 胎神
        else if (id == R.ViewIds.alc_home_hl_taisheng_ll || R.ViewIds.alc_home_hl_taisheng_tv == id) {
            openTaiShen();
            event = "胎神";
        }
        // 今日五行
        else if (id == R.ViewIds.alc_home_hl_today_wuxing_ll) {
            openWuXing();
            event = "今日五行";
        }
        // 今日八字
        else if (id == R.ViewIds.alc_home_hl_today_bazi_ll) {
            openSiZhu();
            event = "今日八字";
        }
        // 冲
        else if (id == R.ViewIds.alc_home_hl_chongsha_ll) {
            openChongSha();
            event = "生肖正冲";
        }
        // 十二神
        else if (id == R.ViewIds.alc_home_hl_shier_shen_ll) {
            openShiErShen();
            event = "十二神";
        }

        // 黄道黑道
        else if (id == R.ViewIds.alc_home_ll_huangdao_haidao || R.ViewIds.alc_home_hl_huandao_heidao_tv == id) {
            openHuangDao();
            event = "黄道黑道";
        }
        // 星宿
        else if (id == R.ViewIds.alc_home_hl_xingxiu_ll || id == R.ViewIds.alc_home_hl_xingxiu_layout || id == R.ViewIds.alc_home_hl_xingxiu_tv) {
            openXingXiu();
            event = "廿八宿";
        }

        // 彭祖百忌
        else if (id == R.ViewIds.alc_home_hl_pengzhu_baiji_ll) {
            openPengZuBaiJi();
            event = "彭祖百忌";
        }
        // 节日
        else if (id == R.ViewIds.alc_home_hl_fes_holiday_text || id == R.ViewIds.alc_home_hl_fes_holiday_more_text) {
            // The field is read once into a local, and the whole branch is skipped when no data or
            // no festivals exist.
            AlmanacData almanacData = this.almanacData;
            if (almanacData != null) {
                List<Feast> feastList = almanacData.festivalList;
                if (feastList == null || feastList.size() == 0) {
                    return;
                }

                // Ids of type 0 or 1 come first, then the rest, so the order can differ from
                // festivalList. For example, [A type 3, B type 0] gives [B's id, A's id].
                List<String> ids = new ArrayList<>();
                // 先加入类型为0或1的节日
                for (Feast f : feastList) {
                    int festivalType = f.festivalType;
                    if (festivalType != 0 && festivalType != 1) {
                        continue;
                    }
                    String feastId = String.valueOf(f.id);
                    ids.add(feastId);
                }

                for (Feast feast : feastList) {
                    int festivalType = feast.festivalType;
                    if (festivalType != 0 && festivalType != 1) {
                        String feastId = String.valueOf(feast.id);
                        ids.add(feastId);
                    }
                }

                if (ids.size() == 0) {
                    return;
                }

                Calendar clso = Calendar.getInstance();
                // clear() drops the current time fields, so only the date set below remains.
                // solarMonth is zero-based, as Calendar months are.
                clso.clear();
                clso.set(Calendar.YEAR, almanacData.solarYear);
                clso.set(Calendar.MONTH, almanacData.solarMonth);
                clso.set(Calendar.DATE, almanacData.solarDay);

                // 跳转到节日详情
                AlmanacJumper.openFest(getContext(), clso, ids.toArray(new String[ids.size()]));
                // Set only after the festival screen has been opened.
                event = "节日详情";
            }
        }
        // 择日
        else if (id == R.ViewIds.alc_home_hl_zeri_img) {
            // Opens nothing here; only the listener, if set, is told.
            notifyZeRiClick();
            event = "专业择日";
        }

        // 语言播报
        else if (id == R.ViewIds.alc_huangli_top_layout) {
            // The top area opens the today voice screen.
            app.route.RouteLauncher.openTodayVoice(getContext(), true);
            event = "语言播报";
        }

        if (event != null) {
            // Sends the "huangli_jiexi" event with the tapped section's label as its value.
            MobclickAgent.onEvent(context, "huangli_jiexi", event);
        }
    }
}
