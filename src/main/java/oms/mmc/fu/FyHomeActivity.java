/*
 * Shows the top-level list of talismans grouped by category. A tab bar selects a category, and
 * switchBox animates the ListView out, puts in that category's rows from the cached nested list,
 * and animates it back in. Rows come from DalroZaCache, either through loadList or through
 * onDalroZaDataChanged, which is posted to the main thread and registered only between onResume
 * and onPause. A null list triggers another reload. Launch extras choose the first tab and may
 * open a tip or a specific talisman, a login broadcast rebinds user info once, and isEndAnimation
 * gates the delayed highlight guide.
 */
package oms.mmc.fu;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ui.adapter.ItemAdapter;
import animation.AnimationEndListener;
import login.UserSession;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.dialog.IntroductionDialog;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.fu.utils.FuUserInfoManager;
import oms.mmc.fu.utils.DalroZaNavigator;
import oms.mmc.fu.utils.DalroZaPrefs;
import oms.mmc.fu.utils.DalroZaSyncTask;
import oms.mmc.fu.utils.UmengAgentHelper;
import oms.mmc.fu.view.DadeTopLayout;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.util.BroadcastReceiverHelper;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;
import dalroza.DalroZaCache;
import dalroza.DalroZaListener;
import highlight.HighLightDisplayer;
import highlight.HighLightGuide;
import ui.AgentType;

/**
 * 一级列表界面
 */
public class FyHomeActivity extends FyBaseActivity implements DadeFuyunItemsCreator.ItemActionListener, View.OnClickListener, DalroZaListener, HighLightDisplayer {

    /**
     * Registered in onCreate for the login action and unregistered in onDestroy.
     */
    private UserInfoChaneBroadcast mUserinfoChaneBroadcast;
    private UmengAgentHelper mUmengMobclickAgentHelpter;
    /**
     * Ensures the login broadcast rebinds and refreshes user info only on the first matching
     * broadcast this activity instance receives.
     */
    private boolean isHasReceive;


    private ListView mListView = null;
    private ItemAdapter<DadeFuyunItemsCreator.DalroZaWrapper> mListAdapter = null;
    /**
     * Holds one inner list per category slot. It is indexed through switchBox's tab-to-slot
     * mapping and replaced by each updateDalroZa call.
     */
    private List<List<DadeFuyunItemsCreator.DalroZaWrapper>> mDalroZaWrapperList = null;
    private DalroZaCache mDalroZaProvider = null;
    private DadeTopLayout mDadeTopLayout = null;
    private AnimationSet mAnimationSetOut = null;
    private AnimationSet mAnimationSetIn = null;
    /**
     * Zero-based tab index. It is set from the launch extra, then by tab taps, and reused by
     * onNewIntent.
     */
    private int mCurrentSelected = 0;

    /**
     * Stays -1 when no talisman id came in through ext_data_1.
     */
    private int mCurrentFuId = -1; // 灵符ID，用于外部唤醒

    private View redPointView;

    private BaseDialog loginDialog;

    @Override
    public void onQing(View parent, LingFu dalroZa) {
        // Unlike onClick, this path uses startDalroZaWithFlag and records no category tracking.
        DalroZaNavigator.startDalroZaWithFlag(this, dalroZa.getType(), dalroZa.getId());
        MobclickAgent.onEvent(this, "UFE_dade_6", dalroZa.fuName);
    }

    @Override
    public void onClick(View parent, LingFu dalroZa) {
        int fuType = dalroZa.getType();
        int fuId = dalroZa.getId();
        new StringBuilder().append("onClick fuType").append(fuType).append(" fuId ").append(fuId);
        // Records the category-item tap before navigating, then logs the item name as the event
        // label.
        FuActionUtils.trackCategoryItem(getApplicationContext(), fuType, fuId);
        DalroZaNavigator.startDalroZa(this, fuType, fuId);
        MobclickAgent.onEvent(this, "UFE_dade_3", dalroZa.fuName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_dadefuyun);
        mUserinfoChaneBroadcast = new UserInfoChaneBroadcast();   //注册广播 登录成功后刷新用户信息
        BroadcastReceiverHelper.registerReceiver(this, mUserinfoChaneBroadcast, new IntentFilter("mmc.talvavan.login.action"));
        // For logged-out users only the getLabels call matters here; the size it returns is
        // discarded.
        if (!UserSession.getInstance().isLoggedIn()) {
            FuLabelUtils.getLabels(getApplicationContext()).size();
        }

        // init top
        FyTitleView fTopNavigator = (FyTitleView) ViewUtils.findView(this, R.id.fy_dade_choice_title_view);
        fTopNavigator.getTopRightView().setOnClickListener(this);
        fTopNavigator.setupTopRightView(R.drawable.fy_dade_top_menu2);
        fTopNavigator.setupTopTitleImage(R.drawable.fy_dade_title);
        // The left layout, the left image and the right view all route to onClick(View), where the
        // back image id finishes the activity and the menu image id opens my dalroza.
        fTopNavigator.getTopLeftLayout().setOnClickListener(this);
        fTopNavigator.getTopLeftView().setOnClickListener(this);

        redPointView = findViewById(R.id.fy_my_dalroza_redpoint);
        setRedPoint(DalroZaPrefs.isFirstClickMyDalroZa(getApplicationContext()));//首次点击"我的灵符"的标识

        mDadeTopLayout = (DadeTopLayout) this.findViewById(R.id.fy_dadefuyun_top);
        mDadeTopLayout.setOnItemSelectedListener(new DadeTopLayout.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int seletedIndex) {
                new StringBuilder().append("onItemSelected ").append(seletedIndex);
                // A tap switches the box with scrollTop true, so the new category starts at its
                // first row.
                mCurrentSelected = seletedIndex;
                switchBox(mCurrentSelected, true);

                // The event text uses the 1-based position; for example, index 2 logs the third
                // type.
                MobclickAgent.onEvent(FyHomeActivity.this, "UFE_dade_2", "选择了第" + (seletedIndex + 1) + "个类型的符");

            }
        });

        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        // Cancels notification 2580 if the notification manager is available.
        if (notificationManager != null)
            notificationManager.cancel(2580);
        // "ext_data" is a 1-based category number, defaulting to 5, and the decrement turns it
        // into a 0-based tab index. An extra of 0 gives -1, which makes updateDalroZa switch the
        // box instead of only setting the selection.
        mCurrentSelected = getIntent().getIntExtra("ext_data", 5);
        mCurrentSelected--;
        mCurrentFuId = getIntent().getIntExtra("ext_data_1", -1);
        // ext_tag 1 or 2 opens the matching tip. Any other value, including the default 0, opens
        // none.
        int extraInt = getIntent().getIntExtra("ext_tag", 0);
        if (extraInt == 1) {
            FuActionUtils.openTipOne(FyHomeActivity.this);
        }
        else if (extraInt == 2) {
            FuActionUtils.openTipTwo(FyHomeActivity.this);
        }
        new StringBuilder().append("current selected =").append(mCurrentSelected);
        mListView = (ListView) ViewUtils.findView(this, R.id.fy_dadefuyun_listview);
        // The adapter starts empty, and rows arrive only when switchBox's out-animation ends.
        mListAdapter = new ItemAdapter<DadeFuyunItemsCreator.DalroZaWrapper>(getLayoutInflater(), new DadeFuyunItemsCreator(this));
        mListView.setAdapter(mListAdapter);

        mAnimationSetIn = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_in);
        mAnimationSetOut = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_out);
        // The out-animation keeps its final state, so the list stays hidden until the in-animation
        // starts.
        mAnimationSetOut.setFillAfter(true);

        mDalroZaProvider = DalroZaCache.getInstance(getApplicationContext());
        // A reload is requested up front. updateDalroZa below reads whatever loadList returns now
        // and asks again if that is null.
        mDalroZaProvider.requestReload();

        // A tab of 0 or more only moves the tab bar selection. A negative tab switches the box
        // directly, and because switchBox skips negative positions, this just replays the
        // animation over the current rows.
        updateDalroZa(mCurrentSelected < 0 ? false : true);
        // Hands the cache to the user-info manager; this is undone in onDestroy.
        FuUserInfoManager.getInstance().bind(getApplicationContext(), mDalroZaProvider);

        if (getIntent().getBooleanExtra("ext_data_2", false)) {
            // With ext_data_2 true, a fixed talisman of type 2 and id 4 is opened through the flag
            // variant.
            DalroZaNavigator.startDalroZaWithFlag(getActivity(), 2, 4);
        }

        if (mCurrentFuId != -1) {
            // The current tab index is passed as the talisman type. For example, ext_data 3 gives
            // tab 2, which gives type 2. The tab bar then moves to index 4 whatever the launch
            // extra was.
            DalroZaNavigator.startDalroZaWithFlag(getActivity(), mCurrentSelected, mCurrentFuId);
            mCurrentSelected = 4;
            mDadeTopLayout.setSelection(mCurrentSelected);
        }

        MobclickAgent.onEvent(getActivity(), "dade_home");
        MobclickAgent.onEvent(getActivity(), "highincome_dadefuyun_analyse", "选择灵符");

        mUmengMobclickAgentHelpter = new UmengAgentHelper(this);
        // Started here with AgentType.APP and stopped in onDestroy.
        mUmengMobclickAgentHelpter.start(AgentType.APP);
    }


    /**
     * Called when each in-animation ends, so every box switch checks the preference again and may
     * start a sync task with argument 1.
     */
    private void checkAndStartUploadFuUserLabelToService() {
        //如果没有上传过，就上传到服务器
        if (DalroZaPrefs.isUploadAllUserLabel(getApplicationContext())) {
            DalroZaSyncTask task = new DalroZaSyncTask(getApplicationContext(), 1);
            task.execute();
        }

    }

    /**
     * Shows the "my dalroza" red dot when canFlag is true, and hides it otherwise.
     */
    private void setRedPoint(boolean canFlag) {
        if (canFlag) {
            redPointView.setVisibility(View.VISIBLE);
        }
        else {
            redPointView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored. Only ext_flag true reloads, and it switches the
        // box for the current tab rather than only selecting it.
        if (data == null) {
            return;
        }

        if (data.getBooleanExtra("ext_flag", false)) {
            updateDalroZa(false);
        }
    }

    private void updateDalroZa(boolean justSelect) {
        updateDalroZa(justSelect, null);
    }

    /**
     * Data passed in from the cache callback takes priority; otherwise the list is read through
     * loadList.
     */
    private void updateDalroZa(boolean justSelect, List<List<DadeFuyunItemsCreator.DalroZaWrapper>> data) {
        if (data != null) {
            mDalroZaWrapperList = data;
        }
        else {
            mDalroZaWrapperList = mDalroZaProvider.loadList();
        }
        new StringBuilder().append("updateDalroZa =>mCurrentSelected:").append(mCurrentSelected);
        // A null list leaves the view untouched and asks the cache to reload.
        if (mDalroZaWrapperList != null) {
            if (justSelect) {
                mDadeTopLayout.setSelection(mCurrentSelected);
            }
            else {
                switchBox(mCurrentSelected, false);
            }
        }
        else {
            mDalroZaProvider.requestReload();
        }
    }

    private void switchBox(final int position, final boolean scrollTop) {
        // The position is saved before animating, even when it is negative.
        FuActionUtils.saveCurrentBox(getApplicationContext(), position);
        // Both listeners are replaced on every call, so when an out-animation ends it uses the
        // position from the latest call.
        mAnimationSetIn.setAnimationListener(new AnimationEndListener() {
            @Override  //set animation listener on animationIn
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Marks the list as visible again, which lets a pending showTip runnable display
                // its guide.
                isEndAnimation = true;
                checkAndStartUploadFuUserLabelToService();
            }
        });
        mAnimationSetOut.setAnimationListener(new AnimationEndListener() {

            @Override //set animation listener on animationOut
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (position < 0) {
                    // No category is selected, so the current rows are kept.
                }
                else if (mDalroZaWrapperList != null) {
                    // 第4和第6个分类的数据位置互换
                    int realBox = position;
                    if (position == 4) {
                        realBox = 6;
                    }
                    else if (position == 6) {
                        realBox = 4;
                    }
                    // The selected tab index maps to a list slot, except that indexes 4 and 6 are
                    // swapped. For example, tab 4 shows mDalroZaWrapperList.get(6). The list must
                    // therefore hold at least seven groups whenever tab 4 or 6 can be selected.
                    List<DadeFuyunItemsCreator.DalroZaWrapper> listWrapper = mDalroZaWrapperList.get(realBox);
                    // A missing group keeps the old rows and requests a reload instead.
                    if (listWrapper != null) {
                        mListAdapter.setData(listWrapper);
                        mListAdapter.notifyDataSetChanged();
                        if (scrollTop) {
                            mListView.setSelection(0);
                        }
                    }
                    else {
                        mDalroZaProvider.requestReload();
                    }
                }
                else {
                    mDalroZaProvider.requestReload();
                }
                // The in-animation runs in every branch, so the fill-after out-animation does not
                // leave the list hidden.
                mListView.startAnimation(mAnimationSetIn);
            }
        });
        // Rows change only after this out-animation finishes, and the in-animation is started from
        // its end listener.
        mListView.startAnimation(mAnimationSetOut);
    }

    /**
     * The listener is only registered while the activity is resumed. Data changes that arrive
     * while paused are missed until the next updateDalroZa or reload.
     */
    @Override
    protected void onResume() {
        mDalroZaProvider.addListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mDalroZaProvider.removeListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUserinfoChaneBroadcast != null) {
            unregisterReceiver(mUserinfoChaneBroadcast);
        }
        // Undoes the binds made in onCreate and by the login broadcast.
        FuUserInfoManager.getInstance().unbind(getApplicationContext());

        mUmengMobclickAgentHelpter.stop(AgentType.APP);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new StringBuilder().append("onNewIntent =>mCurrentSelected:").append(mCurrentSelected);
        // The new intent's extras are not read; the tab bar is reset to the tab already held in
        // mCurrentSelected.
        mDadeTopLayout.setSelection(mCurrentSelected);
    }

    /**
     * Stays false until the list's in-animation ends. showTip sets it back to false after showing
     * a guide, so each guide waits for a fresh animation.
     */
    private boolean isEndAnimation = false;


    /**
     * 用户信息修改通知
     */
    public class UserInfoChaneBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            try {
                String pkg = intent.getStringExtra("talvavan_login_pkg");
                // Broadcasts tagged with another package are ignored, while untagged ones are
                // accepted.
                if (pkg != null && !pkg.equals(context.getPackageName())) {
                    return;
                }

                int flag = intent.getIntExtra("talvavan_login_type", -1);
                // Only login type 1 counts, and only the first time; -1 is the default when the
                // extra is missing.
                if (flag == 1 && !isHasReceive) {
                    isHasReceive = true;
                    FuUserInfoManager.getInstance().bind(getApplicationContext(), mDalroZaProvider);
                    FuUserInfoManager.getInstance().refresh(getApplicationContext());
                }
            }
            catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // While the preference under key "2017" still reports first use, gaining focus opens the
        // introduction at position 0 and clears the preference, so the introduction appears only
        // once.
        if (hasFocus && DalroZaPrefs.isFirstUseApp(this, "2017")) {
            openIntroductionsDialog(0);
            DalroZaPrefs.setFirstUseApp(this, "2017", false);
        }
    }

    private void openIntroductionsDialog(int currentPosition) {
        IntroductionDialog dialog = IntroductionDialog.newInstance(currentPosition);
        dialog.setOnMineTiaListener(new IntroductionDialog.OnMineTiaListener() {
            @Override
            public void onClick() {
                // The dialog's listener simulates a tap on the tab bar's ninth child, at index 8.
                mDadeTopLayout.onClick(mDadeTopLayout.getChildAt(8));
            }
        });
        dialog.showNow(getSupportFragmentManager());
    }


    @Override
    public void showTip(final View tagview, final LingFu dalroZa) {
        // Re-posts itself every 500 ms until the list's in-animation has ended, then anchors a
        // highlight tip over tagview. It stops early if the activity is finishing or tagview is
        // null.
        postDelay(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (isEndAnimation) {
                    if (tagview == null) return;
                    try {
                        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip33);
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setImageBitmap(bitmap);
                        final HighLightView dialog = new HighLightView(getActivity()).setAnchor(tagview).setIntercept(true).setTipView(imageView)
                                .setLocationType(HighLightView.LOCATIONTYPE.TOP)
                                .setMaskType(HighLightView.MASK_TYPE.ROUNDRECT)
                                .setOffsetX(0)
                                .setOffsetY(0);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the tip opens the introduction at position 7, dismisses
                                // the highlight and recycles its bitmap.
                                openIntroductionsDialog(7);
                                dialog.dismiss();
                                bitmap.recycle();
                            }
                        });
                        new HighLightGuide(FyHomeActivity.this).setHighLightView(dialog);
                        // Cleared so that another showTip waits for the next in-animation before
                        // showing its tip.
                        isEndAnimation = false;
                    } catch (Exception e) {
                    }
                } else {
                    postDelay(this, 500L);
                }
            }
        }, 0);
    }

    @Override
    public void show(HighLightView dialog) {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fy_top_back_image) {
            finish();
        }
        else if (v == null || v.getId() == R.id.fy_top_back_image) {
            finish();
        }
        else if (v.getId() == R.id.fy_top_menu_image) {
            // Tapping the menu image clears the first-click red point, both in preferences and on
            // screen, before opening my dalroza.
            FuActionUtils.markMyDalroZaClicked(getApplicationContext());
            DalroZaPrefs.setFirstClickMyDalroZa(getApplicationContext(), false);
            redPointView.setVisibility(View.GONE);
            DalroZaNavigator.openMyDalroZa(this, true);
        }
    }

    @Override
    public void onDalroZaDataChanged(final List<List<DadeFuyunItemsCreator.DalroZaWrapper>> mDalroZaWrapperList) {
        // The update is posted to the main looper because it touches views. It switches the box
        // for the current tab using the data supplied.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                updateDalroZa(false, mDalroZaWrapperList);
            }
        });
    }


    /**
     * Does nothing for a null context. Otherwise it starts the screen with no extras, so the
     * default ext_data of 5 selects tab 4.
     */
    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FyHomeActivity.class);
        context.startActivity(intent);
    }


}
