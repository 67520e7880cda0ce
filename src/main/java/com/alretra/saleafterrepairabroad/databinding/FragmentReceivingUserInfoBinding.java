/*
 * Gives typed access to the fragment_receiving_user_info layout: a LinearLayout root holding five
 * TextViews, one of which is btnCopy. The inflate overloads build the tree and hand its root to
 * bind. bind finds the five views in a fixed order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException naming the first one missing.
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

public final class FragmentReceivingUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNo;

  private FragmentReceivingUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy, @NonNull TextView tvAddress, @NonNull TextView tvDetailedAddress,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvAddress = tvAddress;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by addView when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_receiving_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Breaking out of this block bypasses the constructor, so no binding is ever returned with a
    // null field.
    missingId: {
      id = R.id.btn_copy;
      missingId = "btnCopy";
      // btnCopy is resolved and cast as a TextView, so any TextView subclass under btn_copy
      // passes, while an unrelated view type raises ClassCastException.
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_address;
      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detailedAddress;
      missingId = "tvDetailedAddress";
      TextView tvDetailedAddress = rootView.findViewById(id);
      if (tvDetailedAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phoneNo;
      missingId = "tvPhoneNo";
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      // The cast means bind only works on a LinearLayout root.
      return new FragmentReceivingUserInfoBinding((LinearLayout) rootView, btnCopy, tvAddress,
          tvDetailedAddress, tvName, tvPhoneNo);
    }
    // Example: if tv_detailedAddress is the only missing view, two checks pass, the third breaks
    // and the message ends with "tvDetailedAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
