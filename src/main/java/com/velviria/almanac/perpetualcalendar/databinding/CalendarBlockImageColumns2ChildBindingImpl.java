/*
 * Binds one image cell layout to an ad content model. setData records a dirty bit and asks for a
 * rebind. executeBindings later reads the model's image address and passes it, with a rounded
 * default drawable, to a shared image loader. The dirty bits live in mDirtyFlags. They are guarded
 * by synchronizing on the binding and are cleared at the start of each binding pass.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BR;

public class CalendarBlockImageColumns2ChildBindingImpl extends CalendarBlockImageColumns2ChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans the root for 2 bound views: index 0 is the root ConstraintLayout and index
     * 1 is the icon handed to the superclass.
     */
    public CalendarBlockImageColumns2ChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CalendarBlockImageColumns2ChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the view tags that were used to locate views while mapping.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll schedules a first full pass, so the placeholder icon is
        // applied even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; executeBindings treats it like the data bit
                // 0x1 and reloads the icon.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((oms.mmc.repository.dto.model.AdContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.repository.dto.model.AdContentModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed; it is OR-ed in so a pending
            // invalidate-all bit is not lost.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setter called during this pass
            // queue a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        oms.mmc.repository.dto.model.AdContentModel data = mData;
        java.lang.String dataImg = null;
        android.graphics.drawable.Drawable ivIconAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvIconGetContextIvIconGetContextCommonRDrawableDefaultImageRound = null;

        // Mask 0x3 matches either bit. After only setData the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the image reloads; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataImg stays null and the loader still receives the placeholder
                // drawable.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                }


                // read the default_image_round drawable
                ivIconAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvIconGetContextIvIconGetContextCommonRDrawableDefaultImageRound = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), com.velviria.almanac.perpetualcalendar.R.drawable.default_image_round);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.loadImage(this.ivIcon, dataImg, ivIconAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvIconGetContextIvIconGetContextCommonRDrawableDefaultImageRound);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
