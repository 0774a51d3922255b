package core.app.fragment.icon;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import core.app.ThemeApp;
import core.internal.node.Icon;
import core.internal.node.IconCategory;

import javax.inject.Inject;

import org.parceler.Parcels;

public class IconFragment extends Fragment
{
    public static final String ARG_CATEGORY = "category";

    @Inject Picasso picasso;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ((ThemeApp) activity.getApplication()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        IconCategory category = Parcels.unwrap(getArguments().getParcelable(ARG_CATEGORY));
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<Icon>(getActivity(), 0, category.iconList)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                ImageView view = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                picasso.load(getItem(position).res).into(view);
                return view;
            }
        });
        return grid;
    }
}
