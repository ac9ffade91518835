/*
 * Gives typed access to the views of the alc_desktop_notify_notes_dialog layout: a RelativeLayout
 * root, three text views and two included sections, each section wrapped in its own binding. Both
 * inflate overloads end in bind, and callers can also call bind on a view they already have. bind
 * looks up each required view by id and builds the instance only when all of them exist. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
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

public final class AlcDesktopNotifyNotesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view with id alc_desktop_include_bottom_root, not that view
   * itself; the top field below works the same way.
   */
  @NonNull
  public final AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot;

  @NonNull
  public final AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot;

  @NonNull
  public final TextView alcDesktopNoteTimeTv;

  @NonNull
  public final TextView alcDesktopNotesTenMinTv;

  @NonNull
  public final TextView alcDesktopNotesTimeTvContent;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private AlcDesktopNotifyNotesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AlcDesktopIncludeBottomBinding alcDesktopIncludeBottomRoot,
      @NonNull AlcDesktopIncludeTopBinding alcDesktopIncludeTopRoot,
      @NonNull TextView alcDesktopNoteTimeTv, @NonNull TextView alcDesktopNotesTenMinTv,
      @NonNull TextView alcDesktopNotesTimeTvContent) {
    this.rootView = rootView;
    this.alcDesktopIncludeBottomRoot = alcDesktopIncludeBottomRoot;
    this.alcDesktopIncludeTopRoot = alcDesktopIncludeTopRoot;
    this.alcDesktopNoteTimeTv = alcDesktopNoteTimeTv;
    this.alcDesktopNotesTenMinTv = alcDesktopNotesTenMinTv;
    this.alcDesktopNotesTimeTvContent = alcDesktopNotesTimeTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcDesktopNotifyNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcDesktopNotifyNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, so bind
    // receives the RelativeLayout it casts. Parent is still used to build the root's layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alc_desktop_notify_notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcDesktopNotifyNotesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the exception names the
      // earliest one in this sequence.
      id = R.ViewIds.alc_desktop_include_bottom_root;
      View alcDesktopIncludeBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeBottomRoot == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the later lookups run.
      AlcDesktopIncludeBottomBinding binding_alcDesktopIncludeBottomRoot = AlcDesktopIncludeBottomBinding.bind(alcDesktopIncludeBottomRoot);

      id = R.ViewIds.alc_desktop_include_top_root;
      View alcDesktopIncludeTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopIncludeTopRoot == null) {
        break missingId;
      }
      AlcDesktopIncludeTopBinding binding_alcDesktopIncludeTopRoot = AlcDesktopIncludeTopBinding.bind(alcDesktopIncludeTopRoot);

      id = R.ViewIds.alc_desktop_note_time_tv;
      TextView alcDesktopNoteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopNoteTimeTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_desktop_notes_ten_min_tv;
      TextView alcDesktopNotesTenMinTv = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopNotesTenMinTv == null) {
        break missingId;
      }

      id = R.ViewIds.alc_desktop_notes_time_tv_content;
      TextView alcDesktopNotesTimeTvContent = ViewBindings.findChildViewById(rootView, id);
      if (alcDesktopNotesTimeTvContent == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new AlcDesktopNotifyNotesDialogBinding((RelativeLayout) rootView,
          binding_alcDesktopIncludeBottomRoot, binding_alcDesktopIncludeTopRoot,
          alcDesktopNoteTimeTv, alcDesktopNotesTenMinTv, alcDesktopNotesTimeTvContent);
    }
    // This line is reached only through a break. getResourceName turns the numeric id left in id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
