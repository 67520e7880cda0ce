/*
 * Gives typed access to the fragment_damage_info layout: a LinearLayout root with a RecyclerView
 * and two TextViews. inflate builds the tree and bind resolves the three views, throwing a named
 * NullPointerException if any is missing. The binding keeps these references in final fields set
 * by its private constructor.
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

public final class FragmentDamageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvDamageDate;

  @NonNull
  public final TextView tvDamageRemark;

  private FragmentDamageInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImgs,
      @NonNull TextView tvDamageDate, @NonNull TextView tvDamageRemark) {
    this.rootView = rootView;
    this.rvImgs = rvImgs;
    this.tvDamageDate = tvDamageDate;
    this.tvDamageRemark = tvDamageRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through addView and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_damage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // The search is scoped to this rootView, so rv_imgs resolves to the view in this tree even
      // though other layouts in the app use the same ID.
      id = R.id.rv_imgs;
      missingId = "rvImgs";
      RecyclerView rvImgs = rootView.findViewById(id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.tv_damageDate;
      missingId = "tvDamageDate";
      TextView tvDamageDate = rootView.findViewById(id);
      if (tvDamageDate == null) {
        break missingId;
      }

      id = R.id.tv_damageRemark;
      missingId = "tvDamageRemark";
      TextView tvDamageRemark = rootView.findViewById(id);
      if (tvDamageRemark == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentDamageInfoBinding((LinearLayout) rootView, rvImgs, tvDamageDate,
          tvDamageRemark);
    }
    // Example: with rv_imgs and tv_damageDate present but tv_damageRemark absent, missingId is
    // "tvDamageRemark", the field name rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
