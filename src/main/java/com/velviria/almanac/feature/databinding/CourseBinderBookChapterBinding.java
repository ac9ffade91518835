/*
 * Declares the typed binding for the course_binder_book_chapter layout, which holds one nullable
 * Chapter variable. Its static factories either inflate that layout or wrap a view already
 * inflated from it. Each path ends in ViewDataBinding.inflateInternal or bind with this layout's
 * id, and the result is cast to this type. The concrete subclass implements setData and the view
 * updates.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CourseBinderBookChapterBinding extends ViewDataBinding {
    /**
     * Holds the chapter last given to setData, and getData returns it unchanged. It stays null
     * until a value is set.
     */
    @Bindable
    protected com.velviria.almanac.feature.course.bean.Chapter mData;

    protected CourseBinderBookChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding stores the value in mData and schedules a rebind. It does not update
     * the text at once.
     */
    public abstract void setData(@Nullable com.velviria.almanac.feature.course.bean.Chapter data);

    @Nullable
    public com.velviria.almanac.feature.course.bean.Chapter getData() {
        return mData;
    }

    @NonNull
    public static CourseBinderBookChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching. The caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static CourseBinderBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseBinderBookChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CourseBinderBookChapterBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_book_chapter, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CourseBinderBookChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CourseBinderBookChapterBinding)ViewDataBinding.inflateInternal(inflater, com.velviria.almanac.feature.R.layout.course_binder_book_chapter, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout. Like the inflate overloads, it uses the
     * default component from DataBindingUtil.
     */
    public static CourseBinderBookChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseBinderBookChapterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CourseBinderBookChapterBinding)bind(bindingComponent, view, com.velviria.almanac.feature.R.layout.course_binder_book_chapter);
    }
}
