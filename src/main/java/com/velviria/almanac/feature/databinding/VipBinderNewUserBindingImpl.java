/*
 * Binds a VipNewUserBinder.ExtraData, a BaseMultiTypeAdapter and an AdBlockModel onto a layout
 * with a title, a subtitle and a RecyclerView. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose inputs changed. Bit 0x8 marks a full refresh. The
 * constructor sets it through invalidateAll, so the first pass fills every view and makes the
 * one-time BindingExpansion.p call on the RecyclerView.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.DisplayUtils;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.binder.VipNewUserBinder;

import almanac.binding.BindingIds;

public class VipBinderNewUserBindingImpl extends VipBinderNewUserBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression, and mapBindings stores them at slots 4
        // and 5. The root is at slot 0 and the bound views at 1 to 3, so the array needs 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTimeTips, 4);
        sViewsWithIds.put(R.id.tvTick, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipBinderNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the mapped array to the view type the base constructor expects. The local
     * field count of 0 means no observable fields are tracked, matching onFieldChange, which
     * returns false.
     */
    private VipBinderNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the three bound views. tvTimeTips
        // and tvTick keep theirs because they were found by id.
        this.rootLayout.setTag(null);
        this.rvBlock.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Requests the first pass; this replaces the all-ones initial value of mDirtyFlags with
        // the single full-refresh bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls inside both masks, 0x9 and 0xe, so the next pass redraws the
                // titles, rebinds the list and repeats the p call.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so a caller setting variables
        // generically can tell the value was ignored. A non-null value of the wrong type for a
        // known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.extraData == variableId) {
            setExtraData((VipNewUserBinder.ExtraData) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraData(@Nullable VipNewUserBinder.ExtraData ExtraData) {
        this.mExtraData = ExtraData;
        // Setting the bit under the lock pairs with the snapshot in executeBindings. A set that
        // races with a pass is therefore seen by the next pass instead of being cleared unseen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.extraData);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter uses bit 0x2, which only the list mask 0xe tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdBlockModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Data uses bit 0x4 and, like the adapter, only reaches the list step. For example,
            // with flags 0x4, 0x4 & 0x9 = 0 leaves the titles alone, while 0x4 & 0xe = 0x4 reads
            // adList again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. The fields are copied to
            // locals next, so the whole pass works from one set of values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String subtitle = null;
        java.util.List mDataAdList = null;
        com.velviria.almanac.feature.vip.binder.VipNewUserBinder.ExtraData extraData = mExtraData;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        oms.mmc.repository.dto.model.AdBlockModel data = mData;

        // 0x9 is extraData plus full refresh. A null extraData yields a null title and subtitle,
        // which empties both TextViews.
        if ((dirtyFlags & 0x9L) != 0) {



                // read extraData.title
                title = (extraData != null) ? extraData.getTitle() : null;
                // read extraData.subtitle
                subtitle = (extraData != null) ? extraData.getSubtitle() : null;
        }
        // 0xe covers adapter, data and full refresh, because the list call below needs both the
        // adapter and data.adList. A null data passes a null list.
        if ((dirtyFlags & 0xeL) != 0) {



                // read data.adList
                mDataAdList = (data != null) ? data.getAdList() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, so this call happens at creation and after
            // invalidateAll, not on every data change.
            com.velviria.almanac.expansion.BindingExpansion.p(this.rvBlock, DisplayUtils.Companion.create(16f, 16f));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs whenever either the adapter or the data changes, and always passes the current
            // value of both.
            com.velviria.almanac.expansion.BindingExpansion.o(this.rvBlock, adapter, mDataAdList, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraData
        flag 1 (0x2L): adapter
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
