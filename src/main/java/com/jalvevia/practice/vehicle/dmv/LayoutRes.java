/*
 * Holds public static int layout values that are read through the class name, with no instance
 * needed. The static block runs once, when the class is first used. It gives the first
 * twenty-eight fields fixed numbers and the other twenty-three values from the generated R.layout
 * constants. None of the fields is final, so any code can reassign one after initialization. Every
 * reader then sees the new value.
 */
package com.jalvevia.practice.vehicle.dmv;

/**
 * The class is abstract, so its public constructor serves only subclasses.
 */
public abstract class LayoutRes {
    public static int layoutUpperA;
    public static int layoutUpperB;
    public static int layoutLowerA;
    public static int layoutLowerB;
    public static int layoutLowerC;
    public static int layoutLowerD;
    public static int layoutLowerE;
    public static int layoutLowerF;
    public static int layoutLowerG;
    public static int layoutLowerH;
    public static int layoutLowerI;
    public static int layoutLowerJ;
    public static int layoutLowerK;
    public static int layoutLowerL;
    public static int layoutLowerM;
    public static int layoutLowerN;
    public static int layoutLowerO;
    public static int layoutLowerP;
    public static int layoutLowerQ;
    public static int layoutLowerR;
    public static int layoutLowerS;
    public static int layoutLowerT;
    public static int layoutLowerU;
    public static int layoutLowerV;
    public static int layoutLowerW;
    public static int layoutLowerX;
    public static int layoutLowerY;
    public static int layoutLowerZ;
    public static int avatarCard;
    public static int cardItem;
    public static int imageCard;
    public static int imageLoading;
    public static int mainPager;
    public static int nativeAdCard;
    public static int nativeAdDetail;
    public static int nativeAdDialog;
    public static int nativeAdGrid;
    public static int nativeAdItem;
    public static int nativeAdList;
    public static int nativeAdRecycler;
    public static int nativeAdText;
    public static int progressResult;
    public static int quizOptions;
    public static int radioCardItem;
    public static int radioOption;
    public static int radioQuiz;
    public static int radioRowItem;
    public static int scrollContent;
    public static int summaryItem;
    public static int summaryPanel;
    public static int titleRow;

    public LayoutRes() {
    }

    static {
        // The values from layoutLowerA to layoutLowerM rise by one each time, while the later
        // fixed values leave gaps.
        layoutUpperA = 2131492941;
        layoutUpperB = 2131493013;
        layoutLowerA = 2131492892;
        layoutLowerB = 2131492893;
        layoutLowerC = 2131492894;
        layoutLowerD = 2131492895;
        layoutLowerE = 2131492896;
        layoutLowerF = 2131492897;
        layoutLowerG = 2131492898;
        layoutLowerH = 2131492899;
        layoutLowerI = 2131492900;
        layoutLowerJ = 2131492901;
        layoutLowerK = 2131492902;
        layoutLowerL = 2131492903;
        layoutLowerM = 2131492904;
        layoutLowerN = 2131492924;
        layoutLowerO = 2131492926;
        layoutLowerP = 2131492927;
        layoutLowerQ = 2131492930;
        layoutLowerR = 2131492931;
        layoutLowerS = 2131492932;
        layoutLowerT = 2131492933;
        layoutLowerU = 2131492934;
        layoutLowerV = 2131492935;
        layoutLowerW = 2131492936;
        layoutLowerX = 2131492937;
        layoutLowerY = 2131492938;
        layoutLowerZ = 2131492940;
        // These read the R.layout fields at class initialization, so each copies whatever value R
        // holds at that moment.
        avatarCard = R.layout.avatar_card;
        cardItem = R.layout.card_item;
        imageCard = R.layout.image_card;
        imageLoading = R.layout.image_loading;
        mainPager = R.layout.main_pager;
        nativeAdCard = R.layout.native_ad_card;
        nativeAdDetail = R.layout.native_ad_detail;
        nativeAdDialog = R.layout.native_ad_dialog;
        nativeAdGrid = R.layout.native_ad_grid;
        nativeAdItem = R.layout.native_ad_item;
        nativeAdList = R.layout.native_ad_list;
        nativeAdRecycler = R.layout.native_ad_recycler;
        nativeAdText = R.layout.native_ad_text;
        progressResult = R.layout.progress_result;
        quizOptions = R.layout.quiz_options;
        radioCardItem = R.layout.radio_card_item;
        radioOption = R.layout.radio_option;
        radioQuiz = R.layout.radio_quiz;
        radioRowItem = R.layout.radio_row_item;
        scrollContent = R.layout.scroll_content;
        summaryItem = R.layout.summary_item;
        summaryPanel = R.layout.summary_panel;
        titleRow = R.layout.title_row;
    }
}
