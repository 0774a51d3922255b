/*
 * Carries a MenuItem through a Parcel. A -1 or 1 presence marker comes first, then res, divider,
 * clss, icon and title in that order. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order, so the two lists must stay aligned.
 */
package core.internal.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem>
{
    public static final Creator CREATOR = new Creator();
    private MenuItem menuItem;

    public MenuItem$$Parcelable(Parcel in)
    {
        menuItem = in.readInt() != -1 ? readMenuItem(in) : null;
    }

    public MenuItem$$Parcelable(MenuItem wrapped)
    {
        menuItem = wrapped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (menuItem == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            dest.writeInt(1);
            writeMenuItem(menuItem, dest, flags);
        }
    }

    private MenuItem readMenuItem(Parcel parcel)
    {
        MenuItem item = new MenuItem();
        item.res = parcel.readInt();
        // divider is stored as an int, 1 for true and 0 for false; any other value reads back as
        // false.
        item.divider = parcel.readInt() == 1;
        // clss is written as a Serializable Class object, so entries whose clss is null carry null
        // through the parcel.
        item.clss = (Class) parcel.readSerializable();
        item.icon = parcel.readString();
        // title is an int resource id, not text, so it is read with readInt.
        item.title = parcel.readInt();
        return item;
    }

    private void writeMenuItem(MenuItem menuitem, Parcel parcel, int flags)
    {
        parcel.writeInt(menuitem.res);
        parcel.writeInt(menuitem.divider ? 1 : 0);
        parcel.writeSerializable(menuitem.clss);
        parcel.writeString(menuitem.icon);
        parcel.writeInt(menuitem.title);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public MenuItem getParcel()
    {
        return menuItem;
    }

    private static final class Creator implements Parcelable.Creator<MenuItem$$Parcelable>
    {
        @Override
        public MenuItem$$Parcelable createFromParcel(Parcel in)
        {
            return new MenuItem$$Parcelable(in);
        }

        @Override
        public MenuItem$$Parcelable[] newArray(int size)
        {
            return new MenuItem$$Parcelable[size];
        }
    }
}
