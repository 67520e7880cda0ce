/*
 * Holds the views of the scan screen layout, whose root is a LinearLayout holding one ZBar scanner
 * view. inflate builds the layout and hands the root to bind, and bind can also be called directly
 * on an existing root. bind looks the scanner up by id and throws at once if it is missing, so a
 * built binding never holds a null scanner.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityCommonScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZBarView zbarview;

  private ActivityCommonScanBinding(@NonNull LinearLayout rootView, @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below so the parent still supplies layout params;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_common_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.zbarview;
      missingView = "zbarview";
      ZBarView zbarview = rootView.findViewById(id);
      if (zbarview == null) {
        break missingId;
      }

      return new ActivityCommonScanBinding((LinearLayout) rootView, zbarview);
    }
    // Reached only through the break, when the layout has no view with the zbarview id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
