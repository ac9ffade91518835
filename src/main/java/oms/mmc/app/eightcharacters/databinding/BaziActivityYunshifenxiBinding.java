/*
 * Binds bazi_activity_yunshifenxi, a screen whose root is a NestedScrollView containing a
 * LinearLayout and a set of text views. Callers either inflate the layout or bind an existing
 * tree, and both paths end in bind. bind resolves nine children by id in declaration order and
 * throws on the first one absent. The fields are final, so a binding always points at the views
 * found when it was made.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziActivityYunshifenxiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView yindaoOrEndText;

  @NonNull
  public final TextView yuncheng2017CaifuContent;

  @NonNull
  public final TextView yuncheng2017GanqingContent;

  @NonNull
  public final TextView yuncheng2017JiankangContent;

  /**
   * This inner container is found by id just like the text views, and it is distinct from the
   * scroll view root returned by getRoot.
   */
  @NonNull
  public final LinearLayout yuncheng2017Root;

  @NonNull
  public final TextView yuncheng2017ShenshaContent;

  @NonNull
  public final TextView yuncheng2017ShiyeContent;

  @NonNull
  public final TextView yuncheng2017TianganContent;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private BaziActivityYunshifenxiBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textView17, @NonNull TextView yindaoOrEndText,
      @NonNull TextView yuncheng2017CaifuContent, @NonNull TextView yuncheng2017GanqingContent,
      @NonNull TextView yuncheng2017JiankangContent, @NonNull LinearLayout yuncheng2017Root,
      @NonNull TextView yuncheng2017ShenshaContent, @NonNull TextView yuncheng2017ShiyeContent,
      @NonNull TextView yuncheng2017TianganContent) {
    this.rootView = rootView;
    this.textView17 = textView17;
    this.yindaoOrEndText = yindaoOrEndText;
    this.yuncheng2017CaifuContent = yuncheng2017CaifuContent;
    this.yuncheng2017GanqingContent = yuncheng2017GanqingContent;
    this.yuncheng2017JiankangContent = yuncheng2017JiankangContent;
    this.yuncheng2017Root = yuncheng2017Root;
    this.yuncheng2017ShenshaContent = yuncheng2017ShenshaContent;
    this.yuncheng2017ShiyeContent = yuncheng2017ShiyeContent;
    this.yuncheng2017TianganContent = yuncheng2017TianganContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziActivityYunshifenxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziActivityYunshifenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; when attachToParent is true the root is
    // added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.bazi_activity_yunshifenxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, bind sees the same root, so the result is identical apart from the
    // parent link.
    return bind(root);
  }

  @NonNull
  public static BaziActivityYunshifenxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Nine lookups follow in field order; if both textView17 and yindao_or_end_text are missing,
      // only textView17 is named in the exception.
      id = R.Id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.Id.yindao_or_end_text;
      TextView yindaoOrEndText = ViewBindings.findChildViewById(rootView, id);
      if (yindaoOrEndText == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_caifu_content;
      TextView yuncheng2017CaifuContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017CaifuContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_ganqing_content;
      TextView yuncheng2017GanqingContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017GanqingContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_jiankang_content;
      TextView yuncheng2017JiankangContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017JiankangContent == null) {
        break missingId;
      }

      // The container is looked up in the middle of the text views, so its absence is reported
      // between the jiankang and shensha checks.
      id = R.Id.yuncheng_2017_root;
      LinearLayout yuncheng2017Root = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017Root == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_shensha_content;
      TextView yuncheng2017ShenshaContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017ShenshaContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_shiye_content;
      TextView yuncheng2017ShiyeContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017ShiyeContent == null) {
        break missingId;
      }

      id = R.Id.yuncheng_2017_tiangan_content;
      TextView yuncheng2017TianganContent = ViewBindings.findChildViewById(rootView, id);
      if (yuncheng2017TianganContent == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView; a layout with another root type fails here with
      // ClassCastException even though every child was found.
      return new BaziActivityYunshifenxiBinding((NestedScrollView) rootView, textView17,
          yindaoOrEndText, yuncheng2017CaifuContent, yuncheng2017GanqingContent,
          yuncheng2017JiankangContent, yuncheng2017Root, yuncheng2017ShenshaContent,
          yuncheng2017ShiyeContent, yuncheng2017TianganContent);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
