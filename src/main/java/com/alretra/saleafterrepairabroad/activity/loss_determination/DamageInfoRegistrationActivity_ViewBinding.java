/*
 * Connects DamageInfoRegistrationActivity's view fields and click handling to a view tree. The
 * one-argument constructor uses the activity window's decor view. The two-argument one looks up
 * each required view by ID, stores it in the activity, and attaches debouncing listeners that
 * forward the photo, quote and copy clicks to onViewClicked. unbind clears those fields and
 * listeners and works only once.
 */
package com.alretra.saleafterrepairabroad.activity.loss_determination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretra.saleafterrepairabroad.R;

public class DamageInfoRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DamageInfoRegistrationActivity target;

    /**
     * Click views are kept so unbind can remove their listeners; btn_copy has no activity field,
     * so viewCopy is its only reference.
     */
    private View viewReceivingPhotoRegistration;
    private View viewPriceCheck;
    private View viewCopy;

    public DamageInfoRegistrationActivity_ViewBinding(DamageInfoRegistrationActivity target) {
        // Binding against the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public DamageInfoRegistrationActivity_ViewBinding(final DamageInfoRegistrationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the view is missing or of
        // the wrong type.
        target.toolbar_text = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", Toolbar.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.tv_receivingPhotoRegistration, "field 'tv_receivingPhotoRegistration' and method 'onViewClicked'");
        target.tv_receivingPhotoRegistration = Utils.castView(view, R.id.tv_receivingPhotoRegistration, "field 'tv_receivingPhotoRegistration'", TextView.class);
        viewReceivingPhotoRegistration = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.tv_maintenanceCode, "field 'tv_maintenanceCode'", TextView.class);
        target.ll_maintenanceCode = Utils.findRequiredViewAsType(source, R.id.ll_maintenanceCode, "field 'll_maintenanceCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_priceCheck, "field 'tv_priceCheck' and method 'onViewClicked'");
        target.tv_priceCheck = Utils.castView(view, R.id.tv_priceCheck, "field 'tv_priceCheck'", TextView.class);
        viewPriceCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DamageInfoRegistrationActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar_text = null;
        target.radioGroup = null;
        target.tv_receivingPhotoRegistration = null;
        target.tv_maintenanceCode = null;
        target.ll_maintenanceCode = null;
        target.tv_priceCheck = null;

        // Detaching listeners stops clicks from reaching the activity after unbind.
        viewReceivingPhotoRegistration.setOnClickListener(null);
        viewReceivingPhotoRegistration = null;
        viewPriceCheck.setOnClickListener(null);
        viewPriceCheck = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
