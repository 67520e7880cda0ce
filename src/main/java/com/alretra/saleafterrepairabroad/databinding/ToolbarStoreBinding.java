/*
 * Binds the toolbar_store layout, whose root must be a Toolbar, and exposes nine child views as
 * final fields. Both inflate overloads end in bind. bind looks up each child by ID in a fixed
 * order and builds the binding only if every lookup succeeds, and the private constructor just
 * stores the references.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

public final class ToolbarStoreBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * Found by R.id.toolbar_home under the root, so it is a separate reference from rootView unless
   * the root itself has that ID, since View.findViewById also checks the view it is called on.
   */
  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final ImageButton toolbarHomeInQR;

  @NonNull
  public final ImageButton toolbarHomeInbox;

  @NonNull
  public final EditText toolbarSearchBox;

  @NonNull
  public final ImageButton toolbarSearchGo;

  @NonNull
  public final TextView tvFstormore;

  @NonNull
  public final TextView tvYd;

  private ToolbarStoreBinding(@NonNull Toolbar rootView, @NonNull ImageView img,
      @NonNull RelativeLayout rlCity, @NonNull Toolbar toolbarHome,
      @NonNull ImageButton toolbarHomeInQR, @NonNull ImageButton toolbarHomeInbox,
      @NonNull EditText toolbarSearchBox, @NonNull ImageButton toolbarSearchGo,
      @NonNull TextView tvFstormore, @NonNull TextView tvYd) {
    this.rootView = rootView;
    this.img = img;
    this.rlCity = rlCity;
    this.toolbarHome = toolbarHome;
    this.toolbarHomeInQR = toolbarHomeInQR;
    this.toolbarHomeInbox = toolbarHomeInbox;
    this.toolbarSearchBox = toolbarSearchBox;
    this.toolbarSearchGo = toolbarSearchGo;
    this.tvFstormore = tvFstormore;
    this.tvYd = tvYd;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params on the XML root are dropped, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand instead of passing attachToParent through, so bind always gets the Toolbar
    // root and not the parent that inflate returns when it attaches; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_store, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStoreBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the first absent view:
    // if tv_fstormore is missing, tv_yd is never checked and the message ends in tvFstormore.
    missingView: {
      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingView;
      }

      missingId = "rlCity";
      RelativeLayout rlCity = rootView.findViewById(R.id.rl_city);
      if (rlCity == null) {
        break missingView;
      }

      missingId = "toolbarHome";
      Toolbar toolbarHome = rootView.findViewById(R.id.toolbar_home);
      if (toolbarHome == null) {
        break missingView;
      }

      missingId = "toolbarHomeInQR";
      ImageButton toolbarHomeInQR = rootView.findViewById(R.id.toolbar_homeInQR);
      if (toolbarHomeInQR == null) {
        break missingView;
      }

      missingId = "toolbarHomeInbox";
      ImageButton toolbarHomeInbox = rootView.findViewById(R.id.toolbar_homeInbox);
      if (toolbarHomeInbox == null) {
        break missingView;
      }

      missingId = "toolbarSearchBox";
      EditText toolbarSearchBox = rootView.findViewById(R.id.toolbar_searchBox);
      if (toolbarSearchBox == null) {
        break missingView;
      }

      missingId = "toolbarSearchGo";
      ImageButton toolbarSearchGo = rootView.findViewById(R.id.toolbar_searchGo);
      if (toolbarSearchGo == null) {
        break missingView;
      }

      missingId = "tvFstormore";
      TextView tvFstormore = rootView.findViewById(R.id.tv_fstormore);
      if (tvFstormore == null) {
        break missingView;
      }

      missingId = "tvYd";
      TextView tvYd = rootView.findViewById(R.id.tv_yd);
      if (tvYd == null) {
        break missingView;
      }

      // The cast throws ClassCastException when rootView is not a Toolbar, and that happens only
      // after all nine lookups have passed.
      return new ToolbarStoreBinding((Toolbar) rootView, img, rlCity, toolbarHome, toolbarHomeInQR,
          toolbarHomeInbox, toolbarSearchBox, toolbarSearchGo, tvFstormore, tvYd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
