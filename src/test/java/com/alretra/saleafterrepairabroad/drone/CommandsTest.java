/*
 * Checks each sending method of SendMsgAPIH517A against what DroneStandIn receives over the
 * shadowed USB link that DroneLink opens. One test calls the methods in turn through expect.
 * expect notes how many messages had arrived, runs the call, then polls for a later message whose
 * toString shows the given class and fields, and asserts its path. D stands for TYPE_MAVLINK and R
 * for TYPE_RELAY. The drone field is shared by the test and expect, and must be set before the
 * first expect call.
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.device.SendMsgAPIH517A;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Each command of SendMsgAPIH517A reaches the drone stand-in over USB, on the path it names, and decodes to its fields. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDroneUsbManager.class)
public class CommandsTest {
    /**
     * Short aliases for the two path types that expect compares with Received.type.
     */
    private static final int D = DroneStandIn.TYPE_MAVLINK, R = DroneStandIn.TYPE_RELAY;
    /**
     * Shared start of many expectations: a msg_command_long reporting sysid 67.
     */
    private static final String CMD = "msg_command_long sysid:67 ";
    /**
     * Set from the link at the start of the test; expect reads its received list.
     */
    private DroneStandIn drone;

    @Test
    public void eachCommandArrivesDecodedOnItsPath() throws Exception {
        // One link serves every command, so expect tells messages apart only by the count taken
        // before each call.
        try (DroneLink link = new DroneLink()) {
            drone = link.drone;
            SendMsgAPIH517A api = link.app.drone.sendMsgAPIH517A;
            AlretraDroneApplication app = link.app;
            // Shared by the camera mode and capture commands, which differ only in the param1
            // value appended.
            String cam = "msg_command_long sysid:69 command:2 target_system:1 target_component:100 param1:";
            // Only the fields listed are compared; any other field of the message may hold
            // anything.
            expect(D, "msg_heartbeat sysid:69 custom_mode:1 type:2 autopilot:3 base_mode:0 system_status:5 mavlink_version:6", api::sendHeartbeat);
            expect(D, cam + "0.0", api::sendPhotographMode);
            expect(D, cam + "2.0", api::sendRecordingMode);
            // For sendSwichVideoSize(3) the message must be a command_long with command 2, param1
            // 9.0, and the argument in param2 as 3.0.
            expect(D, "msg_command_long sysid:69 command:2 param1:9.0 param2:3.0", () -> api.sendSwichVideoSize(3));
            expect(D, cam + "1.0", api::sendPhotograph);
            expect(D, cam + "3.0", api::sendRecordingBegin);
            expect(D, cam + "4.0", api::sendRecordingStop);
            expect(D, CMD + "command:24 target_system:1", api::sendTouchUp);
            // Arguments do not map in order: sendOpenReturn(3, 30f, 20f) must give param1 3.0,
            // param2 20.0 and param3 30.0, so the second argument lands in param3.
            expect(D, CMD + "command:20 param1:3.0 param2:20.0 param3:30.0", () -> api.sendOpenReturn(3, 30f, 20f));
            expect(D, CMD + "command:20 param1:0.0 target_component:100", api::sendCloseReturnRouteBack);
            // sendFollowMode(2) puts its argument in param2 with param1 fixed at 1.0.
            expect(D, CMD + "command:191 param1:1.0 param2:2.0 target_system:1", () -> api.sendFollowMode(2));
            expect(D, CMD + "command:18 param1:5.0 param2:6.0 param7:7.0", () -> api.sendSurroundMode(5f, 6f));
            expect(D, CMD + "command:18 param3:2.5 param7:2.0", () -> api.sendSurroundModeSpeed(2.5f));
            expect(D, CMD + "command:18 param7:4.0", api::sendSurroundModeSuspend);
            expect(D, CMD + "command:18 param7:5.0", api::sendSurroundRecovery);
            expect(D, CMD + "command:18 param7:6.0", api::sendSurroundModeCenter);
            expect(D, CMD + "command:18 param7:8.0", api::sendSurroundModeStop);
            expect(D, CMD + "command:16 param7:2.0", api::sendWaypointModeSuspend);
            expect(D, CMD + "command:16 param7:3.0", api::sendWaypointRecovery);
            expect(D, CMD + "command:16 param2:4.5 param7:1.0", () -> api.sendWaypointModeSpeed(4.5f));
            expect(D, "msg_data_transmission_handshake sysid:67", api::respondFlyStatus);
            expect(D, CMD + "command:241 param6:4.0 target_system:1", () -> api.callCalibration(2));
            // sendFocus(1.5f, 2.5f, 3.5f) expects param1 2.5 and param2 1.5: the first two
            // arguments are swapped.
            expect(D, CMD + "command:16 param1:2.5 param2:1.5 param3:3.5 param7:4.0", () -> api.sendFocus(1.5f, 2.5f, 3.5f));
            expect(D, "msg_param_request_list sysid:69 compid:191 target_system:1 target_component:100", api::sendRequestParamList);
            expect(D, "msg_param_request_list sysid:66 compid:191 target_system:1 target_component:100", api::sendRequestPicParamList);
            expect(D, "msg_alretra_sd_request sysid:69 target_system:1 target_component:100", api::sendSDCardRequestd);
            // An array field is given as the start of its toString with no closing bracket, so
            // only the first listed elements are checked.
            expect(D, "msg_param_request_read sysid:67 param_id:[65, 117, 116, 111,", api::sendAutopilotVer);
            // Expected ts1 is the default zone's raw offset in whole hours, worked out at run time
            // so the line passes in any zone; 19800000 ms truncates to 5.
            expect(D, "msg_timesync sysid:66 ts1:" + TimeZone.getDefault().getRawOffset() / 3600000, api::sendSysTime);
            expect(D, "msg_alretra_quad_mode sysid:67 alretra_quad_mode:3", () -> api.sendHeadModel((short) 3));
            expect(D, "msg_mission_request sysid:67 seq:1 target_system:1", () -> api.startWayPointModel(true));
            // sendSetWifi("pw", "AP") takes the key first: the SSID field must begin with the
            // bytes of "AP" and the key with those of "pw", each followed by zero.
            expect(R, "msg_alretra_set_wifi sysid:65 target_component:2 wifi_ssid:[65, 80, 0, wifi_key:[112, 119, 0,", () -> api.sendSetWifi("pw", "AP"));
            expect(D, "msg_mission_clear_all sysid:67 target_system:1 target_component:45", api::sendCancelWaypoint);
            expect(D, CMD + "command:21", api::sendBackAir);
            expect(R, "msg_param_request_list sysid:65 compid:191", api::sendRequesRelayVersion);
            expect(R, "msg_param_request_list sysid:72 compid:191 target_component:100", api::sendRequesTOFInfo);
            expect(R, "msg_param_request_list sysid:70 compid:191 target_system:1 target_component:100", api::sendRequesRelayVersionH517);
            expect(D, "msg_alretra_quad_mode sysid:67 alretra_quad_mode:0", api::sendCloseWaypointMode);
            expect(R, "msg_command_long sysid:0 command:2500 param1:2.0", api::sendRelayEquMavLink);
            expect(R, "msg_param_request_list sysid:65 compid:190", api::sendRequestWifiList);
            expect(R, "msg_servo_output_raw sysid:71 compid:190 time_usec:1 servo1_raw:1500 servo3_raw:5 servo7_raw:1 servo8_raw:101", () -> api.sendCloudPlatform(1500, app));
            expect(R, "msg_servo_output_raw sysid:71 compid:190 time_usec:0 servo1_raw:1400 servo7_raw:2 servo8_raw:101", () -> api.sendCloudPlatformClick(1400, app));
            expect(D, "msg_servo_output_raw sysid:67 compid:190 servo2_raw:0 servo4_raw:7", () -> api.sendLazyAircraft(7));
            expect(D, "msg_power_status sysid:67 Vcc:0 flags:0", api::sendCloseLight);
            expect(D, "msg_power_status sysid:67 Vcc:2 flags:3", () -> api.firmwareUpdateLight(3));
            expect(R, "msg_param_value sysid:71", api::requstYuntaiData);
            expect(D, CMD + "command:203 param1:30.0 param7:2.0 confirmation:1", () -> api.sendRocketDistance(30f));
            expect(D, CMD + "command:203 param1:10.0 param7:1.0 confirmation:1", () -> api.sendRocketStart(10f));
            expect(D, CMD + "command:203 param1:1.0 param2:2.0 param3:3.0 param4:4.0 param7:3.0 confirmation:1", () -> api.sendRocketPosition(1, 2, 3, 4));
            expect(D, CMD + "command:203 param7:4.0 confirmation:1", api::sendRocketStop);
            expect(D, CMD + "command:203 param1:1.0 param7:2.0 confirmation:2", () -> api.sendCircleTurn(1));
            expect(D, CMD + "command:203 param1:8.0 param7:1.0 confirmation:2", () -> api.sendCircleStart(8));
            expect(D, CMD + "command:203 param1:5.0 param4:8.0 param7:3.0 confirmation:2", () -> api.sendCirclePosition(5, 6, 7, 8));
            expect(D, CMD + "command:203 param7:4.0 confirmation:2", api::sendCircleStop);
            expect(D, CMD + "command:203 param1:9.0 param7:1.0 confirmation:9", () -> api.sendEllipseStart(9));
            expect(D, CMD + "command:203 param1:1.5 param4:4.5 param7:3.0 confirmation:9", () -> api.sendEllipsePosition(1.5f, 2.5f, 3.5f, 4.5f));
            expect(D, CMD + "command:203 param7:4.0 confirmation:9", api::sendEllipseStop);
            expect(D, CMD + "command:203 param1:90.0 param2:3.0 param7:1.0 confirmation:4", () -> api.sendFullSceneryStart(90f, 3f));
            expect(D, CMD + "command:203 param7:4.0 confirmation:4", api::sendFullSceneryStop);
            expect(D, CMD + "command:203 param1:180.0 param7:2.0 confirmation:4", () -> api.sendFullScenerySetAngle(180f));
            expect(D, CMD + "command:203 param1:2.0 param7:3.0 confirmation:4", () -> api.sendFullScenerySetSpeed(2f));
            // sendShowLinePre(2, 3, 5, 4) gives param2 2.0, param3 3.0, param5 5.0, param4 4.0,
            // with param1 fixed at 3.0: the last two arguments cross over.
            expect(D, CMD + "param1:3.0 param2:2.0 param3:3.0 param4:4.0 param5:5.0 command:252", () -> api.sendShowLinePre(2, 3, 5, 4));
            expect(D, CMD + "param1:1.0 command:252", api::sendShowLineStart);
            expect(D, CMD + "param1:2.0 command:252", api::sendShowLineStop);
            expect(D, CMD + "param1:4.0 command:252", api::sendShowLineSuspend);
            expect(D, CMD + "param1:5.0 command:252", api::sendShowLineRecover);
            expect(R, "msg_command_ack sysid:65 command:2 result:1", api::sendHT016VoiceTakePhoto);
            expect(R, "msg_command_ack sysid:65 command:2 result:3", api::sendHT016VoiceStartVideo);
            expect(R, "msg_command_ack sysid:65 command:2 result:4", api::sendHT016VoiceStopVideo);
            expect(D, "msg_command_long sysid:71 param6:5.0 command:241 target_system:1", api::sendYunTaiCalibration);
            expect(D, "msg_command_long sysid:69 command:180 target_component:1", api::sendFormatSDCard);
            expect(D, "msg_command_long sysid:69 param1:2.0 command:180 target_component:6", () -> api.sendCameraParameter(6, 2));
            expect(R, "msg_param_request_list sysid:65 compid:192", api::getWifiSignalList);
            // setWifiSignalList(11) expects 49, 49, 0, the characters of "11", so this number
            // travels as text.
            expect(R, "msg_alretra_set_wifi sysid:65 compid:192 target_component:0 wifi_ssid:[49, 49, 0,", () -> api.setWifiSignalList(11));
            expect(D, "msg_param_value sysid:67 param_id:[10, 20, 30, 0,", () -> api.setSpeedSetting(10, 20, 30));
            // For sendFirmwareUpdateStep(0, 65, 4096), 65 becomes the sysid, 4096 param1 and 0
            // target_system.
            expect(D, "msg_command_long sysid:65 param1:4096.0 command:4 target_system:0", () -> api.sendFirmwareUpdateStep(0, 65, 4096));
            expect(D, "msg_file_transfer_protocol sysid:65 target_network:6 target_system:9 target_component:65 payload:[117, 112, 0,",
                    () -> api.sendFirmwareFile(6, 65, 9, new short[]{'u', 'p'}));
            expect(D, "msg_data_stream sysid:66 compid:190 message_rate:0 stream_id:67 on_off:1", () -> api.requestPicStream(1));
            // setFrequency(20), by contrast, puts 20 itself as the first SSID byte.
            expect(R, "msg_alretra_set_wifi sysid:65 compid:192 target_component:1 wifi_ssid:[20, 0,", () -> api.setFrequency(20));
            // 258 is 0x0102, so the key must begin 2, 1: low byte first.
            expect(D, "msg_auth_key sysid:71 key:[2, 1, 0, 0, 0,", () -> api.sendYunTaiTest(258));
            expect(R, "msg_alretra_set_wifi sysid:65 compid:192 target_component:3 wifi_ssid:[1, 0,", () -> api.setAuthen(1));
            expect(R, "msg_serial_control sysid:67 compid:192 device:0 flags:5 count:2 data:[65, 66, 0,", () -> api.activation(5, "AB"));
            expect(R, "msg_serial_control sysid:65 compid:192 device:1 flags:6 count:1 data:[67, 0,", () -> api.activationRemote(6, "C"));
            expect(D, CMD + "param1:250.0 command:31010 target_system:2 target_component:1", () -> api.sendTOFCmd(2, 1, 250));
            expect(D, "msg_command_long sysid:71 compid:191 param6:5.0 command:31023", () -> api.sendYunTaiCmd(31023));
            // The same method goes out on the relay path for 70 and on the MAVLink path for 67, so
            // the path follows the first argument.
            expect(R, "msg_ping sysid:70 compid:192 seq:7 target_system:2 target_component:1", () -> api.sendConnectivityTestCmd(70, 1, 7, 2));
            expect(D, "msg_ping sysid:67 compid:191 seq:8 target_system:0 target_component:1", () -> api.sendConnectivityTestCmd(67, 1, 8, 0));
            // Likewise 71 is sent on the relay path and 66 on the MAVLink path.
            expect(R, "msg_timesync sysid:71 compid:192", () -> api.sendConnectivityTestTimeCmd(71));
            expect(D, "msg_timesync sysid:66 compid:191", () -> api.sendConnectivityTestTimeCmd(66));
            expect(D, "msg_debug sysid:71 compid:191 time_boot_ms:1437226410 value:0.0 ind:90", api::sendGimbalCalibraCmd);
            expect(D, "msg_command_long sysid:67 compid:191 param1:1.0 param7:7.0 command:300 target_system:1 target_component:2 confirmation:1",
                    () -> api.sendTestModeCmd("t", 67, 191, 1, 2, 300, 1, 1, 2, 3, 4, 5, 6, 7));
            expect(D, "msg_safety_allowed_area sysid:71 compid:191 p1x:1.0 p2z:6.0 frame:3", () -> api.sendPTZParameCmd(71, 191, 3, 1, 2, 3, 4, 5, 6));
            // Of the twelve channels passed, only the first and last are checked, with time and
            // rssi.
            expect(D, "msg_hil_rc_inputs_raw sysid:67 compid:191 time_usec:123456 chan1_raw:1001 chan12_raw:1012 rssi:200",
                    () -> api.sendFCParameCmd(67, 191, 123456L, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 200));
            expect(D, "msg_log_erase sysid:67 compid:191 target_system:3 target_component:9", () -> api.sendClearFCAgingTestDataCmd(67, 191, 3, 9));
            expect(D, "msg_control_system_state sysid:67 compid:191 x_acc:1.0 y_vel:5.0 z_pos:9.0", () -> api.sendControlSystemStateCmd(67, 191, 1, 2, 3, 4, 5, 6, 7, 8, 9));
            expect(D, "msg_command_long sysid:66 command:4 target_system:10", () -> api.sendFirmwareUpdateStepV2(10));
            // type 65, size 5000 (LE 136 19 0 0), 3 chunks of 2048, name length 6, name "fw.bin"
            expect(D, "msg_file_transfer_protocol sysid:66 target_network:11 target_system:15 target_component:3 payload:[65, 136, 19, 0, 0, 3, 0, 0, 0, 6, 102, 119, 46, 98, 105, 110, 0,",
                    () -> api.sendFirmwareBegin(65, 5000, "fw.bin", 11, 3));
            // The given shorts are copied into the payload and followed by zero.
            expect(D, "msg_file_transfer_protocol sysid:66 target_network:12 target_system:2 target_component:3 payload:[48, 49, 0,",
                    () -> api.sendFirmwareMD5(12, 3, new short[]{'0', '1'}));
        }
    }

    /** Runs the call; a message of the class and fields given (toString's "name:value") must arrive on the path. */
    private void expect(int path, String fields, Runnable call) throws InterruptedException {
        // Counting before the call means a message from an earlier command can never satisfy this
        // expectation.
        int from = drone.received.size();
        call.run();
        // Splits at each space followed by a word and a colon, so want[0] is the class and array
        // values with spaces stay whole; "msg_timesync sysid:71 compid:192" gives three parts.
        String[] want = fields.split(" (?=\\w+:)");
        // Polls for at most five seconds, since messages are delivered on the link's threads.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Works on a copy so the slice stays fixed while more messages arrive.
            List<DroneStandIn.Received> sent = new ArrayList<>(drone.received);
            List<DroneStandIn.Received> got = sent.subList(from, sent.size());
            for (DroneStandIn.Received r : got) {
                // The trailing space lets the last field match the same " name:value " pattern as
                // the others.
                String text = r.message + " ";
                // Requiring " - " right after the class name keeps a name from matching a longer
                // class name it is a prefix of.
                boolean all = text.startsWith(want[0] + " - ");
                for (int i = 1; i < want.length && all; i++) all = text.contains(" " + want[i] + " ");
                if (all) {
                    // The first match decides: if its path is wrong the test fails at once, with
                    // the expectation as message.
                    assertEquals(fields, path, r.type);
                    return;
                }
            }
            Thread.sleep(5);
        }
        List<DroneStandIn.Received> sent = new ArrayList<>(drone.received);
        // On timeout the failure lists everything received since the call.
        fail("not received: " + fields + "\nreceived: " + sent.subList(from, sent.size()));
    }
}
