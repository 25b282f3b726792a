/*
 * Serves a promo list and picture from a local HTTP server named as the JVM's HTTP proxy, so the
 * game's requests to its fixed host reach it. The test then waits for background loading and
 * checks the parsed list lines, the picture address and the sprite built from it.
 */
package com.game.edstudio.santapilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// The in-house ad server is played by a server on this machine, reached through the JVM's proxy setting.
public class PromoTest extends GameTestBase {
	@Test
	public void promoListAndPictureAreReadInTheBackground() throws Exception {
		byte[] picture;
		// The app's own splash asset serves as the picture, so it can be decoded.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("splash.jpg")) {
			picture = in.readAllBytes();
		}
		// Port 0 takes a free port, read back later for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The list is matched by path suffix and the picture by exact path; any other path
			// gets 404 with no body, which is what -1 signals.
			byte[] body = path.endsWith("GooglePlayURL.txt") ? "Santa Pilot\ncom.example.game.santapilot\n".getBytes(StandardCharsets.UTF_8)
					: path.equals("/androidinhouseads2/ads2.jpg") ? picture : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			launch();
			// Loading runs in the background, so this polls up to 100 times at 100 ms, about 10
			// seconds.
			for (int i = 0; i < 100 && game.quadSprite == null; i++) {
				Thread.sleep(100);
			}
		} finally {
			// Cleared even on failure, so later tests are not routed through a stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		assertEquals("Santa Pilot", game.firstLine);
		assertEquals("com.example.game.santapilot", game.packageName);
		assertEquals("http://www.inhouse-ads.example/androidinhouseads2/ads2.jpg", game.imageUrl.toString());
		assertNotNull(game.quadSprite);
		// A width of 2.0 spans the whole -1..1 world.
		assertEquals(2.0f, game.quadSprite.getWidth(), 0.001f);
	}
}
