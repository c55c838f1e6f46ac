/*
 * Exercises ComponentHolder, whose constructor arguments, often together with an integer kind,
 * select unrelated behaviours. The tests cover HTTP response cacheability, a grouped linked map
 * that pools keys, a cached hex digest, a cache keyed by three classes, a preference store over
 * WorkDatabase, EditText key and input helpers, card padding and inset bounds, window insets for a
 * pager and a bottom sheet, a cache-directory supplier, a factory and entry picker, and small
 * callbacks. Collaborators are built directly under Robolectric, and each test checks the effects
 * on them.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ads.AdContextSource;
import ads.AdEntry;
import ads.AdManager;
import ads.AdRegistry;
import ads.AdSource;
import bitmap.SizedBuffer;
import compat.RelativePadding;
import compat.SheetHolder;
import components.Registry;
import edittext.EditTextHelper;
import errors.FailureException;
import http.Headers;
import http.Request;
import http.Response;
import keyboard.KeyboardMediator;
import keys.Key;
import recycle.PoolableKey;
import tasks.Observer;
import tracking.TrackedElement;
import util.ClassTriple;
import util.Task;
import viewcompat.WindowInsets;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    /**
     * Robolectric's application context, used wherever a real Context is needed.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Headers are passed as alternating names and values, e.g. response(307, "Cache-Control",
     * "max-age=60").
     */
    private static Response response(int code, String... headers) {
        return new Response(code, new Headers(headers));
    }

    @Test
    public void responseCacheabilityFollowsStatusAndCacheControl() {
        Request plain = new Request(new Headers());
        // A 200 is cacheable on its status alone, while 500 and a bare 302 are not. A 307 with
        // max-age, or a 302 with Expires, becomes cacheable.
        assertTrue(ComponentHolder.isResponseCacheable(plain, response(200)));
        assertFalse(ComponentHolder.isResponseCacheable(plain, response(500)));
        assertFalse(ComponentHolder.isResponseCacheable(plain, response(302)));
        assertTrue(ComponentHolder.isResponseCacheable(plain, response(307, "Cache-Control", "max-age=60")));
        assertTrue(ComponentHolder.isResponseCacheable(plain, response(302, "Expires", "Thu, 01 Jan 2099 00:00:00 GMT")));
        // no-store on either side rules caching out; the request keeps its parsed cache control
        assertFalse(ComponentHolder.isResponseCacheable(plain, response(200, "Cache-Control", "public, no-store")));
        // Both Cache-Control headers are read: the later no-store still sets noStore, and with no
        // max-age, maxAgeSeconds stays -1.
        Request noStore = new Request(new Headers("Cache-Control", "no-cache", "Cache-Control", "no-store"));
        assertFalse(ComponentHolder.isResponseCacheable(noStore, response(200)));
        assertTrue(noStore.cacheControl.noStore);
        assertEquals(-1, noStore.cacheControl.maxAgeSeconds);
    }

    /**
     * Equality goes by name only, so two instances named "a" land in the same group. release()
     * counts how often the map hands the key back.
     */
    static final class NamedKey implements PoolableKey {
        final String name;
        int released;

        NamedKey(String name) {
            this.name = name;
        }

        @Override
        public void release() {
            released++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NamedKey && ((NamedKey) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void kind10GroupedMapGivesLatestValuesAndEvictsFromTheTail() {
        ComponentHolder map = new ComponentHolder(10);
        NamedKey a = new NamedKey("a");
        NamedKey a2 = new NamedKey("a");
        NamedKey b = new NamedKey("b");
        map.putItem(a, "x");
        map.putItem(a2, "y");
        // Putting a2 finds the existing "a" group and releases the redundant key a2 once. toString
        // lists each group with its number of values.
        map.putItem(b, "z");
        assertEquals(1, a2.released);
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());

        NamedKey b2 = new NamedKey("b");
        // removeLast returns the most recently stored value for b and releases the lookup key b2.
        assertEquals("z", map.removeLast(b2));
        assertEquals(1, b2.released);
        // b moved to the front, so a is now at the tail
        assertEquals("GroupedLinkedMap( {b:0}, {a:2} )", map.toString());
        // pollEvicted takes from the tail group "a", newest value first: y, then x, then null when
        // nothing remains.
        assertEquals("y", map.pollEvicted());
        assertEquals("x", map.pollEvicted());
        assertNull(map.pollEvicted());
        // Groups that empty out are dropped and their stored keys released, so a and b are each
        // released once and the map ends empty.
        assertEquals(1, a.released);
        assertEquals(1, b.released);
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }

    @Test
    public void kind11DigestIsSha256HexAndCached() {
        ComponentHolder digests = new ComponentHolder(11);
        // A one-element array lets the lambda count how many times the key writes into the digest.
        int[] updates = {0};
        Key key = digest -> {
            updates[0]++;
            digest.update("abc".getBytes(StandardCharsets.UTF_8));
        };
        String expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(expected, digests.getDigest(key));
        // The second lookup for the same key returns the cached string without asking the key
        // again, so the count stays 1.
        assertEquals(expected, digests.getDigest(key));
        assertEquals(1, updates[0]);
        // another key reuses the pooled digest, which starts clean
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
                digests.getDigest(digest -> { }));
    }

    @Test
    public void kind13StoresListUnderTheThreeClasses() {
        ComponentHolder cache = new ComponentHolder(13);
        List<Class> classes = Arrays.asList(Bitmap.class);
        // The null third class is part of the key, so the lookup below must build an equal
        // ClassTriple with null.
        cache.putEntry(String.class, InputStream.class, null, classes);
        // For this kind, secondary holds the backing ArrayMap.
        ArrayMap map = (ArrayMap) cache.secondary;
        assertSame(classes, map.get(new ClassTriple(String.class, InputStream.class, null)));
    }

    @Test
    public void kind0PreferencesAreWrittenInTransactionsAndReadBack() {
        WorkDatabase database = new WorkDatabase(context);
        ComponentHolder dao = new ComponentHolder(database);
        // A key that was never written reads as null, not as a default number.
        assertNull(dao.queryLongPreference("k"));
        dao.runInTransaction(new Transaction("k", 5L));
        // A null value stored under "n" reads back as null.
        dao.runInTransaction(new Transaction("n", null));
        assertEquals(Long.valueOf(5L), dao.queryLongPreference("k"));
        assertNull(dao.queryLongPreference("n"));
        // Writing an existing key replaces its value: 5 becomes 9.
        dao.runInTransaction(new Transaction("k", 9L));
        assertEquals(Long.valueOf(9L), dao.queryLongPreference("k"));
        try {
            // A null key makes the write throw. Afterwards no transaction is left open and the
            // earlier value 9 survives.
            dao.runInTransaction(new Transaction(null, 1L));
            fail("a null key must not be written");
        } catch (RuntimeException expected) {
        }
        assertFalse(database.getDatabase().inTransaction());
        assertEquals(Long.valueOf(9L), dao.queryLongPreference("k"));
        database.close();
    }

    @Test
    public void kind1EditTextHelperWrapsListenersAndConnections() {
        EditText editText = new EditText(context);
        ComponentHolder helper = new ComponentHolder(editText);
        KeyListener digits = DigitsKeyListener.getInstance();
        // A DigitsKeyListener comes back as it is, while other listeners come back wrapped.
        assertSame(digits, helper.filterKeyListener(digits));
        KeyListener filtered = helper.filterKeyListener(TextKeyListener.getInstance());
        assertNotSame(TextKeyListener.getInstance(), filtered);

        // The text is "a" followed by one emoji stored as a surrogate pair, with the cursor after
        // it at index 3.
        editText.setText("a\uD83D\uDE00");
        editText.setSelection(3);
        Editable text = editText.getText();
        // A single delete through the wrapped listener removes both chars of the emoji, leaving
        // "a".
        assertTrue(filtered.onKeyDown(editText, text, KeyEvent.KEYCODE_DEL,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("a", text.toString());

        // The helper kept in secondary owns the KeyboardMediator whose enabled flag the attributes
        // control.
        KeyboardMediator mediator = ((EditTextHelper) helper.secondary).mediator;
        // With no attributes the mediator is enabled, and fallbackLineSpacing set to false turns
        // it off.
        helper.readAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertTrue(mediator.enabled);
        AttributeSet off = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.fallbackLineSpacing, "false").build();
        helper.readAttributes(off, 0);
        assertFalse(mediator.enabled);

        EditorInfo info = new EditorInfo();
        // A null base connection yields null, and a real one comes back wrapped in an
        // InputConnectionWrapper.
        assertNull(helper.createInputConnection(null, info));
        assertTrue(helper.createInputConnection(editText.onCreateInputConnection(info), info)
                instanceof android.view.inputmethod.InputConnectionWrapper);
    }

    @Test
    public void kinds2And3CardPaddingAndBoundsText() {
        CardView card = new CardView(context);
        card.contentPadding.set(4, 1, 4, 1);
        new ComponentHolder(card).setShadowPadding(8, 2, 6, 0);
        assertEquals(new Rect(8, 2, 6, 0), card.shadowBounds);
        // Each padding side is the shadow inset plus the content padding: left 8+4=12, top 2+1=3,
        // right 6+4=10, bottom 0+1=1.
        assertEquals(12, card.getPaddingLeft());
        assertEquals(3, card.getPaddingTop());
        assertEquals(10, card.getPaddingRight());
        assertEquals(1, card.getPaddingBottom());

        // Kind 3 pairs a lower and an upper Insets, and toString prints them as Bounds{lower=...
        // upper=...}.
        ComponentHolder bounds = new ComponentHolder(Insets.of(0, 0, 0, 0), 3, Insets.of(1, 2, 3, 4));
        assertEquals("Bounds{lower=Insets{left=0, top=0, right=0, bottom=0} "
                + "upper=Insets{left=1, top=2, right=3, bottom=4}}", bounds.toString());
    }

    /**
     * Builds compat insets in which only the system-window insets are set.
     */
    private static WindowInsets systemInsets(int l, int t, int r, int b) {
        return new WindowInsets(new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(l, t, r, b)).build());
    }

    @Test
    public void kind4PagerAndBottomSheetInsets() {
        ViewPager pager = new ViewPager(context);
        ComponentHolder listener = new ComponentHolder(pager);
        // with no children the pager's own insets are consumed in full
        WindowInsets result = listener.onApplyWindowInsets(pager, systemInsets(24, 10, 0, 30));
        assertEquals(0, result.left());
        assertEquals(0, result.bottom());
        // one child consumes nothing, the other everything: nothing is consumed
        pager.addView(new View(context));
        View fitting = new View(context);
        fitting.setFitsSystemWindows(true);
        pager.addView(fitting);
        result = listener.onApplyWindowInsets(pager, systemInsets(24, 10, 0, 30));
        assertEquals(24, result.left());
        assertEquals(30, result.bottom());

        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Padding flags for bottom, left and right, and margin flags for left, right and top,
        // decide which insets turn into padding and which into margins.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets = true;
        behavior.marginLeftSystemWindowInsets = behavior.marginRightSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        behavior.peekHeight = 100;
        behavior.parentHeight = 1000;
        View sheet = new View(context);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
        sheet.setPadding(0, 7, 0, 0);
        // The RelativePadding 16, 0, 4, 8 is the base that the insets are added to below.
        ComponentHolder sheetListener = new ComponentHolder(new SheetHolder(behavior, true), 9, new RelativePadding(16, 0, 4, 8));
        WindowInsets insets = new WindowInsets(new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40))
                .setInsets(android.view.WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 50))
                .build());
        // The listener hands back the same insets object it received.
        assertSame(insets, sheetListener.onApplyWindowInsets(sheet, insets));
        // insetTop and insetBottom come from the system bars, and gestureInsetBottom from the
        // mandatory system gestures.
        assertEquals(20, behavior.insetTop);
        assertEquals(40, behavior.insetBottom);
        assertEquals(50, behavior.gestureInsetBottom);
        // 860 matches 1000 - 100 - 40, that is the parent height less the peek height and the 40
        // px bottom inset.
        assertEquals(860, behavior.collapsedOffset);
        // Padding is the relative padding plus the inset on flagged sides: left 16+10=26, right
        // 4+30=34, bottom 8+40=48. Top keeps the view's own 7 because top padding is not flagged.
        assertEquals(26, sheet.getPaddingLeft());
        assertEquals(7, sheet.getPaddingTop());
        assertEquals(34, sheet.getPaddingRight());
        assertEquals(48, sheet.getPaddingBottom());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
        // The margins take the left, top and right system-bar insets directly.
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(lp.leftMargin, lp.topMargin, lp.rightMargin));
    }

    @Test
    public void kind7CacheDirectoryIsBuiltOnceAndNotCreated() {
        ComponentHolder supplier = new ComponentHolder(context);
        // The directory is "volley" under the app cache dir. The same File object is returned on
        // every call, and it is not created on disk.
        File dir = supplier.getCacheDirectory();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        assertSame(dir, supplier.getCacheDirectory());
        assertFalse(dir.exists());
    }

    @Test
    public void getBuildsAdManagerForKind21AndPicksBestEntriesOtherwise() {
        AdSource source = new AdSource() { };
        // Kind 21 builds a new AdManager on each get(), from the context source and the provider's
        // source.
        ComponentHolder factory = new ComponentHolder(new AdContextSource(context), 21,
                (javax.inject.Provider) () -> source);
        AdManager manager = (AdManager) factory.get();
        assertSame(context, manager.context);
        assertSame(source, manager.source);
        assertNotSame(manager, factory.get());

        AdRegistry registry = new AdRegistry();
        AdEntry three = new AdEntry("top", 3);
        AdEntry firstSeven = new AdEntry("top", 7);
        registry.entries.put("e1", three);
        registry.entries.put("e2", firstSeven);
        registry.entries.put("e3", new AdEntry("top", 7));
        registry.entries.put("e4", new AdEntry("bottom", -1));
        registry.entries.put("e5", new AdEntry("other", 9));
        // Kind 30 keeps, for each listed position, the entry with the highest value. Between the
        // equal 7s, e2 wins over e3, "bottom" with -1 yields nothing, and the unlisted "other" is
        // ignored.
        Map best = (Map) new ComponentHolder(registry, 30, Arrays.asList("top", "bottom")).get();
        assertEquals(1, best.size());
        assertSame(firstSeven, best.get("top"));
        // An empty position list gives an empty map.
        assertTrue(((Map) new ComponentHolder(registry, 30, new ArrayList()).get()).isEmpty());
    }

    @Test
    public void smallCallbacksUnregisterResetDeliverReportFailAndCollect() throws Exception {
        Registry registry = new Registry();
        Observer observer = new Observer() { };
        registry.listeners.add(observer);
        // Kind 31 removes its own observer from the registry, and the argument passed in may be
        // null.
        new ComponentHolder(registry, 31, observer).unregister(null);
        assertTrue(registry.listeners.isEmpty());

        SizedBuffer buffer = new SizedBuffer(new byte[16]);
        Task task = new Task(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken stream");
            }
        });
        ComponentHolder decode = new ComponentHolder(buffer, 32, task);
        // After reset() the buffer size equals the length of its 16-byte array.
        decode.reset();
        assertEquals(16, buffer.size);
        List<Bitmap> recycled = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // With no recorded stream error the bitmap is delivered and not recycled.
        decode.deliverResult(bitmap, recycled::add);
        assertTrue(recycled.isEmpty());
        try {
            // Reading the broken stream records its IOException in the task, and the catch here
            // only swallows the throw.
            task.read();
        } catch (IOException expected) {
        }
        try {
            // Once an error is recorded, deliverResult recycles the bitmap through the callback
            // and rethrows that IOException.
            decode.deliverResult(bitmap, recycled::add);
            fail("the recorded error must propagate");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        assertEquals(Arrays.asList(bitmap), recycled);

        ShadowLog.clear();
        // Kind 33 logs the URL under the given tag and returns true.
        assertTrue(new ComponentHolder(context, 33, "AdReport").e("https://127.0.0.1/ping"));
        assertTrue(ShadowLog.getLogsForTag("AdReport").stream()
                .anyMatch(item -> Objects.equals(item.msg, "https://127.0.0.1/ping")));

        try {
            // Kind 34 fail() throws a FailureException that carries the stored message.
            new ComponentHolder("no ad", 34, null).fail();
            fail();
        } catch (FailureException e) {
            assertEquals("no ad", e.getMessage());
        }

        Set<Object> tracked = new HashSet<>();
        ComponentHolder collector = new ComponentHolder(tracked, 35, null);
        TrackedElement yes = new TrackedElement(true);
        // Kind 35 adds only elements whose flag is true to the set, and returns false in both
        // cases.
        assertFalse(collector.collect(null, yes, 0));
        assertFalse(collector.collect(null, new TrackedElement(false), 1));
        assertEquals(Set.of(yes), tracked);
    }
}
