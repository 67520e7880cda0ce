/*
 * Gives typed access to the fragment_receiving_info layout: a LinearLayout root with a
 * RecyclerView and two TextViews. The inflate overloads build the tree and bind resolves the three
 * views, producing a binding with final fields only when all exist. A missing view ends in a
 * NullPointerException that names its field.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class FragmentReceivingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvReceivedDate;

  @NonNull
  public final TextView tvReceivedRemark;

  private FragmentReceivingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImgs, @NonNull TextView tvReceivedDate,
      @NonNull TextView tvReceivedRemark) {
    this.rootView = rootView;
    this.rvImgs = rvImgs;
    this.tvReceivedDate = tvReceivedDate;
    this.tvReceivedRemark = tvReceivedRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here yields fitting layout params without attaching; addView attaches only
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receiving_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // findViewById searches only this rootView's tree, so rv_imgs here cannot pick up a same-ID
      // view from another inflated layout.
      id = R.id.rv_imgs;
      missingId = "rvImgs";
      RecyclerView rvImgs = rootView.findViewById(id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.tv_receivedDate;
      missingId = "tvReceivedDate";
      TextView tvReceivedDate = rootView.findViewById(id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.id.tv_receivedRemark;
      missingId = "tvReceivedRemark";
      TextView tvReceivedRemark = rootView.findViewById(id);
      if (tvReceivedRemark == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentReceivingInfoBinding((LinearLayout) rootView, rvImgs, tvReceivedDate,
          tvReceivedRemark);
    }
    // Example: a tree missing only tv_receivedDate breaks at the second check and reports
    // "tvReceivedDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
