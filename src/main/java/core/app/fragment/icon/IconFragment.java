/*
 * Shows the icons of one category in a four-column grid. It takes the category from the parcelled
 * "category" argument and loads each icon's drawable resource with Picasso.
 */
package core.app.fragment.icon;

import android.app.*;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.squareup.picasso.Picasso;

import core.app.ThemeApp;
import core.internal.node.*;

import javax.inject.Inject;

import org.parceler.Parcels;

public class IconFragment extends Fragment
{
    @Inject Picasso picasso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((ThemeApp) getActivity().getApplication()).inject(this);
        IconCategory category = Parcels.unwrap(getArguments().getParcelable("category"));
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        // Layout resource 0 is never inflated, because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<Icon>(getActivity(), 0, category.iconList)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // Builds a fresh ImageView on every call; convertView is not reused.
                ImageView view = new ImageView(getContext());
                picasso.load(getItem(position).res).into(view);
                return view;
            }
        });
        return grid;
    }
}
