/*
 * Flattens an IconCategory and its icon list into a Parcel, then rebuilds it. After the presence
 * marker comes the list length, or -1 for a null list. Each icon follows with its own -1 or 1
 * marker and four fields, and the category string comes last. readIconCategory mirrors
 * writeIconCategory step for step, so an edit to one needs the same edit to the other.
 */
package core.internal.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class IconCategory$$Parcelable implements Parcelable, ParcelWrapper<IconCategory>
{
    public static final Creator CREATOR = new Creator();
    private IconCategory iconCategory;

    public IconCategory$$Parcelable(Parcel in)
    {
        iconCategory = in.readInt() != -1 ? readIconCategory(in) : null;
    }

    public IconCategory$$Parcelable(IconCategory wrapped)
    {
        iconCategory = wrapped;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (iconCategory == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            dest.writeInt(1);
            writeIconCategory(iconCategory, dest, flags);
        }
    }

    private IconCategory readIconCategory(Parcel parcel)
    {
        IconCategory category = new IconCategory();
        int length = parcel.readInt();
        ArrayList<Icon> list = null;
        // -1 restores a null list and 0 an empty one, which keeps the two cases apart. For
        // example, a two-icon list writes 2, then a 1 and four fields for each icon.
        if (length >= 0)
        {
            list = new ArrayList<>();
            for (int x = 0; x < length; x++)
            {
                // Null icons in the list survive the trip as null entries at the same index.
                list.add(parcel.readInt() != -1 ? readIcon(parcel) : null);
            }

        }
        category.iconList = list;
        category.category = parcel.readString();
        return category;
    }

    /**
     * Uses the same field order as writeIcon, and the same Icon layout as Icon$$Parcelable.
     */
    private Icon readIcon(Parcel parcel)
    {
        Icon icon = new Icon();
        icon.res = parcel.readInt();
        icon.searchName = parcel.readString();
        icon.name = parcel.readString();
        icon.categoryName = parcel.readString();
        return icon;
    }

    private void writeIconCategory(IconCategory category, Parcel parcel, int flags)
    {
        if (category.iconList == null)
        {
            parcel.writeInt(-1);
        }
        else
        {
            // The size is written before the icons so the reader knows how many marker-plus-icon
            // groups to consume.
            parcel.writeInt(category.iconList.size());
            for (Icon icon : category.iconList)
            {
                if (icon == null)
                {
                    parcel.writeInt(-1);
                }
                else
                {
                    parcel.writeInt(1);
                    writeIcon(icon, parcel, flags);
                }
            }
        }
        // The category name comes after the list, so it cannot be read until every icon has been
        // consumed.
        parcel.writeString(category.category);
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
    public IconCategory getParcel()
    {
        return iconCategory;
    }

    private static final class Creator implements Parcelable.Creator<IconCategory$$Parcelable>
    {
        @Override
        public IconCategory$$Parcelable createFromParcel(Parcel in)
        {
            return new IconCategory$$Parcelable(in);
        }

        @Override
        public IconCategory$$Parcelable[] newArray(int size)
        {
            return new IconCategory$$Parcelable[size];
        }
    }
}
