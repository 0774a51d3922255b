/*
 * Browses the wallpaper manifest on two levels and sets a chosen wallpaper. The manifest is
 * requested asynchronously with this fragment as the callback, and its categories are listed. A
 * tap replaces the list with that category's wallpapers, and a further tap loads the image through
 * Picasso into this fragment as target and sets it as the system wallpaper.
 */
package core.app.fragment;

import android.app.*;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.kovdev.core.R;
import com.squareup.picasso.*;

import core.app.ThemeApp;
import core.internal.wallpaper.*;

import java.io.IOException;
import java.util.*;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WallpaperCategoryFragment extends ListFragment
        implements Callback<List<WallpaperCategory>>, Target
{
    @Inject Api api;
    @Inject Picasso picasso;

    /**
     * Starts empty, so a failure before any success still shows an empty list.
     */
    private List<WallpaperCategory> categories = Collections.emptyList();
    /**
     * Null while categories are listed; set to the tapped category afterwards.
     */
    private WallpaperCategory open;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ThemeApp) getActivity().getApplication()).inject(this);
        api.getWallpapers(this);
    }

    @Override
    public void success(List<WallpaperCategory> categories, Response response)
    {
        this.categories = categories;
        // The response may arrive after the fragment has left its activity, when no adapter can be
        // built.
        if (isAdded())
            setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, categories));
    }

    @Override
    public void failure(RetrofitError error)
    {
        toast(error.getMessage());
        // Falls back to the categories already held, which are empty on a first failure, so the
        // list still gets an adapter.
        success(categories, null);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Once a category is open, positions index its wallpapers.
        if (open != null)
        {
            picasso.load(open.wallpapers[position].url).into(this);
            return;
        }
        open = categories.get(position);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, open.wallpapers));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
    {
        try
        {
            WallpaperManager.getInstance(getActivity()).setBitmap(bitmap);
            toast(getString(R.string.wallpaper_set));
        }
        catch (IOException e)
        {
            toast(e.getMessage());
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable)
    {
        toast(getString(R.string.wallpaper_failed));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable)
    {
    }

    private void toast(String text)
    {
        if (isAdded())
            Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }
}
