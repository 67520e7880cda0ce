/*
 * Connects ReceivingInfoFragment's remark, date and image-grid fields to a layout, and clears them
 * in unbind.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class ReceivingInfoFragment_ViewBinding implements Unbinder {
  private ReceivingInfoFragment target;

  public ReceivingInfoFragment_ViewBinding(ReceivingInfoFragment target, View source) {
    this.target = target;

    // Each view must exist in source under its id, or the lookup throws with the quoted field
    // name.
    target.tv_receivedRemark = Utils.findRequiredViewAsType(source, R.id.tv_receivedRemark, "field 'tv_receivedRemark'", TextView.class);
    target.tv_receivedDate = Utils.findRequiredViewAsType(source, R.id.tv_receivedDate, "field 'tv_receivedDate'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivingInfoFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_receivedRemark = null;
    target.tv_receivedDate = null;
    target.rv_imgs = null;
  }
}
