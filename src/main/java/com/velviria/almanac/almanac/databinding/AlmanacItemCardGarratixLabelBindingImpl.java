/*
 * Implements the label binding with two dirty bits, bit 0 for text and bit 1 for a full refresh.
 * setText stores the string, sets bit 0 under the lock, notifies listeners and requests a rebind.
 * executeBindings then clears the bits and writes the current text into the TextView at slot 1.
 * Several setText calls before one rebind collapse into a single update with the last value.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.BR;

public class AlmanacItemCardGarratixLabelBindingImpl extends AlmanacItemCardGarratixLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view has an id without an expression, so mapBindings gets null here and finds only
        // the two tagged views: slot 0 is the root and slot 1 is the TextView.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public AlmanacItemCardGarratixLabelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlmanacItemCardGarratixLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, leaving only bit 1, which is enough to
                // make the next executeBindings write the text.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, and a non-String value for text fails with a
        // ClassCastException at the cast.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only variable is a plain String and no observable fields are registered, so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // The mask 0x3 covers both bits, so after invalidateAll, which leaves 0x2, the text is
        // rewritten even if setText was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null text is passed on as is. The adapter compares it with the current text and
            // skips the write when the contents already match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
