/*
 * Builds a zza from a parcel by reading the object header's end offset, then walking tagged fields
 * until that offset. Field 1 and field 2 are each read as a string, and any other field is
 * skipped. Fields absent from the parcel stay null.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import parcel.ParcelReader;

/** Creates {@link zza} instances from a parcel. */
public final class AppSetIdCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    final int end = ParcelReader.readObjectHeader(in);

    String secondValue = null;
    String firstValue = null;

    while (in.dataPosition() < end) {
      int field = in.readInt();
      // Only the low 16 bits of the field header pick the field id, so the cast to char keeps just
      // those bits.
      switch ((char) field) {
        case 1:
          firstValue = ParcelReader.readString(field, in);
          break;
        case 2:
          secondValue = ParcelReader.readString(field, in);
          break;
        default:
          ParcelReader.skipField(field, in);
      }
    }
    // Checks that reading stopped exactly at the header's end offset.
    ParcelReader.checkAtEnd(end, in);
    return new zza(firstValue, secondValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zza[size];
  }
}
