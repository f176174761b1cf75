/*
 * Gives the famous teacher screen typed access to a bottom container, a RecyclerView and a
 * TitleBar. inflate creates the tree from the layout and passes the root to bind, which finds the
 * three views in order and throws for the first absent one. The binding stores them in final
 * fields beside the root.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_famous_teacher: typed handles to its views, each checked in bind.
 */
public final class ActivityFamousTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TitleBar toolbar;

  private ActivityFamousTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomLinearCompat, @NonNull RecyclerView ry,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.bottomLinearCompat = bottomLinearCompat;
    this.ry = ry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamousTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params for the root. The addView
    // below attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_famous_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_linear_compat;
      // findChildViewById searches below the root and returns null for an absent id, which ends
      // the block.
      LinearLayoutCompat bottomLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFamousTeacherBinding((LinearLayout) rootView, bottomLinearCompat, ry,
          toolbar);
    }
    // Turns the id of the failed lookup into its resource name, for instance one ending in
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
