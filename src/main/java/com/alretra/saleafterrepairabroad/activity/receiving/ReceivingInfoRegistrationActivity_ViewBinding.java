/*
 * Binds the views and click handlers of ReceivingInfoRegistrationActivity. The constructor looks
 * up each required view in the source view and assigns it to the activity's fields. The photo
 * button and the copy button get debounced listeners that both call onViewClicked. unbind clears
 * those fields and listeners, and a second call throws.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class ReceivingInfoRegistrationActivity_ViewBinding implements Unbinder {
  private ReceivingInfoRegistrationActivity target;

  private View viewReceivingPhotoRegistration;

  private View viewBtnCopy;

  /**
   * For an activity, the window's decor view is the root searched for every id.
   */
  public ReceivingInfoRegistrationActivity_ViewBinding(ReceivingInfoRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingInfoRegistrationActivity_ViewBinding(final ReceivingInfoRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // This view is both a field and a click target, so it is looked up once, cast, and kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_receivingPhotoRegistration, "field 'tv_receivingPhotoRegistration' and method 'onViewClicked'");
    target.tv_receivingPhotoRegistration = Utils.castView(view, R.id.tv_receivingPhotoRegistration, "field 'tv_receivingPhotoRegistration'", TextView.class);
    viewReceivingPhotoRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.ll_maintenanceCode, "field 'll_maintenanceCode'", LinearLayout.class);
    target.tv_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.tv_maintenanceCode, "field 'tv_maintenanceCode'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // btn_copy has no field on the activity. The reference is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingInfoRegistrationActivity target = this.target;
    // target doubles as the "still bound" flag. Clearing it first makes a repeated unbind fail
    // loudly and not null out views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_text = null;
    target.radioGroup = null;
    target.tv_receivingPhotoRegistration = null;
    target.ll_maintenanceCode = null;
    target.tv_maintenanceCode = null;
    target.ll_bottom = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer point back to it.
    viewReceivingPhotoRegistration.setOnClickListener(null);
    viewReceivingPhotoRegistration = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
  }
}
