/*
 * Holds four ints, c_x, c_y, radius and opt_code, set together by the constructor and then
 * readable or replaceable one at a time.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class ParkPosition {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the accessors.
     */
    int c_x;
    int c_y;
    int radius;
    int opt_code;

    /**
     * No value is checked, so a zero or negative radius is stored as given.
     */
    public ParkPosition(int c_x, int c_y, int radius, int opt_code) {
        this.c_x = c_x;
        this.c_y = c_y;
        this.radius = radius;
        this.opt_code = opt_code;
    }

    public int getC_x() {
        return c_x;
    }

    public void setC_x(int c_x) {
        this.c_x = c_x;
    }

    public int getC_y() {
        return c_y;
    }

    public void setC_y(int c_y) {
        this.c_y = c_y;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getOpt_code() {
        return opt_code;
    }

    public void setOpt_code(int opt_code) {
        this.opt_code = opt_code;
    }

    @Override
    public String toString() {
        return "ParkPosition{" +
                "c_x=" + c_x +
                ", c_y=" + c_y +
                ", radius=" + radius +
                ", opt_code=" + opt_code +
                '}';
    }
}
