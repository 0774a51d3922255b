package core.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.apps.muzei.api.RemoteMuzeiArtSource.RetryException;
import com.kovdev.core.R;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import core.app.fragment.ApplyFragment;
import core.app.fragment.IconListFragment;
import core.app.fragment.SettingsFragment;
import core.app.fragment.icon.IconFragment;
import core.app.muzei.ThemeSource;
import core.data.DataModule;
import core.internal.adapter.SearchAdapter;
import core.internal.node.Help;
import core.internal.node.IconCategory;
import core.internal.node.MenuItem;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Each job as it is reached from ThemeActivity.
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest
{
    private static final String MANIFEST = "{\"Nature\":[{\"name\":\"Sun\",\"author\":\"Ann\",\"url\":\"http://a/1\"},"
            + "{\"name\":\"Lake\",\"author\":\"Bo\",\"url\":\"http://a/2\"}],\"City\":[]}";

    private ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

    // Serves the responses from 127.0.0.1 to the app graph's own OkHttpClient.
    @dagger.Module(addsTo = DataModule.class, injects = Served.class)
    public static class Served implements Interceptor
    {
        final MockWebServer server = new MockWebServer();
        @Inject OkHttpClient client;

        Served(ThemeApp app, MockResponse... responses) throws IOException
        {
            for (MockResponse response : responses)
                server.enqueue(response);
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            app.graph.plus(this).inject(this);
            client.interceptors().add(this);
        }

        @Override
        public Response intercept(Chain chain) throws IOException
        {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(request.httpUrl().newBuilder()
                    .host("127.0.0.1").port(server.getPort()).build()).build());
        }
    }

    private Served serve(MockResponse... responses) throws IOException
    {
        return new Served((ThemeApp) activity.getApplication(), responses);
    }

    // The list of the fragment in id, once it has an adapter: a manifest comes in on another thread.
    private ListView list(int id)
    {
        ListView list;
        do
        {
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
        return Parcels.unwrap(parcel.readParcelable(ThemeActivityTest.class.getClassLoader()));
    }

    @Test
    public void opensOnApplyAndTheMenuOpensScreensAndIntents()
    {
        assertTrue(content() instanceof ApplyFragment);
        assertEquals("market://details?id=com.kovdev.core", choose(R.id.menu, 5).getDataString());
        assertNull(choose(R.id.menu, 1));
        assertTrue(content() instanceof IconListFragment);
        assertEquals("Icons", activity.getActionBar().getTitle());
    }

    @Test
    public void nodesSurviveAParcel()
    {
        MenuItem settings = roundTrip(MenuItem.class, (MenuItem) list(R.id.menu).getItemAtPosition(6));
        assertEquals(SettingsFragment.class, settings.clss);
        assertEquals(R.string.menu_item_slide_pref, settings.title);
        assertTrue(roundTrip(MenuItem.class, (MenuItem) list(R.id.menu).getItemAtPosition(4)).divider);
        assertNull(roundTrip(IconCategory.class, new IconCategory()).iconList);
        IconCategory category = new IconCategory();
        category.iconList = new ArrayList<>();
        category.iconList.add(null);
        assertNull(roundTrip(IconCategory.class, category).iconList.get(0));
        assertEquals(Help.HelpType.LINK, roundTrip(Help.class, new Help("t", "b", "l")).type);
    }

    @Test
    public void updatedDialogShowsOnceAVersion()
    {
        Robolectric.buildActivity(ThemeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void appliesAnInstalledLauncherOrOpensItsStorePage()
    {
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        shadowOf(activity.getPackageManager()).installPackage(nova);
        activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup launchers = (ViewGroup) ((ViewGroup) content().getView()).getChildAt(0);
        launchers.getChildAt(0).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.kovdev.core", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("launcher/apply/Nova"));
        launchers.getChildAt(2).performClick();
        assertEquals("market://details?id=com.anddoes.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void iconCategoriesOpenTheirGridThroughAParcel()
    {
        choose(R.id.menu, 1);
        assertEquals("System (2)", list(R.id.content).getItemAtPosition(1));
        choose(R.id.content, 2);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(content().getArguments());
        parcel.setDataPosition(0);
        IconFragment icons = new IconFragment();
        icons.setArguments(parcel.readBundle(IconFragment.class.getClassLoader()));
        activity.show(icons, "Tools");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridView) icons.getView()).getCount());
    }

    private static int search(SearchAdapter adapter, String word) throws InterruptedException
    {
        final int[] count = {-1};
        adapter.getFilter().filter(word, found -> count[0] = found);
        while (count[0] < 0)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return count[0];
    }

    @Test
    public void searchFindsIconsOfEveryCategory() throws Exception
    {
        SearchAdapter adapter = new SearchAdapter(activity);
        assertEquals(2, search(adapter, "CAL"));
        assertEquals("ic_phone", adapter.getItem(0).name);
        assertEquals("ic_calculator", adapter.getItem(1).name);
        assertEquals(0, search(adapter, "zebra"));
    }

    @Test
    public void faqOpensOnlyLinks()
    {
        choose(R.id.menu, 8);
        assertEquals("https://example.com/apply", choose(R.id.content, 0).getDataString());
        assertNull(choose(R.id.content, 1));
        assertNull(choose(R.id.content, 2));
    }

    @Test
    public void wallpapersOfTheServedManifestList() throws Exception
    {
        Served served = serve(new MockResponse().setBody(MANIFEST));
        choose(R.id.menu, 2);
        assertEquals("/walls/manifest.json", served.server.takeRequest().getPath());
        assertEquals("City (0)", list(R.id.content).getItemAtPosition(1));
        choose(R.id.content, 0);
        assertEquals("Lake by Bo", list(R.id.content).getItemAtPosition(1));
    }

    @Test
    public void failedManifestShowsItsErrorAndAnEmptyList() throws Exception
    {
        serve(new MockResponse().setResponseCode(404));
        choose(R.id.menu, 2);
        assertEquals(0, list(R.id.content).getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }

    @Test
    public void muzeiSourcePublishesAnotherWallpaperAndSchedulesByTheSetting() throws Exception
    {
        serve(new MockResponse().setBody(MANIFEST), new MockResponse().setBody(MANIFEST),
                new MockResponse().setResponseCode(500));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("muzei_hours", "3").commit();
        ThemeSource source = Robolectric.buildService(ThemeSource.class).create().startCommand(0, 1).get();
        String first = source.getCurrentArtwork().getToken();
        long next = shadowOf((AlarmManager) activity.getSystemService(ThemeActivity.ALARM_SERVICE))
                .getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertEquals(3 * 60 * 60 * 1000, next, 5000);
        source.onTryUpdate(0);
        assertNotEquals(first, source.getCurrentArtwork().getToken());
        assertEquals(first.endsWith("1") ? "Lake" : "Sun", source.getCurrentArtwork().getTitle());
        assertThrows(RetryException.class, () -> source.onTryUpdate(0));
    }
}
