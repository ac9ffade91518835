/*
 * Lists the stored collection of date results and lets the user remove entries, either one at a
 * time through each row's binder or in bulk through an edit mode with checkboxes. LoadCollectTask
 * reads every record from CollectStore off the main thread, wraps each one in a CollectItemBean
 * and hands the list to the adapter. It runs on first creation, on pull-to-refresh and after a
 * bulk delete. Each deletion path sets RESULT_OK on the hosting activity.
 */
package com.velviria.almanac.almanac.zeri.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import almanac.ui.ZeriResultBinder;
import app.almanac.collect.CollectStore;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.CollectItemBean;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.base.fragment.AlcBasePTRListFragment;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZeriCollectFragment extends AlcBasePTRListFragment<CollectItemBean> {

    /**
     * Read by onUpdateView to decide whether checkboxes show; changed only through updateMode.
     */
    private boolean isEdit = false;

    private void logCollect(String s) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new LoadCollectTask().execute();
    }

    @Override
    protected void onLoading(AbsListView view, int scrollState) {
    }

    @Override
    public void onRefresh() {
        new LoadCollectTask().execute();
    }

    @Override
    public void onReleaseView(View view, CollectItemBean mData) {
    }

    class LoadCollectTask extends AsyncTask<Void, Integer, List<CollectItemBean>> {
        @Override
        protected List<CollectItemBean> doInBackground(Void... params) {
            // Runs on a background thread, and each stored item gets a fresh bean, so the
            // selection and open flags start out false after every load.
            CollectStore store = CollectStore.getInstance(getActivity());
            List<CollectItemBean> datas = new ArrayList<CollectItemBean>();
            for (ResultData.Item b : store.queryAll()) {
                CollectItemBean bean = new CollectItemBean();
                bean.item = b;
                datas.add(bean);
            }
            // Reversing puts the last item returned by queryAll at the top; for example, a stored
            // order of A, B, C is shown as C, B, A.
            Collections.reverse(datas);
            return datas;
        }

        @Override
        protected void onPostExecute(List<CollectItemBean> bs) {
            // Back on the main thread, the new list replaces the adapter data as a whole, which
            // also discards any earlier selections.
            mAdapter.setData(bs);
            mAdapter.notifyDataSetChanged();
            onRefreshCompleted(1, 1);
            // The empty view is shown only when the load returns no rows.
            if (mAdapter.getCount() == 0) {
                showEmptyView(true);
            }
        }
    }

    /**
     * Builds a new binder for every row update using the row's own ZeriType; its callback deletes
     * the row's item from both the store and the adapter.
     */
    private void updateDetailView(View layout, final int position, final CollectItemBean data, ZeriType type) {
        new ZeriResultBinder(getActivity(), type, true).bindView(layout, position, data.item, new ZeriResultBinder.CollectResultListener() {
            @Override
            public void onCollected(int position) {
                // The item is looked up again by position when the callback fires, then removed
                // from the store before the adapter so the two stay in step.
                CollectStore.getInstance(getActivity()).deleteItem(mAdapter.getItem(position).item);
                mAdapter.removeItem(position);
                mAdapter.notifyDataSetChanged();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
            }
        }, false);
    }

    /**
     * Entering edit mode only redraws so the checkboxes appear. Leaving it deletes every selected
     * item from the store, then reloads the list if anything was removed, or otherwise just
     * redraws to hide the checkboxes.
     */
    public void updateMode(boolean isEdit) {
        this.isEdit = isEdit;
        if (!isEdit) {
            boolean hasDelete = false;
            List<CollectItemBean> datas = mAdapter.getData();
            for (CollectItemBean updateBean : datas) {
                if (updateBean.isSelect) {
                    CollectStore.getInstance(getActivity()).deleteItem(updateBean.item);
                    hasDelete = true;
                }
            }
            if (hasDelete) {
                getActivity().setResult(Activity.RESULT_OK);
                new LoadCollectTask().execute();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int position, CollectItemBean mData) {
        View view = inflater.inflate(R.layout.alc_zeri_collect_item_layout, null);
        LinearLayout layout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Converts 17dp to pixels for the current screen density (for example, 34 px at density
        // 2.0) and applies it to both sides of the wrapped item.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        layout.addView(view, lp);
        return layout;
    }

    @Override
    public void onUpdateView(View view, int position, final CollectItemBean data) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.alc_zeri_collect_item_select_cb);
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(data.isSelect);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        updateDetailView(view, position, data, data.item.zeriType);
        // The click flips this bean's isSelect, which updateMode reads when edit mode ends; the
        // listener is set again on every update, so a reused view acts on its current bean.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.isSelect = !data.isSelect;
                notifyDataSetChanged();
            }
        });
    }
}
