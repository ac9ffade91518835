/*
 * Binds a compass screen layout to a CompassViewModel and two MultiTypeAdapters. The constructor
 * resolves 35 views, and the setters and six LiveData observers mark bits in one shared dirty
 * mask. executeBindings then reads only the LiveData whose bits are set and pushes visibility,
 * list, status and text updates to the views. Bits 0–5 stand for the six LiveData slots, bit 6
 * (64) for the view model, bits 7 (128) and 8 (256) for the block and compass adapters, and bit 9
 * (512) for a full refresh. The mask is read and cleared under the object lock, so a change that
 * arrives during a pass is kept for the next pass.
 */
package com.velviria.almanac.almanac.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.vm.CompassViewModel;
import com.velviria.almanac.base.bean.AudioSource;
import com.velviria.almanac.base.bean.Compass;
import com.velviria.almanac.base.bean.DirectionType;
import com.velviria.almanac.base.view.AlmanacViewSwitcher;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.LockableNestedScrollView;
import com.velviria.almanac.widget.NewCompassView;

import java.util.List;

import util.DisplayUtils;

import oms.mmc.repository.dto.model.AdBlockModel;

import almanac.state.ViewState;

public class AlmanacActivityCompassBindingImpl extends AlmanacActivityCompassBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their index in the binding array and is filled in the static
     * block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 512, which
     * every mask in executeBindings includes, so the first pass still binds everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AlmanacActivityCompassBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 35 is the size of the binding array, indexes 0–34, that mapBindings fills with views
        // found by tag or by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, sIncludes, sViewsWithIds));
    }

    private AlmanacActivityCompassBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 6 is the number of LiveData observer slots, matching the ids 0–5 passed to
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(component, view, 6, (LinearLayoutCompat) bindings[24], (AlmanacViewSwitcher) bindings[3], (ConstraintLayout) bindings[31],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[27], (NewCompassView) bindings[10], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[23], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[18],
                (AppCompatImageView) bindings[33], (AppCompatTextView) bindings[20], (AppCompatImageView) bindings[34],
                (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[19], (ConstraintLayout) bindings[25], (RecyclerView) bindings[6], (RecyclerView) bindings[4],
                (LockableNestedScrollView) bindings[8], (MultipleStatusView) bindings[1], (AppThemeTitleBar) bindings[7],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (View) bindings[9]);
        // Clears the tags that mapBindings used to locate these views, so the views' own tag slot
        // is free.
        this.blockFmData.setTag(null);
        this.btnAiCompass.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBlock.setTag(null);
        this.rvCompass.setTag(null);
        this.statusView.setTag(null);
        this.tvDirection.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock; bits set by observers while
        // the views are updated stay for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CompassViewModel vm = this.mVm;
        MultiTypeAdapter blockAdapter = this.mBlockAdapter;
        MultiTypeAdapter compassAdapter = this.mCompassAdapter;
        ViewState pullStateValue = null;
        boolean hasAudios = false;
        String directionDesc = null;
        boolean hasDirectionDesc = false;
        boolean hasCompass = false;
        List compassList = null;
        boolean hasCompassList = false;
        List pageList = null;
        // 1023 covers bits 0–9, so no LiveData is read when nothing is dirty.
        if ((dirtyFlags & 1023L) != 0L) {
            // 593 is 1+16+64+512. The compass list bit is included because bindStatus needs the
            // pull state value whenever the list changes.
            long pullStateDirty = dirtyFlags & 593L;
            if (pullStateDirty != 0L) {
                LiveData pullState;
                if (vm != null) {
                    pullState = vm.getPullState();
                } else {
                    pullState = null;
                }

                // Moves observer slot 0 to the current LiveData, or clears the slot when it is
                // null, so later value changes reach onFieldChange with id 0.
                this.updateLiveDataRegistration(0, pullState);
                if (pullState != null) {
                    pullStateValue = (ViewState) pullState.getValue();
                }
            }

            if ((dirtyFlags & 578L) != 0L) {
                LiveData audiosLiveData;
                if (vm != null) {
                    audiosLiveData = vm.getAudiosLiveData();
                } else {
                    audiosLiveData = null;
                }

                this.updateLiveDataRegistration(1, audiosLiveData);
                List audios = audiosLiveData != null ? (List) audiosLiveData.getValue() : null;
                // A null or empty audio list gives false, which hides blockFmData.
                hasAudios = (audios != null ? audios.size() : 0) > 0;
            }

            if ((dirtyFlags & 580L) != 0L) {
                LiveData directionData;
                if (vm != null) {
                    directionData = vm.getDirectionData();
                } else {
                    directionData = null;
                }

                this.updateLiveDataRegistration(2, directionData);
                DirectionType directionType = directionData != null ? (DirectionType) directionData.getValue() : null;
                if (vm != null) {
                    // With no view model directionDesc stays null, so hasDirectionDesc is false
                    // and tvDirection is hidden with null text.
                    directionDesc = vm.formatDirectionDesc(directionType);
                }

                hasDirectionDesc = (directionDesc != null ? directionDesc.length() : 0) > 0;
            }

            if ((dirtyFlags & 584L) != 0L) {
                LiveData compassData;
                if (vm != null) {
                    compassData = vm.getCompassData();
                } else {
                    compassData = null;
                }

                this.updateLiveDataRegistration(3, compassData);
                // True only when the LiveData exists and currently holds a non-null Compass.
                hasCompass = (compassData != null ? (Compass) compassData.getValue() : null) != null;
            }

            // 849 is 1+16+64+256+512. For example, if only the pull state changes (dirty = 1),
            // then 1 & 849 reads the list for bindStatus, but 1 & 848 is 0, so rvCompass items are
            // not rebound.
            if ((dirtyFlags & 849L) != 0L) {
                LiveData compassListData;
                if (vm != null) {
                    compassListData = vm.getCompassListData();
                } else {
                    compassListData = null;
                }

                this.updateLiveDataRegistration(4, compassListData);
                if (compassListData != null) {
                    compassList = (List) compassListData.getValue();
                }

                // only evaluated when the pull-state bindings are dirty as well
                hasCompassList = pullStateDirty != 0L && (compassList != null ? compassList.size() : 0) > 0;
            }

            // 736 is 32+64+128+512, so setting a new block adapter alone also rebinds the page
            // list.
            if ((dirtyFlags & 736L) != 0L) {
                LiveData pageListData;
                if (vm != null) {
                    pageListData = vm.getPageListData();
                } else {
                    pageListData = null;
                }

                this.updateLiveDataRegistration(5, pageListData);
                if (pageListData != null) {
                    pageList = (List) pageListData.getValue();
                }
            }
        }

        long pageListDirty = dirtyFlags & 736L;
        // 848 leaves out bit 0, so a pull state change by itself never resubmits the compass list.
        long compassListDirty = dirtyFlags & 848L;
        if ((dirtyFlags & 578L) != 0L) {
            BindingExpansion.setVisible(this.blockFmData, hasAudios);
        }

        if ((dirtyFlags & 584L) != 0L) {
            BindingExpansion.setVisible(this.btnAiCompass, hasCompass);
        }

        if (pageListDirty != 0L) {
            BindingExpansion.bindItems(this.rvBlock, blockAdapter, pageList, null);
        }

        // Bit 512 is set only by invalidateAll, so the 10 dp spacing, converted to pixels by
        // DisplayUtils, is applied once per full refresh, not on each data change.
        if ((dirtyFlags & 512L) != 0L) {
            BindingExpansion.setItemSpacing(this.rvCompass, DisplayUtils.INSTANCE.dp(10.0F));
        }

        if (compassListDirty != 0L) {
            BindingExpansion.bindItems(this.rvCompass, compassAdapter, compassList, null);
        }

        if ((dirtyFlags & 593L) != 0L) {
            // pullStateValue and hasCompassList are both refreshed under mask 593 and its superset
            // 849, so they stay in step here; the last argument is a fixed text string.
            BindingExpansion.bindStatus(this.statusView, pullStateValue, hasCompassList, "暂无罗盘数据...");
        }

        if ((dirtyFlags & 580L) != 0L) {
            // Visibility and text come from the same directionDesc, so an empty description is
            // both hidden and cleared.
            BindingExpansion.setVisible(this.tvDirection, hasDirectionDesc);
            TextViewBindingAdapter.setText(this.tvDirection, directionDesc);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is still set, whether from a setter, an observer or
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any earlier bits, because 512 alone already
            // selects every update step.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id given at registration (0 pull state, 1 audios, 2 direction, 3
        // compass, 4 compass list, 5 page list); any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            } else {
                                return this.onChangeVmPageListData((MutableLiveData)object, fieldId);
                            }
                        } else {
                            return this.onChangeVmCompassListData((MutableLiveData)object, fieldId);
                        }
                    } else {
                        return this.onChangeVmCompassData((MutableLiveData)object, fieldId);
                    }
                } else {
                    return this.onChangeVmDirectionData((MutableLiveData)object, fieldId);
                }
            } else {
                return this.onChangeVmAudiosLiveData((MutableLiveData)object, fieldId);
            }
        } else {
            return this.onChangeVmPullState((MutableLiveData)object, fieldId);
        }
    }

    @Override
    public void setBlockAdapter(@Nullable MultiTypeAdapter blockAdapter) {
        // Bit 128 appears only in mask 736, so the new adapter only rebinds rvBlock.
        this.mBlockAdapter = blockAdapter;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.blockAdapter);
        super.requestRebind();
    }

    @Override
    public void setCompassAdapter(@Nullable MultiTypeAdapter compassAdapter) {
        // Bit 256 appears in masks 849 and 848, so the compass list is read again and rebound with
        // the new adapter.
        this.mCompassAdapter = compassAdapter;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BR.compassAdapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.vm == variableId) {
            this.setVm((CompassViewModel)variable);
            handled = true;
        } else if (BR.blockAdapter == variableId) {
            this.setBlockAdapter((MultiTypeAdapter)variable);
            handled = true;
        } else if (BR.compassAdapter == variableId) {
            this.setCompassAdapter((MultiTypeAdapter)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setVm(@Nullable CompassViewModel vm) {
        // Bit 64 is in every LiveData mask, so a new view model makes the next pass register all
        // six of its LiveData and drop those of the old one.
        this.mVm = vm;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Sets the slot's bit only for BR._all, the id passed when the whole value changes, and
     * returns whether a rebind is needed; the five handlers below follow the same pattern with
     * their own bit.
     */
    private boolean onChangeVmAudiosLiveData(MutableLiveData<List<AudioSource>> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmCompassData(MutableLiveData<Compass> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmCompassListData(MutableLiveData<List<Compass>> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmDirectionData(MutableLiveData<DirectionType> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVmPageListData(MutableLiveData<List<AdBlockModel>> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Bit 1 feeds masks 593 and 849, so a pull state change refreshes the status view and the list
     * emptiness check together.
     */
    private boolean onChangeVmPullState(MutableLiveData<ViewState> data, int fieldId) {
        boolean changed;
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    static {
        sIncludes = null;
        // Indexes 7–34 are views found by id; indexes 0–6 are the root and tagged views resolved
        // through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.vCompassMeasureHelper, 9);
        sViewsWithIds.put(R.id.compassView, 10);
        sViewsWithIds.put(R.id.ivCompassDirectionBg, 11);
        sViewsWithIds.put(R.id.tvCompassDirection, 12);
        sViewsWithIds.put(R.id.tvCompassPosition, 13);
        sViewsWithIds.put(R.id.tvLevelHorizontal, 14);
        sViewsWithIds.put(R.id.tvLevelVertical, 15);
        sViewsWithIds.put(R.id.ivScaleBig, 16);
        sViewsWithIds.put(R.id.ivBaseLine, 17);
        sViewsWithIds.put(R.id.ivCompassSkin, 18);
        sViewsWithIds.put(R.id.ivScaleSmall, 19);
        sViewsWithIds.put(R.id.ivFullScreen, 20);
        sViewsWithIds.put(R.id.ivLock, 21);
        sViewsWithIds.put(R.id.ivLuck, 22);
        sViewsWithIds.put(R.id.ivCalibration, 23);
        sViewsWithIds.put(R.id.blockBottom, 24);
        sViewsWithIds.put(R.id.rgDirection, 25);
        sViewsWithIds.put(R.id.checkCai, 26);
        sViewsWithIds.put(R.id.checkYing, 27);
        sViewsWithIds.put(R.id.checkYang, 28);
        sViewsWithIds.put(R.id.checkXi, 29);
        sViewsWithIds.put(R.id.checkSheng, 30);
        sViewsWithIds.put(R.id.blockFullExit, 31);
        sViewsWithIds.put(R.id.btnFullExit, 32);
        sViewsWithIds.put(R.id.ivFloating, 33);
        sViewsWithIds.put(R.id.ivGuide, 34);
    }
}
