/*
 * Plain view binding for the shichen card layout: it holds nine LinearLayout containers, two
 * RecyclerViews and thirteen TextViews. inflate hands the new root to bind, which looks up all 24
 * children by id in a fixed order and either builds the binding or throws for the first id it
 * cannot find. The private constructor only copies the references, so every public field is
 * non-null in any instance a caller receives. The binding sets no content on these views; filling
 * the lists and texts is left to the caller.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;

public final class AlmanacItemCardShichenBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, it is assigned once in the constructor and points into the view tree
   * that bind was given.
   */
  @NonNull
  public final LinearLayout blockFolklore;

  /**
   * The label containers are typed as LinearLayout, so if the layout declares one of these ids on
   * another view type, bind throws a ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final LinearLayout labelAnimal;

  @NonNull
  public final LinearLayout labelCai;

  @NonNull
  public final LinearLayout labelGui;

  @NonNull
  public final LinearLayout labelOrgan;

  @NonNull
  public final LinearLayout labelSheng;

  @NonNull
  public final LinearLayout labelWeather;

  @NonNull
  public final LinearLayout labelXi;

  @NonNull
  public final LinearLayout labelYiJi;

  /**
   * This binding sets no adapter or data on the two lists; the caller must do that after bind.
   */
  @NonNull
  public final RecyclerView rvFolklore;

  @NonNull
  public final RecyclerView rvShiChen;

  /**
   * These are typed as plain TextView, so any TextView subclass in the layout passes the cast in
   * bind.
   */
  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLabelAnimal;

  @NonNull
  public final TextView tvLabelCai;

  @NonNull
  public final TextView tvLabelGui;

  @NonNull
  public final TextView tvLabelOrgan;

  @NonNull
  public final TextView tvLabelSheng;

  @NonNull
  public final TextView tvLabelWeather;

  @NonNull
  public final TextView tvLabelXi;

  @NonNull
  public final TextView tvLabelYiJi;

  /**
   * The three "more" text views have separate ids, and each one must exist or bind throws.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreLuoPan;

  @NonNull
  public final TextView tvMoreShiChen;

  @NonNull
  public final TextView tvTimeInterval;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this point only after
   * every argument has been found.
   */
  private AlmanacItemCardShichenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockFolklore, @NonNull LinearLayout labelAnimal,
      @NonNull LinearLayout labelCai, @NonNull LinearLayout labelGui,
      @NonNull LinearLayout labelOrgan, @NonNull LinearLayout labelSheng,
      @NonNull LinearLayout labelWeather, @NonNull LinearLayout labelXi,
      @NonNull LinearLayout labelYiJi, @NonNull RecyclerView rvFolklore,
      @NonNull RecyclerView rvShiChen, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvLabelAnimal, @NonNull TextView tvLabelCai, @NonNull TextView tvLabelGui,
      @NonNull TextView tvLabelOrgan, @NonNull TextView tvLabelSheng,
      @NonNull TextView tvLabelWeather, @NonNull TextView tvLabelXi, @NonNull TextView tvLabelYiJi,
      @NonNull TextView tvMore, @NonNull TextView tvMoreLuoPan, @NonNull TextView tvMoreShiChen,
      @NonNull TextView tvTimeInterval) {
    this.rootView = rootView;
    this.blockFolklore = blockFolklore;
    this.labelAnimal = labelAnimal;
    this.labelCai = labelCai;
    this.labelGui = labelGui;
    this.labelOrgan = labelOrgan;
    this.labelSheng = labelSheng;
    this.labelWeather = labelWeather;
    this.labelXi = labelXi;
    this.labelYiJi = labelYiJi;
    this.rvFolklore = rvFolklore;
    this.rvShiChen = rvShiChen;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLabelAnimal = tvLabelAnimal;
    this.tvLabelCai = tvLabelCai;
    this.tvLabelGui = tvLabelGui;
    this.tvLabelOrgan = tvLabelOrgan;
    this.tvLabelSheng = tvLabelSheng;
    this.tvLabelWeather = tvLabelWeather;
    this.tvLabelXi = tvLabelXi;
    this.tvLabelYiJi = tvLabelYiJi;
    this.tvMore = tvMore;
    this.tvMoreLuoPan = tvMoreLuoPan;
    this.tvMoreShiChen = tvMoreShiChen;
    this.tvTimeInterval = tvTimeInterval;
  }

  /**
   * Returns the root already typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacItemCardShichenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacItemCardShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent still supplies the layout params, and the
    // addView below does the attaching, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.almanac_item_card_shichen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, on the same root view, whether or not it has been attached.
    return bind(root);
  }

  @NonNull
  public static AlmanacItemCardShichenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before it searches, so after a break, id holds the view that
    // failed. The order follows the field names alphabetically; if tvLabelCai and tvMore were both
    // absent, the message would name tvLabelCai, because tvLabelCai is checked first.
    missingId: {
      id = R.id.blockFolklore;
      LinearLayout blockFolklore = ViewBindings.findChildViewById(rootView, id);
      if (blockFolklore == null) {
        break missingId;
      }

      id = R.id.labelAnimal;
      LinearLayout labelAnimal = ViewBindings.findChildViewById(rootView, id);
      if (labelAnimal == null) {
        break missingId;
      }

      id = R.id.labelCai;
      LinearLayout labelCai = ViewBindings.findChildViewById(rootView, id);
      if (labelCai == null) {
        break missingId;
      }

      id = R.id.labelGui;
      LinearLayout labelGui = ViewBindings.findChildViewById(rootView, id);
      if (labelGui == null) {
        break missingId;
      }

      id = R.id.labelOrgan;
      LinearLayout labelOrgan = ViewBindings.findChildViewById(rootView, id);
      if (labelOrgan == null) {
        break missingId;
      }

      id = R.id.labelSheng;
      LinearLayout labelSheng = ViewBindings.findChildViewById(rootView, id);
      if (labelSheng == null) {
        break missingId;
      }

      id = R.id.labelWeather;
      LinearLayout labelWeather = ViewBindings.findChildViewById(rootView, id);
      if (labelWeather == null) {
        break missingId;
      }

      id = R.id.labelXi;
      LinearLayout labelXi = ViewBindings.findChildViewById(rootView, id);
      if (labelXi == null) {
        break missingId;
      }

      id = R.id.labelYiJi;
      LinearLayout labelYiJi = ViewBindings.findChildViewById(rootView, id);
      if (labelYiJi == null) {
        break missingId;
      }

      // The two lists are checked only after all nine containers have been found.
      id = R.id.rvFolklore;
      RecyclerView rvFolklore = ViewBindings.findChildViewById(rootView, id);
      if (rvFolklore == null) {
        break missingId;
      }

      id = R.id.rvShiChen;
      RecyclerView rvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (rvShiChen == null) {
        break missingId;
      }

      // The text views come last; a missing one is reported only when every container and both
      // lists are present.
      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvLabelAnimal;
      TextView tvLabelAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAnimal == null) {
        break missingId;
      }

      id = R.id.tvLabelCai;
      TextView tvLabelCai = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCai == null) {
        break missingId;
      }

      id = R.id.tvLabelGui;
      TextView tvLabelGui = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGui == null) {
        break missingId;
      }

      id = R.id.tvLabelOrgan;
      TextView tvLabelOrgan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOrgan == null) {
        break missingId;
      }

      id = R.id.tvLabelSheng;
      TextView tvLabelSheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSheng == null) {
        break missingId;
      }

      id = R.id.tvLabelWeather;
      TextView tvLabelWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWeather == null) {
        break missingId;
      }

      id = R.id.tvLabelXi;
      TextView tvLabelXi = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelXi == null) {
        break missingId;
      }

      id = R.id.tvLabelYiJi;
      TextView tvLabelYiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelYiJi == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreLuoPan;
      TextView tvMoreLuoPan = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLuoPan == null) {
        break missingId;
      }

      id = R.id.tvMoreShiChen;
      TextView tvMoreShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShiChen == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all 24
      // lookups have succeeded.
      return new AlmanacItemCardShichenBinding((LinearLayout) rootView, blockFolklore, labelAnimal,
          labelCai, labelGui, labelOrgan, labelSheng, labelWeather, labelXi, labelYiJi, rvFolklore,
          rvShiChen, tvCurrentTime, tvLabelAnimal, tvLabelCai, tvLabelGui, tvLabelOrgan,
          tvLabelSheng, tvLabelWeather, tvLabelXi, tvLabelYiJi, tvMore, tvMoreLuoPan, tvMoreShiChen,
          tvTimeInterval);
    }
    // The message carries the full resource name in package:id/entry form, which tells which
    // layout file lacks the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
