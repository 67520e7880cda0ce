/*
 * Assigns ReceivingGetNoActivity's toolbar, text field and ZBarView by id, and connects the
 * tv_search click to onViewClicked. unbind clears the three fields and detaches the click
 * listener. A binding can be cleared only once.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;

public class ReceivingGetNoActivity_ViewBinding implements Unbinder {
  private ReceivingGetNoActivity target;

  /**
   * Kept so that unbind can remove the click listener set on tv_search.
   */
  private View viewTvSearch;

  @UiThread
  public ReceivingGetNoActivity_ViewBinding(ReceivingGetNoActivity target) {
    // Searches the window's decor view, so any view in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingGetNoActivity_ViewBinding(final ReceivingGetNoActivity target, View source) {
    this.target = target;

    target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
    target.et_courierNumber = Utils.findRequiredViewAsType(source, R.id.et_courierNumber, "field 'et_courierNumber'", EditText.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    // Throws, naming onViewClicked, if the layout has no tv_search view.
    View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    // The debouncing listener filters a rapid repeat tap, so a double tap gives one onViewClicked
    // call and one jumpResult.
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
    ReceivingGetNoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_text = null;
    target.et_courierNumber = null;
    target.mZBarView = null;

    // The listener holds the final target captured in the constructor. Removing it drops the last
    // link from tv_search back to the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
