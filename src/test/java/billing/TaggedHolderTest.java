/*
 * Robolectric tests for TaggedHolder, whose role depends on what it is built around and on the
 * kind. The tests cover cache file naming and writing, a scheduler configuration, window-inset
 * handling, Glide loader factories and a byte converter, a ContentInfo wrapper, a main-thread
 * handler and a map, a side-sheet offset and a web message port proxy. Each test wraps a real or
 * fake object and checks the effect through Android classes run under Robolectric.
 */
package billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import caching.CacheContext;
import priority.PriorityLevel;
import providers.ValueSource;
import scheduling.JobFlag;
import scheduling.SchedulerConfig;
import support.ConfigBuilder;
import time.TimeSource;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * The Robolectric application supplies the cache directory, assets and content resolver these
     * tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cacheNamesAndWrittenFile() throws Exception {
        String url = "https://example.com/a.json";
        assertEquals("lottie_cache_httpsexamplecomajson.json", TaggedHolder.cacheFileName(url, CacheFileType.JSON, false));
        // Kind 0 around a CacheContext writes the stream into the lottie_network_cache folder of
        // the app cache, as a .temp file with the same base name.
        File f = new TaggedHolder(new CacheContext(app), 0).writeToCache(url, new ByteArrayInputStream("{}".getBytes()), CacheFileType.JSON);
        assertEquals("lottie_cache_httpsexamplecomajson.temp.json", f.getName());
        assertEquals(new File(app.getCacheDir(), "lottie_network_cache"), f.getParentFile());
        assertArrayEquals("{}".getBytes(), Files.readAllBytes(f.toPath()));
    }

    @Test
    public void schedulerConfigHasThreeEntriesAndIdleFlag() {
        TimeSource clock = new TimeSource() {};
        // Kind 0 around a ValueSource makes get return a SchedulerConfig that uses the supplied
        // clock.
        SchedulerConfig config = (SchedulerConfig) new TaggedHolder((ValueSource) () -> clock, 0).get();
        assertSame(clock, config.clock);
        // The deltas are 30000 ms for DEFAULT, 1000 ms for HIGHEST and 86400000 ms (one day) for
        // VERY_LOW; VERY_LOW also carries the device-idle flag, while DEFAULT has no flags.
        assertEquals(30000L, ((ConfigBuilder.Config) config.configs.get(PriorityLevel.DEFAULT)).delta);
        assertEquals(1000L, ((ConfigBuilder.Config) config.configs.get(PriorityLevel.HIGHEST)).delta);
        ConfigBuilder.Config veryLow = (ConfigBuilder.Config) config.configs.get(PriorityLevel.VERY_LOW);
        assertEquals(86400000L, veryLow.delta);
        assertTrue(veryLow.flags.contains(JobFlag.DEVICE_IDLE));
        assertTrue(((ConfigBuilder.Config) config.configs.get(PriorityLevel.DEFAULT)).flags.isEmpty());
    }

    @Test
    public void windowInsetsSetDrawingAndRequestLayout() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        // Measuring and laying out clears any pending layout request, so the later
        // isLayoutRequested check shows that applying insets asked for a new layout.
        layout.measure(0, 0);
        layout.layout(0, 0, 10, 10);
        TaggedHolder holder = new TaggedHolder(layout, 0);
        WindowInsetsCompat top = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        // Insets with a 24 px top are returned unchanged and turn drawing on; empty insets below
        // set willNotDraw back to true.
        assertSame(top, holder.onApplyWindowInsets(layout, top));
        assertFalse(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());
        holder.onApplyWindowInsets(layout, new WindowInsetsCompat.Builder().build());
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void glideFactoriesAndConverter() throws Exception {
        // Kind 16 around the AssetManager builds a loader that fetches android_asset URIs through
        // StreamAssetPathFetcher; the factory is passed as null because no factory is needed to
        // build it.
        ModelLoader assets = new TaggedHolder(app.getAssets(), 16).build((MultiModelLoaderFactory) null);
        assertTrue(assets.buildLoadData(Uri.parse("file:///android_asset/a.png"), 1, 1, new Options()).fetcher instanceof StreamAssetPathFetcher);
        TaggedHolder uris = new TaggedHolder(app.getContentResolver(), 0);
        // Kind 0 around the ContentResolver serves as a content-Uri loader factory and as a
        // converter from byte arrays to InputStream, so the byte 7 reads back as 7.
        assertTrue(uris.build((MultiModelLoaderFactory) null).buildLoadData(Uri.parse("content://media/1"), 1, 1, new Options()).fetcher instanceof StreamLocalUriFetcher);
        assertEquals(InputStream.class, uris.getDataClass());
        assertEquals(7, ((InputStream) uris.convert(new byte[] {7})).read());
    }

    @Test
    public void contentInfoWrapperAndText() {
        ClipData clip = ClipData.newPlainText("l", "hi");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The wrapper passes the clip, source and flags through unchanged and wraps the
        // ContentInfo's own text inside ContentInfoCompat{...}.
        TaggedHolder holder = new TaggedHolder(info);
        assertSame(clip, holder.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, holder.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, holder.getFlags());
        assertEquals("ContentInfoCompat{" + info + "}", holder.toString());
    }

    @Test
    public void asyncMainHandlerAndKind15Map() throws Exception {
        // Kind 0 with no object holds a Handler on the main looper whose messages are sent as
        // asynchronous; kind 15 holds an empty HashMap.
        Handler handler = (Handler) new TaggedHolder(0).value;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message m = handler.obtainMessage();
        handler.sendMessage(m);
        assertTrue(m.isAsynchronous());
        assertEquals(new HashMap(), new TaggedHolder(15).value);
    }

    @Test
    public void sideSheetOffsetClampedAtZero() {
        SideSheetBehavior b = new SideSheetBehavior();
        b.childWidth = 100;
        b.innerMargin = 50;
        b.parentWidth = 300;
        // Both cases fit parentWidth - childWidth - innerMargin floored at 0: 300 - 100 - 50 gives
        // 150, and 100 - 100 - 50 gives -50, which becomes 0.
        assertEquals(150, new TaggedHolder(b).getExpandedOffset());
        b.parentWidth = 100;
        assertEquals(0, new TaggedHolder(b).getExpandedOffset());
    }

    @Test
    public void webMessagePortProxy() {
        Map<String, Integer> calls = new HashMap<>();
        // The handler counts calls by method name, so a count of 1 shows that close on the proxy
        // reached it exactly once.
        InvocationHandler port = (proxy, method, args) -> calls.merge(method.getName(), 1, Integer::sum);
        ((WebMessagePortBoundaryInterface) new TaggedHolder(port).value).close();
        assertEquals(Integer.valueOf(1), calls.get("close"));
    }
}
