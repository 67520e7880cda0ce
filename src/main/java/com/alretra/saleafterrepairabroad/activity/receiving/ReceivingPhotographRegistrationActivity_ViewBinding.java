/*
 * Connects ReceivingPhotographRegistrationActivity's fields to views in its layout. Taps on the
 * date text and on the submit text both go to the activity's onViewClicked, which tells them apart
 * by the view passed. The two View fields keep the tapped views so that unbind can remove their
 * listeners. unbind works once; a second call throws.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

/**
 * Binds the views of ReceivingPhotographRegistrationActivity and its submit and date clicks;
 * unbind undoes both.
 */
public class ReceivingPhotographRegistrationActivity_ViewBinding implements Unbinder {
  private ReceivingPhotographRegistrationActivity target;

  private View viewReceivingPhotoRegistration;

  private View viewTvDate;

  @UiThread
  public ReceivingPhotographRegistrationActivity_ViewBinding(ReceivingPhotographRegistrationActivity target) {
    // With no view given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingPhotographRegistrationActivity_ViewBinding(final ReceivingPhotographRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.rv_addImg = Utils.findRequiredViewAsType(source, R.id.rv_addImg, "field 'rv_addImg'", RecyclerView.class);
    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
    target.et_receivedRemark = Utils.findRequiredViewAsType(source, R.id.et_receivedRemark, "field 'et_receivedRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops a tap that follows right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receivingPhotoRegistration, "method 'onViewClicked'");
    viewReceivingPhotoRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingPhotographRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.rv_addImg = null;
    target.toolbar_text = null;
    target.et_receivedRemark = null;
    target.tv_date = null;

    // Removing the listeners drops their references to the activity.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewReceivingPhotoRegistration.setOnClickListener(null);
    viewReceivingPhotoRegistration = null;
  }
}
