// Stand-in for the fast-list library's BaseFastListFragment (oms.mmc.fastlist, not served): a
// fragment showing one FastListView, set up from a ListConfig (title bar, pull-to-refresh and
// load-more on unless moreConfig turns them off), whose pages the bound view model loads and
// publishes through its listData.
package oms.mmc.fastlist.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import listconfig.ListConfig;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.fastlist.view.FastListView;
import oms.mmc.fastlist.viewmodel.BaseFastViewModel;

public abstract class BaseFastListFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private FastListView listView;

    public abstract BaseFastViewModel bindViewModel();

    protected void moreConfig(ListConfig config) {
    }

    protected void onItemRegister(RAdapter adapter) {
    }

    public FastListView getListView() {
        return listView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FastListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (FastListView) view;
        initView(view);
    }

    protected void initView(View view) {
        BaseFastViewModel viewModel = bindViewModel();
        viewModel.setActivity(_mActivity);
        ListConfig config = new ListConfig(_mActivity);
        config.setEnableRefresh(true);
        config.setEnableLoadMore(true);
        config.setItemRegister(adapter -> {
            onItemRegister(adapter);
            return Unit.INSTANCE;
        });
        config.setOnRequestListener((list, page) -> {
            viewModel.onLoadData(list.getRefreshLayout(), page);
            return Unit.INSTANCE;
        });
        moreConfig(config);
        listView.initView(config);
        if (config.getTitle() != null) {
            TextView bar = listView.getVTopBarView();
            bar.setText(config.getTitle());
            bar.setVisibility(View.VISIBLE);
            if (config.getTitleBackgroundColor() != null) {
                bar.setBackgroundColor(config.getTitleBackgroundColor());
            }
        }
        viewModel.getListData().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                listView.handleError();
            } else {
                listView.handleData(result.getFirst(), result.getSecond());
            }
        });
        listView.onRequest();
    }
}
