/*
 * Defines the binding contract for a dialog layout with a close button, a title, a subtitle and
 * two bindable inputs, a MultiTypeAdapter and a RecordModel. Concrete subclasses implement both
 * setters to store the value and request a rebind, and the getters return the stored fields. In
 * ArchivesDialogUserPayMenusBindingImpl the two inputs are combined so the record's service list
 * is shown through the adapter.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.MultiTypeAdapter;
import com.talvavan.pay.model.RecordModel;
import com.velviria.almanac.feature.R;

public abstract class ArchivesDialogUserPayMenusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by setAdapter in subclasses; the list in the dialog needs both this adapter and the record
   * in mData before items can be shown.
   */
  @Bindable
  protected MultiTypeAdapter mAdapter;

  /**
   * Holds the record whose services supply the list items; null until setData is called.
   */
  @Bindable
  protected RecordModel mData;

  /**
   * Only the three views with IDs are passed to this constructor; any other views of the layout
   * are kept by the subclass.
   */
  protected ArchivesDialogUserPayMenusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark its own change bit for the adapter and request a rebind.
   */
  public abstract void setAdapter(@Nullable MultiTypeAdapter adapter);

  @Nullable
  public MultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable RecordModel data);

  @Nullable
  public RecordModel getData() {
    return mData;
  }

  @NonNull
  public static ArchivesDialogUserPayMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the common call needs only inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivesDialogUserPayMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ArchivesDialogUserPayMenusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArchivesDialogUserPayMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with this dialog's layout ID and passes attachToRoot through
    // unchanged.
    return ViewDataBinding.<ArchivesDialogUserPayMenusBinding>inflateInternal(inflater, R.layout.archives_dialog_user_pay_menus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArchivesDialogUserPayMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArchivesDialogUserPayMenusBinding>inflateInternal(inflater, R.layout.archives_dialog_user_pay_menus, null, false, component);
  }

  @Deprecated
  public static ArchivesDialogUserPayMenusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this dialog layout, since the layout ID decides which binding the
    // library builds for the cast.
    return (ArchivesDialogUserPayMenusBinding)bind(component, view, R.layout.archives_dialog_user_pay_menus);
  }
}
