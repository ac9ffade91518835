/*
 * Implements the dialog binding by mapping the inflated views into an array, keeping the root and
 * a RecyclerView that the abstract class does not expose, and recording in a bitmask which inputs
 * changed. setAdapter and setData each set their own bit and request a rebind, while invalidateAll
 * sets a separate bit that triggers the one-time RecyclerView setup. executeBindings copies and
 * clears the mask under the object lock, reads the record's service list, and passes it with the
 * adapter to BindingExpansion.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

import com.velviria.almanac.almanac.BR;

public class ArchivesDialogUserPayMenusBindingImpl extends ArchivesDialogUserPayMenusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 0 and 1 are not listed here and are
        // read below as the root container and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvTitle, 2);
        sViewsWithIds.put(R.ViewIds.btnClose, 3);
        sViewsWithIds.put(R.ViewIds.tvSubTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ArchivesDialogUserPayMenusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array to hold indexes 0 through 4, matching the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArchivesDialogUserPayMenusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which agrees with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the library used to locate these views during
        // mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding as fully dirty so the first executeBindings pass also runs the
        // one-time RecyclerView setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, yet that bit also matches the 0x7 masks in
                // executeBindings, so both the setup and the item binding run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((com.talvavan.pay.model.RecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Each setter ORs in its own bit under the lock, so changes add up rather than
            // overwrite; setting the adapter and then the data before a rebind leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.talvavan.pay.model.RecordModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setter that runs during binding
        // marks the mask again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drakeet.multitype.MultiTypeAdapter adapter = mAdapter;
        com.talvavan.pay.model.RecordModel data = mData;
        java.util.List<com.talvavan.pay.model.ServiceModel> dataList = null;
        com.talvavan.pay.model.ResultModel<com.talvavan.pay.model.ServiceModel> dataServices = null;

        // A change to either input, or a full invalidation, reads the list again; a null record or
        // null services leaves dataList null, which is still passed on below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.services
                    dataServices = data.getServices();
                }


                if (dataServices != null) {
                    // read data.services.list
                    dataList = dataServices.getList();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after invalidateAll, never after an ordinary setter, because neither
            // setter sets the 0x4 bit.
            com.velviria.almanac.expansion.BindingExpansion.setupRecyclerView(this.mboundView1, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs when any bit is set, so a new adapter or a new record passes the current pair
            // to the helper together.
            com.velviria.almanac.expansion.BindingExpansion.bindRecyclerItems(this.mboundView1, adapter, dataList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
