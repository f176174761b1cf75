/*
 * Inflates fragment2 and binds a RecyclerView and a Toolbar under a ConstraintLayout root. inflate
 * only creates the view tree and optionally adds it to a parent; bind does every lookup, checking
 * ry before toolbar and throwing a NullPointerException with the resource name of the first one
 * absent.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.fragment2: typed handles to its views, each checked in bind.
 */
public final class Fragment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final Toolbar toolbar;

  private Fragment2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ry,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ry = ry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the root, for example by returning it from a
    // fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the inflated root; attaching, when asked, is the addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Both views were found; the root is cast to the ConstraintLayout the layout is expected to
      // have.
      return new Fragment2Binding((ConstraintLayout) rootView, ry, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
