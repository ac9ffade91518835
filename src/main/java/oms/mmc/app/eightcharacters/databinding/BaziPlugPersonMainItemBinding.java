/*
 * Binds a layout whose root is a LinearLayout and exposes only that root; inflating goes through
 * bind, which wraps the root view.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

public final class BaziPlugPersonMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaziPlugPersonMainItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPlugPersonMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPlugPersonMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_plug_person_main_item, parent, false);
    // Inflation never attaches by itself. When attachToParent is true the root is added here, and
    // parent must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPlugPersonMainItemBinding bind(@NonNull View rootView) {
    return new BaziPlugPersonMainItemBinding((LinearLayout) rootView);
  }
}
