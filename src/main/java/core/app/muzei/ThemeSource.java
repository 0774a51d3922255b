/*
 * Art source for Muzei. On each update it fetches the wallpaper manifest synchronously and picks a
 * random wallpaper other than the one currently shown. It publishes that wallpaper with its url as
 * token and schedules the next update from the "muzei_hours" setting.
 */
package core.app.muzei;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.apps.muzei.api.*;

import core.app.ThemeApp;
import core.internal.wallpaper.*;

import java.util.*;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ThemeSource extends RemoteMuzeiArtSource
{
    @Inject Api api;

    public ThemeSource()
    {
        super("ThemeSource");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ((ThemeApp) getApplication()).inject(this);
        setUserCommands(BUILTIN_COMMAND_ID_NEXT_ARTWORK);
    }

    @Override
    public void onTryUpdate(int reason) throws RetryException
    {
        Artwork current = getCurrentArtwork();
        List<Wallpaper> wallpapers = new ArrayList<>();
        try
        {
            for (WallpaperCategory category : api.getWallpapers())
                for (Wallpaper wallpaper : category.wallpapers)
                    if (current == null || !wallpaper.url.equals(current.getToken()))
                        wallpapers.add(wallpaper);
        }
        catch (RetrofitError e)
        {
            // Network and parse failures become RetryException, so neither publishing nor
            // scheduling happens on this pass.
            throw new RetryException(e);
        }
        // With no candidate, nothing is published, yet the next update is still scheduled.
        if (!wallpapers.isEmpty())
        {
            Wallpaper wallpaper = wallpapers.get((int) (Math.random() * wallpapers.size()));
            publishArtwork(new Artwork.Builder()
                    .title(wallpaper.name)
                    .byline(wallpaper.author)
                    .imageUri(Uri.parse(wallpaper.url))
                    .token(wallpaper.url)
                    .viewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(wallpaper.url)))
                    .build());
        }
        String hours = PreferenceManager.getDefaultSharedPreferences(this).getString("muzei_hours", "24");
        // Converts hours to milliseconds: the default "24" gives 86,400,000 ms from now.
        scheduleUpdate(System.currentTimeMillis() + Long.parseLong(hours) * 60 * 60 * 1000);
    }
}
