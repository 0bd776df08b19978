/*
 * Holds two public static int fields that are set to fixed numbers when the class is first
 * initialized.
 */
package com.jalvevia.practice.vehicle.dmv;

public abstract class BoolRes {
    public static int boolA;
    public static int boolB;

    public BoolRes() {
    }

    static {
        boolA = 2131099648;
        boolB = 2131099776;
    }
}
