/*
 * Robolectric tests that drive the activity through its menu and check each screen: the
 * once-per-version dialog, launcher applying, icon categories and search, help links, the
 * wallpaper list and the art source. Network tests serve canned responses from a MockWebServer.
 * The helpers click list rows, idle the main looper and read the started intent.
 */
package core.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.*;

import com.google.android.apps.muzei.api.RemoteMuzeiArtSource.RetryException;
import com.kovdev.core.R;
import com.squareup.okhttp.*;
import com.squareup.okhttp.mockwebserver.*;

import core.app.fragment.*;
import core.app.fragment.icon.IconFragment;
import core.app.muzei.ThemeSource;
import core.data.DataModule;
import core.internal.adapter.SearchAdapter;
import core.internal.node.*;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.*;
import org.robolectric.shadows.*;

// Each job from ThemeActivity. As a module, the test points the graph's OkHttpClient at 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
@dagger.Module(addsTo = DataModule.class, injects = OkHttpClient.class)
public class ThemeActivityTest
{
    /**
     * Two categories in order: Nature with two wallpapers, and City with none.
     */
    private static final String MANIFEST = "{\"Nature\":[{\"name\":\"Sun\",\"author\":\"Ann\",\"url\":\"http://a/1\"},"
            + "{\"name\":\"Lake\",\"author\":\"Bo\",\"url\":\"http://a/2\"}],\"City\":[]}";

    /**
     * Built for each test, so the version preference is already stored by the time a test builds a
     * second activity.
     */
    private ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
    private final MockWebServer server = new MockWebServer();

    private void serve(MockResponse... responses) throws IOException
    {
        for (MockResponse response : responses)
            server.enqueue(response);
        // Port 0 takes any free port. The interceptor then rewrites each request's host and port
        // to the server's, keeping the path, on the client obtained from the graph extended by
        // this module.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ((ThemeApp) activity.getApplication()).graph.plus(this).get(OkHttpClient.class).interceptors().add(chain ->
                chain.proceed(chain.request().newBuilder().url(chain.request().httpUrl().newBuilder()
                        .host("127.0.0.1").port(server.getPort()).build()).build()));
    }

    // The list of the fragment in id, once it has an adapter, as a manifest comes in on another thread.
    private ListView list(int id)
    {
        ListView list;
        do
        {
            // Runs posted main-thread work, such as a delivered callback, before checking again.
            shadowOf(Looper.getMainLooper()).idle();
            list = ((ListFragment) activity.getFragmentManager().findFragmentById(id)).getListView();
        }
        while (list.getAdapter() == null);
        return list;
    }

    private Intent choose(int id, int position)
    {
        list(id).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Fragment content()
    {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    private static <T> T roundTrip(Class<T> type, T node)
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(type, node), 0);
        parcel.setDataPosition(0);
        // Every node class loads through the app's class loader, so Help's loader serves for all
        // of them.
        return Parcels.unwrap(parcel.readParcelable(Help.class.getClassLoader()));
    }

    @Test
    public void opensOnApplyWithTheUpdatedDialogOnceAndTheMenuOpensScreensAndIntents()
    {
        // This second build finds the version stored by the field's build, so only one dialog was
        // shown.
        Robolectric.buildActivity(ThemeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(content() instanceof ApplyFragment);
        assertEquals("market://details?id=com.kovdev.core", choose(R.id.menu, 5).getDataString());
        choose(R.id.menu, 1);
        assertTrue(content() instanceof IconListFragment);
    }

    @Test
    public void nodesSurviveAParcel()
    {
        // Row 6 of the menu keeps its fragment class through a parcel; null lists and null
        // elements come back as null.
        assertEquals(SettingsFragment.class, roundTrip(MenuItem.class, (MenuItem) list(R.id.menu).getItemAtPosition(6)).clss);
        IconCategory category = new IconCategory();
        assertNull(roundTrip(IconCategory.class, category).iconList);
        category.iconList = new ArrayList<>();
        category.iconList.add(null);
        assertNull(roundTrip(IconCategory.class, category).iconList.get(0));
        // The type survives too, and is LINK because a link was given.
        assertEquals(Help.HelpType.LINK, roundTrip(Help.class, new Help("t", "b", "l")).type);
    }

    @Test
    public void appliesAnInstalledLauncherOrOpensItsStorePage()
    {
        // Marks the first row's launcher as installed; the third row's launcher stays missing.
        shadowOf(activity.getPackageManager()).addPackage("com.teslacoilsw.launcher");
        ViewGroup launchers = (ViewGroup) ((ViewGroup) content().getView()).getChildAt(0);
        launchers.getChildAt(0).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kovdev.core", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        // The tracker event is read back from the log under the tag Tracker.
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("launcher/apply/Nova"));
        launchers.getChildAt(2).performClick();
        assertEquals("market://details?id=com.anddoes.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void iconCategoriesOpenTheirGridThroughAParcelAndSearchFindsIconsOfEach() throws Exception
    {
        choose(R.id.menu, 1);
        // Position 1 is the first category, after the search header.
        assertEquals("System (2)", list(R.id.content).getItemAtPosition(1).toString());
        choose(R.id.content, 2);
        // Writing the arguments through a real parcel checks that the category unwraps after
        // serialisation, not just from memory.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(content().getArguments());
        parcel.setDataPosition(0);
        IconFragment icons = new IconFragment();
        icons.setArguments(parcel.readBundle(Help.class.getClassLoader()));
        activity.show(icons, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridView) icons.getView()).getCount());
        SearchAdapter adapter = new SearchAdapter(activity);
        String found = "";
        for (String word : new String[] {"CAL", "zebra"})
        {
            int[] count = {-1};
            // Filtering runs on another thread; the callback sets count, and the loop idles the
            // main looper until it has.
            adapter.getFilter().filter(word, matches -> count[0] = matches);
            while (count[0] < 0)
                shadowOf(Looper.getMainLooper()).idle();
            found += word + ": " + adapter.getCount() + " ";
        }
        assertEquals("CAL: 2 zebra: 0 ", found);
    }

    @Test
    public void faqOpensOnlyLinks()
    {
        // Help opens from row 8; its entry 0 is a link, while entries 1 and 2 are text.
        choose(R.id.menu, 8);
        assertEquals("https://example.com/apply", choose(R.id.content, 0).getDataString());
        assertNull(choose(R.id.content, 1));
        assertNull(choose(R.id.content, 2));
    }

    @Test
    public void wallpapersOfTheServedManifestListOrItsErrorShows() throws Exception
    {
        // The first request gets a 404 and the second gets the manifest.
        serve(new MockResponse().setResponseCode(404), new MockResponse().setBody(MANIFEST));
        choose(R.id.menu, 2);
        // The failure still sets an empty adapter and shows the error in a toast.
        assertEquals(0, list(R.id.content).getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        choose(R.id.menu, 2);
        // takeRequest returns the earliest request, the failed one, and its path shows what {name}
        // became.
        assertEquals("/walls/manifest.json", server.takeRequest().getPath());
        // No header here, so position 1 is City, the second key, with the manifest's order kept.
        assertEquals("City (0)", list(R.id.content).getItemAtPosition(1).toString());
        choose(R.id.content, 0);
        // Row 0 opens Nature; its second wallpaper shows name and author on two lines.
        assertEquals("Lake\nBo", list(R.id.content).getItemAtPosition(1).toString());
    }

    @Test
    public void muzeiSourcePublishesAnotherWallpaperAndSchedulesByTheSetting() throws Exception
    {
        // The start command publishes from the first manifest, onTryUpdate publishes from the
        // second, and the last call meets the 500.
        serve(new MockResponse().setBody(MANIFEST), new MockResponse().setBody(MANIFEST),
                new MockResponse().setResponseCode(500));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("muzei_hours", "3").commit();
        ThemeSource source = Robolectric.buildService(ThemeSource.class).create().startCommand(0, 1).get();
        String first = source.getCurrentArtwork().getToken();
        // Three hours is 10,800,000 ms, checked to within 5 seconds.
        assertEquals(3 * 60 * 60 * 1000, source.getScheduledUpdate() - System.currentTimeMillis(), 5000);
        source.onTryUpdate(0);
        assertNotEquals(first, source.getCurrentArtwork().getToken());
        // With two wallpapers, the one not shown must come next.
        assertEquals(first.endsWith("1") ? "Lake" : "Sun", source.getCurrentArtwork().getTitle());
        assertThrows(RetryException.class, () -> source.onTryUpdate(0));
    }
}
