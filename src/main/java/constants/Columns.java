/*
 * Returns the column names of the bundled database as string literals, one static method per
 * column. The class holds no state and cannot be instantiated. Callers get the same text on every
 * call, so each name is written in one place only.
 */
package constants;

/**
 * The column names of the bundled DMVTest.db that the database code reads, one method a column.
 */
public final class Columns {
   private Columns() {
   }

   /**
    * These texts must match the database's columns. Since they are plain strings, a mismatch
    * appears only when a query runs, never at compile time.
    */
   public static String id() {
      return "id";
   }

   public static String name() {
      return "name";
   }

   public static String shortName() {
      return "short_name";
   }

   public static String governmentAgency() {
      return "government_agency";
   }

   public static String currentLevel() {
      return "current_level";
   }

   public static String stateId() {
      return "state_id";
   }

   public static String vehicleId() {
      return "vehicle_id";
   }

   public static String numQuestion() {
      return "num_question";
   }

   public static String numScore() {
      return "num_score";
   }

   public static String numGrade() {
      return "num_grade";
   }

   public static String numComplete() {
      return "num_complete";
   }

   public static String numAnswers() {
      return "num_answers";
   }

   public static String category() {
      return "category";
   }

   public static String signImage() {
      return "sign_image";
   }

   public static String details() {
      return "details";
   }

   public static String stateTestId() {
      return "state_test_id";
   }

   public static String questionId() {
      return "question_id";
   }

   public static String answerTest() {
      return "answer_test";
   }

   public static String answerPractice() {
      return "answer_practice";
   }

   public static String answerTrue() {
      return "answer_true";
   }

   public static String questionNumber() {
      return "question_number";
   }

   public static String question() {
      return "question";
   }

   public static String answers() {
      return "answers";
   }

   public static String correct() {
      return "correct";
   }

   public static String explain() {
      return "explain";
   }

   public static String more() {
      return "more";
   }

   public static String image() {
      return "image";
   }

   public static String wrong() {
      return "wrong";
   }

   public static String favorite() {
      return "favorite";
   }
}
