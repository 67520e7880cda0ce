/*
 * Binds the activity_logo layout, a RelativeLayout holding an ImageView, two TextViews and a
 * ViewPager, to typed fields. Either inflate overload creates the view tree and passes it to bind.
 * bind looks up each child by ID, and an instance comes into being only when all four are found.
 * bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alretra.saleafterrepairabroad.R;

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager vp;

  private ActivityLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvSkip, @NonNull TextView tvStart, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.img = img;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which bind needs because it casts that view to RelativeLayout. Attaching is then
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each step sets missingView before its lookup, so a break reports the first absent view in
    // this order. If img resolves but tv_skip does not, the message ends in tvSkip and the later
    // lookups are skipped.
    missingId: {
      id = R.id.img;
      missingView = "img";
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      missingView = "tvSkip";
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      missingView = "tvStart";
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vp;
      missingView = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityLogoBinding((RelativeLayout) rootView, img, tvSkip, tvStart, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
