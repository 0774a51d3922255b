/*
 * Wraps a Help so it can travel in a Parcel. A leading int marks null (-1) or present (1), and the
 * four fields follow in one fixed order. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must keep that order in step.
 */
package core.internal.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Help$$Parcelable implements Parcelable, ParcelWrapper<Help>
{
    /**
     * Android finds the creator through this public static field, which must be named CREATOR.
     */
    public static final Creator CREATOR = new Creator();
    private Help help;

    public Help$$Parcelable(Parcel in)
    {
        help = in.readInt() != -1 ? readHelp(in) : null;
    }

    public Help$$Parcelable(Help wrapped)
    {
        help = wrapped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (help == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            dest.writeInt(1);
            writeHelp(help, dest, flags);
        }
    }

    private Help readHelp(Parcel parcel)
    {
        Help help = new Help();
        help.link = parcel.readString();
        help.title = parcel.readString();
        help.body = parcel.readString();
        // type travels as a Serializable, so it must be written and read in this exact slot, after
        // body.
        help.type = (Help.HelpType) parcel.readSerializable();
        return help;
    }

    private void writeHelp(Help help, Parcel parcel, int flags)
    {
        parcel.writeString(help.link);
        parcel.writeString(help.title);
        parcel.writeString(help.body);
        parcel.writeSerializable(help.type);
    }

    @Override
    public int describeContents()
    {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public Help getParcel()
    {
        return help;
    }

    private static final class Creator implements Parcelable.Creator<Help$$Parcelable>
    {
        @Override
        public Help$$Parcelable createFromParcel(Parcel in)
        {
            return new Help$$Parcelable(in);
        }

        @Override
        public Help$$Parcelable[] newArray(int size)
        {
            return new Help$$Parcelable[size];
        }
    }
}
