/*
 * Gives typed access to the fragment_maintenance_info layout: a LinearLayout root holding three
 * TextViews. inflate creates the tree and bind resolves the three views by ID in a fixed order.
 * The binding is built only if all three are found; otherwise bind throws a NullPointerException
 * naming the first missing field.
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

public final class FragmentMaintenanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveryLogisticsNo;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvMaintenanceMachineLocation;

  private FragmentMaintenanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliveryLogisticsNo, @NonNull TextView tvExpressCompany,
      @NonNull TextView tvMaintenanceMachineLocation) {
    this.rootView = rootView;
    this.tvDeliveryLogisticsNo = tvDeliveryLogisticsNo;
    this.tvExpressCompany = tvExpressCompany;
    this.tvMaintenanceMachineLocation = tvMaintenanceMachineLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false; addView below
    // attaches only on request, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // The labeled block lets any failed check exit straight to the throw with missingId already
    // naming the view just searched for.
    missingId: {
      id = R.id.tv_deliveryLogisticsNo;
      missingId = "tvDeliveryLogisticsNo";
      // The result is cast to TextView on assignment, so a non-TextView under this ID raises
      // ClassCastException instead of a null result.
      TextView tvDeliveryLogisticsNo = rootView.findViewById(id);
      if (tvDeliveryLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_expressCompany;
      missingId = "tvExpressCompany";
      TextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_maintenanceMachineLocation;
      missingId = "tvMaintenanceMachineLocation";
      TextView tvMaintenanceMachineLocation = rootView.findViewById(id);
      if (tvMaintenanceMachineLocation == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; other root types fail at this cast.
      return new FragmentMaintenanceInfoBinding((LinearLayout) rootView, tvDeliveryLogisticsNo,
          tvExpressCompany, tvMaintenanceMachineLocation);
    }
    // Example: if tv_expressCompany is absent, the first check passes and the second breaks,
    // producing "Missing required view with ID: tvExpressCompany".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
