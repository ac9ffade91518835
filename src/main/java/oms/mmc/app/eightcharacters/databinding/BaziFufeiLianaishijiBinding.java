/*
 * Gives typed access to a LinearLayout-rooted view with a single required Button. Either inflate
 * overload builds the tree and hands it to bind, and bind alone can wrap an existing tree. A
 * failed lookup ends in a NullPointerException whose message holds the resource name of the
 * missing id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiLianaishijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baZiPersonAnalyzeLianAiShiJiFuFeiButton;

  private BaziFufeiLianaishijiBinding(@NonNull LinearLayout rootView,
      @NonNull Button baZiPersonAnalyzeLianAiShiJiFuFeiButton) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeLianAiShiJiFuFeiButton = baZiPersonAnalyzeLianAiShiJiFuFeiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiLianaishijiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiLianaishijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bazi_fufei_lianaishiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiLianaishijiBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeLianAiShiJiFuFeiButton;
      Button baZiPersonAnalyzeLianAiShiJiFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeLianAiShiJiFuFeiButton == null) {
        break missingId;
      }

      return new BaziFufeiLianaishijiBinding((LinearLayout) rootView,
          baZiPersonAnalyzeLianAiShiJiFuFeiButton);
    }
    // getResourceName turns the id saved before the lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
