/*
 * Base fragment that shows groups and children in an expandable list, leaving the row views to
 * subclasses. onViewCreated finds the list, forwards group clicks to the overridable onGroupClick,
 * adds optional header and footer views and then attaches an adapter. The adapter takes group and
 * child objects from the data set passed to updateData. It takes its counts from this fragment's
 * getGroupCount and getChildrenCount, which return 0 unless a subclass overrides them. updateData
 * must come after onViewCreated, since it uses the adapter created there.
 */
package com.velviria.almanac.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.velviria.almanac.base.R;

public abstract class AlcBaseExpandableFragment<G, C> extends AlcBaseFragment implements ExpandableListView.OnGroupClickListener {
    /**
     * Read by the adapter for every child; set through setChildSelectable.
     */
    private boolean isChildSelectable = false;
    /**
     * When set, each updateData call expands every group.
     */
    private boolean isAutoExpand = false;
    private ExpandableListView mExpandableListView;
    /**
     * Supplies group and child objects to the adapter; null until updateData is called, so
     * getGroup and getChild fail before then.
     */
    private ExpandableDatas<G, C> mDatas;
    private ExpandableAdapter mAdapter;

    protected ExpandableDatas<G, C> getDatas() {
        return null;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_base_expandablelistview, null);
    }

    /**
     * Returning false lets the list expand or collapse the group as usual; returning true consumes
     * the click.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mExpandableListView = view.findViewById(R.id.alc_base_expandable_listview);
        // The anonymous listener calls back into onGroupClick, so subclasses only override that
        // method.
        mExpandableListView.setOnGroupClickListener(new android.widget.ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return AlcBaseExpandableFragment.this.onGroupClick(parent, v, groupPosition, id);
            }
        });
        mAdapter = new ExpandableAdapter();
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        View headView = onCreateHeadView(mExpandableListView, inflater);
        // Header and footer are added before setAdapter below, the order older ListView versions
        // require.
        if (headView != null)
            mExpandableListView.addHeaderView(headView);
        View footerView = onCreateFooterView(mExpandableListView, inflater);
        if (footerView != null)
            mExpandableListView.addFooterView(footerView);
        mExpandableListView.setAdapter(mAdapter);
    }

    protected View onCreateHeadView(ListView listView, LayoutInflater inflater) {
        return null;
    }

    protected View onCreateFooterView(ListView listView, LayoutInflater inflater) {
        return null;
    }

    public void setAutoExpand(boolean autoExpand) {
        isAutoExpand = autoExpand;
    }

    /**
     * Stores the data and refreshes the list. With auto-expand on, it expands groups 0 to
     * mDatas.getGroupCount() - 1 with animation, so the data must be non-null then. This loop
     * counts groups from the data, while the adapter counts them from getGroupCount.
     */
    public void updateData(ExpandableDatas<G, C> mDatas) {
        this.mDatas = mDatas;
        mAdapter.notifyDataSetChanged();
        if (isAutoExpand) {
            for (int i = 0; i < mDatas.getGroupCount(); i++) {
                mExpandableListView.expandGroup(i, true);
            }
        }
    }

    protected ExpandableListAdapter getAdapter() {
        return this.mAdapter;
    }

    /**
     * Sets whether child items are selectable; false by default.
     */
    public void setChildSelectable(boolean flag) {
        isChildSelectable = flag;
    }

    /**
     * Default of 0 groups; the adapter's group count comes only from this method, so subclasses
     * override it to match their data.
     */
    public int getGroupCount() {
        return 0;
    }

    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    /**
     * Reads through the adapter from the stored data set; the unchecked cast relies on the data
     * holding G objects.
     */
    protected G getGroup(int groupPosition) {
        return (G) mAdapter.getGroup(groupPosition);
    }

    protected C getChild(int groupPosition, int childPosition) {
        return (C) mAdapter.getChild(groupPosition, childPosition);
    }

    protected abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    protected abstract View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    /**
     * Data source for updateData; it has no child count, so children are counted by
     * getChildrenCount instead.
     */
    public interface ExpandableDatas<G, C> {
        /**
         * The number of group
         */
        public int getGroupCount();

        /**
         * The group object
         */
        public G getGroup(int groupPosition);

        /**
         * Child object
         */
        public C getChild(int groupPosition, int childPosition);
    }

    /**
     * Bridges the list widget to the fragment: counts, views and selectability come from the
     * fragment, and group and child objects come from mDatas.
     */
    private class ExpandableAdapter<G, C> extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return AlcBaseExpandableFragment.this.getGroupCount();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return AlcBaseExpandableFragment.this.getChildrenCount(groupPosition);
        }

        @Override
        public G getGroup(int groupPosition) {
            return (G) mDatas.getGroup(groupPosition);
        }

        @Override
        public C getChild(int groupPosition, int childPosition) {
            return (C) mDatas.getChild(groupPosition, childPosition);
        }

        /**
         * Ids are plain positions and hasStableIds is false, so the list does not tie ids to items
         * across data changes.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return AlcBaseExpandableFragment.this.getGroupView(groupPosition, isExpanded, convertView, parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return AlcBaseExpandableFragment.this.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        /**
         * Same answer for every child, taken from the fragment flag.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return AlcBaseExpandableFragment.this.isChildSelectable;
        }

    }

}
