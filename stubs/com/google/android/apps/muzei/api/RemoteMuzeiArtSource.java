// Stand-in for Muzei's API (no registry serves it). Muzei, the host app that loads a source, is
// not rebuilt: starting this service runs the update, keeps what it publishes and sets an alarm
// that starts it again at the scheduled time.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class RemoteMuzeiArtSource extends Service
{
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;

    private Artwork currentArtwork;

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

    protected void publishArtwork(Artwork artwork)
    {
        currentArtwork = artwork;
    }

    protected void scheduleUpdate(long time)
    {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, time,
                PendingIntent.getService(this, 0, new Intent(this, getClass()),
                        PendingIntent.FLAG_IMMUTABLE));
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
