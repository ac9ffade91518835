/*
 * Binds alc_hl_garratix_card, a LinearLayout root holding one FrameLayout and ten TextViews that
 * bind finds one by one through ViewBindings.findChildViewById. inflate creates the tree and may
 * add it to a parent, and both inflate overloads finish in bind, so every path applies the same
 * checks. The lookups follow a fixed order and stop at the first id not found. That id is turned
 * into its resource name and thrown in a NullPointerException, so a layout that drops several of
 * these views reports only the earliest one in the order.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlcHlGarratixCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcHlGarratixTitle;

  @NonNull
  public final FrameLayout alcHuangliGarratixLayout;

  @NonNull
  public final TextView alcHuangliGarratixPoemJixiong;

  @NonNull
  public final TextView alcHuangliGarratixPoemcontent1;

  @NonNull
  public final TextView alcHuangliGarratixPoemcontent2;

  @NonNull
  public final TextView alcHuangliGarratixPoemcontent3;

  @NonNull
  public final TextView alcHuangliGarratixPoemcontent4;

  @NonNull
  public final TextView alcHuangliGarratixPoemtitle;

  @NonNull
  public final TextView alcHuangliGarratixTitle;

  @NonNull
  public final TextView alcHuangliGarratixTv;

  @NonNull
  public final TextView alcHuangliQiuqianBtn;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument was
   * found. The parameter order must match the call in bind: most parameters share the TextView
   * type, so a swap would compile without any error.
   */
  private AlcHlGarratixCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcHlGarratixTitle, @NonNull FrameLayout alcHuangliGarratixLayout,
      @NonNull TextView alcHuangliGarratixPoemJixiong,
      @NonNull TextView alcHuangliGarratixPoemcontent1,
      @NonNull TextView alcHuangliGarratixPoemcontent2,
      @NonNull TextView alcHuangliGarratixPoemcontent3,
      @NonNull TextView alcHuangliGarratixPoemcontent4,
      @NonNull TextView alcHuangliGarratixPoemtitle, @NonNull TextView alcHuangliGarratixTitle,
      @NonNull TextView alcHuangliGarratixTv, @NonNull TextView alcHuangliQiuqianBtn) {
    this.rootView = rootView;
    this.alcHlGarratixTitle = alcHlGarratixTitle;
    this.alcHuangliGarratixLayout = alcHuangliGarratixLayout;
    this.alcHuangliGarratixPoemJixiong = alcHuangliGarratixPoemJixiong;
    this.alcHuangliGarratixPoemcontent1 = alcHuangliGarratixPoemcontent1;
    this.alcHuangliGarratixPoemcontent2 = alcHuangliGarratixPoemcontent2;
    this.alcHuangliGarratixPoemcontent3 = alcHuangliGarratixPoemcontent3;
    this.alcHuangliGarratixPoemcontent4 = alcHuangliGarratixPoemcontent4;
    this.alcHuangliGarratixPoemtitle = alcHuangliGarratixPoemtitle;
    this.alcHuangliGarratixTitle = alcHuangliGarratixTitle;
    this.alcHuangliGarratixTv = alcHuangliGarratixTv;
    this.alcHuangliQiuqianBtn = alcHuangliQiuqianBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcHlGarratixCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcHlGarratixCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false. parent, when given, only shapes the root's
    // layout params, and addView attaches the root when attachToParent is true, which therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alc_hl_garratix_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcHlGarratixCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned just before each lookup, so after a break it names the view that was
      // missing. For example, if only the four poem content views are absent, the error names
      // alc_huangli_garratix_poemcontent1 because it is checked first.
      id = R.id.alc_hl_garratix_title;
      TextView alcHlGarratixTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcHlGarratixTitle == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_layout;
      FrameLayout alcHuangliGarratixLayout = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixLayout == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poem_jixiong;
      TextView alcHuangliGarratixPoemJixiong = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemJixiong == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poemcontent1;
      TextView alcHuangliGarratixPoemcontent1 = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemcontent1 == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poemcontent2;
      TextView alcHuangliGarratixPoemcontent2 = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemcontent2 == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poemcontent3;
      TextView alcHuangliGarratixPoemcontent3 = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemcontent3 == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poemcontent4;
      TextView alcHuangliGarratixPoemcontent4 = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemcontent4 == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_poemtitle;
      TextView alcHuangliGarratixPoemtitle = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixPoemtitle == null) {
        break missingId;
      }

      // This lookup uses a different id from alc_hl_garratix_title checked at the top, so the two
      // title fields are separate views and both must be present.
      id = R.id.alc_huangli_garratix_title;
      TextView alcHuangliGarratixTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixTitle == null) {
        break missingId;
      }

      id = R.id.alc_huangli_garratix_tv;
      TextView alcHuangliGarratixTv = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliGarratixTv == null) {
        break missingId;
      }

      id = R.id.alc_huangli_qiuqian_btn;
      TextView alcHuangliQiuqianBtn = ViewBindings.findChildViewById(rootView, id);
      if (alcHuangliQiuqianBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast assumes the layout's
      // top element is a LinearLayout and throws ClassCastException otherwise.
      return new AlcHlGarratixCardBinding((LinearLayout) rootView, alcHlGarratixTitle,
          alcHuangliGarratixLayout, alcHuangliGarratixPoemJixiong, alcHuangliGarratixPoemcontent1,
          alcHuangliGarratixPoemcontent2, alcHuangliGarratixPoemcontent3,
          alcHuangliGarratixPoemcontent4, alcHuangliGarratixPoemtitle, alcHuangliGarratixTitle,
          alcHuangliGarratixTv, alcHuangliQiuqianBtn);
    }
    // Reached only through a break, so id holds one of the ids checked above. getResourceName
    // gives its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
