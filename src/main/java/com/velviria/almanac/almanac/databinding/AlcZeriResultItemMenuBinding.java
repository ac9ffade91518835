/*
 * Wraps a LinearLayout row that holds three TextViews and gives typed, non-null access to them.
 * Both inflate overloads build the view tree from the row layout and hand its root to bind, which
 * looks up each required child by id in a fixed order and stops at the first one that is missing.
 * Instances come only from bind, and no field changes after construction.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcZeriResultItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcZeriResultItemExtAddText;

  @NonNull
  public final TextView alcZeriResultItemExtCollectText;

  @NonNull
  public final TextView alcZeriResultItemExtHunjiaText;

  /**
   * Only bind calls this, and only after all three lookups succeeded, so every field it stores is
   * non-null.
   */
  private AlcZeriResultItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcZeriResultItemExtAddText,
      @NonNull TextView alcZeriResultItemExtCollectText,
      @NonNull TextView alcZeriResultItemExtHunjiaText) {
    this.rootView = rootView;
    this.alcZeriResultItemExtAddText = alcZeriResultItemExtAddText;
    this.alcZeriResultItemExtCollectText = alcZeriResultItemExtCollectText;
    this.alcZeriResultItemExtHunjiaText = alcZeriResultItemExtHunjiaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcZeriResultItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcZeriResultItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root rather than the
    // parent; attaching happens afterwards by hand, and attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.alc_zeri_result_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcZeriResultItemMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error can name exactly the view
    // that was absent.
    int id;
    // Any break jumps past the return straight to the throw; only when all lookups succeed does
    // the block return.
    missingId: {
      id = R.id.alc_zeri_result_item_ext_add_text;
      TextView alcZeriResultItemExtAddText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemExtAddText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_result_item_ext_collect_text;
      TextView alcZeriResultItemExtCollectText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemExtCollectText == null) {
        break missingId;
      }

      id = R.id.alc_zeri_result_item_ext_hunjia_text;
      TextView alcZeriResultItemExtHunjiaText = ViewBindings.findChildViewById(rootView, id);
      if (alcZeriResultItemExtHunjiaText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AlcZeriResultItemMenuBinding((LinearLayout) rootView, alcZeriResultItemExtAddText,
          alcZeriResultItemExtCollectText, alcZeriResultItemExtHunjiaText);
    }
    // Turns the numeric id into its resource name for the message; if the collect text is missing,
    // the name ends in alc_zeri_result_item_ext_collect_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
