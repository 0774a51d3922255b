/*
 * Side menu of the activity: a list of injected entries, each of which opens a fragment screen, a
 * feedback mail, the shop page or this app's store page, while dividers draw as grey lines. It
 * injects itself and sets a custom adapter. On first creation only, it opens entry 0, so the
 * content area starts filled.
 */
package core.app.fragment;

import android.app.*;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.kovdev.core.R;

import core.app.*;
import core.internal.node.MenuItem;

import java.util.List;

import javax.inject.Inject;

public class HiddenMenuFragment extends ListFragment
{
    @Inject List<MenuItem> menu;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ThemeApp) getActivity().getApplication()).inject(this);
        setListAdapter(new ArrayAdapter<MenuItem>(getActivity(), android.R.layout.simple_list_item_1, menu)
        {
            @Override
            public boolean isEnabled(int position)
            {
                // Dividers can't be tapped, so onListItemClick never receives one.
                return !getItem(position).divider;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                MenuItem item = getItem(position);
                if (item.divider)
                {
                    View line = new View(getContext());
                    line.setMinimumHeight(2);
                    line.setBackgroundColor(Color.GRAY);
                    return line;
                }
                // Passes null rather than convertView, since a recycled row may be a divider's
                // plain View and could not be cast to TextView.
                TextView view = (TextView) super.getView(position, null, parent);
                view.setText(item.title);
                // The icon is a drawable name looked up at draw time; an unknown name gives id 0,
                // which sets no drawable.
                if (item.icon != null)
                    view.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier(
                            item.icon, "drawable", getContext().getPackageName()), 0, 0, 0);
                return view;
            }
        });
        // After recreation, the restored content fragment stays instead.
        if (savedInstanceState == null)
            onListItemClick(null, null, 0, 0);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        MenuItem item = menu.get(position);
        // Entries with a fragment class open it under their title; the rest are told apart by
        // their title resource.
        if (item.clss != null)
            ((ThemeActivity) getActivity()).show(Fragment.instantiate(getActivity(),
                    item.clss.getName()), getString(item.title));
        else if (item.title == R.string.menu_item_slide_send_feedback)
            startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.feedback_email))));
        else
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.title == R.string.menu_item_slide_shop
                    ? getString(R.string.shop_url) : "market://details?id=" + getActivity().getPackageName())));
    }
}
