/*
 * Dagger module, marked as a library so that unused bindings are allowed, that hands the given
 * application to the graph.
 */
package core.app;

import android.app.Application;

import dagger.Provides;

@dagger.Module(library = true)
public class ThemeModule
{
    private final Application app;

    public ThemeModule(Application app)
    {
        this.app = app;
    }

    @Provides
    Application provideApplication()
    {
        return app;
    }
}
