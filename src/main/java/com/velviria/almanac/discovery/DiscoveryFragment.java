/*
 * Builds the Discovery tab as a single non-pullable list of cards. The title bar controller is
 * created in onAttach and then registered, bound, refreshed, paused and destroyed alongside the
 * fragment's lifecycle. The adapter is created in onCreate and filled in onViewCreated from the
 * local card data. onActivityCreated then starts a network request whose response is only written
 * to a cache file. The fragment also acts as the adapter's MultiTypeSupport, so each row's view
 * type and layout come from mAllData.
 */
package com.velviria.almanac.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.discovery.DiscoveryTitleBar;
import app.model2.ListItem;
import app.util2.SystemUtil;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeSupport;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.base.view.recyclerview.recyclerview.manager.RFLinearLayoutManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.ui.PullToRefreshLayout;
import com.velviria.almanac.base.view.recyclerview.recyclerview.ui.PullableRecyclerView;
import com.velviria.almanac.discovery.adapter.DicoveryAdapter;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.ResourceUtils;

import discovery.DiscoverItemManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.decoration.MMCRecycleViewDivider;
import oms.mmc.user.PersonMap;

import net.sydalor.WeatherError;

import app.util4.AppConfig;

import discovery2.CardDataProvider;

/**
 * @desp 发现tab 控制器
 **/
public class DiscoveryFragment extends AlcBaseFragment implements MultiTypeSupport<PageResult<ListItem>> {
    /**
     * Created in onAttach, which runs before onCreate and onViewCreated, so every later lifecycle
     * call can use it without a null check.
     */
    private DiscoveryTitleBar mMenuController;
    private DicoveryAdapter mDicoveryAdapter;
    private PullableRecyclerView mPullableRecyclerView;
    private PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Must hold the same list passed to the adapter, because getLayoutId indexes it with adapter
     * positions.
     */
    private List<PageResult<ListItem>> mAllData = new ArrayList<>();
    private Object mOnlineCalraVioItemView;
    /**
     * Checked in onResume; when true, the whole list is rebound once and the flag is then cleared.
     */
    private boolean isReloadOnLineCesun = false;

    public static DiscoveryFragment newInatance() {
        return new DiscoveryFragment();
    }

    @Override public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_discovery, null);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMenuController.bindViews(view);
        statusBar(view);
        mPullableRecyclerView = (PullableRecyclerView) view.findViewById(R.id.alc_hl_pull_recycleview);
        mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.alc_hl_pulllayout);
        // Both pull directions are turned off, so the list never triggers a refresh or a
        // load-more.
        mPullToRefreshLayout.setPullDownEnable(false);
        mPullToRefreshLayout.setPullUpEnable(false);
        // 设置recyclerView
        RFLinearLayoutManager linearLayoutManager = new RFLinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mPullableRecyclerView.setLayoutManager(linearLayoutManager);
        final Drawable drawable = ResourceUtils.getDrawable2(R.drawable.alc_home_list_divider_line);
        mPullableRecyclerView
            .addItemDecoration(new MMCRecycleViewDivider(getActivity(), linearLayoutManager.getOrientation(), drawable));
        mPullableRecyclerView.setAdapter(mDicoveryAdapter);
        // The cards are built from the local card data when the view is created; the network call
        // in loadCalravioData only writes a cache file and does not touch this list.
        List<PageResult<ListItem>> pageResults =
            DiscoverItemManager.getInstance().buildItems(getActivity(), CardDataProvider.loadToolList(getActivity(), false));
        // Kept as the same reference handed to setDatas so positions in getLayoutId match what the
        // adapter shows.
        mAllData = pageResults;
        mDicoveryAdapter.setDatas(pageResults);
    }

    /**
     * 顶部添加状态栏
     */
    private void statusBar(View view) {
        View top = view.findViewById(R.id.status_bar);
        SystemUtil.adjustView(getActivity(), top);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 测算相关的网络访问
        loadCalravioData();
    }

    /**
     * Requests the assistant data and stores a successful body in a private file; nothing here
     * updates the list or the adapter.
     */
    public void loadCalravioData() {
        ApiClient.loadAssistant(getActivity(), new BaseHttpCallback(getActivity()) {
            @Override
            public void onSuccess(String s) {
                // A null or empty body returns early, so any cache file written earlier stays as
                // it was.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    int version = AppConfig.cacheVersion;
                    // The cache version is appended to the name, e.g. version 3 gives
                    // "file_calravio_cache.txt3", so each cache version writes its own file.
                    final String cacheName = "file_calravio_cache.txt" + version;
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of the same
                    // name instead of appending to it.
                    FileOutputStream os = DiscoveryFragment.this.getActivity().openFileOutput(cacheName, 0);
                    os.write(s.getBytes());
                    os.flush();
                    os.close();
                    new StringBuilder().append("[Card]  write cache file ok").append(s);
                } catch (Exception e) {
                    // Any write failure is only printed; the request is treated as finished either
                    // way.
                    e.printStackTrace();
                }
            }

            @Override public void onError(WeatherError error) {
                super.onError(error);
                new StringBuilder().append("[http] onFailure=>>").append(error.toString());
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnLoadPerson(PersonMap onLoadPerson) {

    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Created here with the attach context so that onCreate can register it and onViewCreated
        // can bind its views.
        mMenuController = new DiscoveryTitleBar(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDicoveryAdapter = new DicoveryAdapter(getActivity(), this);
        // Depends on onAttach having already created the title bar.
        mMenuController.register(getVersionHelper());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the shared item manager that both buildItems and the adapter's createView go
        // through.
        DiscoverItemManager.getInstance().clearCache();
        mMenuController.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onPause() {
        super.onPause();
        mMenuController.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // The title bar is refreshed on every resume, before the optional list rebind.
        mMenuController.refreshAll();
        if (isReloadOnLineCesun) {
            // 在线测算数据发生改版
            mDicoveryAdapter.notifyDataSetChanged();
            // Negating a flag that is true always yields false, so the rebind happens only once
            // for each time the flag is set.
            isReloadOnLineCesun = !isReloadOnLineCesun;
        }
    }

    @Override public int getItemViewType(int position, PageResult<ListItem> bean) {
        // Each position is its own view type, so getLayoutId receives a position and can look up
        // that row's layout.
        return position;
    }

    @Override public int getLayoutId(int position) {
        // The row's getPageSize value is used as the layout id, e.g. position 2 inflates whatever
        // id the third PageResult carries.
        int itemLayoutId = mAllData.get(position).getPageSize();
        return itemLayoutId;
    }
}
