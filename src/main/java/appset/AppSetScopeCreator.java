/*
 * Builds a zzc from a parcel by walking tagged fields up to the header's end offset. Field 1 is
 * read as a string and field 2 as an int, and any other field is skipped. A missing string stays
 * null and a missing int stays 0.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

import parcel.ParcelReader;

/** Creates {@link zzc} instances from a parcel. */
public final class AppSetScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    final int end = ParcelReader.readObjectHeader(in);

    String stringValue = null;
    int intValue = 0;

    while (in.dataPosition() < end) {
      int field = in.readInt();
      // The cast to char keeps the low 16 bits of the field header, which carry the field id.
      switch ((char) field) {
        case 1:
          stringValue = ParcelReader.readString(field, in);
          break;
        case 2:
          intValue = ParcelReader.readInt(field, in);
          break;
        default:
          ParcelReader.skipField(field, in);
      }
    }
    ParcelReader.checkAtEnd(end, in);
    return new zzc(stringValue, intValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzc[size];
  }
}
