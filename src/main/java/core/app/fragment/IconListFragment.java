package core.app.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.kovdev.core.R;

import core.app.ThemeActivity;
import core.app.ThemeApp;
import core.app.fragment.icon.IconFragment;
import core.internal.adapter.SearchAdapter;
import core.internal.node.IconCategory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

// The icon categories under a search field, its header, that finds icons of every category.
public class IconListFragment extends ListFragment
{
    @Inject List<IconCategory> categories;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ((ThemeApp) activity.getApplication()).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        AutoCompleteTextView search = new AutoCompleteTextView(getActivity());
        search.setHint(R.string.search_hint);
        search.setAdapter(new SearchAdapter(getActivity()));
        getListView().addHeaderView(search);
        List<String> lines = new ArrayList<>();
        for (IconCategory category : categories)
            lines.add(getString(R.string.count, category.category, category.iconList.size()));
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        IconCategory category = categories.get(position - 1);
        Bundle args = new Bundle();
        args.putParcelable(IconFragment.ARG_CATEGORY, Parcels.wrap(IconCategory.class, category));
        IconFragment fragment = new IconFragment();
        fragment.setArguments(args);
        ((ThemeActivity) getActivity()).show(fragment, category.category);
    }
}
