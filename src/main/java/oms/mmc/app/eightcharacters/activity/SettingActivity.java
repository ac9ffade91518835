/*
 * A settings screen that shows a vertical list of seven entries, a daily-reminder switch and an
 * old/new algorithm choice; the switch and radio states are read from and written back to
 * BaZiPrefs. Taps on the list arrive in onItemClick by position and either start another screen,
 * share, open the app market, open a web page or start an order restore. A restore runs through
 * PurchaseSyncManager and reports to the single OrderRecoverCallback, which clears the in-progress
 * flag and posts a toast on the main thread. Opening the market sets a timestamp that onResume
 * checks to decide whether the rating counts as done.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import login.LoginUiHelper;
import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.PersonCenterRecyclerViewAdapter;
import oms.mmc.app.eightcharacters.base.BaziBaseAdActivity;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaZiShareHelper;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.WebIntentConfig;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;
import sync.SyncCallback;
import app.fortune.PurchaseSyncManager;

/**
 * 设置页
 */
public class SettingActivity extends BaziBaseAdActivity implements PersonCenterRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Set when an order restore starts and cleared only in OrderRecoverCallback.success, so
     * repeated taps on position 2 are ignored while a restore is pending.
     */
    private boolean isOrderUpdateing = false;
    /**
     * Wall-clock time in milliseconds when the market was opened; compared in onResume.
     */
    private long haoPingStartTime;
    /**
     * Set together with haoPingStartTime and consumed by the next onResume, so only the first
     * return after opening the market is judged.
     */
    private boolean isBackFromMarket;
    /**
     * 订单恢复结果
     */
    private OrderRecoverCallback orderRecoverListener;

    /**
     * Reserves one pixel below each row and paints the divider drawable into that gap.
     */
    private static class ListDividerDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;

        private ListDividerDecoration(Context context) {
            divider = context.getResources()
                    .getDrawable(R.drawable.bazi_recyclerview_line);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            state.getItemCount();
            parent.getChildCount();

            // Only the bottom offset is set, giving every row a 1-pixel gap underneath for onDraw
            // to fill.
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts right under the child, including its bottom margin; for example,
                // a bottom of 120 and a margin of 0 give a line from 120 to 121.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + 1;

                // The last item keeps the previous bounds
                if (i != childCount - 1) {
                    divider.setBounds(parent.getLeft(), top, parent.getRight(), bottom);
                }
                divider.draw(c);
            }
        }
    }

    /**
     * Builds the list adapter; the icon at index i belongs to the row at position i, so the seven
     * icons line up with positions 0 to 6 handled in onItemClick.
     */
    private void initPageAdapterSource() {
        String[] titles = getResources().getStringArray(R.array.bazi_person_center_titles2);
        int[] iconIds = {R.drawable.bazi_main_tab_jiehuo_sel, R.drawable.bazi_main_tab_jiehuo_sel,
                R.drawable.bazi_person_center_rec_order, R.drawable.bazi_person_center_share,
                R.drawable.bazi_person_center_pingjia, R.drawable.bazi_facebook_icon,
                R.drawable.bazi_person_center_help};
        PersonCenterRecyclerViewAdapter adapter = new PersonCenterRecyclerViewAdapter(getApplicationContext(), titles, iconIds);
        // The activity itself receives clicks, so the order of titles and icons here must match
        // the position checks in onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        EditText umengTokenTv = (EditText) findViewById(R.id.bazi_umeng_token);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) findViewById(R.id.baziMainMeRV);

        Switch sw = (Switch) findViewById(R.id.bazi_setting_notice_open);
        // The switch starts from the stored preference, and each toggle logs an analytics event
        // and then saves the new value.
        sw.setChecked(BaZiPrefs.isLocalPushEnabled(getActivity()));
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MobclickAgent.onEvent(getActivity(), "shezhi_benditixing_open", "设置_打开每日運程提醒");
            } else {
                MobclickAgent.onEvent(getActivity(), "shezhi_benditixing_close", "设置_关闭每日運程提醒");
            }
            BaZiPrefs.setLocalPushEnabled(getActivity(), isChecked);
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(getApplicationContext()));
        recyclerView.setLayoutManager(linearLayoutManager);

        RadioGroup rgTypes = (RadioGroup) findViewById(R.id.bazi_setting_suanfaRgTypes);
        // Stores true only when the old-algorithm button is chosen; any other id saves false.
        rgTypes.setOnCheckedChangeListener((rg, id) -> {
            BaZiPrefs.setUseOldAlgorithm(id == R.id.bazi_setting_suanfaRbOld);
        });
        // The listener is attached before this check, so the initial check also writes the stored
        // choice back through the listener.
        if (BaZiPrefs.isUseOldAlgorithm()) {
            rgTypes.check(R.id.bazi_setting_suanfaRbOld);
        } else {
            rgTypes.check(R.id.bazi_setting_suanfaRbNew);
        }


        initPageAdapterSource();

        // In debug builds the push token is shown in an editable field; otherwise the field is
        // hidden.
        if (LogUtil.isDebug) {
            umengTokenTv.setVisibility(View.VISIBLE);
            umengTokenTv.setText(LoginUiHelper.getPushToken(getActivity()));
            Toast.makeText(this, "正式版记得去掉token", Toast.LENGTH_SHORT).show();
        } else {
            umengTokenTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_person_center);
        setupTitle(R.string.eightcharacters_setting);
        // Built once with the application context and shared by every restore started from this
        // screen.
        orderRecoverListener = new OrderRecoverCallback(getApplicationContext());
        initView();
        MobclickAgent.onEvent(getApplicationContext(), "setting_Click");
    }

    @Override
    protected void setupTopRightBottom(Button btnTop) {
        btnTop.setVisibility(View.GONE);
    }

    @Override
    protected void setupTopTitle(TextView tvTitle) {
        tvTitle.setText(getActivity().getString(R.string.eightcharacters_setting));
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 and 1 are handled by separate ifs and then pass through the else-if chain
        // below without matching any branch.
        if (position == 0) {
            //[设置_解惑专区订单点击数]
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_jiehuodingdan_click", "设置_解惑专区订单点击数");
            startActivity(new Intent(this, OrderRecordActivity.class));
        }
        if (position == 1) {
            startActivity(new Intent(this, BaZiOrderActivity.class));
        }
        if (position == 2) {
            // Ignores the tap while an earlier restore has not yet cleared isOrderUpdateing.
            if (isOrderUpdateing) {
                return;
            }
            isOrderUpdateing = true;
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_dingdan_click", "设置_订单恢复点击数");
            Toast.makeText(getApplicationContext(), R.string.eightcharacters_order_recover_start, Toast.LENGTH_SHORT).show();
            // A new manager is made for each tap, but all of them report to the same
            // orderRecoverListener.
            new PurchaseSyncManager(getApplicationContext(), orderRecoverListener).restoreOrders();
        } else if (position == 3) {
            // [设置_分享点击数]
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_fenxiang_click", "设置_分享点击数");
            BaZiShareHelper.share(getActivity());
        } else if (position == 4) {
            // [设置_好评点击数]
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_haoping_click", "设置_好评点击数");
            BrowserUtil.openMarket(getApplicationContext());
            // Records the time and marks that the next onResume should judge the return from the
            // market.
            haoPingStartTime = System.currentTimeMillis();
            isBackFromMarket = true;
        } else if (position == 5) {
            // [设置_facebook 点击数]
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_fb_click", "设置_facebook点击数");
            WebIntentParams webIntentParams = BaZiWebParams.createWebParamsWithUrl(true, "https://www.facebook.com/sample.page/");
            webIntentParams.setTitle(getString(R.string.bazi_app_name));
            WebBrowserActivity.goBrowser(getApplicationContext(), webIntentParams);
        } else if (position == 6) {
            WebIntentConfig.INSTANCE.openCustomerService(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isBackFromMarket) {
            isBackFromMarket = false;
            long now = System.currentTimeMillis();
            // The rating counts only if more than 8000 ms passed: a return after 5 s shows the
            // fail toast, while a return after 10 s shows the success toast and stores
            // is_haoping_success as true in the default shared preferences.
            if (now - haoPingStartTime > 8 * 1000) {
                Toast.makeText(getApplicationContext(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_haoping_success", true).apply();
            } else {
                Toast.makeText(getApplicationContext(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the restore result; as an inner class it can clear the activity's isOrderUpdateing
     * flag.
     */
    private class OrderRecoverCallback implements SyncCallback {
        /**
         * Holds the context weakly, so the callback does not keep it alive on its own.
         */
        private WeakReference<Context> contextRef;
        boolean isSuccess = false;

        @Override
        public void onRecoverResult(boolean b) {
            // The result is stored before success is called, because success chooses between the
            // success and failure toast from isSuccess; on this path success runs only when b is
            // true.
            isSuccess = b;
            if (b) success();
        }

        private OrderRecoverCallback(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void success() {
            isOrderUpdateing = false;
            Context ctx = contextRef.get();
            // The toast is posted through a Handler on the context's main looper, so it is shown
            // on the main thread whichever thread calls success.
            Handler handler = new Handler(ctx.getMainLooper());
            if (isSuccess) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ctx, R.string.eightcharacters_order_recover_successed, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ctx, R.string.eightcharacters_order_recover_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
