/*
 * Concrete binding for base_data_binding_layout that holds the single root FrameLayout. It stores
 * the three variables but writes nothing to any view. A dirty-flag word, guarded by the instance
 * monitor, drives the framework's rebind cycle. invalidateAll marks the word and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package oms.mmc.fast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.BindingVariableIds;

public class BaseDataBindingLayoutBindingImpl extends BaseDataBindingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public BaseDataBindingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings collects one view, the root, with no included layouts and no id-tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BaseDataBindingLayoutBindingImpl(DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits, including the all-ones starting value of mDirtyFlags, with a
            // single nonzero flag, so hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared with BindingVariableIds; an unknown id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (BindingVariableIds.vm == variableId) {
            setVm((ViewModel) variable);
        } else if (BindingVariableIds.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (BindingVariableIds.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ViewModel Vm) {
        // Each setter only stores the value; it leaves mDirtyFlags unchanged and requests no
        // rebind.
        this.mVm = Vm;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
              // Clearing the flags is the whole effect; no view is updated.
              mDirtyFlags = 0x0L;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
