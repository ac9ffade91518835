/*
 * Locates the views through mapBindings and keeps a bit set recording which variables have
 * changed. Each setter stores its value, sets its bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose masks overlap them.
 * The data object feeds the title, the two item lists, and an ad-block list along with its
 * visibility. Bit 0x10, set only by invalidateAll, gates the one-time decoration and setup of the
 * lists.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import oms.mmc.repository.dto.model.AdBlockModel;

public class AlmanacBinderYijiBindingImpl extends AlmanacBinderYijiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMore, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The ad-block list, bound from data.adBlocks with pageAdapter; it has no public field.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public AlmanacBinderYijiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map to views as follows: 3 rvJi, 2 rvYi, 5 tvMore, 1 tvTitle, 0 the root layout and 4
     * the ad list. The 0 passed on means no field is watched for internal changes.
     */
    private AlmanacBinderYijiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvJi.setTag(null);
        this.rvYi.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the views stay empty until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. Every mask in executeBindings
                // includes 0x10, so this one bit still makes the pass touch every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BindingIds variable id to its typed setter. Returns false for an id this layout
        // does not declare. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (almanac.binding.BindingIds.yiAdapter == variableId) {
            setYiAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (almanac.binding.BindingIds.pageAdapter == variableId) {
            setPageAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (almanac.binding.BindingIds.jiAdapter == variableId) {
            setJiAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (almanac.binding.BindingIds.data == variableId) {
            setData((almanac.model.AlmanacAnalyzeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYiAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter YiAdapter) {
        // Sets bit 0x1, so the next pass re-reads yiData and rebinds only rvYi through mask 0x19;
        // the title and the ad list are not touched.
        this.mYiAdapter = YiAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.yiAdapter);
        super.requestRebind();
    }
    @Override
    public void setPageAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter PageAdapter) {
        // Bit 0x2 reaches only the 0x1a branch, which re-reads adBlocks and rebinds the ad list.
        // The list's visibility is not recomputed, because the size check needs 0x18.
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.pageAdapter);
        super.requestRebind();
    }
    @Override
    public void setJiAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter JiAdapter) {
        // Bit 0x4 rebinds only rvJi, through mask 0x1c.
        this.mJiAdapter = JiAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.jiAdapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable almanac.model.AlmanacAnalyzeData Data) {
        // Bit 0x8 overlaps every mask that reads data, so a new data object refreshes the title,
        // both lists, the ad list and its visibility.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(almanac.binding.BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs after this point adds
        // its bit for the following pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drakeet.multitype.MultiTypeAdapter yiAdapter = mYiAdapter;
        com.drakeet.multitype.MultiTypeAdapter pageAdapter = mPageAdapter;
        com.drakeet.multitype.MultiTypeAdapter jiAdapter = mJiAdapter;
        almanac.model.AlmanacAnalyzeData data = mData;

        java.lang.String dataTabTextProperty = null;
        java.util.List dataYiData = null;
        java.util.List<AdBlockModel> data_AdBlocksProperty = null;
        boolean dataAdBlocksSizeOverzero = false;
        java.util.List<almanac.model.AnalyzeData> dataJiData = null;

        // Nothing is read unless a bit in 0x1f is set. With null data, every derived value keeps
        // its default of null or false.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read data.tabText
                    dataTabTextProperty = data.getTabText();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.yiData
                    dataYiData = data.getYiData();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (data != null) {
                    // read data.jiData
                    dataJiData = data.getJiData();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.adBlocks
                    data_AdBlocksProperty = data.getAdBlocks();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // read data.adBlocks.size() > 0
                    dataAdBlocksSizeOverzero = ((data_AdBlocksProperty) != null ? data_AdBlocksProperty.size() : 0) > (0);
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView4, dataAdBlocksSizeOverzero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTabTextProperty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                com.velviria.almanac.expansion.BindingExpansion.bindItems(this.mboundView4, pageAdapter, data_AdBlocksProperty, null);
        }
        // Runs only in a full pass, so changing data or an adapter does not add another space
        // decoration each time. Within that pass it runs before the bindItems calls for the same
        // two lists.
        if ((dirtyFlags & 0x10L) != 0) {
                com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.rvJi, util.DisplayUtils.INSTANCE.spaceDecoration(10.0F));
                com.velviria.almanac.expansion.BindingExpansion.setupRecycler(this.rvJi, null);
                com.velviria.almanac.expansion.BindingExpansion.setItemDecoration(this.rvYi, util.DisplayUtils.INSTANCE.spaceDecoration(10.0F));
                com.velviria.almanac.expansion.BindingExpansion.setupRecycler(this.rvYi, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // For example, after setJiAdapter alone dirtyFlags is 0x4. Since 0x4 & 0x1c is
                // non-zero, rvJi is rebound here; since 0x4 & 0x19 is zero, rvYi is skipped below.
                com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvJi, jiAdapter, dataJiData, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                com.velviria.almanac.expansion.BindingExpansion.bindItems(this.rvYi, yiAdapter, dataYiData, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yiAdapter
        flag 1 (0x2L): pageAdapter
        flag 2 (0x4L): jiAdapter
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
