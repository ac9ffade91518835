/*
 * Shows a category choice screen: a top tab layout picks one box, and a ListView shows that box's
 * DalroZaWrapper items from the shared DalroZaCache. onViewCreated wires the title bar, tabs, list
 * and animations, requests a cache reload and calls updateDalroZa. That method stores either
 * supplied data or the cache's current list, then passes the selected index to the tab layout or
 * to switchBox. switchBox plays an out animation, swaps the adapter data when it ends, then plays
 * an in animation whose end sets isEndAnimation, which showTip polls before showing its guide. The
 * cache listener is attached only between onResume and onPause, and a login broadcast receiver
 * binds the user info manager to the cache.
 */
package oms.mmc.fu.ui;

import login.UserSession;

import dalroza.DalroZaCache;
import dalroza.DalroZaListener;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import animation.AnimationEndListener;

import java.util.List;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.DalroZaWrapper;
import oms.mmc.fu.ui.dialog.IntroductionDialog;
import oms.mmc.fu.ui.fragment.FyBaseFragment;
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

import ui.AgentType;

import highlight.HighLightDisplayer;
import highlight.HighLightGuide;

import ui.adapter.ItemAdapter;

public class FyChoiceMainFragment extends FyBaseFragment implements DadeFuyunItemsCreator.ItemActionListener, View.OnClickListener, DalroZaListener, HighLightDisplayer {

    /**
     * Argument key: true hides the title bar's left area and false shows it; with no arguments
     * bundle the visibility is left as inflated.
     */
    public static final String IS_HIDE_BACK_BTN = "isHideBackBtn";
    private BaseDialog loginDialog;
    private ListView mListView = null;
    private ItemAdapter<DalroZaWrapper> mListAdapter = null;
    /**
     * Outer list is indexed by box type; it holds whatever the cache or onDalroZaDataChanged
     * supplied last and stays null until one of them returns data.
     */
    private List<List<DalroZaWrapper>> mDalroZaWrapperList = null;
    private DalroZaCache mDalroZaProvider = null;
    private DadeTopLayout mDadeTopLayout = null;
    private AnimationSet mAnimationSetOut = null;
    private AnimationSet mAnimationSetIn = null;
    private int mCurrentSelected = 0; // 记录已经选中的灵符位置。
    /**
     * 红点提示
     */
    private View redPointView;

    private UmengAgentHelper mUmengMobclickAgentHelpter;

    /**
     * 检测并在后台开始上传每个用户的标签数据到服务器
     */
    private void checkAndStartUploadFuUserLabelToService() {
        // Runs only while the prefs flag asks for all labels to be uploaded; it is called after
        // each in animation ends, so every box switch can start another sync task while the flag
        // stays set.
        if (DalroZaPrefs.isUploadAllUserLabel(getActivity().getApplicationContext())) {
            new DalroZaSyncTask(getActivity().getApplicationContext(), 1).execute();
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fy_activity_dadefuyun, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying ext_flag=true refreshes the list, and it takes the direct
        // switchBox path rather than the tab selection path.
        if (data != null && data.getBooleanExtra("ext_flag", false)) {
            updateDalroZa(false);
        }
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.fy_top_back_image || v.getId() == R.id.fy_top_back_image) {
            getActivity().finish();
        }
        // Opening the user's own list marks the click, clears the first-click flag and hides the
        // red point, so onViewCreated keeps it hidden on later visits.
        if (v.getId() == R.id.fy_top_menu_image) {
            FuActionUtils.markMyDalroZaClicked(getActivity().getApplicationContext());
            DalroZaPrefs.setFirstClickMyDalroZa(getActivity().getApplicationContext(), false);
            redPointView.setVisibility(View.GONE);
            DalroZaNavigator.openMyDalroZa(getActivity(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is registered on every onViewCreated, so it is unregistered here; the user
        // info manager is unbound from the same application context it was bound with.
        if (mUserinfoChaneBroadcast != null) {
            getActivity().unregisterReceiver(mUserinfoChaneBroadcast);
        }
        FuUserInfoManager.getInstance().unbind(getActivity().getApplicationContext());
        mUmengMobclickAgentHelpter.stop(AgentType.APP);
    }

    @Override
    public void onDalroZaDataChanged(final List<List<DalroZaWrapper>> value) {
        // The update touches views and animations, so it is posted to the main looper whatever
        // thread delivers the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                updateDalroZa(false, value);
            }
        });
    }

    @Override
    public void onPause() {
        // Listener is attached only while resumed, so cache changes during pause are not applied
        // until onDalroZaDataChanged fires again or the view reloads.
        mDalroZaProvider.removeListener(this);
        super.onPause();
    }

    @Override
    public void onQing(View v, LingFu fu) {
        // Starts the flagged flow for the item's type and id, then logs the item name as the event
        // value.
        DalroZaNavigator.startDalroZaWithFlag(getActivity(), fu.getType(), fu.getId());

        MobclickAgent.onEvent(getActivity(), "UFE_dade_6", fu.fuName);
    }

    @Override
    public void onResume() {
        // Added before super.onResume and removed in onPause, so each add is paired with one
        // remove.
        mDalroZaProvider.addListener(this);
        super.onResume();

        // The style 0 introduction dialog opens once: only while the fragment is added, not
        // hidden, visible to the user and the first-use flag for its fixed key is still set; the
        // flag is cleared right after showing.
        if (isAdded() && !isHidden() && getUserVisibleHint() && DalroZaPrefs.isFirstUseApp(getActivity(), "2021")) {
            openIntroductionsDialog(0);
            DalroZaPrefs.setFirstUseApp(getActivity(), "2021", false);
        }
    }


    /**
     * 监听用户是否了登录或者退出登录
     */
    private UserInfoChaneBroadcast mUserinfoChaneBroadcast;


    /**
     * Handles login broadcasts: one tagged with another package name is ignored, and one with no
     * package tag is accepted. Login type 1 binds the user info manager to the cache and refreshes
     * it, at most once per fragment instance because isHasReceive is never reset in this fragment.
     */
    public class UserInfoChaneBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                String pkg = intent.getStringExtra("talvavan_login_pkg");
                if (pkg != null) {
                    boolean isMine = pkg.equals(context.getPackageName());
                    if (!isMine) {
                        return;
                    }
                }
                int loginType = intent.getIntExtra("talvavan_login_type", -1);
                if (loginType == 1) {
                    if (!isHasReceive) {
                        isHasReceive = true;
                        FuUserInfoManager.getInstance().bind(getActivity().getApplicationContext(), mDalroZaProvider);
                        FuUserInfoManager.getInstance().refresh(getActivity().getApplicationContext());
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private boolean isHasReceive = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //监听登陆
        mUserinfoChaneBroadcast = new UserInfoChaneBroadcast();
        // Registered against the activity with a filter on the login action; onDestroyView
        // unregisters it before the view can be created again.
        BroadcastReceiverHelper.registerReceiver(getActivity(), mUserinfoChaneBroadcast,
                new IntentFilter("mmc.talvavan.login.action"));
        //查询用户是否登陆，
        if (!UserSession.getInstance().isLoggedIn()) {
            FuLabelUtils.getLabels(getActivity().getApplicationContext()).size();
        }
        FyTitleView fyTitleView = (FyTitleView) ViewUtils.findView(view, R.id.fy_dade_choice_title_view);
        fyTitleView.getTopRightView().setOnClickListener(this);
        fyTitleView.setupTopRightView(R.drawable.fy_dade_top_menu2);
        fyTitleView.setupTopTitleImage(R.drawable.fy_dade_title);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getBoolean(IS_HIDE_BACK_BTN)) {
                fyTitleView.getTopLeftLayout().setVisibility(View.GONE);
            } else {
                fyTitleView.getTopLeftLayout().setVisibility(View.VISIBLE);
            }
        }
        fyTitleView.getTopLeftLayout().setOnClickListener(this);
        fyTitleView.getTopLeftView().setOnClickListener(this);

        redPointView = view.findViewById(R.id.fy_my_dalroza_redpoint);
        // The red point stays visible until the first-click flag is cleared by the menu click.
        redPointView.setVisibility(DalroZaPrefs.isFirstClickMyDalroZa(getActivity().getApplicationContext()) ? View.VISIBLE : View.GONE);


        mDadeTopLayout = (DadeTopLayout) view.findViewById(R.id.fy_dadefuyun_top);
        // A tab selection stores the index and switches the list while scrolling it to the top;
        // the event label uses the one-based position, so position 2 reports the third type.
        mDadeTopLayout.setOnItemSelectedListener(new DadeTopLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                new StringBuilder().append("onItemSelected ").append(position);
                mCurrentSelected = position;
                switchBox(mCurrentSelected, true);
                MobclickAgent.onEvent(getActivity(), "UFE_dade_2", "选择了第" + (position + 1) + "个类型的符");
            }
        });
        NotificationManager nm = (NotificationManager) getActivity().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Removes any posted notification with id 2580 when this view is created.
            nm.cancel(2580);
        }
        // ext_data is one-based; default 5 makes index 4. A value of 0 or less selects the
        // first box.
        int selected = getActivity().getIntent().getIntExtra("ext_data", 5);

        mCurrentSelected = Math.max(0, selected - 1);

        // ext_tag 1 opens the first tip and 2 the second; any other value, including the default
        // 0, opens neither.
        int intExtra = getActivity().getIntent().getIntExtra("ext_tag", 0);
        if (intExtra == 1) {
            FuActionUtils.openTipOne(getActivity());
        } else if (intExtra == 2) {
            FuActionUtils.openTipTwo(getActivity());
        }

        new StringBuilder().append("current selected =").append(mCurrentSelected);
        mListView = (ListView) ViewUtils.findView(view, R.id.fy_dadefuyun_listview);
        // Rows are built by DadeFuyunItemsCreator, which receives this fragment as the listener
        // for its item actions.
        mListAdapter = new ItemAdapter<DalroZaWrapper>(getLayoutInflater(), new DadeFuyunItemsCreator(this));
        mListView.setAdapter(mListAdapter);
        // 定义动画
        mAnimationSetIn = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.fy_dade_bottom_in);
        mAnimationSetOut = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.fy_dade_bottom_out);
        // Fill-after holds the list in its end-of-out-animation state until the in animation
        // starts in the out listener.
        mAnimationSetOut.setFillAfter(true);
        // 初始化数据
        mDalroZaProvider = DalroZaCache.getInstance(getActivity().getApplicationContext());
        // A reload is requested before updateDalroZa reads loadList, which uses whatever the cache
        // holds now; reloaded data arrives later through the listener added in onResume.
        mDalroZaProvider.requestReload();
        // After Math.max mCurrentSelected is never negative, so this always passes true and takes
        // the tab layout's setSelection path.
        updateDalroZa(mCurrentSelected >= 0);
        //查询用户是否登陆，
        FuUserInfoManager.getInstance().bind(getActivity().getApplicationContext(), mDalroZaProvider);

        if (getActivity().getIntent().getBooleanExtra("ext_data_2", false)) {
            // When ext_data_2 is true, the flagged flow opens straight away for the fixed type 2
            // and id 4.
            DalroZaNavigator.startDalroZaWithFlag(getActivity(), 2, 4);
        }

        MobclickAgent.onEvent(getActivity(), "dade_home");
        MobclickAgent.onEvent(getActivity(), "highincome_dadefuyun_analyse", "选择灵符");

        // Started here and stopped in onDestroyView, giving one start and stop pair per view
        // lifetime.
        mUmengMobclickAgentHelpter = new UmengAgentHelper(getActivity());
        mUmengMobclickAgentHelpter.start(AgentType.APP);
    }

    @Override
    public void show(HighLightView tip) {
        tip.show();
    }

    @Override
    public void showTip(final View anchor, LingFu fu) {
        // The runnable runs at once, then re-posts itself every 500 ms until an in animation has
        // ended. After showing the guide it clears isEndAnimation, so a later call waits for the
        // next box switch to finish.
        postDelay(new Runnable() {

            @Override
            public void run() {
                if (getActivity().isFinishing()) {
                    return;
                }
                if (isEndAnimation) {
                    try {
                        if (anchor == null) {
                            return;
                        }
                        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.fy_yindaotip33);
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setImageBitmap(bitmap);
                        final HighLightView view = new HighLightView(getActivity()).setAnchor(anchor).setIntercept(true).setTipView(imageView)
                                .setLocation(HighLightView.LOCATIONTYPE.TOP)
                                .setMaskType(HighLightView.MASK_TYPE.ROUNDRECT).setOffsetX(0).setOffsetY(0);
                        imageView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                openIntroductionsDialog(7);
                                view.dismiss();
                                // The bitmap is recycled only after the guide is dismissed,
                                // because the ImageView draws it until then.
                                bitmap.recycle();
                            }
                        });
                        new HighLightGuide(FyChoiceMainFragment.this).setHighLightView(view);
                        isEndAnimation = false;
                    } catch (Exception e) {
                    }

                } else {
                    postDelay(this, 500);
                }
            }
        }, 0);
    }

    /**
     * Set true by the in animation's end callback in switchBox and cleared once a guide is shown;
     * showTip polls it.
     */
    private boolean isEndAnimation = false;


    /**
     * 打开灵符介绍弹窗
     *
     * @param style
     */
    private void openIntroductionsDialog(int style) {
        IntroductionDialog introductionDialog = IntroductionDialog.newInstance(style);
        // The dialog's callback simulates a click on the tab layout's child at index 8.
        introductionDialog.setOnMineTiaListener(() -> mDadeTopLayout.onClick(mDadeTopLayout.getChildAt(8)));

        introductionDialog.showNow(getChildFragmentManager());
    }

    /**
     * 更新列表内容，带下落动画效果
     *
     * @param animate 是否启用动画效果
     */
    private void updateDalroZa(boolean animate) {
        updateDalroZa(animate, null);
    }

    /**
     * 更新列表内容，带下落动画效果,且从顶部开始显示
     *
     * @param index 选中模块
     */
    private void switchBox(final int index, final boolean isTop) {
        // The box index is saved before any animation runs.
        FuActionUtils.saveCurrentBox(getActivity().getApplicationContext(), index);
        // Both listeners are replaced on every call, so when an out animation ends it applies the
        // index and isTop of the latest call.
        mAnimationSetIn.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                isEndAnimation = true;
                checkAndStartUploadFuUserLabelToService();
            }
        });
        mAnimationSetOut.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // With no data yet a reload is requested, and the in animation still plays over
                // the unchanged list.
                if (mDalroZaWrapperList == null) {
                    mDalroZaProvider.requestReload();
                } else {
                    // 显示不同的灵符列表
                    int type = index;
                    // Box positions 4 and 6 read each other's data slot: index 4 reads get(6),
                    // index 6 reads get(4), and any other index reads its own slot; an index past
                    // the list size makes get throw.
                    if (type == 4) {
                        type = 6;
                    } else if (type == 6) {
                        type = 4;
                    }
                    List<DalroZaWrapper> data = mDalroZaWrapperList.get(type);
                    // A null slot also requests a reload and leaves the adapter's current rows in
                    // place.
                    if (data != null) {
                        mListAdapter.setData(data);
                        mListAdapter.notifyDataSetChanged();
                        if (isTop) {
                            mListView.setSelection(0);
                        }
                    } else {
                        mDalroZaProvider.requestReload();
                    }
                }
                mListView.startAnimation(mAnimationSetIn);
            }
        });
        mListView.startAnimation(mAnimationSetOut);
    }

    /**
     * 更新列表内容，带下落动画效果，并指定内容
     *
     * @param animate   是否启用动画效果
     * @param dalrozaArr 指定的灵符内容
     */
    private void updateDalroZa(final boolean animate, List<List<DalroZaWrapper>> dalrozaArr) {
        // Data passed from the cache callback replaces the stored list directly, without asking
        // the cache again.
        if (dalrozaArr != null) {
            mDalroZaWrapperList = dalrozaArr;
        } else {
            // Without supplied data the cache's current list is used; a null result asks for a
            // reload, and onDalroZaDataChanged calls back here later.
            mDalroZaWrapperList = mDalroZaProvider.loadList();
        }
        new StringBuilder().append("updateDalroZa =>mCurrentSelected:").append(mCurrentSelected);
        if (mDalroZaWrapperList == null) {
            mDalroZaProvider.requestReload();
        } else {
            // With animate, the index goes to the tab layout's setSelection; otherwise switchBox
            // runs directly and keeps the list's scroll position.
            if (animate) {
                // 使用指定动画效果
                mDadeTopLayout.setSelection(mCurrentSelected);
            } else {
                // 默认动画即可
                switchBox(mCurrentSelected, false);
            }
        }
    }

    @Override
    public void onClick(View view, LingFu dalroZa) {
        int type = dalroZa.getType();
        int id = dalroZa.getId();
        new StringBuilder().append("onClick fuType").append(type).append(" fuId ").append(id);
        // Records the item's type and id before launching it, then logs the item name.
        FuActionUtils.trackCategoryItem(getActivity().getApplicationContext(), type, id);
        DalroZaNavigator.startDalroZa(getActivity(), type, id);
        MobclickAgent.onEvent(getActivity(), "UFE_dade_3", dalroZa.fuName);
    }
}
