/*
 * Declares the typed binding for the almanac_activity_compass layout: public view fields, three
 * bindable variables, and static factories that inflate or bind that layout. The constructor
 * receives each view already located and stores it once. The variable setters are abstract, so the
 * layout-specific subclass decides how a new value is recorded and shown. The factories without a
 * component argument pass the library's default component to the deprecated overloads, which call
 * ViewDataBinding with this layout id and cast the result to this type.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.luopan.vm.CompassViewModel;
import com.velviria.almanac.base.view.AlmanacViewSwitcher;
import com.velviria.almanac.widget.AppThemeTitleBar;
import com.velviria.almanac.widget.LockableNestedScrollView;
import com.velviria.almanac.widget.NewCompassView;

public abstract class AlmanacActivityCompassBinding extends ViewDataBinding {

	/**
	 * Each view field is final and set only in the constructor, so it keeps referring to the same
	 * view for the life of the binding.
	 */
	@NonNull
	public final LinearLayoutCompat blockBottom;
	@NonNull
	public final AlmanacViewSwitcher blockFmData;
	@NonNull
	public final ConstraintLayout blockFullExit;
	@NonNull
	public final AppCompatTextView btnAiCompass;
	@NonNull
	public final AppCompatTextView btnFullExit;
	@NonNull
	public final AppCompatTextView checkCai;
	@NonNull
	public final AppCompatTextView checkSheng;
	@NonNull
	public final AppCompatTextView checkXi;
	@NonNull
	public final AppCompatTextView checkYang;
	@NonNull
	public final AppCompatTextView checkYing;
	@NonNull
	public final NewCompassView compassView;
	@NonNull
	public final AppCompatTextView ivBaseLine;
	@NonNull
	public final AppCompatTextView ivCalibration;
	@NonNull
	public final AppCompatImageView ivCompassDirectionBg;
	@NonNull
	public final AppCompatTextView ivCompassSkin;
	@NonNull
	public final AppCompatImageView ivFloating;
	@NonNull
	public final AppCompatTextView ivFullScreen;
	@NonNull
	public final AppCompatImageView ivGuide;
	@NonNull
	public final AppCompatTextView ivLock;
	@NonNull
	public final AppCompatTextView ivLuck;
	@NonNull
	public final AppCompatTextView ivScaleBig;
	@NonNull
	public final AppCompatTextView ivScaleSmall;
	@NonNull
	public final ConstraintLayout rgDirection;
	@NonNull
	public final RecyclerView rvBlock;
	@NonNull
	public final RecyclerView rvCompass;
	@NonNull
	public final LockableNestedScrollView scrollView;
	@NonNull
	public final MultipleStatusView statusView;
	@NonNull
	public final AppThemeTitleBar titleBar;
	@NonNull
	public final AppCompatTextView tvCompassDirection;
	@NonNull
	public final AppCompatTextView tvCompassPosition;
	@NonNull
	public final AppCompatTextView tvDirection;
	@NonNull
	public final AppCompatTextView tvLevelHorizontal;
	@NonNull
	public final AppCompatTextView tvLevelVertical;
	@NonNull
	public final View vCompassMeasureHelper;
	/**
	 * The bindable variables are protected so the subclass setters can assign them. Each is null
	 * until its setter runs, which is why the getters are marked nullable.
	 */
	@Bindable
	protected MultiTypeAdapter mBlockAdapter;
	@Bindable
	protected MultiTypeAdapter mCompassAdapter;
	@Bindable
	protected CompassViewModel mVm;

	protected AlmanacActivityCompassBinding(Object object, View view, int localFieldCount, LinearLayoutCompat blockBottom, AlmanacViewSwitcher blockFmData, ConstraintLayout blockFullExit, AppCompatTextView btnAiCompass, AppCompatTextView btnFullExit, AppCompatTextView checkCai, AppCompatTextView checkSheng, AppCompatTextView checkXi, AppCompatTextView checkYang, AppCompatTextView checkYing, NewCompassView compassView, AppCompatTextView ivBaseLine, AppCompatTextView ivCalibration, AppCompatImageView ivCompassDirectionBg, AppCompatTextView ivCompassSkin, AppCompatImageView ivFloating, AppCompatTextView ivFullScreen, AppCompatImageView ivGuide, AppCompatTextView ivLock, AppCompatTextView ivLuck, AppCompatTextView ivScaleBig, AppCompatTextView ivScaleSmall, ConstraintLayout rgDirection, RecyclerView rvBlock, RecyclerView rvCompass, LockableNestedScrollView scrollView, MultipleStatusView statusView, AppThemeTitleBar titleBar, AppCompatTextView tvCompassDirection, AppCompatTextView tvCompassPosition, AppCompatTextView tvDirection, AppCompatTextView tvLevelHorizontal, AppCompatTextView tvLevelVertical, View vCompassMeasureHelper) {
		// localFieldCount comes from the subclass and sets how many observable slots the base
		// class tracks for this binding.
		super(object, view, localFieldCount);
		// Arguments are stored one-to-one in declaration order. Many share the type
		// AppCompatTextView, so a caller that swaps two of them still compiles but gets the wrong
		// views.
		this.blockBottom = blockBottom;
		this.blockFmData = blockFmData;
		this.blockFullExit = blockFullExit;
		this.btnAiCompass = btnAiCompass;
		this.btnFullExit = btnFullExit;
		this.checkCai = checkCai;
		this.checkSheng = checkSheng;
		this.checkXi = checkXi;
		this.checkYang = checkYang;
		this.checkYing = checkYing;
		this.compassView = compassView;
		this.ivBaseLine = ivBaseLine;
		this.ivCalibration = ivCalibration;
		this.ivCompassDirectionBg = ivCompassDirectionBg;
		this.ivCompassSkin = ivCompassSkin;
		this.ivFloating = ivFloating;
		this.ivFullScreen = ivFullScreen;
		this.ivGuide = ivGuide;
		this.ivLock = ivLock;
		this.ivLuck = ivLuck;
		this.ivScaleBig = ivScaleBig;
		this.ivScaleSmall = ivScaleSmall;
		this.rgDirection = rgDirection;
		this.rvBlock = rvBlock;
		this.rvCompass = rvCompass;
		this.scrollView = scrollView;
		this.statusView = statusView;
		this.titleBar = titleBar;
		this.tvCompassDirection = tvCompassDirection;
		this.tvCompassPosition = tvCompassPosition;
		this.tvDirection = tvDirection;
		this.tvLevelHorizontal = tvLevelHorizontal;
		this.tvLevelVertical = tvLevelVertical;
		this.vCompassMeasureHelper = vCompassMeasureHelper;
	}

	/**
	 * Delegates to the deprecated overload with the default component; the view is expected to be
	 * the root of this layout.
	 */
	public static AlmanacActivityCompassBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static AlmanacActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public MultiTypeAdapter getBlockAdapter() {
		return mBlockAdapter;
	}

	@Nullable
	public MultiTypeAdapter getCompassAdapter() {
		return mCompassAdapter;
	}

	@Nullable
	public CompassViewModel getVm() {
		return mVm;
	}

	/**
	 * Implemented by the subclass, which also schedules the rebind.
	 */
	public abstract void setBlockAdapter(@Nullable MultiTypeAdapter adapter);

	public abstract void setCompassAdapter(@Nullable MultiTypeAdapter adapter);

	public abstract void setVm(@Nullable CompassViewModel vm);

	@Deprecated
	public static AlmanacActivityCompassBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the library builds an instance of this type for this layout id.
		return (AlmanacActivityCompassBinding) ViewDataBinding.bind(component, view, R.layout.almanac_activity_compass);
	}

	@Deprecated
	@NonNull
	public static AlmanacActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// Passes the component through; the cast rests on the same layout-to-type assumption as
		// bind.
		return (AlmanacActivityCompassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_activity_compass, parent, attachToParent, component);
	}

	@NonNull
	public static AlmanacActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AlmanacActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as the four-argument overload with a null parent and attachToParent false.
		return (AlmanacActivityCompassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_activity_compass, null, false, component);
	}

}
