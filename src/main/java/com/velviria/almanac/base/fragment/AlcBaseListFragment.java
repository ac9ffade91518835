/*
 * Base fragment that shows items of type T in a ListView with an optional header and footer.
 * onViewCreated finds the list and adds the header and footer from the overridable factory
 * methods. onActivityCreated then creates an ItemAdapter that calls back into this fragment, as
 * its ItemCallback, to build, update and release item views. The data methods and getListView give
 * usable results only after those two steps.
 */
package com.velviria.almanac.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.velviria.almanac.base.R;

import java.util.List;

import ui.adapter.ItemAdapter;
import adapter.ItemCallback;

public abstract class AlcBaseListFragment<T> extends AlcBaseFragment
        implements ItemCallback<T>, AdapterView.OnItemClickListener {

    public ItemAdapter<T> mAdapter;
    /**
     * Kept so subclasses can reach the header and footer through getHeadView and getFootView; null
     * when the factory returned null.
     */
    private View mHeadView;
    private View mFootView;
    private ListView mListView;

    @Override
    public abstract View onCreateView(LayoutInflater inflater, int position, T t);

    @Override
    public abstract void onUpdateView(View view, int position, T t);

    @Override
    public abstract void onReleaseView(View view, T t);

    /**
     * Passes the list to the adapter's addData and redraws; needs onActivityCreated to have run.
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
        // The adapter is set here, after onViewCreated has added any header and footer, the order
        // older ListView versions require.
        mListView.setOnItemClickListener(this);
        mAdapter = new ItemAdapter<T>(getLayoutInflater(savedInstanceState), this) {

            @Override
            public int getItemViewType(int position) {
                return AlcBaseListFragment.this.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return AlcBaseListFragment.this.getViewTypeCount();
            }
        };
        mListView.setAdapter(mAdapter);

    }

    public ListView getListView() {
        return mListView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.alc_base_listview);
        // The layout must contain a ListView with id alc_base_listview, else this throws at once.
        if (mListView == null)
            throw new IllegalArgumentException("You must define the listview's id = 'R.id.alc_base_listview' in your layout.xml");
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        mHeadView = onCreateHeadView(mListView, inflater);
        mFootView = onCreateFooterView(mListView, inflater);
        if (mHeadView != null)
            mListView.addHeaderView(mHeadView);
        if (mFootView != null)
            mListView.addFooterView(mFootView);
    }

    /**
     * Positions passed here count header rows, so with a header the first data item arrives as
     * index 1.
     */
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
     * Replaces the adapter on the same list; data held by the old adapter is not carried over,
     * while header and footer views stay because they belong to the list.
     */
    protected void resetAdapter() {
        mAdapter = new ItemAdapter<T>(getLayoutInflater(getArguments()), this) {

            @Override
            public int getItemViewType(int position) {
                return AlcBaseListFragment.this.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return AlcBaseListFragment.this.getViewTypeCount();
            }
        };
        mListView.setAdapter(mAdapter);
    }

    /**
     * Default of one view type, 0; overrides must return types below getViewTypeCount().
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Hands the list to the adapter's setData and redraws.
     */
    protected void updateData(List<T> datas) {
        mAdapter.setData(datas);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null before onViewCreated or when onCreateFooterView returned null.
     */
    protected View getFootView() {
        return mFootView;
    }

    protected View getHeadView() {
        return mHeadView;
    }

}
