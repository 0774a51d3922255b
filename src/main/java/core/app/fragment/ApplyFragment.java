/*
 * Lists every injected launcher as a tappable row, in the list's order, inside a vertical layout
 * wrapped in a scroll view.
 */
package core.app.fragment;

import android.app.*;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import core.app.ThemeApp;
import core.internal.node.Launcher;
import core.internal.widget.ApplyItemView;

import java.util.List;

import javax.inject.Inject;

public class ApplyFragment extends Fragment
{
    @Inject List<Launcher> launchers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((ThemeApp) getActivity().getApplication()).inject(this);
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // Each row reads its launcher's install state once, when built, and applies the theme to
        // that launcher on tap.
        for (Launcher launcher : launchers)
            list.addView(new ApplyItemView(getActivity(), launcher));
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(list);
        return scroll;
    }
}
