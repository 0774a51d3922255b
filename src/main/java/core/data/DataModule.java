/*
 * Builds the Dagger object graph for theme data: analytics, a shared HTTP stack, the wallpaper
 * REST client, and lists that are either read from resource arrays or fixed in code. One
 * OkHttpClient with a disk cache backs both Picasso image loading and the Retrofit Api. The Api's
 * requests also get a path parameter derived from a manifest URL string resource, and they log
 * through Timber. Every provider is a singleton, so each client or list is built once per graph
 * and shared by all injected classes. The resource-backed lists fall back to an empty list when
 * their arrays cannot be read.
 */
package core.data;

import android.app.Application;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kovdev.core.R;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import core.app.ThemeModule;
import core.app.dialog.UpdatedDialog;
import core.app.fragment.ApplyFragment;
import core.app.fragment.HelpFragment;
import core.app.fragment.HiddenMenuFragment;
import core.app.fragment.IconListFragment;
import core.app.fragment.SettingsFragment;
import core.app.fragment.WallpaperCategoryFragment;
import core.app.fragment.icon.IconFragment;
import core.app.muzei.ThemeSource;
import core.app.node.launcher.ActionLauncher;
import core.app.node.launcher.AdwEx;
import core.app.node.launcher.Apex;
import core.app.node.launcher.Atom;
import core.app.node.launcher.Aviate;
import core.app.node.launcher.KK;
import core.app.node.launcher.Nova;
import core.app.node.launcher.SmartPro;
import core.app.node.launcher.Solo;
import core.internal.adapter.SearchAdapter;
import core.internal.node.Help;
import core.internal.node.IconCategory;
import core.internal.node.Launcher;
import core.internal.node.MenuItem;
import core.internal.wallpaper.Api;
import core.internal.widget.ApplyItemView;

import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

/**
 * addsTo makes this graph extend ThemeModule's graph. injects names the classes this graph may
 * inject members into. library = true allows provided bindings that none of those classes use.
 */
@dagger.Module(
        addsTo = ThemeModule.class,
        injects = {
                HiddenMenuFragment.class,
                ApplyFragment.class,
                HelpFragment.class,

                IconListFragment.class,
                IconFragment.class,

                WallpaperCategoryFragment.class,

                UpdatedDialog.class,

                ThemeSource.class,

                SearchAdapter.class,

                ApplyItemView.class
        },
        library = true
)
public class DataModule
{
    // Base URL for the Retrofit Api and also the prefix stripped from the manifest URL in the
    // request interceptor, so both must be written in the same form.
    private static final String ENDPOINT = "http://wallpapers.example";

    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB

    private static final boolean LOGGING = true;

    // Names of three string arrays that are read in parallel by index: entry x of each array
    // describes the same icon category.
    private static final int mRes_IconNameList = R.array.iconNameList;
    private static final int mRes_IconSearchList = R.array.iconSearchList;
    private static final int mRes_IconResList = R.array.iconResList;

    // Parallel arrays for help entries: the title, body and link at the same index form one entry,
    // so all three arrays need the same length.
    private static final int mRes_HelpTitle = R.array.help_title;
    private static final int mRes_HelpBody  = R.array.help_body;
    private static final int mRes_HelpLink  = R.array.help_link;

    @Provides @Singleton
    GoogleAnalytics provideGoogleAnalytics(Application app)
    {
        return GoogleAnalytics.getInstance(app);
    }

    // Builds the tracker from the key in a string resource and makes it the default, so code that
    // reads the default tracker gets this same instance.
    @Provides @Singleton
    Tracker provideTracker(Application app, GoogleAnalytics analytics)
    {
        Tracker tracker = analytics.getTracker(app.getString(R.string.analytics_api_key));
        analytics.setDefaultTracker(tracker);
        return tracker;
    }

    @Provides @Singleton
    Gson provideGson()
    {
        final GsonBuilder gsonBuilder = new GsonBuilder();

        /**
         * Registers WallpaperDeserializer for its target type.
         */
        gsonBuilder.registerTypeAdapter(WallpaperDeserializer.TYPE, new WallpaperDeserializer());

        return gsonBuilder.create();
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(Application app)
    {
        OkHttpClient client = new OkHttpClient();
        // The cache lives in an http folder under the app cache directory. If creating it throws,
        // the error is logged and the client is still returned, only without a cache.
        try
        {
            client.setCache(new Cache(new File(app.getCacheDir(), "http"), DISK_CACHE_SIZE));
        }
        catch (Exception e)
        {
            Timber.e(e, "error!");
        }
        return client;
    }

    @Provides @Singleton
    Picasso providePicasso(Application app, OkHttpClient client)
    {
        // Reuses the singleton OkHttpClient, so image downloads share its disk cache with API
        // calls.
        return new Picasso.Builder(app)
                .downloader(new OkHttpDownloader(client))
                .build();
    }

    @Provides @Singleton
    RequestInterceptor provideRequestInterceptor(final Application app)
    {
        final String manifestUrl = app.getString(R.string.wallpaper_manifest_url);
        return new RequestInterceptor()
        {
            @Override
            public void intercept(RequestFacade request)
            {
                // Sends the manifest URL, relative to ENDPOINT, as the encoded path parameter
                // name, so slashes stay unescaped. For example, a manifest at ENDPOINT +
                // "/walls/list.json" yields walls/list.json. Every occurrence of the prefix is
                // removed, and a URL without it passes through whole.
                request.addEncodedPathParam("name", manifestUrl.replace(ENDPOINT + "/", ""));
            }
        };
    }

    @Provides @Singleton
    RestAdapter.Log provideRestAdapterLog()
    {
        return new RestAdapter.Log()
        {
            @Override
            public void log(String message)
            {
                Timber.i(message);
            }
        };
    }

    @Provides @Singleton
    Api provideApi(
            OkHttpClient client,
            Gson gson,
            RequestInterceptor requestInterceptor,
            RestAdapter.Log log
    )
    {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // The FULL level logs the headers and bodies of every request and response through the
        // Timber-backed log provided above.
        builder.setLog(log).setLogLevel(RestAdapter.LogLevel.FULL);
        // Requests go to ENDPOINT through the shared OkHttpClient. Responses are parsed with the
        // Gson that holds WallpaperDeserializer, and each call passes through the interceptor
        // first.
        return builder
                .setEndpoint(ENDPOINT)
                .setClient(new OkClient(client))
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(requestInterceptor)
                .build()
                .create(Api.class);
    }

    @Provides @Singleton
    public List<IconCategory> provideIconCategoryList(final Application app)
    {
        try
        {
            // A failure reading any of the three arrays is caught below and yields the immutable
            // empty list.
            final String[] nameList = app.getResources().getStringArray(mRes_IconNameList);
            final String[] searchList = app.getResources().getStringArray(mRes_IconSearchList);
            final String[] resList = app.getResources().getStringArray(mRes_IconResList);

            return new ArrayList<IconCategory>(nameList.length)
            {
                {
                    // Runs over the length of nameList. If searchList or resList is shorter, the
                    // index error is caught per entry and that category is skipped.
                    for (int x = 0; x < nameList.length; x++)
                    {
                        try
                        {
                            // Each entry of resList and searchList is the name of another array
                            // resource, resolved here to its id. An unknown name gives id 0.
                            IconCategory cat = new IconCategory(app, nameList[x],
                                    getArrayFromStringName(app, resList[x]),
                                    getArrayFromStringName(app, searchList[x]));

                            // Categories whose icon list is null or empty are dropped, so the
                            // result can hold fewer entries than nameList.
                            if (cat.iconList != null && !cat.iconList.isEmpty())
                                add(cat);
                        }
                        catch (Exception e)
                        {
                            Timber.e(e, "error!");
                        }
                    }
                }
            };
        }
        catch (Exception e)
        {
            Timber.e(e, "error!");
        }

        // Unlike the list built above, this fallback is immutable, so adding to the result fails
        // only in the error case.
        return Collections.emptyList();
    }

    @Provides @Singleton
    List<Launcher> provideLauncherList()
    {
        // Fixed, read-only list of nine launcher entries; callers iterate them in the order they
        // are added here.
        return Collections.unmodifiableList(new ArrayList<Launcher>()
        {
            {
                add(new Nova());
                add(new ActionLauncher());
                add(new Apex());
                add(new SmartPro());
                add(new Aviate());
                add(new Atom());
                add(new Solo());
                add(new KK());
                add(new AdwEx());
            }
        });
    }

    @Provides @Singleton
    List<MenuItem> provideHiddenMenuList()
    {
        // Read-only list of nine menu entries in this order. title holds a string resource id,
        // icon holds a name string, and clss holds the fragment class tied to the entry.
        return Collections.unmodifiableList(new ArrayList<MenuItem>()
        {
            {
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_apply;
                        icon = "autofix";
                        clss = ApplyFragment.class;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_icons;
                        icon = "viewgrid";
                        clss = IconListFragment.class;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_walls;
                        icon = "picture";
                        clss = WallpaperCategoryFragment.class;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_shop;
                        icon = "storedownload";
                        // The shop, rating and feedback entries set clss to null, so they carry no
                        // fragment class.
                        clss = null;
                    }
                });
                add(new MenuItem()
                {
                    {
                        // A divider entry sets only this flag; its title, icon and clss keep their
                        // defaults.
                        divider = true;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_rating;
                        clss = null;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_pref;
                        clss = SettingsFragment.class;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_send_feedback;
                        clss = null;
                    }
                });
                add(new MenuItem()
                {
                    {
                        title = R.string.menu_item_slide_faq;
                        clss = HelpFragment.class;
                    }
                });
            }
        });
    }

    @Provides @Singleton
    List<Help> provideHelpList(final Application app)
    {
        try
        {
            // Any exception reading the arrays, or one thrown inside the loop, discards the whole
            // list. An example is a body or link array shorter than titleList. The exception is
            // caught below.
            final String[] titleList = app.getResources().getStringArray(mRes_HelpTitle);
            final String[] bodyList = app.getResources().getStringArray(mRes_HelpBody);
            final String[] linkList = app.getResources().getStringArray(mRes_HelpLink);

            return new ArrayList<Help>(titleList.length)
            {
                {
                    for (int x = 0; x < titleList.length; x++)
                    {
                        String link = linkList[x];
                        // Empty links and the literal text @null, in any case, become null. For
                        // example, an entry written as @null in the array gives a Help with no
                        // link.
                        if (link != null && (link.length() <= 0 || link.equalsIgnoreCase("@null")))
                        {
                            link = null;
                        }
                        add(new Help(titleList[x], bodyList[x], link));
                    }
                }
            };
        }
        catch (Exception e)
        {
            Timber.e(e, "error!");
        }

        return Collections.emptyList();
    }

    // Looks up an array resource id by name in the app package; Resources.getIdentifier returns 0
    // when no such array exists.
    private static int getArrayFromStringName(Application app, String arrayName)
    {
        return app.getResources()
                .getIdentifier(arrayName, "array", app.getPackageName());
    }
}
