/*
 * Implements VipBinderSaleProductBinding by copying a VipProduct's title, description, prices and
 * forever flag into the card's views. setData stores the product, sets bit 0x1 and schedules a
 * rebind, and invalidateAll sets 0x2 for a full refresh. executeBindings clears the bits under the
 * lock and rewrites every data-driven view when either bit is set. It makes the BindingExpansion.r
 * call on tvOriginPrice only when 0x2 is set, which happens at construction and after
 * invalidateAll.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

public class VipBinderSaleProductBindingImpl extends VipBinderSaleProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cardBg and tvDiscountCenter are found by id into slots 7 and 8. They get no expressions,
        // so their tags are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBg, 7);
        sViewsWithIds.put(R.id.tvDiscountCenter, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipBinderSaleProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, six bound views at 1 to 6, and the two id-only views at 7 and
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VipBinderSaleProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor order; for example, tvSalePrice comes from slot 4,
        // while tvOriginPrice and tvPayDesc come from 5 and 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Space) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvName.setTag(null);
        this.tvName2.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPayDesc.setTag(null);
        this.tvSalePrice.setTag(null);
        setRootTag(root);
        // Sets only 0x2, overwriting the all-ones initial value, so the first pass runs both
        // branches of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the data id is accepted; any other id returns false and changes nothing.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.vip.bean.VipProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.vip.bean.VipProduct Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets 0x1 only. For example, flags 0x1 pass the 0x3 test, but 0x1 & 0x2 = 0, so the r
            // call on tvOriginPrice is not repeated.
            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock; a setData arriving during the pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmount = null;
        androidx.appcompat.widget.AppCompatTextView tvSalePrice;
        java.lang.String tvOriginPriceAndroidStringVipDiscountText2tvOrigin = null;
        java.lang.String dataDesc = null;
        java.lang.String dataTitle = null;
        boolean dataIsForever = false;
        java.lang.String dataOrigin_amount = null;
        com.velviria.almanac.feature.vip.bean.VipProduct data = mData;

        // 0x3 is data plus full refresh, so all data-driven views are rewritten together and none
        // is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, every string stays null and dataIsForever stays false, so the
                // g call on tvDiscount receives true.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.isForever
                    dataIsForever = data.isForever();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.origin_amount
                    dataOrigin_amount = data.getOrigin_amount();
                    // read data.amount
                    dataAmount = data.getAmount();
                }


                // read !data.isForever
                boolean dataIsForeverNot = !dataIsForever;
                // read tvOriginPrice.getResources()
                android.content.res.Resources tvOriginPriceAndroidResources = tvOriginPrice.getResources();
                // read tvOriginPrice.getResources().getString(R.string.vip_discount_text2)
                java.lang.String tvOriginPriceAndroidStringVipDiscountText2 = tvOriginPriceAndroidResources.getString(R.string.vip_discount_text2);
                // read (tvOriginPrice.getResources().getString(R.string.vip_discount_text2)) + (data.origin_amount)
                tvOriginPriceAndroidStringVipDiscountText2tvOrigin = (tvOriginPriceAndroidStringVipDiscountText2) + (dataOrigin_amount);



                // batch finished

                com.velviria.almanac.expansion.BindingExpansion.g(this.tvDiscount, dataIsForeverNot);
                // tvName and tvName2 both show the same title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, dataTitle);
                // The text is the vip_discount_text2 string from the view's own resources,
                // followed directly by origin_amount with no separator.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, tvOriginPriceAndroidStringVipDiscountText2tvOrigin);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayDesc, dataDesc);
                tvSalePrice = this.tvSalePrice;
                // getDimension returns R.dimen.sp20 already converted to pixels for this device;
                // it is passed along with an empty string and the amount.
                com.velviria.almanac.expansion.BindingExpansion.u(tvSalePrice, "", dataAmount, tvSalePrice.getResources().getDimension(R.dimen.sp20));
            
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The arguments are fixed at true and false. Because the call depends on no variable,
            // it runs only on the full-refresh bit.
            com.velviria.almanac.expansion.BindingExpansion.r(this.tvOriginPrice, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
