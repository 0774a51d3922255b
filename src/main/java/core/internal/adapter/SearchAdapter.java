/*
 * Autocomplete adapter for icon search. It starts empty. Its filter matches the typed text against
 * the search name of every icon in all injected categories, off the main thread, then replaces the
 * adapter's items with the matches, each shown with its drawable.
 */
package core.internal.adapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import core.app.ThemeApp;
import core.internal.node.*;

import java.util.*;

import javax.inject.Inject;

public class SearchAdapter extends ArrayAdapter<Icon>
{
    @Inject List<IconCategory> categories;

    public SearchAdapter(Context context)
    {
        super(context, android.R.layout.simple_list_item_1);
        ((ThemeApp) context.getApplicationContext()).inject(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).res, 0, 0, 0);
        return view;
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Both sides are lower-cased with Locale.ROOT, so matching ignores case the same
                // way in any locale; "CAL" becomes "cal" and matches any search name containing
                // it.
                String word = String.valueOf(constraint).toLowerCase(Locale.ROOT);
                List<Icon> found = new ArrayList<>();
                for (IconCategory category : categories)
                    for (Icon icon : category.iconList)
                        if (icon.searchName.toLowerCase(Locale.ROOT).contains(word))
                            found.add(icon);
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Clears before adding, so each result set replaces the previous one.
                clear();
                addAll((List<Icon>) results.values);
            }
        };
    }
}
