/*
 * Tests the adapter that inserts a native ad row after every configured number of list rows. It
 * checks the item count, which positions are ad rows, and that a real RecyclerView binds songs and
 * loaded ads at the right places.
 */
package app.ads3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import registry.ConfigRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdInterleavingAdapterTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
    }

    /**
     * Wraps a plain adapter of n text rows, takes its config from ConfigRegistry and sets the
     * interval to 10.
     */
    static AdInterleavingAdapter adapterOver(int n) {
        AdGridConfig config = ConfigRegistry.forAdapter(new RecyclerView.Adapter() {
            public int getItemCount() {
                return n;
            }

            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }
        }).config;
        config.adInterval = 10;
        return new AdInterleavingAdapter(config);
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.clear();
    }

    @Test
    public void adRowFollowsEveryTenRowsAndPositionsMapBack() {
        // The count is n plus n/10 rounded down: 9 gives 9, 10 gives 11, 21 gives 23 and 25 gives
        // 27.
        assertEquals(9, adapterOver(9).getItemCount());
        assertEquals(11, adapterOver(10).getItemCount());
        assertEquals(23, adapterOver(21).getItemCount());
        AdInterleavingAdapter adapter = adapterOver(25);
        assertEquals(27, adapter.getItemCount());
        for (int p = 0; p < 27; p++) {
            // Ten items, an ad, ten more, an ad: ad rows sit at 10 and 21 with type 900, and all
            // other rows have type 0.
            assertEquals("row " + p, p == 10 || p == 21 ? 900 : 0, adapter.getItemViewType(p));
        }
    }

    @Test
    public void listShowsNativeAdRowsBetweenSongs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setAdapter(adapterOver(25));
        // Idling lets the native ads load into the ad rows before the children are checked.
        AdTestSupport.idle(100);

        assertEquals(27, list.getChildCount());
        // Child 11 shows item 10 because one ad row comes before it; child 26 shows the last item,
        // 24, after two ad rows.
        assertEquals("item 10", ((TextView) list.getChildAt(11)).getText().toString());
        assertEquals("item 24", ((TextView) list.getChildAt(26)).getText().toString());
        for (int row : new int[] {10, 21}) {
            View adRow = list.getChildAt(row);
            RelativeLayout layAds = adRow.findViewById(R.id.layAds);
            // Each ad row's layAds container holds exactly one template, and that template has a
            // loaded native ad.
            assertEquals(1, layAds.getChildCount());
            TemplateNativeSmallNative template = (TemplateNativeSmallNative) layAds.getChildAt(0);
            assertNotNull(template.nativeAd);
        }
    }
}
