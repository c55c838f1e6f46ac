/*
 * Runs an online playlist screen with a track list, a sliding player panel (seek slider, time
 * labels, lyrics, bar visualizer), ad setup and storage permission handling. onCreate builds the
 * views, copies songList into the shared Settings instance through initMusicService, and then,
 * when a network is available, starts a Volley request and a background category task behind a
 * progress dialog. The player reports back through the PlaybackListener methods: onStateChanged
 * rebinds the panel when the song object changes and updatePlaybackState sets buttons and list
 * marks, while onRefresh pushes duration and position. Many views, songList and currentSong are
 * static, so they are shared by every instance and read by the static helpers syncCurrentSong and
 * updateSongInList. This activity is set as musicService.listener in onStart and cleared in onStop
 * and onDestroy.
 */
package com.talvirix.hadrohzzzahiralbumoffline;

import dialogs.DialogHelper;

import android.Manifest;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.PermissionHelper;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.SplashActivityAndre;
import com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets.PlayPauseView;
import com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets.Slider;
import com.android.volley.toolbox.Volley;
import com.chibde.visualizer.LineBarVisualizer;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.cn_2;
import com.google.android.gms.internal.ads.um0;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import res.DrawableLoader;

import ads.BannerView;

import ui.ActivityResultHandler;
import ui.AlertParams;
import ui.ScreenHolder;
import ui.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adlog.AdErrorLog;

import settings.UserSettings;

import player.AudioEngine;
import player.PlaybackListener;
import player.Settings;

import model.MediaItem;

import app.ads2.AdConfig;
import app.ads2.CategoriesFetchTask;
import app.ads2.DialogClickListener;
import app.ads2.DismissDialogClickListener;
import app.ads2.NativeAdLoader;
import app.ads2.NoOpClickListener;
import app.ads2.PlayListBackCallback;
import app.ads2.PlayListCallbacks;
import app.ads2.SearchTextWatcher;
import app.ads2.SlideVisibilityListener;
import app.ads2.ToggleClickListener;

import app.ads3.BannerAdManager;
import app.ads3.InitializationListener;
import app.ads3.InterstitialAdManager;
import app.ads3.NativeAdManager;

import app.ads2.MobileAdsInitListener;

import app.dispatch.CallbackHolder;
import app.dispatch.ComponentHolder;

import contract.ResultContract;

import debug.Logger;

import network.ApiRequest;

import slider.OnValueChangedListener;

import text.HtmlParser;

import app.playlist.TrackAdapter;

import app.config.AdSettings;

/**
 * Takes three kinds of callback itself: player events (onStateChanged, onRefresh), taps on the
 * forward, backward and play views, and slider moves, which become seeks.
 */
public class PlayListOnAli extends ScreenHolder implements PlaybackListener, View.OnClickListener, OnValueChangedListener {
    /**
     * These views are static, so each new instance overwrites them and the static helpers then
     * work on the latest screen's widgets.
     */
    public static RecyclerView musicRecyclerView;
    public static PlayPauseView playPauseView;
    public static TextView totalTimeView;
    public ImageView shuffleButton;
    public TextView songNameView;
    public TextView albumView;
    public TextView bottomSongNameView;
    public TextView bottomAlbumView;
    public Context context;
    /**
     * Raw list, recreated in onCreate, emptied in initAdsAndLoad before each reload and in
     * onDestroy; initMusicService copies its contents into Settings.songs.
     */
    public static List songList;
    /**
     * Song currently bound to the panel. onStateChanged compares it by reference with
     * musicService.currentSong to decide whether to rebind the views.
     */
    public static MediaItem currentSong;
    public SlidingUpPanelLayout slidingLayout;
    public static TextView bottomTotalTimeView;
    public RelativeLayout slideBottomLayout;
    public static RelativeLayout progressLayout;
    public static Slider progressSlider;
    public ImageView repeatButton;
    /**
     * Null until storage permission is held; then set either in onCreate or in
     * onRequestPermissionsResult.
     */
    public static File downloadDir;
    public static SharedPreferences prefs;
    /**
     * Obtained in initMusicService; every player call (play, pause, next, previous, seekTo) goes
     * through it.
     */
    public Settings musicService;
    public RecyclerView categoryList;
    public ArrayList categories;
    public TrackAdapter musicAdapter;
    public boolean bannerChosen;
    public TextView lyricsView;
    public boolean IsBinder = false;
    public LineBarVisualizer visualizer;
    public final BannerAdManager bannerAds = new BannerAdManager();
    public final NativeAdManager nativeAds = new NativeAdManager(1);
    public TextView progressTimeView;
    public TextView bottomProgressTimeView;
    public static final DialogHelper dialogHelper;
    public final NativeAdLoader nativeAdRunnable = new NativeAdLoader(this, 0);
    public final NativeAdLoader bannerAdRunnable = new NativeAdLoader(this, 1);
    /** True while the player panel is expanded (SlideVisibilityListener keeps it). */
    public boolean isShowing;

    static {
        dialogHelper = new DialogHelper(12);
    }

    /**
     * Both result handlers are registered in the constructor, so they exist before onCreate runs.
     */
    public PlayListOnAli() {
        new SplashActivityAndre();
        registerForResult(new PlayListCallbacks(this), new ResultContract(0));
        registerForResult(new ActivityResultHandler(10, this), new ResultContract(0));
    }

    /**
     * adPlacement must not be null, since equals is called on it; the match is case-sensitive, so
     * "Top" selects the other container.
     */
    public final int getAdContainerId() {
        boolean isTopAd = AdSettings.adPlacement.equals("top");
        return isTopAd ? R.id.top_ad_view_container_online : R.id.ad_view_container_online;
    }

    /**
     * Cancelable dialog with the no-internet icon; its two buttons get listener variant 3.
     */
    public final void showNoInternetDialog() {
        um0 builder = new um0(this);
        AlertParams alert = (AlertParams) builder.u;
        alert.cancelable = true;
        alert.iconId = R.drawable.ic_no_internet;
        builder.u("Belum Terhubung");
        builder.q("Sepertinya kamu masih belum terhubung dengan jaringan internet");
        builder.t("Yes", new DialogClickListener(this, 3));
        builder.r("No", new DismissDialogClickListener(3));
        builder.j().show();
    }

    /*
        Sends our list of songs to the service
    */
    public final void initMusicService() {
        musicService = Settings.getInstance(context);
        // started and backgroundPlay are set on the shared instance and stay set for any later
        // caller of Settings.getInstance.
        musicService.started = true;

        // send list of songs to service
        // The service's list is refreshed in place only when it already exists. If Settings.songs
        // is null, no songs are sent.
        ArrayList serviceSongs = Settings.songs;
        if (serviceSongs != null) {
            serviceSongs.clear();
            // songList must already exist, because ArrayList.addAll(null) throws
            // NullPointerException; onCreate creates it before calling this method.
            serviceSongs.addAll(songList);
        }

        musicService.backgroundPlay = true;

        // set playMedia opener
        Intent openPlayer = new Intent(context, PlayListOnAli.class);
        // The "openplayer" action marks intents that reopen this screen. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later. With request code 0, a later call
        // with an equal intent maps to the same PendingIntent.
        openPlayer.setAction("openplayer");
        musicService.openPlayerIntent = PendingIntent.getActivity(context, 0, openPlayer, PendingIntent.FLAG_IMMUTABLE);
    }

    public final void initAdsAndLoad() {
        // Ad ids are fetched only while the adsLoaded flag is false. The list request below is
        // sent on every call.
        if (!AdConfig.adsLoaded)
            AdConfig.loadAdsId(this);
        ApiRequest request = new ApiRequest(MP3MainActivity.apiUrl, new PlayListCallbacks(this), new CallbackHolder(11, this));
        // Volley.newRequestQueue builds a new queue on each call; the request's results go to the
        // PlayListCallbacks and CallbackHolder instances.
        Volley.newRequestQueue(this).add(request);

        if (songList != null) {
            // Emptied before the reload so that entries from an earlier load are not kept
            // alongside the new ones.
            songList.clear();
        }
        loadSongsWithDialog();
    }

    public final void loadSongsWithDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        // Taps outside do not close the dialog; ProgressDialog stays cancelable with the back key
        // unless setCancelable(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The dialog is handed to the callback holder. Nothing in this method dismisses it.
        ComponentHolder callback = new ComponentHolder(this, dialog, 5);
        CategoriesFetchTask task = new CategoriesFetchTask(callback, this);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before every findViewById below, or they would return null.
        setContentView(R.layout.ali_activity_music);
        EdgeToEdge.enable(this);
        MP3MainActivity.isOpen = false;


        context = getApplicationContext();
        prefs = getSharedPreferences("nameDownload1", Context.MODE_PRIVATE);
        // On first launch the adapter's current default is written to prefs; on later launches the
        // saved value overrides it. For example, a stored false turns the flag off even when the
        // default is true.
        if (prefs.contains("keyDownload1")) {
            TrackAdapter.enabled = prefs.getBoolean("keyDownload1", false);
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("keyDownload1", TrackAdapter.enabled);
            editor.apply();
        }
        SharedPreferences coinPrefs = getSharedPreferences("AlienSettings", Context.MODE_PRIVATE);
        // Keeps the existing UserSettings.coins when no "id" is stored.
        UserSettings.coins = coinPrefs.getInt("id", UserSettings.coins);

        categoryList = findViewById(R.id.recCategori);
        categoryList.setHasFixedSize(true);

        // use a linear layout manager
        categoryList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));

        songList = new ArrayList<>();
        categories = new ArrayList<>();
        // From here on context is the activity, not the application context, so the service setup,
        // the PendingIntent and the adapter all receive the activity.
        context = this;
        // Must run after songList is created two lines above.
        initMusicService();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        lyricsView = findViewById(R.id.txtlirik);
        playPauseView = findViewById(R.id.btn_play);

        RelativeLayout relLayout = findViewById(R.id.laycat);
        relLayout.setVisibility(View.GONE);

        repeatButton = findViewById(R.id.btulangi);
        repeatButton.setBackground(DrawableLoader.getDrawable(getResources(), R.drawable.ic_repeat_off, null));
        repeatButton.setTag("white");
        repeatButton.setOnClickListener(new ToggleClickListener(this, 0));
        shuffleButton = findViewById(R.id.shuffleimage);
        shuffleButton.setBackground(DrawableLoader.getDrawable(getResources(), R.drawable.ic_shuffle_off, null));
        // Both toggles start with their off icon and the tag "white"; listener variants 0 and 1
        // handle repeat and shuffle.
        shuffleButton.setTag("white");
        shuffleButton.setOnClickListener(new ToggleClickListener(this, 1));


        ImageView backwardButton = findViewById(R.id.btn_backward);
        ImageView forwardButton = findViewById(R.id.btn_forward);
        progressSlider = findViewById(R.id.audio_progress_control);
        progressLayout = findViewById(R.id.pgPlayPauseLayout);
        progressTimeView = findViewById(R.id.slidepanel_time_progress);
        totalTimeView = findViewById(R.id.slidepanel_time_total);
        bottomProgressTimeView = findViewById(R.id.slidepanel_time_progress_bottom);
        bottomTotalTimeView = findViewById(R.id.slidepanel_time_total_bottom);

        backwardButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        // A click listener makes the overlay clickable, so taps on the buffering overlay are
        // consumed and do not reach views behind it.
        progressLayout.setOnClickListener(new NoOpClickListener());
        playPauseView.showPlay();

        int networkCode;
        // Unknown or unlisted network names fall to -1.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                networkCode = 0;
                break;
            case "MOPUB":
                networkCode = 6;
                break;

            case "GOOGLE-ADS":
                networkCode = 1;
                break;

            case "IRON":
                networkCode = 7;
                break;

            case "UNITY":
                networkCode = 9;
                break;

            case "FACEBOOK":
                networkCode = 10;
                break;

            case "STARTAPP":
                networkCode = 8;
                break;
            case "ALIEN-M":
                networkCode = 11;
                break;
            case "ALIEN-V":
                networkCode = 12;
                break;
            case "APPLOVIN-D":
                networkCode = 2;
                break;

            case "APPLOVIN-M":
                networkCode = 4;
                break;

            case "APPLOVIN-D-NB":
                networkCode = 3;
                break;

            case "APPLOVIN-M-NB":
                networkCode = 5;
                break;

            default:
                networkCode = -1;
                break;
        }

        // Only code 0 (ADMOB) initializes MobileAds here, with two separate listeners; every other
        // code, GOOGLE-ADS included, does nothing at this point.
        switch (networkCode) {
            case 0:
                MobileAds.initialize(this, new InitializationListener(0));
                MobileAds.initialize(this, new MobileAdsInitListener(0));
                break;
            default:

                break;

        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        songNameView = findViewById(R.id.text_songName);
        albumView = findViewById(R.id.text_songAlb);
        bottomSongNameView = findViewById(R.id.txt_bottom_SongName);
        bottomAlbumView = findViewById(R.id.txt_bottom_SongAlb);
        slidingLayout = findViewById(
                R.id.sliding_layout_2);

        slideBottomLayout = findViewById(R.id.slideBottomView);
        slideBottomLayout.setVisibility(View.VISIBLE);
        slideBottomLayout.setOnClickListener(new ToggleClickListener(this, 2));

        // The maximum stays 0 until onRefresh sets it from the track duration in seconds.
        progressSlider.setMax(0);
        progressSlider.setOnValueChangedListener(this);


        SlideVisibilityListener slideListener = new SlideVisibilityListener(this, 1);
        // The listener is added while holding the lock on the layout's own listener list.
        synchronized (slidingLayout.panelSlideListeners) {
            slidingLayout.panelSlideListeners.add(slideListener);
        }

        musicRecyclerView = findViewById(R.id.musicList_recyclerView);
        musicRecyclerView.setHasFixedSize(true);

        // Use GridLayoutManager
        musicRecyclerView.setLayoutManager(new GridLayoutManager());

        // The adapter starts with an empty list. Row actions reach this activity through
        // playerHost, which is set right after.
        musicAdapter = new TrackAdapter(context, this, new ArrayList());
        musicRecyclerView.setAdapter(musicAdapter);
        musicAdapter.playerHost = new PlayListCallbacks(this);

        EditText editText = findViewById(R.id.edt_search_text);
        // Search input is filtered through SearchTextWatcher variant 1.
        editText.addTextChangedListener(new SearchTextWatcher(this, 1));

        visualizer = findViewById(R.id.visualizer_bar);

        if (AdConfig.isNetworkAvailable(this)) {
            AdConfig.loadAdsId(this);

            // When the running package name differs from the expected one, a warning dialog is
            // shown and initAdsAndLoad is never called. When it matches, initAdsAndLoad runs.
            if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                    if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                        if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                            if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                                if (!"com.talvirix.hadrohzzzahiralbumoffline".equals(getPackageName())) {
                                    um0 builder1 = new um0(this);
                                    AlertParams alert1 = (AlertParams) builder1.u;
                                    alert1.cancelable = true;
                                    alert1.iconId = R.drawable.ic_baseline_warning_24;
                                    builder1.u(getString(R.string.wrong_pn));
                                    builder1.q(getString(R.string.wrong_pn_description));
                                    builder1.t("Close", new DialogClickListener(this, 2));
                                    builder1.j().show();
                                } else {
                                    initAdsAndLoad();
                                }
                            } else {
                                initAdsAndLoad();
                            }
                        } else {
                            initAdsAndLoad();
                        }
                    } else {
                        initAdsAndLoad();
                    }
                } else {
                    initAdsAndLoad();
                }
            } else {
                initAdsAndLoad();
            }
        } else {
            // Offline path: no list request is made; the dialog's "Yes" listener (variant 1)
            // decides what happens next.
            um0 alertDialogBuilder = new um0(this);
            AlertParams alert22 = (AlertParams) alertDialogBuilder.u;
            alert22.cancelable = true;
            alert22.iconId = R.drawable.ic_no_internet;
            alertDialogBuilder.u("Masalah Jaringan Internet");
            alertDialogBuilder.q("Kamu harus terhubung ke dengan jaringan internet. Sudah terhubung Internet?");
            alertDialogBuilder.t("Yes", new DialogClickListener(this, 1));
            alertDialogBuilder.r("No", new DismissDialogClickListener(2));
            alertDialogBuilder.j().show();
        }

        // In counter mode an interstitial is preloaded only if the counter has already
        // reached the threshold and autoShow is on. Otherwise it loads with countdownToLoadAd
        // passed for both delays.
        if (AdSettings.useAds && AdSettings.useInters && AdSettings.intersInPlaylist) {
            if (AdSettings.useInterval) {
                if (InterstitialAdManager.playCount >= AdSettings.intervalCount && InterstitialAdManager.autoShow) {
                    InterstitialAdManager.loadInterstitial(context, AdSettings.interAdmob, false, false, 0L, 0L);
                }
            } else {
                InterstitialAdManager.loadInterstitial(context, AdSettings.interAdmob, true, true, AdSettings.countdownToLoadAd, AdSettings.countdownToLoadAd);
            }
        }

        // Back presses go to PlayListBackCallback, which is registered as enabled and tied to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new PlayListBackCallback(this, true, 2));

        // Storage permission is requested and the download folder prepared only when showAds is
        // true.
        if (AdConfig.showAds) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionHelper.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 101 sends the result to the READ_MEDIA_AUDIO branch of
                    // onRequestPermissionsResult; code 114 below sends it to the
                    // WRITE_EXTERNAL_STORAGE branch.
                    PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 101);
                } else {
                    downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
                    if (!downloadDir.exists()) {
                        // mkdirs also creates any missing parent folders. Its boolean result is
                        // not checked.
                        downloadDir.mkdirs();
                    }
                }
            } else {
                if (PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 114);
                } else {
                    // Below Android 13: from M upward the folder sits under the public Downloads
                    // directory, and before M it sits at the root of external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
                    } else {
                        downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    }
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        BannerView adView = bannerAds.bannerView;
        // The banner is paused before super.onPause and resumed before super.onResume.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        BannerView adView = bannerAds.bannerView;
        if (adView != null) adView.resume();

        super.onResume();
    }

    @Override
    public final void onStop() {
        try {
            if (musicService != null) {
                // Clearing the listener detaches this screen from player callbacks while it is not
                // visible; onStart sets it again.
                musicService.listener = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        BannerView adView = bannerAds.bannerView;
        if (adView != null) adView.destroy();

        // The interstitial is held in a static field, so dropping the reference here affects every
        // user of InterstitialAdManager.
        if (InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.interstitialAd = null;  // Membersihkan referensi
        }

        TemplateNativeSmallNative nativeAd = nativeAds.template;
        if (nativeAd != null) {
            cn_2 nat = (cn_2) nativeAd.nativeAd;
            try {
                nat.a.w();
            } catch (RemoteException e) {
                // A RemoteException from the native ad call is logged through AdErrorLog rather
                // than thrown, so the rest of the cleanup still runs.
                AdErrorLog.error("", e);
            }
        }

        try {
            if (musicService != null) {
                musicService.listener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        visualizer.release();

        // songList is static, so clearing it also empties the list that any other instance sees.
        songList.clear();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            if (musicService != null) {
                // musicService is set in onCreate, so after creation this restores the callbacks
                // that onStop removed.
                musicService.listener = this;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRestart() {
        BannerAdManager bannerAdManager = this.bannerAds;
        if (bannerAdManager == null) {
            LinearLayout adContainer = findViewById(getAdContainerId());
            if (AdSettings.isCollapsible) {
                bannerAds.loadCollapsibleBanner(this, this, adContainer, AdSettings.countdownToLoadAd);
            } else {
                bannerAdManager.loadAdaptiveBanner(this, adContainer, AdSettings.countdownToLoadAd);
            }
        }
        super.onRestart();
    }

    /**
     * The label comes from the progress argument in milliseconds: 65000 gives "01:05". The slider
     * is instead set from the media player's current position in seconds.
     */
    public final void updateProgressText(int progress) {
        String resultLabel;
        try {
            PlayListOnAli.currentSong = musicService.currentSong;
            resultLabel = DateUtils.formatElapsedTime(progress / 1000);
            long curPos = AudioEngine.mediaPlayer.getCurrentPosition() / 1000L;
            // A position in seconds that does not fit in an int throws ArithmeticException instead
            // of being truncated silently.
            if ((long) ((int) curPos) != curPos) {
                throw new ArithmeticException();
            }
            progressSlider.setValue((int) curPos);
            bottomProgressTimeView.setText(resultLabel);
            progressTimeView.setText(resultLabel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * In counter mode each call increments playCount. When nothing is loading, a call that
     * reaches the threshold starts a load and returns without showing. For example, with a
     * threshold of 3 the third call loads.
     */
    public final void showInterstitialIfReady() {
        InterstitialAdManager.showIfReady(context, PlayListOnAli.this);
    }


    // Fungsi untuk mengatur Views berdasarkan MediaItem
    public final void bindSongToViews(MediaItem song) {
        // Stored first so that the next onStateChanged sees this song as already bound.
        currentSong = song;
        // Reset the slider
        progressSlider.setValue(0);
        progressSlider.setMin(0);
        // Passing 0 shows a "00:00" label, while the slider is set from the player's actual
        // position.
        updateProgressText(0);
        songNameView.setText(song.title);
        // From API 24 onward the lyrics go through HtmlParser.parse; older versions use
        // Html.fromHtml. Either way the view scrolls on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lyricsView.setText(HtmlParser.parse(song.lyrics));
            lyricsView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            lyricsView.setText(Html.fromHtml(song.lyrics));
            lyricsView.setMovementMethod(new ScrollingMovementMethod());
        }
        albumView.setText(song.album);
        bottomSongNameView.setText(song.title);
        bottomAlbumView.setText(song.album);
    }

    /** The player's state: the panel shows the song the player moved to, then the state. */
    @Override
    public void onStateChanged(int state) {
        MediaItem song = musicService.currentSong;
        // Reference comparison: a different object with the same data still triggers a rebind.
        if (song != null && song != currentSong) {
            bindSongToViews(song);
        }
        updatePlaybackState(state);
    }

    /** The player's progress, every second while it plays. */
    @Override
    public void onRefresh() {
        int duration = AudioEngine.mediaPlayer.getDuration();
        // The duration is in milliseconds and the slider works in seconds: 215000 ms gives a max
        // of 215 and the labels "03:35".
        progressSlider.setMax(duration / 1000);
        totalTimeView.setText(formatTime(duration));
        bottomTotalTimeView.setText(formatTime(duration));
        updateProgressText(AudioEngine.mediaPlayer.getCurrentPosition());
    }

    /** The user moved the slider to value seconds. */
    @Override
    public void onValueChanged(int value) {
        // Converts seconds back to milliseconds: a value of 90 seeks to 90000.
        musicService.seekTo(value * 1000);
    }

    public void exitdialog(View view) {
        finish();
    }

    public void playPauseEvent(View v) {
        // Reads the playing flag from the static player holder, not from this activity's state,
        // and switches the icon right away instead of waiting for a state callback.
        if (Settings.playerHolder.player.isPlaying()) {
            musicService.pause();
            ((PlayPauseView) v).showPlay();
        } else {
            musicService.play(currentSong);
            ((PlayPauseView) v).showPause();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_forward) {
            musicService.next();
        } else if (v.getId() == R.id.btn_backward) {
            musicService.previous();
        } else if (v.getId() == R.id.btn_play && currentSong != null) {
            playPauseEvent(v);
        }
    }

    public void shareialog(View view) {
        Intent intentShare = new Intent();
        intentShare.setAction(Intent.ACTION_SEND);
        // The shared text is the shareit string followed by the app's store page address.
        intentShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.talvirix.hadrohzzzahiralbumoffline");
        intentShare.setType("text/plain");
        startActivity(intentShare);
    }

    public void ratedialog(View view) {
        // Opens the app's store page in whatever handles ACTION_VIEW for that address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talvirix.hadrohzzzahiralbumoffline")));
    }

    public void closeDialog(View view) {
    }

    /**
     * None, stopped, paused, playing and buffering are handled, and any other state is ignored.
     * None dereferences currentSong without a null check. The others skip the list update when no
     * song is set.
     */
    public final void updatePlaybackState(int state) {
        MediaItem mediaItem;
        Logger.log("updatePlaybackState: ", null, TextUtil.join("", state));
        switch (state) {
            case PlaybackState.STATE_NONE:
                // Unlike the other cases, this one dereferences currentSong without a null check.
                mediaItem = currentSong;
                mediaItem.playState = PlaybackState.STATE_NONE;
                updateSongInList(mediaItem, musicAdapter);
                break;

            case PlaybackState.STATE_STOPPED:
                // Stopped, paused and playing all hide the buffering overlay; only STATE_BUFFERING
                // shows it.
                progressLayout.setVisibility(View.INVISIBLE);
                playPauseView.showPlay();
                progressSlider.setValue(0);
                mediaItem = currentSong;
                if (mediaItem == null) break;
                mediaItem.playState = PlaybackState.STATE_NONE;
                updateSongInList(mediaItem, musicAdapter);
                break;

            case PlaybackState.STATE_PAUSED:
                progressLayout.setVisibility(View.INVISIBLE);
                playPauseView.showPlay();
                mediaItem = currentSong;
                if (mediaItem == null) break;
                mediaItem.playState = PlaybackState.STATE_PAUSED;
                updateSongInList(mediaItem, musicAdapter);
                break;

            case PlaybackState.STATE_PLAYING:
                progressLayout.setVisibility(View.INVISIBLE);
                playPauseView.showPause();
                mediaItem = currentSong;
                if (mediaItem == null) break;
                mediaItem.playState = PlaybackState.STATE_PLAYING;
                updateSongInList(mediaItem, musicAdapter);
                // Each transition to playing gives the interstitial logic a chance to run.
                showInterstitialIfReady();

                if (PermissionHelper.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Permission not granted, ask for permission
                    PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 23);
                } else { // Permission granted
                    visualizer.setVisibility(View.VISIBLE);
                    visualizer.setColor(PermissionHelper.getColor(PlayListOnAli.this, R.color.PrimaryLight2));
                    visualizer.setDensity(100.0F);
                    try {
                        // Attaches the visualizer to the engine's audio session; any failure is
                        // printed and playback continues.
                        visualizer.setPlayer(AudioEngine.audioSessionId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case PlaybackState.STATE_BUFFERING:
                progressLayout.setVisibility(View.VISIBLE);
                mediaItem = currentSong;
                if (mediaItem == null) break;
                // Buffering marks the list entry as STATE_NONE, the same as stopped.
                mediaItem.playState = PlaybackState.STATE_NONE;
                updateSongInList(mediaItem, musicAdapter);
                break;

        }
    }

    /**
     * Static, so it works on the given activity; it does nothing unless the player is playing and
     * the service has a current song, and then it copies that song and its playState into the
     * panel and the list.
     */
    public static void syncCurrentSong(PlayListOnAli activity) {
        if (Settings.playerHolder.player.isPlaying()) {
            currentSong = activity.musicService.currentSong;
            if (currentSong != null) {
                currentSong.playState = activity.musicService.playState;
                activity.bindSongToViews(currentSong);
                updateSongInList(currentSong, activity.musicAdapter);
            }
        }
    }

    /**
     * Hours are dropped: 3725000 ms (1 h 2 min 5 s) gives minutes 125000 / 60000 = 2 and seconds
     * 5000 / 1000 = 5, so "02:05".
     */
    public static String formatTime(long millis) {
        StringBuffer buf = new StringBuffer();
        long minutes = millis % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
        long seconds = millis % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS;
        buf.append(String.format("%02d", minutes)).append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Replaces the matching entry in the adapter's original list with the given song object, so
     * its row shows the new playState. The adapter is notified on every path, even when the song
     * is null or not found.
     */
    public static void updateSongInList(MediaItem song, TrackAdapter trackAdapter) {
        List originalList = trackAdapter.originalList;
        if (originalList == null) {
            trackAdapter.notifyDataSetChanged();
            return;
        }
        if (song != null) {
            int index = originalList.indexOf(song);
            // When equals finds nothing, the loop falls back to a case-insensitive id match. For
            // example, an entry with id "A12" matches a song with id "a12", and that entry is
            // replaced. An entry whose id is null throws.
            if (index == -1) {
                int i = 0;
                int size = originalList.size();
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    MediaItem item = (MediaItem) originalList.get(i);
                    if (item.id.equalsIgnoreCase(song.id)) {
                        index = i;
                        break;
                    }
                    i++;
                }
            }
            if (index >= 0 && index < originalList.size()) {
                originalList.set(index, song);
            }
        }
        trackAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for any other request code are handled only by the superclass call above.
        if (requestCode != 17326) return;
        if (resultCode != RESULT_OK) {
            if (resultCode == RESULT_CANCELED) {
                if (resultCode == RESULT_CANCELED) return;
                Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_CANCELED  :", "" + resultCode);
            } else if (resultCode == 1) {
                if (resultCode == 1) return;
                Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
            }
        } else {
            if (resultCode == RESULT_OK) return;
            Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
            Log.d("RESULT_OK  :", "" + resultCode);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 114 is the WRITE_EXTERNAL_STORAGE request made below Android 13; a denial there
        // returns silently. Any code other than 101 or 114 returns at once.
        if (requestCode != 101) {
            File file;
            if (requestCode != 114) return;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the folder is always placed under the public Downloads directory.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
            } else {
                return;
            }
            // Do the file write operation for devices below android 13.
            downloadDir = file;
            if (file.exists()) return;
            file.mkdirs();
            return;
        }

        // Code 101 is the READ_MEDIA_AUDIO request made on Android 13 and later.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "izin diberikan", Toast.LENGTH_SHORT).show();
            Log.d("PlayListOnAli", "onRequestPermissionsResult: read audio is granted");
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
            if (downloadDir.exists()) return;
            downloadDir.mkdirs();
        } else {
            // Permission denied
            //Permission denied with checking "Do not ask again"
            if (!PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                // The confirm dialog's "Setting" button gets listener variant 0 and "Batal"
                // dismisses it.
                dialogHelper.showConfirm(this, "Membutuhkan Perizinan", "Membutuhkan perizinan agar fitur simpan file mp3 bisa digunakan", "Setting", new DialogClickListener(this, 0), "Batal", new DismissDialogClickListener(1));
            }
        }
    }
}
