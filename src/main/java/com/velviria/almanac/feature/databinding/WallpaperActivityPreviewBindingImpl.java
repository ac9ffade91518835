/*
 * Binds the wallpaper preview screen's views to a WallpaperVm and a list adapter, and observes six
 * LiveData values from the vm. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData
 * whose own bits or the vm or full-refresh bits are set, and pushes the values into the buttons,
 * the wallpaper image, eight glyph image views, the RecyclerView and the status view. Two
 * ClickDispatcher listeners send wallpaper and preview-button taps to _internalCallbackOnClick,
 * which calls vm.clickPreview. Every read and write of the dirty flags happens under the instance
 * lock.
 */
package com.velviria.almanac.feature.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velviria.almanac.almanac.BR;
import almanac.callback.ClickDispatcher;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper;
import com.velviria.almanac.feature.wallpaper.vm.WallpaperVm;

import java.util.List;

import almanac.state.ViewState;
import util.DisplayUtils;

public class WallpaperActivityPreviewBindingImpl extends WallpaperActivityPreviewBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression; mapBindings puts them in array slots 16
        // to 19, after the bound views in slots 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawView, 16);
        sViewsWithIds.put(R.id.xGuideTianGan, 17);
        sViewsWithIds.put(R.id.xGuideDiZhi, 18);
        sViewsWithIds.put(R.id.yGuideSpace, 19);
    }

    /**
     * Bit set of pending work: 0x1 to 0x20 are the six observed LiveData in registration slots 0
     * to 5, 0x40 is the vm, 0x80 the adapter and 0x100 a full refresh; the initial -1 is replaced
     * by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for the wallpaper image; it arrives as source id 1 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener for the preview button; it arrives as source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public WallpaperActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 20-slot array, which is enough for index 19, the highest
        // index used by the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private WallpaperActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observation slots and matches the cases handled in
        // onFieldChange; each cast takes a named view out of its mapped slot.
        super(bindingComponent, root, 6
              , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[8]
              , (android.widget.ImageView) bindings[9]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.recyclerview.widget.RecyclerView) bindings[14]
              , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
              , (android.widget.Space) bindings[18]
              , (android.widget.Space) bindings[17]
              , (android.widget.Space) bindings[19]
              );
        // Clears the binding tags the layout placed on the bound views, now that each view is held
        // in a field.
        this.btnBack.setTag(null);
        this.btnDownload.setTag(null);
        this.btnIntro.setTag(null);
        this.btnPreview.setTag(null);
        this.ivDiZhi1.setTag(null);
        this.ivDiZhi2.setTag(null);
        this.ivDiZhi3.setTag(null);
        this.ivDiZhi4.setTag(null);
        this.ivTianGan1.setTag(null);
        this.ivTianGan2.setTag(null);
        this.ivTianGan3.setTag(null);
        this.ivTianGan4.setTag(null);
        this.ivWallpaper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvWallpaper.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickDispatcher(this, 1);
        mCallback7 = new ClickDispatcher(this, 2);
        // Schedules the first full pass; without it no view would get its listeners or data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every stored-bit mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, a LiveData change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.wallpaper.vm.WallpaperVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.wallpaper.vm.WallpaperVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every LiveData mask in executeBindings, so a new vm causes all six
            // LiveData to be fetched from it and registered again in their slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 only appears in the item-list masks 0x1e4 and 0x1e0, so a new adapter re-reads
            // the list and rebinds the RecyclerView without touching the other views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // each case marks the dirty bit of that LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPreView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelectWallpaper((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.wallpaper.bean.Wallpaper>) object, fieldId);
            case 2 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 3 :
                return onChangeVmTiangan((androidx.lifecycle.MutableLiveData<android.util.SparseArray<android.graphics.drawable.Drawable>>) object, fieldId);
            case 4 :
                return onChangeVmDizhi((androidx.lifecycle.MutableLiveData<android.util.SparseArray<android.graphics.drawable.Drawable>>) object, fieldId);
            case 5 :
                return onChangeVmItems((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.wallpaper.bean.Wallpaper>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPreView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPreView, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectWallpaper(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.wallpaper.bean.Wallpaper> VmSelectWallpaper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTiangan(androidx.lifecycle.MutableLiveData<android.util.SparseArray<android.graphics.drawable.Drawable>> VmTiangan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDizhi(androidx.lifecycle.MutableLiveData<android.util.SparseArray<android.graphics.drawable.Drawable>> VmDizhi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.wallpaper.bean.Wallpaper>> VmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable vmTianganGetValue = null;
        Drawable vmTianganGetValue1 = null;
        Drawable vmTianganGetValue2 = null;
        Drawable vmTianganGetValue3 = null;
        Drawable vmDizhiGetValue = null;
        Drawable vmDizhiGetValue1 = null;
        Drawable vmDizhiGetValue2 = null;
        Drawable vmDizhiGetValue3 = null;
        String vmSelectWallpaperGetImg = null;
        boolean vmSelectWallpaperJavaLangObjectNull = false;
        boolean vmIsPreViewGetValue = false;
        Boolean vmIsPreViewGetValue2 = null;
        boolean vmIsPreViewInverse = false;
        boolean btnIntroEnabled = false;
        boolean vmItemsGetValueSizeInt0Boolean = false;
        ViewState vmPullStateGetValue = null;
        Wallpaper vmSelectWallpaperGetValue = null;
        SparseArray<Drawable> vmTianganValue = null;
        SparseArray<Drawable> vmDizhiValue = null;
        List<Wallpaper> vmItemsGetValue = null;
        LiveData<Boolean> vmIsPreView = null;
        LiveData<Wallpaper> vmSelectWallpaper = null;
        LiveData<ViewState> vmPullState = null;
        LiveData<SparseArray<Drawable>> vmTiangan = null;
        LiveData<SparseArray<Drawable>> vmDizhi = null;
        LiveData<List<Wallpaper>> vmItems = null;
        // Copies the variables into locals so the whole pass works with one vm and one adapter
        // even if a setter runs meanwhile.
        BaseMultiTypeAdapter adapter = mAdapter;
        WallpaperVm vm = mVm;

        // 0x1ff covers every bit stored in mDirtyFlags; 0x200 and 0x400 exist only in this local
        // copy.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Runs for a preview-flag change, a new vm or a full refresh; safeUnbox turns a
            // missing or null value into false for the visibility calls below.
            if ((dirtyFlags & 0x141L) != 0) {
                if (vm != null) {
                    // read vm.isPreView
                    vmIsPreView = vm.isPreView();
                }
                updateLiveDataRegistration(0, vmIsPreView);

                if (vmIsPreView != null) {
                    // read vm.isPreView.getValue()
                    vmIsPreViewGetValue2 = vmIsPreView.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPreView.getValue())
                vmIsPreViewGetValue = ViewDataBinding.safeUnbox(vmIsPreViewGetValue2);
            }
            // 0x143 adds the preview bit to the selection's own bits because btnIntroEnabled
            // depends on both values, so a preview change must re-read the selection too.
            if ((dirtyFlags & 0x143L) != 0) {
                if (vm != null) {
                    // read vm.selectWallpaper
                    vmSelectWallpaper = vm.getSelectWallpaper();
                }
                updateLiveDataRegistration(1, vmSelectWallpaper);

                if (vmSelectWallpaper != null) {
                    // read vm.selectWallpaper.getValue()
                    vmSelectWallpaperGetValue = vmSelectWallpaper.getValue();
                }

                // The image URL is only read when the selection, vm or full-refresh bit is set; a
                // preview change alone re-reads the selection but leaves the loaded image as it
                // is, matching the 0x142 guard on loadImage.
                if ((dirtyFlags & 0x142L) != 0) {
                    if (vmSelectWallpaperGetValue != null) {
                        // read vm.selectWallpaper.getValue().getImg()
                        vmSelectWallpaperGetImg = vmSelectWallpaperGetValue.getImg();
                    }
                }
                // This non-null result also chooses the value of btnIntroEnabled further down.
                vmSelectWallpaperJavaLangObjectNull = vmSelectWallpaperGetValue != null;
                // 0x400 marks that the selected wallpaper is present and the inverse preview flag is needed
                if (vmSelectWallpaperJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        // With no selection the 0x400 block is skipped, so vmIsPreViewInverse
                        // keeps its default false.
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x164: the pull state is re-read when either it or the item list changes, because
            // setState takes both.
            if ((dirtyFlags & 0x164L) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = vmPullState.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (vm != null) {
                    // read vm.tiangan
                    vmTiangan = vm.getTiangan();
                }
                updateLiveDataRegistration(3, vmTiangan);

                if (vmTiangan != null) {
                    // read vm.tiangan.getValue()
                    vmTianganValue = vmTiangan.getValue();
                }

                // Keys 0 to 3 feed ivTianGan1 to ivTianGan4 in order; SparseArray.get returns null
                // for an absent key, so a missing glyph clears its view, and a null array leaves
                // all four null.
                if (vmTianganValue != null) {
                    vmTianganGetValue = vmTianganValue.get(0);
                    vmTianganGetValue1 = vmTianganValue.get(1);
                    vmTianganGetValue2 = vmTianganValue.get(2);
                    vmTianganGetValue3 = vmTianganValue.get(3);
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (vm != null) {
                    // read vm.dizhi
                    vmDizhi = vm.getDizhi();
                }
                updateLiveDataRegistration(4, vmDizhi);

                if (vmDizhi != null) {
                    // read vm.dizhi.getValue()
                    vmDizhiValue = vmDizhi.getValue();
                }

                // Read in reverse order, but the mapping matches tiangan: key 0 ends in
                // vmDizhiGetValue3, which goes to ivDiZhi1, and key 3 ends in vmDizhiGetValue,
                // which goes to ivDiZhi4.
                if (vmDizhiValue != null) {
                    vmDizhiGetValue = vmDizhiValue.get(3);
                    vmDizhiGetValue1 = vmDizhiValue.get(2);
                    vmDizhiGetValue2 = vmDizhiValue.get(1);
                    vmDizhiGetValue3 = vmDizhiValue.get(0);
                }
            }
            // 0x1e4 joins the list's own bits with the pull-state bit and the adapter bit, since
            // both setState and bindItems consume the list.
            if ((dirtyFlags & 0x1e4L) != 0) {
                if (vm != null) {
                    // read vm.Items
                    vmItems = vm.getItems();
                }
                updateLiveDataRegistration(5, vmItems);

                if (vmItems != null) {
                    // read vm.Items.getValue()
                    vmItemsGetValue = vmItems.getValue();
                }

                // The emptiness flag is only needed by setState, so an adapter change alone skips
                // it. Example: a null list counts as size 0 and gives false; a list of three gives
                // true.
                if ((dirtyFlags & 0x164L) != 0) {
                    // read vm.Items.getValue().size()
                    vmItemsGetValueSizeInt0Boolean = (vmItemsGetValue != null ? vmItemsGetValue.size() : 0) > 0;
                }
            }
        }

        // Re-reads the preview flag because the earlier 0x141 read may not have run, for example
        // when only the selection changed.
        if ((dirtyFlags & 0x400L) != 0) {
            if (vm != null) {
                // read vm.isPreView
                vmIsPreView = vm.isPreView();
            }
            updateLiveDataRegistration(0, vmIsPreView);

            if (vmIsPreView != null) {
                // read vm.isPreView.getValue()
                vmIsPreViewGetValue2 = vmIsPreView.getValue();
            }

            vmIsPreViewGetValue = ViewDataBinding.safeUnbox(vmIsPreViewGetValue2);
            vmIsPreViewInverse = !(vmIsPreViewGetValue);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            // Example: with a selection present and preview false, the inverse is true and the
            // intro button is enabled; preview true or no selection gives false.
            btnIntroEnabled = vmSelectWallpaperJavaLangObjectNull ? vmIsPreViewInverse : false;
        }

        // All four views receive the same unboxed preview flag.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingExpansion.setVisible(this.btnBack, vmIsPreViewGetValue);
            BindingExpansion.setVisible(this.btnDownload, vmIsPreViewGetValue);
            BindingExpansion.setVisible(this.btnPreview, vmIsPreViewGetValue);
            BindingExpansion.setVisible(this.rvWallpaper, vmIsPreViewGetValue);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            BindingExpansion.setEnabled(this.btnIntro, btnIntroEnabled);
        }
        // Only a full refresh reaches this block, since the listeners, decoration and animator do
        // not depend on any variable.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnPreview.setOnClickListener(mCallback7);
            this.ivWallpaper.setOnClickListener(mCallback6);
            BindingExpansion.setItemDecoration(this.rvWallpaper, DisplayUtils.DefaultFactory.dp(10F).setBorder(15F, 0F, 15F, 0F));
            BindingExpansion.setItemAnimator(this.rvWallpaper, null);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivDiZhi1, vmDizhiGetValue3);
            ImageViewBindingAdapter.setImageDrawable(this.ivDiZhi2, vmDizhiGetValue2);
            ImageViewBindingAdapter.setImageDrawable(this.ivDiZhi3, vmDizhiGetValue1);
            ImageViewBindingAdapter.setImageDrawable(this.ivDiZhi4, vmDizhiGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTianGan1, vmTianganGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.ivTianGan2, vmTianganGetValue1);
            ImageViewBindingAdapter.setImageDrawable(this.ivTianGan3, vmTianganGetValue2);
            ImageViewBindingAdapter.setImageDrawable(this.ivTianGan4, vmTianganGetValue3);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            BindingExpansion.loadImage(this.ivWallpaper, vmSelectWallpaperGetImg, null);
        }
        // bindItems receives the adapter and the list together, so a change to either one rebinds
        // with the current value of the other.
        if ((dirtyFlags & 0x1e0L) != 0) {
            BindingExpansion.bindItems(this.rvWallpaper, adapter, vmItemsGetValue, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            // Receives the pull state, whether the list is non-empty, and the empty-status text
            // resolved from the view's resources.
            BindingExpansion.setState(this.stateView, vmPullStateGetValue, vmItemsGetValueSizeInt0Boolean, this.stateView.getResources().getString(R.string.base_status_empty));
        }
    }

    /**
     * Reads mVm once into a local, so the null check and the call use the same vm. Source 1 (the
     * wallpaper image) calls clickPreview(false). Source 2 (the preview button) passes the
     * negation of the current preview value, so true becomes false and false becomes true. Nothing
     * is called when the vm or its isPreView LiveData is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.velviria.almanac.feature.wallpaper.vm.WallpaperVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.isPreView
        LiveData<java.lang.Boolean> vmIsPreView = null;
        // vm.isPreView != null
        boolean vmIsPreViewJavaLangObjectNull = false;
        // vm.isPreView.getValue()
        java.lang.Boolean vmIsPreViewGetValue = null;
        // !vm.isPreView.getValue()
        java.lang.Boolean vmIsPreViewInverse = null;

        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.clickPreview(false);
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    {
                        vmIsPreView = vm.isPreView();
                        vmIsPreViewJavaLangObjectNull = (vmIsPreView) != (null);
                    }
                }
                // Stays false when vm is null, so this one test covers both the vm and the
                // LiveData being absent.
                if (vmIsPreViewJavaLangObjectNull) {

                    {
                        vmIsPreViewGetValue = vmIsPreView.getValue();
                        vmIsPreViewInverse = !(vmIsPreViewGetValue);
                    }
                    {
                        vm.clickPreview(vmIsPreViewInverse);
                    }
                }
                break;
            }
        }
    }
}
