// Stand-in for Muzei's API (no registry serves it): the artwork that a source publishes.
package com.google.android.apps.muzei.api;

import android.content.Intent;
import android.net.Uri;

/**
 * Holds artwork set through Builder; only title and token can be read back here, while Muzei's
 * Artwork also exposes byline, image URI and view intent.
 */
public class Artwork
{
    private String title;
    private String byline;
    private Uri imageUri;
    private String token;
    private Intent viewIntent;

    public String getTitle()
    {
        return title;
    }

    public String getToken()
    {
        return token;
    }

    public static class Builder
    {
        private final Artwork artwork = new Artwork();

        public Builder title(String title)
        {
            artwork.title = title;
            return this;
        }

        public Builder byline(String byline)
        {
            artwork.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri)
        {
            artwork.imageUri = imageUri;
            return this;
        }

        public Builder token(String token)
        {
            artwork.token = token;
            return this;
        }

        public Builder viewIntent(Intent viewIntent)
        {
            artwork.viewIntent = viewIntent;
            return this;
        }

        public Artwork build()
        {
            return artwork;
        }
    }
}
