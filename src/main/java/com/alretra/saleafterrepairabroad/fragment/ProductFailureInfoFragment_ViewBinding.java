/*
 * Connects ProductFailureInfoFragment's six text views and its returns row to views in a layout,
 * and nulls them in unbind.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class ProductFailureInfoFragment_ViewBinding implements Unbinder {
  private ProductFailureInfoFragment target;

  /**
   * source must contain every id below; a missing id fails at once with an exception that names
   * the field given in quotes.
   */
  public ProductFailureInfoFragment_ViewBinding(ProductFailureInfoFragment target, View source) {
    this.target = target;

    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_check_number = Utils.findRequiredViewAsType(source, R.id.tv_check_number, "field 'tv_check_number'", TextView.class);
    target.tv_full_parts = Utils.findRequiredViewAsType(source, R.id.tv_full_parts, "field 'tv_full_parts'", TextView.class);
    target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
    target.tv_q_details = Utils.findRequiredViewAsType(source, R.id.tv_q_details, "field 'tv_q_details'", TextView.class);
    target.tv_back_parts_desc = Utils.findRequiredViewAsType(source, R.id.tv_back_parts_desc, "field 'tv_back_parts_desc'", TextView.class);
    // The row is bound as a LinearLayout, so ll_returnsAll in the layout must be a LinearLayout.
    target.ll_returnsAll = Utils.findRequiredViewAsType(source, R.id.ll_returnsAll, "field 'll_returnsAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductFailureInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    // Nulling the fields releases the views, so the fragment does not keep holding them after
    // unbinding.
    target.tv_productName = null;
    target.tv_check_number = null;
    target.tv_full_parts = null;
    target.tv_express_number = null;
    target.tv_q_details = null;
    target.tv_back_parts_desc = null;
    target.ll_returnsAll = null;
  }
}
