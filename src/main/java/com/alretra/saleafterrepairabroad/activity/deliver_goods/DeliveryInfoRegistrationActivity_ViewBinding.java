/*
 * Binds the activity's annotated view fields and routes clicks on three views to its
 * onViewClicked. The two-argument constructor looks up each view under the given root, assigns the
 * fields and attaches click listeners. The three clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind clears both fields and listeners and may be called
 * only once per binding.
 */
package com.alretra.saleafterrepairabroad.activity.deliver_goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class DeliveryInfoRegistrationActivity_ViewBinding implements Unbinder {
  private DeliveryInfoRegistrationActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewAssociateTrackingNo;

  private View viewCopyMaintenanceCode;

  private View viewCopyTrackingNumber;

  public DeliveryInfoRegistrationActivity_ViewBinding(
      DeliveryInfoRegistrationActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryInfoRegistrationActivity_ViewBinding(
      final DeliveryInfoRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws IllegalStateException, with the quoted
    // description naming the field.
    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // One lookup serves both the field and the click listener for this view.
    view = Utils.findRequiredView(source, R.id.tv_associateTrackingNo, "field 'tv_associateTrackingNo' and method 'onViewClicked'");
    target.tv_associateTrackingNo = Utils.castView(view, R.id.tv_associateTrackingNo, "field 'tv_associateTrackingNo'", TextView.class);
    viewAssociateTrackingNo = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.tv_maintenanceCode, "field 'tv_maintenanceCode'", TextView.class);
    target.ll_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.ll_maintenanceCode, "field 'll_maintenanceCode'", LinearLayout.class);
    target.ll_trackingNumber = Utils.findRequiredViewAsType(source, R.id.ll_trackingNumber, "field 'll_trackingNumber'", LinearLayout.class);
    target.tv_trackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_trackingNumber, "field 'tv_trackingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copyMaintenanceCode, "method 'onViewClicked'");
    viewCopyMaintenanceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copyTrackingNumber, "method 'onViewClicked'");
    viewCopyTrackingNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryInfoRegistrationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_text = null;
    target.radioGroup = null;
    target.tv_associateTrackingNo = null;
    target.tv_maintenanceCode = null;
    target.ll_maintenanceCode = null;
    target.ll_trackingNumber = null;
    target.tv_trackingNumber = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the views.
    viewAssociateTrackingNo.setOnClickListener(null);
    viewAssociateTrackingNo = null;
    viewCopyMaintenanceCode.setOnClickListener(null);
    viewCopyMaintenanceCode = null;
    viewCopyTrackingNumber.setOnClickListener(null);
    viewCopyTrackingNumber = null;
  }
}
