/*
 * Holds sixteen public static int fields that the static block fills with fixed numbers when the
 * class is first initialized.
 */
package com.jalvevia.practice.vehicle.dmv;

public abstract class DimenRes {
    public static int dimenA;
    public static int dimenB;
    public static int dimenC;
    public static int dimenD;
    public static int dimenE;
    public static int dimenF;
    public static int dimenG;
    public static int dimenH;
    public static int dimenI;
    public static int dimenJ;
    public static int dimenK;
    public static int dimenL;
    public static int dimenM;
    public static int dimenN;
    public static int dimenO;
    public static int dimenP;

    public DimenRes() {
    }

    static {
        // The fields are not final, so any code may overwrite these starting values after
        // initialization.
        dimenA = 2131165316;
        dimenB = 2131165317;
        dimenC = 2131165318;
        dimenD = 2131165367;
        dimenE = 2131165368;
        dimenF = 2131165379;
        dimenG = 2131165380;
        dimenH = 2131165382;
        dimenI = 2131165383;
        dimenJ = 2131165384;
        dimenK = 2131165385;
        dimenL = 2131165386;
        dimenM = 2131165387;
        dimenN = 2131165390;
        dimenO = 2131165391;
        dimenP = 2131165392;
    }
}
