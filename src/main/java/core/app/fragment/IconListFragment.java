/*
 * Lists the icon categories under a search field. Tapping a category parcels it into the arguments
 * of a new icon grid fragment, which the activity then shows under the category name.
 */
package core.app.fragment;

import android.app.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.kovdev.core.R;

import core.app.*;
import core.app.fragment.icon.IconFragment;
import core.internal.adapter.SearchAdapter;
import core.internal.node.IconCategory;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class IconListFragment extends ListFragment
{
    @Inject List<IconCategory> categories;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ThemeApp) getActivity().getApplication()).inject(this);
        AutoCompleteTextView search = new AutoCompleteTextView(getActivity());
        search.setHint(R.string.search_hint);
        search.setAdapter(new SearchAdapter(getActivity()));
        // The header takes list position 0, which onListItemClick has to subtract.
        getListView().addHeaderView(search);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, categories));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Position 1 is the first category, since position 0 is the search field.
        IconCategory category = categories.get(position - 1);
        Bundle args = new Bundle();
        // Parceler wraps the category so IconFragment can unwrap it from the same key, even after
        // the Bundle has been written to a parcel.
        args.putParcelable("category", Parcels.wrap(IconCategory.class, category));
        IconFragment fragment = new IconFragment();
        fragment.setArguments(args);
        ((ThemeActivity) getActivity()).show(fragment, category.category);
    }
}
