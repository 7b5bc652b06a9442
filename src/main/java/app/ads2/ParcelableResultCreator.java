/*
 * Rebuilds a zzaz from a parcel written as a sequence of tagged fields. Field 1 supplies the
 * string, field 2 the int, and any other field is skipped, so unknown fields are tolerated. Absent
 * fields keep their defaults: null and 0.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.zzaz;

import parcelutil.ParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // Returns the end position of this object's data; the loop reads fields until that
        // position.
        int s = ParcelReader.validateHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; for example, a header of
            // 0x00080002 gives id 2.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                str = ParcelReader.readString(readInt, parcel);
            } else if (fieldId != 2) {
                ParcelReader.skipField(readInt, parcel);
            } else {
                i = ParcelReader.readInt(readInt, parcel);
            }
        }
        ParcelReader.ensureAtEnd(s, parcel);
        return new zzaz(str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaz[i];
    }
}
