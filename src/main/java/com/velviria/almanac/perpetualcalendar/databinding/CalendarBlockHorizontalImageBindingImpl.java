/*
 * Binds the horizontal image block: it maps the four views of the layout, records which variables
 * changed in a bit mask, and in executeBindings pushes the values onto the views. Each setter
 * stores its value, sets its bit, notifies observers and requests a rebind, while invalidateAll
 * sets only the bit used for one-time setup. executeBindings takes and clears the mask under the
 * object lock. It then derives the title, the ad list and the more-text visibility, and applies
 * only the groups whose bits are set.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.almanac.BR;

import oms.mmc.repository.dto.model.AdBlockModel;

public class CalendarBlockHorizontalImageBindingImpl extends CalendarBlockHorizontalImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView3;

  /**
   * Bits are 0x1 moreText, 0x2 adapter, 0x4 data and 0x8 setup; the starting value -1 is replaced
   * by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CalendarBlockHorizontalImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped, indexed 0 root, 1 title, 2 more text and 3 RecyclerView, matching the
    // casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CalendarBlockHorizontalImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags served only to locate views during mapping and are cleared once each view is held.
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvMore.setTag(null);
    this.tvTitle.setTag(null);
    // Ties this binding to the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only 0x8; every group mask in executeBindings (0x9,
        // 0xe, 0xc) contains 0x8, so the next pass refreshes all views.
        mDirtyFlags = 8L;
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
      // Returns false for an id this layout does not declare; a value of the wrong type throws
      // ClassCastException at the cast.
      if (BR.moreText == variableId) {
        setMoreText((String) variable);
      }
      else if (BR.adapter == variableId) {
        setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
      }
      else if (BR.data == variableId) {
        setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMoreText(@Nullable String MoreText) {
    this.mMoreText = MoreText;
    synchronized(this) {
        // ORed under the lock so concurrent setters do not drop each other's bits.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.moreText);
    // Schedules executeBindings for later instead of running it now, so several setters in a row
    // lead to one pass.
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable AdBlockModel Data) {
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    // Reads and clears in one locked step, so a setter running during this pass sets bits for the
    // next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String moreText = mMoreText;
    com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
    oms.mmc.repository.dto.model.AdBlockModel data = mData;
    java.lang.String dataTitle = null;
    boolean moreTextJavaLangStringLength0Int0 = false;
    java.util.List<oms.mmc.repository.dto.model.AdContentModel> dataAdList = null;
    int javaLangStringLength = 0;

    // 0x9 means moreText or setup changed. For example, null or "" gives length 0 and hides
    // tvMore, while "More" gives length 4 and shows it.
    if ((dirtyFlags & 0x9L) != 0) {

        // read moreText.length()
        javaLangStringLength = (moreText) != (null) ? moreText.length() : 0;

        // read moreText.length() > 0
        moreTextJavaLangStringLength0Int0 = (javaLangStringLength) > (0);
    }
    // 0xe means adapter, data or setup changed; the list is re-read in each case because
    // setAdapterData takes the adapter and the list together.
    if ((dirtyFlags & 0xeL) != 0) {

            // 0xc means data or setup; the title depends only on data, so an adapter-only change
            // (0x2) skips it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                }


            if (data != null) {
                // read data.adList
                dataAdList = data.getAdList();
            }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only while bit 0x8 is set, that is after invalidateAll, and not on ordinary
        // variable changes.
        com.velviria.almanac.expansion.BindingExpansion.setSpacing(this.mboundView3, util.DisplayUtils.DefaultFactory.linearSpacing(10f));
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // With data null the adapter is handed a null list.
        com.velviria.almanac.expansion.BindingExpansion.setAdapterData(this.mboundView3, adapter, dataAdList, null);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // Visibility and text both come from moreText in the same pass, so they change together.
        com.velviria.almanac.expansion.BindingExpansion.setVisible(this.tvMore, moreTextJavaLangStringLength0Int0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, moreText);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // dataTitle stays null when data is null, and that null is passed to the text view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
  }
}
