/*
 * Concrete dream card binding that records which inputs changed in a bit mask and applies them to
 * the RecyclerView when the framework calls executeBindings. Bit 0x1 marks the item, 0x2 the
 * adapter and 0x4 a full invalidation. Each setter stores its field, sets its bit and requests a
 * rebind. executeBindings copies and clears the mask under the instance lock, then reads the
 * fields. The grid decoration is applied only on a full invalidation, while the adapter data is
 * refreshed whenever any bit is set.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.card.holder.DreamBinder;
import com.velviria.almanac.expansion.BindingExpansion;

import java.util.List;

import util.DisplayUtils;

public class AlmanacItemCardDreamBindingImpl extends AlmanacItemCardDreamBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only title (slot 2) and more button (slot 3) are found by id. The root (slot 0) and
    // rvGarraTix (slot 1) are found through the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.tvCardTitle, 2);
    sViewsWithIds.put(R.ViewIds.btnMore, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public AlmanacItemCardDreamBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: root, rvGarraTix, tvCardTitle and btnMore.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AlmanacItemCardDreamBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array indices follow the slot numbers: 3 is btnMore, 1 is rvGarraTix and 2 is
    // tvCardTitle. The local field count is 0 because no observable fields are tracked, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags mapBindings used to find these views leaves them free for other uses.
    this.mboundView0.setTag(null);
    this.rvGarraTix.setTag(null);
    setRootTag(root);
    // Runs last so that the first executeBindings sees every view field assigned and the
    // full-invalidation bit set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops the item and adapter bits. Nothing is lost,
        // because executeBindings tests 0x4 within its 0x7 mask.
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
    // Returns false for ids this layout does not use, so the caller can tell that the variable was
    // ignored.
    boolean variableSet = true;
    if (BindingVariableIds.item == variableId) {
      setItem((DreamBinder.DreamItem) variable);
    }
    else if (BindingVariableIds.adapter == variableId) {
      setAdapter((DreamBinder.GridAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DreamBinder.DreamItem Item) {
    // The field is written before the lock is taken; the bit set under the lock is what makes the
    // next executeBindings read it.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.item);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable DreamBinder.GridAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together means a setter that runs during this pass sets its bit for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DreamBinder.DreamItem item = mItem;
    DreamBinder.GridAdapter adapter = mAdapter;
    List dreamsLiveData = null;

    // Any of the three bits re-reads the dreams. For example, a call to setAdapter alone gives
    // 0x2, which still passes this test, so item.getDreams is read again. A null item leaves
    // dreamsLiveData null.
    if ((dirtyFlags & 0x7L) != 0) {



      if (item != null) {
        // read item.dreams
        dreamsLiveData = item.getDreams();
      }
    }
    // Only a full invalidation reaches this line; a setItem or setAdapter call alone (0x1 or 0x2)
    // skips the decoration.
    if ((dirtyFlags & 0x4L) != 0) {

      BindingExpansion.addDecoration(this.rvGarraTix, DisplayUtils.DefaultFactory.create(10f, 10f));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Either the adapter or the list may be null here, for example when no item has been set
      // yet.
      BindingExpansion.setAdapterData(this.rvGarraTix, adapter, dreamsLiveData, null);
    }
  }
}
