/*
 * Binds one result screen's views to a decode view model and four externally supplied adapters
 * through the data binding framework. Six LiveData slots and five variable or rebind conditions
 * each own one bit of mDirtyFlags. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings then snapshots the bits, reads only the values whose masks intersect them, and
 * pushes results to views. Any inputs that arrive during a pass set fresh bits for the next pass.
 */
package com.velviria.almanac.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.expansion.ListJoiner;
import com.velviria.almanac.feature.R;

import com.velviria.almanac.almanac.BR;

import util.DisplayUtils;

import almanac.state.ViewState;

public class GarratixUiResultBindingImpl extends GarratixUiResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included sub-layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slots 10–18 hold views that have an ID but no binding expression, found by ID. Slots 0–9
        // come from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTitleBar, 10);
        sViewsWithIds.put(R.id.ivTopBg, 11);
        sViewsWithIds.put(R.id.ivBg, 12);
        sViewsWithIds.put(R.id.blockQianWen, 13);
        sViewsWithIds.put(R.id.blockDecode, 14);
        sViewsWithIds.put(R.id.tvLockTitle, 15);
        sViewsWithIds.put(R.id.tvVipTitle, 16);
        sViewsWithIds.put(R.id.btnVideoUnLock, 17);
        sViewsWithIds.put(R.id.btnVipUnLock, 18);
    }

    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView4;
    @NonNull
    private final AppCompatTextView boundView5;
    @NonNull
    private final LinearLayout boundView8;
    @NonNull
    private final RecyclerView boundView9;
    /**
     * Bits 0x1–0x20 are LiveData slots 0–5, 0x40 levelAdapter, 0x80 vm, 0x100 vipIntroAdapter,
     * 0x200 godsAdapter, 0x400 full rebind. The all-ones start value is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GarratixUiResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 through 18 used by both
        // constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GarratixUiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable LiveData slots, matching onFieldChange cases 0–5 and the
        // updateLiveDataRegistration indexes.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (com.galravan.widget.multiple.MultipleStatusView) bindings[1]
                , (com.velviria.almanac.widget.AppThemeTitleBar) bindings[10]
        );
        // Clears the tag the layout used to mark each bound view, once the view has been picked
        // out of the bindings array.
        this.blockLock.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView8 = (android.widget.LinearLayout) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.boundView9.setTag(null);
        this.rvQianLevel.setTag(null);
        this.rvVipIntro.setTag(null);
        this.tvQianNum.setTag(null);
        this.vLoadView.setTag(null);
        // Attaches this binding to the root so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, including the
        // one-time item decorations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other bits. This is harmless because every mask in
            // executeBindings includes 0x400.
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a setter before the scheduled pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, leaving all state untouched. A value of the wrong type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.levelAdapter == variableId) {
            setLevelAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter) variable);
        } else if (BR.vm == variableId) {
            setVm((com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm) variable);
        } else if (BR.vipIntroAdapter == variableId) {
            setVipIntroAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeVipIntroAdapter) variable);
        } else if (BR.godsAdapter == variableId) {
            setGodsAdapter((com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeGodAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLevelAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter LevelAdapter) {
        // The field is written before the dirty bit is set, so the pass that sees 0x40 reads the
        // new adapter.
        this.mLevelAdapter = LevelAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.levelAdapter);
        // Several setters called in a row only OR in bits, and the scheduled pass handles them
        // together.
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x80 is in every LiveData mask, so a new Vm rereads and reregisters all six
            // LiveData slots.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setVipIntroAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeVipIntroAdapter VipIntroAdapter) {
        this.mVipIntroAdapter = VipIntroAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vipIntroAdapter);
        super.requestRebind();
    }

    @Override
    public void setGodsAdapter(@Nullable com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeGodAdapter GodsAdapter) {
        this.mGodsAdapter = GodsAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.godsAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings.
        // Each case ORs that slot's bit. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVmQianLevel((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<ViewState>) object, fieldId);
            case 2:
                return onChangeVmIsUnLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmGodsList((androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>>) object, fieldId);
            case 4:
                return onChangeVmGarratixDetails((androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetails>) object, fieldId);
            case 5:
                return onChangeVmGarraTixVipIntro((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmQianLevel(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmQianLevel, int fieldId) {
        // LiveData changes are reported with BR._all. Any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<ViewState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsUnLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUnLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmGodsList(androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> VmGodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmGarratixDetails(androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetails> VmGarratixDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmGarraTixVipIntro(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmGarraTixVipIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving mid-pass sets new bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter LevelAdapter = mLevelAdapter;
        com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm Vm = mVm;
        com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeVipIntroAdapter VipIntroAdapter = mVipIntroAdapter;
        com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeGodAdapter GodsAdapter = mGodsAdapter;

        java.util.List<java.lang.String> vmQianLevelGetValue = null;
        ViewState vmPullStateGetValue = null;
        java.lang.Boolean vmIsUnLockGetValue1 = null;
        boolean vmIsUnLockGetValue = false;
        java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX> vmGodsListGetValue = null;
        boolean vmGodsListGetValueIsEmpty = false;
        boolean vmGodsListGetValueIsEmptyVmGodsListGetValueIsEmpty1 = false;
        com.velviria.almanac.feature.garratix.bean.GarraTixDetails vmGarratixDetailsGetValue = null;
        java.util.List<java.lang.String> vmGarratixDetailsGetAnalysisText1 = null;
        java.lang.String vmGarratixDetailsGetNum = null;
        java.util.List<java.lang.String> vmGarratixDetailsGetPoem = null;
        java.lang.String stringJoinVmGarratixDetailsGetAnalysisTextBoundView5GetResourcesGetStringR1stringHuanhang = null;
        java.lang.String stringJoinVmGarratixDetailsGetPoemBoundView4GetResourcesGetStringR1stringHuanhang = null;
        java.util.List<java.lang.String> vmGarraTixVipIntroGetValue = null;

        // 0x7ff covers all eleven bits, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x4c1 is qianLevel (0x1), levelAdapter (0x40), vm (0x80) and full rebind (0x400).
            if ((dirtyFlags & 0x4c1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmQianLevel = null;
                if (Vm != null) {
                    // read Vm.qianLevel
                    VmQianLevel = Vm.getQianLevel();
                }
                // Registering slot 0 with a different LiveData, or with null when Vm is null,
                // replaces the observer previously held in that slot.
                updateLiveDataRegistration(0, VmQianLevel);
                if (VmQianLevel != null) {
                    vmQianLevelGetValue = VmQianLevel.getValue();
                }
            }
            // 0x482 is pullState (0x2), vm and full rebind.
            if ((dirtyFlags & 0x482L) != 0) {
                androidx.lifecycle.MutableLiveData<ViewState> VmPullState = null;
                if (Vm != null) {
                    // read Vm.pullState
                    VmPullState = Vm.getPullState();
                }
                updateLiveDataRegistration(1, VmPullState);
                if (VmPullState != null) {
                    vmPullStateGetValue = VmPullState.getValue();
                }
            }
            // 0x484 is isUnLock (0x4), vm and full rebind.
            if ((dirtyFlags & 0x484L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUnLock = null;
                if (Vm != null) {
                    // read Vm.isUnLock
                    VmIsUnLock = Vm.isUnLock();
                }
                updateLiveDataRegistration(2, VmIsUnLock);
                if (VmIsUnLock != null) {
                    vmIsUnLockGetValue1 = VmIsUnLock.getValue();
                }
                // A null Boolean, from a null Vm, LiveData or value, unboxes to false.
                vmIsUnLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUnLockGetValue1);
            }
            // 0x688 is godsList (0x8), godsAdapter (0x200), vm and full rebind.
            if ((dirtyFlags & 0x688L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.velviria.almanac.feature.garratix.bean.GarraTixDetailX>> VmGodsList = null;
                if (Vm != null) {
                    // read Vm.godsList
                    VmGodsList = Vm.getGodsList();
                }
                updateLiveDataRegistration(3, VmGodsList);
                if (VmGodsList != null) {
                    vmGodsListGetValue = VmGodsList.getValue();
                }
                // 0x488 drops godsAdapter. An adapter-only change (0x200) rebinds the list but
                // leaves the emptiness flag and boundView8 untouched.
                if ((dirtyFlags & 0x488L) != 0) {

                        // A null list leaves the empty flag false, so the negation below is true,
                        // the same as a non-empty list. Only an actual empty list yields false.
                        if (vmGodsListGetValue != null) {
                            // read VmGodsList.value.empty
                            vmGodsListGetValueIsEmpty = vmGodsListGetValue.isEmpty();
                        }


                        // read !VmGodsList.value.empty
                        vmGodsListGetValueIsEmptyVmGodsListGetValueIsEmpty1 = !vmGodsListGetValueIsEmpty;
                }
            }
            // 0x490 is garratixDetails (0x10), vm and full rebind.
            if ((dirtyFlags & 0x490L) != 0) {
                androidx.lifecycle.MutableLiveData<com.velviria.almanac.feature.garratix.bean.GarraTixDetails> VmGarratixDetails = null;
                if (Vm != null) {
                    // read Vm.garratixDetails
                    VmGarratixDetails = Vm.getGarratixDetails();
                }
                updateLiveDataRegistration(4, VmGarratixDetails);
                if (VmGarratixDetails != null) {
                    vmGarratixDetailsGetValue = VmGarratixDetails.getValue();
                }

                // With null details, all three derived values stay null, and join receives null
                // lists.
                if (vmGarratixDetailsGetValue != null) {
                    // read VmGarratixDetails.value.analysisText
                    vmGarratixDetailsGetAnalysisText1 = vmGarratixDetailsGetValue.getAnalysisText();
                    // read VmGarratixDetails.value.num
                    vmGarratixDetailsGetNum = vmGarratixDetailsGetValue.getNum();
                    // read VmGarratixDetails.value.poem
                    vmGarratixDetailsGetPoem = vmGarratixDetailsGetValue.getPoem();
                }

                // join the lines with the line-break string resource
                stringJoinVmGarratixDetailsGetAnalysisTextBoundView5GetResourcesGetStringR1stringHuanhang = ListJoiner.join(vmGarratixDetailsGetAnalysisText1, boundView5.getResources().getString(R.string.huanhang));
                stringJoinVmGarratixDetailsGetPoemBoundView4GetResourcesGetStringR1stringHuanhang = ListJoiner.join(vmGarratixDetailsGetPoem, boundView4.getResources().getString(R.string.huanhang));
            }
            // 0x5a0 is garraTixVipIntro (0x20), vm (0x80), vipIntroAdapter (0x100) and full rebind
            // (0x400).
            if ((dirtyFlags & 0x5a0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmGarraTixVipIntro = null;
                if (Vm != null) {
                    // read Vm.garraTixVipIntro
                    VmGarraTixVipIntro = Vm.getGarraTixVipIntro();
                }
                updateLiveDataRegistration(5, VmGarraTixVipIntro);
                if (VmGarraTixVipIntro != null) {
                    vmGarraTixVipIntroGetValue = VmGarraTixVipIntro.getValue();
                }
            }
        }

        // Both calls get the same unlock flag, so the lock block and boundView5 always switch
        // together.
        if ((dirtyFlags & 0x484L) != 0) {
            BindingExpansion.gone(this.blockLock, vmIsUnLockGetValue);
            BindingExpansion.visible(this.boundView5, vmIsUnLockGetValue);
        }
        // Poem, analysis text and number share one mask, so all three texts refresh together from
        // a single details value.
        if ((dirtyFlags & 0x490L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, stringJoinVmGarratixDetailsGetPoemBoundView4GetResourcesGetStringR1stringHuanhang);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, stringJoinVmGarratixDetailsGetAnalysisTextBoundView5GetResourcesGetStringR1stringHuanhang);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQianNum, vmGarratixDetailsGetNum);
        }
        // Shows boundView8 based on the negated emptiness computed under the same 0x488 mask.
        if ((dirtyFlags & 0x488L) != 0) {
            BindingExpansion.visible(this.boundView8, vmGodsListGetValueIsEmptyVmGodsListGetValueIsEmpty1);
        }
        // Runs only on a full rebind, so decorations are not added again when ordinary data
        // changes.
        if ((dirtyFlags & 0x400L) != 0) {
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            BindingExpansion.addItemDecoration(this.boundView9, displayUtils.spacing(5.0F, 5.0F));
            BindingExpansion.addItemDecoration(this.rvVipIntro, displayUtils.spacing(5.0F, 5.0F));
        }
        // Rebinds when either the gods list or its adapter changes. The list passed is the value
        // read under 0x688.
        if ((dirtyFlags & 0x688L) != 0) {
            BindingExpansion.bindAdapter(this.boundView9, GodsAdapter, vmGodsListGetValue, null);
        }
        // Uses the same 0x4c1 mask as the read phase, so vmQianLevelGetValue is always freshly
        // read whenever it is bound.
        if ((dirtyFlags & 0x4c1L) != 0) {
            BindingExpansion.bindAdapter(this.rvQianLevel, LevelAdapter, vmQianLevelGetValue, null);
        }
        if ((dirtyFlags & 0x5a0L) != 0) {
            BindingExpansion.bindAdapter(this.rvVipIntro, VipIntroAdapter, vmGarraTixVipIntroGetValue, null);
        }
        // Passes the pull state to the load view. When Vm or its value is null, the state passed
        // is null.
        if ((dirtyFlags & 0x482L) != 0) {
            BindingExpansion.bindViewState(this.vLoadView, vmPullStateGetValue, null, null);
        }
    }
}
