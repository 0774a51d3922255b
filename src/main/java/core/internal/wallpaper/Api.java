/*
 * Retrofit interface for the wallpaper manifest, with an asynchronous callback form and a blocking
 * form that throws RetrofitError on failure.
 */
package core.internal.wallpaper;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

// DataModule's request interceptor fills {name}.
public interface Api
{
    @GET("/{name}")
    void getWallpapers(Callback<List<WallpaperCategory>> callback);

    @GET("/{name}")
    List<WallpaperCategory> getWallpapers();
}
