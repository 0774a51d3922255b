/*
 * Builds the app-wide Dagger graph once at start, from the application module plus the data
 * module, and lets activities, fragments, services and views inject their fields from it.
 */
package core.app;

import android.app.Application;

import core.data.DataModule;

import dagger.ObjectGraph;

import timber.log.Timber;

public class ThemeApp extends Application
{
    ObjectGraph graph;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        graph = ObjectGraph.create(new ThemeModule(this)).plus(new DataModule());
    }

    public void inject(Object object)
    {
        graph.inject(object);
    }
}
