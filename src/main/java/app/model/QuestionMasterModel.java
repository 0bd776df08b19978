/*
 * Links a record id to a test id and a question id, with two fixed int values and a mutable
 * answerTrue. equals, hashCode and toString all cover the six ints, so answerTrue changes the
 * object's identity in hashed collections.
 */
package app.model;

public final class QuestionMasterModel {
    private final int id;
    private final int stateTestId;
    private final int questionId;
    private final int answerTest;
    private final int answerPractice;
    private int answerTrue;

   public QuestionMasterModel(int id, int stateTestId, int questionId, int answerTest, int answerPractice, int answerTrue) {
      this.id = id;
      this.stateTestId = stateTestId;
      this.questionId = questionId;
      this.answerTest = answerTest;
      this.answerPractice = answerPractice;
      this.answerTrue = answerTrue;
   }

   public final int getAnswerTrue() {
      return this.answerTrue;
   }

   public final int getId() {
      return this.id;
   }

   public final int getQuestionId() {
      return this.questionId;
   }

   /**
    * Changes answerTrue in place. Because it feeds equals and hashCode, remove the instance from
    * any hash-based collection before calling and re-add it after.
    */
   public final void setAnswerTrue(int answerTrue) {
      this.answerTrue = answerTrue;
   }

   /**
    * Compares the six ints in declaration order and returns false at the first difference.
    */
   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof QuestionMasterModel)) {
         return false;
      } else {
         QuestionMasterModel other = (QuestionMasterModel) object;
         if (this.id != other.id) {
            return false;
         } else if (this.stateTestId != other.stateTestId) {
            return false;
         } else if (this.questionId != other.questionId) {
            return false;
         } else if (this.answerTest != other.answerTest) {
            return false;
         } else if (this.answerPractice != other.answerPractice) {
            return false;
         } else {
            return this.answerTrue == other.answerTrue;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same field order as equals, each step multiplying by 31 before adding the next
      // int's hash.
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.stateTestId);
      result = result * 31 + Integer.hashCode(this.questionId);
      result = result * 31 + Integer.hashCode(this.answerTest);
      result = result * 31 + Integer.hashCode(this.answerPractice);
      return result * 31 + Integer.hashCode(this.answerTrue);
   }

   @Override
   public String toString() {
      return "QuestionMasterModel(id=" + this.id + ", stateTestId=" + this.stateTestId + ", questionId=" + this.questionId + ", answerTest=" + this.answerTest + ", answerPractice=" + this.answerPractice + ", answerTrue=" + this.answerTrue + ")";
   }
}
