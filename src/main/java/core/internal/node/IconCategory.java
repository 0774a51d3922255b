/*
 * Named group of icons, built from two parallel string arrays that hold drawable names and, at the
 * same indexes, search names.
 */
package core.internal.node;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

public class IconCategory
{
    public ArrayList<Icon> iconList;
    public String category;

    public IconCategory()
    {
    }

    public IconCategory(Context context, String name, int resArray, int searchArray)
    {
        Resources res = context.getResources();
        String[] names = res.getStringArray(resArray);
        // This array needs at least as many entries as names, because it is read by the same
        // index.
        String[] searchNames = res.getStringArray(searchArray);
        category = name;
        iconList = new ArrayList<>(names.length);
        for (int x = 0; x < names.length; x++)
        {
            Icon icon = new Icon();
            // A name with no matching drawable yields id 0.
            icon.res = res.getIdentifier(names[x], "drawable", context.getPackageName());
            icon.name = names[x];
            icon.searchName = searchNames[x];
            icon.categoryName = name;
            iconList.add(icon);
        }
    }

    @Override
    public String toString()
    {
        // A category named System with two icons reads System (2).
        return category + " (" + iconList.size() + ")";
    }
}
