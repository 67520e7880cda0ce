/*
 * Gives typed access to the fragment_receiving_product_failure_info layout: a LinearLayout root
 * holding a nested LinearLayout and six TextViews. inflate builds the tree and passes its root to
 * bind. bind resolves the seven views one after another, stopping at the first one that is absent,
 * and throws a NullPointerException naming it. Only when all seven are found does it create the
 * binding, whose final fields are set once by the private constructor.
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

public final class FragmentReceivingProductFailureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReturnsAll;

  @NonNull
  public final TextView tvBackPartsDesc;

  @NonNull
  public final TextView tvCheckNumber;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvFullParts;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQDetails;

  private FragmentReceivingProductFailureInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReturnsAll, @NonNull TextView tvBackPartsDesc,
      @NonNull TextView tvCheckNumber, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvFullParts, @NonNull TextView tvProductName,
      @NonNull TextView tvQDetails) {
    this.rootView = rootView;
    this.llReturnsAll = llReturnsAll;
    this.tvBackPartsDesc = tvBackPartsDesc;
    this.tvCheckNumber = tvCheckNumber;
    this.tvExpressNumber = tvExpressNumber;
    this.tvFullParts = tvFullParts;
    this.tvProductName = tvProductName;
    this.tvQDetails = tvQDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivingProductFailureInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingProductFailureInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only to derive layout params while attach stays false; addView below
    // attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receiving_product_failure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingProductFailureInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // A break from any of the seven checks skips the return and reaches the throw, carrying the
    // name from the step that failed.
    missingId: {
      id = R.id.ll_returnsAll;
      missingId = "llReturnsAll";
      // The search includes the root itself, so if the root carried ll_returnsAll, llReturnsAll
      // would be the same LinearLayout as getRoot().
      LinearLayout llReturnsAll = rootView.findViewById(id);
      if (llReturnsAll == null) {
        break missingId;
      }

      id = R.id.tv_back_parts_desc;
      // The message uses the field name rather than the XML ID: a missing tv_back_parts_desc is
      // reported as "tvBackPartsDesc".
      missingId = "tvBackPartsDesc";
      TextView tvBackPartsDesc = rootView.findViewById(id);
      if (tvBackPartsDesc == null) {
        break missingId;
      }

      id = R.id.tv_check_number;
      missingId = "tvCheckNumber";
      TextView tvCheckNumber = rootView.findViewById(id);
      if (tvCheckNumber == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      missingId = "tvExpressNumber";
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_full_parts;
      missingId = "tvFullParts";
      TextView tvFullParts = rootView.findViewById(id);
      if (tvFullParts == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      missingId = "tvProductName";
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_q_details;
      missingId = "tvQDetails";
      TextView tvQDetails = rootView.findViewById(id);
      if (tvQDetails == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails here after all seven lookups have
      // succeeded.
      return new FragmentReceivingProductFailureInfoBinding((LinearLayout) rootView, llReturnsAll,
          tvBackPartsDesc, tvCheckNumber, tvExpressNumber, tvFullParts, tvProductName, tvQDetails);
    }
    // Example: with the first six views present and tv_q_details absent, the seventh check breaks
    // and the message ends with "tvQDetails"; if several are missing, only the earliest in lookup
    // order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
