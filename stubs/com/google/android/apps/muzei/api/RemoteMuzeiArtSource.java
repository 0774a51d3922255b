// Stand-in for Muzei's API (no registry serves it); Muzei, the host app, is not rebuilt. Starting
// this service runs the update; it keeps what is published and when the next update is due.
package com.google.android.apps.muzei.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class RemoteMuzeiArtSource extends Service
{
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;

    private Artwork currentArtwork;
    private long scheduledUpdate;

    public RemoteMuzeiArtSource(String name)
    {
    }

    protected abstract void onTryUpdate(int reason) throws RetryException;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        try
        {
            onTryUpdate(0);
        }
        catch (RetryException e)
        {
            Log.w("Muzei", e);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public Artwork getCurrentArtwork()
    {
        return currentArtwork;
    }

    public long getScheduledUpdate()
    {
        return scheduledUpdate;
    }

    protected void publishArtwork(Artwork artwork)
    {
        currentArtwork = artwork;
    }

    protected void scheduleUpdate(long time)
    {
        scheduledUpdate = time;
    }

    protected void setUserCommands(int... commands)
    {
    }

    public static class RetryException extends Exception
    {
        public RetryException(Throwable cause)
        {
            super(cause);
        }
    }
}
