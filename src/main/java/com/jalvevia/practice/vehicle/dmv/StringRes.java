package com.jalvevia.practice.vehicle.dmv;

/**
 * Same static-initializer pattern. Values skip numbers and the upper-case group sits above the
 * lower-case group, so never compute one field from another.
 */
public abstract class StringRes {
    public static int stringUpperA;
    public static int stringUpperB;
    public static int stringUpperC;
    public static int stringUpperD;
    public static int stringUpperE;
    public static int stringUpperF;
    public static int stringUpperG;
    public static int stringUpperH;
    public static int stringUpperI;
    public static int stringUpperJ;
    public static int stringUpperK;
    public static int stringUpperL;
    public static int stringUpperM;
    public static int stringUpperN;
    public static int stringUpperO;
    public static int stringUpperP;
    public static int stringUpperQ;
    public static int stringUpperR;
    public static int stringUpperS;
    public static int stringUpperT;
    public static int stringUpperU;
    public static int stringUpperV;
    public static int stringUpperW;
    public static int stringUpperX;
    public static int stringUpperY;
    public static int stringUpperZ;
    public static int stringLowerA;
    public static int stringLowerB;
    public static int stringLowerC;
    public static int stringLowerD;
    public static int stringLowerE;
    public static int stringLowerF;
    public static int stringLowerG;
    public static int stringLowerH;
    public static int stringLowerI;
    public static int stringLowerJ;
    public static int stringLowerK;
    public static int stringLowerL;
    public static int stringLowerM;
    public static int stringLowerN;
    public static int stringLowerO;
    public static int stringLowerP;
    public static int stringLowerQ;
    public static int stringLowerR;
    public static int stringLowerS;
    public static int stringLowerT;
    public static int stringLowerU;
    public static int stringLowerV;
    public static int stringLowerW;
    public static int stringLowerX;
    public static int stringLowerY;
    public static int stringLowerZ;
    public static int stringLowerA0;
    public static int stringLowerB0;
    public static int stringLowerC0;

    public StringRes() {
    }

    static {
        stringUpperA = 2131886201;
        stringUpperB = 2131886204;
        stringUpperC = 2131886206;
        stringUpperD = 2131886207;
        stringUpperE = 2131886228;
        stringUpperF = 2131886252;
        stringUpperG = 2131886334;
        stringUpperH = 2131886337;
        stringUpperI = 2131886351;
        stringUpperJ = 2131886378;
        stringUpperK = 2131886383;
        stringUpperL = 2131886384;
        stringUpperM = 2131886385;
        stringUpperN = 2131886386;
        stringUpperO = 2131886388;
        stringUpperP = 2131886397;
        stringUpperQ = 2131886398;
        stringUpperR = 2131886399;
        stringUpperS = 2131886402;
        stringUpperT = 2131886405;
        stringUpperU = 2131886406;
        stringUpperV = 2131886407;
        stringUpperW = 2131886408;
        stringUpperX = 2131886409;
        stringUpperY = 2131886410;
        stringUpperZ = 2131886411;
        stringLowerA = 2131886109;
        stringLowerB = 2131886110;
        stringLowerC = 2131886111;
        stringLowerD = 2131886113;
        stringLowerE = 2131886114;
        stringLowerF = 2131886115;
        stringLowerG = 2131886116;
        stringLowerH = 2131886117;
        stringLowerI = 2131886118;
        stringLowerJ = 2131886119;
        stringLowerK = 2131886120;
        stringLowerL = 2131886121;
        stringLowerM = 2131886122;
        stringLowerN = 2131886123;
        stringLowerO = 2131886124;
        stringLowerP = 2131886125;
        stringLowerQ = 2131886128;
        stringLowerR = 2131886130;
        stringLowerS = 2131886131;
        stringLowerT = 2131886133;
        stringLowerU = 2131886134;
        stringLowerV = 2131886135;
        stringLowerW = 2131886136;
        stringLowerX = 2131886177;
        stringLowerY = 2131886182;
        stringLowerZ = 2131886184;
        stringLowerA0 = 2131886412;
        stringLowerB0 = 2131886416;
        stringLowerC0 = 2131886418;
    }
}
