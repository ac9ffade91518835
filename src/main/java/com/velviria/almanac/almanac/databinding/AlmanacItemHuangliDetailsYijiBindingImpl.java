/*
 * Binds the yi/ji details layout: a description text view and two lists, where each list takes its
 * own adapter variable and a list read from HuangLiDetailsData. Each of the three setters sets one
 * dirty bit and requests a rebind. executeBindings takes the bits and updates only the views whose
 * inputs changed, reading the description, getYiList and getJiList from the data when it is not
 * null. The invalidate bit 0x8 is part of every mask, so the first pass after construction writes
 * all three views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemHuangliDetailsYijiBindingImpl extends AlmanacItemHuangliDetailsYijiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlmanacItemHuangliDetailsYijiBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots are mapped: root, rvJi, rvYi and tvDescription; the id table is null, so none
        // of them is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlmanacItemHuangliDetailsYijiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvJi.setTag(null);
        this.rvYi.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first pass, so the text and both lists are written even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts data, jiAdapter and yiAdapter; any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (BR.data == variableId) {
            setData((com.velviria.almanac.almanac.bean.HuangLiDetailsData) variable);
        }
        else if (BR.jiAdapter == variableId) {
            setJiAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (BR.yiAdapter == variableId) {
            setYiAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable com.velviria.almanac.almanac.bean.HuangLiDetailsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setJiAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter JiAdapter) {
        this.mJiAdapter = JiAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.jiAdapter);
        super.requestRebind();
    }

    @Override
    public void setYiAdapter(@androidx.annotation.Nullable com.drakeet.multitype.MultiTypeAdapter YiAdapter) {
        this.mYiAdapter = YiAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.yiAdapter);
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
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock the setters use, so a setter called during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velviria.almanac.almanac.bean.HuangLiDetailsData data = mData;
        com.drakeet.multitype.MultiTypeAdapter jiAdapter = mJiAdapter;
        com.drakeet.multitype.MultiTypeAdapter yiAdapter = mYiAdapter;

        // 0x9 is the data bit plus the invalidate bit: the description follows only the data, and
        // null data clears the text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, data != null ? data.getDescription() : null);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd is data, yiAdapter and invalidate, so changing jiAdapter alone leaves rvYi
            // untouched. For example, setJiAdapter leaves 0x2, 0x2 & 0xd = 0, and only the branch
            // below runs.
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.rvYi, yiAdapter, data != null ? data.getYiList() : null, null);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // 0xb is data, jiAdapter and invalidate. A data change (0x1) hits all three masks, so
            // the description and both lists are refreshed from the new object, and null data
            // passes null lists to both.
            com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.rvJi, jiAdapter, data != null ? data.getJiList() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): jiAdapter
        flag 2 (0x4L): yiAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
