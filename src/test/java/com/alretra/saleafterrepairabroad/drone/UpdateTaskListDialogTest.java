/*
 * Checks the update task list dialog end to end on a Robolectric activity. The dialog is shown
 * with three firmware entries and its RecyclerView is laid out by hand so its rows exist. The test
 * taps the remove control on the middle row, then long-presses a row to open UpdateContentDialog
 * with that entry's file name. It closes that dialog, then closes the list, and expects the close
 * callback once with the two remaining entries. It also checks that removing a row leaves the list
 * the caller passed in at three entries.
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.dialog.UpdateContentDialog;
import com.alretra.drone.dialog.UpdateTaskListDialog;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateTaskListDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only version and name are set: rows show the version and a long press shows the name.
     */
    private static FirmwareBean firmware(String version, String name) {
        FirmwareBean bean = new FirmwareBean();
        bean.setVersion(version);
        bean.setName(name);
        return bean;
    }

    /**
     * Reads only the children currently attached, so it gives the visible rows and is only
     * meaningful after layout.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvFirmwareName)).getText().toString());
        }
        return rows;
    }

    /**
     * The looper is idled first so posted adapter changes are applied, then the view is measured
     * at exactly 1000 wide and at most 2000 high. Without this the RecyclerView has no child rows
     * to read or click.
     */
    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    @Test
    public void theListShowsVersionsRemovesOnTapShowsTheNameOnLongPressAndReturnsTheRestOnClose() {
        List<FirmwareBean> given = new ArrayList<>(List.of(firmware("RW-2.3.0", "remote-wifi.zip"),
                firmware("PV-3.0.7", "video.zip"), firmware("FC-4.2.0", "flight-control.zip")));
        List<List<FirmwareBean>> returned = new ArrayList<>();
        UpdateTaskListDialog dialog = new UpdateTaskListDialog(activity, given, returned::add);
        dialog.show();
        RecyclerView list = dialog.getBinding().rvUpdateTaskList;
        layout(list);
        assertEquals(List.of("RW-2.3.0", "PV-3.0.7", "FC-4.2.0"), rows(list));

        // Child 1 is the PV-3.0.7 row, so the list that follows must drop the middle entry.
        list.getChildAt(1).findViewById(R.id.tvRemoveFirmware).performClick();
        layout(list);
        assertEquals(List.of("RW-2.3.0", "FC-4.2.0"), rows(list));

        // After the removal child 1 is the FC-4.2.0 row, which is why the content dialog must show
        // flight-control.zip; performLongClick returns true only if the long press was handled.
        assertTrue(list.getChildAt(1).findViewById(R.id.tvRemoveFirmware).performLongClick());
        UpdateContentDialog content = (UpdateContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("flight-control.zip", content.getBinding().tvUpdateContent.getText().toString());
        content.getBinding().imgSetFileClose.performClick();
        assertFalse(content.isShowing());
        // Still three: the removal did not shrink the list the caller passed in.
        assertEquals(3, given.size());

        dialog.getBinding().imgUpdateTaskListClose.performClick();
        assertFalse(dialog.isShowing());
        // Closing hands the remaining entries to the callback exactly once.
        assertEquals(1, returned.size());
        List<String> rest = new ArrayList<>();
        for (FirmwareBean bean : returned.get(0)) rest.add(bean.getVersion());
        assertEquals(List.of("RW-2.3.0", "FC-4.2.0"), rest);
    }

}
