/*
 * Gives typed access to the twelve child views of an order record list row, rooted in a
 * RelativeLayout. Inflating always goes through bind, which looks up the twelve ids in a fixed
 * order and stops at the first one absent. A layout that lacks several of them therefore reports
 * only the earliest in that order. Only a fully resolved set of views reaches the private
 * constructor, which keeps every public field non-null.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziJiehuoOrderrecordListItemBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; every public view below was found among its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baziJieyiRecordListItem;

  @NonNull
  public final TextView dateOne;

  @NonNull
  public final TextView dateTwo;

  @NonNull
  public final TextView genderOne;

  @NonNull
  public final TextView genderTwo;

  @NonNull
  public final ImageView gotoRecordPic;

  @NonNull
  public final TextView nemeOne;

  @NonNull
  public final TextView nemeTwo;

  @NonNull
  public final ImageView pairedPictures;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RelativeLayout userTwoInfo;

  private BaziJiehuoOrderrecordListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baziJieyiRecordListItem, @NonNull TextView dateOne,
      @NonNull TextView dateTwo, @NonNull TextView genderOne, @NonNull TextView genderTwo,
      @NonNull ImageView gotoRecordPic, @NonNull TextView nemeOne, @NonNull TextView nemeTwo,
      @NonNull ImageView pairedPictures, @NonNull TextView questionTime,
      @NonNull TextView questionTitle, @NonNull RelativeLayout userTwoInfo) {
    this.rootView = rootView;
    this.baziJieyiRecordListItem = baziJieyiRecordListItem;
    this.dateOne = dateOne;
    this.dateTwo = dateTwo;
    this.genderOne = genderOne;
    this.genderTwo = genderTwo;
    this.gotoRecordPic = gotoRecordPic;
    this.nemeOne = nemeOne;
    this.nemeTwo = nemeTwo;
    this.pairedPictures = pairedPictures;
    this.questionTime = questionTime;
    this.questionTitle = questionTitle;
    this.userTwoInfo = userTwoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no parent to build layout
   * params from, and the row is not attached anywhere.
   */
  @NonNull
  public static BaziJiehuoOrderrecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for the root,
   * while addView does the attaching. With attachToParent true, a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static BaziJiehuoOrderrecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_jiehuo_orderrecord_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJiehuoOrderrecordListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and breaks on a null result, so after the block id holds the
    // failing lookup. For example, if date_one and neme_two are both absent, the message names
    // only date_one because the search stops there.
    missingId: {
      id = R.Id.bazi_jieyi_record_list_item;
      // findChildViewById is generic, so assigning its result to a typed local casts the found
      // view. A view with this id that is not a LinearLayout throws ClassCastException rather than
      // reaching the missing-id path.
      LinearLayout baziJieyiRecordListItem = ViewBindings.findChildViewById(rootView, id);
      if (baziJieyiRecordListItem == null) {
        break missingId;
      }

      id = R.Id.date_one;
      TextView dateOne = ViewBindings.findChildViewById(rootView, id);
      if (dateOne == null) {
        break missingId;
      }

      id = R.Id.date_two;
      TextView dateTwo = ViewBindings.findChildViewById(rootView, id);
      if (dateTwo == null) {
        break missingId;
      }

      id = R.Id.gender_one;
      TextView genderOne = ViewBindings.findChildViewById(rootView, id);
      if (genderOne == null) {
        break missingId;
      }

      id = R.Id.gender_two;
      TextView genderTwo = ViewBindings.findChildViewById(rootView, id);
      if (genderTwo == null) {
        break missingId;
      }

      id = R.Id.goto_record_pic;
      ImageView gotoRecordPic = ViewBindings.findChildViewById(rootView, id);
      if (gotoRecordPic == null) {
        break missingId;
      }

      id = R.Id.neme_one;
      TextView nemeOne = ViewBindings.findChildViewById(rootView, id);
      if (nemeOne == null) {
        break missingId;
      }

      id = R.Id.neme_two;
      TextView nemeTwo = ViewBindings.findChildViewById(rootView, id);
      if (nemeTwo == null) {
        break missingId;
      }

      id = R.Id.paired_pictures;
      ImageView pairedPictures = ViewBindings.findChildViewById(rootView, id);
      if (pairedPictures == null) {
        break missingId;
      }

      id = R.Id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.Id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.Id.user_two_info;
      RelativeLayout userTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (userTwoInfo == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BaziJiehuoOrderrecordListItemBinding((RelativeLayout) rootView,
          baziJieyiRecordListItem, dateOne, dateTwo, genderOne, genderTwo, gotoRecordPic, nemeOne,
          nemeTwo, pairedPictures, questionTime, questionTitle, userTwoInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
