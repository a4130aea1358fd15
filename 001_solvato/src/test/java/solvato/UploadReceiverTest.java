package solvato;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.solvato.main.ListsEnum;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The upload receiver of the "Receiving Music" dialog, driven by a sender on the loopback address. */
@Timeout(60)
class UploadReceiverTest {

	private static SocketClient client;

	@BeforeAll
	static void openDialog() throws Exception {
		// JmDNS announces on the interface this library setting names.
		System.setProperty("net.mdns.interface", InetAddress.getLoopbackAddress().getHostAddress());
		AppContext.getInstance().initialize();
		SystemPreferences.getInstance().setMusicReceiverList(ListsEnum.LIST_WAITLIST);
		// The main menu opens the dialog, which restores the receiver choice and so starts receiving.
		SwingUtilities.invokeAndWait(() -> {
			MainMenu menu = new MainMenu(new JButton());
			menu.actionPerformed(new ActionEvent(menu, 0, "receive_music"));
		});
		client = SocketClient.connect("/websocket/sharebox");
	}

	@AfterAll
	static void stop() {
		client.close();
		RemoteControlServer.getInstance().stop();
	}

	private static String item(long id, String name, long length) {
		return String.format("\"id\":%d,\"filename\":\"%s\",\"filelength\":%d,\"filetype\":\"music\","
				+ "\"artist\":\"Artist\",\"title\":\"Title\",\"duration\":1000", id, name, length);
	}

	private static void upload(long id, String name, byte[] data) {
		client.send("{\"cmd\":\"start_upload\"," + item(id, name, data.length) + "}");
		client.send(data);
		client.send("{\"cmd\":\"upload_finished\"}");
	}

	@Test
	void acceptedUploadLandsInChosenList() throws Exception {
		ByteArrayOutputStream wav = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[8000]),
				new AudioFormat(8000, 8, 1, true, false), 8000), AudioFileFormat.Type.WAVE, wav);
		byte[] data = wav.toByteArray();
		client.send("{\"cmd\":\"request_for_upload\"," + item(1, "song.wav", data.length) + "}");
		assertEquals(1L, client.next("request_for_upload_answered").get("answerCode"));
		upload(1, "song.wav", data);

		File file = new File(SystemPreferences.getInstance().getIPodDownloadsDirectory(), "song.wav");
		for (int i = 0; i < 100 && WaitlistManager.getInstance().getTrack(0) == null; i++) {
			Thread.sleep(100);
		}
		assertEquals(file, WaitlistManager.getInstance().getTrack(0).getFile());
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
	}

	@Test
	void refusedUploads() throws Exception {
		// A name that leads out of the downloads folder is refused when the upload finishes.
		client.send("{\"cmd\":\"request_for_upload\"," + item(3, "../out.wav", 10) + "}");
		assertEquals(1L, client.next("request_for_upload_answered").get("answerCode"));
		upload(3, "../out.wav", new byte[10]);

		// A file larger than the free space is rejected (answered after the upload above was handled).
		client.send("{\"cmd\":\"request_for_upload\"," + item(2, "big.wav", Long.MAX_VALUE) + "}");
		assertEquals(2L, client.next("request_for_upload_answered").get("answerCode"));
		assertFalse(new File(SystemPreferences.getInstance().getIPodDownloadsDirectory().getParentFile(), "out.wav").exists());
	}
}
