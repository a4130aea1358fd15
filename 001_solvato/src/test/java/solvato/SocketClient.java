package solvato;

import java.net.InetAddress;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/** A WebSocket client on the loopback address, port 8025, that keeps the text messages it gets. */
final class SocketClient extends WebSocketClient {

	private final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

	private SocketClient(String path) throws Exception {
		super(new URI("ws://" + InetAddress.getLoopbackAddress().getHostAddress() + ":8025" + path));
	}

	/** Connects once the server listens (it starts on its own thread). */
	static SocketClient connect(String path) throws Exception {
		for (int i = 0; i < 100; i++) {
			SocketClient client = new SocketClient(path);
			if (client.connectBlocking()) {
				return client;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no server on port 8025");
	}

	/** The next message whose cmd is cmd, or null after 10 s. */
	JSONObject next(String cmd) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		for (String text; (text = messages.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;) {
			JSONObject json = (JSONObject) JSONValue.parse(text);
			if (cmd.equals(json.get("cmd"))) {
				return json;
			}
		}
		return null;
	}

	@Override
	public void onMessage(String message) {
		messages.add(message);
	}

	@Override
	public void onOpen(ServerHandshake handshake) {
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
	}

	@Override
	public void onError(Exception e) {
	}
}
