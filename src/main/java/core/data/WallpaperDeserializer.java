package core.data;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;

import core.internal.wallpaper.*;

import java.lang.reflect.Type;
import java.util.*;

/**
 * Reads the wallpaper manifest: a JSON object whose keys are the category names, in order, each
 * holding an array of wallpapers {"name", "author", "url", "thumb"}.
 */
public class WallpaperDeserializer implements JsonDeserializer<List<WallpaperCategory>>
{
    public static final Type TYPE = new TypeToken<List<WallpaperCategory>>() {}.getType();

    @Override
    public List<WallpaperCategory> deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context)
    {
        List<WallpaperCategory> categories = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
        {
            WallpaperCategory category = new WallpaperCategory();
            category.name = entry.getKey();
            category.wallpapers = context.deserialize(entry.getValue(), Wallpaper[].class);
            categories.add(category);
        }
        return categories;
    }
}
