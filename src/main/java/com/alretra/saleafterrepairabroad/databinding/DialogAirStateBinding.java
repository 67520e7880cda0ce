/*
 * Wraps the dialog_air_state layout in an object holding typed references to its close image, a
 * LinearLayout and fourteen text views, plus the RelativeLayout root. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id and throws if
 * one is absent; it can also be called directly on a tree inflated elsewhere. All fields are final
 * and set once by the private constructor, so the object never changes after bind returns. Callers
 * read the views straight from the public fields and use getRoot to place the tree.
 */
package com.alretra.saleafterrepairabroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.saleafterrepairabroad.R;

/**
 * Instances come only from bind, because the constructor is private; the object keeps no state
 * beyond the view references.
 */
public final class DialogAirStateBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the tree it receives to RelativeLayout, so a layout
   * whose top element is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirStateClose;

  @NonNull
  public final LinearLayout llAirStateRoot;

  @NonNull
  public final AppCompatTextView tvAntenna;

  @NonNull
  public final AppCompatTextView tvAvoidance;

  @NonNull
  public final AppCompatTextView tvBaseband;

  @NonNull
  public final AppCompatTextView tvCeva;

  @NonNull
  public final AppCompatTextView tvCpuFrequency;

  @NonNull
  public final AppCompatTextView tvFpv;

  @NonNull
  public final AppCompatTextView tvFrontBinocular;

  @NonNull
  public final AppCompatTextView tvLightFlow;

  @NonNull
  public final AppCompatTextView tvMainPhoto;

  @NonNull
  public final AppCompatTextView tvMedia;

  @NonNull
  public final AppCompatTextView tvRearBinocular;

  /**
   * The only text field typed as a plain TextView; the others are AppCompatTextView, so code using
   * AppCompatTextView methods cannot call them on this one.
   */
  @NonNull
  public final TextView tvSetFileTitle;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTof;

  /**
   * Stores the references as given with no checks of its own; bind has already confirmed that each
   * one is non-null.
   */
  private DialogAirStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirStateClose, @NonNull LinearLayout llAirStateRoot,
      @NonNull AppCompatTextView tvAntenna, @NonNull AppCompatTextView tvAvoidance,
      @NonNull AppCompatTextView tvBaseband, @NonNull AppCompatTextView tvCeva,
      @NonNull AppCompatTextView tvCpuFrequency, @NonNull AppCompatTextView tvFpv,
      @NonNull AppCompatTextView tvFrontBinocular, @NonNull AppCompatTextView tvLightFlow,
      @NonNull AppCompatTextView tvMainPhoto, @NonNull AppCompatTextView tvMedia,
      @NonNull AppCompatTextView tvRearBinocular, @NonNull TextView tvSetFileTitle,
      @NonNull AppCompatTextView tvTemperature, @NonNull AppCompatTextView tvTof) {
    this.rootView = rootView;
    this.imgAirStateClose = imgAirStateClose;
    this.llAirStateRoot = llAirStateRoot;
    this.tvAntenna = tvAntenna;
    this.tvAvoidance = tvAvoidance;
    this.tvBaseband = tvBaseband;
    this.tvCeva = tvCeva;
    this.tvCpuFrequency = tvCpuFrequency;
    this.tvFpv = tvFpv;
    this.tvFrontBinocular = tvFrontBinocular;
    this.tvLightFlow = tvLightFlow;
    this.tvMainPhoto = tvMainPhoto;
    this.tvMedia = tvMedia;
    this.tvRearBinocular = tvRearBinocular;
    this.tvSetFileTitle = tvSetFileTitle;
    this.tvTemperature = tvTemperature;
    this.tvTof = tvTof;
  }

  /**
   * Returns the same RelativeLayout on every call: the view to add to a parent or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static DialogAirStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to that container, and
   * attaching is done below with addView rather than by the inflater. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static DialogAirStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_air_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView for each id, checks the views in field order, and
   * either builds the binding or throws NullPointerException naming a field. For example, if
   * tvCeva is missing, the message is "Missing required view with ID: tvCeva", even if later views
   * are missing too.
   */
  @NonNull
  public static DialogAirStateBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    // missingId is reassigned just before each lookup, so at any break it names the view that was
    // just not found; the order only decides which name is reported when several are absent.
    missingId: {
      missingId = "imgAirStateClose";
      ImageView imgAirStateClose = rootView.findViewById(R.id.imgAirStateClose);
      if (imgAirStateClose == null) {
        break missingId;
      }

      missingId = "llAirStateRoot";
      LinearLayout llAirStateRoot = rootView.findViewById(R.id.llAirStateRoot);
      if (llAirStateRoot == null) {
        break missingId;
      }

      missingId = "tvAntenna";
      AppCompatTextView tvAntenna = rootView.findViewById(R.id.tvAntenna);
      if (tvAntenna == null) {
        break missingId;
      }

      missingId = "tvAvoidance";
      AppCompatTextView tvAvoidance = rootView.findViewById(R.id.tvAvoidance);
      if (tvAvoidance == null) {
        break missingId;
      }

      missingId = "tvBaseband";
      AppCompatTextView tvBaseband = rootView.findViewById(R.id.tvBaseband);
      if (tvBaseband == null) {
        break missingId;
      }

      missingId = "tvCeva";
      AppCompatTextView tvCeva = rootView.findViewById(R.id.tvCeva);
      if (tvCeva == null) {
        break missingId;
      }

      missingId = "tvCpuFrequency";
      AppCompatTextView tvCpuFrequency = rootView.findViewById(R.id.tvCpuFrequency);
      if (tvCpuFrequency == null) {
        break missingId;
      }

      missingId = "tvFpv";
      AppCompatTextView tvFpv = rootView.findViewById(R.id.tvFpv);
      if (tvFpv == null) {
        break missingId;
      }

      missingId = "tvFrontBinocular";
      AppCompatTextView tvFrontBinocular = rootView.findViewById(R.id.tvFrontBinocular);
      if (tvFrontBinocular == null) {
        break missingId;
      }

      missingId = "tvLightFlow";
      AppCompatTextView tvLightFlow = rootView.findViewById(R.id.tvLightFlow);
      if (tvLightFlow == null) {
        break missingId;
      }

      missingId = "tvMainPhoto";
      AppCompatTextView tvMainPhoto = rootView.findViewById(R.id.tvMainPhoto);
      if (tvMainPhoto == null) {
        break missingId;
      }

      missingId = "tvMedia";
      AppCompatTextView tvMedia = rootView.findViewById(R.id.tvMedia);
      if (tvMedia == null) {
        break missingId;
      }

      missingId = "tvRearBinocular";
      AppCompatTextView tvRearBinocular = rootView.findViewById(R.id.tvRearBinocular);
      if (tvRearBinocular == null) {
        break missingId;
      }

      missingId = "tvSetFileTitle";
      // findViewById's generic result is cast to the declared type on assignment, so a view of an
      // unrelated class under this id fails with ClassCastException rather than a null.
      TextView tvSetFileTitle = rootView.findViewById(R.id.tvSetFileTitle);
      if (tvSetFileTitle == null) {
        break missingId;
      }

      missingId = "tvTemperature";
      AppCompatTextView tvTemperature = rootView.findViewById(R.id.tvTemperature);
      if (tvTemperature == null) {
        break missingId;
      }

      missingId = "tvTof";
      AppCompatTextView tvTof = rootView.findViewById(R.id.tvTof);
      if (tvTof == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires rootView itself
      // to be a RelativeLayout.
      return new DialogAirStateBinding((RelativeLayout) rootView, imgAirStateClose, llAirStateRoot,
          tvAntenna, tvAvoidance, tvBaseband, tvCeva, tvCpuFrequency, tvFpv, tvFrontBinocular,
          tvLightFlow, tvMainPhoto, tvMedia, tvRearBinocular, tvSetFileTitle, tvTemperature, tvTof);
    }
    // Reached only through a break, so missingId always holds the field name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
