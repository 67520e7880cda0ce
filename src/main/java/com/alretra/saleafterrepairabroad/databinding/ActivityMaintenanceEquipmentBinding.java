/*
 * Resolves the fifteen child views of the activity_maintenance_equipment layout into final fields
 * on one object, with a LinearLayout as root. Fourteen of them are TextViews, including ones named
 * as buttons and as status or result labels. One is a title bar widget from an imported library.
 * inflate creates the tree, and bind walks the IDs in declaration order, so an instance exists
 * only when every view was found. Any gap ends in a NullPointerException naming the first missing
 * field.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.saleafterrepairabroad.R;

public final class ActivityMaintenanceEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final TextView airConnectTextView;

  @NonNull
  public final TextView btnBurninTestInfoAgain;

  @NonNull
  public final TextView btnLogErase;

  @NonNull
  public final TextView btnUnbindRemote;

  @NonNull
  public final TextView btnUnlinkAccount;

  @NonNull
  public final TextView controlConnectStatus;

  @NonNull
  public final TextView controlConnectTextView;

  /**
   * This is the only field whose type comes from outside the Android framework and this app, so
   * the layout must declare that exact class under ntbActivaSearch.
   */
  @NonNull
  public final NormalTitleBar ntbActivaSearch;

  @NonNull
  public final TextView tvBurninTestInfoAgainResult;

  @NonNull
  public final TextView tvBurninTestInfoResult;

  @NonNull
  public final TextView tvDroneSNNo;

  @NonNull
  public final TextView tvLinkedAccount;

  @NonNull
  public final TextView tvLogEraseStatus;

  @NonNull
  public final TextView tvRemoteSN;

  /**
   * The constructor is private, so instances come only from bind after all fifteen lookups
   * succeed. Fourteen parameters share the TextView type, so swapping two arguments would still
   * compile and would silently bind a field to the wrong view.
   */
  private ActivityMaintenanceEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull TextView airConnectTextView,
      @NonNull TextView btnBurninTestInfoAgain, @NonNull TextView btnLogErase,
      @NonNull TextView btnUnbindRemote, @NonNull TextView btnUnlinkAccount,
      @NonNull TextView controlConnectStatus, @NonNull TextView controlConnectTextView,
      @NonNull NormalTitleBar ntbActivaSearch, @NonNull TextView tvBurninTestInfoAgainResult,
      @NonNull TextView tvBurninTestInfoResult, @NonNull TextView tvDroneSNNo,
      @NonNull TextView tvLinkedAccount, @NonNull TextView tvLogEraseStatus,
      @NonNull TextView tvRemoteSN) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.airConnectTextView = airConnectTextView;
    this.btnBurninTestInfoAgain = btnBurninTestInfoAgain;
    this.btnLogErase = btnLogErase;
    this.btnUnbindRemote = btnUnbindRemote;
    this.btnUnlinkAccount = btnUnlinkAccount;
    this.controlConnectStatus = controlConnectStatus;
    this.controlConnectTextView = controlConnectTextView;
    this.ntbActivaSearch = ntbActivaSearch;
    this.tvBurninTestInfoAgainResult = tvBurninTestInfoAgainResult;
    this.tvBurninTestInfoResult = tvBurninTestInfoResult;
    this.tvDroneSNNo = tvDroneSNNo;
    this.tvLinkedAccount = tvLinkedAccount;
    this.tvLogEraseStatus = tvLogEraseStatus;
    this.tvRemoteSN = tvRemoteSN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's LinearLayout rather than parent, which the
    // cast in bind relies on. Attaching happens afterwards by hand, and that call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceEquipmentBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // The labeled block makes every failed lookup jump straight to the throw. Because missingView
    // is updated before each findViewById, the message always names the failing step. With
    // btnLogErase missing, for instance, the message ends in btnLogErase and nothing after it is
    // looked up.
    missingId: {
      id = R.id.airConnectStatus;
      missingView = "airConnectStatus";
      TextView airConnectStatus = rootView.findViewById(id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.airConnectTextView;
      missingView = "airConnectTextView";
      TextView airConnectTextView = rootView.findViewById(id);
      if (airConnectTextView == null) {
        break missingId;
      }

      id = R.id.btnBurninTestInfoAgain;
      missingView = "btnBurninTestInfoAgain";
      TextView btnBurninTestInfoAgain = rootView.findViewById(id);
      if (btnBurninTestInfoAgain == null) {
        break missingId;
      }

      id = R.id.btnLogErase;
      missingView = "btnLogErase";
      TextView btnLogErase = rootView.findViewById(id);
      if (btnLogErase == null) {
        break missingId;
      }

      id = R.id.btnUnbindRemote;
      missingView = "btnUnbindRemote";
      TextView btnUnbindRemote = rootView.findViewById(id);
      if (btnUnbindRemote == null) {
        break missingId;
      }

      id = R.id.btnUnlinkAccount;
      missingView = "btnUnlinkAccount";
      TextView btnUnlinkAccount = rootView.findViewById(id);
      if (btnUnlinkAccount == null) {
        break missingId;
      }

      id = R.id.controlConnectStatus;
      missingView = "controlConnectStatus";
      TextView controlConnectStatus = rootView.findViewById(id);
      if (controlConnectStatus == null) {
        break missingId;
      }

      id = R.id.controlConnectTextView;
      missingView = "controlConnectTextView";
      TextView controlConnectTextView = rootView.findViewById(id);
      if (controlConnectTextView == null) {
        break missingId;
      }

      // This is the single lookup whose target is not a TextView. If the view at this ID is of
      // another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.ntbActivaSearch;
      missingView = "ntbActivaSearch";
      NormalTitleBar ntbActivaSearch = rootView.findViewById(id);
      if (ntbActivaSearch == null) {
        break missingId;
      }

      id = R.id.tvBurninTestInfoAgainResult;
      missingView = "tvBurninTestInfoAgainResult";
      TextView tvBurninTestInfoAgainResult = rootView.findViewById(id);
      if (tvBurninTestInfoAgainResult == null) {
        break missingId;
      }

      id = R.id.tvBurninTestInfoResult;
      missingView = "tvBurninTestInfoResult";
      TextView tvBurninTestInfoResult = rootView.findViewById(id);
      if (tvBurninTestInfoResult == null) {
        break missingId;
      }

      id = R.id.tvDroneSNNo;
      missingView = "tvDroneSNNo";
      TextView tvDroneSNNo = rootView.findViewById(id);
      if (tvDroneSNNo == null) {
        break missingId;
      }

      id = R.id.tvLinkedAccount;
      missingView = "tvLinkedAccount";
      TextView tvLinkedAccount = rootView.findViewById(id);
      if (tvLinkedAccount == null) {
        break missingId;
      }

      id = R.id.tvLogEraseStatus;
      missingView = "tvLogEraseStatus";
      TextView tvLogEraseStatus = rootView.findViewById(id);
      if (tvLogEraseStatus == null) {
        break missingId;
      }

      id = R.id.tvRemoteSN;
      missingView = "tvRemoteSN";
      TextView tvRemoteSN = rootView.findViewById(id);
      if (tvRemoteSN == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. With this many views of
      // identical type, only this order keeps each field tied to its own ID.
      return new ActivityMaintenanceEquipmentBinding((LinearLayout) rootView, airConnectStatus,
          airConnectTextView, btnBurninTestInfoAgain, btnLogErase, btnUnbindRemote,
          btnUnlinkAccount, controlConnectStatus, controlConnectTextView, ntbActivaSearch,
          tvBurninTestInfoAgainResult, tvBurninTestInfoResult, tvDroneSNNo, tvLinkedAccount,
          tvLogEraseStatus, tvRemoteSN);
    }
    // This is reached only through a break, so missingView holds the name set just before the
    // failed lookup. For example, it is tvDroneSNNo when that ID is absent and every earlier one
    // was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
