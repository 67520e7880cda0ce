/*
 * Decodes drone status flags carried in MAVLink messages into int and float fields. Each decoder
 * reads one message field: controlSystemState reads the raw bits of y_acc, heartbeat reads
 * system_status, commandLong reads the raw bits of param1 and temperature reads those of param6. A
 * decoder overwrites only its own fields, so the object holds the latest value from each message
 * type while the other fields keep older values or zero.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_heartbeat;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirStateBean extends AlretraDroneVariable {
    /**
     * 避障开关
     */
    private int avoidance;
    /**
     * 前视双目
     */
    private int frontBinocular;
    /**
     * 下视双目
     */
    private int rearBinocular;
    /**
     * 光流
     */
    private int lightFlow;
    /**
     * ToF
     */
    private int tof;
    /**
     * FPV
     */
    private int fpv;
    /**
     * ceva
     */
    private int ceva;
    /**
     * Media
     */
    private int media;
    /**
     * CPU frequency
     */
    private float cpuFrequency;
    /**
     * 天线
     */
    private int antenna;
    /**
     * 图传基带
     */
    private int baseband;
    /**
     * 主自拍
     */
    private int mainPhoto;
    /**
     * 机温
     */
    private float temperature;

    public AirStateBean() {
    }

    public AirStateBean(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    /**
     * Example: raw bits 0x00180305 give avoidance 5, frontBinocular 1 (bit 8), rearBinocular 1
     * (bit 9), tof 1 (bit 19) and lightFlow 1 (bit 20); bits 10 to 18 and above 20 are ignored.
     */
    public void controlSystemState(msg_control_system_state msg) {
        // Avoidance state bits are packed into the raw bits of y_acc
        int yacc = Float.floatToIntBits(msg.y_acc);
        avoidance = yacc & 0xFF;
        frontBinocular = (yacc >> 8) & 0x01;
        rearBinocular = (yacc >> 9) & 0x01;
        lightFlow = (yacc >> 20) & 0x01;
        tof = (yacc >> 19) & 0x01;
    }

    /**
     * Only bit 1 of system_status is kept, so a status of 6 (binary 110) sets fpv to 1.
     */
    public void heartbeat(msg_heartbeat msg) {
        fpv = (msg.system_status >> 1) & 0x01;
    }

    /**
     * Example: param1 bits 0x35B give ceva 1 (bit 0), antenna 1 (bits 1 to 2), media 1 (bit 3),
     * cpuFrequency 500 (bits 4 to 7 times 100), baseband 1 (bit 8) and mainPhoto 1 (bit 9).
     */
    public void commandLong(msg_command_long msg) {
        int sensors = Float.floatToIntBits(msg.param1);
        ceva = sensors & 0x01;
        media = (sensors >> 3) & 0x01;
        // Four bits times 100 keep cpuFrequency between 0 and 1500, always a whole hundred.
        cpuFrequency = ((sensors >> 4) & 0x0F) * 100;

        antenna = (sensors >> 1) & 0x03;
        baseband = (sensors >> 8) & 0x01;
        mainPhoto = (sensors >> 9) & 0x01;
    }

    /**
     * Reads param6 while commandLong reads param1, so one msg_command_long can be passed to both
     * without their fields overlapping.
     */
    public void temperature(msg_command_long msg) {
        // Takes the low 11 bits (0 to 2047), in tenths of a degree. For example, 501 gives 50.1.
        temperature = (Float.floatToIntBits(msg.param6)&0x7ff)/10f;
    }

    public int getAvoidance() {
        return avoidance;
    }

    public void setAvoidance(int avoidance) {
        this.avoidance = avoidance;
    }

    public int getFrontBinocular() {
        return frontBinocular;
    }

    public void setFrontBinocular(int frontBinocular) {
        this.frontBinocular = frontBinocular;
    }

    public int getRearBinocular() {
        return rearBinocular;
    }

    public void setRearBinocular(int rearBinocular) {
        this.rearBinocular = rearBinocular;
    }

    public int getLightFlow() {
        return lightFlow;
    }

    public void setLightFlow(int lightFlow) {
        this.lightFlow = lightFlow;
    }

    public int getTof() {
        return tof;
    }

    public void setTof(int tof) {
        this.tof = tof;
    }

    public int getFpv() {
        return fpv;
    }

    public void setFpv(int fpv) {
        this.fpv = fpv;
    }

    public int getCeva() {
        return ceva;
    }

    public void setCeva(int ceva) {
        this.ceva = ceva;
    }

    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }


    public float getCpuFrequency() {
        return cpuFrequency;
    }

    /**
     * Takes an int although the field and the getter are float, so this setter cannot store
     * fractional values.
     */
    public void setCpuFrequency(int cpuFrequency) {
        this.cpuFrequency = cpuFrequency;
    }

    public int getAntenna() {
        return antenna;
    }

    public void setAntenna(int antenna) {
        this.antenna = antenna;
    }

    public int getBaseband() {
        return baseband;
    }

    public void setBaseband(int baseband) {
        this.baseband = baseband;
    }

    public int getMainPhoto() {
        return mainPhoto;
    }

    public void setMainPhoto(int mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
