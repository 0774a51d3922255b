/*
 * Dialog shown after an update, announcing how many icons the theme now has along with the
 * changelog text.
 */
package core.app.dialog;

import android.app.*;
import android.os.Bundle;

import com.kovdev.core.R;

import core.app.ThemeApp;
import core.internal.node.IconCategory;

import java.util.List;

import javax.inject.Inject;

public class UpdatedDialog extends DialogFragment
{
    @Inject List<IconCategory> categories;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        ((ThemeApp) getActivity().getApplication()).inject(this);
        // Counts every icon across all categories; categories of 2 and 3 icons give 5.
        int count = 0;
        for (IconCategory category : categories)
            count += category.iconList.size();
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.updated, count, getString(R.string.changelog)))
                .create();
    }
}
