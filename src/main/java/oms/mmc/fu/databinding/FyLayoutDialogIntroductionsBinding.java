package oms.mmc.fu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.fu.R;

public final class FyLayoutDialogIntroductionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final LinearLayout daohang;

  @NonNull
  public final TextView done;

  private FyLayoutDialogIntroductionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ViewPager2 content, @NonNull LinearLayout daohang,
      @NonNull TextView done) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.daohang = daohang;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyLayoutDialogIntroductionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyLayoutDialogIntroductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fy_layout_dialog_introductions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyLayoutDialogIntroductionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.daohang;
      LinearLayout daohang = ViewBindings.findChildViewById(rootView, id);
      if (daohang == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      return new FyLayoutDialogIntroductionsBinding((LinearLayout) rootView, close, content,
          daohang, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
