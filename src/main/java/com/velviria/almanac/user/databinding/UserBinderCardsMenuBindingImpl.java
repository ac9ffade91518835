/*
 * Implements the menu-card binding with a two-bit dirty mask: setData sets 0x1 and invalidateAll
 * sets 0x2. Each rebind pass copies and clears the mask under the lock. It then hands the model's
 * image to BindingExpansion.loadImage and sets its title on the text view. Both bits share one
 * condition, so either kind of change rewrites both views.
 */
package com.velviria.almanac.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviria.almanac.expansion.BindingExpansion;

import oms.mmc.repository.dto.model.AdContentModel;

import com.velviria.almanac.almanac.BR;

public class UserBinderCardsMenuBindingImpl extends UserBinderCardsMenuBinding {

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
  private final ConstraintLayout rootLayout;

  /**
   * Starts as all ones; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public UserBinderCardsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped: index 0 is the root ConstraintLayout, 1 the image, and 2 the text.
    // Indices 1 and 2 go to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserBinderCardsMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Tags are reset to null once the views are held in fields.
    this.ivImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvText.setTag(null);
    setRootTag(root);
    // Makes sure the first pass binds both views even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((AdContentModel) variable);
    }
    else {
      // data is the only variable of this layout; any other id returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AdContentModel Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is set before the rebind request so the next pass updates the views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing reacts here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // A setData that arrives after this reset sets a fresh bit and schedules another pass.
      mDirtyFlags = 0;
    }
    AdContentModel data = mData;

    String dataImg = null;
    String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read data != null
        boolean dataNull = (data) != (null);

        // The local holds true when data is present. With null data, dataImg and dataTitle stay
        // null, so the text view gets null text and loadImage receives a null image.
        if (dataNull) {
            // read data.getImg()
            dataImg = data.getImg();
            // read data.getTitle()
            dataTitle = data.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Both trailing arguments are null, and the image call and the text call always run
            // together.
            BindingExpansion.loadImage(this.ivImage, dataImg, null, null);
        TextViewBindingAdapter.setText(this.tvText, dataTitle);
    }
  }
}
