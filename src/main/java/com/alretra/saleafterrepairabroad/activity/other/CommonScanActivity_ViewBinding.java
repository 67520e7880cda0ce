/*
 * Fills CommonScanActivity's toolbar and ZBarView fields from the view tree by id, and clears them
 * again on unbind. A binding can be cleared only once.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;

public class CommonScanActivity_ViewBinding implements Unbinder {
  private CommonScanActivity target;

  @UiThread
  public CommonScanActivity_ViewBinding(CommonScanActivity target) {
    // Searches the window's decor view, so the views are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonScanActivity_ViewBinding(CommonScanActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name in the message if the id is missing or the view is not of
    // the requested class.
    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScanActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_text = null;
    target.mZBarView = null;
  }
}
