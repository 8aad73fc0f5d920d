/*
 * Runs a local HTTP server and points the JVM's HTTP proxy properties at it, so the fetch started
 * by init reaches this server whatever host it names. Each fetch serves a chosen XML config and
 * waits until the expected URL is stored under target_url and the fetch has finished. It then
 * checks the requested path. The four configs show how the URL is chosen. An entry for this game,
 * matched ignoring case, beats the general URL. An entry that is not http or https is passed over.
 * A stored URL that is not http or https makes the getter answer the default.
 */
package com.talrovik.killinsect;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesInterfaceTest {

	/**
	 * What getMoreGamesTargetUrl answers when nothing usable is stored.
	 */
	private static final String DEFAULT = "http://www.games-portal.example/moregames/html/index.html";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Atomic references carry values between the test thread and the server's handler thread.
	 */
	private final AtomicReference<String> config = new AtomicReference<>();
	private final AtomicReference<String> path = new AtomicReference<>();
	private HttpServer server;

	@After
	public void tearDown() {
		// The proxy properties are JVM-wide, so they are cleared after each test to keep later
		// HTTP use direct.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
		}
	}

	private static String root(String pMoreGamesUrl, String pApps) {
		return "<root><moreGamesUrl value=\"" + pMoreGamesUrl + "\"/>" + pApps + "</root>";
	}

	private static String app(String pForApp, String pValue) {
		return "<appSpecificMoreGamesUrl forApp=\"" + pForApp + "\" value=\"" + pValue + "\"/>";
	}

	/** Serves pXml to one fetch and waits until pStored is stored and the fetch has ended. */
	private void fetch(String pXml, String pStored) throws Exception {
		config.set(pXml);
		path.set(null);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// init starts the fetch, and the loop below polls until it has ended.
		MoreGamesInterface.init(context);
		long end = System.currentTimeMillis() + 5000;
		// Waiting only for the stored value could return while the task still runs and let the
		// next fetch overlap it, so the busy flag must drop too. The 5 s limit lets the checks
		// below report a fetch that never ends.
		while (!(pStored.equals(stored()) && !MoreGamesInterface.isAsynkTaskExecuting)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertEquals(pStored, stored());
		// The request must ask for index.xml in the same folder path as the default page.
		assertEquals("/moregames/html/index.xml", path.get());
	}

	private String stored() {
		return context.getSharedPreferences("more_games_info", Context.MODE_PRIVATE)
				.getString("target_url", null);
	}

	@Test
	public void fetchedConfigChoosesTheMoreGamesUrl() throws Exception {
		// Port 0 lets the system pick a free port, which fetch reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Any path gets the current config as its answer, and the path is recorded for the check
		// in fetch.
		server.createContext("/", exchange -> {
			path.set(exchange.getRequestURI().getPath());
			byte[] body = config.get().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();

		// Nothing has been stored before the first fetch, so the default comes back.
		assertEquals(DEFAULT, MoreGamesInterface.getMoreGamesTargetUrl(context));

		fetch(root("http://b.example/all", app("Other Game", "https://other.example/")
				+ app("KILL insect", "https://b.example/kill")), "https://b.example/kill");
		assertEquals("https://b.example/kill", MoreGamesInterface.getMoreGamesTargetUrl(context));

		fetch(root("http://c.example/all", app("Other Game", "https://other.example/")),
				"http://c.example/all");
		assertEquals("http://c.example/all", MoreGamesInterface.getMoreGamesTargetUrl(context));

		// An ftp entry for this game is passed over, so the general URL is stored.
		fetch(root("http://d.example/all", app("Kill Insect", "ftp://d.example/kill")),
				"http://d.example/all");
		assertEquals("http://d.example/all", MoreGamesInterface.getMoreGamesTargetUrl(context));

		// An ftp general URL is stored as given, yet the getter still answers the default.
		fetch(root("ftp://e.example/all", app("Other Game", "https://other.example/")),
				"ftp://e.example/all");
		assertEquals(DEFAULT, MoreGamesInterface.getMoreGamesTargetUrl(context));
	}
}
