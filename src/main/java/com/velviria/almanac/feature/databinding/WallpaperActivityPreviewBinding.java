/*
 * Declares the typed binding for the wallpaper preview layout. It holds one final field per view,
 * each assigned once in the constructor, and two bindable variables, an adapter and a WallpaperVm,
 * whose setters are left abstract. Static bind and inflate methods create instances for
 * R.layout.wallpaper_activity_preview. The forms without a component pass DataBindingUtil's
 * default component to the deprecated forms, which cast the library result to this type.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.wallpaper.vm.WallpaperVm;

/**
 * The view fields are public and final, so callers can reach views directly but cannot replace
 * them.
 */
public abstract class WallpaperActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final AppCompatImageView btnDownload;
    @NonNull
    public final AppCompatImageView btnIntro;
    @NonNull
    public final AppCompatImageView btnPreview;
    @NonNull
    public final ConstraintLayout drawView;
    @NonNull
    public final ImageView ivDiZhi1;
    @NonNull
    public final ImageView ivDiZhi2;
    @NonNull
    public final ImageView ivDiZhi3;
    @NonNull
    public final ImageView ivDiZhi4;
    @NonNull
    public final ImageView ivTianGan1;
    @NonNull
    public final ImageView ivTianGan2;
    @NonNull
    public final ImageView ivTianGan3;
    @NonNull
    public final ImageView ivTianGan4;
    @NonNull
    public final AppCompatImageView ivWallpaper;
    @NonNull
    public final RecyclerView rvWallpaper;
    @NonNull
    public final MultipleStatusView stateView;
    @NonNull
    public final Space xGuideDiZhi;
    @NonNull
    public final Space xGuideTianGan;
    @NonNull
    public final Space yGuideSpace;
    /**
     * Read back unchanged by getAdapter, and may be null. Only subclasses can assign it.
     */
    @Bindable
    protected BaseMultiTypeAdapter mAdapter;

    /**
     * Read back unchanged by getVm, and may be null until a WallpaperVm is set.
     */
    @Bindable
    protected WallpaperVm mVm;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields tracked.
     * The views arrive already resolved from the inflated layout.
     */
    protected WallpaperActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView btnBack, AppCompatImageView btnDownload, AppCompatImageView btnIntro,
        AppCompatImageView btnPreview, ConstraintLayout drawView, ImageView ivDiZhi1, ImageView ivDiZhi2,
        ImageView ivDiZhi3, ImageView ivDiZhi4, ImageView ivTianGan1, ImageView ivTianGan2, ImageView ivTianGan3,
        ImageView ivTianGan4, AppCompatImageView ivWallpaper, RecyclerView rvWallpaper, MultipleStatusView stateView,
        Space xGuideDiZhi, Space xGuideTianGan, Space yGuideSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.btnIntro = btnIntro;
        this.btnPreview = btnPreview;
        this.drawView = drawView;
        this.ivDiZhi1 = ivDiZhi1;
        this.ivDiZhi2 = ivDiZhi2;
        this.ivDiZhi3 = ivDiZhi3;
        this.ivDiZhi4 = ivDiZhi4;
        this.ivTianGan1 = ivTianGan1;
        this.ivTianGan2 = ivTianGan2;
        this.ivTianGan3 = ivTianGan3;
        this.ivTianGan4 = ivTianGan4;
        this.ivWallpaper = ivWallpaper;
        this.rvWallpaper = rvWallpaper;
        this.stateView = stateView;
        this.xGuideDiZhi = xGuideDiZhi;
        this.xGuideTianGan = xGuideTianGan;
        this.yGuideSpace = yGuideSpace;
    }

    /**
     * The implementing subclass must store the value in mAdapter, because getAdapter only returns
     * that field.
     */
    public abstract void setAdapter(@Nullable BaseMultiTypeAdapter adapter);

    @Nullable
    public BaseMultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable WallpaperVm vm);

    @Nullable
    public WallpaperVm getVm() {
        return mVm;
    }

    public static WallpaperActivityPreviewBinding bind(@NonNull View view) {
        // Delegates with the default component, so code using DataBindingUtil.setDefaultComponent
        // affects the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperActivityPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create, and the result is cast to this
        // abstract type.
        return (WallpaperActivityPreviewBinding) bind(bindingComponent, view, R.layout.wallpaper_activity_preview);
    }

    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WallpaperActivityPreviewBinding) inflateInternal(inflater, R.layout.wallpaper_activity_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, just as the three-argument inflate does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container until it is added to one.
        return (WallpaperActivityPreviewBinding) inflateInternal(inflater, R.layout.wallpaper_activity_preview, null, false, bindingComponent);
    }

}
