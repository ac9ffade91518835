/*
 * Binds one row of the eightcharacters_bazi_xuetang_listview_item layout: a LinearLayout root
 * holding a single TextView, exposed as bookNameTextViewBaziXuetangItem. inflate loads the row and
 * calls bind. bind finds that TextView by id or throws a NullPointerException carrying its
 * resource name.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class EightcharactersBaziXuetangListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookNameTextViewBaziXuetangItem;

  private EightcharactersBaziXuetangListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookNameTextViewBaziXuetangItem) {
    this.rootView = rootView;
    this.bookNameTextViewBaziXuetangItem = bookNameTextViewBaziXuetangItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziXuetangListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziXuetangListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is an AdapterView such as ListView, attachToParent must stay false, because
    // AdapterView.addView throws an UnsupportedOperationException. Passing that parent still gives
    // the row LayoutParams sized for it.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziXuetangListviewItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The only lookup. If it fails, id still holds R.id.bookName_textView_bazi_xuetang_item for
    // the message below.
    missingId: {
      id = R.id.bookName_textView_bazi_xuetang_item;
      TextView bookNameTextViewBaziXuetangItem = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTextViewBaziXuetangItem == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the TextView is found, so a missing child is
      // reported before a wrong root type.
      return new EightcharactersBaziXuetangListviewItemBinding((LinearLayout) rootView,
          bookNameTextViewBaziXuetangItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
