/*
 * Carries one question's text, answers, correct value, explanation, extra text and image name,
 * tied to a test id, plus two mutable counters, favorite and wrong. It travels through an Android
 * Parcel: writeToParcel writes the ten fields in a fixed order and CREATOR reads them back in that
 * same order, so the two sides must change together. Every string field may be null, and equals
 * and hashCode cover all ten fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailModel implements Parcelable {
    /**
     * Android's Parcelable contract finds this field by name to rebuild instances, so it must stay
     * public, static and called CREATOR.
     */
    public static final Creator<QuestionDetailModel> CREATOR = new QuestionDetailCreator();
    private final int id;
    private final int stateTestId;
    private final String question;
    private final String answers;
    private final int correct;
    private final String explain;
    private final String more;
    private final String image;
    /**
     * favorite and wrong are the only mutable fields, and both take part in equals and hashCode,
     * so changing them changes those results.
     */
    private int favorite;
    private int wrong;

   public QuestionDetailModel(int id, int stateTestId, String question, String answers, int correct, String explain, String more, String image, int favorite, int wrong) {
      this.id = id;
      this.stateTestId = stateTestId;
      this.question = question;
      this.answers = answers;
      this.correct = correct;
      this.explain = explain;
      this.more = more;
      this.image = image;
      this.favorite = favorite;
      this.wrong = wrong;
   }

   public final String getAnswers() {
      return this.answers;
   }

   public final int getCorrect() {
      return this.correct;
   }

   public final String getExplain() {
      return this.explain;
   }

   public final int getFavorite() {
      return this.favorite;
   }

   /**
    * Returns 0 because no field holds a file descriptor or other special object.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   public final int getId() {
      return this.id;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof QuestionDetailModel)) {
         return false;
      } else {
         QuestionDetailModel other = (QuestionDetailModel) object;
         if (this.id != other.id) {
            return false;
         } else if (this.stateTestId != other.stateTestId) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, other.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answers, other.answers)) {
            return false;
         } else if (this.correct != other.correct) {
            return false;
         } else if (!Intrinsics.areEqual(this.explain, other.explain)) {
            return false;
         } else if (!Intrinsics.areEqual(this.more, other.more)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
         } else if (this.favorite != other.favorite) {
            return false;
         } else {
            return this.wrong == other.wrong;
         }
      }
   }

   public final String getImage() {
      return this.image;
   }

   public final String getQuestion() {
      return this.question;
   }

   public final int getWrong() {
      return this.wrong;
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.stateTestId);
      String value = this.question;
      int valueHash;
      // A null string adds 0 instead of throwing, and the same pattern repeats for answers,
      // explain, more and image.
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      value = this.answers;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      result = result * 31 + Integer.hashCode(this.correct);
      value = this.explain;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      value = this.more;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      value = this.image;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      result = result * 31 + valueHash;
      result = result * 31 + Integer.hashCode(this.favorite);
      return result * 31 + Integer.hashCode(this.wrong);
   }

   public final void setFavorite(int favorite) {
      this.favorite = favorite;
   }

   public final void setWrong(int wrong) {
      this.wrong = wrong;
   }

   @Override
   public String toString() {
      return "QuestionDetailModel(id=" + this.id + ", stateTestId=" + this.stateTestId + ", question=" + this.question + ", answers=" + this.answers + ", correct=" + this.correct + ", explain=" + this.explain + ", more=" + this.more + ", image=" + this.image + ", favorite=" + this.favorite + ", wrong=" + this.wrong + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // The order here is id, stateTestId, question, answers, correct, explain, more, image,
      // favorite, wrong. writeString accepts null, so null strings survive the round trip.
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.id);
      out.writeInt(this.stateTestId);
      out.writeString(this.question);
      out.writeString(this.answers);
      out.writeInt(this.correct);
      out.writeString(this.explain);
      out.writeString(this.more);
      out.writeString(this.image);
      out.writeInt(this.favorite);
      out.writeInt(this.wrong);
   }

   public static final class QuestionDetailCreator implements Creator {
       @Override
       public final QuestionDetailModel createFromParcel(Parcel parcel) {
           Intrinsics.checkNotNullParameter(parcel, "parcel");
           // Java evaluates arguments left to right, so each read takes the next value in the
           // order writeToParcel wrote it. Reordering either side would shift every later field
           // into the wrong slot.
           return new QuestionDetailModel(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
       }

       @Override
       public final QuestionDetailModel[] newArray(int size) {
           // Returns an array of the requested size filled with nulls, for the Parcelable
           // machinery to fill in.
           return new QuestionDetailModel[size];
       }
   }
}
