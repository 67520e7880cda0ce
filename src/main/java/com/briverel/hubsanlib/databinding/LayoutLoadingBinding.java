/*
 * Binds layout_loading, a LinearLayout root holding a LinearLayout llEmpty and a ProgressBar
 * pbWaitLoading. inflate builds the tree and hands the root to bind, which finds llEmpty then
 * pbWaitLoading. bind throws naming the first absent one, so a binding exists only with both.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ProgressBar pbWaitLoading;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ProgressBar pbWaitLoading) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.pbWaitLoading = pbWaitLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because it would then return the parent instead of the root
    // bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      id = "llEmpty";
      // Same ll_empty id and field name as in layout_empty, but looked up only within this
      // layout's tree.
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      id = "pbWaitLoading";
      ProgressBar pbWaitLoading = rootView.findViewById(R.id.pb_wait_loading);
      if (pbWaitLoading == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutLoadingBinding((LinearLayout) rootView, llEmpty, pbWaitLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
