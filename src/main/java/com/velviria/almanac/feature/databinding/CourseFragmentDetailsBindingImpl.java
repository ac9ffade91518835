/*
 * Binds the course details screen. A view model and an adapter set from outside feed a list and a
 * banner image, and after that two LiveData values on the view model drive them. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind; executeBindings later
 * reads those bits to choose which views to refresh. A click on the banner image passes through a
 * ClickDispatcher into _internalCallbackOnClick, which forwards it to the view model. Both
 * LiveData reads go through the view model, so while it is unset the list and banner get null
 * data.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.expansion.BindingExpansion;

import almanac.binding.BindingIds;
import almanac.callback.ClickDispatcher;

public class CourseFragmentDetailsBindingImpl extends CourseFragmentDetailsBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 the banner LiveData changed, 0x2 the catalog LiveData changed, 0x4 the view model
     * was replaced, 0x8 the adapter was replaced, 0x10 full refresh. The field starts as all ones,
     * but the constructor's invalidateAll narrows it to 0x10 before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CourseFragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 makes mapBindings fill slots 0 to 2 with the root layout, the list and the
        // image, found by tag because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseFragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the banner LiveData and slot 1
        // for the catalog LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Runs last, so the first pass sees every view and the listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask in executeBindings includes that
            // bit. A full pass therefore re-reads both LiveData values and attaches the click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including one set by a LiveData change that is not bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout.
        if (BindingIds.vm == variableId) {
            setVm((com.velviria.almanac.feature.course.vm.CourseDetailsVm) variable);
        } else if (BindingIds.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.course.vm.CourseDetailsVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 is in both the banner mask and the catalog mask, so a new view model
            // re-registers and re-reads both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // 0x8 appears only in the 0x1e mask, so a new adapter rebinds the list and leaves the
            // banner untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // moreBanner and 1 is courseCatalog.
        switch (localFieldId) {
            case 0:
                return onChangeVmMoreBanner((androidx.lifecycle.MutableLiveData<oms.mmc.repository.dto.model.AdContentModel>) object, fieldId);
            case 1:
                return onChangeVmCourseCatalog((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMoreBanner(androidx.lifecycle.MutableLiveData<oms.mmc.repository.dto.model.AdContentModel> VmMoreBanner, int fieldId) {
        // Only the whole-object notification marks the banner dirty. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCourseCatalog(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmCourseCatalog, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.course.vm.CourseDetailsVm vm = mVm;
        com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> vmCourseCatalogGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmCourseCatalog = null;
        java.lang.String vmMoreBannerGetValueImg = null;
        androidx.lifecycle.LiveData<oms.mmc.repository.dto.model.AdContentModel> vmMoreBanner = null;
        oms.mmc.repository.dto.model.AdContentModel vmMoreBannerGetValue = null;
        boolean vmMoreBannerInt0 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10, 0x4 and 0x1: a full refresh, a new view model or a banner change.
            // Example: setVm sets 0x4, and 0x4 & 0x15 = 0x4, so this branch runs.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.moreBanner
                        vmMoreBanner = vm.getMoreBanner();
                    }
                    // Runs even when vm is null, so slot 0 is re-pointed, possibly to null, every
                    // time this branch runs.
                    updateLiveDataRegistration(0, vmMoreBanner);


                    if (vmMoreBanner != null) {
                        // read vm.moreBanner.getValue()
                        vmMoreBannerGetValue = vmMoreBanner.getValue();
                    }
                    // read vm.moreBanner.getValue().getImg()
                    vmMoreBannerGetValueImg = vmMoreBannerGetValue != null ? vmMoreBannerGetValue.getImg() : null;
                    // read vm.moreBanner.getValue() != null
                    vmMoreBannerInt0 = (vmMoreBannerGetValue) != (null);
            }
            // 0x1e is 0x10, 0x8, 0x4 and 0x2. The adapter bit is included because bindItems needs
            // the list value even when only the adapter changed. Example: setAdapter leaves 0x8;
            // 0x8 & 0x15 = 0 skips the banner, and 0x8 & 0x1e = 0x8 re-reads the catalog.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (vm != null) {
                        // read vm.courseCatalog
                        vmCourseCatalog = vm.getCourseCatalog();
                    }
                    updateLiveDataRegistration(1, vmCourseCatalog);


                    if (vmCourseCatalog != null) {
                        // read vm.courseCatalog.getValue()
                        vmCourseCatalogGetValue = vmCourseCatalog.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the current adapter and list together; either may be null if it has not been
            // set yet.
            BindingExpansion.bindItems(this.mboundView1, adapter, vmCourseCatalogGetValue, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingExpansion.setVisible(this.mboundView2, vmMoreBannerInt0);
            BindingExpansion.loadImage(this.mboundView2, vmMoreBannerGetValueImg, null);
        }
        // Only a full refresh sets the listener, so it is attached once after construction and
        // again on each invalidateAll, never on a data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.velviria.almanac.feature.course.vm.CourseDetailsVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A click before a view model is set does nothing.
        if (vmJavaLangObjectNull) {




            vm.moreBannerClick();
        }
    }
}
