/*
 * Base fragment that shows items of type T in a grid. It uses an ItemAdapter that asks this
 * fragment, as its ItemCallback, to create, update and release item views. The grid is found in
 * onViewCreated and the adapter is created in onActivityCreated, so addData, updateData,
 * getDataSet and the notify methods work only after that. Item clicks reach onItemClick, which
 * does nothing unless overridden.
 */
package com.velviria.almanac.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.velviria.almanac.base.R;

import java.util.List;

import ui.adapter.ItemAdapter;
import adapter.ItemCallback;

public abstract class AlcBaseGridFragment<T> extends AlcBaseFragment
        implements ItemCallback<T>, AdapterView.OnItemClickListener {

    /**
     * Null until onActivityCreated; replaced by resetAdapter.
     */
    public ItemAdapter<T> mAdapter;
    private GridView mListView;

    @Override
    public abstract View onCreateView(LayoutInflater inflater, int position, T t);

    @Override
    public abstract void onUpdateView(View view, int position, T t);

    @Override
    public abstract void onReleaseView(View view, T t);

    /**
     * Passes the list to the adapter's addData and then redraws; updateData below uses setData
     * instead.
     */
    protected void addData(List<T> datas) {
        mAdapter.addData(datas);

        mAdapter.notifyDataSetChanged();
    }

    protected List<T> getDataSet() {
        return mAdapter.getData();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_base_listview, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnItemClickListener(this);
        // The anonymous subclass forwards view-type queries to this fragment, so overriding
        // getItemViewType and getViewTypeCount here is enough.
        mAdapter = new ItemAdapter<T>(getLayoutInflater(savedInstanceState), this) {

            @Override
            public int getItemViewType(int position) {
                return AlcBaseGridFragment.this.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return AlcBaseGridFragment.this.getViewTypeCount();
            }
        };
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a view with id alc_base_listview; if it is absent, this throws
        // at once instead of failing later.
        mListView = view.findViewById(R.id.alc_base_listview);
        if (mListView == null)
            throw new IllegalArgumentException("You must define the listview's id = 'R.id.alc_base_listview' in your layout.xml");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

    }

    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    protected void notifyDataSetInvalidated() {
        mAdapter.notifyDataSetInvalidated();
    }

    protected View onCreateHeadView(ListView listView, LayoutInflater inflater) {
        return null;
    }

    protected View onCreateFooterView(ListView listView, LayoutInflater inflater) {
        return null;
    }

    /**
     * Builds and attaches a fresh adapter; data held by the old one is not carried over.
     */
    protected void resetAdapter() {
        mAdapter = new ItemAdapter<T>(getLayoutInflater(getArguments()), this) {

            @Override
            public int getItemViewType(int position) {
                return AlcBaseGridFragment.this.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return AlcBaseGridFragment.this.getViewTypeCount();
            }
        };
        mListView.setAdapter(mAdapter);
    }

    /**
     * With the defaults every item is type 0 of a single type; under the adapter contract, an
     * override must return types from 0 to getViewTypeCount() - 1.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    protected void updateData(List<T> datas) {
        mAdapter.setData(datas);

        mAdapter.notifyDataSetChanged();
    }

}
