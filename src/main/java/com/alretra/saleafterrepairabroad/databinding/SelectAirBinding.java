/*
 * Binds a layout whose RelativeLayout root holds a CheckBox, hardIsselect, and a TextView,
 * showHardInfo. Both inflate overloads inflate the layout and call bind. bind resolves the two
 * children in that order and either returns an instance holding them or throws naming the missing
 * one.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class SelectAirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox hardIsselect;

  @NonNull
  public final TextView showHardInfo;

  private SelectAirBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox hardIsselect,
      @NonNull TextView showHardInfo) {
    this.rootView = rootView;
    this.hardIsselect = hardIsselect;
    this.showHardInfo = showHardInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's root; the optional parent is only used
    // to build its layout params.
    View root = inflater.inflate(R.layout.select_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAirBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "hardIsselect";
      // If hardIsselect is absent, missingId still holds its name when the block is left, so the
      // message reads "Missing required view with ID: hardIsselect".
      CheckBox hardIsselect = rootView.findViewById(R.id.hard_isselect);
      if (hardIsselect == null) {
        break missingId;
      }

      missingId = "showHardInfo";
      TextView showHardInfo = rootView.findViewById(R.id.show_hard_info);
      if (showHardInfo == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other type throws ClassCastException.
      return new SelectAirBinding((RelativeLayout) rootView, hardIsselect, showHardInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
