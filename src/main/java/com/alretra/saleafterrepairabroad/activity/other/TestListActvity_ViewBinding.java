/*
 * Assigns TestListActvity's RecyclerView field from the view tree by id and nulls it on unbind.
 * The binding can be cleared only once.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class TestListActvity_ViewBinding implements Unbinder {
  private TestListActvity target;

  @UiThread
  public TestListActvity_ViewBinding(TestListActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestListActvity_ViewBinding(TestListActvity target, View source) {
    this.target = target;

    // Throws with the field name if R.id.rv is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListActvity target = this.target;
    // The first unbind nulls target, so a repeated call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
