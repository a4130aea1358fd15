/*
 * Builds a plugin jar at run time by compiling a small YoutubeSearchDialogImpl against the
 * classpath entry that holds the proxy interface. A loopback HttpServer then serves an update
 * check and that jar. After the "youtube.update_url" preference points at the server's check
 * address, the plugin manager is asked for a search dialog. The test checks that the returned
 * object is the compiled class, that a PluginClassLoader loaded it, and that it holds the title
 * passed in. The server is stopped in a finally block.
 */
package com.solvato.widgets.youtube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;
import com.solvato.youtubedownloader.gui.monitor.YoutubeDownloaderListenerProxy;
import com.solvato.youtubedownloader.gui.search.YoutubeSearchDialogProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

/** The video-site plugin: a newer jar is fetched from the update address and its dialog loaded. */
class YouTubePluginTest {

	/**
	 * Slash-separated internal name: with ".class" added it is the jar entry path, and with dots
	 * it is the class name checked after loading.
	 */
	private static final String IMPL = "com/solvato/youtubedownloader/gui/search/YoutubeSearchDialogImpl";

	/** A plugin jar whose dialog shows its title as toString. */
	private static byte[] pluginJar() throws Exception {
		Path dir = Files.createTempDirectory("plugin");
		Path source = dir.resolve("YoutubeSearchDialogImpl.java");
		Files.write(source, ("package com.solvato.youtubedownloader.gui.search;\n"
				+ "public class YoutubeSearchDialogImpl implements YoutubeSearchDialogProxy {\n"
				+ "  private final String title;\n"
				+ "  public YoutubeSearchDialogImpl(com.solvato.youtubedownloader.gui.monitor.YoutubeDownloaderListenerProxy l,"
				+ " String title) { this.title = title; }\n"
				+ "  public String toString() { return title; }\n}\n").getBytes());
		// The directory or jar that holds YoutubeSearchDialogProxy goes to javac as the classpath,
		// so the generated source's interface and parameter types resolve.
		String api = Paths.get(YoutubeSearchDialogProxy.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// A result of 0 means the compile succeeded; null streams make the compiler use the
		// standard input, output and error streams.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", api, "-d", dir.toString(), source.toString()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only the compiled implementation class goes into the jar, under its package path; the
		// interface it implements is not packed.
		try (JarOutputStream jar = new JarOutputStream(bytes)) {
			jar.putNextEntry(new JarEntry(IMPL + ".class"));
			jar.write(Files.readAllBytes(dir.resolve(IMPL + ".class")));
		}
		return bytes.toByteArray();
	}

	private static void reply(HttpExchange exchange, byte[] body) throws IOException {
		// The declared length equals the body size, so the client reads a fixed-length response;
		// close ends the exchange.
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	@Test
	void newerPluginIsDownloadedAndItsDialogLoaded() throws Exception {
		byte[] jar = pluginJar();
		// Port 0 lets the system choose a free port, which is read back through getAddress to
		// build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
		// The check reply reports an update and names the jar's URL on this same server.
		byte[] answer = ("<check><update>true</update><file>" + base + "/plugin.jar</file></check>").getBytes();
		server.createContext("/check", exchange -> reply(exchange, answer));
		server.createContext("/plugin.jar", exchange -> reply(exchange, jar));
		server.start();
		// The manager looks up the update address under this key, so it reaches the local server.
		SystemPreferences.getUM3Preferences().put("youtube.update_url", base + "/check");
		try {
			YoutubeSearchDialogProxy dialog = YouTubePluginManager.getInstance()
					.createYoutubeSearchDialog(new YoutubeDownloaderListenerProxy() { }, "Find");
			assertEquals(IMPL.replace('/', '.'), dialog.getClass().getName());
			assertTrue(dialog.getClass().getClassLoader() instanceof PluginClassLoader);
			assertEquals("Find", dialog.toString());
		} finally {
			server.stop(0);
		}
	}
}
