/*
 * Implements the horizontal image block binding. It pulls the four tagged views out of the
 * inflated layout and pushes the three variables into them in executeBindings. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed. The more text drives both the text and the visibility of tvMore. The data model
 * supplies the title and the list the adapter shows in the RecyclerView, and a fixed item
 * decoration is applied only on a full invalidation.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import util.DisplayUtils;

import oms.mmc.repository.dto.model.AdBlockModel;

public class AlmanacBlockHorizontalImageBindingImpl extends AlmanacBlockHorizontalImageBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  public AlmanacBlockHorizontalImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the layout's tagged views in an array of length 4 indexed by tag number;
    // the private constructor below reads slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AlmanacBlockHorizontalImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of zero means no observable fields are tracked, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Once mapBindings has matched these views, their binding tags are no longer needed, so they
    // are cleared.
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvMore.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x8 set, so the first executeBindings runs every block, including the item
    // decoration.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 appears in every mask tested in executeBindings (0x9, 0xe,
        // 0xc, 0x8), so this one bit alone forces a complete rebind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings consumes the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not use, so the caller can tell the value was not
    // applied. A value of the wrong type under a known id fails at the cast.
    boolean variableSet = true;
    if (BindingVariableIds.moreText == variableId) {
      setMoreText((String) variable);
    }
    else if (BindingVariableIds.adapter == variableId) {
      setAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
    }
    else if (BindingVariableIds.data == variableId) {
      setData((oms.mmc.repository.dto.model.AdBlockModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoreText(@Nullable String Text) {
    this.mMoreText = Text;
    synchronized(this) {
      // Bit 0x1 marks moreText. The lock stops a concurrent executeBindings from losing this bit
      // between its read and its reset.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.moreText);
    // Bits accumulate, so several setter calls made before the pending rebind are all handled by
    // one executeBindings pass.
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x2 marks the adapter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.adapter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable AdBlockModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x4 marks the data model, which feeds both the title and the list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no change to react to here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets the flags under the lock. A setter that runs while the views are
      // updating sets its bit again and gets a new pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String moreText = mMoreText;
    com.velviria.almanac.base.adapter.BaseMultiTypeAdapter adapter = mAdapter;
    oms.mmc.repository.dto.model.AdBlockModel data = mData;
    boolean moreTextIsNonEmpty = false;
    java.lang.String dataTitle = null;
    List dataAdList = null;

    // 0x9 is moreText (0x1) or a full invalidation (0x8). A null moreText counts as length 0: null
    // or "" hides tvMore, while "More" (length 4) shows it.
    if ((dirtyFlags & 0x9L) != 0) {

                // the "more" label is shown only when its text is not empty
                moreTextIsNonEmpty = (moreText != null ? moreText.length() : 0)  > 0;
    }
    // 0xe is adapter, data or a full invalidation. The list is re-read even when only the adapter
    // changed, because bindRecyclerData takes both. The title is read only under 0xc: setAdapter
    // alone gives 0x2, which passes 0xe but not 0xc, so the title is left alone.
    if ((dirtyFlags & 0xeL) != 0) {



                // With a null model, both dataTitle and dataAdList stay null and are passed on as
                // null.
                if (data != null) {
                    if ((dirtyFlags & 0xcL) != 0) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // read data.adList
                    dataAdList = data.getAdList();
                }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Only invalidateAll sets 0x8, so the decoration is applied after construction and on each
      // invalidateAll, never from a setter.
      BindingExpansion.bindItemDecoration(this.mboundView3, DisplayUtils.DefaultFactory.create(10.0f));
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The adapter and its list go over in one call, with null as the final argument.
      BindingExpansion.bindRecyclerData(this.mboundView3, adapter, dataAdList, null);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      BindingExpansion.bindVisible(this.tvMore, moreTextIsNonEmpty);
      // Visibility and text both come from the same moreText snapshot, so a hidden tvMore still
      // gets its (empty or null) text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, moreText);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Runs on data changes or a full invalidation; a null title is passed to setText as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moreText
      flag 1 (0x2L): adapter
      flag 2 (0x4L): data
      flag 3 (0x8L): null
    flag mapping end*/
}
