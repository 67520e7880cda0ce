/*
 * Builds three widgets by hand inside a set-up activity and checks their behaviour.
 * RegionNumberEditText clamps typed numbers, SelectAirAdapter keeps a single checked row and
 * stores its position, and RefreshHeaderView formats its last-update line. The main looper is
 * idled wherever layout or click work must settle before views are read.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.saleafterrepairabroad.drone.adapter.SelectAirAdapter;
import com.alretra.saleafterrepairabroad.drone.bean.AirBean;
import com.alretra.saleafterrepairabroad.drone.utils.Constants;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;
import com.alretra.saleafterrepairabroad.drone.view.RegionNumberEditText;
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void regionEditTextKeepsTypedNumbersInItsRange() {
        RegionNumberEditText edit = new RegionNumberEditText(activity);
        // The arguments are the input type, then 100 and 10; the checks below show 100 acting as
        // the upper and 10 as the lower bound.
        edit.setRegion(InputType.TYPE_CLASS_NUMBER, 100, 10);
        // Clamping is only checked after setTextWatcher has been called.
        edit.setTextWatcher();
        // 150 is above 100 and is replaced by 100; later 5 is below 10 and is replaced by 10.
        edit.setText("150");
        assertEquals("100", edit.getText().toString());
        edit.setText("5");
        assertEquals("10", edit.getText().toString());
    }

    @Test
    public void checkingAnAircraftRowKeepsOnlyThatRowAndStoresItsPosition() {
        AirBean first = air("H1", "first"), second = air("H2", "second");
        SelectAirAdapter adapter = new SelectAirAdapter(activity, List.of(first, second));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out both rows, so getChildAt(0) and getChildAt(1)
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        ((CheckBox) list.getChildAt(1).findViewById(R.id.hard_isselect)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking row 1's checkbox must make its bean current, store position 1 under
        // RECORD_POINT and leave row 0 unchecked.
        assertSame(second, adapter.getCurrentBean());
        assertEquals(1, PreferenceUtils.getPrefInt(activity, Constants.RECORD_POINT, -1));
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.hard_isselect)).isChecked());
        // The info line joins project name and description with a newline.
        assertEquals("H2\nsecond", ((TextView) list.getChildAt(1).findViewById(R.id.show_hard_info)).getText().toString());
    }

    @Test
    public void refreshHeaderShowsTheLastUpdateInItsFormat() {
        // The header's second child is read as the last-update TextView.
        RefreshHeaderView header = new RefreshHeaderView(activity).getHeaderAlretraHome();
        TextView lastUpdate = (TextView) header.getChildAt(1);
        // The line is a fixed prefix and a space, then a date of four, two and two digits and a
        // time of two and two digits.
        assertTrue(lastUpdate.getText().toString().matches("上次更新 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /**
     * Only name and description are set; the rest of the bean keeps its defaults.
     */
    private static AirBean air(String name, String desc) {
        AirBean bean = new AirBean();
        bean.setProjName(name);
        bean.setProjDesc(desc);
        return bean;
    }
}
