/*
 * Builds a settings screen: a RecyclerView menu whose tap position selects an action, a reminder
 * switch, a row that opens notification settings, an old/new algorithm radio group, and a
 * push-token field shown only in debug builds. onViewCreated wires the widgets and then builds the
 * adapter from a title array and a matching icon list, and onItemClick dispatches by index. Order
 * restore is guarded by isOrderUpdateing, which is set on tap and cleared by OrderRecoverCallback
 * through setOrderUpdating. Rating is tracked by recording the time before the app market opens,
 * and onResume judges the return by the elapsed time.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.util.ActivityInitHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import app.fortune.PurchaseSyncManager;
import services.AppServices;
import login.LoginUiHelper;
import sync.SyncCallback;
import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiOrderActivity;
import oms.mmc.app.eightcharacters.activity.OrderRecordActivity;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.adapter.PersonCenterRecyclerViewAdapter;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaZiShareHelper;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.WebIntentConfig;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;

@SuppressWarnings("FieldCanBeLocal")
public class BaZiSettingFragment extends BaZiBaseFragment implements PersonCenterRecyclerViewAdapter.OnItemClickListener {
    private FrameLayout toolBar;
    private RecyclerView recyclerView;
    private OrderRecoverCallback orderRecoverListener;

    /**
     * True while a restore is running, so further taps on position 2 return early until the
     * callback clears it.
     */
    private boolean isOrderUpdateing = false;
    private boolean isBackFromMarket;
    /**
     * Wall-clock millisecond time at which the app market was opened; it is read only when
     * isBackFromMarket is set.
     */
    private long haoPingStartTime;

    private void initPageAdapterSource() {
        String[] titles = getResources().getStringArray(R.array.bazi_person_center_titles2);
        // Icons line up by index with the titles array, and menu positions 0 to 6 follow this
        // order.
        int[] titlesLeftIcons = {
                R.drawable.bazi_main_tab_jiehuo_sel,
                R.drawable.bazi_main_tab_jiehuo_sel,
                R.drawable.bazi_person_center_rec_order,
                R.drawable.bazi_person_center_share,
                R.drawable.bazi_person_center_pingjia,
                R.drawable.bazi_facebook_icon,
                R.drawable.bazi_person_center_help,
        };
        PersonCenterRecyclerViewAdapter adapter;
        adapter = new PersonCenterRecyclerViewAdapter(getMMCApplication(), titles, titlesLeftIcons);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lets OrderRecoverCallback clear the restore guard once a result arrives.
     */
    static void setOrderUpdating(BaZiSettingFragment ctx, boolean isOrderUpdating) {
        ctx.isOrderUpdateing = isOrderUpdating;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One callback per fragment is reused by every restore, and it holds the application
        // context only weakly.
        orderRecoverListener = new OrderRecoverCallback(getMMCApplication());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazi_person_center, null);
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 and 1 use separate ifs, so they also fall through the else-if chain below
        // without matching it.
        if (position == 0) {
            MobclickAgent.onEvent(BaseApplication.getInstance(),"shezhi_jiehuodingdan_click","设置_解惑专区订单点击数");
            Intent i = new Intent(getActivity(), OrderRecordActivity.class);
            startActivity(i);
        }
        if (position == 1) {
            Intent order = new Intent(getActivity(), BaZiOrderActivity.class);
            startActivity(order);
        }
        if (position == 2) {
            if (isOrderUpdateing) {
                return;
            }
            // The guard is set before the restore starts, so quick repeat taps cannot start a
            // second one.
            isOrderUpdateing = true;
            MobclickAgent.onEvent(BaseApplication.getInstance(),"shezhi_dingdan_click","设置_订单恢复点击数");
            Toast.makeText(getMMCApplication(), R.string.eightcharacters_order_recover_start, Toast.LENGTH_SHORT).show();
            new PurchaseSyncManager(getMMCApplication(), orderRecoverListener).restoreOrders();
        } else if (position == 3) {
            MobclickAgent.onEvent(BaseApplication.getInstance(),"shezhi_fenxiang_click","设置_分享点击数");
            BaZiShareHelper.share(getActivity());
        } else if (position == 4) {
            MobclickAgent.onEvent(BaseApplication.getInstance(),"shezhi_haoping_click","设置_好评点击数");
            BrowserUtil.openAppMarket(getMMCApplication());
            // The timestamp and the flag are both set here for onResume to read when the user
            // comes back.
            haoPingStartTime = System.currentTimeMillis();
            isBackFromMarket = true;
        } else if (position == 5) {
            MobclickAgent.onEvent(BaseApplication.getInstance(),"shezhi_fb_click","设置_facebook点击数");
            WebIntentParams p = BaZiWebParams.createWebParamsWithUrl(true, "https://www.facebook.com/examplepage/");
            p.setTitle(getString(R.string.bazi_app_name));
            WebBrowserActivity.goBrowser(getMMCApplication(), p);
        } else if (position == 6) {
            WebIntentConfig.INSTANCE.openCustomerService(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so later resumes do not judge again. A return after 12000 ms
        // exceeds 8000 and stores is_haoping_success as true. A return after 5000 ms only shows
        // the fail toast and stores nothing.
        if (isBackFromMarket) {
            isBackFromMarket = false;
            long elapsedMillis = System.currentTimeMillis() - haoPingStartTime;
            if (elapsedMillis > 8000) {
                Toast.makeText(getMMCApplication(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                PreferenceManager.getDefaultSharedPreferences(getMMCApplication()).edit().putBoolean("is_haoping_success", true).apply();
            } else {
                Toast.makeText(getMMCApplication(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolBar = (FrameLayout) findViewById(R.id.toolBar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolBar.setPadding(0, ActivityInitHelper.getStatusBarHeight(getActivity()), 0, 0);//状态栏
        EditText umengToken = (EditText) findViewById(R.id.bazi_umeng_token);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMMCApplication());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) findViewById(R.id.baziMainMeRV);
        Switch openNotice = (Switch) findViewById(R.id.bazi_setting_notice_open);
        boolean localPush = BaZiPrefs.isLocalPushEnabled(getActivity());
        // The stored state is applied before the listener is attached, so this initial setChecked
        // logs no event and writes nothing.
        openNotice.setChecked(localPush);
        openNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MobclickAgent.onEvent(getActivity(),"shezhi_benditixing_open","设置_打开每日運程提醒");
            } else {
                MobclickAgent.onEvent(getActivity(),"shezhi_benditixing_close","设置_关闭每日運程提醒");
            }
            BaZiPrefs.setLocalPushEnabled(getActivity(), isChecked);
        });

        LinearLayout btzOpenNotice = (LinearLayout) findViewById(R.id.bazi_setting_huanglitixing_layout);
        btzOpenNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppServices.getInstance().getMainService().openNotifySetting(getActivity(), 0);
            }
        });

        recyclerView.setHasFixedSize(true);
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(getMMCApplication());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(layoutManager);
        RadioGroup suanfaRgTypes = (RadioGroup) findViewById(R.id.bazi_setting_suanfaRgTypes);
        // The listener is attached before check(), so the check below fires it and writes the
        // stored choice back unchanged.
        suanfaRgTypes.setOnCheckedChangeListener((group, checkedId) -> BaZiPrefs.setUseOldAlgorithm(checkedId == R.id.bazi_setting_suanfaRbOld));
        if (BaZiPrefs.isUseOldAlgorithm()) {
            suanfaRgTypes.check(R.id.bazi_setting_suanfaRbOld);
        } else {
            suanfaRgTypes.check(R.id.bazi_setting_suanfaRbNew);
        }
        // The adapter is set after the layout manager and divider so the list is fully configured
        // when it fills.
        initPageAdapterSource();
        // The push-token field appears only when LogUtil.isDebug is true.
        if (LogUtil.isDebug) {
            umengToken.setVisibility(View.VISIBLE);
            umengToken.setText(LoginUiHelper.getPushToken(getActivity()));
            Toast.makeText(getActivity(), "正式版记得去掉token", Toast.LENGTH_SHORT).show();
        } else {
            umengToken.setVisibility(View.GONE);
        }


    }

    /**
     * Reserves a 1 px strip under each menu row and paints the divider drawable there.
     */
    private static class DividerItemDecoration2 extends RecyclerView.ItemDecoration {


        private final Drawable divider;

        private DividerItemDecoration2(Context context) {
            divider = context.getResources().getDrawable(R.drawable.bazi_recyclerview_line);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int itemCount = state.getItemCount();
            final int childCount = parent.getChildCount();
            // Every row gets the same 1 px bottom offset, whatever the item or child counts are.
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view;
                view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int top = view.getBottom() + params.bottomMargin;
                if (i != childCount - 1) {
                    // For each non-last child the divider spans the parent's width in the 1 px
                    // band just below the child's bottom margin.
                    divider.setBounds(parent.getLeft(), top, parent.getRight(), top + 1);
                }
                divider.draw(c);
            }
        }
    }

    /**
     * Receives the restore result, keeps it in succeeded, and shows the matching toast from
     * success().
     */
    private class OrderRecoverCallback implements SyncCallback {
        boolean succeeded = false;

        @Override
        public void onRecoverResult(boolean result) {
            // Only a true result calls success() from this method, so a false result does not
            // clear isOrderUpdateing here.
            succeeded = result;
            if (result) {
                success();
            }
        }

        @Override
        public void success() {
            // The guard is cleared first, and the toasts are posted to the context's main looper
            // so they run on the UI thread whichever thread calls this.
            BaZiSettingFragment.setOrderUpdating(BaZiSettingFragment.this, false);
            Context context = contextRef.get();
            Handler hd = new Handler(context.getMainLooper());
            if (succeeded) {
                hd.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.eightcharacters_order_recover_successed, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                hd.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, R.string.eightcharacters_order_recover_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Weak reference to the application context passed in at construction.
         */
        private WeakReference<Context> contextRef;

        private OrderRecoverCallback(Context context) {
            super();
            contextRef = new WeakReference<>(context);
        }
    }
}
