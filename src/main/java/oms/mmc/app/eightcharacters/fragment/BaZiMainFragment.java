/*
 * Builds the app's home screen and wires it to the rest of the app. After the layout is inflated,
 * onViewCreated binds six menu images to one shared click listener, fades in the header, and
 * slides up the middle block. When that slide ends, a background thread reveals each image row by
 * row, passing each view to mHandler so that its rotation starts on the handler's thread. init
 * then sets up payment, toolbar, promotional dialog, floating view and the default person's card.
 * onUpdataUser refreshes that card, and onDestroy undoes the registrations made in init.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.paypal.PayPalRouter;
import com.talvavan.pay.paypal.PayPalStarter;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function2;

import app.sdk.OnlineParams;

import popup.WaitingDialog;

import kotlin.Unit;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.SettingActivity;
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.activity.YunShiFenXiActivity;
import oms.mmc.app.eightcharacters.entity.CalraVioAdBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.manager.FunctionJumpController;
import oms.mmc.app.eightcharacters.receiver.NotifyReceiver;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.WebIntentConfig;
import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;
import oms.mmc.app.eightcharacters.view.CircleImageView;
import oms.mmc.seltetor.manager.SelteTorManager;
import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.repository.dto.model.BCData;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.ViewUtils;
import oms.mmc.util.CancelConfirmDialog;
import oms.mmc.web.WebIntentParams;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ObjectAnimator;
import seltetor.BCConfig;
import obtaren.DialogEventListener;
import settings.BcDragConfig;

public class BaZiMainFragment extends BaZiBaseFragment {
    /**
     * Message code that animation() writes into each message and that mHandler checks before
     * starting a reveal, so other message codes are ignored.
     */
    private static final int ANIMAITON_ITEM = 1;

    private ImageView mYunshiFenXiImg;
    private ImageView mGeRenFenXiImg;
    private ImageView mYunChengZhiDaoImg;
    private ImageView mKaiYunShiXunImg;
    private ImageView mJieHuoZhuanQuImg;
    private ImageView mPaiPanImg;
    private CircleImageView mPersonHeadImg;
    private TextView mPersonNameTv;
    /**
     * The person currently shown on the card, loaded by getTheNewPerson. setUserInfo reads it
     * without a check, so it must be loaded first; init and onUpdataUser keep that order.
     */
    private PersonMap personMap;
    private boolean mIsShowAd;
    private boolean isClick=false;
    private boolean isTimeout;
    private long startTime = 0L;

    //全屏广告
    private FullScreenAdView vFullScreenAdView;


    /**
     * One listener serves all six menu images. It picks a branch by comparing the clicked view
     * against the image fields set in onViewCreated, so a view that matches none of them does
     * nothing. Most branches log an analytics event before opening a module or a browser page.
     */
    private CancelConfirmDialog clickListener = new CancelConfirmDialog() {
        @Override
        protected void onSingleClick(View v) {
            if (v == mYunshiFenXiImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_2018_click", "首頁_2018年運程分析點擊數");
                startActivity(new Intent(v.getContext(), YunShiFenXiActivity.class));
            }else if (v == mGeRenFenXiImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_gerenfenxi_click", "首頁_個人分析點擊數");
                FunctionJumpController.getInstance().openModule(getActivity(), "bazi_analysis");
            } else if (v == mYunChengZhiDaoImg) {
                FunctionJumpController.getInstance().openModule(getActivity(), "bazi_fortune");
            } else if (v == mKaiYunShiXunImg) {
            	MobclickAgent.onEvent(getActivity(), "shouye_kaiyunshiping_click", "首頁_林書恆開運視訊點擊數");
            	// The page address is read from the online parameter GM108_CALRAVIO_URL, with the
            	// literal address passed as the default value. The toolbar title for the browser
            	// comes from a string resource.
            	String calravioUrl = OnlineParams.getInstance().getParamLegacy(getActivity(), "GM108_CALRAVIO_URL", "https://appcs.calravio.example/appjingpinziweiliunian/index");
				FunctionJumpController.getInstance().openBrowser(getActivity(), calravioUrl,getString(R.string.bazi_ziwei_title));
            } else if (v == mJieHuoZhuanQuImg) {
				MobclickAgent.onEvent(getActivity(), "shouye_jiehuozhuanqu_click", "首頁_解惑專區點擊數");
				// Same pattern as the branch above, using the GM108_JIEYI_URL key and its own
				// default address and title.
				String buyurl = OnlineParams.getInstance().getParamLegacy(getActivity(), "GM108_JIEYI_URL", "https://hd.calravio.example/fengshuiluopan/collectHaiWai");
				FunctionJumpController.getInstance().openBrowser(getActivity(), buyurl,getString(R.string.bazi_jiehuozhuanqu_title));
			} else if (v == mPaiPanImg) {
                MobclickAgent.onEvent(getActivity(), "shouye_bazipaipang_click", "首頁_專業八字排盤點擊數");
                FunctionJumpController.getInstance().openModule(getActivity(), "bazi_paipan");
            }
        }
    };

    private Handler handler;

    /**
     * Order matters here. getTheNewPerson must run before setUserInfo reads personMap, and
     * initToolBar and initFloatView look up views, so init is called only at the end of
     * onViewCreated. The listener added here is removed in onDestroy.
     */
    private void init() {
        PayManager.addUserListener(this);
        initPayConfig();
        PaiPanParser.init();
        initToolBar();
        getTheNewPerson();

        initDialog();
        setUserInfo();
        initFloatView();
    }

    /**
     * Builds a config named "home" and asks SelteTorManager to show a dialog for this screen. Only
     * onClick does any work; show and dismiss events are ignored.
     */
    private void initDialog() {

        BCConfig bcConfig = new BCConfig();
        bcConfig.setName("home");
        bcConfig.setListener(new DialogEventListener() {
            @Override
            public void onDismiss(@NonNull BCData data) {

            }

            @Override
            public void onShow(@NonNull BCData data) {

            }

            @Override
            public void onClick(@NonNull BCData data) {
                // Dialog and floating-view clicks share the same path: the BCData is wrapped in a
                // CalraVioAdBean and handed to FunctionJumpController.
                CalraVioAdBean ad = new CalraVioAdBean(data.getContentType(), data.getContent());
                ad.setTitle(data.getTitle());
                FunctionJumpController.getInstance().openAdContent(getActivity(), ad);
            }
        });
        SelteTorManager.showDialog(getActivity(), bcConfig);
    }

    /**
     * Loads the draggable floating view under the page name "homeFloatView", with a 30 dp bottom
     * margin converted to pixels. Its clicks take the same path as the home dialog's clicks.
     */
    private void initFloatView() {
        BCDragView floatView = (BCDragView) findViewById(R.id.bazi_main_dragView);
        BcDragConfig floatConfig = new BcDragConfig();
        floatConfig.setPageName("homeFloatView");
        floatConfig.setMarginBottom(ViewUtils.dpToPx(getActivity(), 30.0F));
        floatConfig.setListener(new DialogEventListener() {
            @Override
            public void onDismiss(@NonNull BCData data) {

            }

            @Override
            public void onShow(@NonNull BCData data) {

            }

            @Override
            public void onClick(@NonNull BCData data) {
                CalraVioAdBean ad = new CalraVioAdBean(data.getContentType(), data.getContent());
                ad.setTitle(data.getTitle());
                FunctionJumpController.getInstance().openAdContent(getActivity(), ad);
            }
        });
        floatView.loadDragViewData(getActivity(), floatConfig);
    }

    /**
     * Installs a launcher on the PayPalRouter singleton. When a payment URL is launched, the
     * parent behaviour runs first. The URL is then opened in WebBrowserActivity with the default
     * web params, and the caller's callback is passed through so the browser can report the result
     * code and Intent back.
     */
    private void initPayConfig() {
        PayPalRouter.getInstance().setLauncher(new PayPalStarter() {
            @Override
            public void launch(FragmentActivity activity, String url, Function2<Integer, Intent, Unit> callback) {
                super.launch(activity, url, callback);
                WebIntentParams params = WebIntentConfig.INSTANCE.createDefaultParams();
                params.setUrl(url);
                WebBrowserActivity.goBrowser(activity, params, callback);
            }
        });
    }

    /**
     * Finds the toolbar inside the inflated layout. The left layout and the left button both log
     * the same event and open SettingActivity, so a tap on either part of that area gives the same
     * result. The right button opens UpdatePersonActivity.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.bazi_toolbar);

        LinearLayout mLeftLayout = (LinearLayout) toolbar.findViewById(R.id.oms_mmc_top_left_layout);
        Button mLeftBtn = (Button) toolbar.findViewById(R.id.oms_mmc_top_left_btn);


        TextView mTitleTv = (TextView) toolbar.findViewById(R.id.oms_mmc_top_title_text);
        // The title is the app name prefixed with "·", with the logo drawn to its left and a 5 px
        // gap between them.
        mTitleTv.setText("·" + getActivity().getResources().getString(R.string.eightcharacters_app_name));
        mTitleTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bazi_lingji_logo), null, null, null);
        mTitleTv.setCompoundDrawablePadding(5);

        mLeftLayout.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_shezhi_click", "首頁_設置點擊數");
                startActivity(new Intent(v.getContext(), SettingActivity.class));
            }
        });

        mLeftBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_shezhi_click", "首頁_設置點擊數");
                startActivity(new Intent(v.getContext(), SettingActivity.class));
            }
        });

        Button mYouBtn = (Button) toolbar.findViewById(R.id.oms_mmc_top_right_btn);
        mYouBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                MobclickAgent.onEvent(getActivity(), "shouye_qiehuanyonghu_click", "首頁_切換用戶點擊數");
                startActivity(new Intent(v.getContext(), UpdatePersonActivity.class));
            }
        });
    }

    /**
     * Sends the notification broadcast once each time the fragment is created, independent of view
     * creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        NotifyReceiver.sendNotifyBroadcast(getMMCApplication());
    }

    /**
     * Assigns every image field before init runs, because the shared click listener compares
     * against those fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        ImageView mTopHead = (ImageView) findViewById(R.id.bazi_plug_main_head);
        LinearLayout mMidCotent = (LinearLayout) findViewById(R.id.bazi_plug_midle_content);

        //个人信息中的内容
        mPersonHeadImg = (CircleImageView) findViewById(R.id.bazi_person_list_head);
        mPersonNameTv = (TextView) findViewById(R.id.bazi_person_list_name);
        RelativeLayout mPersonListItem = (RelativeLayout) findViewById(R.id.bazi_person_list_item);

        final LinearLayout imageCotentOne = (LinearLayout) findViewById(R.id.bazi_plug_midle_content_one);
        final LinearLayout imageCotentTwo = (LinearLayout) findViewById(R.id.bazi_plug_midle_content_two);

        mYunshiFenXiImg = (ImageView) findViewById(R.id.bazi_main_yunshifenxi);
        mYunshiFenXiImg.setOnClickListener(clickListener);

        mGeRenFenXiImg = (ImageView) findViewById(R.id.bazi_main_gerenfenxi);
        mGeRenFenXiImg.setOnClickListener(clickListener);

        mYunChengZhiDaoImg = (ImageView) findViewById(R.id.bazi_main_yunchengzhidao);
        mYunChengZhiDaoImg.setOnClickListener(clickListener);

        mKaiYunShiXunImg = (ImageView) findViewById(R.id.bazi_main_kaiyunshixun);
        mKaiYunShiXunImg.setOnClickListener(clickListener);

        mJieHuoZhuanQuImg = (ImageView) findViewById(R.id.bazi_main_jiehuozhuanqu);
		mJieHuoZhuanQuImg.setOnClickListener(clickListener);

        mPaiPanImg = (ImageView) findViewById(R.id.bazi_main_paipan);
        mPaiPanImg.setOnClickListener(clickListener);

        // Fades the header in over 2000 ms while the middle content plays the bottom-up slide.
        alphaAnimation(mTopHead, 2000);

        Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bazi_plug_bottomup);
        mMidCotent.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              // The reveal runs on a new thread because animation() sleeps between items, and
              // sleeping on this thread would freeze the screen. Row one finishes before row two
              // starts. For example, with three images per row, reveals are posted at about 200,
              // 400 and 600 ms, then 800, 1000 and 1200 ms after the slide ends.
              new Thread(()->{
                  animation(imageCotentOne);
                  animation(imageCotentTwo);
              }).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Tapping the person card opens the same screen as the toolbar's right button.
        mPersonListItem.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UpdatePersonActivity.class));
        });

        init();
    }

    //透明度动画
    private void alphaAnimation(View object, long dur) {

        ObjectAnimator.ofFloat(object, "alpha", 0.0F, 1.0F).setDuration(dur).start();

    }

    /**
     * 解决子线程不能直接修改UI变量
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (msg.what == ANIMAITON_ITEM) {

                // msg.obj carries the ImageView child chosen in animation(). The view is made
                // visible just as its rotation animator starts, so the images appear one at a
                // time.
                View view = (View) msg.obj;

                // view设置属性动画。
                Animator rotate = AnimatorInflater.loadAnimator(getActivity(), R.animator.itemtotate);
                rotate.setTarget(view);
                view.setVisibility(View.VISIBLE);
                rotate.start();
            }
        }
    };

    /**
     * 逐个控制imageview的扭转效果
     */

    private void animation(LinearLayout mLinearLayout) {
        int childCount = mLinearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mLinearLayout.getChildAt(i);
            if (view instanceof ImageView) {
                new StringBuilder().append("当前线程：").append(Thread.currentThread().getName());
                try {

                    // 每个子项之间间隔200毫秒
                    Thread.currentThread().sleep(200);

                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                // obtainMessage takes a pooled Message already targeted at mHandler, so
                // sendToTarget queues it for that handler.
                Message msg = mHandler.obtainMessage();
                msg.obj = view;
                msg.what = ANIMAITON_ITEM;
                msg.sendToTarget();
            }
        }
    }

    private WaitingDialog mBaZiWaittingDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the home layout that every view lookup in this class depends on.
        return inflater.inflate(R.layout.layout_bazi_main, null);
    }

    /**
     * Resolves the default person id stored in BaZiPrefs to a PersonMap and replaces the current
     * personMap with it.
     */
    public void getTheNewPerson() {
        String id = BaZiPrefs.getDefaultPersonId(getMMCApplication());
        personMap = PersonMapCodec.getPersonById(getMMCApplication(), id);
    }


    //设置头像和个人信息
    private void setUserInfo() {
        int sexStr = R.string.eightcharacters_male;
        int headImg = R.drawable.bazi_person_user_head_man;
        if (personMap.getGender() != 1) {
            sexStr = R.string.eightcharacters_female;
            headImg = R.drawable.bazi_person_user_head;
        }

        String Time = LunarTimeFormatter.formatLunarTime(getActivity(), personMap.getLunar().getLunarTime(), true);
        String calendarMessage;
        Calendar cal = personMap.getCalendar();
        if (personMap.getType() == 0) {
            // Calendar.MONTH counts from zero, so 1 is added; for example, MONTH 0 with
            // DAY_OF_MONTH 5 is shown as month 1, day 5.
            calendarMessage = getString(R.string.bazi_plug_person_list_calendar_date_format, //
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), //
                    Time);
        } else {
            calendarMessage = getString(R.string.bazi_plug_person_list_lunar_date_format, //
                    Lunar.getLunarDateString(getActivity(), personMap.getLunar()), //
                    Time);
        }

        // The name gets the gold colour and an 18 dip size across its full length. It is followed
        // by four spaces, the gender, a line break and the date line.
        int gold = getResources().getColor(R.color.bazi_plug_mainpan_analysis_line);
        SpannableStringBuilder text = new SpannableStringBuilder();
        SpannableString name = new SpannableString(personMap.getName());
        name.setSpan(new ForegroundColorSpan(gold), 0, personMap.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setSpan(new AbsoluteSizeSpan(18, true), 0, personMap.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(name);
        text.append("    " + getString(sexStr)).append("\n");
        text.append(calendarMessage);
        mPersonNameTv.setText(text);

        mPersonHeadImg.setImageResource(headImg);

    }

    /**
     * Reloads the default person and redraws the card, so a change of selected person shows
     * without recreating the view.
     */
    @Override
    public void onUpdataUser() {
        getTheNewPerson();
        setUserInfo();
    }

    /**
     * Reverses init: releases the parser that init started and removes this fragment from
     * PayManager's user listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaiPanParser.release();
        PayManager.removeUserListener(this);
    }
}
