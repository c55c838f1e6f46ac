/*
 * Tests the songs fetch against a local HTTP server that returns whatever body the test last set.
 * Each fetch runs the task's background step directly on the test thread, and the results are read
 * from the shared MusicData.songs list.
 */
package app.ads2;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import model.MediaItem;
import music.MusicData;

/** The songs parser that fills MusicData.songs from the songs JSON. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesFetchTaskTest {
    private HttpServer server;
    private String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 binds any free local port; that port goes into dataUrl so the task fetches from
        // this server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MP3MainActivity.dataUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/songs.json";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void fetch(String json) {
        body = json;
        // Calling doInBackground directly runs the fetch synchronously, without the task's own
        // thread.
        new CategoriesFetchTask(null, null).doInBackground(new Void[0]);
    }

    @Test
    public void parsesSongsUntilOneLacksARequiredKey() {
        // Parsing stops at the third entry, which lacks a title, so the complete fourth entry is
        // dropped too: two songs.
        fetch("{\"Data\":[{\"id\":\"7\",\"title\":\"A\",\"url\":\"music/a.mp3\",\"lyrics\":\"<b>la</b>\",\"image\":\"http://img/a.png\"},"
                + "{\"id\":\"8\",\"title\":\"B\",\"url\":\"b.mp3\"},"
                + "{\"id\":\"9\",\"url\":\"c.mp3\"},"
                + "{\"id\":\"10\",\"title\":\"D\",\"url\":\"d.mp3\"}]}");
        assertEquals(2, MusicData.songs.size());
        MediaItem first = (MediaItem) MusicData.songs.get(0);
        assertEquals("7", first.id);
        assertEquals("A", first.title);
        assertEquals("<b>la</b>", first.lyrics);
        // A relative url is resolved against dataUrl by replacing its file name "songs.json".
        assertEquals(MP3MainActivity.dataUrl.replace("songs.json", "music/a.mp3"), first.url);
        assertEquals("http://img/a.png", first.coverUrl);
        MediaItem second = (MediaItem) MusicData.songs.get(1);
        // A missing description or album becomes an empty string, and a missing image becomes
        // null.
        assertEquals("", second.description);
        assertEquals("", second.album);
        assertNull(second.coverUrl);
    }

    @Test
    public void emptyOrMissingDataLeavesNoSongs() {
        fetch("{\"Data\":[{\"id\":\"1\",\"title\":\"A\",\"url\":\"a.mp3\"}]}");
        assertEquals(1, MusicData.songs.size());
        // Each fetch replaces the list: an empty Data array, a body without Data and an
        // unreachable server all end with no songs, never the previous fetch's songs.
        fetch("{\"Data\":[]}");
        assertTrue(MusicData.songs.isEmpty());
        fetch("{\"Data\":[{\"id\":\"1\",\"title\":\"A\",\"url\":\"a.mp3\"}]}");
        fetch("{\"Songs\":[]}");
        assertTrue(MusicData.songs.isEmpty());
        fetch("{\"Data\":[{\"id\":\"1\",\"title\":\"A\",\"url\":\"a.mp3\"}]}");
        // Stopping the server makes the next fetch's connection fail.
        server.stop(0);
        fetch("no server");
        assertTrue("a failed fetch ends with no songs", MusicData.songs.isEmpty());
    }
}
