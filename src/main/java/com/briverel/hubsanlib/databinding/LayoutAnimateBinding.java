/*
 * Binds layout_animate, a LinearLayout root with a single child, viewAnimate, typed only as View.
 * bind succeeds only when that child is found and the root is a LinearLayout.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class LayoutAnimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewAnimate;

  private LayoutAnimateBinding(@NonNull LinearLayout rootView, @NonNull View viewAnimate) {
    this.rootView = rootView;
    this.viewAnimate = viewAnimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the new root. When attachToParent is true, the
    // root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_animate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimateBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    // With only one lookup, a thrown message always ends in viewAnimate.
    missingId: {
      id = "viewAnimate";
      View viewAnimate = rootView.findViewById(R.id.view_animate);
      if (viewAnimate == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new LayoutAnimateBinding((LinearLayout) rootView, viewAnimate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
