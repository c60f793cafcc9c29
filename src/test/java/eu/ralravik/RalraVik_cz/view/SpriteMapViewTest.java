/*
 * Checks that SpriteMapView loads its sprite sheet from the configured image address and draws a
 * tile from it. The server serves one blank 4×12 PNG, and the 8×8 view is given two sprites in a
 * row. The test waits for a draw at (0,4) of width 4 and height 4 and for a request for
 * sport/sprite.png; the second call, with -1, is expected to send no request of its own.
 */
package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.NetTests;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpriteMapViewTest {

    @Test
    public void drawsSpriteAtOffsetScaledToView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO encodes a real 4×12 RGB image, so the response is a PNG the view can decode.
        ImageIO.write(new java.awt.image.BufferedImage(4, 12, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // The relative sprite path is appended to this prefix, giving the request path
            // /img/sport/sprite.png.
            NetTests.setConfig(Keys.LINK_IMAGE, server.url("/img").toString());
            SpriteMapView view = new SpriteMapView(RuntimeEnvironment.getApplication());
            view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
            // The view has no window, so layout is called by hand to give it 8×8 bounds.
            view.layout(0, 0, 8, 8);
            view.setBitmap("sport/sprite.png", 4);
            view.setBitmap("sport/other.png", -1);

            // The shadow of this offscreen canvas records draw calls as text, which the wait below
            // searches.
            final Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            NetTests.await(() -> {
                // Picasso hands results over in batches after a delay
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                view.draw(canvas);
                return shadowOf(canvas).getDescription().contains("at (0,4) with width 4 and height 4");
            });
            assertEquals("/img/sport/sprite.png", server.takeRequest().getPath());
            // Exactly one request proves the -1 call fetched nothing.
            assertEquals(1, server.getRequestCount());
        } finally {
            server.shutdown();
            NetTests.reset();
        }
    }
}
