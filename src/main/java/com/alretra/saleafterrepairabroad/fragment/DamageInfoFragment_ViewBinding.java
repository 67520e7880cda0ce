/*
 * Connects DamageInfoFragment's three annotated view fields to views in a layout, and clears them
 * again in unbind.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class DamageInfoFragment_ViewBinding implements Unbinder {
  private DamageInfoFragment target;

  /**
   * Each lookup searches source by id and throws if the view is absent; the quoted text names the
   * field in that error.
   */
  public DamageInfoFragment_ViewBinding(DamageInfoFragment target, View source) {
    this.target = target;

    target.tv_damageRemark = Utils.findRequiredViewAsType(source, R.id.tv_damageRemark, "field 'tv_damageRemark'", TextView.class);
    target.tv_damageDate = Utils.findRequiredViewAsType(source, R.id.tv_damageDate, "field 'tv_damageDate'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DamageInfoFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_damageRemark = null;
    target.tv_damageDate = null;
    target.rv_imgs = null;
  }
}
