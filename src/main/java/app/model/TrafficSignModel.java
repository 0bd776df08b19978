/*
 * Immutable traffic sign entry with an int id and image, details and category strings, any of
 * which may be null. equals and hashCode use all four fields: a null string equals only another
 * null and hashes to 0.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TrafficSignModel {
    private final int id;
    private final String image;
    private final String details;
    private final String category;

   public TrafficSignModel(int id, String image, String details, String category) {
      this.id = id;
      this.image = image;
      this.details = details;
      this.category = category;
   }

   public final String getCategory() {
      return this.category;
   }

   public final String getDetails() {
      return this.details;
   }

   public final int getId() {
      return this.id;
   }

   public final String getImage() {
      return this.image;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof TrafficSignModel)) {
         return false;
      } else {
         TrafficSignModel other = (TrafficSignModel) object;
         // Checks id first, then each string with Intrinsics.areEqual; the category result is
         // returned directly as the final answer.
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.category, other.category);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from the id's hash, then for each string does result*31 plus its hash, or plus 0
      // when it is null.
      int result = Integer.hashCode(this.id);
      String value = this.image;
      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      value = this.details;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      value = this.category;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      return result * 31 + valueHash;
   }

   @Override
   public String toString() {
      // Null strings print as the text null.
      return "TrafficSignModel(id=" + this.id + ", image=" + this.image + ", details=" + this.details + ", category=" + this.category + ")";
   }
}
