/*
 * Shows AirStateDialog and SetFileNameDialog in a plain Robolectric activity and checks what they
 * display and report. The air-state test packs flag bits into float fields of MAVLink messages and
 * passes each through received, so it is encoded and parsed the way the app gets it. The messages
 * feed an AirStateBean, and the test reads the bound text views; a second bean then updates only
 * the temperature. The file-name test checks that an empty name raises a toast and keeps the
 * dialog open. A given name reaches the callback with the directory and closes the dialog.
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_heartbeat;
import com.alretra.drone.dialog.AirStateDialog;
import com.alretra.drone.dialog.SetFileNameDialog;
import com.alretra.saleafterrepairabroad.databinding.DialogAirStateBinding;
import com.alretra.saleafterrepairabroad.drone.bean.AirStateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DroneDialogsTest {
    /**
     * Built anew for each test, since JUnit makes one instance per test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void airStateDialogShowsTheStatesTheMessagesCarry() {
        msg_control_system_state sensors = new msg_control_system_state();
        // intBitsToFloat keeps the raw bit pattern, so bits 0, 8 and 19 survive packing and can be
        // read back out of the float.
        sensors.y_acc = Float.intBitsToFloat(1 | 1 << 8 | 1 << 19); // avoidance, front pair, ToF
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.system_status = 2; // FPV
        msg_command_long board = new msg_command_long();
        // Bit 0 set, 2 at bit 1, 12 at bit 4, bit 8 set; the 12 shows as CPU frequency 1200.0.
        board.param1 = Float.intBitsToFloat(1 | 2 << 1 | 12 << 4 | 1 << 8); // CEVA, 2x2 antenna, 1200, baseband
        // 501 is shown as 50.1, one tenth of a degree per unit.
        board.param6 = Float.intBitsToFloat(501);
        AirStateBean bean = new AirStateBean();
        bean.controlSystemState((msg_control_system_state) received(sensors));
        bean.heartbeat((msg_heartbeat) received(heartbeat));
        bean.commandLong((msg_command_long) received(board));
        // The same message also feeds temperature, which reads param6, as the second bean with
        // only param6 set shows.
        bean.temperature((msg_command_long) received(board));

        AirStateDialog dialog = new AirStateDialog(activity, bean);
        dialog.show();
        DialogAirStateBinding view = dialog.getBinding();
        assertEquals("避障:开 前双目:开 后双目:关 光流:关 TOF:开 FPV:开 CEVA:开 拍照录像:关 CPU频率:1200.0 天线:两收两发 基带:开 主摄:关 温度:50.1",
                String.join(" ", view.tvAvoidance.getText(), view.tvFrontBinocular.getText(), view.tvRearBinocular.getText(),
                        view.tvLightFlow.getText(), view.tvTof.getText(), view.tvFpv.getText(), view.tvCeva.getText(),
                        view.tvMedia.getText(), view.tvCpuFrequency.getText(), view.tvAntenna.getText(),
                        view.tvBaseband.getText(), view.tvMainPhoto.getText(), view.tvTemperature.getText()));

        msg_command_long hot = new msg_command_long();
        hot.param6 = Float.intBitsToFloat(655);
        AirStateBean next = new AirStateBean();
        next.temperature((msg_command_long) received(hot));
        // A bean carrying only temperature changes that text to 65.5 and leaves avoidance as it
        // was.
        dialog.setAirState(next, 4);
        assertEquals("温度:65.5", view.tvTemperature.getText().toString());
        assertEquals("避障:开", view.tvAvoidance.getText().toString());
    }

    @Test
    public void setFileNameDialogRefusesAnEmptyNameAndReportsAGivenOne() {
        List<String> named = new ArrayList<>();
        SetFileNameDialog dialog = new SetFileNameDialog(activity, "/album/big", (dir, name) -> named.add(dir + "|" + name));
        dialog.show();

        dialog.getBinding().tvConfirmSetName.performClick();
        // The toast is posted, so the main looper is idled before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(named.isEmpty());

        dialog.getBinding().edSetFileName.setText("flight01");
        // With a name set, the callback gets the directory given at construction plus the name,
        // and the dialog dismisses itself.
        dialog.getBinding().tvConfirmSetName.performClick();
        assertEquals(List.of("/album/big|flight01"), named);
        assertFalse(dialog.isShowing());
    }

    /** The message as the app gets it: packed to MAVLink bytes and parsed back. */
    private static MAVLinkMessage received(MAVLinkMessage msg) {
        Parser parser = new Parser();
        MAVLinkPacket packet = null;
        // The parser returns a packet only once the last byte completes it, so after the loop
        // packet holds the whole message.
        for (byte b : msg.pack().encodePacket()) packet = parser.mavlink_parse_char(b & 0xFF);
        return packet.unpack();
    }
}
