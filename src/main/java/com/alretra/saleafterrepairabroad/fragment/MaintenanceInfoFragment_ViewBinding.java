/*
 * Connects MaintenanceInfoFragment's three annotated text views to a layout, and releases them in
 * unbind.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class MaintenanceInfoFragment_ViewBinding implements Unbinder {
  private MaintenanceInfoFragment target;

  public MaintenanceInfoFragment_ViewBinding(MaintenanceInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, and the error names the field given
    // in the quoted text.
    target.tv_maintenanceMachineLocation = Utils.findRequiredViewAsType(source, R.id.tv_maintenanceMachineLocation, "field 'tv_maintenanceMachineLocation'", TextView.class);
    target.tv_deliveryLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_deliveryLogisticsNo, "field 'tv_deliveryLogisticsNo'", TextView.class);
    target.tv_expressCompany = Utils.findRequiredViewAsType(source, R.id.tv_expressCompany, "field 'tv_expressCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceInfoFragment target = this.target;
    // unbind works only once: target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_maintenanceMachineLocation = null;
    target.tv_deliveryLogisticsNo = null;
    target.tv_expressCompany = null;
  }
}
