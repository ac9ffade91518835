/*
 * Runs the detail screen for one fu. It finds the top fu in a shared cache and shows that fu's
 * bought copies as cards in a DalroZaLayout, which the inner FuAdapter fills. Qing, kaiguang and
 * jiachi go through the payable base activity. Their results arrive in onActivityResult and
 * onPaySuccessed, which update local state and ask the cache to reload; onDalroZaDataChanged then
 * adds a card or rebuilds the layout. updateCard works out each card's look, tips and status icon
 * from its timestamps and sets flags that onCentreChanged and the click handlers read. After a
 * qing, a signing dialog collects name, time, place and wish.
 */
package oms.mmc.fu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvavan.pay.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.animation.PropertyValuesHolder;
import animation.AnimationCallbacks;
import animation.AnimationListenerStub;
import animation.ObjectAnimatorWrapper;
import animation.ValueAnimatorWrapper;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;
import talvavan.login.flow.LoginController;
import highlight.HighLightListener;
import login.UserSession;
import oms.mmc.actresult.launcher.PermissionContext;
import oms.mmc.actresult.launcher.PermissionLauncher;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.order.FuOrderPayment;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.order.OrderDao;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.dialog.DatePickerDialog2;
import oms.mmc.fu.ui.dialog.IntroductionDialog;
import oms.mmc.fu.ui.dialog.LoadingDialog;
import oms.mmc.fu.ui.dialog.VerifyDialog;
import oms.mmc.fu.utils.AppStartPrefs;
import oms.mmc.fu.utils.ButtonNamePrefs;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.fu.utils.DalroZaHttpClient;
import oms.mmc.fu.utils.DalroZaNavigator;
import oms.mmc.fu.utils.DalroZaPrefs;
import oms.mmc.fu.utils.DalroZaSyncTask;
import oms.mmc.fu.utils.ShotUtils;
import oms.mmc.fu.utils.StringChecker;
import oms.mmc.fu.utils.StringUtils;
import oms.mmc.fu.view.EditBySpaceLayout;
import oms.mmc.fu.view.FiveFuLayout;
import oms.mmc.fu.view.FiveFuView;
import oms.mmc.fu.view.FourFuLayout;
import oms.mmc.fu.view.FuView;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.fu.view.DalroZaLayout;
import oms.mmc.fu.view.LunarDatePicker;
import oms.mmc.fu.view.ShapeEntity;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.fu.view.UnknowFuLayout;
import oms.mmc.lib_highlight.HighLightView;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.pay.MMCPayController;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.StartupHelper;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;
import oms.mmc.widget.FontButton;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.BroadcastRegistrar;
import app.payment.PaymentManager;
import dalroza.DalroZaCache;
import dalroza.DalroZaListener;
import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;
import shape.FlyingShape;
import dade.fu.DalroZaOrders;
import highlight.HighLightDisplayer;
import highlight.HighLightGuide;
import app.version.AppVersion;

/**
 * 灵符页面
 */
public class FyDalroZaActivity extends FyBasePayableActivity implements DalroZaLayout.DalroZaListener,
        View.OnClickListener, DalroZaListener, HighLightDisplayer {
    /**
     * Number of FlyingShape dots placed in a card's ShapeFlowView. Each dot gets a speed of
     * Math.random() * sDotSpeed, which lies from 0 up to, but not including, 40.
     */
    private static final int sDotCount = 30;
    private static final int sDotSpeed = 40;
    /**
     * True while the scroll-to-end guide highlight is on screen. onBackPressed removes that
     * highlight first, and the highlight's onDismiss clears this flag.
     */
    private boolean mIsHighLightShowing;
    /**
     * True while the status-icon guide from showKaiGuangJiaChiYinDaoTip is shown. A new guide
     * removes the old one first, so only one is on screen at a time.
     */
    private boolean mIsStatusLightShowing;

    private DalroZaLayout mDalroZaView = null;
    /**
     * Its list holds the bought copies that become cards. It stays null until initView or a reload
     * finds it under (mType - 1, mFuId).
     */
    private LingFu mDalroza = null; // 顶层灵符
    /**
     * Set by onCentreChanged to the card at the centre, or to null when no card is there. The
     * status icon, payment params and signing dialogs all act on it.
     */
    private LingFu mCurrentDalroza = null; // 当前灵符
    private LingFu mBuyAndBuyDalroZa = null; //推荐灵符
    /**
     * Stays -1 until a card is centred for the first time. onCentreChanged uses it to decide
     * whether to hide the bottom views when the centre becomes -1.
     */
    private int mLastValidId = -1; // 上一页的ID
    private DalroZaCache mDalroZaProvider = null;
    /**
     * mType and mFuId come from the intent extras ext_data and ext_data_1. mType is 1-based, so
     * lookups use mType - 1. Type 7 with id 3, 6, 7 or 9 gets the multi-fu card layout.
     */
    private int mType = 0;
    private int mFuId = 0;
    /**
     * Launch command from ext_flag. After the entrance animation, 1 scrolls to the end, and 10000
     * starts a free qing when the list has more than one card.
     */
    private int mCmd = 0;
    /**
     * Set by onPaySuccessed for a qing payment. The next onDalroZaDataChanged consumes it,
     * re-reads the top fu and adds the card.
     */
    private boolean mIsRequestQing = false;
    private ImageView mStatusImage = null;
    private ImageView mHuaFuImage = null;
    private TextView mFuNameText = null;
    private TextView mBuyAndBuyText = null;
    /**
     * Only sets isDataChanged when any broadcast arrives. It is registered in onResume and
     * unregistered in onPause.
     */
    private BroadcastReceiver mContentObserver = null;
    /**
     * One bitmap drawn from the top fu. It is built on first need and reused by every single-fu
     * card and by the preview; onDestroy recycles it.
     */
    private Bitmap mFuBitmap = null;
    /**
     * When true, onDalroZaBack asks for a reload and passes the value back in the result intent
     * under ext_flag.
     */
    private boolean isDataChanged = false;
    private BaseDialog loginDialog;
    /**
     * Read from the online parameter in getEnableRecommendDalroZaText. setupRecommendText shows
     * the recommendation only when this is true.
     */
    private boolean isEnableRecommendText = false;
    private BaseDialog mQianmingDialog = null;
    private BaseDialog mGongxiaoDialog = null;
    private BaseDialog mTuijianDialog = null;
    /**
     * Checked and cleared in onResume. When it is set and the user is logged in, a sync notice
     * toast is shown.
     */
    private boolean isGoLogin = false;
    /**
     * Shared listener for the signing dialog's notices. initView assigns it, and it acts only on
     * the positive button.
     */
    private DialogInterface.OnClickListener mDialogClickListener = null;
    /**
     * Set when onCreate finds no cached list, so that the first onDalroZaDataChanged runs initView
     * in its place.
     */
    private boolean dataNull = false;
    private int promoCodeNum = 0;
    /**
     * The request-another button from FuAdapter.createAddView. It anchors the scroll-to-end
     * highlight.
     */
    private FontButton reQuestFuButton;
    private HighLightView statusHighLight;
    private HighLightView scrollToEndFinishHighLight;
    private int requestPersonNumber = 0; //购买人数
    /**
     * Action passed in when the screen is opened from the user's own fu list. Once the matching
     * card is centred, 1 taps the status icon and 0 taps the huafu icon. The value is -1 when the
     * screen was not opened that way.
     */
    private int mCmdFromMyDalroZa = -1;
    private String mDalroZaIdFromMyDalroZa;
    /**
     * Set by updateCard when a card shows the expiry tip. The entrance animation and
     * onScrollOnePositionFinish then show the kaiguang or jiachi guide, and dismissing the guide
     * clears this flag.
     */
    private boolean isWantToShowKaiGuangJiaChiTip = false;
    /**
     * Set when the user chooses to sign from the huafu verify dialog. Giving up that signing then
     * does not also show the kaiguang/jiachi guide.
     */
    private boolean isWantToGoToHuaFu = false;
    /**
     * Set by the add-card button and read only in onMinetiaEnd, for an analytics event.
     */
    private boolean mIsAgainReqQinfU = false; //判断是否再次请符
    /**
     * Set in onPaySuccessed and read by onBackPressed.
     */
    private boolean mIsBuy = false;
    /**
     * Main-looper handler behind the two-argument runOnUiThread. It is created in onCreate, and
     * posts made before then are dropped.
     */
    private Handler mHandler;
    /**
     * Built along with the activity, so the launcher exists before any permission request is made.
     */
    private PermissionLauncher requestPermissionLauncher = new PermissionLauncher(this);
    /**
     * Set to the layout at the end of each updateCard. The footer's wallpaper button captures this
     * view.
     */
    private View wallPager;
    /**
     * Set by onHuaFuEnd. The next onDalroZaDataChanged rebuilds the whole layout and clears the
     * flag.
     */
    private boolean isHuaFu = false;
    /**
     * Tip flags written by updateCard for the last card it refreshed. onCentreChanged applies them
     * again, and the status icon click uses them to skip the jiachi confirm dialog.
     */
    private boolean isShowHuaFuTip = false;
    private boolean isShowShiXiaoTip = false;
    /**
     * Written by onCoverOn. updateCard reads startGeRenAnimator_2 to collapse an expanded multi-fu
     * layout at position 0.
     */
    boolean startGeRenAnimator_1 = false;
    boolean startGeRenAnimator_2 = false;
    /**
     * Container in the preview dialog whose image is saved as the wallpaper.
     */
    private RelativeLayout vRlFu;
    private TextView mMineTiaNumber;

    /**
     * 检查如果用户没有上传用户信息到服务器
     */
    private void checkAndStartUploadFuUserLabelToService() {
        // The sync task runs in mode 1, and only when this prefs check returns true.
        if (DalroZaPrefs.isUploadAllUserLabel(getApplicationContext())) {
            DalroZaSyncTask task = new DalroZaSyncTask(getApplicationContext(), 1);
            task.execute();
        }
    }

    /**
     * Checks and stores the signing dialog's input for the label that the dialog holds through
     * setData. If the label has a next entry, the values are saved to prefs and the next entry
     * opens in mode 1. Otherwise a final confirm is shown, and ConfirmClickListener handles it
     * with the mode and values. A failed check leaves the dialog open.
     */
    private void commitQianming(int mode, boolean isReqMineTia) {
        View qianmingView = mQianmingDialog.getContentView();
        // The content view is read before any field lookup, because without it there is nothing to
        // check.
        if (qianmingView == null) {
            return;
        }
        EditText mNameEdit = (EditText) qianmingView.findViewById(R.id.fy_fu_qianming_edit_name);
        TextView mTimeText = (TextView) qianmingView.findViewById(R.id.fy_fu_qianming_text_time);
        EditText mAddrEdit = (EditText) qianmingView.findViewById(R.id.fy_fu_qianming_edit_addr);
        EditText mWishEdit = (EditText) qianmingView.findViewById(R.id.fy_fu_qianming_edit_wish);

        String name = mNameEdit.getText().toString().trim();
        String time = mTimeText.getText().toString().trim();
        String addr = mAddrEdit.getText().toString().trim();
        String wish = mWishEdit.getText().toString().trim();

        UserLabel labelWrapper = (UserLabel) mQianmingDialog.getData();
        // A missing time, or a missing name when the label asks for one, opens a notice. Its
        // positive button, labelled with the later text, goes to mDialogClickListener and closes
        // the signing. The other button only closes the notice.
        if (((TextUtils.isEmpty(name) && (!TextUtils.isEmpty(labelWrapper.labelName))) || TextUtils.isEmpty(time))) {
            AlertDialog dialog = createNoticeDialog(R.string.fy_fu_qianming_tips_1, R.string.fy_fu_qianming_notice_4,
                    R.string.fy_fu_qianming_btn_later, R.string.fy_fu_qianming_btn_now, mDialogClickListener);
            dialog.show();
        } else {
            // A name is required only when the label has a labelName, because showQianmingDialog
            // hides the name field otherwise. Names longer than 4 characters are refused.
            if (!TextUtils.isEmpty(labelWrapper.labelName) && StringChecker.isBlank(name)) {
                ToastUtils.showToast(this, getString(R.string.fy_fu_qianming_tips_2));
                return;
            } else if (name.length() > 4) {
                Toast.makeText(this, R.string.fy_dalroza_qianming_notice_name, Toast.LENGTH_SHORT).show();
                return;
            }
            // The address is always required. It may be at most 16 characters, counted after
            // trimming.
            if (StringChecker.isBlank(addr)) {
                ToastUtils.showToast(this, getString(R.string.fy_fu_qianming_tips_2));
                return;
            } else if (addr.length() > 16) {
                Toast.makeText(this, R.string.fy_dalroza_qianming_notice_addr, Toast.LENGTH_SHORT).show();
                return;
            }
            //家人信息
            if (mType == 7 && mFuId == 4) {
                // Only the type 7 / id 4 layout, fy_layout_fu_dialog_qianming2, has the jiaren
                // view. Its toString() is stored as the family field.
                labelWrapper.jiaRen = ((EditBySpaceLayout) qianmingView.findViewById(R.id.jiaren)).toString();
            }
            labelWrapper.name = name;
            labelWrapper.time = time;
            labelWrapper.addr = addr;
            labelWrapper.wish = wish;
            // A label with a next entry forms a chain. The first step saves the entered values as
            // the default user message, then opens the next label in mode 1, which hides the wish
            // row.
            if (labelWrapper.next != null) {
                // The tag is non-null here. The time text is only ever filled together with
                // setTag, and the check above refused an empty time.
                Calendar tag = (Calendar) mTimeText.getTag();
                // Calendar.MONTH is 0-based, so it is saved 1-based to match the mode 0 loader,
                // which subtracts 1 when reading it back.
                DalroZaPrefs.saveUserMessage(FyDalroZaActivity.this, name, tag.get(Calendar.YEAR) + "", (tag.get(Calendar.MONTH) + 1) + "",
                        tag.get(Calendar.DATE) + "", tag.get(Calendar.HOUR_OF_DAY) + "", addr, wish);
                mQianmingDialog.dismiss();
                showQianmingDialog(labelWrapper.next, 1, false);
            } else {
                // The last label in a chain only shows a confirm. ConfirmClickListener writes the
                // values, not this method.
                DialogInterface.OnClickListener listener = new ConfirmClickListener(FyDalroZaActivity.this, mode, mTimeText,
                        name, addr, wish);
                AlertDialog dialog = createNoticeDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_3,
                        R.string.fy_base_ok, R.string.fy_base_cancel, listener);
                dialog.show();
            }
        }
    }

    /**
     * Both buttons share one listener, so the listener must check which button was pressed. The
     * positive button carries the confirm text and the negative button the cancel text.
     */
    private AlertDialog createNoticeDialog(int title, int message, int confirm, int cancel,
                                           DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message).setTitle(title)
                .setNegativeButton(cancel, listener).setPositiveButton(confirm, listener).create();
        return dialog;
    }

    /**
     * Undoes enableScreenOn. onJiachiEnd and onKaiguangEnd call it once the ritual animation is
     * over.
     */
    private void disableScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Keeps the screen on while the kaiguang or jiachi animation started in onPaySuccessed plays.
     */
    private void enableScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void getEnableRecommendDalroZaText() {
        // The parameter is a JSON object such as {"enable":true}. An empty value or malformed JSON
        // leaves isEnableRecommendText false, and a missing key also reads as false.
        String fuRecommendText = OnlineParams.getInstance().getParam("enable_recommend_text", "");
        if (fuRecommendText != null && !fuRecommendText.equals("") && fuRecommendText.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(fuRecommendText);
                isEnableRecommendText = jsonObject.optBoolean("enable", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获得请符人数
     */
    private void getFuRequestPersonNumber() {
        if (mDalroza == null) {
            return;
        }
        // The count is requested by fu name, and the call is tagged with this activity, which
        // onDestroy uses to cancel it. A failed request counts as zero buyers.
        DalroZaHttpClient.getInstance(FyDalroZaActivity.this).fetchBuyCount(mDalroza.fuName, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                requestPersonNumber = jsonObject.optInt("buy_num");
            }

            @Override
            public void onError(WeatherError weatherError) {
                requestPersonNumber = 0;
            }

            @Override
            public void onFinish() {
                // The count is shown only for a fu that is not yet bought (isMinetia false), and
                // only when it is non-zero. Otherwise it is hidden.
                if (mDalroza != null && !mDalroza.isMinetia() && requestPersonNumber != 0) {
                    mMineTiaNumber.setVisibility(View.VISIBLE);
                    mMineTiaNumber.setText(String.format(getString(R.string.fy_fu_buy_number), String.valueOf(requestPersonNumber)));
                } else {
                    mMineTiaNumber.setVisibility(View.GONE);
                }

            }
        }, this);
    }

    @NonNull
    private String getLunCalendar(Calendar tag) {
        Lunar lunar = LunarCalendar.solarToLunar(tag);
        int cyclicalYear = lunar.getCyclicalYear();
        int cyclicalMonth = lunar.getCyclicalMonth();
        int cyclicalDay = lunar.getCyclicalDay();
        int cyclicalTime = lunar.getCyclicalTime();

        String cyclicalYearStr = Lunar.getCyclicalString(this, cyclicalYear);
        String cyclicalMonthStr = Lunar.getCyclicalString(this, cyclicalMonth);
        String cyclicalDayStr = Lunar.getCyclicalString(this, cyclicalDay);
        String cyclicalTimeStr = Lunar.getCyclicalString(this, cyclicalTime);

        String lunarStr = cyclicalYearStr +
                getString(R.string.fy_year)
                + cyclicalMonthStr +
                getString(R.string.fy_month)
                + cyclicalDayStr +
                getString(R.string.fy_day)
                + cyclicalTimeStr +
                getString(R.string.fy_hour);
        return lunarStr;
    }

    /**
     * Looks up the recommendation under the same (mType - 1, mFuId) key used to find the top fu.
     * Null means there is no recommendation.
     */
    private LingFu getRecommendFu() {
        List<List<DadeFuyunItemsCreator.DalroZaWrapper>> lists = mDalroZaProvider.loadList();
        return FuLabelUtils.findRecommendFu(lists, mType - 1, mFuId);
    }

    /**
     * 通过灵符类型和灵符ID获得灵符的一句话介绍
     *
     * @param type 灵符类型
     * @param id   灵符ID
     * @return 灵符一句话介绍
     */
    private String getShortIntroductionByFuTypeAndFuId(int type, int id) {
        // An out-of-range type or id throws inside the try and yields the empty string, so the tip
        // text is simply blank. Example: type 1 reads descItemResIds[0] and takes the entry at
        // index id.
        String shortIntroduction = "";
        try {
            String[] strings = getResources().getStringArray(DalroZaResources.descItemResIds[type - 1]);
            shortIntroduction = strings[id];
        } catch (Exception e) {

        }
        return shortIntroduction;
    }

    private void initDalroZaLayout(ViewGroup group) {
        // The layout is built from scratch on each call. After huafu, onDalroZaDataChanged removes
        // the old layout before calling this again.
        mDalroZaView = new DalroZaLayout(this);
        if (mType == 7) {
            // The same multi-fu set as in FuAdapter.getCardView. These layouts skip the extra
            // card.
            if (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) {
                mDalroZaView.skipExtraCard = true;
            }
        }
        // FuAdapter.createBottomView assigns the bottom-bar fields used below: mFuNameText,
        // mHuaFuImage, mBuyAndBuyText and mMineTiaNumber. They are set only once the layout has
        // asked the adapter for its bottom view.
        DalroZaLayout.DalroZaAdapter<LingFu> adapter = new FuAdapter();
        mDalroZaView.setAdapter(adapter);
        group.addView(mDalroZaView);
        mDalroZaView.init();
        mDalroZaView.setOnDalroZaListener(this);
        mDalroZaView.setBottomViewsHidden(true, true);

        if (mDalroza != null)
            mFuNameText.setText(mDalroza.fuName);
        mFuNameText.setVisibility(View.GONE);

        // With no top fu, or a bought one, the huafu icon and the recommendation are shown. Before
        // the first qing, both are hidden.
        if (mDalroza == null || mDalroza.isMinetia()) {
            mHuaFuImage.setVisibility(View.VISIBLE);
            setupRecommendText();
        } else {
            mHuaFuImage.setVisibility(View.GONE);
            mBuyAndBuyText.setVisibility(View.GONE);
        }

        // Same rule as in getFuRequestPersonNumber's onFinish. The count may arrive before or
        // after the layout is built, and whichever runs last decides.
        if (mDalroza == null || mDalroza.isMinetia() || requestPersonNumber == 0) {
            mMineTiaNumber.setVisibility(View.GONE);
        } else {
            mMineTiaNumber.setVisibility(View.VISIBLE);
            mMineTiaNumber.setText(String.format(getString(R.string.fy_fu_buy_number), String.valueOf(requestPersonNumber)));
        }
        // 获得了实例化的引用就可以设置功效了
        mDalroZaView.gongxiaoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FuActionUtils.trackGongXiao(getApplicationContext());
                UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_gongxiao");
                showGongxiao();
            }
        });
        //激活开机动画
        mDalroZaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDalroZaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Slides the whole layout up from its own height to 0 over one second. Then it
                // plays the status scroll, and only after that acts on the launch command.
                ObjectAnimatorWrapper animator = ObjectAnimatorWrapper.ofFloat(mDalroZaView,
                        "translationY", mDalroZaView.getHeight(), 0, 0).setDuration(1000L);
                animator.addListener(new AnimationListenerStub() {
                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        super.onAnimationEnd(animation);
                        mDalroZaView.playScrollStatus(new AnimationListenerStub() {
                            @Override
                            public void onAnimationEnd(AnimationCallbacks animation) {
                                super.onAnimationEnd(animation);
                                // The guide points at the last card when the top fu has cards, and
                                // at the top fu itself otherwise.
                                if (isWantToShowKaiGuangJiaChiTip && mDalroza != null) {
                                    //判断显示开光或者加持
                                    boolean isFiveFu = mDalroza.list != null && mDalroza.list.size() > 0;
                                    LingFu currentDalroZa = isFiveFu ? mDalroza.list.get(mDalroza.list.size() - 1) : mDalroza;
                                    showKaiGuangJiaChiYinDaoTip(1, currentDalroZa);
                                }
                                // Command 1 scrolls to the add card. With an empty list it logs
                                // the first-qing event; otherwise it logs the request-again
                                // events.
                                if (1 == mCmd) {
                                    mDalroZaView.scrollToEnd();
                                    if (mDalroza.list.size() == 0) {
                                        FuActionUtils.trackMineTiaClick(FyDalroZaActivity.this, mDalroza.fuName);
                                    } else {
                                        FuActionUtils.trackZaiQingYiFu(FyDalroZaActivity.this, mDalroza.fuName);
                                        FuActionUtils.trackZaiQingYiFuReversed(FyDalroZaActivity.this, mDalroza.fuName);
                                    }

                                } else if (10000 == mCmd) {
                                    if (mDalroza != null && mDalroza.list != null && mDalroza.list.size() > 1) {
                                        mDalroZaView.scrollToEnd();
                                        mDalroZaView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDalroza.setFree();
                                                requestFreePay(PaymentParams.PayType.QING);
                                            }
                                        }, 3000L);
                                    }
                                } else if (mCmdFromMyDalroZa == 1 || mCmdFromMyDalroZa == 0 || mCmdFromMyDalroZa == -2) {
                                    int pos = -1;
                                    // The search runs only when the top fu has no fuId of its own
                                    // and has a list.
                                    boolean isGetFuId = mDalroza.getFuId() == null && mDalroza.list != null;
                                    if (isGetFuId) {
                                        List<LingFu> dalroZaList = mDalroza.list;
                                        int size = dalroZaList.size();
                                        for (int i = 0; i < size; i++) {
                                            LingFu dalroZa = dalroZaList.get(i);
                                            String fuId = dalroZa.getFuId();
                                            if (fuId.equals(mDalroZaIdFromMyDalroZa)) {
                                                pos = i;
                                                break;
                                            } else {
                                                pos = -1;
                                            }
                                        }
                                    } else {
                                        pos = -1;
                                    }
                                    if (pos > 0) {
                                        mDalroZaView.scrollToPosition(pos);
                                    } else if (pos == 0) {
                                        onScrollToPositionFinish();
                                    }
                                }
                            }
                        });
                    }
                });
                animator.start();
            }
        });
        //通过灵符类型和灵符的ID显示提示
        mDalroZaView.setTeShuFuTipText(getShortIntroductionByFuTypeAndFuId(mType, mFuId));
    }

    /**
     * Picks the free-offer notice: type 0 is a free kaiguang and 1 a free jiachi. A fu not yet
     * bought maps to notices 0 and 2, and a bought fu without kaiguang to 1 and 3. A fu that
     * already has kaiguang gets no notice.
     */
    private void notiMineTiaOrJiaChi(int type) {
        if (mDalroza != null && !mDalroza.isMinetia()) {
            if (type == 0) {
                showNormalNoMineTiaDialog(0);
            } else {
                showNormalNoMineTiaDialog(2);
            }
        } else if (mDalroza != null && !mDalroza.isKaiguang()) {
            if (type == 0) {
                showNormalNoMineTiaDialog(1);
            } else {
                showNormalNoMineTiaDialog(3);
            }
        }
    }

    private void notifyMsg() {
        // Acts only for launches marked launch_free_fu, comparing mFreeType with the numeric
        // pay-type values. onCreate posts this 2 seconds after start.
        if (shouldFree) {
            if (mFreeType == PaymentParams.PayType.KAIGUANG.getValue()) {
                notiMineTiaOrJiaChi(0);
            } else if (mFreeType == PaymentParams.PayType.JIACHI.getValue()) {
                notiMineTiaOrJiaChi(1);
            }
        }
    }

    /**
     * Index 0 is the general intro and also logs its own event. Other indexes open specific intro
     * pages.
     */
    private void openIntroductionsDialog(int index) {
        if (index == 0) {
            UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_explain");
        }
        MobclickAgent.onEvent(getApplicationContext(), "DaDe_ShuoMing_click");
        IntroductionDialog.newInstance(index).showNow(getSupportFragmentManager());
    }

    private void playAnimator(Object object) {
        // Pulses the target's scale from 1.0 to 0.9 and back, every 1.2 seconds. A repeat count of
        // -1 repeats forever.
        ObjectAnimatorWrapper animator = ObjectAnimatorWrapper.ofPropertyValuesHolder(object,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.0f));
        animator.cancel();
        animator.setDuration(1200);
        animator.setRepeatCount(-1);
        animator.start();
    }

    /**
     * 请求加持
     */
    private void reqJiachi() {
        // Logs the jiachi events and saves the button label. It then asks the base activity to pay
        // for a jiachi, and the fu for that payment comes from onRequestPayParams.
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_jiachi");
        ButtonNamePrefs.getInstance().saveButtonName(getString(R.string.fy_my_dalroza_jia_now));
        if (mCurrentDalroza != null) {
            FuActionUtils.trackBless(this.getApplicationContext(), mCurrentDalroza.fuName);
            MobclickAgent.onEvent(this, "UFE_dade_4", "加持" + mCurrentDalroza.fuName);
        }
        requestPay(PaymentParams.PayType.JIACHI);
    }

    /**
     * 请求开光
     */
    private void reqKaiguang() {
        // Kaiguang counterpart of reqJiachi, with its own button label and events.
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_kaiguang");
        ButtonNamePrefs.getInstance().saveButtonName(getString(R.string.fy_my_dalroza_kai_now));
        if (mCurrentDalroza != null) {
            FuActionUtils.trackKaiGuang(this.getApplicationContext(), mCurrentDalroza.fuName);
            MobclickAgent.onEvent(this, "UFE_dade_4", "开光" + mCurrentDalroza.fuName);
        }
        requestPay(PaymentParams.PayType.KAIGUANG);
    }

    private void reqMinetia() {
        // Qing purchase for the top fu. The button label saved beforehand depends on the caller:
        // first qing, request again, or free-offer notice.
        if (mDalroza != null) {
            FuActionUtils.trackMineTia(this.getApplicationContext(), mDalroza.fuName);
            MobclickAgent.onEvent(this, "UFE_dade_4", "请" + mDalroza.fuName);
        }
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_minetia");
        requestPay(PaymentParams.PayType.QING);
    }

    /**
     * Unlike Activity.runOnUiThread, this always posts to the main handler, even from the UI
     * thread, so the work runs after the current callback. A time above 0 delays it by that many
     * milliseconds.
     */
    private void runOnUiThread(Runnable run, int time) {
        if (mHandler != null) {
            if (time > 0) {
                mHandler.postDelayed(run, time);
            } else {
                mHandler.post(run);
            }
        }
    }

    private void setCurrentStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // res stays 0 for a card with no stage flag, which leaves the icon unchanged.
                // Jiachi and kaiguang both show the jia icon, and a bought card shows the kai
                // icon. With no centred card, the qing icon appears and huafu is hidden.
                int res = 0;
                if (mCurrentDalroza != null) {
                    if (mCurrentDalroza.isJiachi()) {
                        res = R.drawable.fy_dalroza_jia;
                    } else if (mCurrentDalroza.isKaiguang()) {
                        res = R.drawable.fy_dalroza_jia;
                    } else if (mCurrentDalroza.isMinetia()) {
                        res = R.drawable.fy_dalroza_kai;
                    }
                    if (res != 0) {
                        mStatusImage.setImageResource(res);
                        mStatusImage.setVisibility(View.VISIBLE);
                    }
                    if (mCurrentDalroza.isMinetia()) {
                        mHuaFuImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    res = R.drawable.fy_dalroza_qing;
                    mStatusImage.setImageResource(res);
                    mHuaFuImage.setVisibility(View.GONE);
                }
            }
        }, 0);
    }

    private void setFuZhouWallpaper(View ll, WallpaperCallback callback) {
        // Asks for storage permission with a rationale. Both the granted callback and the second
        // callback go on to setZhuoMain, so saving is tried either way.
        requestPermissionLauncher.requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setZhuoMain(ll, callback);
                return null;
            }
        }, new Function1<PermissionContext, Unit>() {
            @Override
            public Unit invoke(PermissionContext permissionContext) {
                setZhuoMain(ll, callback);
                return null;
            }
        });
    }

    /**
     * Saves the view as an image under the "fu" name. It reloads the file with Glide, skipping
     * both the disk and memory caches so the new file is read, and sets it as wallpaper after the
     * SET_WALLPAPER request. A null view does nothing.
     */
    private void setZhuoMain(View ll, WallpaperCallback callback) {
        if (ll != null) {
            try {
                LoadingDialog dialog = new LoadingDialog(getActivity());
                dialog.show();
                ShotUtils.INSTANCE.saveView(getActivity(), ll, null,
                        new ShotUtils.SaveImageListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String path) {
                                // The loading dialog is dismissed only while the activity is still
                                // valid.
                                if (!LoginController.isActivityInvalid(getActivity())) {
                                    dialog.dismiss();
                                }
                                RequestOptions options = new RequestOptions();
                                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                options.skipMemoryCache(true);
                                Glide.with(getActivity())
                                        .asBitmap()
                                        .load(path)
                                        .apply(options)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                requestPermissionLauncher.requestPermission("android.permission.SET_WALLPAPER", new Function0<Unit>() {
                                                    @Override
                                                    public Unit invoke() {
                                                        try {
                                                            WallpaperManager instance = WallpaperManager.getInstance(getActivity());
                                                            // A failed setBitmap is only logged.
                                                            instance.setBitmap(resource);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        return null;
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }

                            @Override
                            public void onError(String msg) {
                                if (!LoginController.isActivityInvalid(getActivity())) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // The callback gets true from onFinish whatever the outcome, so
                                // the caller only learns that the save has ended.
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            }
                        }, "fu");
            } catch (Exception e) {
                // Any exception while starting the save is swallowed.
                e.getMessage();
            }
        }
    }

    private void setupRecommendText() {
        // The recommendation is worked out again on each call and shown only when the online
        // switch is on.
        mBuyAndBuyDalroZa = getRecommendFu();
        if (mBuyAndBuyDalroZa != null) {
            if (isEnableRecommendText) {
                mBuyAndBuyText.setVisibility(View.VISIBLE);
                String text = String.format(getString(R.string.fy_fu_tuijian), mBuyAndBuyDalroZa.fuName);
                SpannableString msp = new SpannableString(text);
                // The first 10 characters take the text colour, and the rest, from index 10 to the
                // end, is underlined. The formatted string must be at least 10 characters long for
                // these spans.
                int beginIndex = 10;
                int endIndex = text.length();
                msp.setSpan(new UnderlineSpan(), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fy_dalroza_text)), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBuyAndBuyText.setText(msp);
            }
        }
    }

    private void showGongxiao() {
        // The dialog is created once and reused; only its message text changes.
        if (mGongxiaoDialog == null) {
            mGongxiaoDialog = new BaseDialog(this, R.style.FyGongXiaoDialog);
            mGongxiaoDialog.setContentLayout(R.layout.fy_layout_fu_dialog_gongxiao);
            mGongxiaoDialog.setCanceledOnTouchOutside(true);
        }
        //顶层符才有功效说明
        int type = mDalroza.getType();
        int id = mDalroza.getId();

        // effectResIds is indexed by type - 1 and the array by id, as for the short intro, but
        // here nothing catches an out-of-range index.
        String[] effects = getResources().getStringArray(DalroZaResources.effectResIds[type - 1]);
        String effect = effects[id];
        TextView tv = (TextView) ViewUtils.findView(mGongxiaoDialog.getContentView(), R.id.fy_dialog_gongxiao_message);
        tv.setText(effect);
        mGongxiaoDialog.show();
    }

    /**
     * Type 1 is the guide after a scroll: it uses the kaiguang or jiachi strengthening image and
     * intro page 6. Type 0 follows signing or kaiguang: page 4 for kaiguang, page 5 for jiachi. A
     * fu that is bought and has kaiguang but no jiachi gets the jiachi images. An expired fu, or
     * one with jiachi, returns before anything is shown.
     */
    private void showKaiGuangJiaChiYinDaoTip(int type, LingFu dalroza) {
        if (dalroza == null) return;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip22);
        int tipIndex = 6;
        if (type == 1) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindao_kaiguang_jiaqiang);
            tipIndex = 6;
        } else {
            tipIndex = 4;
        }
        if (dalroza.isMinetia() && dalroza.isKaiguang() && !dalroza.isJiachi()) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip_why_jiachi);
            if (type == 1) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindao_jiachi_jiaqiang);
                tipIndex = 6;
            } else {
                tipIndex = 5;
            }
        }
        if (LingFu.isExpired(dalroza)) {
            return;
        }

        if (dalroza.isJiachi()) {
            return;
        }
        // Only one status highlight may exist, so any earlier one is removed before the new one is
        // built.
        if (mIsStatusLightShowing) {
            if (statusHighLight != null) {
                statusHighLight.remove();
                mIsStatusLightShowing = false;
            }
        }
        final Bitmap finalBitmap = bitmap;

        final int finalTipIndex = tipIndex;
        ImageView view = new ImageView(getActivity());
        view.setImageBitmap(finalBitmap);
        // Anchored on the status icon and drawn above it. It intercepts touches and uses a rounded
        // mask padded by 25.
        statusHighLight = new HighLightView(getActivity()).setAnchor(mStatusImage).setIntercept(true).setTipView(view)
                .setLocation(HighLightView.LOCATIONTYPE.TOP).setMaskType(HighLightView.MASK_TYPE.ROUNDRECT)
                .setOffset(0).setHighLightPadding(25);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开对应提示信息
                openIntroductionsDialog(finalTipIndex);
                // The tip bitmap is recycled on tap because the highlight showing it is removed on
                // the next lines.
                finalBitmap.recycle();
                statusHighLight.remove();
                mIsStatusLightShowing = false;
                // Analytics: type 0 with page 4 logs the no-kaiguang event, type 0 otherwise logs
                // the no-jiachi event, and type 1 logs the later-jiachi event.
                if (type == 0 && finalTipIndex == 4) {
                    FuActionUtils.trackWeiShengKaiGuang(getApplicationContext());
                } else if (type == 0) {
                    FuActionUtils.trackWeiShengMeJiaChi(getApplicationContext());
                } else {
                    FuActionUtils.trackJiaChiAfterward(getApplicationContext());
                }
            }
        });
        statusHighLight.setOnHighLightListener(new HighLightListener() {
            @Override
            public void onSkip(HighLightView hlightView) {
            }

            @Override
            public void onDismiss(HighLightView hlight) {
                isWantToShowKaiGuangJiaChiTip = false;
            }
        });
        // HighLightGuide gets this activity, whose show(HighLightView) displays the view. The
        // status flag is set once the highlight has been handed over.
        HighLightGuide tipPresenter = new HighLightGuide(this);
        tipPresenter.setHighLightView(statusHighLight);
        mIsStatusLightShowing = true;
    }

    private void showNormalNoMineTiaDialog(final int noticeType) {
        final BaseDialog dialog = new BaseDialog(getActivity(), R.style.FyNotiDialog);
        // Confirm starts a qing for notices 0 and 2 and a kaiguang for notices 1 and 3. Cancel
        // only closes the dialog.
        dialog.setButtons(R.string.fy_base_ok, R.string.fy_fu_pay_notice_cancel, new BaseDialog.ButtonListener() {
            @Override
            public void onOther(View view) {

            }

            @Override
            public void onConfirm(View view) {
                dialog.dismiss();
                if (noticeType == 2 || noticeType == 0) {
                    ButtonNamePrefs.getInstance().saveButtonName(getString(R.string.fy_dade_qing));
                    reqMinetia();
                } else if (noticeType == 3 || noticeType == 1) {
                    reqKaiguang();
                }
            }

            @Override
            public void onCancel(View view) {
                dialog.dismiss();
            }
        });
        // Back does not close the notice; one of its two buttons must be pressed.
        dialog.setCancelable(false);

        int msgTipsRes = R.string.fy_fu_noti_minetia_tip;
        /*
         * 0. 未请符，开光
         * 1. 已请符，开光
         * 2. 未请符，加持
         * 3. 已请符，加持
         */
        if (noticeType == 0) {
            msgTipsRes = R.string.lingji_kg_free_no_qing;
        } else if (noticeType == 1) {
            msgTipsRes = R.string.lingji_kg_free_al_qing;
        } else if (noticeType == 2) {
            msgTipsRes = R.string.lingji_jc_free_no_qing;
        } else if (noticeType == 3) {
            msgTipsRes = R.string.lingji_jc_free_al_qing;
        }
        String tips;
        // Only the fallback message has no placeholder. The four free-offer messages are formatted
        // with the top fu's name.
        if (msgTipsRes == R.string.fy_fu_noti_minetia_tip) {
            tips = getResources().getString(msgTipsRes);
        } else {
            tips = String.format(getResources().getString(msgTipsRes), mDalroza.fuName);
        }
        dialog.setMessage(tips);
        dialog.getConfirmButton().setBackgroundResource(R.drawable.fy_dalroza_btn_pay);
        dialog.getCancelButton().setBackgroundResource(R.drawable.fy_dalroza_btn_cancel);
        dialog.show();
    }

    /**
     * Opens a near-full-screen preview of a card, 29 dp narrower and 29 dp shorter than the
     * display, which closes on any tap on its root. It repeats updateCard's time rules for the
     * card's look only, and leaves the tip flags alone except for the minetia lapse.
     */
    private void showPreDialog(final int position, LingFu fu, int cmd, final View fuContainClicked, int fiveFuIndex) {
        final Dialog dialog = new Dialog(this, oms.mmc.R.style.OMSMMCDialog);
        View rootView = LayoutInflater.from(this).inflate(R.layout.fy_layout_fu_item3, null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = display.getWidth() - BrowserUtil.dpToPx(this, 29f);
        params.height = display.getHeight() - BrowserUtil.dpToPx(this, 29f);
        dialog.getWindow().setAttributes(params);

        // The card is read from the adapter by position, so the position must lie within the list;
        // otherwise the card is null.
        LingFu dalroza = ((FuAdapter) mDalroZaView.getAdapter()).getItem(position);
        FuView fuView = (FuView) ViewUtils.findView(rootView, R.id.fy_fu_item_fuview);
        vRlFu = rootView.findViewById(R.id.vRlFu);
        View view = rootView.findViewById(R.id.fy_fu_item_preoption);
        // The preview's own wallpaper button saves vRlFu. The button hides itself while saving and
        // reappears from the callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                setFuZhouWallpaper(vRlFu, isSuccess -> v.setVisibility(View.VISIBLE));
            }
        });
        ImageView fuBgImage = (ImageView) ViewUtils.findView(rootView, R.id.fu_bg);
        fuView.setFontSize(2.0f);
        ImageView bckLight = (ImageView) ViewUtils.findView(rootView, R.id.fy_fu_item_bcklight);
        ShapeFlowView mFlowView = (ShapeFlowView) ViewUtils.findView(rootView, R.id.fy_fu_item_flow);
        // cmd 1 reuses the shared single-fu bitmap. Any other cmd shows a copy of the tapped
        // child's background, the multi-fu path, and records the tapped child's index on fu.
        if (cmd == 1) {
            if (mFuBitmap == null) {
                mFuBitmap = FuLabelUtils.createFuBitmap(this, mDalroza);
            }
            if (mFuBitmap != null) {
                fuView.setImageBitmap(mFuBitmap);
            }
        } else {
            fu.fiveFuIndex = fiveFuIndex;
            FiveFuView fiveFuView = (FiveFuView) fuContainClicked;
            int bgResId = fiveFuView.bgResId;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bgResId);
            bitmap = FuLabelUtils.copyBitmap(this, bitmap);
            fuView.setImageBitmap(bitmap);
        }

        UserLabel userLabel = dalroza.userLabel;
        if (userLabel != null) {
            // A label whose name, time and address are all empty counts as unsigned.
            if (TextUtils.isEmpty(dalroza.userLabel.name) && TextUtils.isEmpty(dalroza.userLabel.time) && TextUtils.isEmpty(dalroza.userLabel.addr)) {
                fuView.setUserLabel(null);
            } else {
                fuView.setUserLabel(dalroza.userLabel);
            }

        } else {
            fuView.setUserLabel(null);
        }

        // All times are epoch milliseconds. The spans used below: 1296000000 is 15 days,
        // 3888000000 is 45 days, 5184000000 is 60 days, 31536000000 is 365 days, 35424000000 is
        // 410 days and 32832000000 is 380 days.
        Long now = System.currentTimeMillis();
        Long createTime = dalroza.firstBuyTime;
        Long lastTime = dalroza.lastTime;
        Long kaiguangTime = dalroza.firstKaiGuangTime;
        Long jiachiTime = dalroza.firstJiachiTime;
        if (dalroza.isJiachi()) {
            int fuBgResId = R.drawable.fy_dalroza_bck_jia;
            fuBgImage.setBackgroundResource(fuBgResId);
            // For a jiachi within 60 days of purchase, diffAlJiachiTime adds back the unused part
            // of the 15-day wait before kaiguang and of the 45-day wait before the first jiachi.
            // Example: kaiguang 10 days and jiachi 20 days after purchase give a credit of 5 + 35
            // = 40 days.
            Long diffAlJiachiTime = (long) 0;
            if (!(jiachiTime - createTime >= 5184000000L)) {
                Long diffCreateKaiTime = ((kaiguangTime - createTime >= 1296000000L)) ? 0 :
                        (1296000000L - (kaiguangTime - createTime));

                Long diffKaiSingleJiaTime = (jiachiTime - kaiguangTime >= 3888000000L) ?
                        0 : (3888000000L - (jiachiTime - kaiguangTime));
                diffAlJiachiTime += (diffCreateKaiTime + diffKaiSingleJiaTime);
            }
            // The expired glow starts once more than jiachiNumber × 60 days plus the credit have
            // passed since firstJiachiTime, and more than 60 days plus the credit since lastTime.
            // Example: with the 40-day credit and one jiachi, both counts must pass 100 days.
            if ((now - jiachiTime > dalroza.jiachiNumber * 5184000000L + diffAlJiachiTime) && (now - lastTime > 5184000000L + diffAlJiachiTime)) {
                // The blink animator is kept in the view's tag, so later refreshes reuse it rather
                // than starting another.
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a == null) {
                    a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                    a.setRepeatMode(2);
                    a.setRepeatCount(-1);
                }
                if (!a.isRunning()) {
                    a.start();
                    fuView.setTag(a);
                }
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
            } else {
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
                fuBgImage.setBackgroundResource(fuBgResId);
                fuView.setBackgroundResource(0);
            }
            // The flying dots and back light stay on until 365 days plus jiachiNumber × 60 days
            // plus the credit after lastTime.
            if (now - lastTime <= 31536000000L + dalroza.jiachiNumber * 5184000000L + diffAlJiachiTime) {
                mFlowView.setVisibility(View.VISIBLE);
                if (!mFlowView.hasShapes()) {
                    List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
                    for (int pos = 0; pos < sDotCount; pos++) {
                        shapes.add(new FlyingShape(Math.random() * sDotSpeed, rootView));
                    }
                    mFlowView.setShapeEntity(shapes);
                }
                mFlowView.startAnimation();
                bckLight.setVisibility(View.VISIBLE);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) bckLight.getTag();
                if (a == null) {
                    a = ObjectAnimatorWrapper.ofFloat(bckLight, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000);
                    a.setRepeatMode(2);
                    a.setRepeatCount(-1);
                    bckLight.setTag(a);
                }
                a.start();
            } else {
                bckLight.setVisibility(View.INVISIBLE);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
                mFlowView.stopAnimation();
                mFlowView.setVisibility(View.INVISIBLE);
            }
        } else if (dalroza.isKaiguang()) {
            int fuBgResId = R.drawable.fy_dalroza_bck_jia;
            fuBgImage.setBackgroundResource(fuBgResId);
            // For kaiguang the credit is what remains of the 15 days between purchase and
            // lastTime. The glow starts 45 days plus that credit after lastTime, and the back
            // light lasts 410 days plus the credit. Example: a lastTime 5 days after purchase
            // gives a 10-day credit, so the glow starts at day 55 and the light lasts until day
            // 420.
            Long diffCreateKaiTime = (lastTime - createTime >= 1296000000L) ? 0 :
                    (1296000000L - (lastTime - createTime));
            if (now - lastTime > diffCreateKaiTime + 3888000000L) {
                fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_default);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a == null) {
                    a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                    a.setRepeatMode(2);
                    a.setRepeatCount(-1);
                }
                if (!a.isRunning()) {
                    a.start();
                    fuView.setTag(a);
                }
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
            } else {
                fuBgImage.setBackgroundResource(fuBgResId);
                fuView.setBackgroundResource(0);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
            }
            if (now - lastTime <= 35424000000L + diffCreateKaiTime) {
                bckLight.setVisibility(View.VISIBLE);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) bckLight.getTag();
                if (a == null) {
                    a = ObjectAnimatorWrapper.ofFloat(bckLight, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000);
                    a.setRepeatMode(2);
                    a.setRepeatCount(-1);
                    bckLight.setTag(a);
                }
                a.start();
            } else {
                bckLight.setVisibility(View.INVISIBLE);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
            }
        } else if (dalroza.isMinetia()) {
            // A zero firstBuyTime falls back to lastTime as the start.
            Long startTime = createTime == 0 ? lastTime : createTime;
            // A minetia that has not had kaiguang for more than 15 days is shown with the yellow
            // blinking background.
            if (now - startTime > 1296000000L) {
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a == null) {
                    a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                    a.setRepeatMode(2);
                    a.setRepeatCount(-1);
                }
                if (!a.isRunning()) {
                    a.start();
                    fuView.setTag(a);
                }
            } else {
                fuView.setBackgroundResource(0);
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
            }
            // Within 380 days of lastTime the lapse tip is hidden. After that, only the blink is
            // stopped here.
            if (now - lastTime <= 32832000000L) {
                mDalroZaView.hideShixiaoTip();
                isShowShiXiaoTip = false;
            } else {
                ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                if (a != null) {
                    a.cancel();
                    fuView.setAlpha(1.0f);
                }
            }
        }
        dialog.show();
    }

    /**
     * Each call builds a fresh dialog, closing any visible one first. mode 0 fills the fields from
     * the saved user message, and mode 1 hides the wish row. isReqMineTia is passed on to
     * commitQianming.
     */
    private void showQianmingDialog(UserLabel labelWrapper, int mode, final boolean isReqMineTia) {
        if (mQianmingDialog != null && mQianmingDialog.isShowing()) {
            mQianmingDialog.dismiss();
        }
        mQianmingDialog = new BaseDialog(this, R.style.FyQianMingDialog);
        mQianmingDialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel, new BaseDialog.ButtonListener() {
            @Override
            public void onOther(View view) {

            }

            @Override
            public void onConfirm(View view) {
                UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_wish_submit");
                commitQianming(mode, isReqMineTia);
            }

            @Override
            public void onCancel(View view) {
                // Cancel does not close the signing dialog. It asks first, and only the positive
                // answer, through mDialogClickListener, closes the dialog.
                AlertDialog dialog2 = createNoticeDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_2,
                        R.string.fy_base_ok, R.string.fy_base_wait, mDialogClickListener);
                dialog2.show();
            }
        });
        if (mType == 7 && mFuId == 4) {//家仁福布局不同
            mQianmingDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming2);
        } else {
            mQianmingDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming);
        }

        // commitQianming reads this label back through getData.
        mQianmingDialog.setData(labelWrapper);
        View contentView = mQianmingDialog.getContentView();
        TextView mLabelNameText = (TextView) contentView.findViewById(R.id.fy_fu_qianming_label_name);
        TextView mLabelTimeText = (TextView) contentView.findViewById(R.id.fy_fu_qianming_label_time);
        TextView mLabelAddrText = (TextView) contentView.findViewById(R.id.fy_fu_qianming_label_addr);
        TextView mLabelWishText = (TextView) ViewUtils.findView(contentView, R.id.fy_fu_qianming_label_wish);

        final EditText mNameEdit = (EditText) contentView.findViewById(R.id.fy_fu_qianming_edit_name);
        final TextView mTimeText = (TextView) contentView.findViewById(R.id.fy_fu_qianming_text_time);
        final TextView mAddrEdit = (EditText) contentView.findViewById(R.id.fy_fu_qianming_edit_addr);
        EditText mWishEdit = (EditText) ViewUtils.findView(contentView, R.id.fy_fu_qianming_edit_wish);

        // Without a labelName the name row is hidden, which is why commitQianming requires a name
        // only when a labelName is set.
        if (!TextUtils.isEmpty(labelWrapper.labelName)) {
            mLabelNameText.setText(labelWrapper.labelName);
        } else {
            mLabelNameText.setVisibility(View.GONE);
            mNameEdit.setVisibility(View.GONE);
        }

        mLabelTimeText.setText(labelWrapper.labelTime);
        mLabelAddrText.setText(labelWrapper.labelAddr);
        mLabelWishText.setText(labelWrapper.labelWish);

        // The fields are cleared so that values from an earlier label do not remain before the
        // fill below.
        mNameEdit.setText("");
        mTimeText.setText("");

        mAddrEdit.setText("");
        mWishEdit.setText("");

        if (mode == 0) {
            // The saved message is split on commas. Index 0 is the name; 1 to 4 are year, 1-based
            // month, day and hour, and must parse as integers; 5 is the address, when present.
            String uniMsg = DalroZaPrefs.getUserMessage(FyDalroZaActivity.this);

            if (uniMsg != null) {
                String[] uniMsgArr = uniMsg.split(",");

                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.YEAR, Integer.parseInt(uniMsgArr[1]));
                // Turns the stored 1-based month back into Calendar's 0-based one; for example "3"
                // becomes Calendar.MARCH, which is 2.
                calendar.set(Calendar.MONTH, Integer.parseInt(uniMsgArr[2]) - 1);
                calendar.set(Calendar.DATE, Integer.parseInt(uniMsgArr[3]));
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(uniMsgArr[4]));

                String lunarStr = getLunCalendar(calendar);

                mTimeText.setText(lunarStr);
                mNameEdit.setText(uniMsgArr[0]);
                if (uniMsgArr.length > 5) {
                    mAddrEdit.setText(uniMsgArr[5]);
                }
                // The calendar goes into the time text's tag, where commitQianming reads it when
                // chaining to the next label.
                mTimeText.setTag(calendar);
            }
        } else if (mode == 1) {
            ((ViewGroup) mWishEdit.getParent()).setVisibility(View.GONE);
            contentView.findViewById(R.id.fy_fu_qianming_wish_tip).setVisibility(View.GONE);
        }

        // The picker reports a 1-based month; for example, 1990-03-15 at hour 8 is stored with
        // MONTH 2, and the text shows its lunar form. Minutes and seconds keep the current time's
        // values, since only four fields are set.
        final DatePickerDialog2 datePicker = new DatePickerDialog2(FyDalroZaActivity.this, 0, new DatePickerDialog2.DatePickListener() {
            @Override
            public void onDatePicked(LunarDatePicker obj, int lunar, int year, int month, int day, int
                    hour, String date) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DATE, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);

                mTimeText.setTag(calendar);
                String lunarStr = getLunCalendar(calendar);
                mTimeText.setText(lunarStr);
            }

        });
        mTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show();
            }
        });
        mQianmingDialog.show();
    }


    /**
     * 再查看花符提示
     */
    private void showVerifyHuaFuDialog() {
        // Offered from the huafu icon when the centred card has no signed name. Write opens
        // signing in mode 0 with the card's label, or the top fu's label, and continue goes
        // straight to the huafu screen.
        VerifyDialog dialog = new VerifyDialog(getActivity());
        dialog.setListener(new VerifyDialog.VerifyListener() {
            @Override
            public void onWrite() {
                // Marks the signing as started from huafu, so giving it up skips the
                // kaiguang/jiachi guide.
                isWantToGoToHuaFu = true;
                //写灵签
                if (mDalroza != null) {
                    UserLabel ul1 = mDalroza.userLabel;
                    UserLabel ul = mCurrentDalroza.userLabel != null ? mCurrentDalroza.userLabel : ul1;
                    showQianmingDialog(ul, 0, false);
                }
            }

            @Override
            public void onContinue() {
                //继续
                if (mCurrentDalroza != null) {
                    DalroZaNavigator.startHuaFuHuanYuan(FyDalroZaActivity.this, mCurrentDalroza.getType(), mCurrentDalroza.getId(), mCurrentDalroza.getFuId());
                }
            }
        });
        dialog.show();
    }

    /**
     * Tapping the expiry tip moves the centred card to its next stage. A bought card without
     * kaiguang gets kaiguang, a kaiguang card without jiachi gets jiachi, and a jiachi card gets
     * another jiachi. The tap is ignored while the layout blocks interaction.
     */
    @Override
    public void clickGuoQiTip() {
        if (!mDalroZaView.isInteractionEnabled()) {
            return;
        }
        if (mCurrentDalroza != null) {
            if (mCurrentDalroza.isMinetia() && !mCurrentDalroza.isKaiguang()) {
                reqKaiguang();
            } else if (mCurrentDalroza.isKaiguang() && !mCurrentDalroza.isJiachi()) {
                reqJiachi();
            } else if (mCurrentDalroza.isJiachi()) {
                reqJiachi();
            }
        }
    }

    /**
     * 初始化视图
     *
     * @param data 灵符数据
     */
    public void initView(List<List<DadeFuyunItemsCreator.DalroZaWrapper>> data) {
        // The top fu is found under (mType - 1, mFuId). The buy count is fetched in the background
        // before the layout is built, and either one may finish first.
        mDalroza = FuLabelUtils.findDalroZaInList(data, mType - 1, mFuId);
        getFuRequestPersonNumber();
        FrameLayout group = ViewUtils.findView(this, R.id.fy_fu_operation);
        initDalroZaLayout(group);

        // Assigned after the layout is built, so it exists before any signing dialog opens. The
        // positive button gives up signing: it closes the dialog, shows the guide for the centred
        // card unless the user is headed to huafu, and resets that flag.
        mDialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_wish_off");
                mQianmingDialog.dismiss();
                if (!isWantToGoToHuaFu) {
                    showKaiGuangJiaChiYinDaoTip(0, mCurrentDalroza);
                }
                isWantToGoToHuaFu = false;
                onShowDadeDialog();
            }
        };
    }


    /**
     * Public entry point that passes a result into this activity's onActivityResult.
     */
    public void invoiceOnActivity(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 333 with result 2300 carries the huafu outcome. Only isHuaFuSuccess set to true
        // leads to the reload in onHuaFuEnd.
        if (requestCode == 333 && resultCode == 2300 && data != null) {
            boolean isHuaFuSuccess = data.getBooleanExtra("isHuaFuSuccess", false);
            if (isHuaFuSuccess) {
                onHuaFuEnd();
            }
        } else if (requestCode == 567) {
            // Request 567 is the payment result. Anything other than RESULT_OK, or a pay_status
            // other than 2, is ignored.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                String orderStr = data.getStringExtra("pay_order_data");
                int payStatus = data.getIntExtra("pay_status", -1);
                if (payStatus == 2) {
                    // 处理支付成功逻辑
                    MMCPayController.ServiceContent item = data.getParcelableExtra("data");
                    String payType = data.getStringExtra("serverId");
                    // When the parcelled content or serverId is missing, the pending content and
                    // tag kept by PaymentManager are used instead, and the order id is taken from
                    // the "id" field of pay_order_data.
                    if (item == null || payType == null) {
                        item = PaymentManager.getPendingContent();
                        payType = PaymentManager.getPendingTag();
                        JSONObject orderJson = null;
                        try {
                            orderJson = new JSONObject(data.getStringExtra("pay_order_data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (orderJson != null) {
                            orderStr = orderJson.optString("id");
                        }
                    }
                    // With an order id and content present, the result is reported and the stored
                    // order is marked with status 1. onPaySuccessed then gets the pay type's
                    // numeric value as a string.
                    if (!TextUtils.isEmpty(orderStr) && item != null) {
                        PaymentManager paymentManager = new PaymentManager();
                        paymentManager.reportPaymentResult(orderStr, payType, item, "dadefuyun", PaymentManager.prepareParam(payType));
                        PaymentParams.PayType pType = FuOrderPayment.parsePayType(payType);
                        if (!TextUtils.isEmpty(orderStr)) {
                            OrderDao.updateStatus(AppEnvironment.getInstance().getApplication(),
                                    orderStr, 1);
                        }
                        onPaySuccessed(String.valueOf(pType.getValue()));
                    }
                }
            }
        } else if (requestCode == 200) {
            // Request 200 only logs the wallpaper event.
            UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_lingfuclick_setbackground_success");
        }
    }

    @Override
    public void onBackPressed() {
        // The stored SHOW_OFFLINE_CEREMONY value, "0" by default, is compared below with the app's
        // version name.
        String value = (String) StartupHelper.getValue(this, "SHOW_OFFLINE_CEREMONY", "0");
        if (mIsBuy) {
            AppEnvironment.getInstance().getConfig();
            throw null;
        }
        // The first back press for a new version only records that version and does nothing else.
        // Later presses remove any guide highlights, then close the preview if one is open.
        // Otherwise they ignore the press while interaction is disabled, or hide the bottom bar
        // and step back.
        if (!value.equals(AppVersion.versionName)) {
            mIsBuy = false;
            StartupHelper.putValue(this, "SHOW_OFFLINE_CEREMONY", AppVersion.versionName);
        } else {
            if (mIsHighLightShowing) {
                scrollToEndFinishHighLight.remove();
            }
            if (mIsStatusLightShowing) {
                statusHighLight.remove();
                mIsStatusLightShowing = false;
            }

            if (mDalroZaView != null) {
                if (mDalroZaView.inPreview) {
                    mDalroZaView.closePreview();
                } else if (!mDalroZaView.interactionEnabled) {
                    return;
                } else {
                    mDalroZaView.setBottomViewsHidden(true, true);
                    mDalroZaView.goBack();
                }
            }
        }
    }

    @Override
    public void onCentreChanged(final int centre) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tip flags from the last updateCard are applied first. A centre of -1 then
                // hides both tips.
                if (isShowHuaFuTip) {
                    mDalroZaView.showGuoqiTip();
                } else {
                    mDalroZaView.hideGuoqiTip();
                }
                if (isShowShiXiaoTip) {
                    mDalroZaView.showShixiaoTip();
                } else {
                    mDalroZaView.hideShixiaoTip();
                }
                // Centre -1 means no card is centred. The bottom bar is hidden there only if some
                // card has been centred before; while mLastValidId is still -1, the hidden
                // argument is false.
                if (-1 == centre) {
                    mCurrentDalroza = null;
                    mDalroZaView.setBottomViewsHidden((-1 == mLastValidId) == false, true);
                    //清除高亮
                    mDalroZaView.hideGuoqiTip();
                    mDalroZaView.hideShixiaoTip();

                } else {
                    mLastValidId = centre;
                    mDalroZaView.setBottomViewsHidden(false, false);
                    // The index is range-checked before mCurrentDalroza is taken from the list.
                    if (mDalroza != null && mDalroza.list != null && mDalroza.list.size() > mLastValidId) {
                        mCurrentDalroza = mDalroza.list.get(mLastValidId);
                    }
                }

                // Posted through the handler, so the icon refresh runs after this change has been
                // recorded.
                setCurrentStatus();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The status icon follows the same stage order as clickGuoQiTip. With no centred card, it
        // starts a qing.
        if (v.getId() == R.id.fy_fu_operation_item_bottom_status_image) {
            if (!mDalroZaView.isInteractionEnabled()) {
                return;
            }
            if (mCurrentDalroza != null) {
                if (mCurrentDalroza.isMinetia() && !mCurrentDalroza.isKaiguang()) {
                    reqKaiguang();
                } else if (mCurrentDalroza.isKaiguang() && !mCurrentDalroza.isJiachi()) {
                    reqJiachi();
                } else if (mCurrentDalroza.isJiachi()) {
                    // A jiachi card with neither tip flag set asks first in the jiachi dialog.
                    // With a tip showing, it goes straight to payment.
                    if (!isShowHuaFuTip && !isShowShiXiaoTip) {
                        final Dialog dialog = new Dialog(this, oms.mmc.R.style.OMSMMCDialog);
                        dialog.setContentView(R.layout.fy_layout_fu_dialog_jiachi);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        Display d = getWindowManager().getDefaultDisplay();
                        Window window = dialog.getWindow();
                        // A dialog without a window is dropped without being shown.
                        if (window == null) {
                            return;
                        }
                        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
                        p.width = d.getWidth() - BrowserUtil.dpToPx(this, 29f);
                        dialog.getWindow().setAttributes(p);     //设置生效

                        dialog.findViewById(R.id.huafu_yes).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reqJiachi();
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.huafu_no).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        reqJiachi();
                    }
                }
            } else {
                ButtonNamePrefs.getInstance().saveButtonName(getString(R.string.fy_dade_qing));
                reqMinetia();
            }
        } else if (v.getId() == R.id.huafu) {
            if (!mDalroZaView.isInteractionEnabled()) {
                return;
            }
            FuActionUtils.trackHuaFu(getApplicationContext());
            FuActionUtils.trackHuaFuHuaYuan(getApplicationContext());
            // Huafu needs a centred card. After confirm, a card with a signed name goes to the
            // huafu screen and an unsigned one to the verify dialog.
            if (mCurrentDalroza != null) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if ((mCurrentDalroza.userLabel != null) && mCurrentDalroza.userLabel.name != null) {
                                DalroZaNavigator.startHuaFuHuanYuan(FyDalroZaActivity.this, mCurrentDalroza.getType(), mCurrentDalroza.getId(), mCurrentDalroza.getFuId());
                            } else {
                                showVerifyHuaFuDialog();
                            }
                        }
                    }
                };
                AlertDialog dialog = createNoticeDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_6,
                        R.string.fy_base_ok, R.string.fy_base_cancel, listener);
                dialog.show();
            } else {
                Toast.makeText(this, R.string.xianMineTia, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.fy_fu_item_top_image) {
            if (!mDalroZaView.isInteractionEnabled()) {
                return;
            }
            // Tapping the signing header first starts the label upload when needed. It then opens
            // signing only when the centred card has a label.
            checkAndStartUploadFuUserLabelToService();
            if (mCurrentDalroza == null || mCurrentDalroza.userLabel == null) {
                return;
            }
            showQianmingDialog(mCurrentDalroza.userLabel, 0, false);
        } else if (v.getId() == R.id.fy_top_back_image || v.getId() == R.id.fy_top_back_image) {
            onBackPressed();
        } else if (v.getId() == R.id.fy_top_menu_image) {
            FuActionUtils.trackInstructions(this.getApplicationContext());
            openIntroductionsDialog(0);
        } else if (v.getId() == R.id.fy_dialog_tuijian_cancel) {
            mTuijianDialog.dismiss();
        } else if (v.getId() == R.id.fy_dialog_tuijian_link) {
            mTuijianDialog.dismiss();
            // The link URL travels in the view's tag. The tracked event depends on which of the
            // three link strings it equals.
            String url = (String) v.getTag();
            if (!TextUtils.isEmpty(url)) {
                WebBrowserActivity.goBrowser(this, url);
            }
            FuActionUtils.trackOnlineCalc(this);
            if (getString(R.string.fy_tuijian_link_jingpi).equals(url)) {
                FuActionUtils.trackBaZiJingPi(this);
            } else if (getString(R.string.fy_tuijian_link_hehun).equals(url)) {
                FuActionUtils.trackBaZiHeHun(this);
            } else if (getString(R.string.fy_tuijian_link_doushu).equals(url)) {
                FuActionUtils.trackZiWeiDouShu(this);
            }
        } else if (v.getId() == R.id.fy_dialog_tuijian_qing1 || v.getId() == R.id.fy_dialog_tuijian_qing2) {
            // 请推荐中的灵符
            mTuijianDialog.dismiss();
            Object tag = v.getTag();
            if (tag != null) {
                // The tag is a combined position, which LingFu.getType and LingFu.getId split into
                // type and id.
                int pos = (Integer) tag;
                int type = LingFu.getType(pos);
                int fuId = LingFu.getId(pos);
                DalroZaNavigator.startDalroZaWithFlag(FyDalroZaActivity.this, type, fuId);
            }
        } else if (v.getId() == R.id.fy_fu_item_preoption) {
            v.setVisibility(View.GONE);
            // Saves wallPager, the layout stored at the end of updateCard. The button stays hidden
            // until the callback returns.
            setFuZhouWallpaper(wallPager, new WallpaperCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    v.setVisibility(View.VISIBLE);
                }
            });
        } else if (v.getId() == R.id.fy_fu_operation_item_bottom_comment_text) {
            AppStartPrefs.initAppStart(getActivity());
        } else if (v == mBuyAndBuyText) {
            // With no recommendation, a tap hides the text. Otherwise the recommended fu opens and
            // this screen closes.
            if (mBuyAndBuyDalroZa == null) {
                mBuyAndBuyText.setVisibility(View.GONE);
                return;
            }
            FuActionUtils.trackPurchaseHaiGouMai(getApplicationContext());
            DalroZaNavigator.startDalroZa(this, mBuyAndBuyDalroZa.getType(), mBuyAndBuyDalroZa.getId());
            finish();
        }
    }

    @Override
    public void onCoverOn(boolean isOn) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The bottom views always show here, and the second argument is the inverse of
                // isOn. updateCard reads the two animator flags set below.
                mDalroZaView.setBottomViewsHidden(false, !isOn);
                //如果是盖屏 我的设置对应的是盖屏动画
                if (isOn) {
                    startGeRenAnimator_1 = false;
                    startGeRenAnimator_2 = true;
                } else {
                    //如果是开屏 我的设置对应的时间动画
                    startGeRenAnimator_1 = true;
                    startGeRenAnimator_2 = false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_fu);
        // The handler must exist before the two-argument runOnUiThread is used below.
        mHandler = new Handler(Looper.getMainLooper());
        MMCApplication application = (MMCApplication) AppEnvironment.getInstance().getApplication();
        UmengAnalytics.onEvent(application, "dade_details");
        mDalroZaProvider = DalroZaCache.getInstance(this.getApplicationContext());
        mDalroZaProvider.addListener(this);

        // Type defaults to 1 and id to 0 when the extras are missing.
        mType = getIntent().getIntExtra("ext_data", 1);
        mFuId = getIntent().getIntExtra("ext_data_1", 0);
        mCmd = getIntent().getIntExtra("ext_flag", 0);

        // Free-offer fields of the base activity. Only the launch_free_fu mark turns shouldFree
        // on.
        mFreeType = getIntent().getIntExtra("ext_data_6", 0);
        mFreeMark = getIntent().getStringExtra("ext_data_7");
        mUserId = getIntent().getLongExtra("ext_data_8", 0);
        mPrizeId = getIntent().getStringExtra("ext_data_9");

        if (!StringUtils.isNullOrEmpty(mFreeMark) && mFreeMark.equals("launch_free_fu")) {
            shouldFree = true;
        }
        // ext_tag 1 or 2 opens the matching tip.
        int tag = getIntent().getIntExtra("ext_tag", 0);
        if (tag == 1) {
            FuActionUtils.openTipOne(this);
        } else if (tag == 2) {
            FuActionUtils.openTipTwo(this);
        }

        List<List<DadeFuyunItemsCreator.DalroZaWrapper>> data = mDalroZaProvider.loadList();

        // Not registered here; onResume registers it and onPause unregisters it.
        mContentObserver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isDataChanged = true;
            }
        };
        getEnableRecommendDalroZaText();

        // With no cached list, a reload is requested, and initView waits for onDalroZaDataChanged.
        if (data == null) {
            dataNull = true;
            mDalroZaProvider.requestReload();
        } else
            initView(data);
        // The free-offer notice waits 2 seconds after start.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyMsg();
            }
        }, 2000);

        MobclickAgent.onEvent(getActivity(), "highincome_dadefuyun_analyse", "灵符操作");

        // Read after initView. They are first used only when the entrance animation ends, which
        // happens after the first layout pass plus one second.
        if (getIntent().getBooleanExtra("isComeFromMyDalroZa", false)) {
            mCmdFromMyDalroZa = getIntent().getIntExtra("myDalroZaActionCmd", 0);
            mDalroZaIdFromMyDalroZa = getIntent().getStringExtra("myDalroZaId");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared card bitmap, so no card can draw it after this point.
        if (mFuBitmap != null) {
            mFuBitmap.recycle();
            mFuBitmap = null;
        }
        // Cancels requests tagged with this activity, such as the buy count.
        DalroZaHttpClient.getInstance(FyDalroZaActivity.this).cancel(this);
        super.onDestroy();
        AppStartPrefs.setMarketingFlag(getActivity(), false);
    }

    public void onHuaFuEnd() {
        // The reload is requested first. For type 7 with id 0, 1 or 2 the screen then leaves;
        // otherwise isHuaFu makes the next data change rebuild the layout.
        mDalroZaProvider.requestReload();
        if (mType == 7 && (mFuId == 0 || mFuId == 1 || mFuId == 2)) {
            onDalroZaBack();
            return;
        }
        isHuaFu = true;
    }

    @Override
    public void onJiachiEnd(int fuid) {
        // Runs once the jiachi animation is over: it refreshes the icon and lets the screen sleep
        // again.
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_jiachi_pay");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setCurrentStatus();
                disableScreenOn();
            }
        });
    }

    @Override
    public void onKaiguangEnd(int fuid) {
        // Same as onJiachiEnd, then shows the type 0 guide for the centred card.
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_kaiguang_pay");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setCurrentStatus();
                disableScreenOn();
                FyDalroZaActivity.this.showKaiGuangJiaChiYinDaoTip(0, mCurrentDalroza);
            }
        });
    }

    @Override
    public void onDalroZaBack() {
        if (isDataChanged) {
            mDalroZaProvider.requestReload();
        }

        // Only the top task is checked. When its root is MainActivity, result code 50 returns
        // whether data changed, along with the type.
        ActivityManager _ActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = _ActivityManager.getRunningTasks(1);
        if (tasksInfo != null) {
            String baseActivityClassName = tasksInfo.get(0).baseActivity.getClassName();

            if ("oms.mmc.fu.ui.MainActivity".equalsIgnoreCase(baseActivityClassName)) {
                Intent i = new Intent();
                i.putExtra("ext_flag", isDataChanged);
                i.putExtra("ext_data", mType);
                setResult(50, i);
                this.finish();
            }
        }
        finish();
    }

    @Override
    public void onDalroZaDataChanged(List<List<DadeFuyunItemsCreator.DalroZaWrapper>> data) {
        // Three separate flags decide the work. A pending qing re-reads the top fu and adds the
        // card, a finished huafu rebuilds the layout, and a start with no cached data runs
        // initView.
        if (mIsRequestQing) {
            mIsRequestQing = false;
            mDalroza = FuLabelUtils.findDalroZaInList(data, mType - 1, mFuId);
            mDalroZaView.onCardAdded();
        }

        // After huafu, the whole DalroZaLayout is discarded and rebuilt from fresh data, and the
        // data is marked changed for the caller.
        if (isHuaFu) {
            isHuaFu = false;
            FrameLayout group = ViewUtils.findView(this, R.id.fy_fu_operation);
            group.removeView(mDalroZaView);
            mDalroza = FuLabelUtils.findDalroZaInList(data, mType - 1, mFuId);
            initDalroZaLayout(group);
            isDataChanged = true;
        }
        if (dataNull) {
            dataNull = false;
            initView(data);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume. The cache listener is removed too, so this
        // screen stops listening while paused.
        unregisterReceiver(mContentObserver);
        if (mDalroZaProvider != null) {
            mDalroZaProvider.removeListener(this);
        }
        if (mDalroZaView != null) {
            mDalroZaView.stopFlyingShapes();
        }
        super.onPause();
    }

    @Override
    protected void onPaySuccessed(String serverId) {
        // Every successful payment marks data as changed, sets mIsBuy, stores
        // SHOW_DADE_LOGIN_DIALOG as true and asks for a reload, before the type-specific steps
        // below.
        super.onPaySuccessed(serverId);
        MobclickAgent.onEvent(this, "UFE_dade_5");
        isDataChanged = true;
        mIsBuy = true;
        StartupHelper.putValue(this, "SHOW_DADE_LOGIN_DIALOG", Boolean.TRUE);
        mDalroZaProvider.requestReload();
        // serverId must be the numeric pay-type value, which is how onActivityResult passes it.
        switch (PaymentParams.PayType.valueOf(Integer.valueOf(serverId))) {
            case QING: {
                // For qing, the new fu only exists after reload. onDalroZaDataChanged sees this
                // flag, re-reads mDalroza and starts the layout.
                mIsRequestQing = true;
                break;
            }
            case KAIGUANG: {
                // Kaiguang is applied to the centred card at once, so the animation reflects it
                // before the reload arrives. The screen stays on until onKaiguangEnd.
                mCurrentDalroza.setKaiguang();
                mCurrentDalroza.lastTime = System.currentTimeMillis();
                mCurrentDalroza.firstKaiGuangTime = mCurrentDalroza.lastTime;
                mDalroZaView.playKaiguang();
                enableScreenOn();
                break;
            }
            case JIACHI: {
                mCurrentDalroza.setJiachi();
                mCurrentDalroza.lastTime = System.currentTimeMillis();
                // The jiachi counter covers a window of 60 days per jiachi, counted from
                // firstJiachiTime. Past the window the count restarts at 1; inside it, the count
                // grows. Example: a count of 2 with the first jiachi 100 days ago gives 3, while
                // 130 days ago resets to 1. A first jiachi starts the window now.
                if (mCurrentDalroza.jiachiNumber != 0) {
                    if (System.currentTimeMillis() - mCurrentDalroza.firstJiachiTime > 1000L * 60 * 60 * 24 * 60 * mCurrentDalroza.jiachiNumber) {
                        mCurrentDalroza.firstJiachiTime = System.currentTimeMillis();
                        mCurrentDalroza.jiachiNumber = 1;
                    } else {
                        mCurrentDalroza.jiachiNumber++;
                    }
                } else {
                    mCurrentDalroza.firstJiachiTime = System.currentTimeMillis();
                    mCurrentDalroza.jiachiNumber++;
                }

                mDalroZaView.playJiachi();
                enableScreenOn();
                break;
            }
            default: {
                break;
            }
        }

    }

    @Override
    public void onMinetiaEnd(int fuid) {

        if (mIsAgainReqQinfU) {
            UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_qingfuagain_success");
        }
        UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_pay");
        // The signing dialog waits 200 ms, or 2 seconds for multi-fu ids 3, 6 and 7 when there is
        // just one card. It then opens in mode 0 with the centred card's label, or the top fu's
        // label.
        int time = 200;
        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7)
                && mDalroza != null && mDalroza.list != null && mDalroza.list.size() == 1) {
            time = 2000;
        }
        // The buy count is hidden once the user has bought.
        if (mMineTiaNumber != null) {
            mMineTiaNumber.setVisibility(View.GONE);
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                setCurrentStatus();
            }
        });
        postDelay(new Runnable() {

            @Override
            public void run() {
                if (mDalroza != null) {
                    UserLabel ul1 = mDalroza.userLabel;
                    UserLabel ul = mCurrentDalroza != null && mCurrentDalroza.userLabel != null ? mCurrentDalroza.userLabel : ul1;
                    showQianmingDialog(ul, 0, true);
                }
            }
        }, time);
        // Once bought, the top fu qualifies for the recommendation, so the text is worked out
        // again.
        setupRecommendText();
    }

    @Override
    public void onRequestFullScreen(boolean enterOrExit) {

    }

    @Override
    protected PaymentParams onRequestPayParams(PaymentParams params) {
        // The payment is built from the centred card's clone. With no card centred, the top fu's
        // clone is used after reset(); with neither, params.fu is null.
        LingFu dalroza = null;
        if (mCurrentDalroza == null) {
            if (mDalroza != null) {
                dalroza = mDalroza.clone();
                dalroza.reset();
            }
        } else
            dalroza = mCurrentDalroza.clone();

        params.fu = dalroza;
        return params;
    }

    @Override
    protected void onResume() {
        // Registers the observer and listener that onPause removes.
        BroadcastRegistrar.registerDataReceiver(this, mContentObserver);
        mDalroZaProvider.addListener(this);
        super.onResume();

        if (isGoLogin) {
            isGoLogin = false;
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserInfo() != null) {
                UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_Sign_in_success");
                Toast.makeText(getApplicationContext(), R.string.fy_fu_info_sync_service, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onScrollOnePositionFinish() {
        // Same guide as after the entrance animation, aimed at the last card.
        if (isWantToShowKaiGuangJiaChiTip && mDalroza != null) {
            //判断显示开光或者加持
            boolean isFiveFu = mDalroza.list != null && mDalroza.list.size() > 0;
            LingFu lastDalroZa = isFiveFu ? mDalroza.list.get(mDalroza.list.size() - 1) : mDalroza;
            showKaiGuangJiaChiYinDaoTip(1, lastDalroZa);
        }
    }

    @Override
    public void onScrollToEndFinish() {
        // Shows a highlight over the request-again button, and tapping it opens intro page 7. The
        // bitmap is recycled on tap, so onDismiss checks isRecycled before recycling it.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip33);
        ImageView view = new ImageView(getActivity());
        view.setImageBitmap(bitmap);
        scrollToEndFinishHighLight = new HighLightView(getActivity()).setAnchor(reQuestFuButton).setIntercept(true)
                .setTipView(view).setLocation(HighLightView.LOCATIONTYPE.TOP)
                .setMaskType(HighLightView.MASK_TYPE.ROUNDRECT).setOffset(0).setHighLightPadding(0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FuActionUtils.trackBangJiaRenPengYou(getApplicationContext());
                openIntroductionsDialog(7);
                bitmap.recycle();
                scrollToEndFinishHighLight.remove();
            }
        });
        scrollToEndFinishHighLight.setOnHighLightListener(new HighLightListener() {
            @Override
            public void onSkip(HighLightView hlightView) {
                UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_lingfuslied_whyforothers");
            }

            @Override
            public void onDismiss(HighLightView hlight) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                mIsHighLightShowing = false;
            }
        });
        mIsHighLightShowing = true;
        HighLightGuide tipPresenter = new HighLightGuide(this);
        tipPresenter.setHighLightView(scrollToEndFinishHighLight);
    }

    @Override
    public void onScrollToPositionFinish() {
        // Replays the action requested from the user's list on the card that is now centred: 1
        // taps the status icon and 0 taps the huafu icon.
        if (mCmdFromMyDalroZa == 1) {
            if (mStatusImage != null) {
                mStatusImage.performClick();
            }
        }
        if (mCmdFromMyDalroZa == 0) {
            if (mHuaFuImage != null) {
                mHuaFuImage.performClick();
            }
        }
    }

    /**
     * Called when signing is given up; it does nothing here.
     */
    public void onShowDadeDialog() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The intro opens once, on first focus, under the fixed key "2017". The flag is stored
            // as false afterwards.
            String version = "2017";
            if (StringUtils.isNullOrEmpty(version) == false) {
                if (DalroZaPrefs.isFirstUseApp(FyDalroZaActivity.this, version)) {
                    openIntroductionsDialog(0);

                    DalroZaPrefs.setFirstUseApp(FyDalroZaActivity.this, version, false);
                }
            }
        }
    }

    public void payFree() {
        if (mDalroza == null) {
            return;
        }
        // && binds tighter than ||. A free qing therefore starts after one second when the top fu
        // has neither kaiguang nor jiachi, or when no card is centred.
        if (!mDalroza.isKaiguang() && !mDalroza.isJiachi() || mCurrentDalroza == null) {
            mDalroZaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDalroza.setFree();
                    requestFreePay(PaymentParams.PayType.QING);
                }
            }, 1000);
        }
    }

    /**
     * HighLightDisplayer hook through which HighLightGuide displays a highlight.
     */
    @Override
    public void show(HighLightView highLightView) {
        highLightView.show();
    }

    // Reached by ConfirmClickListener and DalroZaSubmitCallback, which act for this screen after
    // the signing dialog's confirm.
    static LingFu getCurrentDalroza(FyDalroZaActivity activity) {
        return activity.mCurrentDalroza;
    }

    static LingFu getDalroza(FyDalroZaActivity activity) {
        return activity.mDalroza;
    }

    static DalroZaLayout getDalroZaView(FyDalroZaActivity activity) {
        return activity.mDalroZaView;
    }

    static BaseDialog getQianmingDialog(FyDalroZaActivity activity) {
        return activity.mQianmingDialog;
    }

    static DalroZaCache getDalroZaProvider(FyDalroZaActivity activity) {
        return activity.mDalroZaProvider;
    }

    static boolean isWantToGoToHuaFu(FyDalroZaActivity activity) {
        return activity.isWantToGoToHuaFu;
    }

    static void setWantToGoToHuaFu(FyDalroZaActivity activity, boolean want) {
        activity.isWantToGoToHuaFu = want;
    }

    /**
     * Lets helpers mark the data as changed, so onDalroZaBack reloads it and reports it.
     */
    static void setDataChanged(FyDalroZaActivity activity, boolean changed) {
        activity.isDataChanged = changed;
    }

    /**
     * Lets helpers show the kaiguang/jiachi guide after the signing dialog's confirm.
     */
    static void invokeShowKaiGuangJiaChiYinDaoTip(FyDalroZaActivity activity, int type, LingFu dalroza) {
        activity.showKaiGuangJiaChiYinDaoTip(type, dalroza);
    }

    /**
     * setZhuoMain reports through this from the save's onFinish, always with true.
     */
    interface WallpaperCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * The layout's adapter. It builds the bottom bar, title, signing header, add view and footer,
     * wires their clicks to the activity, and draws each bought copy as a card.
     */
    private class FuAdapter extends DalroZaLayout.DalroZaAdapter<LingFu> {
        /**
         * The multi-fu layout of the card built most recently. The delayed initViews in
         * getCardView reads this field when it runs.
         */
        UnknowFuLayout fineFuLayout;


        @Override
        public View createBottomView() {
            // Assigns the activity's bottom-bar fields; status and huafu clicks go to onClick.
            View view = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_bottom, null);
            mStatusImage = ViewUtils.findViewAndSetClick(view, R.id.fy_fu_operation_item_bottom_status_image, FyDalroZaActivity.this);
            mHuaFuImage = ViewUtils.findViewAndSetClick(view, R.id.huafu, FyDalroZaActivity.this);
            mFuNameText = ViewUtils.findView(view, R.id.fy_fu_operation_item_bottom_name_text);
            mBuyAndBuyText = view.findViewById(R.id.fy_fu_buy_and_buy);
            mBuyAndBuyText.setOnClickListener(FyDalroZaActivity.this);
            mMineTiaNumber = view.findViewById(R.id.fy_fu_qing_number);
            return view;
        }

        @Override
        public int getCount() {
            // One card per bought copy, and 0 before the top fu is known.
            if (mDalroza != null && mDalroza.list != null)
                return mDalroza.list.size();

            return 0;
        }

        @Override
        public View createAddView() {
            View v = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_end, null);
            reQuestFuButton = ViewUtils.findViewAndSetClick(v, R.id.fy_fu_item_end_btn, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Marks the next qing as a repeat purchase for the event in onMinetiaEnd.
                    mIsAgainReqQinfU = true;
                    UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_qingfuagain");
                    FuActionUtils.trackZaiQiYiFu(getApplicationContext());
                    ButtonNamePrefs.getInstance().saveButtonName(getString(R.string.fy_dade_qing_more));
                    reqMinetia();
                }
            });

            return v;
        }

        @Override
        public View createFooterView() {
            View view = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_preoption, null);
            // The preoption button goes to onClick, which saves wallPager as wallpaper.
            ViewUtils.findViewAndSetClick(view, R.id.fy_fu_item_preoption, FyDalroZaActivity.this);
            return view;
        }

        @Override
        public View createTopView(ViewGroup group) {
            // Back and menu clicks go to onClick. The title shows the top fu's name when it is
            // known.
            FyTitleView headerView = new FyTitleView(FyDalroZaActivity.this);
            headerView.getTopLeftLayout().setOnClickListener(FyDalroZaActivity.this);
            headerView.getTopLeftView().setOnClickListener(FyDalroZaActivity.this);
            headerView.getTopRightView().setOnClickListener(FyDalroZaActivity.this);
            if (mDalroza != null)
                headerView.setupTopTitleText(mDalroza.fuName);
            return headerView;
        }

        @Override
        public View createLightView(ViewGroup group) {
            View light = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_toplabel, null);
            // The signing header icon goes to onClick, which opens signing for the centred card.
            ViewUtils.findViewAndSetClick(light, R.id.fy_fu_item_top_image, FyDalroZaActivity.this);
            return light;
        }

        @Override
        public View getCardView(int position, View convertView, ViewGroup parent) {
            //初始化灵符卡片视图
            convertView = getLayoutInflater().inflate(R.layout.fy_layout_fu_item, parent, false);
            FuView fuView = (FuView) ViewUtils.findView(convertView, R.id.fy_fu_item_fuview);

            //多符布局替换掉fuView
            if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9)) {
                ViewGroup convertViewGroup = ((ViewGroup) convertView);
                int index = convertViewGroup.indexOfChild(fuView);
                convertViewGroup.removeView(fuView);
                convertViewGroup.removeView(convertView.findViewById(R.id.fu_bg));

                if (mFuId == 3) {
                    fineFuLayout = new FiveFuLayout(FyDalroZaActivity.this);
                } else {
                    fineFuLayout = new FourFuLayout(FyDalroZaActivity.this);
                    if (mFuId == 6) {
                        fineFuLayout.bgResIds = new int[]{R.drawable.fy_zhaocaifu1, R.drawable.fy_zhaocaifu2, R.drawable.fy_zhaocaifu3, R.drawable.fy_zhaocaifu4};
                    } else if (mFuId == 7) {
                        fineFuLayout.bgResIds = new int[]{R.drawable.fy_lldashunfu1, R.drawable.fy_lldashunfu2, R.drawable.fy_lldashunfu3, R.drawable.fy_lldashunfu4};
                    } else if (mFuId == 9) {
                        fineFuLayout.bgResIds = new int[]{R.drawable.fy_fubao1, R.drawable.fy_fubao2, R.drawable.fy_fubao3, R.drawable.fy_fubao4};
                    }
                }

                for (int i = 0; i < (mFuId == 3 ? 5 : 4); i++) {
                    FiveFuView childView = (FiveFuView) LayoutInflater.from(FyDalroZaActivity.this).inflate(R.layout.fy_layout_fu_item2, null);
                    childView.setBackgroundResource(R.drawable.fy_dalroza_default);
                    childView.reset();
                    fineFuLayout.addView(childView);
                }

                // Tapping a child opens the preview for the centred card with that child's index.
                // This happens only when cards exist, interaction is on and a card is centred.
                fineFuLayout.setFuLayoutCkickListener(new UnknowFuLayout.FuLayoutClickListener() {
                    @Override
                    public void onClick(View view, int index) {
                        if (mDalroza != null && mDalroza.list.size() != 0 && mDalroZaView.isInteractionEnabled()
                                && mCurrentDalroza != null) {
                            UmengAnalytics.onEvent(AppEnvironment.getInstance().getApplication(), "dade_details_lingfuclick");
                            showPreDialog(position, mCurrentDalroza, 0, view, index);
                        }
                    }
                });

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                        , RelativeLayout.LayoutParams.MATCH_PARENT);
                // updateCard finds the layout by this tag.
                fineFuLayout.setTag("FineFuView");

                // With cards, the layout shows at once. With none, it starts at index 1 and runs
                // initViews a second later.
                if (mDalroza != null && mDalroza.list.size() != 0) {
                    fineFuLayout.setVisibility(true);
                } else {
                    fineFuLayout.currentIndex = 1;
                    fineFuLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fineFuLayout.initViews();
                        }
                    }, 1000);
                }

                ((ViewGroup) convertView).addView(fineFuLayout, index, params);
                return convertView;
            }
            // Single-fu cards all share one bitmap built from the top fu.
            if (mFuBitmap == null) {
                mFuBitmap = FuLabelUtils.createFuBitmap(FyDalroZaActivity.this, mDalroza);
            }
            if (mFuBitmap != null) {
                fuView.setImageBitmap(mFuBitmap);
            }

            return convertView;
        }

        public LingFu getItem(int position) {
            // An out-of-range position gives null, which updateCard treats as not bought.
            if (mDalroza != null && mDalroza.list != null && mDalroza.list.size() > 0 && mDalroza.list.size() > position)
                return mDalroza.list.get(position);

            return null;
        }

        @Override
        public void updateCard(final int position, View cardView, View headerView, int flag, boolean isShake) {

            // Refreshes one card from its fu's stage and timestamps, using the same thresholds as
            // showPreDialog. It also sets the tip flags, shows or hides the expiry and lapse tips,
            // and sets the status icon. With flag 0 it also resets the card background.
            LingFu dalroza = getItem(position);

            FuView fuView = (FuView) cardView.findViewById(R.id.fy_fu_item_fuview);
            ImageView fuBgImage = (ImageView) cardView.findViewById(R.id.fu_bg);

            UnknowFuLayout fineFuView = null;
            if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9)) {
                fineFuView = (UnknowFuLayout) cardView.findViewWithTag("FineFuView");
                // While the screen is covered, an expanded multi-fu layout at position 0 is
                // refreshed and collapsed.
                if (position == 0 && startGeRenAnimator_2 && fineFuView.expanded) {
                    fineFuView.refreshViews();
                    fineFuView.expanded = false;
                }
            }

            ImageView bckLight = (ImageView) cardView.findViewById(R.id.fy_fu_item_bcklight);
            ShapeFlowView mFlowView = (ShapeFlowView) cardView.findViewById(R.id.fy_fu_item_flow);
            // The stored label for the fu's fuId replaces the in-memory one when a stored label
            // exists.
            if (dalroza != null && dalroza.userLabel != null) {
                UserLabel labelWrapper = DalroZaOrders.getUserLabel(FyDalroZaActivity.this.getApplicationContext(), dalroza.getFuId());
                if (labelWrapper != null)
                    dalroza.userLabel = labelWrapper;
            }
            if (dalroza != null) { //说明已经请了
                //更新顶部签名
                TextView topText = (TextView) headerView.findViewById(R.id.fy_fu_item_top_text);
                ImageView topImage = (ImageView) headerView.findViewById(R.id.fy_fu_item_top_image);
                // The header shows the signed name. It falls back to the unsigned title with the
                // sign icon when the label is missing, is not stored, or has an empty name, time
                // and address.
                if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                    if (dalroza.userLabel != null && DalroZaOrders.getUserLabel(FyDalroZaActivity.this.getApplicationContext(), dalroza.getFuId()) != null) {
                        if (TextUtils.isEmpty(dalroza.userLabel.name) && TextUtils.isEmpty(dalroza.userLabel.time) && TextUtils.isEmpty(dalroza.userLabel.addr)) {
                            fineFuView.setUserLabel(null);
                            topText.setText(R.string.fy_fu_qianming_title_un);
                            topImage.setVisibility(View.VISIBLE);
                        } else {
                            fineFuView.setUserLabel(dalroza.userLabel);
                            topText.setText(getString(R.string.fy_fu_qianming_title).concat(dalroza.userLabel.name));
                            topImage.setVisibility(View.GONE);
                        }
                    } else {
                        fineFuView.setUserLabel(null);
                        topText.setText(R.string.fy_fu_qianming_title_un);
                        topImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dalroza.userLabel != null && DalroZaOrders.getUserLabel(FyDalroZaActivity.this.getApplicationContext(), dalroza.getFuId()) != null) {
                        if (TextUtils.isEmpty(dalroza.userLabel.name) && TextUtils.isEmpty(dalroza.userLabel.time) && TextUtils.isEmpty(dalroza.userLabel.addr)) {
                            fuView.setUserLabel(null);
                            topText.setText(R.string.fy_fu_qianming_title_un);
                            topImage.setVisibility(View.VISIBLE);
                        } else {
                            fuView.setUserLabel(dalroza.userLabel);
                            topText.setText(getString(R.string.fy_fu_qianming_title).concat(dalroza.userLabel.name));
                            topImage.setVisibility(View.GONE);
                        }
                    } else {
                        fuView.setUserLabel(null);
                        topText.setText(R.string.fy_fu_qianming_title_un);
                        topImage.setVisibility(View.VISIBLE);
                    }
                }

                Long now = System.currentTimeMillis();
                Long createTime = dalroza.firstBuyTime;
                Long lastTime = dalroza.lastTime;
                Long kaiguangTime = dalroza.firstKaiGuangTime;
                Long jiachiTime = dalroza.firstJiachiTime;
                if (dalroza.isJiachi()) {
                    if (flag == 0) {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.setChildBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                        } else {
                            fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                        }
                    }

                    Long diffAlJiachiTime = (long) 0;
                    if (!(jiachiTime - createTime >= 5184000000L)) {
                        Long diffCreateKaiTime = ((kaiguangTime - createTime >= 1296000000L)) ? 0 :
                                (1296000000L - (kaiguangTime - createTime));

                        Long diffKaiSingleJiaTime = (jiachiTime - kaiguangTime >= 3888000000L) ?
                                0 : (3888000000L - (jiachiTime - kaiguangTime));
                        diffAlJiachiTime += (diffCreateKaiTime + diffKaiSingleJiaTime);
                    }
                    // On expiry, the guide flags are set and the card blinks red. Otherwise the
                    // flags are cleared and the blink stops.
                    if ((now - jiachiTime > dalroza.jiachiNumber * 5184000000L + diffAlJiachiTime) && (now - lastTime > 5184000000L + diffAlJiachiTime)) {
                        mDalroZaView.showGuoqiTip(); //有提示
                        isShowHuaFuTip = true;
                        isWantToShowKaiGuangJiaChiTip = true;

                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.setChildFuBackground(R.drawable.fy_flxt_bg_red);
                            fineFuView.startAnimations();
                        } else {
                            ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a == null) {
                                a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                                a.setRepeatMode(2);
                                a.setRepeatCount(-1);
                            }
                            if (!a.isRunning()) {
                                a.start();
                                fuView.setTag(a);
                            }
                            fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
                        }

                        mStatusImage.setImageResource(R.drawable.fy_dalroza_jia);
                    } else {
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowHuaFuTip = false;
                        isWantToShowKaiGuangJiaChiTip = false;
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopAnimations();
                            fineFuView.setChildFuBackground(0);
                            fineFuView.setChildBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                        } else {
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                            fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                            fuView.setBackgroundResource(0);
                        }
                        mStatusImage.setImageResource(R.drawable.fy_dalroza_jia);
                    }

                    // Inside the active window, the dots start after 300 ms and the lapse tip is
                    // hidden. Past it, all light stops, the card turns red and only the lapse tip
                    // shows.
                    if (now - lastTime <= 31536000000L + dalroza.jiachiNumber * 5184000000L + diffAlJiachiTime) {
                        mFlowView.setVisibility(View.VISIBLE);
                        if (!mFlowView.hasShapes()) {
                            List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
                            for (int pos = 0; pos < sDotCount; pos++) {
                                shapes.add(new FlyingShape(Math.random() * sDotSpeed, cardView));
                            }
                            mFlowView.setShapeEntity(shapes);
                        }
                        mFlowView.startAnimationWithDelay(300);

                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.startLightAnimation();
                        } else {
                            bckLight.setVisibility(View.VISIBLE);
                            ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) bckLight.getTag();
                            if (a == null) {
                                a = ObjectAnimatorWrapper.ofFloat(bckLight, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000);
                                a.setRepeatMode(2);
                                a.setRepeatCount(-1);
                                bckLight.setTag(a);
                            }
                            a.start();
                        }
                        mDalroZaView.hideShixiaoTip();
                        isShowShiXiaoTip = false;
                    } else {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopLightAnimation();
                            fineFuView.stopAnimations();
                            fineFuView.setChildFuBackground(R.drawable.fy_flxt_bg_red);
                        } else {
                            //删除拖尾动画显示
                            bckLight.setVisibility(View.INVISIBLE);
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                            fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
                        }
                        mFlowView.stopAnimation();
                        mFlowView.setVisibility(View.INVISIBLE);
                        isShowHuaFuTip = false;
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowShiXiaoTip = true;
                        mDalroZaView.showShixiaoTip();
                    }
                } else if (dalroza.isKaiguang()) {
                    if (flag == 0) {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.setChildBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                        } else {
                            fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                        }
                    }

                    Long diffCreateKaiTime = (lastTime - createTime >= 1296000000L) ? 0 :
                            (1296000000L - (lastTime - createTime));

                    // Kaiguang expiry uses the 45-day rule plus the 15-day credit. On expiry the
                    // card blinks yellow on the default background.
                    if (now - lastTime > 3888000000L + diffCreateKaiTime) {
                        isShowHuaFuTip = true;
                        mDalroZaView.showGuoqiTip(); //有提示
                        isWantToShowKaiGuangJiaChiTip = true;
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.setChildBackgroundResource(R.drawable.fy_dalroza_default);
                            fineFuView.setChildFuBackground(R.drawable.fy_flxt_bg_yellow);
                            fineFuView.startAnimations();
                        } else {
                            fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_default);
                            ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a == null) {
                                a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                                a.setRepeatMode(2);
                                a.setRepeatCount(-1);
                            }
                            if (!a.isRunning()) {
                                a.start();
                                fuView.setTag(a);
                            }
                            fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                        }
                        mStatusImage.setImageResource(R.drawable.fy_dalroza_jia);
                    } else {
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowHuaFuTip = false;
                        isWantToShowKaiGuangJiaChiTip = false;
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopAnimations();
                            fineFuView.setChildBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                            fineFuView.setChildFuBackground(0);
                        } else {
                            fuBgImage.setBackgroundResource(R.drawable.fy_dalroza_bck_jia);
                            fuView.setBackgroundResource(0);
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                        }
                        mStatusImage.setImageResource(R.drawable.fy_dalroza_jia);
                    }

                    // Past 410 days plus the credit, the lights stop and the lapse tip replaces
                    // the expiry tip.
                    if (now - lastTime <= 35424000000L + diffCreateKaiTime) {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.startLightAnimation();
                        } else {
                            bckLight.setVisibility(View.VISIBLE);
                            ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) bckLight.getTag();
                            if (a == null) {
                                a = ObjectAnimatorWrapper.ofFloat(bckLight, "alpha", 0.0f, 1.0f, 0.0f).setDuration(6000);
                                a.setRepeatMode(2);
                                a.setRepeatCount(-1);
                                bckLight.setTag(a);
                            }
                            a.start();
                        }
                        mDalroZaView.hideShixiaoTip();
                        isShowShiXiaoTip = false;
                    } else {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopLightAnimation();
                            fineFuView.stopAnimations();
                        } else {
                            //删除拖尾动画显示
                            bckLight.setVisibility(View.INVISIBLE);
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                        }
                        isShowHuaFuTip = false;
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowShiXiaoTip = true;
                        mDalroZaView.showShixiaoTip();
                    }
                } else if (dalroza.isMinetia()) {
                    Long startTime = createTime == 0 ? lastTime : createTime;

                    // A bought card without kaiguang shows the expiry tip once 15 days have passed
                    // since its start time.
                    if (now - startTime > 1296000000L) {
                        isShowHuaFuTip = true;
                        mDalroZaView.showGuoqiTip(); //有提示
                        isWantToShowKaiGuangJiaChiTip = true;
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.setChildFuBackground(R.drawable.fy_flxt_bg_yellow);
                            fineFuView.startAnimations();
                        } else {
                            fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                            ObjectAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a == null) {
                                a = ObjectAnimatorWrapper.ofFloat(fuView, "alpha", 0.65f, 1.0f, 0.65f).setDuration(2000);
                                a.setRepeatMode(2);
                                a.setRepeatCount(-1);
                            }
                            if (!a.isRunning()) {
                                a.start();
                                fuView.setTag(a);
                            }
                        }
                        mStatusImage.setImageResource(R.drawable.fy_dalroza_kai);
                    } else {
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowHuaFuTip = false;
                        isWantToShowKaiGuangJiaChiTip = false;
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopAnimations();
                            fineFuView.setChildFuBackground(0);
                        } else {
                            fuView.setBackgroundResource(0);
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                        }
                        mStatusImage.setImageResource(R.drawable.fy_dalroza_kai);
                    }

                    // 380 days (32832000000 ms) from lastTime is the minetia lapse point. Past it,
                    // the blink stops and only the shixiao tip shows.
                    if (now - lastTime <= 32832000000L) {
                        mDalroZaView.hideShixiaoTip();
                        isShowShiXiaoTip = false;
                    } else {
                        if (mType == 7 && (mFuId == 3 || mFuId == 6 || mFuId == 7 || mFuId == 9) && fineFuView != null) {
                            fineFuView.stopAnimations();
                        } else {
                            ValueAnimatorWrapper a = (ObjectAnimatorWrapper) fuView.getTag();
                            if (a != null) {
                                a.cancel();
                                fuView.setAlpha(1.0f);
                            }
                        }
                        mDalroZaView.hideGuoqiTip(); //没有提示
                        isShowHuaFuTip = false;
                        mDalroZaView.showShixiaoTip();
                        isShowShiXiaoTip = true;
                    }
                }
            }

            // Keeps the layout as the footer's wallpaper target.
            wallPager = mDalroZaView;
        }
    }


}
