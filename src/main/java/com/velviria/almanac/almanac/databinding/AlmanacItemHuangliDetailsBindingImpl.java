/*
 * Fills a details row from a HuangLiDetailsData and a MultiTypeAdapter: the data's otherList feeds
 * the RecyclerView through the adapter, and its description fills a text view and decides whether
 * two header views are shown. Setting either variable ORs a bit into mDirtyFlags (adapter 0x1,
 * data 0x2, full invalidate 0x4) and requests a rebind. executeBindings then runs only the steps
 * those bits touch. Item spacing and the layout manager are set only on a full invalidate, which
 * the constructor triggers once.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AlmanacItemHuangliDetailsBindingImpl extends AlmanacItemHuangliDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public AlmanacItemHuangliDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AlmanacItemHuangliDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.rvContent.setTag(null);
    this.tvDescription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting rather than OR-ing 0x4 still covers all work, since every check in
        // executeBindings includes that bit.
        mDirtyFlags = 0x4L;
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
      if (com.velviria.almanac.almanac.BR.adapter == variableId) {
        setAdapter((com.drakeet.multitype.MultiTypeAdapter) variable);
      }
      else if (com.velviria.almanac.almanac.BR.data == variableId) {
        setData((com.velviria.almanac.almanac.bean.HuangLiDetailsData) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.drakeet.multitype.MultiTypeAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // An adapter change alone matches only the 0x7 checks, so the items are sent again but the
      // description views are left as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.velviria.almanac.almanac.BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setData(@Nullable com.velviria.almanac.almanac.bean.HuangLiDetailsData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.velviria.almanac.almanac.BR.data);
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
    com.drakeet.multitype.MultiTypeAdapter Adapter = mAdapter;
    int dataDescriptionLength = 0;
    java.util.List<com.velviria.almanac.almanac.bean.HuangLiDetails> dataOtherList = null;
    java.lang.String dataDescription = null;
    com.velviria.almanac.almanac.bean.HuangLiDetailsData Data = mData;
    boolean dataDescriptionIsEmpty = false;

    // otherList is read for any dirty bit because setItems below needs it whenever the adapter,
    // the data or everything changed.
    if ((dirtyFlags & 0x7L) != 0) {



        if (Data != null) {
            // read Data.otherList
            dataOtherList = Data.getOtherList();
        }


        if ((dirtyFlags & 0x6L) != 0) {

                if (Data != null) {
                    // read Data.description
                    dataDescription = Data.getDescription();
                }

                // A null description counts as length 0.
                if (dataDescription != null) {
                    // read data.description.length()
                    dataDescriptionLength = dataDescription.length();
                }


                    // read data.description.length() > 0
                    dataDescriptionIsEmpty = (dataDescriptionLength) > (0);
        }
    }
    // dataDescriptionIsEmpty is true when the description has at least one character, despite its
    // name: "abc" gives 3 > 0, true, and both header views show; null or "" gives 0, false, and
    // both are hidden.
    if ((dirtyFlags & 0x6L) != 0) {

            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView2, dataDescriptionIsEmpty);
            com.velviria.almanac.expansion.BindingExpansion.setVisible(this.mboundView3, dataDescriptionIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataDescription);
    }
    if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, so spacing and layout manager are not reapplied when
            // only the adapter or the data changes.
            com.velviria.almanac.expansion.BindingExpansion.setItemSpacing(this.rvContent, util.DisplayUtils.DefaultFactory.dpToPx(10.0f));
            com.velviria.almanac.expansion.BindingExpansion.setLayoutManager(this.rvContent, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Both the adapter and the list may be null here, for example before setAdapter or
            // setData has been called.
            com.velviria.almanac.expansion.BindingExpansion.setItems(this.rvContent, Adapter, dataOtherList, null);
    }
  }
}
