/*
 * Plays a bundled set of MP3 assets: it lists them in a grid, shows the current song in a sliding
 * player panel, and reacts to PlayerManager callbacks. onCreate finds the views and sets their
 * listeners, starts a consent request, attaches audio effects to the shared player's session,
 * builds the song list through loadSongs, and loads ads according to AdSettings. The activity
 * registers itself as the player's listener in onStart and clears that in onStop and onDestroy, so
 * state callbacks reach it only while it is started. onStateChanged updates the play icons, each
 * row's playback state and the NotificationService actions, and it starts or stops the progress
 * loop that progressRunnable runs on the shared handler.
 */
package com.talvirix.hadrohzzzahiralbumoffline;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.PermissionHelper;

import settings.AppSettings;

import app.ads2.PlayListBackCallback;
import app.ads2.PlayListOffClickListener;
import app.ads2.PlayListOffConsentListener;
import app.ads2.PlayListOffRunnable;
import app.ads2.RepeatClickListener;
import app.ads2.SearchTextWatcher;
import app.ads2.SlideVisibilityListener;
import app.ads2.VolumeSeekListener;
import app.ads3.AdGridConfig;
import app.ads3.AdInterleavingAdapter;
import app.ads3.BannerAdManager;
import app.ads3.InterstitialAdManager;
import app.ads3.NativeAdManager;
import dispatch.DispatchCallback;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;
import com.talvirix.hadrohzzzahiralbumoffline.downloader.wa.GalleryActivity;
import com.talvirix.hadrohzzzahiralbumoffline.inappactivity.update.UpdateManager;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;
import com.talvirix.hadrohzzzahiralbumoffline.offline.bsmusic.NotificationService;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.cn_2;
import com.google.android.gms.internal.ads.ne;
import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import ui.ScreenHolder;

import cache.DiskCachePolicy;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.Executor;

import tasks.RequestTask;

import adlog.AdErrorLog;

import consent.ConsentComponents;
import consent.ConsentState;

import player.PlaybackListener;
import player.PlayerManager;
import player.SongItem;

import decoration.ItemSpacing;

import playlist.PlayListState;

import effects.EffectsHolder;

import registry.ConfigRegistry;

import consentrequest.RequestParameters;

import app.config.AdSettings;

import ads.BannerView;

import popup.FloatingPopup;

import popupcompat.DropDownHelper;

import res.DrawableLoader;

import seek.ProgressSeekListener;

/**
 * Implements PlaybackListener so PlayerManager can push song and state changes here, and handles
 * the volume button's clicks in its own onClick.
 */
public class PlayListOff extends ScreenHolder implements PlaybackListener, View.OnClickListener {

    /**
     * Built with the looper of the thread that constructs the activity. It carries the progress
     * loop, which updateProgress re-posts every 10 ms.
     */
    public final Handler handler = new Handler();
    /**
     * File names listed from the music_mp3_file asset folder by loadSongs. It stays null if that
     * listing throws.
     */
    public String[] musicFiles;

    /**
     * Taken from the ConsentComponents provider in onCreate, then marked pending before the
     * request task is dispatched.
     */
    public ConsentState consentState;

    /**
     * Shared instance from PlayerManager.getInstance. Its songs list outlives this screen, so
     * loadSongs scans the assets only while that list is empty.
     */
    public PlayerManager playerManager;

    public ImageView playButton;

    public SeekBar progressSeekBar;

    public TextView titleText;

    public TextView artistText;

    public TextView smallSongName;

    public TextView smallArtist;

    /**
     * Replaced with a new adapter over playerManager.songs on every setupPlayList call.
     * onStateChanged notifies it so rows redraw their playback state.
     */
    public PlayListState playListAdapter;
    public TextView progressTime;

    public AutoCompleteTextView searchBar;

    public ImageView bottomPlayButton;

    public ImageView bottomSlideImage;

    public ImageView bgImage2;

    public ImageView bgImage;

    public SlidingUpPanelLayout slidingPanel;
    /**
     * Read in onCreate's random ad branch, right after the chosen runnable has run. true selects
     * the 60 dp container height and false selects 70 dp.
     */
    public boolean bannerChosen;
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public RelativeLayout mainPlayerLayout;
    /**
     * Its bannerView is paused, resumed and destroyed together with the activity in onPause,
     * onResume and onDestroy.
     */
    public final BannerAdManager bannerManager = new BannerAdManager();

    public final NativeAdManager nativeAds = new NativeAdManager(1);
    /**
     * Variant 0 is one of the two runnables that onCreate picks from at random when the ad choice
     * is neither banner nor native.
     */
    public final PlayListOffRunnable nativeAdRunnable = new PlayListOffRunnable(this, 0);
    public RelativeLayout volumeButton;
    /**
     * Variant 1 is the other candidate in that random pick.
     */
    public final PlayListOffRunnable bannerAdRunnable = new PlayListOffRunnable(this, 1);

    /**
     * Builds a new adapter over the shared songs and installs it on the grid. If nativeAdListview
     * is set, that adapter is wrapped in an ad-interleaving adapter instead of being shown
     * directly.
     */
    public final void setupPlayList() {
        playListAdapter = new PlayListState(this, playerManager.songs);
        playListAdapter.listener = new PlayListOffConsentListener(this);
        RecyclerView recyclerView = findViewById(R.id.recylerView);

        recyclerView.setLayoutManager(new GridLayoutManager());
        // loadSongs runs from both onCreate and onStart, so this guard keeps repeated calls from
        // stacking extra spacing decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemSpacing());
        }
        recyclerView.setAdapter(playListAdapter);
        if (AdSettings.nativeAdListview) {
            // The grid config is looked up for the plain adapter, and adInterval 10 is set before
            // the wrapping adapter is built from it. The second setAdapter call replaces the plain
            // adapter.
            AdGridConfig gridConfig = ConfigRegistry.forAdapter(playListAdapter).config;
            gridConfig.adInterval = 10;
            recyclerView.setAdapter(new AdInterleavingAdapter(gridConfig));
        }
    }

    /**
     * Variant 2 is the progress tick that updateProgress re-posts and that onStateChanged and
     * onDestroy remove.
     */
    public final PlayListOffRunnable progressRunnable = new PlayListOffRunnable(this, 2);

    /**
     * Does nothing unless the player is active. The seek bar shares the player's millisecond
     * scale, because updateSongInfo sets its max to the song duration.
     */
    public final void updateProgress() {
        if (PlayerManager.isActive()) {
            // Re-posts progressRunnable 10 ms later on every call while the player is active.
            // onStateChanged removes it on pause and before restarting it on playing and skipping,
            // so one loop stays pending there; onDestroy removes it.
            handler.postDelayed(progressRunnable, 10L);
            // The position is read twice, once for the bar and once for the text. Both readings
            // are in milliseconds.
            progressSeekBar.setProgress(PlayerManager.mediaPlayer.getCurrentPosition());
            int currentPosition = PlayerManager.mediaPlayer.getCurrentPosition();
            String elapsed;

            try {
                // The duration is stored as a string and parsed on every tick. For example, a
                // position of 125000 ms formats 125 s as 02:05. A position exactly equal to the
                // duration shows 00.00, and so does a duration that fails to parse.
                if (currentPosition != Long.parseLong(playerManager.songs.get(PlayerManager.current.index).duration)) {
                    elapsed = DateUtils.formatElapsedTime(currentPosition / 1000);
                } else {
                    elapsed = "00.00";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                elapsed = "00.00";
            }
            progressTime.setText(elapsed);
        }

    }

    /**
     * Refreshes both the full and the mini player from one song. song.duration must be a decimal
     * string of milliseconds, because it becomes the seek bar's max. Glide loads the same path
     * into three image views.
     */
    public final void updateSongInfo(SongItem song) {
        // The seek bar stays disabled from onCreate until a song is known.
        progressSeekBar.setEnabled(true);
        progressSeekBar.setMax(Integer.parseInt(song.duration));
        titleText.setText(song.title);
        smallSongName.setText(song.title);
        artistText.setText(song.artist);
        smallArtist.setText(song.artist);
        Glide.getRetriever(this).get(this).load(song.path).diskCacheStrategy(DiskCachePolicy.DEFAULT).into(bottomSlideImage);

        Glide.getRetriever(this).get(this).load(song.path).diskCacheStrategy(DiskCachePolicy.DEFAULT).into(bgImage2);

        Glide.getRetriever(this).get(this).load(song.path).diskCacheStrategy(DiskCachePolicy.DEFAULT).into(bgImage);

    }

    @Override
    public final void onRefresh() {

    }

    /**
     * After refreshing the views, it re-sends the player's current state through the registered
     * listener. While this screen is started, that listener is this activity, so onStateChanged
     * also updates the icons and rows. After onStop the listener is null and only the views
     * change.
     */
    @Override
    public final void onSongChanged(SongItem song) {
        updateSongInfo(song);
        PlaybackListener listener = playerManager.listener;
        if (listener != null) {
            listener.onStateChanged(playerManager.state);
        }
    }

    @Override
    public final void onSongLoaded(SongItem song) {
        updateSongInfo(song);
    }

    /**
     * Has two paths. If the player is active and has a current song, it restores that song's views
     * and rebuilds the list. Otherwise it reads the assets and builds the list. If the player is
     * active but currentSong is null, nothing is built on this call.
     */
    public final void loadSongs() {
        if (PlayerManager.isActive()) {
            SongItem currentItem = playerManager.currentSong;
            if (currentItem != null) {
                updateSongInfo(currentItem);
                setupPlayList();
                // Playing is set before the adapter is notified so the current row shows as
                // playing.
                playerManager.currentSong.state = PlaybackState.STATE_PLAYING;
                playListAdapter.notifyDataSetChanged();
                PlaybackListener listener = playerManager.listener;
                if (listener != null) {
                    listener.onStateChanged(playerManager.state);
                }
            }
        } else {
            // A failed asset listing is swallowed, which leaves musicFiles null.
            String[] files = null;
            try {
                files = getAssets().list("music_mp3_file");
            } catch (IOException e) {
            }
            musicFiles = files;

            // The song list lives in the shared PlayerManager, so the asset scan runs only on the
            // first load. Later onStart calls reuse the list.
            if (playerManager.songs.size() == 0) {

                for (int i = 0; i < musicFiles.length; i++) {
                    try {
                        AssetFileDescriptor afd = getAssets().openFd("music_mp3_file" + File.separator + musicFiles[i]);
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

                        // The title is the file name up to its first dash, so Song-Artist.mp3
                        // gives Song. A name without a dash keeps its whole name, extension
                        // included.
                        String title = musicFiles[i].split("-")[0];
                        String artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

                        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mediaMetadataRetriever.release();
                        afd.close();
                        String path = "music_mp3_file" + File.separator + musicFiles[i];
                        // Without artist metadata, take it from the file name after the dash, minus the extension
                        if (artist == null) {
                            // This path requires a dash in the file name. For Song-Artist.mp3 the
                            // piece after the dash is Artist.mp3, and cutting its last four
                            // characters leaves Artist.
                            String afterDash = musicFiles[i].split("-")[1];
                            artist = afterDash.substring(0, afterDash.length() - 4);
                        }

                        SongItem songItem = new SongItem(title, artist, duration, path, artist, artist);
                        playerManager.songs.add(songItem);

                    } catch (IOException e) {
                        // An asset that cannot be opened or closed is skipped. The rest of the
                        // loop goes on.
                        e.printStackTrace();
                    }

                }
            }
            // The list is built once, after every asset has been read.
            setupPlayList();
        }
    }

    /**
     * Only the volume button reaches this method. The previous, play and next bottom-bar buttons
     * are also given this listener in onCreate, but later setOnClickListener calls on the same ids
     * replace it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_volume_btn) {

            PopupWindow popupWindow = new FloatingPopup(PlayListOff.this);

            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View customView = layoutInflater.inflate(R.layout.mp3_dailog_volume, null);

            ImageView imgTop = customView.findViewById(R.id.img_view_top);
            ImageView imgBottom = customView.findViewById(R.id.img_view_bottom);
            imgTop.setColorFilter(Color.BLACK);
            imgBottom.setColorFilter(Color.BLACK);

            // The vertical bar spans from 0 to the music stream's maximum volume, starts at the
            // current volume, and VolumeSeekListener receives the AudioManager to apply changes.
            VerticalSeekBar verticalSeekBarVolume = customView.findViewById(R.id.valume_bar);
            verticalSeekBarVolume.getThumb().setColorFilter(PermissionHelper.getColor(this, R.color.PrimaryDark), PorterDuff.Mode.SRC_IN);
            verticalSeekBarVolume.getProgressDrawable().setColorFilter(PermissionHelper.getColor(this, R.color.Primary), PorterDuff.Mode.SRC_IN);

            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

            verticalSeekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            verticalSeekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            verticalSeekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(audioManager));

            popupWindow.setFocusable(true);
            popupWindow.setWidth(RecyclerView.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(customView);
            View anchor = volumeButton;

            // Set clipping enabled
            popupWindow.setClippingEnabled(true);

            // Measure the popup, place it above the anchor and keep it inside the visible frame
            View contentView = popupWindow.getContentView();
            Rect displayFrame = new Rect();
            contentView.getWindowVisibleDisplayFrame(displayFrame);
            int frameWidth = displayFrame.width();
            int frameHeight = displayFrame.height();
            int popupWidth = popupWindow.getWidth();
            // Width and height were set to WRAP_CONTENT above, so both specs come out UNSPECIFIED
            // and the content is measured at its natural size.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    popupWidth != ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.getSize(popupWidth) : frameWidth,
                    popupWidth != ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupWindow.getHeight();
            contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(
                    popupHeight != ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.getSize(popupHeight) : frameHeight,
                    popupHeight == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY));
            int measuredWidth = contentView.getMeasuredWidth();
            int measuredHeight = contentView.getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int anchorBottom = anchor.getHeight() + location[1];
            // offsetY is measured from the anchor's bottom, so -(anchorHeight + popupHeight) puts
            // the popup's bottom on the anchor's top. offsetX centres it, for example (120 / 2) -
            // (80 / 2) = 20.
            int offsetY = -(anchor.getHeight() + measuredHeight);
            int offsetX = anchor.getWidth() / 2 - measuredWidth / 2;
            int popupTop = offsetY + anchorBottom;
            // Worked case with a frame 2000 high and anchorBottom 300: a popup 400 high gives
            // popupTop -200, which is off screen, so offsetY becomes -300 and the popup top sits
            // at 0. With anchorBottom 1900 it gives popupTop 1400, and 1400 + 400 is within 2000,
            // so it stays.
            if (popupTop < 0) {
                offsetY = -anchorBottom;
            } else if (popupTop + measuredHeight > frameHeight) {
                offsetY = frameHeight - anchorBottom - measuredHeight;
            }
            DropDownHelper.showAsDropDown(popupWindow, anchor, offsetX, offsetY, 0);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.mp3_play_list_activity);

        EdgeToEdge.enable(this);

        MP3MainActivity.isOpen = false;

        final ImageView fabDownload = findViewById(R.id.fab_download);
        fabDownload.setOnClickListener(new PlayListOffClickListener(this, 0));

        // On API 33 and higher the download button is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fabDownload.setVisibility(View.GONE);
        }
        // Creates the shared UpdateManager lazily. Mode 0 is the one the log line names FLEXIBLE,
        // and it is set before checkForUpdate runs.
        if (UpdateManager.instance == null) {
            UpdateManager.instance = new UpdateManager(this);
        }
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager instance = UpdateManager.instance;
        Log.d("InAppUpdateManager", "Set update mode to : " + "FLEXIBLE");
        instance.mode = 0;
        instance.checkForUpdate();

        RequestParameters parametersBuilder = new RequestParameters();
        RequestParameters requestParameters = new RequestParameters(parametersBuilder);
        ConsentState state = (ConsentState) ConsentComponents.get(this).consentProvider.provide();
        consentState = state;
        PlayListOffConsentListener successListener = new PlayListOffConsentListener(this);
        DispatchCallback failureListener = new DispatchCallback();
        // The state is marked pending under its lock before the parameters are stored and the
        // RequestTask is handed to the state's executor. PlayListOffConsentListener receives
        // success and DispatchCallback receives failure.
        synchronized (state.lock) {
            state.pending = true;
        }
        state.requestParameters = requestParameters;
        ne executorHolder = state.executorHolder;
        ((Executor) executorHolder.d).execute(new RequestTask(executorHolder, this, requestParameters, successListener, failureListener, 3, 0));

        // Points the shared player back at this screen and its class before any effect or playback
        // call.
        playerManager = PlayerManager.getInstance(this);
        playerManager.activity = this;
        playerManager.activityClass = PlayListOff.class;

        final Intent intent = new Intent(this, PlayListOff.class);
        intent.setAction("openplayer");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // All three effects attach to the player's current audio session with priority 0, so they
        // only affect that session. The ones an earlier screen made are released first.
        if (EffectsHolder.equalizer != null) {
            EffectsHolder.equalizer.release();
            // Only equalizer is checked, because all three effects are always created together
            // below and so are null or non-null together. PlayerManager.mediaPlayer must already
            // exist, because its session id is read three times.
            EffectsHolder.bassBoost.release();
            EffectsHolder.presetReverb.release();
        }
        EffectsHolder.equalizer = new Equalizer(0, PlayerManager.mediaPlayer.getAudioSessionId());
        EffectsHolder.bassBoost = new BassBoost(0, PlayerManager.mediaPlayer.getAudioSessionId());
        EffectsHolder.presetReverb = new PresetReverb(0, PlayerManager.mediaPlayer.getAudioSessionId());

        final SharedPreferences sharedpreferences = AppSettings.sharedPreferences;

        // The key only has to be present, since its value is not read. Bands 0 through 4 are each
        // restored from the int stored under that band's number, minus 1500. A stored 1800 gives
        // 300 millibels, and a missing band value gives -1500.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("ENABLE_EQUALIZER")) {
            for (short band = 0; band < 5; band++) {
                EffectsHolder.equalizer.setBandLevel(band, (short) (PreferenceManager.getDefaultSharedPreferences(PlayListOff.this).getInt(String.valueOf(band), 0) - 1500));
                EffectsHolder.equalizer.setEnabled(true);
            }
        }

        ImageView settingVolumeBtnimg = findViewById(R.id.img_setting_volume_btn);
        volumeButton = findViewById(R.id.setting_volume_btn);
        volumeButton.setOnClickListener(this);

        // These three buttons receive this activity as listener here, but lines further down
        // replace their listeners with PlayListOffClickListener variants 7, 9 and 11.
        ImageView preBtn = findViewById(R.id.bottombar_previous);
        preBtn.setOnClickListener(this);
        bottomPlayButton = findViewById(R.id.bottombar_play);
        bottomPlayButton.setOnClickListener(this);
        ImageView nextBtn = findViewById(R.id.bottombar_next);
        nextBtn.setOnClickListener(this);

        searchBar = findViewById(R.id.searchBar);
        ImageView searchIcon = findViewById(R.id.searchIcon);
        titleText = findViewById(R.id.text_title);
        artistText = findViewById(R.id.text_artist);
        smallSongName = findViewById(R.id.txt_songname_small);
        smallSongName.setSelected(true);
        smallArtist = findViewById(R.id.txt_artist_small);
        progressTime = findViewById(R.id.progress_time);
        bottomSlideImage = findViewById(R.id.img_bottom_slideone);
        bgImage2 = findViewById(R.id.img_bg2);
        bgImage = findViewById(R.id.img_bg);
        playButton = findViewById(R.id.play_btn);
        progressSeekBar = findViewById(R.id.progress_seek_bar);
        progressSeekBar.setEnabled(false);
        slidingPanel = findViewById(R.id.sliding_panel);
        RelativeLayout slideArrowBottom = findViewById(R.id.slideArrowBottom);
        mainPlayerLayout = findViewById(R.id.slide_main_player);
        LinearLayout toolbar = findViewById(R.id.main_view_list_andrety);
        AppBarLayout mAppBar = findViewById(R.id.appbar);
        searchIcon.setOnClickListener(new PlayListOffClickListener(this, 1));
        toolbar.setOnClickListener(new PlayListOffClickListener(this, 4));
        searchBar.addTextChangedListener(new SearchTextWatcher(this, 0));
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        slidingPanel.addPanelSlideListener(new SlideVisibilityListener(this, 0));
        slideArrowBottom.setOnClickListener(new PlayListOffClickListener(this, 5));

        // One-element arrays give RepeatClickListener shared state it can change. repeatCounter
        // indexes repeatDrawable and repeatMode in parallel, so index 0 means the off icon and
        // mode 1, and repeatState starts at mode 1.
        final int[] repeatState = new int[1];
        final int[] repeatCounter = {0};
        final int[] repeatDrawable = {R.drawable.ic_repeat_off, R.drawable.ic_repeat_all, R.drawable.ic_repeat_once};
        final int[] repeatMode = {1, 2, 3};

        repeatState[0] = repeatMode[repeatCounter[0]];
        findViewById(R.id.repeat_btn).setOnClickListener(new RepeatClickListener(this, repeatCounter, repeatDrawable, repeatState, repeatMode));
        // The full player and the bottom bar get separate variant numbers for previous, play and
        // next.
        findViewById(R.id.previous_btn).setOnClickListener(new PlayListOffClickListener(this, 6));
        findViewById(R.id.bottombar_previous).setOnClickListener(new PlayListOffClickListener(this, 7));
        findViewById(R.id.play_btn).setOnClickListener(new PlayListOffClickListener(this, 8));
        findViewById(R.id.bottombar_play).setOnClickListener(new PlayListOffClickListener(this, 9));
        findViewById(R.id.next_btn).setOnClickListener(new PlayListOffClickListener(this, 10));
        findViewById(R.id.bottombar_next).setOnClickListener(new PlayListOffClickListener(this, 11));
        findViewById(R.id.shuffle_btn).setOnClickListener(new PlayListOffClickListener(this, 2));
        findViewById(R.id.eq_btn).setOnClickListener(new PlayListOffClickListener(this, 3));
        // Runs only after all the views it writes are found. onStart calls it again right after
        // this.
        loadSongs();

        ImageView miniplayimg = findViewById(R.id.play_image);
        EqualizerView equalizerView = findViewById(R.id.mini_eq_view);



        // In interval mode an interstitial loads only once playCount has reached intervalCount and
        // autoShow is set. Otherwise one loads after AdSettings.countdownToLoadAd.
        if (AdSettings.useAds && AdSettings.useInters && AdSettings.intersInPlaylist) {
            if (AdSettings.useInterval) {
                if (InterstitialAdManager.playCount >= AdSettings.intervalCount && InterstitialAdManager.autoShow) {
                    InterstitialAdManager.loadInterstitial(this, AdSettings.interAdmob, false, false, 0L, 0L);
                }
            } else {
                InterstitialAdManager.loadInterstitial(this, AdSettings.interAdmob, true, true, AdSettings.countdownToLoadAd, AdSettings.countdownToLoadAd);
            }
        }

        if (AdSettings.useAds && AdSettings.adInMusicList) {

            // adPlacement "top" selects the top containers, and any other value selects the
            // bottom ones. getAdContainerId follows the same rule.
            final RelativeLayout bottomADSRL = AdSettings.adPlacement.equals("top") ? findViewById(R.id.topADSRLOffline) : findViewById(R.id.bottomADSRLOffline);
            final LinearLayout onlineADSContainerLL = findViewById(getAdContainerId());
            // When nativeAndBanner is off, the ad area is hidden and no ad is loaded.
            if (!AdSettings.nativeAndBanner) {
                bottomADSRL.setVisibility(View.GONE);
            } else {

                bottomADSRL.setVisibility(View.VISIBLE);
                switch (AdSettings.chooseNativeOrBanner) {
                    case "banner":
                        ViewGroup.LayoutParams params = bottomADSRL.getLayoutParams();
                        // Converts 60 dp to pixels, rounding to nearest. For example, at density
                        // 2.75 this gives 165.5, truncated to 165. The native case uses 70 dp,
                        // which gives 193.
                        params.height = (int) (60 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                        if (AdSettings.isCollapsible) {
                            bannerManager.loadCollapsibleBanner(this, this, onlineADSContainerLL, AdSettings.countdownToLoadAd);
                        } else {
                            bannerManager.loadAdaptiveBanner(this, onlineADSContainerLL, AdSettings.countdownToLoadAd);
                        }
                        break;
                    case "native":
                        params = bottomADSRL.getLayoutParams();
                        params.height = (int) (70 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                        final int containerId = AdSettings.adPlacement.equals("top") ? R.id.top_native_ads_online_music_offline : R.id.native_ads_online_music_offline;

                        nativeAds.loadNativeAd(this, AdSettings.nativeBannerAdmob, containerId, onlineADSContainerLL, AdSettings.countdownToLoadAd);
                        break;
                    default:
                        // Runs one of the two ad runnables at random. The height below reads
                        // bannerChosen after that runnable has run.
                        final Runnable[] adRunnables = {nativeAdRunnable, bannerAdRunnable};
                        adRunnables[new Random().nextInt(2)].run();

                        params = bottomADSRL.getLayoutParams();
                        params.height = bannerChosen ? (int) (60 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f) : (int) (70 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                        break;

                }
            }
        }
        // Registered enabled, with this activity as the callback's lifecycle owner.
        getOnBackPressedDispatcher().addCallback(this, new PlayListBackCallback(this, true, 1));
    }

    /**
     * Tears down in order: destroys the banner, drops the static interstitial, releases the native
     * ad and stops the progress loop. It then marks the current song paused and detaches the
     * listener.
     */
    @Override
    public final void onDestroy() {
        BannerView adView = bannerManager.bannerView;
        if (adView != null) {
            adView.destroy();
        }

        if (InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.interstitialAd = null;
        }

        TemplateNativeSmallNative nativeTemplate = nativeAds.template;
        if (nativeTemplate != null) {
            cn_2 nativeAd = (cn_2) nativeTemplate.nativeAd;
            try {
                nativeAd.a.w();
            } catch (RemoteException e) {
                AdErrorLog.error("", e);
            }
        }

        handler.removeCallbacks(progressRunnable);

        try {
            // currentSong can be null if nothing has played. The catch absorbs the exception that
            // causes, so super.onDestroy still runs.
            if (playerManager != null) {
                // Marks it paused, as onStateChanged does.
                playerManager.currentSong.state = PlaybackState.STATE_PAUSED;
                playerManager.listener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 opens GalleryActivity only when the first requested permission was
        // granted.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(PlayListOff.this, GalleryActivity.class));
        }
    }

    /**
     * loadSongs runs before this screen registers as listener, so its state re-send goes to
     * whatever listener is set at that moment. Registration afterwards makes later callbacks reach
     * this activity.
     */
    @Override
    public final void onStart() {
        loadSongs();
        super.onStart();

        try {
            if (playerManager != null) {
                playerManager.listener = this;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the listener stops callbacks while the screen is hidden. onStart registers it
     * again.
     */
    @Override
    public final void onStop() {
        try {
            if (playerManager != null) {
                playerManager.listener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public final void onSongUpdated(SongItem song) {
        updateSongInfo(song);
    }

    /**
     * Updates the views, then maps the player's PlaybackState: none and stopped idle, paused,
     * playing, skipping to previous or next. It requires a non-null currentSong.
     */
    @Override
    public final void onStateChanged(int state) {
        updateSongInfo(playerManager.currentSong);
        Intent intent;
        switch (state) {
            // None only resets the row state. The play icons are left as they are.
            case PlaybackState.STATE_NONE:
                playerManager.currentSong.state = PlaybackState.STATE_NONE;
                playListAdapter.notifyDataSetChanged();
                break;
            case PlaybackState.STATE_STOPPED:
                playerManager.currentSong.state = PlaybackState.STATE_STOPPED;
                playListAdapter.notifyDataSetChanged();
                playButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_play, null));
                bottomPlayButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_play, null));
                break;
            // Pausing tells NotificationService to pause and removes the pending progress tick, so
            // the loop stops.
            case PlaybackState.STATE_PAUSED:
                playButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_play, null));
                bottomPlayButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_play, null));
                playerManager.currentSong.state = PlaybackState.STATE_PAUSED;
                playListAdapter.notifyDataSetChanged();
                intent = new Intent(PlayListOff.this, NotificationService.class);
                intent.setAction(NotificationService.ACTION_PAUSE);
                startService(intent);
                handler.removeCallbacks(progressRunnable);
                break;
            // PlayerManager.onSongStarted runs first, with this activity as both context and
            // listener. The pending tick is then removed before updateProgress posts a new one, so
            // exactly one loop stays pending.
            case PlaybackState.STATE_PLAYING:
                Log.d("CheckInters", "updatePlaybackState: " + InterstitialAdManager.playCount + " " + InterstitialAdManager.loading);

                PlayerManager.onSongStarted(PlayListOff.this, this);
                playButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                bottomPlayButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                playerManager.currentSong.state = PlaybackState.STATE_PLAYING;
                playListAdapter.notifyDataSetChanged();
                intent = new Intent(PlayListOff.this, NotificationService.class);
                intent.setAction(NotificationService.ACTION_PLAY);
                startService(intent);
                handler.removeCallbacks(progressRunnable);
                updateProgress();
                break;
            // Skipping shows the pause icon and sends ACTION_SKIP in both directions. Unlike the
            // other cases, it does not notify the list adapter.
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
                handler.removeCallbacks(progressRunnable);
                playButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                bottomPlayButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                playerManager.currentSong.state = PlaybackState.STATE_SKIPPING_TO_PREVIOUS;
                intent = new Intent(PlayListOff.this, NotificationService.class);
                intent.setAction(NotificationService.ACTION_SKIP);
                startService(intent);
                updateProgress();
                break;
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
                handler.removeCallbacks(progressRunnable);
                playButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                bottomPlayButton.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.ic_pause, null));
                playerManager.currentSong.state = PlaybackState.STATE_SKIPPING_TO_NEXT;
                intent = new Intent(PlayListOff.this, NotificationService.class);
                intent.setAction(NotificationService.ACTION_SKIP);
                startService(intent);
                updateProgress();
                break;
            default:
                break;
        }
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch-down outside the focused search bar's on-screen rectangle, it clears focus
        // and hides the keyboard. While the bar is focused it is the current focus, so v is not
        // null. The event always continues to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (searchBar.isFocused()) {
                Rect touchRect = new Rect();
                searchBar.getGlobalVisibleRect(touchRect);
                if (!touchRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    searchBar.clearFocus();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Picks the top or bottom banner container by the same adPlacement test used in onCreate.
     */
    public final int getAdContainerId() {
        return AdSettings.adPlacement.equals("top") ? R.id.top_ad_view_container_offline : R.id.ad_view_container_offline;
    }

    @Override
    public final void onPause() {
        // Pauses the banner with the activity. onResume resumes it.
        BannerView adView = bannerManager.bannerView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        BannerAdManager manager = bannerManager;
        if (manager == null) {
            final LinearLayout onlineADSContainerLL = findViewById(getAdContainerId());
            if (AdSettings.isCollapsible) {
                bannerManager.loadCollapsibleBanner(this, this, onlineADSContainerLL, AdSettings.countdownToLoadAd);
            } else {
                manager.loadAdaptiveBanner(this, onlineADSContainerLL, AdSettings.countdownToLoadAd);
            }
        }
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // Resumes the banner paused in onPause, if one was loaded.
        BannerView adView = bannerManager.bannerView;
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
