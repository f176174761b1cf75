/*
 * Inflates fragment3 and binds five required views under a ConstraintLayout root: a text view, two
 * separate RecyclerViews (ry and ry2), a Toolbar and a TextView. Both inflate overloads hand the
 * new root to bind, which checks the ids one by one in declaration order. The first missing id is
 * turned into its resource name and thrown as a NullPointerException, so a built binding never
 * holds a null view.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.fragment3: typed handles to its views, each checked in bind.
 */
public final class Fragment3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final RecyclerView ry;

  /**
   * A second list with its own id; ry and ry2 are looked up independently and both must exist.
   */
  @NonNull
  public final RecyclerView ry2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMore;

  private Fragment3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView8, @NonNull RecyclerView ry,
      @NonNull RecyclerView ry2, @NonNull Toolbar toolbar, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.appCompatTextView8 = appCompatTextView8;
    this.ry = ry;
    this.ry2 = ry2;
    this.toolbar = toolbar;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning this layout's root; when attachToParent is true the
    // root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // appCompatTextView8 is checked first, so it is the id reported when several views are
      // missing.
      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry2;
      RecyclerView ry2 = ViewBindings.findChildViewById(rootView, id);
      if (ry2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is of another type.
      return new Fragment3Binding((ConstraintLayout) rootView, appCompatTextView8, ry, ry2, toolbar,
          tvMore);
    }
    // Only reached by a break above, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
