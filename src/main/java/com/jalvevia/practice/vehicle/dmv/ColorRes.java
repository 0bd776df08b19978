/*
 * Holds public static int colour values that the static block sets when the class is first
 * initialized: six from fixed numbers and five from the generated R.color constants.
 */
package com.jalvevia.practice.vehicle.dmv;

public abstract class ColorRes {
    public static int colorA;
    public static int colorB;
    public static int colorC;
    public static int colorD;
    public static int colorE;
    public static int colorF;
    public static int answerFalseColor;
    public static int answerTrueColor;
    public static int selectedColor;
    public static int correctAnswer;
    public static int defaultAnswer;

    public ColorRes() {
    }

    static {
        colorA = 2131034169;
        colorB = 2131034172;
        colorC = 2131034177;
        colorD = 2131034180;
        colorE = 2131034925;
        colorF = 2131034926;
        answerFalseColor = R.color.wrong_answer;
        answerTrueColor = R.color.correct_answer;
        selectedColor = R.color.selected_question;
        // This takes the same R.color.correct_answer as answerTrueColor, so the two start out
        // equal.
        correctAnswer = R.color.correct_answer;
        defaultAnswer = R.color.default_answer;
    }
}
