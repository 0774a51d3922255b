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
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ((ThemeApp) activity.getApplication()).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        int count = 0;
        for (IconCategory category : categories)
            count += category.iconList.size();
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.updated, count, getString(R.string.changelog)))
                .create();
    }
}
