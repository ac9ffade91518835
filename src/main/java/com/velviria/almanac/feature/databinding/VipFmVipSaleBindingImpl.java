/*
 * Keeps the sale screen's views in step with a VipSaleVM and three adapters by tracking changes in
 * a bit mask and redrawing only the affected views. Each setter and each observed LiveData change
 * ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and clears the
 * mask under the object lock. It reads the view-model's page items, sale data and pull state, and
 * feeds lists, visibilities and state to the views through BindingExpansion. Bits 0x1 to 0x4
 * belong to the LiveData slots, 0x8 to 0x40 to the variables, and 0x80 to full invalidation.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.MarqueeViewSwitcher;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.vip.bean.VipIntroData;
import com.velviria.almanac.feature.vip.bean.VipProduct;
import com.velviria.almanac.feature.vip.bean.VipWeal;
import com.velviria.almanac.feature.vip.vm.VipSaleVM;

import almanac.binding.BindingIds;

import java.util.List;

import util.DisplayUtils;

import oms.mmc.repository.dto.model.AdBlockModel;

import almanac.state.ViewState;

public class VipFmVipSaleBindingImpl extends VipFmVipSaleBinding  {

  /**
   * There are no included layouts. sViewsWithIds places three views that have ids but no
   * expressions at indices 6 to 8 of the bindings array, after the six bound views at 0 to 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVipIcon, 6);
    sViewsWithIds.put(R.id.BuyLayout, 7);
    sViewsWithIds.put(R.id.btnVipProtocol, 8);
  }

  public VipFmVipSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a nine-slot array, six bound views plus three id-only views, which the
    // private constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private VipFmVipSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves observer slots 0 to 2 for pageItems, vipSaleData and pullState, the same
    // indices used by onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (MarqueeViewSwitcher) bindings[1]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        , (MultipleStatusView) bindings[0]
        );
    // Clears the tag of each view that mapBindings located through expressions, once the views are
    // stored in fields.
    this.BuyLayout2.setTag(null);
    this.marqueeView.setTag(null);
    this.rvPage.setTag(null);
    this.rvProduct.setTag(null);
    this.rvWeal.setTag(null);
    this.stateView.setTag(null);
    // Marks the root view with this binding so later lookups on that view return this instance.
    setRootTag(root);
    // The first pass is a full invalidation, so the first executeBindings also runs the one-time
    // RecyclerView setup under bit 0x80.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x80 is part of every mask tested in
        // executeBindings and so refreshes every view.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including LiveData changes that have not been bound yet.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false so the caller knows the variable is not part of this layout; a
    // matching id with the wrong object type throws ClassCastException at the cast.
    boolean variableSet = true;
      if (BindingIds.wealAdapter == variableId) {
          setWealAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
      }
      else if (BindingIds.vm == variableId) {
          setVm((com.velviria.almanac.feature.vip.vm.VipSaleVM) variable);
      }
      else if (BindingIds.pageAdapter == variableId) {
          setPageAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
      }
      else if (BindingIds.productAdapter == variableId) {
          setProductAdapter((com.velviria.almanac.base.adapter.BaseMultiTypeAdapter) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Each setter stores the field, sets its own bit under the lock, notifies property observers,
     * then schedules a rebind. Setting the same value again still triggers a rebind.
     */
    public void setPageAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
        synchronized(this) {
            // Bit 0x20 is checked only by the 0xb1 mask, so a new page adapter refreshes rvPage
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.pageAdapter);
        super.requestRebind();
    }
    public void setProductAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter ProductAdapter) {
        this.mProductAdapter = ProductAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.productAdapter);
        super.requestRebind();
    }
    public void setVm(@Nullable com.velviria.almanac.feature.vip.vm.VipSaleVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new view-model makes all three LiveData
            // sources be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    public void setWealAdapter(@Nullable com.velviria.almanac.base.adapter.BaseMultiTypeAdapter WealAdapter) {
        this.mWealAdapter = WealAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.wealAdapter);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmPageItems((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.repository.dto.model.AdBlockModel>>) object, fieldId);
      case 1 :
        return onChangeVmVipSaleData((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.vip.bean.VipIntroData>) object, fieldId);
      case 2 :
        return onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmPageItems(MutableLiveData<List<AdBlockModel>> VmPageItems, int fieldId) {
    // Only the ALL field id counts as a change of the LiveData value; any other id leaves the
    // flags untouched.
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmVipSaleData(MutableLiveData<VipIntroData> VmVipSaleData, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPullState(MutableLiveData<ViewState> VmPullState, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed in one locked step. A change that arrives during binding
    // sets fresh bits and is handled on the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<VipWeal> vmVipSaleDataWeal_list = null;
    BaseMultiTypeAdapter wealAdapter = mWealAdapter;
    LiveData<VipIntroData> vmVipSaleData = null;
    ViewState vmPullStateValue = null;
    VipSaleVM vm = mVm;
    List<AdBlockModel> vmPageItemsValue = null;
    LiveData<List<AdBlockModel>> vmPageItems = null;
    BaseMultiTypeAdapter pageAdapter = mPageAdapter;
    VipIntroData vmVipSaleDataValue = null;
    List<String> vmVipSaleDataUser_content = null;
    List<VipProduct> vmVipSaleDataPay_point = null;
    LiveData<ViewState> vmPullState = null;
    BaseMultiTypeAdapter productAdapter = mProductAdapter;
    boolean pageItemsVisible = false;
    boolean wealVisible = false;
    boolean productVisible = false;
    boolean userContentVisible = false;

    // Every dirty bit lies within 0xff, so this block runs whenever anything is dirty.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xb1 is invalidate-all, pageAdapter, vm or a pageItems change. Any of these re-reads the
        // page list, because setRecyclerData below needs both the list and the adapter.
        if ((dirtyFlags & 0xb1L) != 0) {
            if (vm != null) {
                // read vm.pageItems
                vmPageItems = vm.getPageItems();
            }
            // Registering even when vmPageItems is null drops the observer left on a previous
            // view-model's LiveData in slot 0.
            updateLiveDataRegistration(0, vmPageItems);

            if (vmPageItems != null) {
                // read vm.pageItems.getValue()
                vmPageItemsValue = vmPageItems.getValue();
            }

            // 0x91 leaves out the page adapter bit 0x20, because swapping the adapter does not
            // change the list, so visibility is not recomputed.
            if ((dirtyFlags & 0x91L) != 0) {
                // read (vm.pageItems.getValue().size()) > (0)
                pageItemsVisible = (vmPageItemsValue != null ? vmPageItemsValue.size() : 0) > 0;
            }
        }
        // 0xda joins every bit whose consumers read vipSaleData: its own change, vm, invalidation,
        // and the weal and product adapters.
        if ((dirtyFlags & 0xdaL) != 0) {
            if (vm != null) {
                // read vm.vipSaleData
                vmVipSaleData = vm.getVipSaleData();
            }
            updateLiveDataRegistration(1, vmVipSaleData);

            if (vmVipSaleData != null) {
                // read vm.vipSaleData.getValue()
                vmVipSaleDataValue = vmVipSaleData.getValue();
            }

            // 0x9a adds the weal adapter bit 0x8 to the sale-data, vm and invalidate bits, so a
            // new weal adapter re-reads weal_list.
            if ((dirtyFlags & 0x9aL) != 0) {
                if (vmVipSaleDataValue != null) {
                    // read vm.vipSaleData.getValue().weal_list
                    vmVipSaleDataWeal_list = vmVipSaleDataValue.getWeal_list();
                }
                if ((dirtyFlags & 0x92L) != 0) {
                    // read (vm.vipSaleData.getValue().weal_list.size()) > (0)
                    wealVisible = (vmVipSaleDataWeal_list != null ? vmVipSaleDataWeal_list.size() : 0) > 0;
                }
            }

            // Worked case: after only setProductAdapter the mask is 0x40. 0x40 & 0xda is nonzero,
            // so the sale data is read, and 0x40 & 0xd2 reads pay_point. But 0x40 & 0x92 is zero,
            // so no visibility changes and only rvProduct gets new data below.
            if ((dirtyFlags & 0xd2L) != 0) {
                if (vmVipSaleDataValue != null) {
                    // read vm.vipSaleData.getValue().pay_point
                    vmVipSaleDataPay_point = vmVipSaleDataValue.getPay_point();
                }
                if ((dirtyFlags & 0x92L) != 0) {
                    // read (vm.vipSaleData.getValue().pay_point.size()) > (0)
                    productVisible = (vmVipSaleDataPay_point != null ? vmVipSaleDataPay_point.size() : 0) > 0;
                }
            }

            // user_content feeds only the marquee visibility, so it is read for the 0x92 bits and
            // not for adapter changes.
            if ((dirtyFlags & 0x92L) != 0) {
                if (vmVipSaleDataValue != null) {
                    // read vm.vipSaleData.getValue().user_content
                    vmVipSaleDataUser_content = vmVipSaleDataValue.getUser_content();
                }
                // read (vm.vipSaleData.getValue().user_content.size()) > (0)
                userContentVisible = (vmVipSaleDataUser_content != null ? vmVipSaleDataUser_content.size() : 0) > 0;
            }
        }

        // 0x94 is a pull-state change, vm or invalidate; no adapter affects the status view.
        if ((dirtyFlags & 0x94L) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateValue = vmPullState.getValue();
                }
        }
    }

        // The appliers run after all reads. Each applier's mask matches the mask that computed its
        // inputs, so the null or false defaults of a skipped group are never applied to a view.
        if ((dirtyFlags & 0x91L) != 0) {
            BindingExpansion.setVisible(this.BuyLayout2, pageItemsVisible);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            BindingExpansion.setVisible(this.marqueeView, userContentVisible);
            BindingExpansion.setVisible(this.rvProduct, productVisible);
            BindingExpansion.setVisible(this.rvWeal, wealVisible);
        }
        // Only a full invalidation reaches this block, so item animators are removed and the
        // product item decoration is added once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingExpansion.setItemAnimator(this.rvPage, null);
            BindingExpansion.setItemDecoration(this.rvProduct, DisplayUtils.INSTANCE.create(10.0F, 5.0F));
            BindingExpansion.setItemAnimator(this.rvProduct, null);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            BindingExpansion.setRecyclerData(this.rvPage, pageAdapter, vmPageItemsValue, null);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            BindingExpansion.setRecyclerData(this.rvProduct, productAdapter, vmVipSaleDataPay_point, null);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            BindingExpansion.setRecyclerData(this.rvWeal, wealAdapter, vmVipSaleDataWeal_list, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Passes the current pull state, or null when there is no vm or no value yet, to the
            // status view.
            BindingExpansion.setStateData(this.stateView, vmPullStateValue, null, null);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
