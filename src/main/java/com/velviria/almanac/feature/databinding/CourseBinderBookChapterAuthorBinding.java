/*
 * Abstract base for the course_binder_book_chapter_author layout: it holds one bindable Catalog
 * and offers static factories that inflate or attach the layout. setData is implemented by the
 * concrete subclass, which flags the change and asks for a rebind. All factories reach
 * ViewDataBinding.inflateInternal or bind with this layout's id, falling back to DataBindingUtil's
 * default component.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CourseBinderBookChapterAuthorBinding extends ViewDataBinding {
    @Bindable
    protected com.velviria.almanac.feature.course.bean.Catalog mData;

    protected CourseBinderBookChapterAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.velviria.almanac.feature.course.bean.Catalog data);

    @Nullable
    public com.velviria.almanac.feature.course.bean.Catalog getData() {
        return mData;
    }

    @NonNull
    public static CourseBinderBookChapterAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseBinderBookChapterAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseBinderBookChapterAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CourseBinderBookChapterAuthorBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_book_chapter_author, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CourseBinderBookChapterAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing a subclass of this type.
        return (CourseBinderBookChapterAuthorBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_book_chapter_author, root, attachToRoot, bindingComponent);
    }
    public static CourseBinderBookChapterAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseBinderBookChapterAuthorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be this layout's root for the cast to succeed.
        return (CourseBinderBookChapterAuthorBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.course_binder_book_chapter_author);
    }
}
