package core.app;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(library = true)
public class ThemeModule
{
    private final Application app;

    public ThemeModule(Application app)
    {
        this.app = app;
    }

    @Provides @Singleton
    Application provideApplication()
    {
        return app;
    }
}
