/*
 * Binds the activity_price_check layout, three EditTexts and two TextViews under a LinearLayout,
 * to public final fields. bind looks the five IDs up in order and builds the object only if all of
 * them exist. inflate just creates the tree and forwards it. The binding holds references only and
 * reads or computes nothing from the fields' text.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityPriceCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etPriceDescription;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPriceCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText etDiscount,
      @NonNull EditText etPriceDescription, @NonNull EditText etTotal,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPriceDescription = etPriceDescription;
    this.etTotal = etTotal;
    this.tvFinalPrice = tvFinalPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the returned view is the LinearLayout that bind
    // casts. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_price_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceCheckBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // The order decides what gets reported. If et_total and tv_submit are both missing, the
    // exception names etTotal, because the break happens at the first gap and tv_submit is never
    // looked up.
    missingId: {
      id = R.id.et_discount;
      missingView = "etDiscount";
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_priceDescription;
      missingView = "etPriceDescription";
      EditText etPriceDescription = rootView.findViewById(id);
      if (etPriceDescription == null) {
        break missingId;
      }

      id = R.id.et_total;
      missingView = "etTotal";
      EditText etTotal = rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.tv_finalPrice;
      missingView = "tvFinalPrice";
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      missingView = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This throws ClassCastException when the view given to bind is not a LinearLayout, even
      // after every lookup has succeeded.
      return new ActivityPriceCheckBinding((LinearLayout) rootView, etDiscount, etPriceDescription,
          etTotal, tvFinalPrice, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
