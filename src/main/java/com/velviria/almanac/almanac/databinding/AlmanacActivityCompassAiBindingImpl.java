/*
 * Keeps the compass AI screen's views in step with a CompassAiVm and a list adapter. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind, and executeBindings later
 * reads those bits to choose which views to refresh. Three view-model LiveData are registered
 * under local field ids 0, 1 and 2, and onFieldChange sends each change to its matching handler.
 * The status view's retry action goes through clickCallback back to the view model's reload call.
 */
package com.velviria.almanac.almanac.databinding;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.BR;
import com.velviria.almanac.almanac.bean.CompassParseData;
import com.velviria.almanac.almanac.luopan.vm.CompassAiVm;
import com.velviria.almanac.base.bean.Compass;
import com.velviria.almanac.expansion.BindingExpansion;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.NewCompassView;

import java.util.List;

import ui.listener.IndexClickListener;

import almanac.state.ViewState;

/**
 * Implements ClickCallback so that the IndexClickListener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class AlmanacActivityCompassAiBindingImpl extends AlmanacActivityCompassAiBinding implements IndexClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps six view ids to slots 8 to 13 of the array that mapBindings fills; views without an
		// entry here are located by the library through the layout's binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleBar, 8);
		sViewsWithIds.put(R.id.vCompassChange, 9);
		sViewsWithIds.put(R.id.tvChaoXiang, 10);
		sViewsWithIds.put(R.id.tvZuoXiang, 11);
		sViewsWithIds.put(R.id.tvGuaXiang, 12);
		sViewsWithIds.put(R.id.tvBaGua, 13);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@Nullable
	private final View.OnClickListener clickCallback;
	/**
	 * Bits: 1 analyse data, 2 current compass, 4 pull state, 8 vm, 16 adapter, 32 full refresh.
	 * Bits 64 and 128 are set only on the local copy inside executeBindings. The starting value -1
	 * is replaced by 32 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public AlmanacActivityCompassAiBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// 14 is the size of the view array, matching the indices 0 to 13 read in the private
		// constructor.
		this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
	}

	private AlmanacActivityCompassAiBindingImpl(DataBindingComponent component, View view,
			Object[] objects) {
		// 3 is the number of observable slots, one for each LiveData registered in
		// executeBindings.
		super(component, view, 3, (ConstraintLayout) objects[5], (MultipleStatusView) objects[2], (AppThemeTitleBar) objects[8], (AppCompatTextView) objects[13], (AppCompatTextView) objects[10], (AppCompatTextView) objects[12], (AppCompatTextView) objects[11], (View) objects[4], (AppCompatImageView) objects[9], (RecyclerView) objects[7], (AppCompatTextView) objects[6], (AppCompatImageView) objects[1], (NewCompassView) objects[3]);
		// Clears the tags that mapBindings used to find these views.
		this.blockCompassInfo.setTag((Object) null);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag((Object) null);
		this.stateView.setTag((Object) null);
		this.vCompassBottom.setTag((Object) null);
		this.vCompassInfoRv.setTag((Object) null);
		this.vCompassInfoTitle.setTag((Object) null);
		this.vCompassScreenshot.setTag((Object) null);
		this.vCompassView.setTag((Object) null);
		this.setRootTag(view);
		// Id 1 is passed back as i to _internalCallbackOnClick, which does not read it.
		this.clickCallback = new IndexClickListener(this, 1);
		// Schedules the first pass, where bit 32 makes every block in executeBindings run.
		this.invalidateAll();
	}

	private boolean onChangeVmCompassAnalyseData(MutableLiveData<List<CompassParseData>> liveData, int fieldId) {
		// Only a BR._all change marks the field dirty; any other id returns false and triggers no
		// rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmCurrentCompass(MutableLiveData<Compass> liveData, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmPullState(MutableLiveData<ViewState> liveData, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int i, View view) {
		// Reads mVm at click time, so a click before a view model is set does nothing.
		CompassAiVm vm = this.mVm;
		if (vm != null) {
			vm.loadCompassParseData();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Takes and clears the flags under the lock, so changes that arrive during this pass set
		// fresh bits and cause a further pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		CompassAiVm viewModel = this.mVm;
		MultiTypeAdapter adapter = this.mAdapter;
		boolean screenshotVisible = false;
		LiveData<List<CompassParseData>> analyseLiveData;
		List<CompassParseData> analyseList;
		boolean hasCompass;
		ViewState pullStateValue;
		if ((dirtyFlags & 63L) != 0L) {
			// 57 is 1|8|16|32, meaning the analyse data, the vm, the adapter, or a full refresh
			// changed.
			if ((dirtyFlags & 57L) != 0L) {
				if (viewModel != null) {
					analyseLiveData = viewModel.getCompassAnalyseData();
				} else {
					analyseLiveData = null;
				}
				// Runs even with null, which drops the previous registration when the vm is
				// replaced or cleared.
				this.updateLiveDataRegistration(0, analyseLiveData);
				if (analyseLiveData != null) {
					analyseList = analyseLiveData.getValue();
				} else {
					analyseList = null;
				}
			} else {
				analyseLiveData = null;
				analyseList = null;
			}
			// 43 is 1|2|8|32; the analyse-data bit is included because screenshot visibility
			// depends on both values.
			if ((dirtyFlags & 43L) != 0L) {
				LiveData<Compass> compassLiveData = null;
				if (viewModel != null) {
					compassLiveData = viewModel.getCurrentCompass();
				}
				this.updateLiveDataRegistration(1, compassLiveData);
				// True only when a LiveData exists and holds a non-null Compass.
				hasCompass = (compassLiveData != null ? compassLiveData.getValue() : null) != null;
				if ((dirtyFlags & 43L) != 0L) {
					if (hasCompass) {
						dirtyFlags |= 128L;
					} else {
						dirtyFlags |= 64L;
					}
				}
			} else {
				hasCompass = false;
			}
			// 44 is 4|8|32: pull state, vm or full refresh.
			if ((dirtyFlags & 44L) != 0L) {
				LiveData<ViewState> pullStateLiveData = null;
				if (viewModel != null) {
					pullStateLiveData = viewModel.getPullState();
				}
				this.updateLiveDataRegistration(2, pullStateLiveData);
				pullStateValue = pullStateLiveData != null ? pullStateLiveData.getValue() : null;
			} else {
				pullStateValue = null;
			}
		} else {
			analyseLiveData = null;
			analyseList = null;
			pullStateValue = null;
			hasCompass = false;
		}
		// Example: only the compass changed (flags 2). The 57 block was skipped, so analyseList is
		// null. The 43 block finds a compass and sets 128, so the list is fetched again here and
		// hasAnalyseData shows its real state.
		boolean hasAnalyseData = false;
		// Bit 128 is set above only when a current compass exists
		if ((dirtyFlags & 128L) != 0L) {
			if (viewModel != null) {
				analyseLiveData = viewModel.getCompassAnalyseData();
			}
			this.updateLiveDataRegistration(0, analyseLiveData);
			if (analyseLiveData != null) {
				analyseList = analyseLiveData.getValue();
			}
			hasAnalyseData = analyseList != null;
		}
		// The screenshot is visible only when a compass exists and the analyse list is non-null.
		if ((dirtyFlags & 43L) != 0L && hasCompass) {
			screenshotVisible = hasAnalyseData;
		}
		// 42 is 2|8|32; these three views follow only whether a compass exists.
		if ((dirtyFlags & 42L) != 0L) {
			BindingExpansion.setVisible(this.blockCompassInfo, hasCompass);
			BindingExpansion.setVisible(this.vCompassBottom, hasCompass);
			BindingExpansion.setVisible(this.vCompassView, hasCompass);
		}
		// Bit 32 is set only by invalidateAll, so this setup runs on full refreshes only.
		if ((dirtyFlags & 32L) != 0L) {
			BindingExpansion.setRetryClickListener(this.stateView, this.clickCallback);
			BindingExpansion.setupRecyclerView(this.vCompassInfoRv, null);
			TextViewBindingAdapter.setText(this.vCompassInfoTitle, "· " + vCompassInfoTitle.getResources().getString(R.string.almanac_compass_ai_title) + " ·");
		}
		if ((dirtyFlags & 44L) != 0L) {
			BindingExpansion.setViewState(this.stateView, pullStateValue, null, null);
		}
		if ((dirtyFlags & 57L) != 0L) {
			BindingExpansion.setAdapterItems(this.vCompassInfoRv, adapter, analyseList, (Boolean) true);
		}
		if ((dirtyFlags & 43L) != 0L) {
			BindingExpansion.setVisible(this.vCompassScreenshot, screenshotVisible);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs; 32 is in every mask, so a single full pass covers any bits
			// it replaces.
			this.mDirtyFlags = 32L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return this.onChangeVmCompassAnalyseData((MutableLiveData<List<CompassParseData>>) object, fieldId);
			}
			case 1: {
				return this.onChangeVmCurrentCompass((MutableLiveData<Compass>) object, fieldId);
			}
			case 2: {
				return this.onChangeVmPullState((MutableLiveData<ViewState>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setAdapter(@Nullable MultiTypeAdapter adapter) {
		this.mAdapter = adapter;
		synchronized (this) {
			// Bit 16 is present only in masks 63 and 57, so a new adapter refills the list and
			// leaves other views alone.
			this.mDirtyFlags |= 16L;
		}
		this.notifyPropertyChanged(BR.adapter);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object object) {
		// Returns false for ids this layout does not declare, so the caller can tell the variable
		// was not taken.
		boolean flag = true;
		if (BR.vm == variableId) {
			this.setVm((CompassAiVm) object);
		} else if (BR.adapter == variableId) {
			this.setAdapter((MultiTypeAdapter) object);
		} else {
			flag = false;
		}
		return flag;
	}

	@Override
	public void setVm(@Nullable CompassAiVm vm) {
		this.mVm = vm;
		synchronized (this) {
			// Bit 8 is in masks 57, 43, 44 and 42, so a new vm refreshes every view except the
			// one-time setup block.
			this.mDirtyFlags |= 8L;
		}
		this.notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

}
