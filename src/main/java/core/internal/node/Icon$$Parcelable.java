/*
 * Wraps an Icon so it can travel in a Parcel. A leading -1 stands for null and 1 for a present
 * icon, followed by its four fields. readIcon and writeIcon must list those fields in the same
 * order, because Parcel reads are positional and carry no field names.
 */
package core.internal.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Icon$$Parcelable implements Parcelable, ParcelWrapper<Icon>
{
    public static final Creator CREATOR = new Creator();
    private Icon icon;

    public Icon$$Parcelable(Parcel in)
    {
        // Any marker other than -1 means an Icon follows; the value is not otherwise checked.
        icon = in.readInt() != -1 ? readIcon(in) : null;
    }

    public Icon$$Parcelable(Icon wrapped)
    {
        icon = wrapped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (icon == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            dest.writeInt(1);
            writeIcon(icon, dest, flags);
        }
    }

    private Icon readIcon(Parcel parcel)
    {
        Icon icon = new Icon();
        // The field order here, res, searchName, name, categoryName, must match writeIcon below.
        icon.res = parcel.readInt();
        icon.searchName = parcel.readString();
        icon.name = parcel.readString();
        icon.categoryName = parcel.readString();
        return icon;
    }

    private void writeIcon(Icon icon, Parcel parcel, int flags)
    {
        parcel.writeInt(icon.res);
        parcel.writeString(icon.searchName);
        parcel.writeString(icon.name);
        parcel.writeString(icon.categoryName);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Icon getParcel()
    {
        return icon;
    }

    private static final class Creator implements Parcelable.Creator<Icon$$Parcelable>
    {
        @Override
        public Icon$$Parcelable createFromParcel(Parcel in)
        {
            return new Icon$$Parcelable(in);
        }

        @Override
        public Icon$$Parcelable[] newArray(int size)
        {
            return new Icon$$Parcelable[size];
        }
    }
}
