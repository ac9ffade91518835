/*
 * Gives typed access to the views of the archives_ui_main layout and holds the two bindable values
 * that drive it, a view model and a list adapter. Each static inflate and bind method ends in the
 * data binding library with R.layout.archives_ui_main, passing the library's default component
 * when the caller gives none. The concrete type of the returned object decides how setVm and
 * setAdapter push values into the views. Callers read the public final view fields directly, and
 * the getters return whatever was last stored, or null.
 */
package com.velviria.almanac.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.archives.adapter.ArchivesAdapter;
import com.velviria.almanac.feature.archives.vm.ArchivesMainVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

/**
 * Abstract, so storing a variable and rebinding are left to a subclass; the fields here are only
 * references that the constructor fills once.
 */
public abstract class ArchivesUiMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RadioButton checkFemale;

  @NonNull
  public final RadioButton checkMale;

  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioGroup lingjiUserinfoSexRg;

  @NonNull
  public final MultipleStatusView stateView;

  @NonNull
  public final AppThemeTitleBar titleBar;

  /**
   * Written by a subclass's setVm and returned unchanged by getVm, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected ArchivesMainVm mVm;

  @Bindable
  protected ArchivesAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the views are
   * stored in the order the caller passes them, with no null checks.
   */
  protected ArchivesUiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, RadioButton checkFemale, RadioButton checkMale, TextView etBirthday,
      EditText etName, RadioGroup lingjiUserinfoSexRg, MultipleStatusView stateView,
      AppThemeTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.checkFemale = checkFemale;
    this.checkMale = checkMale;
    this.etBirthday = etBirthday;
    this.etName = etName;
    this.lingjiUserinfoSexRg = lingjiUserinfoSexRg;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable ArchivesMainVm vm);

  @Nullable
  public ArchivesMainVm getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ArchivesAdapter adapter);

  @Nullable
  public ArchivesAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ArchivesUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivesUiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id handed to the library tells it which binding to build, so the view must be the
   * root of archives_ui_main.
   */
  public static ArchivesUiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths finish here or in the next overload, so the layout id is fixed only in
   * these two methods.
   */
  @Deprecated
  @NonNull
  public static ArchivesUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArchivesUiMainBinding>inflateInternal(inflater, R.layout.archives_ui_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArchivesUiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArchivesUiMainBinding>inflateInternal(inflater, R.layout.archives_ui_main, null, false, component);
  }

  @Deprecated
  public static ArchivesUiMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArchivesUiMainBinding)bind(component, view, (int) R.layout.archives_ui_main);
  }
}
