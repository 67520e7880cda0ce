/*
 * Holds typed references into the activity_receiving_get_no layout: an EditText, a LinearLayout, a
 * TextView and a ZBarView QR code view under a RelativeLayout root. Callers get an instance from
 * inflate, which builds the tree, or from bind on an existing tree. bind fills the fields in a
 * fixed order and throws as soon as one ID is missing. Nothing here starts or stops the scanning
 * view; the binding only hands it out.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityReceivingGetNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCourierNumber;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvSearch;

  /**
   * ZBarView comes from the imported QR code library, so the layout has to declare that class
   * under zbarview for the assignment in bind to succeed.
   */
  @NonNull
  public final ZBarView zbarview;

  private ActivityReceivingGetNoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCourierNumber, @NonNull LinearLayout ll, @NonNull TextView tvSearch,
      @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.etCourierNumber = etCourierNumber;
    this.ll = ll;
    this.tvSearch = tvSearch;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingGetNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingGetNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the RelativeLayout itself rather than parent, which is what
    // bind casts. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receiving_get_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingGetNoBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // If et_courierNumber resolves but ll does not, missingView already holds "ll" at the break,
    // and the later lookups never run.
    missingId: {
      id = R.id.et_courierNumber;
      missingView = "etCourierNumber";
      EditText etCourierNumber = rootView.findViewById(id);
      if (etCourierNumber == null) {
        break missingId;
      }

      id = R.id.ll;
      missingView = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingView = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.zbarview;
      missingView = "zbarview";
      ZBarView zbarview = rootView.findViewById(id);
      if (zbarview == null) {
        break missingId;
      }

      return new ActivityReceivingGetNoBinding((RelativeLayout) rootView, etCourierNumber, ll,
          tvSearch, zbarview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
