/*
 * Inflates fragment_my and binds six required TextViews under a LinearLayout root. Both inflate
 * overloads pass through bind, which looks up the ids about_us, collect, opinion_report,
 * personal_ad, privacy_policy and user_protocol in that order. The first one that is missing ends
 * the lookup with a NullPointerException carrying its resource name. As a result, a built binding
 * holds all six views.
 */
package com.pridalix.mrwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridalix.mrwd.R;

/**
 * Binding for R.layout.fragment_my: typed handles to its views, each checked in bind.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other five TextViews, it is set once in the constructor and is never null afterwards.
   */
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView opinionReport;

  @NonNull
  public final TextView personalAd;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userProtocol;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView collect, @NonNull TextView opinionReport, @NonNull TextView personalAd,
      @NonNull TextView privacyPolicy, @NonNull TextView userProtocol) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.collect = collect;
    this.opinionReport = opinionReport;
    this.personalAd = personalAd;
    this.privacyPolicy = privacyPolicy;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the result is the inflated LinearLayout; attachToParent true adds it
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // about_us is tried first, so it is the one named if several ids are absent.
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.opinion_report;
      TextView opinionReport = ViewBindings.findChildViewById(rootView, id);
      if (opinionReport == null) {
        break missingId;
      }

      id = R.id.personal_ad;
      TextView personalAd = ViewBindings.findChildViewById(rootView, id);
      if (personalAd == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or a ClassCastException is thrown here.
      return new FragmentMyBinding((LinearLayout) rootView, aboutUs, collect, opinionReport,
          personalAd, privacyPolicy, userProtocol);
    }
    // The numeric id is resolved to its package:type/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
