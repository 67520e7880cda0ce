/*
 * Inflates four generated view bindings against the inflater of a set-up Robolectric activity and
 * asserts that one named view in each is bound, so a layout that loses or renames that view id
 * fails here.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.alretra.saleafterrepairabroad.databinding.DialogChoiceDateBinding;
import com.briverel.hubsanlib.databinding.IsbIndicatorBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void theSharedAndTheNewLayoutsInflateForTheirBindings() {
        LayoutInflater inflater = Robolectric.buildActivity(Activity.class).setup().get().getLayoutInflater();
        // The app and the hubsanlib library each generate a class named DialogLoadingBinding, so
        // both are written fully qualified and both are checked, each through its own view id.
        assertNotNull(com.alretra.saleafterrepairabroad.databinding.DialogLoadingBinding.inflate(inflater).jlLoading);
        assertNotNull(com.briverel.hubsanlib.databinding.DialogLoadingBinding.inflate(inflater).pbLoading);
        assertNotNull(IsbIndicatorBinding.inflate(inflater).indicatorArrow);
        assertNotNull(DialogChoiceDateBinding.inflate(inflater).datePickerView);
    }
}
