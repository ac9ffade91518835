/*
 * Binds the alc_desktop_notify_dialog tree, treated as a RelativeLayout root. It exposes two
 * TextViews and two nested bindings, AlcDesktopIncludeBottomBinding and
 * AlcDesktopIncludeTopBinding. bind finds each nested section by its own id and hands that view to
 * the nested class's bind, so each nested getRoot is that section's view, not this root. Nested
 * views are therefore reached through the nested binding's fields. Any view missing at either
 * level makes binding fail with a NullPointerException.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;

public final class AlcDesktopNotifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by AlcDesktopIncludeBottomBinding.bind on the view found under
   * alc_desktop_include_bottom_root.
   */
  @NonNull
  public final AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot;

  @NonNull
  public final AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot;

  @NonNull
  public final TextView alcDesktopJieriDescTv;

  @NonNull
  public final TextView alcDesktopJieriTv;

  private AlcDesktopNotifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot,
      @NonNull AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot,
      @NonNull TextView alcDesktopJieriDescTv, @NonNull TextView alcDesktopJieriTv) {
    this.rootView = rootView;
    this.alcDesktopIncludeBottomRoot = alcDesktopIncludeBottomRoot;
    this.alcDesktopIncludeTopRoot = alcDesktopIncludeTopRoot;
    this.alcDesktopJieriDescTv = alcDesktopJieriDescTv;
    this.alcDesktopJieriTv = alcDesktopJieriTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDesktopNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDesktopNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The returned view is the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.alc_desktop_notify_dialog, parent, false);
    // parent must be non-null when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDesktopNotifyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alc_desktop_include_bottom_root;
      // Kept as a plain View because the nested bind accepts any View type.
      View alcDesktopIncludeBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeBottomRoot == null) {
        break missingId;
      }
      // The nested bind runs at once. A missing button inside this section throws from there with
      // that button's id, before the top section and the text views are looked up.
      AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRootBinding = AlcDesktopIncludeBottomBinding.bind(alcDesktopIncludeBottomRoot);

      id = R.id.alc_desktop_include_top_root;
      View alcDesktopIncludeTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeTopRoot == null) {
        break missingId;
      }
      // Same pattern for the top section. Its four inner ids are checked before the two TextViews
      // below.
      AlcDesktopIncludeTopBinding alcDesktopIncludeTopRootBinding = AlcDesktopIncludeTopBinding.bind(alcDesktopIncludeTopRoot);

      id = R.id.alc_desktop_jieri_desc_tv;
      TextView alcDesktopJieriDescTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopJieriDescTv == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor means all outer and nested views were found.
      id = R.id.alc_desktop_jieri_tv;
      TextView alcDesktopJieriTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopJieriTv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup has passed.
      return new AlcDesktopNotifyDialogBinding((RelativeLayout) rootView,
          alcDesktopIncludeBottomRootBinding, alcDesktopIncludeTopRootBinding, alcDesktopJieriDescTv,
          alcDesktopJieriTv);
    }
    // Only missing ids checked at this level arrive here. Missing ids inside the sections throw
    // from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
