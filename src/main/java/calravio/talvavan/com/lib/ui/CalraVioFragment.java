/*
 * Hosts a pull-to-refresh list of material groups whose content depends on a location key taken
 * from the fragment arguments. onCreateView inflates the layout, initUI wires the refresh layout
 * and the adapter, and getData asks WeatherServiceImpl for that location's entities; each
 * pull-to-refresh repeats the request. On success the adapter's data is replaced and a draggable
 * floating entry is shown or hidden from the service's floating entity; on failure the refresh
 * ends as failed and a toast shows the message.
 */
package calravio.talvavan.com.lib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.weight.CanDragLayout;
import calravio.talvavan.com.lib.weight.DividerItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.BrowserUtil;

import app.imageload.ImageLoader2;

import service.WeatherServiceImpl;

import calravio.ui.CalraVioCallback;

public class CalraVioFragment extends BaseFragment {
    private RecyclerView mRecycleView;
    private View view;
    private SmartRefreshLayout swipeRefreshLayout;
    private CalraVioAdapter adapter;
    /**
     * Starts empty and serves only as the adapter's initial list; loaded data replaces it through
     * setNewData.
     */
    private List<CalraVioEntity> list = new ArrayList<>();
    /**
     * Defaults to "calravio-tab", the only location where the floating entry appears; initUI
     * overrides it from the "location" argument when one is present.
     */
    private String location = "calravio-tab";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_ce_suan_fragment, container, false);
        // initUI must run before getData, because the load callbacks use swipeRefreshLayout and
        // adapter, which initUI creates.
        try {
            initUI();
            getData();
        } catch (Exception e) {

        }


        return view;
    }


    private void getData() {
        WeatherServiceImpl.getInstance().loadData(getActivity(), location, new CalraVioCallback() {
            @Override
            public void onDataLoaded(List<CalraVioEntity> data) {

                // The callback can arrive after the activity has finished; returning early keeps
                // it from touching the views of a closed screen.
                if (BrowserUtil.isFinished(getActivity())) {
                    return;
                }
                swipeRefreshLayout.finishRefresh(true);
                adapter.setNewData(data);
                // The floating entity is read from the service only after a successful load, so
                // setXuanFu sees what that load produced.
                setXuanFu(WeatherServiceImpl.getInstance().getXuanFuEntity());
            }

            @Override
            public void onFail(String msg) {
                if (BrowserUtil.isFinished(getActivity())) {
                    return;
                }
                swipeRefreshLayout.finishRefresh(false);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing or null "location" argument keeps the default instead of setting location
            // to null, which the later equals calls on location could not handle.
            if (arguments.getString("location") != null) {
                location = arguments.getString("location");
            }
        }

        // This is a static setting on SmartRefreshLayout as a whole, not a setting on this
        // fragment's refresh layout instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });

        mRecycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the "more-tab" location gets divider decorations between rows.
        if (location.equals("more-tab")) {
            mRecycleView.addItemDecoration(new DividerItemDecoration(getActivity(),
                    1, 40, R.color.lineView));
        }

        swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout l) {
                getData();
            }
        });

        // The adapter starts on the empty list; its click handler comes from the service, so the
        // rows and the floating entry share the same handler.
        adapter = new CalraVioAdapter(getActivity(), list, WeatherServiceImpl.getInstance().getClickItemInterface());
        adapter.openLoadAnimation();
        mRecycleView.setAdapter(adapter);
    }

    // Shows the floating entry for the first material, only on the "calravio-tab" location
    private void setXuanFu(final CalraVioEntity entity) {
        CanDragLayout canDragLayout = view.findViewById(R.id.canDragLayout);
        // A null entity, an empty material list or any location other than "calravio-tab" hides the
        // layout, so a stale entry never stays visible.
        if (entity == null || entity.getMaterial().size() <= 0 || !location.equals("calravio-tab")) {
            canDragLayout.setVisibility(View.GONE);
            return;
        }
        canDragLayout.setOnDragLayoutClickListener(new CanDragLayout.DragLayoutClickListener() {
            @Override
            public void onClick() {
                WeatherServiceImpl.getInstance().getClickItemInterface().show2(getActivity(), entity.getMaterial().get(0));
            }
        });
        canDragLayout.setVisibility(View.VISIBLE);
        ImageView imageView = view.findViewById(R.id.iv_xuanfu);
        util.ViewUtil.reset(imageView);
        ImageLoader2.getInstance().displayImage(getActivity(), entity.getMaterial().get(0).getImg_url(), imageView, 0);

    }


}
