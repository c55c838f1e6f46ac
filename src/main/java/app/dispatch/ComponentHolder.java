/*
 * Holds an int kind and two untyped slots, primary and secondary; each constructor fills the slots
 * for one role, and each method casts them to the types that role needs, so a method only works on
 * a holder built for it. In the grouped linked map role, primary is a sentinel Node of a circular
 * doubly linked list and secondary maps each key to its Node. putItem appends new keys at the
 * tail, removeLast moves a key to the front, and pollEvicted drains from the tail. In the digest
 * role, primary is an LruCache in front of computeDigest, which borrows digest holders from the
 * pool in secondary. Other methods connect to Room-style queries and transactions, window insets
 * for a pager or bottom sheet, edit-text input, ad lookups and a playlist screen that shows loaded
 * songs and lays out ad slots.
 */
package app.dispatch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.util.pool.FactoryPools;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.google.android.gms.internal.ads.tr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.RelativePadding;
import compat.SheetHolder;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import dagger.internal.Factory;

import viewcompat.InsetsUtil;
import viewcompat.ValueProvider;
import viewcompat.WindowInsets;

import bitmap.SizedBuffer;
import bitmap.StatusListener;

import reporting.Reporter;

import settings.UserSettings;

import room.DBUtil;
import room.EntityWriter;
import room.RoomDatabase;
import room.RoomSQLiteQuery;

import http.CacheControl;
import http.Request;
import http.Response;

import app.config.AdSettings;
import ads.AdContextSource;
import ads.AdEntry;
import ads.AdManager;
import ads.AdRegistry;
import ads.AdSource;

import results.ResultCallback;

import alerts.DialogBuilder;
import alerts.DialogCallback;

import events.EventListener;

import components.Registry;

import tasks.Observer;
import tasks.TaskListener;

import collectors.CollectionListener;

import cleanup.Cleaner;

import recycle.BitmapSink;
import recycle.Node;
import recycle.PoolableKey;

import util.ClassTriple;
import util.HexUtil;
import util.LruCache;
import util.Task;

import keys.Key;

import digest.DigestHolder;

import pool.ObjectPool;

import edittext.EditTextHelper;

import elements.Element;
import elements.Sink;

import tracking.TrackedElement;

import res.Styleables;

import viewutil.ViewDirection;

import app.playlist.DownloadClickListener;
import app.playlist.TrackAdapter;

import app.ads3.AdGridConfig;
import app.ads3.AdInterleavingAdapter;

import registry.ConfigRegistry;

import errors.FailureException;

import dialogs.DialogHost;


/**
 * Multi-purpose holder; {@link #kind} selects the behaviour and
 * {@link #primary} / {@link #secondary} hold the state that kind works on.
 */
public final class ComponentHolder
        implements ValueProvider, ResultCallback, DialogCallback,
        StatusListener, tr, EventListener, Provider, Factory,
        TaskListener, CollectionListener, Cleaner {

    /**
     * Besides the int constructor, only get, toString and onApplyWindowInsets read kind to pick a
     * branch; every other method casts the slots directly.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Sets up the slots for the listed kinds; kind 17 leaves both null, and any unlisted kind gets
     * two empty HashMaps.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                // An empty sentinel that marks both ends of the circular list used by putItem,
                // removeLast, pollEvicted and toString.
                primary = new Node(null);
                secondary = new HashMap();
                break;
            case 11:
                primary = new LruCache(1000L);
                // Pool of up to 10 objects made by a CallbackHolder that refers back to this
                // holder; computeDigest borrows from it.
                secondary = FactoryPools.threadSafe(10, new CallbackHolder(16, this));
                break;
            case 13:
                primary = new AtomicReference();
                secondary = new ArrayMap();
                break;
            case 17:
                break;
            case 19:
                primary = new Rect();
                secondary = new Rect();
                break;
            default:
                primary = new HashMap();
                secondary = new HashMap();
                break;
        }
    }

    /**
     * Decides from the status code alone, except for 302 and 307, and then lets a no-store
     * directive on either the response or the request veto caching. Example: a 200 whose request
     * carries no-store returns false, and a 307 with no Expires header, max-age -1 and neither
     * public nor private returns false.
     */
    public static boolean isResponseCacheable(Request request, Response response) {
        boolean shouldCache = false;
        switch (response.code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                shouldCache = true;
                break;
            case 302:
            case 307:
                // redirects are only cacheable with explicit freshness information
                if (response.header("Expires") != null
                        || response.cacheControl().maxAgeSeconds != -1
                        || response.cacheControl().isPublic
                        || response.cacheControl().isPrivate) {
                    shouldCache = true;
                } else {
                    shouldCache = false;
                }
                break;
            default:
                shouldCache = false;
                break;
        }

        // Only a status that passed the switch gets the no-store checks.
        if (!shouldCache) {
            return false;
        } else {
            if (!response.cacheControl().noStore) {
                CacheControl cc = request.cacheControl;
                // The request's cache control is parsed from its headers on first use and stored
                // back on the request, so later calls reuse it.
                if (cc == null) {
                    cc = CacheControl.parse(request.headers);
                    request.cacheControl = cc;
                }
                if (!cc.noStore) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final Object fail() {
        // Never returns normally; primary must be the String used as the failure message.
        throw new FailureException((String) primary);
    }

    @Override
    public final Object get() {
        // Kind 21 builds an ad manager; every other kind treats the slots as a registry and a list
        // of placement ids.
        switch (kind) {
            case 21:
                Context context = ((AdContextSource) primary).getContext();
                return new AdManager(context, (AdSource) ((Provider) secondary).get());
        }
        AdRegistry registry = (AdRegistry) primary;
        List placementIds = (List) secondary;
        registry.getClass();
        HashMap bestByPlacement = new HashMap();
        // Keeps the highest-priority entry for each requested placement. Example: entries with
        // priority 2 and then 5 for id x leave the 5. The comparison is strict, so on a tie the
        // entry iterated first stays, and an entry with priority -1 or lower is never stored.
        for (AdEntry entry : registry.entries.values()) {
            String placementId = entry.placement.id;
            if (placementIds.contains(placementId)) {
                AdEntry existing = (AdEntry) bestByPlacement.get(placementId);
                int existingPriority = existing == null ? -1 : existing.priority;
                if (existingPriority < entry.priority) {
                    bestByPlacement.put(placementId, entry);
                }
            }
        }
        // Placements with no matching entry are simply absent from the map.
        return bestByPlacement;
    }

    @Override
    public final void onReady() {
        // no-op
    }

    @Override
    public final void unregister(Object interestHandle) {
        // interestHandle is ignored; the observer to remove is the one stored in secondary.
        Registry registry = (Registry) primary;
        Observer observer = (Observer) secondary;
        // Removal happens under the registry's own lock, the same object other code must lock to
        // change listeners.
        synchronized (registry.lock) {
            registry.listeners.remove(observer);
        }
    }

    @Override
    public final void deliverResult(Bitmap bitmap, BitmapSink sink) {
        // Does nothing when the task in secondary has no error. Otherwise the bitmap, if any, goes
        // to the sink before the error is thrown, so the caller never gets it back.
        try {
            Task task = (Task) secondary;
            IOException error = task.error;
            if (error != null) {
                if (bitmap != null) {
                    sink.accept(bitmap);
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // the callback declares no checked exceptions, so the IOException is rethrown unchecked
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void reset() {
        // Restores size to the full length of the backing array, under a lock on the buffer
        // itself.
        SizedBuffer sizedBuffer = (SizedBuffer) primary;
        synchronized (sizedBuffer) {
            sizedBuffer.size = sizedBuffer.data.length;
        }
    }

    @Override
    public final boolean e(String source) {
        // Always returns true after passing the source to the reporter along with the stored
        // context and tag.
        Context context = (Context) primary;
        String tag = (String) secondary;
        Reporter.report(context, tag, source);
        return true;
    }

    public final String computeDigest(Key key) {
        // Borrows a digest holder from the pool; the finally block returns it even if hashing
        // throws.
        Object rawHolder = ((ObjectPool) secondary).acquire();
        UserSettings.require(rawHolder);
        DigestHolder holder = (DigestHolder) rawHolder;
        String digest;
        try {
            MessageDigest messageDigest = holder.digest;
            key.update(messageDigest);
            // digest() also resets the MessageDigest, which leaves the pooled holder ready for its
            // next key.
            byte[] digestBytes = messageDigest.digest();
            char[] buffer = HexUtil.HEX_BUFFER;
            // the shared output buffer is guarded by its own lock
            synchronized (buffer) {
                // Writes two characters per byte, high nibble first. Example: byte 0x3C gives
                // value 60, so it uses digit 3 (60 >>> 4) and digit 12 (60 & 0xf).
                for (int i = 0; i < digestBytes.length; i++) {
                    int value = digestBytes[i] & 0xff;
                    int index = i * 2;
                    char[] digits = HexUtil.HEX_DIGITS;
                    buffer[index] = digits[value >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                // The String copies the whole shared buffer, so the result matches this digest
                // only when the buffer is exactly twice the digest length.
                digest = new String(buffer);
            }
        } finally {
            ((ObjectPool) secondary).release(holder);
        }
        return digest;
    }

    @Override
    public final void onClick(DialogBuilder builder) {
        // Shows the rewarded ad through the download listener's host, passing the stored builder
        // and the one that was clicked.
        DownloadClickListener downloadListener = (DownloadClickListener) secondary;
        downloadListener.host.rewardedAd.showAd(
                downloadListener.host.context,
                downloadListener.host.activity,
                (DialogBuilder) primary,
                builder
        );
    }

    /** Moves the entry for the key to the front of the list and pops its latest value. */
    public final Object removeLast(PoolableKey key) {
        // Looks the key up, creating and registering an empty entry if it is missing, so a miss
        // still leaves an entry that a later pollEvicted removes.
        Map linkedMap = (Map) secondary;
        Node entry = (Node) linkedMap.get(key);
        if (entry == null) {
            entry = new Node(key);
            linkedMap.put(key, entry);
        } else {
            // The stored entry already owns an equal key, so the caller's copy goes back to its
            // pool.
            key.release();
        }
        // Unlinks the entry from its neighbours, then splices it in right after the sentinel.
        // Entries fetched here therefore sit at the front and are drained last by pollEvicted.
        Node predecessor = entry.prev;
        Node successor = entry.next;
        predecessor.next = successor;
        successor.prev = predecessor;
        Node head = (Node) primary;
        entry.prev = head;
        Node oldFirst = head.next;
        entry.next = oldFirst;
        oldFirst.prev = entry;
        Node newFirst = entry.prev;
        newFirst.next = entry;
        List values = entry.values;
        int size = values != null ? values.size() : 0;
        Object removed = null;
        // Takes the most recently added value; an entry with no values yields null.
        if (size > 0) {
            removed = entry.values.remove(size - 1);
        }
        return removed;
    }

    public final File getCacheDirectory() {
        // The File is made once, on first call, under the app's cache directory and then reused;
        // new File does not create the directory on disk.
        if (primary == null) {
            Context appContext = (Context) secondary;
            primary = new File(appContext.getCacheDir(), "volley");
        }
        return (File) primary;
    }

    public final KeyListener filterKeyListener(KeyListener listener) {
        // Number key listeners are returned as they are; every other listener is wrapped by the
        // helper's mediator.
        if (listener instanceof NumberKeyListener) {
            return listener;
        }
        EditTextHelper helper = (EditTextHelper) secondary;
        return helper.mediator.filter(listener);
    }

    @Override
    public final boolean collect(Sink sink, Element element, int index) {
        TrackedElement trackedElement = (TrackedElement) element;
        // Adds only tracked elements to the set in primary and always returns false.
        if (trackedElement.tracked) {
            ((Set) primary).add(element);
        }
        return false;
    }

    public final Long queryLongPreference(String key) {
        // The query object is sized for one bind argument; it and the cursor are released in the
        // finally block on every path.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        RoomDatabase database = (RoomDatabase) primary;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query);
        try {
            Long result = null;
            // Returns null both when no row matches and when the stored value is SQL NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getLong(0);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final String getDigest(Key key) {
        String cached;
        // The lock is held only around each cache access, so hashing runs unlocked. Two threads
        // that miss the same key can both compute it, and the second put just stores an equal
        // string.
        synchronized ((LruCache) primary) {
            cached = (String) ((LruCache) primary).get(key);
        }
        if (cached == null) {
            cached = computeDigest(key);
        }
        // The value is put back even on a hit.
        synchronized ((LruCache) primary) {
            ((LruCache) primary).put(key, cached);
            return cached;
        }
    }

    public final void runInTransaction(Transaction transaction) {
        RoomDatabase database = (RoomDatabase) primary;
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the write returns, so an exception from the
        // writer ends the transaction without marking it successful.
        database.beginTransaction();
        try {
            ((EntityWriter) secondary).write(transaction);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        EditText editText = (EditText) primary;
        Context context = editText.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, Styleables.ATTRIBUTES, defStyleAttr, 0);
        // Defaults to enabled when the style does not set the attribute; the TypedArray is
        // recycled even if reading fails.
        boolean enabled = true;
        try {
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            }
        } finally {
            typedArray.recycle();
        }
        EditTextHelper helper = (EditTextHelper) secondary;
        helper.mediator.setEnabled(enabled);
    }

    public final InputConnection createInputConnection(InputConnection connection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) secondary;
        InputConnection result = null;
        // A null connection yields null; getClass on the helper only fails fast if the helper is
        // null.
        if (connection == null) {
            helper.getClass();
        } else {
            result = helper.mediator.wrap(connection, editorInfo);
        }
        return result;
    }

    /** Adds a value under the key; a new key's entry is linked in at the tail of the list. */
    public final void putItem(PoolableKey key, Object value) {
        Map linkedMap = (Map) secondary;
        Node entry = (Node) linkedMap.get(key);
        if (entry == null) {
            entry = new Node(key);
            Node predecessor = entry.prev;
            Node successor = entry.next;
            predecessor.next = successor;
            successor.prev = predecessor;
            Node head = (Node) primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            Node newFirst = entry.prev;
            newFirst.next = entry;
            linkedMap.put(key, entry);
        } else {
            // As in removeLast, the caller's duplicate key is released because the entry keeps its
            // own.
            key.release();
        }
        List values = entry.values;
        // The value list is made lazily on the first put for an entry.
        if (values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Kind 3 prints its two Insets; kind 10 prints the linked map; other kinds fall back
            // to Object.toString.
            case 3:
                Insets lower = (Insets) primary;
                Insets upper = (Insets) secondary;
                return "Bounds{lower=" + lower + " upper=" + upper + "}";
            case 10:
                StringBuilder sb = new StringBuilder();
                sb.append("GroupedLinkedMap( ");
                boolean printedAny = false;
                // Walks from the front to the tail until it returns to the sentinel. Example: key
                // a holding 2 values then key b holding none prints GroupedLinkedMap( {a:2}, {b:0}
                // ).
                Node current = ((Node) primary).next;
                while (true) {
                    if (current.equals(primary)) {
                        break;
                    }
                    printedAny = true;
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    List values = current.values;
                    int count = values != null ? values.size() : 0;
                    sb.append(count);
                    sb.append("}, ");
                    current = current.next;
                }
                // Drops the trailing comma and space, but only if at least one entry was printed.
                if (printedAny) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
        }
        return super.toString();
    }

    public final void putEntry(Class class1, Class class2, Class class3, List value) {
        // Locks the shared ArrayMap so concurrent puts don't corrupt it; a later put with the same
        // three classes replaces the list.
        synchronized ((ArrayMap) secondary) {
            Object multiClassKey = new ClassTriple(class1, class2, class3);
            ArrayMap map = (ArrayMap) secondary;
            map.put(multiClassKey, value);
        }
    }

    /** Walks from the tail, popping a value or unlinking entries that have none left. */
    public final Object pollEvicted() {
        Node entry = (Node) primary;
        while (true) {
            // Steps backwards from the sentinel, so the least recently fetched or added entries
            // are tried first.
            entry = entry.prev;
            if (entry.equals(primary)) {
                return null;
            }
            Object evicted = null;
            List values = entry.values;
            int size = values != null ? values.size() : 0;
            // An entry that gives up a value stays linked even if it is now empty; a later call
            // unlinks it.
            if (size > 0) {
                evicted = entry.values.remove(size - 1);
            }
            if (evicted != null) {
                return evicted;
            }
            // An entry with no values is unlinked, dropped from the map, and its key released,
            // then the walk continues to the next entry towards the front.
            Node predecessor = entry.prev;
            Node successor = entry.next;
            predecessor.next = successor;
            successor.prev = predecessor;
            Map linkedMap = (Map) secondary;
            Object key = entry.key;
            linkedMap.remove(key);
            ((PoolableKey) key).release();
        }
    }

    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardView) secondary).shadowBounds.set(left, top, right, bottom);
        CardView cv = (CardView) secondary;
        // Each side passed on is the requested padding plus the matching side of the content
        // padding: left 8 with a content padding left of 4 gives 12.
        CardView.superSetPadding(cv, left + cv.contentPadding.left, top + cv.contentPadding.top,
                right + cv.contentPadding.right, bottom + cv.contentPadding.bottom);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (kind) {
            // Kind 4 handles a ViewPager; any other kind treats the slots as a bottom-sheet holder
            // and its relative padding.
            case 4:
                WindowInsets defaultResult = InsetsUtil.applyInsets(v, insets);
                boolean consumed = defaultResult.impl.isConsumed();
                // If the pager's own pass consumed the insets, they are returned untouched and the
                // children are not visited.
                if (!consumed) {
                    Rect rect = (Rect) primary;
                    rect.left = defaultResult.left();
                    rect.top = defaultResult.top();
                    rect.right = defaultResult.right();
                    rect.bottom = defaultResult.bottom();
                    ViewPager pager = (ViewPager) secondary;
                    int count = pager.getChildCount();
                    int i = 0;
                    // rect starts at the pager's remaining insets and keeps, per side, the
                    // smallest value any child leaves. Example: a top of 48 with children leaving
                    // 48 and 10 gives rect.top 10, and that rect is passed to inset for the return
                    // value.
                    while (i < count) {
                        WindowInsets childResult = InsetsUtil.dispatchInsets(pager.getChildAt(i), defaultResult);
                        rect.left = Math.min(childResult.left(), rect.left);
                        rect.top = Math.min(childResult.top(), rect.top);
                        rect.right = Math.min(childResult.right(), rect.right);
                        rect.bottom = Math.min(childResult.bottom(), rect.bottom);
                        i++;
                    }
                    defaultResult = defaultResult.inset(rect.left, rect.top, rect.right, rect.bottom);
                }
                return defaultResult;
        }

        SheetHolder sheet = (SheetHolder) primary;
        RelativePadding padding = (RelativePadding) secondary;
        // The relative start, end and bottom come from the padding object, not the view's current
        // padding, so applying insets again replaces the earlier values instead of stacking on
        // them.
        int relativeStart = padding.start;
        int relativeEnd = padding.end;
        int relativeBottom = padding.bottom;
        sheet.getClass();
        Insets typeInsets = insets.getInsets(7);
        Insets gestureInsets = insets.getInsets(32);
        BottomSheetBehavior behavior = sheet.sheet;
        behavior.insetTop = typeInsets.top;
        boolean rtl = ViewDirection.isRtl(v);
        int initialPaddingBottom = v.getPaddingBottom();
        int initialPaddingLeft = v.getPaddingLeft();
        int initialPaddingRight = v.getPaddingRight();
        int paddingBottom = initialPaddingBottom;
        boolean applyBottomInset = behavior.paddingBottomSystemWindowInsets;
        // When enabled, bottom padding is the relative bottom plus the system bottom inset, and
        // that inset is also recorded on the behaviour.
        if (applyBottomInset) {
            int newBottomInset = insets.bottom();
            paddingBottom = relativeBottom + newBottomInset;
            behavior.insetBottom = newBottomInset;
        }
        int paddingLeftResolved = initialPaddingLeft;
        if (behavior.paddingLeftSystemWindowInsets) {
            paddingLeftResolved = typeInsets.left;
            // In right-to-left layouts the physical left side uses the relative end. Example:
            // left-to-right, an inset left of 16 and a relative start of 8 give a left padding of
            // 24.
            int resolvedStart = rtl ? relativeEnd : relativeStart;
            paddingLeftResolved += resolvedStart;
        }
        int paddingRightResolved = initialPaddingRight;
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRightResolved = typeInsets.right;
            int resolvedEnd = rtl ? relativeStart : relativeEnd;
            paddingRightResolved += resolvedEnd;
        }
        // Assumes the view's layout params are MarginLayoutParams. Each margin is changed only
        // when it differs, and setLayoutParams runs at most once.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean changedLayoutParams = false;
        if (behavior.marginLeftSystemWindowInsets) {
            int left = typeInsets.left;
            int currentLeft = lp.leftMargin;
            if (currentLeft != left) {
                left = typeInsets.left;
                lp.leftMargin = left;
                changedLayoutParams = true;
            }
        }
        if (behavior.marginRightSystemWindowInsets) {
            int right = typeInsets.right;
            int currentRight = lp.rightMargin;
            if (currentRight != right) {
                right = typeInsets.right;
                lp.rightMargin = right;
                changedLayoutParams = true;
            }
        }
        if (behavior.marginTopSystemWindowInsets) {
            int top = typeInsets.top;
            int currentTop = lp.topMargin;
            if (currentTop != top) {
                top = typeInsets.top;
                lp.topMargin = top;
                changedLayoutParams = true;
            }
        }
        if (changedLayoutParams) {
            v.setLayoutParams(lp);
        }
        // Top padding is kept as it is; only left, right and bottom come from the values above.
        v.setPadding(paddingLeftResolved, v.getPaddingTop(), paddingRightResolved, paddingBottom);
        boolean applyGestureInset = sheet.updateHeight;
        if (applyGestureInset) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // Runs when either the bottom inset or the gesture inset bottom was written above.
        if (applyBottomInset || applyGestureInset) {
            behavior.updatePeekHeight();
        }
        // The insets are returned unchanged, so views after this one still see all of them.
        return insets;
    }

    @Override
    public final void onPlaylistLoaded(List songs) {
        // Publishes the songs in a static field, then refills the adapter's list and redraws
        // before the music service starts and the current song is synced.
        PlayListOnAli.songList = songs;
        TrackAdapter adapter = ((PlayListOnAli) secondary).musicAdapter;
        List originalList = adapter.originalList;
        if (originalList != null) {
            originalList.clear();
        }
        originalList.addAll(songs);
        adapter.notifyDataSetChanged();

        ((PlayListOnAli) secondary).initMusicService();
        PlayListOnAli.syncCurrentSong((PlayListOnAli) secondary);
        ((ProgressDialog) primary).dismiss();

        if (AdSettings.nativeAdListview) {
            AdGridConfig config = ConfigRegistry.forAdapter(((PlayListOnAli) secondary).musicAdapter).config;
            // Replaces the recycler's adapter with an interleaving adapter built from the same
            // adapter's config, with adInterval set to 10.
            config.adInterval = 10;
            PlayListOnAli.musicRecyclerView.setAdapter(new AdInterleavingAdapter(config));
        }

        if (AdSettings.useAds && AdSettings.adInMusicList) {
            PlayListOnAli activity = (PlayListOnAli) secondary;
            activity.getClass();
            // A placement of top picks the top slot and top template; any other value picks the
            // bottom ones.
            RelativeLayout adsRelativeLayout = activity.findViewById(AdSettings.adPlacement.equals("top") ? R.id.topADSRLOnline : R.id.bottomADSRLOnline);
            LinearLayout containerView = activity.findViewById(activity.getAdContainerId());
            if (AdSettings.nativeAndBanner) {
                adsRelativeLayout.setVisibility(View.VISIBLE);
                // Any value other than native or banner falls to the random choice below.
                switch (AdSettings.chooseNativeOrBanner) {
                    case "native": {
                        float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
                        // Converts dp to pixels, rounding to the nearest whole pixel. Example: at
                        // density 2.75, 70 dp is 192.5 + 0.5, cast to 193.
                        adsRelativeLayout.getLayoutParams().height = (int) ((70 * density) + 0.5f);

                        int templateViewId = AdSettings.adPlacement.equals("top") ? R.id.top_native_ads_online_music_online : R.id.native_ads_online_music_online;
                        activity.nativeAds.loadNativeAd(activity, AdSettings.nativeBannerAdmob, templateViewId, containerView, AdSettings.countdownToLoadAd);
                        break;
                    }
                    case "banner": {
                        float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
                        adsRelativeLayout.getLayoutParams().height = (int) ((60 * density) + 0.5f);
                        if (AdSettings.isCollapsible) {
                            activity.bannerAds.loadCollapsibleBanner(activity, activity, containerView, AdSettings.countdownToLoadAd);
                        } else {
                            activity.bannerAds.loadAdaptiveBanner(activity, containerView, AdSettings.countdownToLoadAd);
                        }
                        break;
                    }
                    default: {
                        // runs one of the two callbacks at random
                        Runnable[] callbacks = {activity.nativeAdRunnable, activity.bannerAdRunnable};
                        callbacks[new Random().nextInt(callbacks.length)].run();

                        float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
                        // 60 dp after the banner callback, 70 dp after the native one.
                        adsRelativeLayout.getLayoutParams().height = (int) (activity.bannerChosen ? (60 * density) + 0.5f : (70 * density) + 0.5f);
                        break;
                    }
                }
            } else {
                // GONE, so the slot takes no space.
                adsRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void onDialogEvent() {
        ((DialogHost) ((androidx.appcompat.widget.j_2) secondary).u).getClass();
        // Always ends by throwing NullPointerException, so the method never returns normally.
        throw null;
    }

    /**
     * Kind 7: primary starts null so getCacheDirectory builds the directory on first use.
     */
    public ComponentHolder(Context context) {
        kind = 7;
        secondary = context;
        primary = null;
    }

    public ComponentHolder(EditText editText) {
        kind = 1;
        primary = editText;
        // Kind 1: the helper is made from the same EditText that primary holds.
        secondary = new EditTextHelper(editText);
    }

    public ComponentHolder(androidx.appcompat.widget.j_2 owner, AlertDialog dialog) {
        kind = 18;
        secondary = owner;
        primary = dialog;
    }

    /**
     * primary stays null; setShadowPadding uses only secondary.
     */
    public ComponentHolder(CardView cardView) {
        kind = 2;
        secondary = cardView;
    }

    /**
     * Kind 4: the Rect is reused as scratch space on every call to onApplyWindowInsets.
     */
    public ComponentHolder(ViewPager pager) {
        kind = 4;
        secondary = pager;
        primary = new Rect();
    }

    public ComponentHolder(WorkDatabase database) {
        kind = 0;
        primary = database;
        // The callback receives this holder as well as the database it stores in primary.
        secondary = new WorkDatabaseCallback(this, database, 1);
    }

    /**
     * This constructor and the next take the same values in different orders, so callers must
     * match the argument order to the constructor they use.
     */
    public ComponentHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ComponentHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, is thrown
     * unwrapped. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
