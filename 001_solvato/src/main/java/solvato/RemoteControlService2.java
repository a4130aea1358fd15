/*
 * Bridges one websocket client to the DJ player. Each text message reaches onMessage, is parsed as
 * JSON and is checked against the remote-control password from system preferences. It is then
 * dispatched by its "cmd" field to deck buttons, the crossfader, sampler slots, the waitlist or
 * learned MIDI actions. Replies and change events go back as JSON strings through send, to the
 * connection last handed to onOpen. After a startListener command, a timer pushes both decks'
 * times at the requested interval, and listeners forward later crossfader, volume, button and
 * event-bus changes through the package-private send methods.
 */
package solvato;

import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.preferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.Action;

import org.java_websocket.WebSocket;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public final class RemoteControlService2 implements
        Comparable,
        PreferenceChangeListener,
        PlayerStateListener,
        WebSocketListener
{

	/**
	 * Names a client puts in the "cmd" field; onMessage matches them with equals, so the match is
	 * case-sensitive and exact.
	 */
	private static String testCmd = "test";
	private static String timeOfCurrentPlayerCmd = "getTimeOfCurrentPlayer";
	private static String timeOfPlayerCmd = "getTimeOfPlayer";
	private static String currentAndNextPlayingTrackCmd = "getCurrentAndNextPlayingTrack";
	private static String samplerVolumeCmd = "getSamplerVolume";
	private static String waitListCmd = "getWaitList";
	private static String buttonStateCmd = "getButtonState";
	private static String autoDjCmd = "autoDJ";
	private static String nextCmd = "next";
	private static String startPlayerCmd = "startPlayer";
	private static String stopPlayerCmd = "stopPlayer";
	private static String startListenerCmd = "startListener";
	private static String setCrossfaderCmd = "setCrossfader";
	private static String samplerOnCmd = "samplerOn";
	private static String samplerOffCmd = "samplerOff";
	private static String removeWaitListItemCmd = "removeWaitListItem";
	private static String midiCmd = "midi";
	private static String loadWaitListItemCmd = "loadWaitListItem";
	private static String waveformColorsCmd = "getWaveformColors";

	/**
	 * Names written into the "cmd" field of outgoing messages, so the client can tell pushed
	 * changes and replies apart.
	 */
	private static String tracksChangedEvent = "tracksChanged";
	private static String timeChangedEvent = "timeChanged";
	private static String waitlistChangedEvent = "waitlistChanged";
	private static String notAuthorizedEvent = "notAuthorized";
	private static String crossfaderChangedEvent = "crossfaderChanged";
	private static String samplerButtonChangedEvent = "samplerButtonChanged";
	private static String observableButtonStateChangedEvent = "observableButtonStateChanged";
	private static String samplerVolumeChangedEvent = "samplerVolumeChanged";
	private static String waveformColorsChangedEvent = "waveformColorsChanged";

	/**
	 * Reused for every incoming message; json-simple returns integral numbers as Long, which is
	 * why every numeric field is cast to Long before intValue.
	 */
	private JSONParser parser;
	/**
	 * Replaced together with the timer on each accepted startListener call.
	 */
	private TimerTask playerTimeTask;
	/**
	 * Null until the first accepted startListener; once set, startListener takes it as proof that
	 * the change listeners are already attached.
	 */
	private Timer timer;
	private static String websocketPath = "/websocket/umremotecontrol";
	/**
	 * Compared with each message's "accesstoken"; starts empty in the constructor and is
	 * overwritten by loadPassword.
	 */
	private String password;
    /**
     * Set by onOpen; a newer connection replaces the older one, so only the latest client gets
     * replies and events.
     */
    private WebSocket socket;

	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Epoch milliseconds as a decimal string; it is the whole reply to the "test" command.
	 */
	private static String timestamp()
	{
		return System.currentTimeMillis()+"";
	}

	/**
	 * Registers for preference changes before loading the password, so a later password edit
	 * reaches preferenceChange; the empty string is replaced at once by the stored password.
	 */
	public RemoteControlService2()
	{
		this.password = "";
		this.parser = new JSONParser();
		SystemPreferences.getInstance().addPreferencesChangeListener(this);
		this.loadPassword();
	}

	/**
	 * Repeats the constructor's setup; each call adds this object as a preference listener once
	 * more.
	 */
	private String reload()
	{
		this.parser = new JSONParser();
		SystemPreferences.getInstance().addPreferencesChangeListener(this);
		this.loadPassword();
		return "";
	}

	/**
	 * Clicks the play button only when a deck with this id exists, then pushes both deck times so
	 * the client sees the positions at once; returns "true" whether or not a deck matched.
	 */
	private String startPlayer(int playerId)
	{
		System.out.println("startPlayer: " + playerId);
		Deck deck = PlayerManager.getInstance().getDeck(playerId);
		if (deck != null)
			deck.getPlayButton().doClick();
		sendPlayerTimes();
		return "true";
	}

	/**
	 * Runs the time push every framerate milliseconds. Example: a first call with 40 starts
	 * ControllerTask at once and then every 40 ms and attaches all change listeners; a later call
	 * with 100 cancels that timer, starts a new one at 100 ms and returns before attaching
	 * listeners again, so each change is forwarded once.
	 */
	private String startListener(int framerate)
	{
		// Rejected before the running timer is touched, so the old schedule keeps going;
		// Timer.schedule would throw on a period that is not positive.
		if (framerate <= 0)
		{
			logger.info("websocket startListener framerate must be positive: " + framerate);
			return "false";
		}

		// Must be read before the timer is replaced, because afterwards the field is never null.
		boolean listenersRegistered = timer != null;
		// A cancelled Timer takes no new tasks, which is why a fresh Timer and task are created
		// below.
		if (timer != null)
			timer.cancel();

		System.out.println("startListener");

		playerTimeTask = new ControllerTask(this);

		timer = new Timer("UMRemoteControlService: player time thread");
		timer.schedule(playerTimeTask, 0L, framerate);

		if (listenersRegistered)
			return "true";

		// A PrioException is printed and the remaining listeners are still attached.
		try
		{
			EventBus.getInstance().addListener(this, 100003);
		}
		catch (PrioException e)
		{
			e.printStackTrace();
		}

		// Crossfader moves reach the client through SliderChangeListener, which holds both this
		// service and the slider.
		Slider crossfader = AudioEngine.getInstance().getMixer().getCrossfader();
		crossfader.addChangeListener(new SliderChangeListener(this, crossfader));

		// The registry entry under this key is cast to ValueModel, so the key must map to one; its
		// changes go out through SpinnerChangeListener.
		ValueModel volume = (ValueModel) ListenerRegistry.getInstance().get("slider.sampler.volume");
		volume.addChangeListener(new SpinnerChangeListener(this, volume));

		// Each registered observable button gets its own forwarder back to this service.
		for (Iterator iterator = ListenerRegistry.getInstance().getObservableButtons().iterator(); iterator.hasNext();)
		{
			Control control = (Control) iterator.next();
			control.addObservableButtonListener(new ControlEventForwarder(this));
		}

		PlayerManager.getInstance().getFirstDeck().getPlayButton().addObservableButtonListener(new NoOpStateListener(this));
		PlayerManager.getInstance().getSecondDeck().getPlayButton().addObservableButtonListener(new NoOpEventListener(this));

		// Every sampler panel button gets a ToggleStateListener.
		this.registerSampleButtonListeners();
		
		return "true";
	}

	private void registerButtonListeners()
	{
		PlayerManager.getInstance().getFirstDeck().getPlayButton().addObservableButtonListener(new NoOpStateListener(this));
		PlayerManager.getInstance().getSecondDeck().getPlayButton().addObservableButtonListener(new NoOpEventListener(this));
	}

	/**
	 * Pushes one button's id and state value as an event; neither is JSON-escaped, so both are
	 * inserted as they are.
	 */
	void sendButtonStateChanged(Control control, ButtonState state)
	{
		send(String.format("{\"cmd\":\"%s\",\"id\":\"%s\",\"state\":\"%s\"}", observableButtonStateChangedEvent, control.getId(), state.getValue()));
	}

	/**
	 * Sends two timeChanged events, player 1 first, then player 2, each with the first six
	 * characters of the deck's formatted time; a missing deck sends "00:00". The formatted time
	 * must be at least six characters long, or substring throws.
	 */
	public final void sendPlayerTimes()
	{
		String playerTime1 = "00:00";
		String playerTime2 = "00:00";
		Deck deck = PlayerManager.getInstance().getFirstDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime1 = status.getFormattedTime().substring(0, 6);
		}
		send(String.format("{\"cmd\":\"timeChanged\",\"playerID\":%d,\"value\":\"%s\"}", new Object[] { Integer.valueOf(1), playerTime1 }));

		Deck deck2 = PlayerManager.getInstance().getSecondDeck();
		if (deck2 != null)
		{
			PlayerStatus status2 = deck2.getPlayerStatus();
			playerTime2 = status2.getFormattedTime().substring(0, 6);
		}
		send(String.format("{\"cmd\":\"timeChanged\",\"playerID\":%d,\"value\":\"%s\"}", new Object[] { Integer.valueOf(2), playerTime2 }));
	}

	/**
	 * Looks up "id" in the listener registry and replies only when the entry is a Control; an
	 * unknown id or another entry type gets no reply.
	 */
	private void sendButtonState(JSONObject json)
	{
		String id = (String) json.get("id");
		RegistryEntry entry = ListenerRegistry.getInstance().get(id);

		if (entry instanceof Control)
		{
			Control control = (Control) entry;
			send(String.format("{\"cmd\":\"%s\",\"id\":\"%s\",\"state\":\"%s\"}", observableButtonStateChangedEvent, id, control.getObservableButtonState().getValue()));
		}
	}

	/**
	 * Clicks the stop button only when the deck exists; always returns "true".
	 */
	private static String stopPlayer(int playerId)
	{
		Deck deck = PlayerManager.getInstance().getDeck(playerId);
		if (deck != null)
			deck.getStopButton().doClick();
		return "true";
	}

	private static String next()
	{
		AudioEngine.getInstance().getMixer().getControls().getNextButton().doClick();
		return "true";
	}

	private static String autoDj()
	{
		AudioEngine.getInstance().getMixer().getControls().getAutoDjButton().doClick();
		return "true";
	}

	/**
	 * Describes the active deck and, unlike sendPlayerTimes, carries no playerID field.
	 */
	private String timeOfCurrentPlayer()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getActiveDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		String message = String.format("{\"cmd\":\"timeChanged\",\"value\":\"%s\"}", new Object[] { playerTime });
		return message;
	}

	/**
	 * Builds the same message as the first half of sendPlayerTimes, but returns it instead of
	 * sending it.
	 */
	private String timeOfPlayer1()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getFirstDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		String message = String.format("{\"cmd\":\"timeChanged\",\"playerID\":%d,\"value\":\"%s\"}", new Object[] { Integer.valueOf(1), playerTime });
		return message;
	}

	/**
	 * Builds the same message as the second half of sendPlayerTimes, returned instead of sent.
	 */
	private String timeOfPlayer2()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getSecondDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		String message = String.format("{\"cmd\":\"timeChanged\",\"playerID\":%d,\"value\":\"%s\"}", new Object[] { Integer.valueOf(2), playerTime });
		return message;
	}

	/**
	 * Returns only the time text, "00:00" when no deck is active; onMessage wraps it for the
	 * getTimeOfCurrentPlayer command.
	 */
	private static String currentPlayerTime()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getActiveDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		return playerTime;
	}

	private static String player1Time()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getFirstDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		return playerTime;
	}

	private static String player2Time()
	{
		String playerTime = "00:00";
		Deck deck = PlayerManager.getInstance().getSecondDeck();
		if (deck != null)
		{
			PlayerStatus status = deck.getPlayerStatus();
			playerTime = status.getFormattedTime().substring(0, 6);
		}
		return playerTime;
	}

	@Override
	public final void onMessage(String message)
	{
		JSONObject json = null;
		try
		{
			// Text that is not valid JSON is logged and dropped without a reply.
			json = (JSONObject) this.parser.parse(message);
		}
		catch (ParseException e)
		{
			logger.log(Level.WARNING, "", e);
			return;
		}

		// When the stored password is null, accesstoken stays null and every message is refused.
		// Otherwise the token must equal the password exactly: with "abc" stored, "abc" passes,
		// while "ABC" or a missing token gets notAuthorized.
		String accesstoken = null;
		Object token = json.get("accesstoken");
		if (this.password != null)
			accesstoken = (String) token;

		if ((accesstoken == null) || (!accesstoken.equals(this.password)))
		{
			// The refused message runs no command.
			send(String.format("{\"cmd\":\"%s\", \"msg\":\"%s\"}", new Object[] { "notAuthorized", "Your are not authorized to remote_XPTX control SolvaTo. Password is wrong." }));
			return;
		}

		String cmd = (String) json.get("cmd");
		// A message without "cmd" is logged and ignored.
		if (cmd == null)
		{
			logger.info("websocket cmd is null");
			return;
		}

		// Commands are tried in order with equals; a name matching no branch gets no reply.
		if (cmd.equals(testCmd))
		{
			String result = timestamp();
			send(result);
		}
		else if (cmd.equals(startListenerCmd))
		{
			// A missing numeric field makes the Long unboxing throw out of onMessage here and in
			// the other branches; only the stopPlayer branch catches its exceptions.
			int framerate = ((Long) json.get("framerate")).intValue();
			startListener(framerate);
		}
		else if (cmd.equals(autoDjCmd))
		{
			AudioEngine.getInstance().getMixer().getControls().getAutoDjButton().doClick();
		}
		else if (cmd.equals(nextCmd))
		{
			AudioEngine.getInstance().getMixer().getControls().getNextButton().doClick();
		}
		else if (cmd.equals(startPlayerCmd))
		{
			int playerId = ((Long) json.get("playerID")).intValue();
			startPlayer(playerId);
		}
		else if (cmd.equals(stopPlayerCmd))
		{
			try
			{
				// Any exception in this branch, such as a missing playerID, is logged as a warning
				// instead of leaving onMessage.
				int playerId = ((Long) json.get("playerID")).intValue();
				Deck deck = PlayerManager.getInstance().getDeck(playerId);
				if (deck != null)
					deck.getStopButton().doClick();
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "", e);
			}
		}
		else if (cmd.equals(currentAndNextPlayingTrackCmd))
		{
			send(currentAndNextTrack());
		}
		else if (cmd.equals(timeOfCurrentPlayerCmd))
		{
			String timeMessage = String.format("{\"cmd\":\"timeChanged\",\"value\":\"%s\"}",
					new Object[] { currentPlayerTime() });
			send(timeMessage);
		}
		else if (cmd.equals(setCrossfaderCmd))
		{
			int value = ((Long) json.get("value")).intValue();
			setCrossfader(value);
		}
		else if (cmd.equals(waitListCmd))
		{
			sendWaitList();
		}
		else if (cmd.equals(samplerOnCmd))
		{
			samplerOn(json);
		}
		else if (cmd.equals(samplerOffCmd))
		{
			samplerOff(json);
		}
		else if (cmd.equals(removeWaitListItemCmd))
		{
			removeWaitListItem(json);
		}
		else if (cmd.equals(loadWaitListItemCmd))
		{
			loadWaitListItem(json);
		}
		else if (cmd.equals(buttonStateCmd))
		{
			sendButtonState(json);
		}
		else if (cmd.equals(samplerVolumeCmd))
		{
			sendCurrentSamplerVolume();
		}
		else if (cmd.equals(midiCmd))
		{
			// The action's type picks the call: a ToggleAction gets the value with true, a
			// SliderAction gets the value and a SimpleAction is just performed. An unknown id or
			// another action type does nothing, and playerID is -1 when the message has none.
			String actionID = (String) json.get("actionID");

			Action action = DeckController.getActionManager().getAction(actionID);
			int playerID = -1;
			if (json.containsKey("playerID"))
			{
				playerID = ((Long) json.get("playerID")).intValue();
			}
			if ((action instanceof ToggleAction))
			{
				ToggleAction.apply(playerID, ((Long) json.get("value")).longValue(), true);
			}
			else if ((action instanceof SliderAction))
			{
				((SliderAction) action).setValue(playerID, ((Long) json.get("value")).longValue());
			}
			else if ((action instanceof SimpleAction))
			{
				((SimpleAction) action).actionPerformed(playerID);
			}
		}
		else if (cmd.equals(waveformColorsCmd))
		{
			sendWaveformColors();
		}
	}

	/**
	 * Reads the sampler's current volume and sends it in the same form as a pushed change.
	 */
	private void sendCurrentSamplerVolume()
	{
		AppContext context = AppContext.getInstance();
		int volume = context.sampler.getVolume();
		sendSamplerVolume(volume);
	}

	void sendSamplerVolume(int volume)
	{
		// The number is sent as a quoted string: volume 80 gives "value":"80".
		send(String.format("{\"cmd\":\"%s\", \"value\":\"%s\"}", new Object[] { samplerVolumeChangedEvent, Integer.valueOf(volume) }));
	}

	/**
	 * Sends to the last client while it is connected; what comes after it left is dropped.
	 */
	private void send(String msg)
	{
		if (socket.isOpen())
        socket.send(msg);
	}

	private static void samplerOff(JSONObject json)
	{
		// Slot numbers 1 to 16 pick the matching OFF action; any other number leaves action null,
		// so nothing runs. The action is performed with a null event.
		int nr = ((Long) json.get("slotNr")).intValue();

		Action action = null;
		switch (nr)
		{
		case 1:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT1_OFF.id);
			break;
		case 2:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_OFF.id);
			break;
		case 3:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_OFF.id);
			break;
		case 4:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_OFF.id);
			break;
		case 5:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT5_OFF.id);
			break;
		case 6:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT6_OFF.id);
			break;
		case 7:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_OFF.id);
			break;
		case 8:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_OFF.id);
			break;
		case 9:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT9_OFF.id);
			break;
		case 10:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_OFF.id);
			break;
		case 11:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT11_OFF.id);
			break;
		case 12:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT12_OFF.id);
			break;
		case 13:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT13_OFF.id);
			break;
		case 14:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT14_OFF.id);
			break;
		case 15:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT15_OFF.id);
			break;
		case 16:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT16_OFF.id);
			break;
		}

		if (action != null)
			action.actionPerformed(null);
	}

	private static void samplerOn(JSONObject json)
	{
		// Mirror of samplerOff using the ON actions; numbers outside 1 to 16 do nothing.
		int nr = ((Long) json.get("slotNr")).intValue();

		Action action = null;
		switch (nr)
		{
		case 1:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT1_ON.id);
			break;
		case 2:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT2_ON.id);
			break;
		case 3:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT3_ON.id);
			break;
		case 4:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT4_ON.id);
			break;
		case 5:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT5_ON.id);
			break;
		case 6:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT6_ON.id);
			break;
		case 7:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT7_ON.id);
			break;
		case 8:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT8_ON.id);
			break;
		case 9:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT9_ON.id);
			break;
		case 10:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT10_ON.id);
			break;
		case 11:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT11_ON.id);
			break;
		case 12:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT12_ON.id);
			break;
		case 13:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT13_ON.id);
			break;
		case 14:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT14_ON.id);
			break;
		case 15:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT15_ON.id);
			break;
		case 16:
			action = ActionManager.getInstance().getActions().get(ActionLookup.ACTION_SAMPLEPLAYER_SLOT16_ON.id);
			break;
		}

		if (action != null)
			action.actionPerformed(null);
	}

	/**
	 * Sends the same refusal that onMessage builds inline.
	 */
	private void sendNotAuthorized()
	{
		send(String.format("{\"cmd\":\"%s\", \"msg\":\"%s\"}", new Object[] { notAuthorizedEvent, "Your are not authorized to remote_XPTX control SolvaTo. Password is wrong." }));
	}

	private void registerSampleButtonListeners()
	{
		AppContext context = AppContext.getInstance();
		ObservableButton[] buttons = context.sampler.getButtonPanel().getButtons();
		for (ObservableButton b : buttons)
		{
			// Every sampler button must be a ToggleProperty or the cast throws; each listener is
			// given its own button.
			ToggleProperty button = (ToggleProperty) b;
			button.addObservableButtonListener(new ToggleStateListener(this, button));
		}
	}

	void sendSamplerButtonChanged(int nr, boolean on)
	{
		// slotNr and on go out as a bare JSON number and boolean: slot 3 switched on gives
		// "slotNr":3,"on":true.
		send(String.format("{\"cmd\":\"%s\",\"slotNr\":%s,\"on\":%s}", new Object[] { samplerButtonChangedEvent, Integer.valueOf(nr), Boolean.valueOf(on) }));
	}

	private static void printSamplerConfig()
	{
		// Builds a JSON array of sample slots and only prints it to standard output; names are not
		// escaped.
		String format = "[%s]";
		String sampleFormat = "{\"slotNr\":%d,\"directPlay\":\"%s\",\"name\":\"%s\"}";

		String data = "";
		ArrayList<Sample> samples = null;
		AppContext context = AppContext.getInstance();
		samples = context.sampler.getSamplePlayer().getSamples();
		for (ListIterator iterator = samples.listIterator(); iterator.hasNext();)
		{
			Sample s = (Sample) iterator.next();
			data += String.format(sampleFormat, new Object[] { Integer.valueOf(s.getSlotNr()), Boolean.valueOf(s.isDirectPlay()), s.getName() });

			// A comma goes only between items: two samples give [{...},{...}], none give [].
			if (iterator.hasNext())
				data += ",";
		}

		String config = String.format(format, new Object[] { data });
		System.out.println("config = " + config);
	}

	private void sendWaitList()
	{
		WaitlistManager waitlistManager = WaitlistManager.getInstance();
		ShutdownLog shutdownLog = new ShutdownLog(true);
		// The waitlist is read and refreshed before its tracks are copied, so the reply reflects
		// the stored list; the loop then runs over the copy.
		waitlistManager.readTracks();
		waitlistManager.refresh();

		ArrayList<Track2> tracks = new ArrayList<>();
		tracks.addAll(waitlistManager.tracks);

		String format = "{\"artist\":\"%s\",\"title\":\"%s\",\"length\":\"%s\"}";

		String data = "";
		for (Iterator iterator = tracks.iterator(); iterator.hasNext();)
		{
			Track2 t = (Track2) iterator.next();
			// Artist and title are escaped for JSON, but the formatted length is inserted as it
			// is.
			data += String.format(format, new Object[] { JSONObject.escape(t.getArtist()), JSONObject.escape(t.getTitle()), t.getFormattedLength() });

			if (iterator.hasNext())
				data += ",";
		}

		// An empty waitlist sends "tracks":[].
		String tracksAsJSON = "[" + data + "]";

		String result = String.format("{\"cmd\":\"%s\", \"tracks\":%s}", new Object[] { waitlistChangedEvent, tracksAsJSON });
		System.out.println("result = " + result);
		send(result);
	}

	private static String setCrossfader(int value)
	{
		// Sets the crossfader directly; the returned "true" is not used by onMessage.
		AudioEngine.getInstance().getMixer().getCrossfader().setValue(value);
		return "true";
	}

	@Override
	public final void playerStateChanged(PlayerEvent playerEvent)
	{
		// Event type 0 pushes the current and next tracks; type 17 pushes the waitlist, but only
		// when the data is a WaitlistChange; other events are ignored.
		if (playerEvent.type == 0)
		{
			send(currentAndNextTrack());
		}
		else if ((playerEvent.type == 17) && ((playerEvent.data instanceof WaitlistChange)))
		{
			System.out.println("getWaitList changed!");
			sendWaitList();
		}
	}

	private void sendCurrentTracks()
	{
		send(currentAndNextTrack());
	}

	void sendCrossfader(int value)
	{
		// The crossfader value goes out as a quoted string, like the sampler volume.
		send(String.format("{\"cmd\":\"%s\", \"value\":\"%s\"}", new Object[] { crossfaderChangedEvent, Integer.valueOf(value) }));
	}

	private void sendWaveformColors()
	{
		// Colours for players 1 and 2 become hex text via ColorFormatter with false; the leading #
		// is added by the format string.
		String player1Color = ColorFormatter.toHex(SystemPreferences.getInstance().sp_getWaveformColor(1), false);
		String player2Color = ColorFormatter.toHex(SystemPreferences.getInstance().sp_getWaveformColor(2), false);
		send(String.format("{\"cmd\":\"%s\", \"player1\":\"#%s\", \"player2\":\"#%s\"}", new Object[] { waveformColorsChangedEvent, player1Color, player2Color }));
	}

	private static void removeWaitListItem(JSONObject json)
	{
		// The index goes unchecked to the panel's removeItem with true.
		int index = ((Long) json.get("index")).intValue();
		AppContext context = AppContext.getInstance();
		WaitListPanel panel = context.mainWindow.getWaitlist();
		panel.removeItem(index, true);
	}

	private static void loadWaitListItem(JSONObject json)
	{
		int index = ((Long) json.get("index")).intValue();
		AppContext context = AppContext.getInstance();
		WaitListPanel panel = context.mainWindow.getWaitlist();
		// A null track for this index loads nothing.
		Track2 t = panel.getWaitlistModel().getTrack(index);
		if (t != null)
		{
			AppContext context2 = AppContext.getInstance();
			WaitListPanel panel2 = context2.mainWindow.getWaitlist();
			panel2.getWaitlistModel().loadTrack(t, true, new Runnable[0]);
		}
	}

	private static String currentAndNextTrack()
	{
		// A missing current or next track shows as "-". Example: current artist A, title B, and an
		// empty waitlist give "currentTrack":"A - B","nextTrack":"-". The next track is waitlist
		// position 1, and both texts are JSON-escaped.
		String current = "-";

		Track2 t = PlayerManager.getInstance().getCurrentTrack();
		if (t != null)
			current = String.format("%s - %s", new Object[] { t.getArtist(), t.getTitle() });

		String next = "-";

		AutoDj.getInstance();
		Track2 nextTrack = WaitlistManager.getInstance().getTrack(1);
		if (nextTrack != null)
			next = String.format("%s - %s", new Object[] { nextTrack.getArtist(), nextTrack.getTitle() });

		String message = String.format("{\"cmd\":\"%s\", \"currentTrack\":\"%s\",\"nextTrack\":\"%s\"}", new Object[] { tracksChangedEvent, JSONObject.escape(current), JSONObject.escape(next) });
		return message;
	}

	@Override
	public final void preferenceChange(PreferenceChangeEvent preferenceChangeEvent)
	{
		// Only the "remotecontrol.psw" key reloads the password; the new value applies from the
		// next message on.
		if (preferenceChangeEvent.getKey().equals("remotecontrol.psw"))
			loadPassword();
	}

	private void loadPassword()
	{
		this.password = SystemPreferences.getInstance().getRemoteControlPassword();
	}

	@Override
	public final void onOpen(WebSocket conn)
	{
        // No authentication happens here; the password is checked on each message.
        socket = conn;
	}

	@Override
	public final void onStart()
	{
		
	}

	@Override
	public final int compareTo(Object o)
	{
		// Orders services by hashCode, which this class does not override; two instances with
		// equal hash codes compare as 0.
		return Integer.compare(hashCode(), o.hashCode());
	}
}
