/*
 * Builds MAVLink messages for the aircraft's flight control, gimbal, video link, repeater, relay
 * and remote, and passes the packed bytes to the drone's mavLinkClient through either
 * sendMavPacket or sendRelayPacker. Each method creates a new message, sets its fields from fixed
 * codes or caller arguments, and sends it right away. Calls are independent except for a few
 * values kept on the instance: the heartbeat base mode, the waypoint mode byte, and one gimbal
 * packet counter shared by both gimbal senders. Many features are families of calls that share one
 * command number and differ only in a selector field such as param7, param1 or confirmation. The
 * String-returning methods send their message first, then return a text description of it for
 * display or logging.
 */
package com.alretra.saleafterrepairabroad.drone.device;

import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_debug;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_hil_rc_inputs_raw;
import com.MAVLink.common.msg_log_erase;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_ping;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.device.H517Constant;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.bean.AirModeConstantH501M;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;
import com.alretra.saleafterrepairabroad.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonActivation;

import java.util.TimeZone;

public class SendMsgAPIH517A {
    /**
     * basemode keeps its bits between heartbeats, and only bit 0 is rewritten on each send.
     * waypointByte is only changed by sendCloseWaypointMode, which clears bit 5 and keeps the
     * other bits.
     */
    private byte followByte = 0,surroundByte = 0,waypointByte = 0,basemode = 0x00;
    /**
     * Packet sequence counter written by both sendCloudPlatform and sendCloudPlatformClick, so
     * their packets share one numbering. It is incremented before use and reset when it reaches
     * 50000, so the sent values run 1, 2, …, 49999, 0, 1, …
     */
    private int servo7 = 0;
    //当前需要发送数据的 云台角度
    int  lastServo_raw = 0;
    long cout = 0L;
    /**
     * Supplies the connection status, the air base parameters and the mavLinkClient that every
     * send goes through.
     */
    private AlretraDrone drone;
    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;

    }

    /**
     * Bit 0 of the persistent basemode mirrors whether a BSSID has been received; the other bits
     * are left as they were. Example: basemode 0x00 with a BSSID becomes 0x01. When the BSSID is
     * later lost, &= ~1 clears it back to 0x00. The heartbeat is addressed with the repeater
     * sysid.
     */
    public void sendHeartbeat(){
        if (drone.airConnectionStatus.isReceiveBSSID()) {
            basemode |= 1;
        } else {
            basemode &= ~1;
        }

        msg_heartbeat msg = new msg_heartbeat();
        msg.custom_mode = 0x01;
        msg.type = 2;
        msg.autopilot = 3;
        msg.base_mode = (short) basemode;
        msg.system_status = 5;
        msg.mavlink_version = 6;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //一键拍照模式
    public void sendPhotographMode(){
        // The camera commands below share command 2 with target 1/100 on the repeater sysid.
        // param1 selects the action: 0 here, and 2, 9, 1, 3 and 4 in the following methods.
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=0;
        msg.target_system=1;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }
    //一键录像模式
    public void sendRecordingMode(){
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=2;
        msg.target_system=1;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //切换画面大小
    public void sendSwichVideoSize(int param2){
        // Unlike its neighbours, this camera command leaves target_system and target_component at
        // the message defaults. The caller's value goes in param2.
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=9;
        msg.param2=param2;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //拍照
    public void sendPhotograph(){
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=1;
        msg.target_system=1;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }


    //录像开始
    public void sendRecordingBegin(){
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=3;
        msg.target_system=1;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        LogX.e("录像==========333");
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //录像结束
    public void sendRecordingStop(){
        msg_command_long msg=new msg_command_long();
        msg.command=2;
        msg.param1=4;
        msg.target_system=1;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //触屏起飞/降落
    public void sendTouchUp(){
        // Only the command number and target system are set; all params stay at their defaults.
        // The message goes to the flight-control sysid rather than the repeater.
        msg_command_long msg=new msg_command_long();
        msg.command= 24;
        msg.target_system=1;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //开启返航
    public void sendOpenReturn(int reason,float param3,float param2){
        // The caller's reason goes in param1. param2 and param3 are filled only when reason is 3;
        // otherwise they keep their defaults. Note the argument order: param3 comes before param2
        // in the signature.
        msg_command_long msg=new msg_command_long();
        msg.command= 20;
        msg.target_system=1;
        msg.param1=reason;

        if (reason == 3) {
            msg.param2 = param2;
            msg.param3 = param3;
        }
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //关闭返航
    public void sendCloseReturnRouteBack(){
        // Same command as sendOpenReturn, but with param1 fixed at 0 and target_component 100.
        msg_command_long msg=new msg_command_long();
        msg.command= 20;
        msg.target_system=1;
        msg.param1=0;
        msg.target_component=100;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //跟随模式相关操作
    public void sendFollowMode(int followModel){
        // Maps the caller's mode to (param1, param2): 0 gives (2,0), 1 gives (1,1), 2 gives (1,2).
        // Any other value still sends the command, with both params left at their defaults.
        msg_command_long msg=new msg_command_long();

        msg.command= 191;
        msg.target_system=1;
        if(followModel==0){
            msg.param1=2;
            msg.param2=0;
        }else if(followModel ==1){
            msg.param1=1;
            msg.param2=1;
        }else if(followModel ==2){
            msg.param1=1;
            msg.param2=2;
        }

        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //十六进制转换
    public static String toHex(byte[] bytes)  {
        // Each byte is masked with 0xff so negative bytes do not sign-extend, then padded to two
        // digits. Every pair is prefixed with a space. Example: {0x0A, (byte)0xFF} becomes " 0a
        // ff". An empty array returns "".
        String ret = "";
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += " "+hex;
        }
        return ret;

    }

    //环绕模式相关操作
    public void sendSurroundMode(float v1, float v2){
        // The surround family uses command 18, and param7 selects the step. This call uses 7 and
        // carries the caller's two values in param1 and param2. The following methods use 2 for
        // speed (in param3), 4 suspend, 5 resume, 6 return to centre and 8 stop.
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;
        msg.param1=v1;
        msg.param2=v2;
        msg.param4=0;
        msg.param7=7;

        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //环绕模式设置速度
    public void sendSurroundModeSpeed(float param3){
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;
        msg.param3=param3;
        msg.param7=2;

        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    //环绕模式暂停
    public void  sendSurroundModeSuspend()
    {
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;

        msg.param7=4;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }

    //环绕模式恢复
    public void sendSurroundRecovery(){
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;

        msg.param7=5;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }

    //环绕模式回到中心
    public void sendSurroundModeCenter()
    {
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;

        msg.param7=6;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }

    //环绕模式停止环绕
    public void sendSurroundModeStop()
    {
        msg_command_long msg=new msg_command_long();

        msg.command= 18;
        msg.target_system=1;

        msg.param7=8;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }


    //航点模式暂停
    public void sendWaypointModeSuspend()
    {
        // The waypoint family uses command 16, and param7 selects the step: 2 suspend here, then 3
        // resume, 1 speed (carried in param2). sendFocus reuses the command with 4.
        msg_command_long msg=new msg_command_long();

        msg.command= 16;
        msg.target_system=1;

        msg.param7=2;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }
    //航点模式恢复
    public void sendWaypointRecovery()
    {
        msg_command_long msg=new msg_command_long();

        msg.command= 16;
        msg.target_system=1;

        msg.param7=3;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());


    }

    //航点模式设置速度
    public void sendWaypointModeSpeed(float param2)
    {
        msg_command_long msg=new msg_command_long();

        msg.command= 16;
        msg.target_system=1;
        msg.param2=param2;

        msg.param7=1;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //H517响应飞行数据
    public void respondFlyStatus(){
        // Only the sysid is set, so the handshake carries default values in all its data fields.
        msg_data_transmission_handshake msg = new msg_data_transmission_handshake();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        LogX.e("回复炸机数据："+msg.toString());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    //标定
    public void callCalibration(int calibrationOption){
        // Option 1 sets param6 to 3 and option 2 sets it to 4. Any other option sends the
        // calibration command with param6 at its default. sendYunTaiCalibration uses the same
        // command with 5 for the gimbal.
        msg_command_long msg = new msg_command_long();
        msg.command = 241;
        msg.target_system = 1;
        msg.param2 = 0;
        if(calibrationOption==1){
            msg.param6 = 3;
        }else if(calibrationOption==2){
            msg.param6 = 4;
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    /**
     * Reuses the waypoint command 16 with param7 set to 4. Watch the argument order: the first
     * argument goes to param2, the second to param1 and the third to param3.
     */
    public void sendFocus(float param2, float param1, float param3)
    {
        msg_command_long msg=new msg_command_long();
        msg.command=16;
        msg.target_system=1;
        msg.param2 = param2;
        msg.param1 = param1;
        msg.param3 = param3;
        msg.param7=4;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }



    /**
     * Asks the repeater for its parameter list. It then triggers the same request to the video
     * sysid, through the instance held by the drone rather than through this object.
     */
    public void sendRequestParamList(){
        msg_param_request_list msg = new msg_param_request_list();
        msg.target_system = 1;
        msg.target_component = 100;
        msg.compid = 191;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

        drone.sendMsgAPIH517A.sendRequestPicParamList();
    }

    public void sendRequestPicParamList(){
        msg_param_request_list msg = new msg_param_request_list();
        msg.target_system = 1;
        msg.target_component = 100;
        msg.compid = 191;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendSDCardRequestd(){
        msg_alretra_sd_request msg = new msg_alretra_sd_request();
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //请求飞控版本信息
    public void sendAutopilotVer(){
        msg_param_request_read msg = new msg_param_request_read();
        // The parameter name is encoded with the platform default charset. The resulting 12-byte
        // array replaces param_id before packing.
        msg.param_id = "AutopilotVer".getBytes();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * tc1 carries wall-clock milliseconds, not a sync counter. ts1 carries the whole-hour raw zone
     * offset, which excludes daylight saving. Integer division truncates toward zero: +5:30
     * (19800000 ms) gives 5, and -3:30 gives -3.
     */
    public void sendSysTime(){
        msg_timesync msg = new msg_timesync();
        msg.tc1 = System.currentTimeMillis();
        msg.ts1 = (TimeZone.getDefault().getRawOffset()/3600000);
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        LogX.e("发送发送系统时间:"+System.currentTimeMillis());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }
    //定高定头
    public void sendHeadModel(short headModel)
    {
        // The caller's mode value is sent unchanged as the quad mode to flight control.
        msg_alretra_quad_mode msg=new msg_alretra_quad_mode();
        msg.alretra_quad_mode=headModel;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * The Boolean is unboxed, so a null argument throws NullPointerException. true sends seq 1 and
     * false sends seq 0.
     */
    public void startWayPointModel(Boolean isOpen){
        msg_mission_request msg = new msg_mission_request();
        msg.target_system = 1;
        if(isOpen){
            msg.seq = 1;
        }else{
            msg.seq = 0;
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();//飞行
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }



    /**
     * Goes through the relay path to the remote sysid; target_component 2 marks the message as the
     * SSID/key setting.
     */
    public void sendSetWifi(String pass, String ssid){
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.setWifi_Key(pass);
        msg.setWifi_Ssid(ssid);
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        msg.target_component = 2;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendCancelWaypoint(){
        msg_mission_clear_all msg = new msg_mission_clear_all();
        msg.target_component = 45;
        msg.target_system = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendMacHeartbeat(){
        msg_heartbeat msg = new msg_heartbeat();
        msg.custom_mode = 0x01;
    }

    public void sendBackAir(){
        msg_command_long msg = new msg_command_long();
        msg.command = 21;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //中继
    public void sendRequesRelayVersion(){
        // Requests the remote's parameter list over the relay, then sends the gimbal data request
        // on the same path. sendRequesTOFInfo follows the same two-step pattern for the TOF sysid.
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 191;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        requstYuntaiData();
    }

    //中继
    public void sendRequesTOFInfo(){
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 191;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_TOF();
        msg.target_component = 100;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
        requstYuntaiData();
    }


    //中继
    public void sendRequesRelayVersionH517(){
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 191;
        msg.target_system = 1;
        msg.target_component = 100;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }


    public void sendCloseWaypointMode(){
        // Clears only bit 5 (0x20) and keeps the other bits; for example, 0x25 becomes 0x05. The
        // byte is widened to short, so a value with bit 7 set is sent as a negative number.
        waypointByte &= ~(1 << 5);
        msg_alretra_quad_mode msg=new msg_alretra_quad_mode();
        msg.alretra_quad_mode=(short)waypointByte;
        msg.sysid= H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //中继
    public void sendRelayEquMavLink(){
        // No sysid is set here, so the packet carries whatever sysid the message has by default.
        msg_command_long msg = new msg_command_long();
        msg.param1 = 2;
        msg.command = 2500;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    //中继
    public void sendRequestWifiList(){
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 190;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("发送请求中继器WIFI列表"+msg.toString());
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    //云台
    public void sendCloudPlatform(int servo_raw,AlretraDroneApplication application){
        // time_usec works as a flag, not a time: 1 while no detection is running and 0 during one.
        // The detection state is read through the application's drone, while the speed comes from
        // this class's drone. servo3 carries the stored gimbal speed preference, which defaults to
        // 5 if it is unset.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        if(!application.drone.airBaseParameters.isDetectioning){
            msg.time_usec = 1;
        }else{
            msg.time_usec = 0;
        }
        msg.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        int cloudSpeed = PreferenceUtils.getPrefInt(application, "ZINO_CLOUD_SPEED", 5);
        msg.servo1_raw = servo_raw;
        msg.servo3_raw = cloudSpeed;
        msg.compid = 190;
        // The counter wraps before it can exceed 49999, so the sequence number always stays within
        // 0..49999.
        ++servo7;
        if(servo7 >= 50000) servo7 = 0;
        msg.servo7_raw = servo7;//包序号
        msg.servo8_raw = 0x65;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        lastServo_raw = servo_raw;
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    //云台 Click
    public void sendCloudPlatformClick(int servo_raw,AlretraDroneApplication application){
        // Matches sendCloudPlatform except that time_usec is always 0 and lastServo_raw is not
        // updated. It still advances the shared servo7 counter.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        msg.time_usec = 0;
        msg.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        int cloudSpeed = PreferenceUtils.getPrefInt(application, "ZINO_CLOUD_SPEED", 5);
        msg.servo1_raw = servo_raw;
        msg.servo3_raw = cloudSpeed;
        msg.compid = 190;
        ++servo7;
        if(servo7 >= 50000) servo7 = 0;
        msg.servo7_raw = servo7;//包序号
        msg.servo8_raw = 0x65;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        LogX.e("Click 云台数据：servo_raw="+servo_raw);

        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }


    //懒机
    public void sendLazyAircraft(int lazy_raw){
        // Carries the caller's value in servo4 and forces servo2 to 0. The message goes directly
        // to flight control, not over the relay.
        msg_servo_output_raw msg = new msg_servo_output_raw();
        msg.servo4_raw = lazy_raw;
        msg.servo2_raw = 0;
        msg.compid = 190;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void sendCloseLight(){
        // Sends a power status message with every field at its default, addressed to flight
        // control.
        msg_power_status msg = new msg_power_status();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    /**
     * 固件升级 灯光控制
     */
    public void firmwareUpdateLight(int blink_times){
        // Vcc carries the upgrade LED control code rather than a voltage, and flags carries the
        // blink count.
        msg_power_status msg = new msg_power_status();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.Vcc = H517Constant.HBS_LED_CTL.HBS_LED_CTL_UPGRADE.getValue();
        msg.flags = blink_times;
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    public void  requstYuntaiData(){
        // Sends an empty param_value message to the gimbal sysid over the relay. The two relay
        // requests above call this after their own request.
        msg_param_value msg = new msg_param_value();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendRocketDistance(float param1){
        // The rocket, circle, ellipse and full-scenery families all use command 203. confirmation
        // selects the feature: 1 rocket, 2 circle, 4 full scenery, and the ellipse value from
        // AirModeConstantH501M. param7 selects the stage: 1 start, 2 a setting, 3 a position
        // update, 4 stop.
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param7 = 2;
        msg.confirmation = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("设置一飞冲天高度" + msg.toString());
    }

    public void sendRocketStart(float param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = param1;
        msg.confirmation = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * The caller's four values are passed straight into param1..param4; param7 3 marks this as a
     * position update.
     */
    public void sendRocketPosition(float param1, float param2, float param3, float param4){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        msg.param7 = 3;
        msg.confirmation = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendRocketStop(){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendCircleTurn(int param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        // The int argument is converted to float for param1. Here the setting stage carries a
        // direction value rather than a distance.
        msg.param1 = (float) param1;
        msg.param7 = 2;
        msg.confirmation = 2;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("设置环绕方向" + msg.toString());
    }

    public void sendCircleStart(int param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = (float) param1;
        msg.confirmation = 2;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendCirclePosition(float param1, float param2, float param3, float param4){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        msg.param7 = 3;
        msg.confirmation = 2;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendCircleStop(){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = 2;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void sendEllipseStart(int param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        // Stage and feature codes come from the AirModeConstantH501M enums rather than literals.
        // confirmation is cast to short.
        msg.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_START.getValue();
        msg.param1 = (float) param1;
        msg.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        LogX.e("彗星飞行发送 彗星飞行开始");
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendEllipsePosition(float param1, float param2, float param3, float param4){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        msg.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_SEND_POSITION.getValue();
        msg.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendEllipseStop(){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_STOP.getValue();
        msg.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        LogX.e("彗星飞行发送 彗星飞行停止");
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFullSceneryStart(float param1, float param2){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 1;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.confirmation = 4;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFullSceneryStop(){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param7 = 4;
        msg.confirmation = 4;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * For full scenery, stage 2 carries an angle and stage 3 carries a speed, both in param1.
     */
    public void sendFullScenerySetAngle(float param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param7 = 2;
        msg.confirmation = 4;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFullScenerySetSpeed(float param1){
        msg_command_long msg = new msg_command_long();
        msg.command = 203;
        msg.param1 = param1;
        msg.param7 = 3;
        msg.confirmation = 4;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    /**
     * The show-line family uses command 252, and param1 selects the action: 3 prepare here, then 1
     * start, 2 stop, 4 suspend and 5 recover. The arguments map to param2, param3, param5, param4
     * in that order. The log line omits param5.
     */
    public void sendShowLinePre(float param2, float param3, float param5, float param4){
        msg_command_long msg = new msg_command_long();
        msg.param1 = 3;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        msg.param5 = param5;
        msg.command = 252;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e(param2 + "   " + param3 + "   " + param4 + "  " + msg.toString());
    }

    public void sendShowLineStart(){
        msg_command_long msg = new msg_command_long();
        msg.param1 = 1;
        msg.command = 252;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("sendShowLineStart ");
    }

    public void sendShowLineStop(){
        msg_command_long msg = new msg_command_long();
        msg.param1 = 2;
        msg.command = 252;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("sendShowLineStop ");
    }

    public void sendShowLineSuspend(){
        msg_command_long msg = new msg_command_long();
        msg.param1 = 4;
        msg.command = 252;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("sendShowLineSuspend ");
    }

    public void sendShowLineRecover(){
        msg_command_long msg = new msg_command_long();
        msg.param1 = 5;
        msg.command = 252;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("sendShowLineRecover ");
    }


    //HT016 声控拍照
    public void sendHT016VoiceTakePhoto(){
        // These ack messages reuse the result codes the camera commands put in param1: 1 photo, 3
        // start recording, 4 stop recording. They are sent over the relay to the remote sysid.
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());

    }
    //HT016 声控开始录像
    public void sendHT016VoiceStartVideo(){
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 3;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }
    //HT016 声控停止录像
    public void sendHT016VoiceStopVideo(){
        msg_command_ack msg = new msg_command_ack();
        msg.command = 2;
        msg.result = 4;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void sendYunTaiCalibration(){
        // Uses the same calibration command as callCalibration, but with param6 5 and the gimbal
        // sysid.
        msg_command_long msg = new msg_command_long();
        msg.command = 241;
        msg.target_system = 1;
        msg.param2 = 0;
        msg.param6 = 5;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //格式化SD卡
    public void sendFormatSDCard(){
        // Both methods here use command 180. Calling sendCameraParameter(1, 0) builds the same
        // message as this one.
        msg_command_long msg = new msg_command_long();
        msg.command = 180;
        msg.target_component = 1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 相机参数
     */
    public void sendCameraParameter(int param, int param1) {
        // target_component selects the camera setting, and the caller's value goes in param1. The
        // int is narrowed to short, so values outside the short range wrap.
        msg_command_long msg = new msg_command_long();
        msg.command = 180;
        msg.target_component = (short) param;
        msg.param1 = param1;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }



    //请求WIFI列表
    public void getWifiSignalList() {
        // Component 192 on the remote handles the Wi-Fi requests. On the set-Wi-Fi messages,
        // target_component picks the operation: 0 channel list, 1 bandwidth, 3 authentication.
        msg_param_request_list msg = new msg_param_request_list();
        msg.compid = 192;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    //设置发送请求(get)
    public void setWifiSignalList(int type) {
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 0;
        // The type travels as its decimal text in the SSID field; for example, 6 becomes "6".
        msg.setWifi_Ssid(type + "");
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("设置发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    /**
     * 速度设置
     */
    public void setSpeedSetting(int param1, int param2, int param3) {
        // Each value keeps only element 0 of the array produced by Utils.intToByteArray_one. The
        // three single bytes fill param_id[0..2], and the rest of param_id is zeroed in place.
        msg_param_value msg = new msg_param_value();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        byte[] param1_Bytes = Utils.intToByteArray_one(param1);
        byte[] param2_Bytes = Utils.intToByteArray_one(param2);
        byte[] param3_Bytes = Utils.intToByteArray_one(param3);

        msg.param_id[0] = param1_Bytes[0];
        msg.param_id[1] = param2_Bytes[0];
        msg.param_id[2] = param3_Bytes[0];

        for (int i = 3; i < msg.param_id.length; i++) {
            msg.param_id[i] = 0;
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * The caller's sysId addresses the message. param1 is a long converted to float, so values
     * above 2^24 lose precision: 16777217 becomes 16777216.0.
     */
    public void sendFirmwareUpdateStep(int step, int sysId, long param1) {
        msg_command_long msg = new msg_command_long();
        // The step travels in target_system, and sysId is set by the caller.
        msg.target_system = (short) step;
        msg.param1 = param1;
        msg.sysid = sysId;
        msg.command = 4;
        drone.mavLinkClient.sendMavPacket(msg.pack());

    }

    /**
     * 固件升级 固件包传递
     */
    public void sendFirmwareFile(int network, int sysId, int target_system, short[] array_data) {
        // target_component copies the sysId and target_network carries the caller's network value.
        // The payload is filled only when target_system is positive. Otherwise both payload and
        // target_system keep their defaults.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = sysId;
        msg.target_component = (short) sysId;
        msg.target_network = (short) network;
        if (target_system > 0) {
            msg.target_system = (short) target_system;
            // Copies up to the payload length and pads the rest with 0x00. Data longer than the
            // payload is cut off. For example, 3 values into a longer payload leaves every later
            // slot 0.
            for (int i = 0; i < msg.payload.length; i++) {
                if (i < array_data.length) {
                    msg.payload[i] = array_data[i];
                } else {
                    msg.payload[i] = 0x00;
                }
            }
        }

        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    /**
     * 请求图传流
     */
    public void requestPicStream(int on_off) {
        // Sent to the video sysid, with on_off narrowed to short. The stream id is fixed and the
        // message rate is 0.
        msg_data_stream msg = new msg_data_stream();
        msg.on_off = (short) on_off;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.message_rate = 0;
        msg.stream_id = 67;
        LogX.e("pic======开启关闭图传===" + on_off + "  " + msg.toString());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void setFrequency(int type) {
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 1;
        // The type is written as a raw byte into a 30-byte SSID buffer, so it is narrowed to 8
        // bits: 300 becomes 44. setAuthen does the same with target_component 3.
        byte[] byte_buffer = new byte[30];
        byte_buffer[0] = (byte) type;
        msg.wifi_ssid = byte_buffer;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("设置带宽" + msg.toString());
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }


    //云台测试指令
    public void sendYunTaiTest(int testCommand) {
        msg_auth_key msg = new msg_auth_key();
        // The converted command bytes are copied to the front of a 32-byte key, and the remaining
        // bytes stay zero.
        byte[] byte_buffer = new byte[32];
        byte[] bytes = Utils.intToByteArray_one(testCommand);
        for (int i = 0; i < bytes.length; i++) {
            byte_buffer[i] = bytes[i];
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        msg.key = byte_buffer;
        LogX.e("云台测试：" + msg.toString());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void setAuthen(int type) {
        msg_alretra_set_wifi msg = new msg_alretra_set_wifi();
        msg.compid = 192;
        msg.target_component = 3;
        byte[] byte_buffer = new byte[30];
        byte_buffer[0] = (byte) type;
        msg.wifi_ssid = byte_buffer;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("设置认证" + msg.toString());
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void activation(int code, String data) {
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.flags = (short) code;
        msg.device = 0;
        // An empty string leaves data and count at their defaults. A null string throws at
        // getBytes. The string is encoded with the default charset, converted to shorts and copied
        // into a fresh 70-entry array, with count set to the number of converted values. More than
        // 70 converted values would throw ArrayIndexOutOfBoundsException.
        if (!"".equals(data)) {
            byte[] bytes = data.getBytes();
            short[] temps = FirmwareUtils.Companion.bytesToShort(bytes);
            short[] tempDatas = new short[70];
            for (int i = 0; i < temps.length; i++) {
                tempDatas[i] = temps[i];
            }
            msg.data = tempDatas;
            msg.count = (short) temps.length;
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        LogX.e("激活：" + msg.toString());
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public void activationRemote(int code, String data) {
        // Same layout as activation, but device is 1 and the message is addressed to the remote
        // sysid instead of flight control.
        msg_serial_control msg = new msg_serial_control();
        msg.compid = 192;
        msg.device = 1;
        msg.flags = (short) code;
        if (!"".equals(data)) {
            byte[] bytes = data.getBytes();
            short[] temps = FirmwareUtils.Companion.bytesToShort(bytes);
            short[] tempDatas = new short[70];
            for (int i = 0; i < temps.length; i++) {
                tempDatas[i] = temps[i];
            }
            msg.data = tempDatas;
            msg.count = (short) temps.length;
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("激活remote：" + msg.toString());
        drone.mavLinkClient.sendRelayPacker(msg.pack());
    }

    public String sendTOFCmd(int calibra_type, int plases_type, int real_distances) {
        msg_command_long msg = new msg_command_long();
        msg.command = CommonActivation.TofCaliCmd.MAV_CMD_TOF_CALI.getValue();
        // target_system carries the calibration type. target_component is set only for
        // non-negative channel values, and param1 only for positive distances. The message is sent
        // before the label is chosen. An unknown type is still transmitted, but the method returns
        // "".
        msg.target_system = (short) calibra_type;
        if (plases_type >= 0) {
            msg.target_component = (short) plases_type;
        }
        if (real_distances > 0) {
            msg.param1 = (float) real_distances;
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(msg.pack());
        String content = "";
        if (calibra_type == CommonActivation.TofCaliType.TOF_CALI_CROSSTALK.getValue()) {
            content = "开启TOF串扰校准:";
        } else if (calibra_type == CommonActivation.TofCaliType.TOF_CALI_PHASE.getValue()) {
            if (plases_type == 1) {
                content = "TOF相位校准（通道1）:";
            } else {
                content = "TOF相位校准（通道0）:";
            }
        } else if (calibra_type == CommonActivation.TofCaliType.TOF_CALI_QUERY.getValue()) {
            content = "查询TOF状态:";
        } else {
            return "";
        }
        return content + msg.toString();
    }

    public String sendYunTaiCmd(int command) {
        msg_command_long msg = new msg_command_long();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        msg.compid = 191;
        msg.command = command;
        // Only the gyro calibration command gets param6 set to 5; every other command is sent with
        // default params.
        if (command == CommonActivation.YunTaiCaliCmd.MAV_CMD_YUNTAI_GYRO.getValue()) {
            msg.param6 = 5;
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
        return msg.toString();
    }

    public String sendConnectivityTestCmd(int sysid,int target_component,int seq, long target_system) {
        msg_ping msg = new msg_ping();
        // time_usec carries milliseconds here. A target_system of 0 or less leaves the default,
        // and larger values are narrowed to short. Remote stick and gimbal sysids use compid 192
        // over the relay; every other sysid uses compid 191 on the direct path.
        msg.sysid = sysid;
        msg.time_usec = System.currentTimeMillis();
        msg.target_component = (short) target_component;
        msg.seq=(short) seq;
        if(target_system > 0){
            msg.target_system = (short) target_system;
        }
        if(sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK()
                ||sysid == H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL()){
            msg.compid = 192;
            LogX.e("遥控器 sysid = "+sysid+"  "+msg.toString());
            drone.mavLinkClient.sendRelayPacker(msg.pack());
        }else{
            msg.compid = 191;
            LogX.e("飞机 sysid = "+sysid+"  "+msg.toString());
            drone.mavLinkClient.sendMavPacket(msg.pack());
        }
        return "sysid = "+sysid+"  "+msg.toString();
    }

    /**
     * Encodes time as sendSysTime does: milliseconds in tc1 and whole hours of raw offset in ts1.
     * It routes by sysid the same way as sendConnectivityTestCmd.
     */
    public String sendConnectivityTestTimeCmd(int sysid) {
        msg_timesync msg = new msg_timesync();
        msg.sysid = sysid;
        msg.tc1 = System.currentTimeMillis();
        msg.ts1 = (TimeZone.getDefault().getRawOffset()/3600000);
        if(sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK()
                ||sysid == H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL()){
            LogX.e("遥控器 系统对时 { sysid =" + sysid+" , "+msg.toString());
            msg.compid = 192;
            drone.mavLinkClient.sendRelayPacker(msg.pack());
        }else{
            msg.compid = 191;
            drone.mavLinkClient.sendMavPacket(msg.pack());
            LogX.e("飞机 系统对时 { sysid =" + sysid+" , "+msg.toString());
        }
        return "系统对时 { sysid =" + sysid+" , "+msg.toString();
    }


    public String sendGimbalCalibraCmd() {
        // Every field is a fixed literal; only the sysid identifies the gimbal.
        msg_debug msg = new msg_debug();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        msg.compid = 191;
        msg.time_boot_ms = 1437226410;
        msg.ind = 90;
        msg.value = 0.0f;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        return "云台硬件检测 { sysid =" + msg.sysid + " , " + msg.toString() + " }";
    }

    public String sendTestModeCmd(
            String info,
            int sysid,
            int compid,
            int target_systemId,
            int target_componentId,
            int command,
            int confirmation,
            float param1,
            float param2,
            float param3,
            float param4,
            float param5,
            float param6,
            float param7) {
        // Passes every field through unchanged, so the caller fully controls the addressing. Ids
        // and confirmation are narrowed to short. The message always goes on the direct path,
        // never through the relay.
        msg_command_long msg = new msg_command_long();
        msg.sysid = sysid;
        msg.compid = compid;
        msg.target_system = (short) target_systemId;
        msg.target_component = (short) target_componentId;
        msg.command = command;
        msg.confirmation = (short) confirmation;
        msg.param1 = param1;
        msg.param2 = param2;
        msg.param3 = param3;
        msg.param4 = param4;
        msg.param5 = param5;
        msg.param6 = param6;
        msg.param7 = param7;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        return info + "{ sysid =" + msg.sysid + " , " + msg.toString() + " }";
    }

    public String sendPTZParameCmd(
            int target_systemId,
            int target_componentId,
            int frame,
            float p1x,
            float p1y,
            float p1z,
            float p2x,
            float p2y,
            float p2z
    ) {
        // The target ids supplied by the caller are written into the message's sysid and compid,
        // not into target fields. frame is narrowed to short.
        msg_safety_allowed_area msg = new msg_safety_allowed_area();
        msg.sysid = target_systemId;
        msg.compid = target_componentId;
        msg.frame = (short) frame;
        msg.p1x = p1x;
        msg.p1y = p1y;
        msg.p1z = p1z;
        msg.p2x = p2x;
        msg.p2y = p2y;
        msg.p2z = p2z;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        return "云台参数 { sysid =" + msg.sysid + " , " + msg.toString() + " }";
    }

    public String sendFCParameCmd(
            int target_systemId,
            int target_componentId,
            long chan1_t,
            int chan1_raw,
            int chan2_raw,
            int chan3_raw,
            int chan4_raw,
            int chan5_raw,
            int chan6_raw,
            int chan7_raw,
            int chan8_raw,
            int chan9_raw,
            int chan10_raw,
            int chan11_raw,
            int chan12_raw,
            int rssi
    ) {
        // chan1_t fills time_usec. The twelve channel values are copied one-to-one, and rssi is
        // narrowed to short.
        msg_hil_rc_inputs_raw msg = new msg_hil_rc_inputs_raw();
        msg.sysid = target_systemId;
        msg.compid = target_componentId;
        msg.time_usec = chan1_t;
        msg.chan1_raw = chan1_raw;
        msg.chan2_raw = chan2_raw;
        msg.chan3_raw = chan3_raw;

        msg.chan4_raw = chan4_raw;
        msg.chan5_raw = chan5_raw;
        msg.chan6_raw = chan6_raw;
        msg.chan7_raw = chan7_raw;
        msg.chan8_raw = chan8_raw;
        msg.chan9_raw = chan9_raw;

        msg.chan10_raw = chan10_raw;
        msg.chan11_raw = chan11_raw;
        msg.chan12_raw = chan12_raw;
        msg.rssi = (short) rssi;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        return "飞控参数 { sysid =" + msg.sysid + " , " + msg.toString() + " }";
    }


    /**
     * 清除飞控老化完成数据请求
     */
    public void sendClearFCAgingTestDataCmd(int sysid, int compid, int target_system,
            int target_component) {
        // All four ids come from the caller; the log erase message carries no other data.
        msg_log_erase msg = new msg_log_erase();
        msg.sysid = sysid;
        msg.compid = compid;
        msg.target_system = (short) target_system;
        msg.target_component = (short) target_component;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    public void sendControlSystemStateCmd(int sysid, int compid,
            float x_acc,
            float y_acc,
            float z_acc,
            float x_vel,
            float y_vel,
            float z_vel,
            float x_pos,
            float y_pos,
            float z_pos) {
        // Only the acceleration, velocity and position fields are set; every other field of the
        // message keeps its default.
        msg_control_system_state msg = new msg_control_system_state();
        msg.sysid = sysid;
        msg.compid = compid;
        msg.x_acc = x_acc;
        msg.y_acc = y_acc;
        msg.z_acc = z_acc;
        msg.x_vel = x_vel;
        msg.y_vel = y_vel;
        msg.z_vel = z_vel;
        msg.x_pos = x_pos;
        msg.y_pos = y_pos;
        msg.z_pos = z_pos;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFirmwareUpdateStepV2(int step) {
        // Unlike sendFirmwareUpdateStep, no param1 is sent and the sysid is always the video link.
        msg_command_long msg = new msg_command_long();
        // The step travels in target_system, and the message goes to the video sysid.
        msg.target_system = (short) step;
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.command = 4;
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFirmwareBegin(
            int mavType,
            int fileSize,
            String fileName,
            int step,
            int fileID) {
        LogX.e("sysid:" + mavType + "  size:" + fileSize + " fileName:" + fileName + " step:" + step + " fileId:" + fileID);
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        // Header layout in bData: [0] data type, [1..4] file size, [5..8] chunk count, [9] name
        // length, [10..] name bytes. Four converted values are copied for each 4-byte integer.
        short bData[] = new short[251];
        //数据类型
        bData[0] = (short) mavType;
        byte[] bFileSize = FirmwareUtils.Companion.intToByteArrayV24B(fileSize);
        //文件大小
        short[] bFileSizeShort = FirmwareUtils.Companion.bytesToShort(bFileSize);
        System.arraycopy(bFileSizeShort, 0, bData, 1, 4);

        //分片数
        int fileNum = (int) Math.ceil(fileSize / (double) (256 * 8));
        byte[] bFileNum = FirmwareUtils.Companion.intToByteArrayV24B(fileNum);
        short[] bFileNumShort = FirmwareUtils.Companion.bytesToShort(bFileNum);
        System.arraycopy(bFileNumShort, 0, bData, 5, 4);

        // This stores the name's character count, while the copy below uses its encoded byte
        // count. The two differ for non-ASCII names.
        bData[9] = (short) fileName.length();

        //文件名
        byte[] bFileName = fileName.getBytes();
        short[] bFileNameShort = FirmwareUtils.Companion.bytesToShort(bFileName);
        // A name longer than 241 converted values does not fit after index 10 of the 251-entry
        // buffer, so System.arraycopy would throw.
        System.arraycopy(bFileNameShort, 0, bData, 9 + 1, bFileNameShort.length);

        msg.target_network = (short) step;
        // target_system holds the header length minus one, counted from bData[0], because the name
        // starts at index 10. For example, a 5-byte name gives 14, which is the index of the last
        // name byte.
        msg.target_system = (short) (bFileNameShort.length + 9);
        msg.target_component = (short) fileID;
        // Copies the header into the payload up to the shorter of the two lengths and zero-fills
        // the rest of the payload.
        for (int i = 0; i < msg.payload.length; i++) {
            if (i < bData.length) {
                msg.payload[i] = bData[i];
            } else {
                msg.payload[i] = 0x00;
            }
        }
        LogX.e("sendFirmwareBegin:" + msg.toString());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFirmwareMD5(int step, int fileID, short[] md5) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        // The MD5 values are copied into the payload up to its length and the remaining slots are
        // zeroed. The message is always sent to the video sysid, like sendFirmwareBegin.
        msg.target_network = (short) step;
        // target_system carries the number of MD5 entries, and target_component carries the file
        // ID.
        msg.target_system = (short) md5.length;
        msg.target_component = (short) fileID;
        for (int i = 0; i < msg.payload.length; i++) {
            if (i < md5.length) {
                msg.payload[i] = md5[i];
            } else {
                msg.payload[i] = 0x00;
            }
        }
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        LogX.e("sendFirmwareMD5:" + msg.toString());
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }
}
