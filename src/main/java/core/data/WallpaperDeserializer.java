package core.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import core.internal.wallpaper.Wallpaper;
import core.internal.wallpaper.WallpaperCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the wallpaper manifest: a JSON object whose keys are the category names, in order, each
 * holding an array of wallpapers {"name", "author", "url", "thumb"}.
 */
public class WallpaperDeserializer implements JsonDeserializer<List<WallpaperCategory>>
{
    public static final Type TYPE = new TypeToken<List<WallpaperCategory>>() {}.getType();
    private static final Type WALLPAPERS = new TypeToken<List<Wallpaper>>() {}.getType();

    @Override
    public List<WallpaperCategory> deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context)
    {
        List<WallpaperCategory> categories = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
        {
            WallpaperCategory category = new WallpaperCategory();
            category.name = entry.getKey();
            category.wallpapers = context.deserialize(entry.getValue(), WALLPAPERS);
            categories.add(category);
        }
        return categories;
    }
}
