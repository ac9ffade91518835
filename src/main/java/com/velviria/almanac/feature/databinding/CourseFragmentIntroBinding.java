/*
 * Typed base for the course_fragment_intro layout, holding its single WebView and offering ways to
 * create it. Every inflate overload ends in inflateInternal with that layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The bind methods do
 * the same for a view that already exists, and the concrete subclass supplies the WebView from its
 * mapped views.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.R;

public abstract class CourseFragmentIntroBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView webView;

    protected CourseFragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.webView = webView;
            }
    @NonNull
    public static CourseFragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root has no parent and is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseFragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        return inflate(inflater, viewRoot, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseFragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root that the caller places
        // itself.
        return ViewDataBinding.<CourseFragmentIntroBinding>inflateInternal(inflater, R.layout.course_fragment_intro, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CourseFragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new root is added to viewRoot at once; otherwise viewRoot is
        // only used for layout parameters.
        return ViewDataBinding.<CourseFragmentIntroBinding>inflateInternal(inflater, R.layout.course_fragment_intro, viewRoot, attachToRoot, bindingComponent);
    }

    public static CourseFragmentIntroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseFragmentIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build for this view, and the result is
        // cast to this type.
        return (CourseFragmentIntroBinding)bind(bindingComponent, view, R.layout.course_fragment_intro);
    }

}
