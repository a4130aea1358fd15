/*
 * Starts the singleton remote control service and talks to it through SocketClient on a WebSocket
 * path. It sends JSON commands carrying an access token and waits for reply events by name. The
 * first test covers a refused token, a time query, the listener stream, the crossfader and the
 * waitlist. The second toggles the service with the panel's check box. Both end with the service
 * stopped, so it can be started afresh.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import javax.swing.SwingUtilities;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** A remote on the loopback address drives the mixer once it gives the password. */
@Timeout(60)
class RemoteControlServiceTest {

	private static final String PATH = "/websocket/umremotecontrol";

	@BeforeAll
	static void setPassword() {
		// Set once before the tests, so the token "secret" is accepted and "wrong" is refused.
		SystemPreferences.getInstance().setRemoteControlPassword("secret");
	}

	@Test
	void commandsNeedThePasswordAndEventsComeBack() throws Exception {
		RemoteControlService service = RemoteControlService.getInstance();
		// join waits until the start has completed, so the client can connect.
		service.startAsync().join();
		SocketClient client = SocketClient.connect(PATH);
		try {
			Slider crossfader = AudioEngine.getInstance().getMixer().getCrossfader();
			// The refused command must leave the crossfader off this value, and the accepted one
			// must set it.
			int value = crossfader.getMinimum() + 1;
			client.send("{\"accesstoken\":\"wrong\",\"cmd\":\"setCrossfader\",\"value\":" + value + "}");
			assertNotNull(client.next("notAuthorized"));
			assertNotEquals(value, crossfader.getValue());

			client.send("{\"accesstoken\":\"secret\",\"cmd\":\"getTimeOfCurrentPlayer\"}");
			assertEquals("-00:00", client.next("timeChanged").get("value"));

			client.send("{\"accesstoken\":\"secret\",\"cmd\":\"startListener\",\"framerate\":100}");
			// A framerate of 100 starts timeChanged events, one per deck, player 1 before player
			// 2; JSON integers are read as Long, hence 1L.
			assertEquals(1L, client.next("timeChanged").get("playerID"));
			assertEquals(2L, client.next("timeChanged").get("playerID"));

			client.send("{\"accesstoken\":\"secret\",\"cmd\":\"setCrossfader\",\"value\":" + value + "}");
			// The crossfader value is echoed back as a string.
			assertEquals(String.valueOf(value), client.next("crossfaderChanged").get("value"));
			assertEquals(value, crossfader.getValue());

			// The file name splits into an artist and a title that contains quotation marks, which
			// the JSON reply must carry intact.
			File song = new File(Files.createTempDirectory("waitlist").toFile(), "Quote - Say \"Hi\".wav");
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[4410]), new AudioFormat(44100, 16, 1, true, false), 2205),
					AudioFileFormat.Type.WAVE, song);
			WaitlistManager waitlist = WaitlistManager.getInstance();
			waitlist.addFiles(List.of(song), false);
			client.send("{\"accesstoken\":\"secret\",\"cmd\":\"getWaitList\"}");
			JSONArray tracks = (JSONArray) client.next("waitlistChanged").get("tracks");
			// The last waitlist entry is the track just added.
			assertEquals("Say \"Hi\"", ((JSONObject) tracks.get(tracks.size() - 1)).get("title"));
			// The added track is removed under the waitlist's lock and the list refreshed, so
			// later tests don't see it.
			synchronized (waitlist) {
				waitlist.tracks.removeIf(track -> song.equals(track.getFile()));
				waitlist.refresh();
			}

			// Once the client has left, a player event still reaches the bus's other listeners.
			client.closeBlocking();
			EventBus.getInstance().fireEvent(new PlayerEvent(17, new WaitlistChange()));
		} finally {
			// Runs on every path, so the client and service are closed even when an assertion
			// fails.
			client.close();
			service.stop();
		}
	}

	/** The Extras panel's box switches the service off and on again once it has stopped. */
	@Test
	void panelSwitchesServiceOffAndOn() throws Exception {
		RemoteControlPanel[] panel = new RemoteControlPanel[1];
		// The panel is built and toggled on the event thread; the array carries it out of the
		// lambda.
		SwingUtilities.invokeAndWait(() -> panel[0] = new RemoteControlPanel());
		SwingUtilities.invokeAndWait(() -> panel[0].enableBox.setSelected(true));
		// Connecting and closing at once shows the service is listening.
		SocketClient.connect(PATH).closeBlocking();
		assertTrue(SystemPreferences.getInstance().isRemoteControlEnabled());

		SwingUtilities.invokeAndWait(() -> panel[0].enableBox.setSelected(false));
		waitUntilClosed();
		SwingUtilities.invokeAndWait(() -> panel[0].enableBox.setSelected(true));
		SocketClient.connect(PATH).closeBlocking();

		SwingUtilities.invokeAndWait(() -> panel[0].enableBox.setSelected(false));
		waitUntilClosed();
	}

	/**
	 * Polls up to 100 times, 100 ms apart, for about 10 s; while a connection to port 8025
	 * succeeds, the service is still up.
	 */
	private static void waitUntilClosed() throws Exception {
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 8025)) {
				Thread.sleep(100);
			} catch (java.io.IOException refused) {
				// The service counts as stopped only once its stop thread is through.
				for (Thread thread : Thread.getAllStackTraces().keySet()) {
					if (thread instanceof ServiceStopThread) {
						thread.join();
					}
				}
				return;
			}
		}
		// Reached only if the port accepted connections on all 100 tries.
		throw new AssertionError("port 8025 still open");
	}
}
