/*
 * Home screen of the eight-characters app. It builds the toolbar, six feature tiles with staged
 * entrance animations, and a header showing the current default person. It also hosts a
 * full-screen interstitial ad that sits in front of the fortune-guidance tile, plus a
 * server-configured dialog and a floating drag view, and it routes PayPal payment pages into the
 * in-app browser. onCreate runs init() in a fixed order: the handler must exist before initAd and
 * dealWithPushData use it, and getTheNewPerson must fill personMap before setUserInfo reads it.
 * Three shared flags (isClick, mIsShowAd, isTimeout) coordinate a tile tap, the ad callbacks and a
 * 2-second loading timeout. Notification extras are acted on 1.5 s after creation, and the back
 * key needs two presses within 2 s to leave.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.paypal.PayPalRouter;
import com.talvavan.pay.paypal.PayPalStarter;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function2;

import app.sdk.OnlineParams;

import java.util.Calendar;

import popup.WaitingDialog;

import kotlin.Unit;

import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.CalraVioAdBean;
import oms.mmc.app.eightcharacters.manager.FunctionJumpController;
import oms.mmc.app.eightcharacters.receiver.NotifyReceiver;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.AdConfigReader;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.WebIntentConfig;
import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;
import oms.mmc.app.eightcharacters.view.CircleImageView;
import oms.mmc.seltetor.manager.SelteTorManager;
import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView;
import oms.mmc.gmad.ad.view.base.BaseAdInfo;
import oms.mmc.gmad.base.BaseAdView;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.repository.dto.model.BCData;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.CancelConfirmDialog;
import oms.mmc.util.ViewUtils;
import oms.mmc.web.WebIntentParams;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ObjectAnimator;

import seltetor.BCConfig;
import obtaren.DialogEventListener;
import settings.BcDragConfig;

/**
 * Implements PayManager.UserChangeListener so PayManager can call onUpdataUser when the user
 * changes. The listener is registered in init() and removed in onDestroy().
 */
public class BaZiMainActivity extends BaseMMCActionBarActivity implements PayManager.UserChangeListener {

    private CircleImageView mPersonHeadImg; // 头像
    private TextView mPersonNameTv; // 人名
    private ImageView mYunshiFenXiImg;
    private ImageView mGeRenFenXiImg;
    private ImageView mYunChengZhiDaoImg;
    private ImageView mKaiYunShiXunImg;
    private ImageView mJieHuoZhuanQuImg;
    private ImageView mPaiPanImg;
    /**
     * Filled by getTheNewPerson(). setUserInfo() and the kaiyun_shixun push route dereference it,
     * so it must be loaded before either runs.
     */
    private PersonMap personMap; // 人信息
    /**
     * Created in onCreate on the main thread before init(). It carries the 1.5 s push-data delay
     * and the 2 s ad-loading timeout.
     */
    private Handler handler; // 处理延时
    /**
     * Message code that tells mHandler to start one tile's entrance animator.
     */
    private static final int ANIMAITON_ITEM = 1;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 2000 ms later and only shows the toast.
     */
    private long startTime = 0;
    /**
     * Only created by initAd when ads are enabled, which is why every use checks it for null
     * first.
     */
    private WaitingDialog mBaZiWaittingDialog;
    /**
     * 是否点击了运程指导
     */
    private boolean isClick = false;
    /**
     * 当前广告是否播放
     */
    private boolean mIsShowAd = false;
    /**
     * 是否请求广告超时
     */
    private boolean isTimeout;

    /**
     * Only created when the openYunshiAd flag is on. The fortune-guidance click reads the same
     * flag before touching it.
     */
    private FullScreenAdView vFullScreenAdView;

    @Override
    public void onUpdataUser() {
        // Reloads the default person first, so the header is redrawn with the new data rather than
        // the stale personMap.
        getTheNewPerson();
        setUserInfo();
    }

    /**
     * 获取最新person
     */
    public void getTheNewPerson() {
        // The stored default person id selects which saved person the home screen shows.
        String key = BaZiPrefs.getDefaultPersonId(getApplicationContext());
        final PersonMap map = PersonMapCodec.getPersonById(getApplicationContext(), key);
        personMap = map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three flags switch off the base activity's top view, floating top view and ads.
        // They are set before super.onCreate runs.
        requestTopView(false);
        requestFloatTopView(false);
        requestAds(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bazi_main);
        // A Handler built with no looper argument binds to the current thread's looper, here the
        // main thread, so delayed tasks run on the UI thread.
        handler = new Handler();
        init();
        // Runs after init(), so the layout and user info are already set up when the notification
        // broadcast goes out.
        NotifyReceiver.sendNotifyBroadcast(getApplicationContext());
    }

    private void init() {
        // initAd must run before any tap on the fortune-guidance tile, because the click handler
        // uses vFullScreenAdView. It also needs handler, which onCreate assigned just before.
        initAd();
        PayManager.addUserListener(this);
        initPayConfig();
        PaiPanParser.init();
        initToolBar();
        initView();
        getTheNewPerson();
        dealWithPushData();
        initDialog();
        setUserInfo();
        initFloatView();
    }

    private void initAd() {
        //广告没有配置或未开启，暂时不用初始化
        if (!AdConfigReader.getAdBoolean(getApplication(), "openYunshiAd", true)) {
            return;
        }
        // The ad unit ids come from the ad configuration. The second argument is the fallback used
        // when no value is configured.
        String yunshiGoogleId = AdConfigReader.getAdString(getApplication(), "yunshiGoogleId", "ADMOB_AD_UNIT_ID_PLACEHOLDER");
        String yunshiFacebookId = AdConfigReader.getAdString(getApplication(), "yunshiFacebookId", "FACEBOOK_PLACEMENT_ID_PLACEHOLDER");
        if(mBaZiWaittingDialog == null) {
            mBaZiWaittingDialog = new WaitingDialog(this, getString(R.string.bazi_yunshi_dialog_tip7));
            mBaZiWaittingDialog.setMessage(getString(R.string.bazi_yunshi_dialog_tip7));
        }
        // Auto-show is off, so the ad only appears when the tile click calls start() and show().
        vFullScreenAdView = new FullScreenAdView(this);
        vFullScreenAdView.setUpSettings(yunshiGoogleId, yunshiFacebookId);
        vFullScreenAdView.setIsAutoShow(false);
        // These callbacks and the timeout below form a small state machine. isClick means a tap is
        // waiting to navigate, mIsShowAd means the ad is on screen, and isTimeout means the
        // timeout has already run its fallback.
        vFullScreenAdView.setOnAdViewListener(new BaseAdView.AdViewListener() {
            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // Acts only after the timeout has fired and no ad was shown. The timeout already
                // cleared isClick and opened the module, so normally this just dismisses the
                // dialog. It navigates again only if the user tapped once more in between.
                if (isTimeout && !mIsShowAd) {
                    if(mBaZiWaittingDialog != null) {
                        mBaZiWaittingDialog.dismiss();
                    }
                    if (isClick) {
                        startActivity(new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class));
                        isTimeout = false;
                        mIsShowAd = false;
                    }
                    isClick = false;
                    String code = "" + errorCode;
                }
            }

            @Override
            public void onAdShow(BaseAdInfo adInfo) {
                super.onAdShow(adInfo);
                // Setting this makes a pending 2 s timeout return early, so the user is not sent
                // to the module while the ad is visible.
                mIsShowAd = true;
                if(mBaZiWaittingDialog != null) {
                    mBaZiWaittingDialog.dismiss();
                }
            }

            @Override
            public void onCloseAd() {
                super.onCloseAd();
                if(mBaZiWaittingDialog != null) {
                    mBaZiWaittingDialog.dismiss();
                }
                // Navigation and the reset of all three flags are posted to run after this
                // callback returns. Resetting the flags puts the state machine back where it
                // started for the next tap.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isClick) {
                            startActivity(new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class));
                        }
                        isClick = false;
                        mIsShowAd = false;
                        isTimeout = false;
                    }
                });

            }

            @Override
            public void onFullScreenAdViewStillLoading() {
                super.onFullScreenAdViewStillLoading();
                if(mBaZiWaittingDialog != null) {
                    mBaZiWaittingDialog.show();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is done if the ad is already showing or the tap has been
                        // handled, for example when onCloseAd already cleared isClick.
                        if (mIsShowAd || !isClick) {
                            return;
                        }
                        if(mBaZiWaittingDialog != null) {
                            mBaZiWaittingDialog.dismiss();
                        }
                        // Marks that the fallback has happened, so a later onAdFailed does not
                        // navigate a second time for the same tap.
                        isTimeout = true;
                        mIsShowAd = false;
                        // The fallback opens the "bazi_fortune" module through
                        // FunctionJumpController, while the close and failure paths start
                        // YunChengZhiDaoActivity directly.
                        FunctionJumpController.getInstance().openModule(BaZiMainActivity.this, "bazi_fortune");
                        isClick = false;
                    }
                }, 2000);
            }
        });
    }

    /**
     * Shows the server-configured dialog for the "home" position. A tap on it is turned into a
     * CalraVioAdBean and handled through the shared ad jump.
     */
    private void initDialog() {
        BCConfig config = new BCConfig();
        config.setName("home");
        config.setListener(new DialogEventListener() {
            @Override
            public void onShow(@NonNull BCData bcData) {

            }

            @Override
            public void onClick(@NonNull BCData bcData) {
                // The constructor takes only the content type and content, so the title is copied
                // on a separate line.
                CalraVioAdBean adBean = new CalraVioAdBean(bcData.getContentType(), bcData.getContent());
                adBean.setTitle(bcData.getTitle());
                FunctionJumpController.getInstance().openAdContent(BaZiMainActivity.this, adBean);
            }

            @Override
            public void onDismiss(@NonNull BCData bcData) {

            }
        });
        SelteTorManager.showDialog(this, config);
    }

    private void initFloatView() {
        // Looked up from the inflated layout, so this must run after setContentView.
        BCDragView dragView = findViewById(R.id.bazi_main_dragView);
        BcDragConfig config = new BcDragConfig();
        config.setPageName("homeFloatView");
        // The 30 dp bottom margin is converted to pixels for the current screen density.
        config.setMarginBottom(ViewUtils.dpToPx(this, 30.0F));

        config.setListener(new DialogEventListener() {
            @Override
            public void onShow(@NonNull BCData bcData) {

            }

            @Override
            public void onClick(@NonNull BCData bcData) {
                CalraVioAdBean adBean = new CalraVioAdBean(bcData.getContentType(), bcData.getContent());
                adBean.setTitle(bcData.getTitle());
                FunctionJumpController.getInstance().openAdContent(BaZiMainActivity.this, adBean);
            }

            @Override
            public void onDismiss(@NonNull BCData bcData) {

            }
        });
        dragView.loadDragViewData(BaZiMainActivity.this, config);
    }

    private void initPayConfig() {
        // Replaces the PayPal router's launcher. After the default launch, the URL opens in
        // WebBrowserActivity with default web params, and the callback is passed along so the
        // browser's result reaches the payment flow.
        PayPalRouter.getInstance().setLauncher(new PayPalStarter() {
            @Override
            public void launch(FragmentActivity context, String url, Function2<Integer, Intent, Unit> callback) {
                super.launch(context, url, callback);
                WebIntentParams webParams = WebIntentConfig.INSTANCE.createDefaultParams();
                webParams.setUrl(url);
                WebBrowserActivity.goBrowser(context, webParams, callback);
            }
        });
    }

    /**
     * 设置toolbar
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.bazi_toolbar);
        View topLeftLayout = toolbar.findViewById(R.id.oms_mmc_top_left_layout);
        Button topLeftBtn = toolbar.findViewById(R.id.oms_mmc_top_left_btn);
        TextView title = toolbar.findViewById(R.id.oms_mmc_top_title_text);
        // The title is the app name prefixed with a middle dot, with the logo drawn to its left
        // and 5 px of padding.
        title.setText("·" + getActivity().getResources().getString(R.string.eightcharacters_app_name));
        title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bazi_lingji_logo), null, null, null);
        title.setCompoundDrawablePadding(5);
        // The left layout and the left button both open settings and log the same event, so a tap
        // anywhere in that corner behaves the same.
        topLeftLayout.setOnClickListener(new CancelConfirmDialog() {

            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_shezhi_click", "首頁_設置點擊數");
                startActivity(new Intent(v.getContext(), SettingActivity.class));
            }
        });
        topLeftBtn.setOnClickListener(new CancelConfirmDialog() {

            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_shezhi_click", "首頁_設置點擊數");
                startActivity(new Intent(v.getContext(), SettingActivity.class));
            }
        });
        Button rightBtn = toolbar.findViewById(R.id.oms_mmc_top_right_btn);
        // The right toolbar button opens the person editor, where the current user can be
        // switched.
        rightBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_qiehuanyonghu_click", "首頁_切換用戶點擊數");
                startActivity(new Intent(v.getContext(), UpdatePersonActivity.class));
            }
        });
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        ImageView ivMainHead = findViewById(R.id.bazi_plug_main_head);
        LinearLayout llMiddleContentLayout = findViewById(R.id.bazi_plug_midle_content);
        mPersonHeadImg = findViewById(R.id.bazi_person_list_head);
        mPersonNameTv = findViewById(R.id.bazi_person_list_name);
        RelativeLayout rlPersonList = findViewById(R.id.bazi_person_list_item);
        final LinearLayout llMiddleContentOneLayout = findViewById(R.id.bazi_plug_midle_content_one);
        final LinearLayout llMiddleContentTwoLayout = findViewById(R.id.bazi_plug_midle_content_two);

        mYunshiFenXiImg = findViewById(R.id.bazi_main_yunshifenxi);
        mGeRenFenXiImg = findViewById(R.id.bazi_main_gerenfenxi);
        mYunChengZhiDaoImg = findViewById(R.id.bazi_main_yunchengzhidao);
        mKaiYunShiXunImg = findViewById(R.id.bazi_main_kaiyunshixun);
        mJieHuoZhuanQuImg = findViewById(R.id.bazi_main_jiehuozhuanqu);
        mPaiPanImg = findViewById(R.id.bazi_main_paipan);

        // All six tiles share one listener, which tells them apart by view identity.
        mYunshiFenXiImg.setOnClickListener(clickListener);
        mGeRenFenXiImg.setOnClickListener(clickListener);
        mYunChengZhiDaoImg.setOnClickListener(clickListener);
        mKaiYunShiXunImg.setOnClickListener(clickListener);
        mJieHuoZhuanQuImg.setOnClickListener(clickListener);
        mPaiPanImg.setOnClickListener(clickListener);

        // 顶部加载渐变效果
        alphaAnimation(ivMainHead, 2000L);
        // The middle block slides up first. Only when that animation ends do its two rows animate
        // child by child.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bazi_plug_bottomup);

        llMiddleContentLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A background thread is used because animation() sleeps 200 ms before each
                // ImageView, and sleeping on the main thread would freeze the UI. Views are
                // touched only through mHandler. Row one finishes before row two starts, so with
                // three images per row the last one starts about 1200 ms after the slide ends.
                new Thread(() -> {
                    animation(llMiddleContentOneLayout);
                    animation(llMiddleContentTwoLayout);
                }).start();
            }
        });

        //添加人列表
        rlPersonList.setOnClickListener(view -> startActivity(new Intent(BaZiMainActivity.this, UpdatePersonActivity.class)));
    }

    /**
     * 渐变出现效果
     *
     * @param v        渐变的控件
     * @param duration 动画时长
     */
    private void alphaAnimation(View v, long duration) {
        // Uses the nineoldandroids ObjectAnimator to fade the view's alpha from 0 to 1 over the
        // given duration.
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(duration);
        anim.start();
    }

    /**
     * 依次为子控件播放动画
     */
    private void animation(LinearLayout layout) {
        // Runs on the worker thread. Only ImageView children get the 200 ms delay and a message;
        // any other child is skipped with no wait.
        View view;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            view = layout.getChildAt(i);
            if (view instanceof ImageView) {
                new StringBuilder().append("当前线程：").append(Thread.currentThread().getName());
                try {
                    Thread.currentThread().sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The view travels in message.obj, and sendToTarget queues it on mHandler so the
                // animator starts on the UI thread.
                Message message = mHandler.obtainMessage();
                message.obj = view;
                message.what = ANIMAITON_ITEM;
                message.sendToTarget();
            }
        }
    }

    /**
     * Created together with the activity on the main thread, so handleMessage runs on the UI
     * thread. It receives the staggered ANIMAITON_ITEM messages from the worker thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The worker thread can keep posting after the activity starts finishing, for example
            // after a quick double back press. Those late messages are dropped here.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case ANIMAITON_ITEM:
                    View view = (View) msg.obj;
                    Animator animation = AnimatorInflater.loadAnimator(BaZiMainActivity.this,
                            R.animator.itemtotate);
                    animation.setTarget(view);
                    // The view is set VISIBLE just as its rotate animator starts, so a child
                    // hidden in the layout appears only at its turn.
                    view.setVisibility(View.VISIBLE);
                    animation.start();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 2秒内连续点两次退出并且提示
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to exit(), which always returns true, so the superclass never
        // handles back here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return exit( );
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean exit() {
        // Example: a press at t=10000 gives 10000-0 > 2000, so the time is stored and the toast
        // shows. A press at 11500 is 1500 ms later and finishes the activity. A press at 12500
        // instead is 2500 ms later, so it shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - startTime) > 2000) {
            startTime = System.currentTimeMillis();
            Toast.makeText(BaZiMainActivity.this, getActivity().getString(R.string.bazi_main_exit), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both release calls balance what init() acquired: PaiPanParser.init() and
        // PayManager.addUserListener(this).
        super.onDestroy();
        PaiPanParser.release();
        PayManager.removeUserListener(this);
    }

    /**
     * 设置人数据
     */
    private void setUserInfo() {
        // 获取我的信息
        int sex = personMap.getGender();
        // A gender of exactly 1 picks the male label and head icon. Any other value picks the
        // female ones.
        int sextxt = (sex == 1) ? R.string.eightcharacters_male : R.string.eightcharacters_female;
        int sexico = (sex == 1) ? R.drawable.bazi_person_user_head_man : R.drawable.bazi_person_user_head;
        String time = LunarTimeFormatter.formatLunarTime(getActivity(), personMap.getLunar().getLunarTime(), true);
        Calendar data = personMap.getCalendar();
        String newData;
        // Type 0 is the Gregorian form. Calendar.MONTH is zero-based, so March is stored as 2 and
        // shown as 3. Any other type is formatted as a lunar date instead.
        if (personMap.getType() == 0) {// 公历
            newData = getString(R.string.bazi_plug_person_list_calendar_date_format, data.get(Calendar.YEAR), data.get(Calendar.MONTH) + 1, data.get(Calendar.DATE), time);
        } else {// 农历
            newData = getString(R.string.bazi_plug_person_list_lunar_date_format, Lunar.getLunarDateString(getActivity(), personMap.getLunar()), time);
        }

        int analyColor = getResources().getColor(R.color.bazi_plug_mainpan_analysis_line);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString nameSp = new SpannableString(personMap.getName());
        // Only the name gets the analysis color and an 18 dp size (the true flag makes the size
        // density-independent). The gender text and date keep the TextView's default style.
        nameSp.setSpan(new ForegroundColorSpan(analyColor), 0, personMap.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameSp.setSpan(new AbsoluteSizeSpan(18, true), 0, personMap.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The header reads: styled name, four spaces, gender label, a line break, then the
        // formatted date and lunar time.
        sb.append(nameSp).append("    " + getString(sextxt)).append("\n");
        sb.append(newData);

        mPersonNameTv.setText(sb);
        mPersonHeadImg.setImageResource(sexico);
    }

    /**
     * 处理通知栏传过来的数据
     */
    private void dealWithPushData() {
        // The 1.5 s delay runs on handler, so the push route fires after the home screen is on
        // screen. It reads the intent that created the activity.
        handler.postDelayed(() -> processExtraData(), 1500);
    }

    private void processExtraData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing or empty openRule does nothing, and an unknown value falls through every
        // branch without acting.
        String openRule = intent.getStringExtra("openRule");
        if (openRule == null || openRule.isEmpty()) {
            return;
        }
        // YunChengZhiDaoActivity picks its inner module from openInnerMoudle: 3 for shinian_dayun,
        // 0 for jinri_yuncheng, 1 for liuyue_yuncheng, and 2 for the yearly routes, which also
        // pass the year in openLiuNian.
        if (openRule.equals("shinian_dayun")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 3);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("jinri_yuncheng")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 0);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("liuyue_yuncheng")) {

            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 1);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("2020_yuncheng")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 2);
            secondActivityIntent.putExtra("openLiuNian", 2020);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("2021_yuncheng")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunChengZhiDaoActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 2);
            secondActivityIntent.putExtra("openLiuNian", 2021);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("xingge_fenxi")) {
            // GeRenFenxiActivity routes use openInnerMoudle indexes 0 to 4, in the order of the
            // branches below.
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, GeRenFenxiActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 0);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("caiyun_fenxi")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, GeRenFenxiActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 1);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("hunlian_jianyi")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, GeRenFenxiActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 2);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("shiye_fenxi")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, GeRenFenxiActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 3);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("jiankang_yangsheng")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, GeRenFenxiActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 4);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("geren_mingpan")) {
            // PaiPanActivity routes use openInnerMoudle indexes 0 to 3.
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, PaiPanActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 0);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("dayun_liunian")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, PaiPanActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 1);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("bazi_minggong")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, PaiPanActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 2);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("shishen_xiangjie")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, PaiPanActivity.class);
            secondActivityIntent.putExtra("openInnerMoudle", 3);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("jiehuo_zhuanqu")) {
            // This push route reads the URL from the online param GM530_JIEYI_URL through
            // getParam. The home tile reads GM108_JIEYI_URL through getParamLegacy, so the two can
            // open different pages.
            WebIntentParams webParams = BaZiWebParams.createWebParamsWithUrl(true, OnlineParams.getInstance().getParam("GM530_JIEYI_URL",
                    "https://hd.campaign.example/cslist/index?channel=app_gm_20600000570833_jieyi"));
            webParams.setTitle(getString(R.string.bazi_jiehuozhuanqu_title));
            WebBrowserActivity.goBrowser(getActivity(), webParams);
        } else if (openRule.equals("kaiyun_shixun")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, KaiYunShiXunActivity.class);
            // Builds the arguments from the current person's id and the fixed year 2022.
            Bundle bundle = KaiYunShiXunActivity.getArguments(personMap.getID(), 2022);
            secondActivityIntent.putExtras(bundle);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("yunshi_fenxi")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, YunShiFenXiActivity.class);
            startActivity(secondActivityIntent);
        } else if (openRule.equals("add_person")) {
            Intent secondActivityIntent = new Intent(BaZiMainActivity.this, UpdatePersonActivity.class);
            startActivity(secondActivityIntent);
        }
    }

    /**
     * One shared listener for all six home tiles, told apart by view identity. CancelConfirmDialog
     * is used so rapid repeat taps do not fire twice.
     */
    private CancelConfirmDialog clickListener = new CancelConfirmDialog() {

        @Override
        protected void onSingleClick(View v) {
            // Each branch logs its own analytics event before navigating.
            if (v == mYunshiFenXiImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_2018_click", "首頁_2018年運程分析點擊數");
                startActivity(new Intent(v.getContext(), YunShiFenXiActivity.class));
            } else if (v == mGeRenFenXiImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_gerenfenxi_click", "首頁_個人分析點擊數");
                FunctionJumpController.getInstance().openModule(BaZiMainActivity.this, "bazi_analysis");
            } else if (v == mYunChengZhiDaoImg) {
                // With ads disabled, vFullScreenAdView was never created, so the tile opens the
                // module directly.
                if (!AdConfigReader.getAdBoolean(getApplication(), "openYunshiAd", true)) {
                    FunctionJumpController.getInstance().openModule(BaZiMainActivity.this, "bazi_fortune");
                    return;
                }
                // isClick records the pending tap. From here the ad listener decides when to
                // navigate: after the ad closes, or through the loading timeout and failure paths.
                isClick = true;
                MobclickAgent.onEvent(getActivity(), "shouye_yunchengzhidao_click", "首頁_運程指導點擊數");
                vFullScreenAdView.start();
                vFullScreenAdView.show();
            } else if (v == mKaiYunShiXunImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_kaiyunshiping_click", "首頁_陳明德開運視訊點擊數");
                // The target URL is an online parameter read with getParamLegacy, and the second
                // argument is the fallback when it is not set.
                String ziWeiCalraVioUrl = OnlineParams.getInstance().getParamLegacy(BaZiMainActivity.this, "GM108_CALRAVIO_URL", "https://appcs.portal.example/appjingpinziweiliunian/index");
                FunctionJumpController.getInstance().openBrowser(BaZiMainActivity.this, ziWeiCalraVioUrl, getString(R.string.bazi_ziwei_title));
            } else if (v == mJieHuoZhuanQuImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_jiehuozhuanqu_click", "首頁_解惑專區點擊數");
                String fengshuiCalraVioUrl = OnlineParams.getInstance().getParamLegacy(BaZiMainActivity.this, "GM108_JIEYI_URL", "https://hd.portal.example/fengshuiluopan/collectHaiWai");
                FunctionJumpController.getInstance().openBrowser(BaZiMainActivity.this, fengshuiCalraVioUrl, getString(R.string.bazi_jiehuozhuanqu_title));
            } else if (v == mPaiPanImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_bazipaipang_click", "首頁_專業八字排盤點擊數");
                // Opens the "bazi_paipan" module through the shared jump controller, like the
                // personal-analysis tile does with "bazi_analysis".
                FunctionJumpController.getInstance().openModule(BaZiMainActivity.this, "bazi_paipan");
            }
        }
    };
}
