/*
 * Shows the injected help entries as a plain list and opens the link of a tapped link entry in a
 * viewer.
 */
package core.app.fragment;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import core.app.ThemeApp;
import core.internal.node.Help;

import java.util.List;

import javax.inject.Inject;

public class HelpFragment extends ListFragment
{
    @Inject List<Help> help;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ThemeApp) getActivity().getApplication()).inject(this);
        // Rows show Help.toString, which is the title and body on two lines.
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, help));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        Help entry = help.get(position);
        // Text entries do nothing when tapped.
        if (entry.type == Help.HelpType.LINK)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.link)));
    }
}
