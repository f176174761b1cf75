/*
 * Gives the course detail screen typed access to eight views: a bottom container, a JzvdStd
 * player, a list, a title text, a TitleBar and three counters or labels. inflate creates the tree
 * from the layout and passes its root to bind. bind finds each view by id in a fixed order and
 * throws for the first one that is absent, so a returned binding always holds all eight. getRoot
 * returns the root these fields were found under.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.activity_course_detail: typed handles to its views, each checked in bind.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btmLinearCompat;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textVideoTitle;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPraise;

  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btmLinearCompat, @NonNull JzvdStd jzVideo,
      @NonNull RecyclerView recyclerView, @NonNull TextView textVideoTitle,
      @NonNull TitleBar toolbar, @NonNull TextView tvCollect, @NonNull TextView tvCount,
      @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.btmLinearCompat = btmLinearCompat;
    this.jzVideo = jzVideo;
    this.recyclerView = recyclerView;
    this.textVideoTitle = textVideoTitle;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCount = tvCount;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the addView below attaches,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each failure stops the block. If both jz_video and
      // tv_count are absent, the exception names only jz_video.
      id = R.id.btm_linear_compat;
      LinearLayoutCompat btmLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (btmLinearCompat == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The generic findChildViewById infers JzvdStd from the variable. A view with this id but
      // another class therefore fails with ClassCastException rather than a null.
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_video_title;
      TextView textVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, btmLinearCompat, jzVideo,
          recyclerView, textVideoTitle, toolbar, tvCollect, tvCount, tvPraise);
    }
    // id holds the id of the failed lookup, so a missing tv_praise gives a message ending in
    // ":id/tv_praise".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
