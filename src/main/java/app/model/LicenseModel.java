/*
 * Immutable record of four int values (id, name, description, image), with equals, hashCode and
 * toString all built from those same four fields.
 */
package app.model;

public final class LicenseModel {
    private final int id;
    private final int name;
    private final int description;
    private final int image;

   public LicenseModel(int id, int name, int description, int image) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.image = image;
   }

   public final int getDescription() {
      return this.description;
   }

   public final int getId() {
      return this.id;
   }

   public final int getImage() {
      return this.image;
   }

   public final int getName() {
      return this.name;
   }

   /**
    * Two instances are equal only when all four ints match; the first differing field ends the
    * comparison.
    */
   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof LicenseModel)) {
         return false;
      } else {
         LicenseModel other = (LicenseModel) object;
         if (this.id != other.id) {
            return false;
         } else if (this.name != other.name) {
            return false;
         } else if (this.description != other.description) {
            return false;
         } else {
            return this.image == other.image;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the ints in field order as result*31+next, covering exactly the fields equals
      // compares, so equal objects get equal hashes.
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.name);
      result = result * 31 + Integer.hashCode(this.description);
      return result * 31 + Integer.hashCode(this.image);
   }

   @Override
   public String toString() {
      return "LicenseModel(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", image=" + this.image + ")";
   }
}
