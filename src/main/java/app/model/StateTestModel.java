/*
 * Immutable description of one test: ids for itself, a state and a vehicle, a name that may be
 * null, and five int counts. Only id, name, numAnswers, numQuestion and numScore have getters.
 * stateId, vehicleId, numGrade and numComplete are read only by equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StateTestModel {
    private final int id;
    private final int stateId;
    private final int vehicleId;
    private final String name;
    private final int numQuestion;
    private final int numScore;
    private final int numGrade;
    private final int numComplete;
    private final int numAnswers;

   /**
    * name is stored without a null check, and the eight ints are kept exactly as given.
    */
   public StateTestModel(int id, int stateId, int vehicleId, String name, int numQuestion, int numScore, int numGrade, int numComplete, int numAnswers) {
      this.id = id;
      this.stateId = stateId;
      this.vehicleId = vehicleId;
      this.name = name;
      this.numQuestion = numQuestion;
      this.numScore = numScore;
      this.numGrade = numGrade;
      this.numComplete = numComplete;
      this.numAnswers = numAnswers;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final int getNumAnswers() {
      return this.numAnswers;
   }

   public final int getNumQuestion() {
      return this.numQuestion;
   }

   public final int getNumScore() {
      return this.numScore;
   }

   /**
    * Compares all nine fields in declaration order. For name, Intrinsics.areEqual treats two nulls
    * as equal and a null against a non-null as unequal.
    */
   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof StateTestModel)) {
         return false;
      } else {
         StateTestModel other = (StateTestModel) object;
         if (this.id != other.id) {
            return false;
         } else if (this.stateId != other.stateId) {
            return false;
         } else if (this.vehicleId != other.vehicleId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (this.numQuestion != other.numQuestion) {
            return false;
         } else if (this.numScore != other.numScore) {
            return false;
         } else if (this.numGrade != other.numGrade) {
            return false;
         } else if (this.numComplete != other.numComplete) {
            return false;
         } else {
            return this.numAnswers == other.numAnswers;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.stateId);
      result = result * 31 + Integer.hashCode(this.vehicleId);
      // A null name adds 0 here, matching equals, which treats two null names as equal.
      String value = this.name;
      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      result = result * 31 + Integer.hashCode(this.numQuestion);
      result = result * 31 + Integer.hashCode(this.numScore);
      result = result * 31 + Integer.hashCode(this.numGrade);
      result = result * 31 + Integer.hashCode(this.numComplete);
      return result * 31 + Integer.hashCode(this.numAnswers);
   }

   @Override
   public String toString() {
      // String concatenation prints a null name as the text null.
      return "StateTestModel(id=" + this.id + ", stateId=" + this.stateId + ", vehicleId=" + this.vehicleId + ", name=" + this.name + ", numQuestion=" + this.numQuestion + ", numScore=" + this.numScore + ", numGrade=" + this.numGrade + ", numComplete=" + this.numComplete + ", numAnswers=" + this.numAnswers + ")";
   }
}
