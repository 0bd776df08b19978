/*
 * Immutable record with an int id, three required strings and an int level. Equality, hash and
 * string form use all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StateModel {
    private final int id;
    private final String name;
    private final String shortName;
    private final String governmentAgency;
    private final int currentLevel;

   /**
    * All three strings are checked before any assignment; a null makes Intrinsics throw, so the
    * constructor never finishes with a missing string.
    */
   public StateModel(int id, String name, String shortName, String governmentAgency, int currentLevel) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      Intrinsics.checkNotNullParameter(governmentAgency, "governmentAgency");
      this.id = id;
      this.name = name;
      this.shortName = shortName;
      this.governmentAgency = governmentAgency;
      this.currentLevel = currentLevel;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof StateModel)) {
         return false;
      } else {
         StateModel other = (StateModel) object;
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shortName, other.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.governmentAgency, other.governmentAgency)) {
            return false;
         } else {
            return this.currentLevel == other.currentLevel;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      // Calls hashCode on the strings with no null guard, relying on the constructor having
      // rejected null.
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.shortName.hashCode();
      result = result * 31 + this.governmentAgency.hashCode();
      return result * 31 + Integer.hashCode(this.currentLevel);
   }

   @Override
   public String toString() {
      return "StateModel(id=" + this.id + ", name=" + this.name + ", shortName=" + this.shortName + ", governmentAgency=" + this.governmentAgency + ", currentLevel=" + this.currentLevel + ")";
   }
}
