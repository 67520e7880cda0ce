/*
 * Binds a row layout whose root is a LinearLayout holding one TextView, tvExpressCompany. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up the TextView and
 * wraps it and the root in an instance, and it can also be called directly on a view inflated
 * elsewhere.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ItemChoiceExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpressCompany;

  private ItemChoiceExpressCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpressCompany) {
    this.rootView = rootView;
    this.tvExpressCompany = tvExpressCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // the parent, and that root is what bind receives. A given parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_choice_express_company, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceExpressCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "tvExpressCompany";
      TextView tvExpressCompany = rootView.findViewById(R.id.tv_expressCompany);
      if (tvExpressCompany == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // TextView was found.
      return new ItemChoiceExpressCompanyBinding((LinearLayout) rootView, tvExpressCompany);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
