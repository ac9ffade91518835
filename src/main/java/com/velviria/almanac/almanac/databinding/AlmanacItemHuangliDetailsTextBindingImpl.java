/*
 * Renders one HuangLiDetails entry. The title, with the description appended in single-line mode,
 * goes into one text view, and a second text view shows the description on its own line only for
 * multi-line entries with non-empty text. The title view's color comes from textColor, or a fixed
 * default when that is null. Setters OR bits into mDirtyFlags (textColor 0x2, data 0x4, full
 * invalidate 0x8) and request a rebind, and executeBindings derives further bits locally to pick
 * branches before writing to the views.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AlmanacItemHuangliDetailsTextBindingImpl extends AlmanacItemHuangliDetailsTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public AlmanacItemHuangliDetailsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // All three views carry layout tags, so mapBindings fills three slots with no id-only lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AlmanacItemHuangliDetailsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of both the 0xa and 0xc masks, so a full invalidate reruns every branch.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (com.velviria.almanac.almanac.BR.splitText == variableId) {
        setSplitText((java.lang.String) variable);
      }
      else if (com.velviria.almanac.almanac.BR.textColor == variableId) {
        setTextColor((java.lang.Integer) variable);
      }
      else if (com.velviria.almanac.almanac.BR.data == variableId) {
        setData((com.velviria.almanac.almanac.bean.HuangLiDetails) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.velviria.almanac.almanac.bean.HuangLiDetails Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.velviria.almanac.almanac.BR.data);
    super.requestRebind();
  }

  @Override
  public void setSplitText(@Nullable java.lang.String SplitText) {
    this.mSplitText = SplitText;
  }

  @Override
  public void setTextColor(@Nullable java.lang.Integer TextColor) {
    // Bit 0x2 reruns only the color branch; title and description text are not rewritten for a
    // color change.
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.velviria.almanac.almanac.BR.textColor);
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
      mDirtyFlags = 0;
    }
    // Bits above 0x8 (0x10 to 0x200) record which way each condition went for this pass only; they
    // are set on the local copy and never stored back into mDirtyFlags.
    java.lang.Integer TextColor = mTextColor;
    java.lang.String dataTitle = null;
    java.lang.String dataDescription = null;
    int textColorOrDefault = 0;
    boolean dataDescriptionIsEmpty = false;
    int dataDescriptionLength = 0;
    com.velviria.almanac.almanac.bean.HuangLiDetails Data = mData;
    java.lang.String dataShowStr = null;
    boolean dataSingleLine = false;
    boolean textColorIsNull = false;
    boolean notDataSingleLine = false;
    boolean descriptionVisible = false;


    if ((dirtyFlags & 0xaL) != 0) {

            // read textColor == null
            textColorIsNull = (TextColor) == (null);
        if((dirtyFlags & 0xaL) != 0) {
            if(textColorIsNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // With null Data, title and description stay null and singleLine is false, so the extra
        // text becomes "" and the description view is hidden.
        if (Data != null) {
            // read Data.title
            dataTitle = Data.getTitle();
            // read Data.description
            dataDescription = Data.getDescription();
            // read Data.singleLine
            dataSingleLine = Data.isSingleLine();
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(dataSingleLine) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        if (dataDescription != null) {
            // read data.description.length()
            dataDescriptionLength = dataDescription.length();
        }


            // read data.description.length() > 0
            dataDescriptionIsEmpty = (dataDescriptionLength) > (0);
        if((dirtyFlags & 0xcL) != 0) {
            if(dataDescriptionIsEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }

    if ((dirtyFlags & 0xcL) != 0) {

            // single-line items show the description next to the title
            dataShowStr = dataSingleLine ? dataDescription : "";
    }
    // Bit 0x80 is set only when the description is non-empty, so !singleLine is computed only when
    // it can affect visibility.
    if ((dirtyFlags & 0x80L) != 0) {

            // read !data.singleLine
            notDataSingleLine = !dataSingleLine;
    }
    if ((dirtyFlags & 0xaL) != 0) {

            // null selects the fixed default color; otherwise the Integer is unboxed, and the null
            // check above keeps unboxing from seeing null.
            textColorOrDefault = textColorIsNull ? -2076852 : TextColor.intValue();
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // Example: singleLine false with description "abc" gives true and the second view
            // shows "abc"; singleLine true gives false because the text already sits beside the
            // title; an empty description gives false either way.
            descriptionVisible = dataDescriptionIsEmpty ? notDataSingleLine : false;
    }

    if ((dirtyFlags & 0xaL) != 0) {

            // On a color-only change (bit 0x2) this is the only view update.
            this.mboundView1.setTextColor(textColorOrDefault);
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // Passes the title, the extra text chosen above and a fixed color value to the helper.
            com.velviria.almanac.expansion.BindingExpansion.setColoredText(this.mboundView1, dataTitle, dataShowStr, -10066330);
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView2, descriptionVisible);
            // The description is written even when the view is hidden, so the text is current if a
            // later pass makes the view visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescription);
    }
  }
}
