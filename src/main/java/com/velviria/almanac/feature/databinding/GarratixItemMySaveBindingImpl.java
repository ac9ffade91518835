/*
 * Shows one saved MyGarraTix as a list row: executeBindings reads the item's type value and
 * updated_at and, through its msg, the title, sub_title, ji_xiong and qian_ci list, then writes
 * them into six text views. setData and invalidateAll only record dirty bits in mDirtyFlags and
 * ask for a rebind. The view writes happen later in executeBindings, which takes and clears those
 * bits under the same lock. hasPendingBindings reports whether any bit is still waiting.
 */
package com.velviria.almanac.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.feature.R;

import almanac.binding.BindingIds;

/**
 * Binds a saved sign item: six text views filled from a MyGarraTix and its msg. Dirty bit 0x1
 * marks the data variable and bit 0x2 marks a full rebind.
 */
public class GarratixItemMySaveBindingImpl extends GarratixItemMySaveBinding {

    /**
     * Both stay null, so this layout has no included layouts and no views looked up only by id;
     * mapBindings finds the seven views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GarratixItemMySaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root: slot 0 is the root ConstraintLayout
        // and slots 1 to 6 are the text views handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GarratixItemMySaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches the empty onFieldChange. The views
        // are passed to the base constructor by position, so this slot order must follow its
        // parameter list; slot 1 is the only AppCompatTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once each view is captured. invalidateAll is called last so
        // that the first bind is scheduled only after every view field is assigned.
        this.lingjiYunshiLqianJieyi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.niceSignContentTv.setTag(null);
        this.niceSignDateTv.setTag(null);
        this.niceSignSubtitleTv.setTag(null);
        this.niceSignTitleTv.setTag(null);
        this.niceSignTypeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending 0x1 is dropped. Nothing is lost, because
        // executeBindings handles 0x1 and 0x2 with the same 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. The all-ones start value of mDirtyFlags is already replaced
            // with 0x2 by the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.data is accepted; any other id returns false and leaves the binding
        // untouched. An object that is not a MyGarraTix, passed with the data id, fails the cast
        // with ClassCastException.
        if (BindingIds.data == variableId) {
            setData((com.velviria.almanac.feature.garratix.bean.MyGarraTix) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.almanac.feature.garratix.bean.MyGarraTix Data) {
        // mData is stored before the dirty bit is raised, so a bind that sees 0x1 also reads the
        // new item. Null is allowed and later clears all six views.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together inside the lock. A setData that lands during the
        // bind sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringDataTypeValue = null;
        java.lang.String stringMsgQian_ci = null;
        java.util.List<java.lang.String> msgQianCi = null;
        java.lang.String androidxDatabindingViewDataBindingRootNiceSignContentTvAndroidRes0 = null;
        java.lang.String stringMsgJiXiong = null;
        java.lang.String stringDataUpdated_at = null;
        java.lang.String stringMsgTitle = null;
        com.velviria.almanac.feature.garratix.bean.MyGarraTix data = mData;
        com.velviria.almanac.feature.garratix.bean.GarraTixMsg msg = null;
        java.lang.String stringMsgSub_title = null;

        // The 0x3 mask treats a new item and a full rebind alike. Example: data with a null msg
        // gives type and date text from the item, while title, sub_title, ji_xiong and the qian_ci
        // list stay null; data itself null leaves all of them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.msg
                    msg = data.getMsg();
                    // read data.updated_at
                    stringDataUpdated_at = data.getUpdated_at();
                    // read data.type_value
                    stringDataTypeValue = data.getType_value();
                }


                if (msg != null) {
                    // read data.msg.title
                    stringMsgTitle = msg.getTitle();
                    // read data.msg.qian_ci
                    msgQianCi = msg.getQian_ci();
                    // read data.msg.ji_xiong
                    stringMsgJiXiong = msg.getJi_xiong();
                    // read data.msg.sub_title
                    stringMsgSub_title = msg.getSub_title();
                }
                // read ListJoiningExpansion.joinToString(data.msg.qian_ci, @string/huanhang)
                androidxDatabindingViewDataBindingRootNiceSignContentTvAndroidRes0 = niceSignContentTv.getResources().getString(R.string.huanhang);
                // Qian_ci lines are joined with the huanhang string resource; a null list gives "".
                stringMsgQian_ci = com.velviria.almanac.expansion.ListJoiner.join(msgQianCi, androidxDatabindingViewDataBindingRootNiceSignContentTvAndroidRes0);
        }
        // All six views are written whenever either bit is set, even if only one value changed. A
        // null string leaves that view with no text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lingjiYunshiLqianJieyi, stringMsgJiXiong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceSignContentTv, stringMsgQian_ci);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceSignDateTv, stringDataUpdated_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceSignSubtitleTv, stringMsgSub_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceSignTitleTv, stringMsgTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceSignTypeTv, stringDataTypeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
