/*
 * Gives typed access to the eleven LinearLayout children of the alc_dialog_choose_city layout,
 * whose root is also a LinearLayout. Callers get an instance from inflate, which builds the
 * layout, or from bind on an existing root. bind checks the ids one by one and builds the binding
 * only when all eleven are found. Otherwise it throws a NullPointerException naming the first id
 * that is missing. Each public field is looked up under the id of the same name, including
 * alcChooseOneLl with its lowercase ending.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDialogChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found under the id of the same name, so renaming an id means
   * renaming the field and its lookup together.
   */
  @NonNull
  public final LinearLayout alcBeiJingLL;

  @NonNull
  public final LinearLayout alcCcLL;

  @NonNull
  public final LinearLayout alcCdLL;

  @NonNull
  public final LinearLayout alcChooseOneLl;

  @NonNull
  public final LinearLayout alcGyLL;

  @NonNull
  public final LinearLayout alcHebLL;

  @NonNull
  public final LinearLayout alcHzLL;

  @NonNull
  public final LinearLayout alcLzLL;

  @NonNull
  public final LinearLayout alcNcLL;

  @NonNull
  public final LinearLayout alcTianJingLL;

  @NonNull
  public final LinearLayout alcWhLL;

  /**
   * All twelve parameters are LinearLayouts, so the compiler cannot catch arguments passed in the
   * wrong order. Arguments must line up with the fields in this sequence.
   */
  private AlcDialogChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alcBeiJingLL, @NonNull LinearLayout alcCcLL,
      @NonNull LinearLayout alcCdLL, @NonNull LinearLayout alcChooseOneLl,
      @NonNull LinearLayout alcGyLL, @NonNull LinearLayout alcHebLL,
      @NonNull LinearLayout alcHzLL, @NonNull LinearLayout alcLzLL,
      @NonNull LinearLayout alcNcLL, @NonNull LinearLayout alcTianJingLL,
      @NonNull LinearLayout alcWhLL) {
    this.rootView = rootView;
    this.alcBeiJingLL = alcBeiJingLL;
    this.alcCcLL = alcCcLL;
    this.alcCdLL = alcCdLL;
    this.alcChooseOneLl = alcChooseOneLl;
    this.alcGyLL = alcGyLL;
    this.alcHebLL = alcHebLL;
    this.alcHzLL = alcHzLL;
    this.alcLzLL = alcLzLL;
    this.alcNcLL = alcNcLL;
    this.alcTianJingLL = alcTianJingLL;
    this.alcWhLL = alcWhLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDialogChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDialogChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which bind then casts to
    // LinearLayout. When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.alc_dialog_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDialogChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in declaration order, and id is overwritten before each one, so a break
      // leaves the failing id in place.
      id = R.ViewIds.alcBeiJingLL;
      LinearLayout alcBeiJingLL = ViewBindings.findChildViewById(rootView, id);
      if (alcBeiJingLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcCcLL;
      LinearLayout alcCcLL = ViewBindings.findChildViewById(rootView, id);
      if (alcCcLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcCdLL;
      LinearLayout alcCdLL = ViewBindings.findChildViewById(rootView, id);
      if (alcCdLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcChooseOneLl;
      LinearLayout alcChooseOneLl = ViewBindings.findChildViewById(rootView, id);
      if (alcChooseOneLl == null) {
        break missingId;
      }

      id = R.ViewIds.alcGyLL;
      LinearLayout alcGyLL = ViewBindings.findChildViewById(rootView, id);
      if (alcGyLL == null) {
        break missingId;
      }

      // For example, if alcHebLL is missing, the five lookups before it succeed, id holds
      // alcHebLL's id, and the exception names that id even if later views are also missing.
      id = R.ViewIds.alcHebLL;
      LinearLayout alcHebLL = ViewBindings.findChildViewById(rootView, id);
      if (alcHebLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcHzLL;
      LinearLayout alcHzLL = ViewBindings.findChildViewById(rootView, id);
      if (alcHzLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcLzLL;
      LinearLayout alcLzLL = ViewBindings.findChildViewById(rootView, id);
      if (alcLzLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcNcLL;
      LinearLayout alcNcLL = ViewBindings.findChildViewById(rootView, id);
      if (alcNcLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcTianJingLL;
      LinearLayout alcTianJingLL = ViewBindings.findChildViewById(rootView, id);
      if (alcTianJingLL == null) {
        break missingId;
      }

      id = R.ViewIds.alcWhLL;
      LinearLayout alcWhLL = ViewBindings.findChildViewById(rootView, id);
      if (alcWhLL == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AlcDialogChooseCityBinding((LinearLayout) rootView, alcBeiJingLL, alcCcLL,
          alcCdLL, alcChooseOneLl, alcGyLL, alcHebLL, alcHzLL, alcLzLL, alcNcLL, alcTianJingLL,
          alcWhLL);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
