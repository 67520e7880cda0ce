/*
 * Binds the isb_indicator layout: a LinearLayout root containing an ArrowView, an inner
 * LinearLayout container and a progress TextView. inflate hands the new root to bind, which looks
 * the three children up in that order. bind stops at the first absent child and only then builds
 * the immutable binding.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.ArrowView;

public final class IsbIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView isbProgress;

  private IsbIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ArrowView indicatorArrow,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since it would then return the parent. Passing parent still
    // lets the root's layout attributes become params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsbIndicatorBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      id = "indicatorArrow";
      // The assignment casts the found view to ArrowView, so a view with this id of another type
      // fails with ClassCastException.
      ArrowView indicatorArrow = rootView.findViewById(R.id.indicator_arrow);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = "indicatorContainer";
      LinearLayout indicatorContainer = rootView.findViewById(R.id.indicator_container);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = "isbProgress";
      TextView isbProgress = rootView.findViewById(R.id.isb_progress);
      if (isbProgress == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to pass.
      return new IsbIndicatorBinding((LinearLayout) rootView, indicatorArrow, indicatorContainer,
          isbProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
