/*
 * Each start command rebuilds one notification from PlayerManager.instance's current song and
 * posts it under a fixed ID, so it replaces the last one. PAUSE shows it paused and dismissable;
 * ACTION_PLAY and SKIP show it playing and ongoing. A missing player, song, intent or action, or
 * any other action, changes nothing.
 */
package com.talvirix.hadrohzzzahiralbumoffline.offline.bsmusic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import player.PlayerManager;
import player.SongItem;

/**
 * Shows the offline player's current song in a notification. The player screen sends it PAUSE,
 * ACTION_PLAY and SKIP as the playback state changes; a tap on the notification reopens that screen.
 */
public class NotificationService extends Service {
    public static final String ACTION_PAUSE = "com.benkkstudio.bsmusic.action.PAUSE";
    public static final String ACTION_PLAY = "com.benkkstudio.bsmusic.action.ACTION_PLAY";
    public static final String ACTION_SKIP = "com.benkkstudio.bsmusic.action.SKIP";
    public static final String CHANNEL_ID = "music_player";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayerManager player = PlayerManager.instance;
        String action = intent == null ? null : intent.getAction();
        if (player == null || player.currentSong == null || action == null) {
            return START_NOT_STICKY;
        }
        boolean playing;
        if (ACTION_PAUSE.equals(action)) {
            playing = false;
        } else if (ACTION_PLAY.equals(action) || ACTION_SKIP.equals(action)) {
            playing = true;
        } else {
            return START_NOT_STICKY;
        }
        SongItem song = player.currentSong;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels must exist before posting on Android 8 and later; creating one that already
        // exists leaves it in place, so each command may call this.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Music player", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(playing ? R.drawable.ic_play : R.drawable.ic_pause)
                .setContentTitle(song.title)
                .setContentText(song.artist)
                .setSubText(playing ? "Playing" : "Paused")
                .setOngoing(playing);
        if (player.activityClass != null) {
            Intent open = new Intent(this, player.activityClass);
            open.setAction("openplayer");
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later targets;
            // request code 0 with the same intent means each command reuses the same
            // PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        // Not sticky: if the process dies, the system does not recreate the service to redeliver
        // commands.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
