/*
 * Inflates fragment_home and binds eight required views under a ConstraintLayout root: a Banner, a
 * RecyclerView, a Toolbar and five TextViews. Both inflate overloads give the new root to bind,
 * which looks the ids up one at a time in a fixed order. The first absent id is turned into its
 * resource name and thrown as a NullPointerException. So code reading these fields can rely on
 * every one being non-null.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.fragment_home: typed handles to its views, each checked in bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class from the com.youth.banner library, as declared in the layout.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvWorks;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView rightTextView, @NonNull RecyclerView ry, @NonNull Toolbar toolbar,
      @NonNull TextView tvPractice, @NonNull TextView tvTeacher, @NonNull TextView tvTutorial,
      @NonNull TextView tvWorks) {
    this.rootView = rootView;
    this.banner = banner;
    this.rightTextView = rightTextView;
    this.ry = ry;
    this.toolbar = toolbar;
    this.tvPractice = tvPractice;
    this.tvTeacher = tvTeacher;
    this.tvTutorial = tvTutorial;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: no parent, so the root's layout_ attributes get no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root and not the parent. Adding to parent
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run banner, rightTextView, ry, toolbar, then the four tv_ views, so the first
      // missing one in this order is the id reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvWorks == null) {
        break missingId;
      }

      // All eight lookups passed; the root must be a ConstraintLayout for the cast.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, rightTextView, ry,
          toolbar, tvPractice, tvTeacher, tvTutorial, tvWorks);
    }
    // id still holds the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
