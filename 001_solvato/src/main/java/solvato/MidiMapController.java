package solvato;

import com.solvato.midi.midi_learn.MidiMap;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_IN;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

import org.apache.commons.io.FilenameUtils;

/**
 * Connects a MIDI input and output to a MidiMap. Outgoing control ids are looked up in the map and
 * sent as short messages, with conditional entries gated by per-deck condition states from the
 * system preferences. The class also holds static helpers for native-order direct NIO buffers.
 */
public class MidiMapController
{
	MidiInputDevice				midiInput;
	MidiOutputPort				midiOutput;
	MidiReceiver				receiver;

	File						midiMapFile;
	MidiMap						midiMap;
	SystemPreferences			preferences;

	private static int	FIRST_DECK_ID	= 1;
	
	private static int	SECOND_DECK_ID	= 2;
	
	private static int	THIRD_DECK_ID	= 2;
	
	private static int				CHANNEL_MASK = 0x00000004;
	private static int				STATUS_MASK = 0x00000008;

	private static int		BUFFER_SHIFT_SMALL		= 4;
												
	private static int		BUFFER_SHIFT_LARGE		= 8;

	public void routeMessage(String controlId, int deckId)
	{
		sendMappedMessages(controlId, deckId);
	}

	public void routeDeviceMessage(String controlId, int deckId)
	{
		sendMappedMessages(controlId, deckId);
	}

	/**
	 * Only stores the ports; nothing is opened until open() is called. Either port may be null.
	 */
	public MidiMapController(MidiInputDevice midiInput, MidiOutputPort midiOutput)
	{
		preferences = SystemPreferences.getInstance();

		this.midiInput = midiInput;
		this.midiOutput = midiOutput;
	}

	/**
	 * Creates a new receiver on every call, so one obtained earlier from getReceiver() is no
	 * longer the one attached to the input. The result reflects only the input port: with no input
	 * it is false even when the output opened. The map is loaded last from the file already set,
	 * so a null file yields an empty map.
	 */
	public boolean open()
	{
		boolean success = false;
		
		receiver = new MidiReceiver(this);

		if (midiInput != null)
		{
			success = midiInput.open();

			// The receiver is attached even when opening the input failed.
			midiInput.setReceiver(receiver);
		}

		if (midiOutput != null)
		{
			midiOutput.open();
		}
		
		loadMidiMap(midiMapFile);
		
		return success;
	}

	/**
	 * The input is closed through its own wrapper and the output through its underlying device.
	 * The receiver and map are left as they are.
	 */
	public void close()
	{
		if (midiInput != null)
		{
			midiInput.close();
		}
		if (midiOutput != null && midiOutput.device != null)
		{
			midiOutput.device.close();
		}
	}

	public MidiReceiver getReceiver()
	{
		return receiver;
	}

	public MidiInputDevice getMidiInput()
	{
		return midiInput;
	}

	public MidiOutputPort getMidiOutput()
	{
		return midiOutput;
	}

	
	
	/**
	 * Never leaves midiMap null: a null file or any load failure gives an empty map. The file is
	 * remembered even when loading failed, so getMapName() and getMapFile() still report it.
	 */
	public void loadMidiMap(File mapFile)
	{
		if(mapFile == null)
		{
			midiMap = new MidiMap();
			midiMapFile = mapFile;
			return;
		}
		
		try
		{
			midiMap = MidiMap.load(mapFile);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			midiMap = new MidiMap();
		}
		
		midiMapFile = mapFile;
	}

	/**
	 * Base name without directory or extension, e.g. "/maps/deck.xml" gives "deck".
	 */
	public String getMapName()
	{
		if (midiMapFile != null)
			return FilenameUtils.getBaseName(midiMapFile.getAbsolutePath());
		else
			return "No MidiMap selected";
	}

	public MidiMap getMidiMap()
	{
		return midiMap;
	}

	public File getMapFile()
	{
		return midiMapFile;
	}


	
	/**
	 * For each map entry bound to controlID on deckID, builds a ShortMessage from the entry's
	 * command, channel and data bytes. It is sent with timestamp -1, meaning no timestamp in
	 * javax.sound.midi. Nothing is sent without a map, an input list or an output. Conditional and
	 * condition-change entries are sent only when their state equals the user's condition state
	 * for that deck. A matching condition-change also refreshes the buttons of every conditional
	 * entry with the same condition id.
	 */
	public void sendMappedMessages(String controlID, int deckID)
	{
		if (midiMap != null && midiMap.getMidiInputList() != null)
		{
			if (midiOutput != null)
			{
				// hole das aktuelle input-message-object(s) von der
				// midimap-instanz
				ArrayList midiInMessageObjectList = midiMap.getMidiInMessageObjectByPlayerID(controlID, deckID);

				for (Iterator iterator = midiInMessageObjectList.iterator(); iterator.hasNext();)
				{
					MidiMessageObject_IN midiMessageObject = (MidiMessageObject_IN) iterator.next();

					if (midiMessageObject != null)
					{
						boolean block = false;

						if (midiMessageObject.getOutmessage() != null)
						{
							// wenn es sich bei outmessage um ein "bedingtes
							// ausführen" handelt...
							if (midiMessageObject.getOutmessage() instanceof ConditionalOutputMessage)
							{
								ConditionalOutputMessage conditionOut = (ConditionalOutputMessage) midiMessageObject.getOutmessage();
								
								// Condition states are looked up per deck, so the same condition
								// can hold different states on each deck.
								int houseState = preferences.getUserConditionState(conditionOut.conditionalSwitchActionID, deckID);

								// weicht das aktuelle conditional-outputmessage
								// von dem vom user gesetzten ab, dann sperre
								// die command-ausgabe
								if (conditionOut.conditionStateNumber != houseState)
								{
									block = true;
								}
							}
							
							// wenn es sich bei outmessage um ein "condition
							// change" handelt...
							if (midiMessageObject.getOutmessage() instanceof ConditionChangeOutputMessage)
							{
								ConditionChangeOutputMessage changeMsg = (ConditionChangeOutputMessage) midiMessageObject.getOutmessage();

								int newState = changeMsg.conditionStateNumber;

								int controlState = preferences.getUserConditionState(((ConditionChangeOutputMessage)changeMsg).messageID, deckID);

								// Wenn der neue state, nicht dem house state
								// entspricht, dann sperre die command-ausgabe
								if (newState != controlState)
								{
									block = true;
								}
								else
								{
									// aktualisiere die buttons aller bedingten
									// ausgaben mit derselben condition
									for (Iterator iterator2 = midiMap.getMidiInputList().iterator(); iterator2.hasNext();)
									{
										MidiMessageObject_IN item = (MidiMessageObject_IN) iterator2.next();

										// ist outmessage überhaupt vorhanden?
										if (item.getOutmessage() != null)
										{
											// wenn es sich bei item-outmessage um
											// ein ConditionOutputMessage-objekt
											// handelt
											if (item.getOutmessage() instanceof ConditionalOutputMessage)
											{
												ConditionalOutputMessage condOutObject = (ConditionalOutputMessage) item.getOutmessage();

												if (condOutObject.conditionalSwitchActionID.equals(((ConditionChangeOutputMessage)changeMsg).messageID))
												{
													// Only conditional outputs whose state matches the
													// current user state get their buttons refreshed.
													if (condOutObject.conditionStateNumber == preferences.getUserConditionState(((ConditionChangeOutputMessage)changeMsg).messageID, deckID))
													{

														// hole den dazu passenden ui-player
														String playerID = condOutObject.messageID;

														Object player = null;
														
														ControllerRegistry registry = ControllerRegistry.getInstance();
														
														DeckControls deck;
														
														// Any deck id other than 2 falls back to the first
														// deck.
														switch (deckID)
														{
															case 1:
																deck = registry.firstDeck;
																break;
															case 2:
																deck = registry.secondDeck;
																break;
															default:
																deck = registry.firstDeck;
																break;
														}
														
														// The message id of a conditional entry is the
														// key into the deck's bindings.
														ControlBinding binding = deck.getBindings().get(playerID);
															
														player = binding.control;

														Object listener =
															binding.listener;

														// wenn es sich a) um einen ui-player
														// handelt, dann ...
														if (player != null && listener != null)
														{
															if (listener instanceof ButtonListener)
															{
																ButtonListener l = (ButtonListener) listener;

																// Controls that are neither ObservableButton nor
																// SelectableControl always report off.
																ButtonState state = ButtonState.STATE_OFF;

																boolean selected = false;

																if (player instanceof ObservableButton)
																{
																	selected = ((ObservableButton) player).
																		isSelected();
																} else if (player instanceof SelectableControl)
																{
																	selected = ((SelectableControl) player).
																		isSelected();
																}

																if (selected)
																	state = ButtonState.STATE_ON;

																l.
																	onStateChanged((Control) player,
																	state);
															}
														}
													}
												}
											}
										}
									}

								}
							}
						}

						if (!block)
						{
							ShortMessage message = new ShortMessage();

							try
							{
								message.setMessage(midiMessageObject.getCommand(), midiMessageObject.getChannel(), midiMessageObject.getData1(), midiMessageObject.getData2());
							}
							catch (InvalidMidiDataException ex)
							{
								ex.printStackTrace();
								continue;
							}

							if (midiOutput != null && midiOutput.receiver != null)
							{
								midiOutput.receiver.send(message, -1);
							}
						}
					}
				}
			}
		}
	}

	// hands the current selection state of the bound control to its button listener
	static void refreshLeds(String controlID, int deckID)
	{
		ControllerRegistry registry = ControllerRegistry.getInstance();
		
		DeckControls deck;
		
		// Any deck id other than 2 falls back to the first deck.
		switch (deckID)
		{
			case 1:
				deck = registry.firstDeck;
				break;
			case 2:
				deck = registry.secondDeck;
				break;
			default:
				deck = registry.firstDeck;
				break;
		}
				
		ControlBinding binding = deck.getBindings().get(controlID);
				
		Object player =
			binding.control;

		Object listener = binding.listener;

		// wenn es sich a) um einen
		// ui-player
		// handelt, dann ...
		if (player != null && listener != null)
		{
			if (listener instanceof ButtonListener)
			{
				ButtonListener l = (ButtonListener) listener;

				// Controls that are neither ObservableButton nor SelectableControl always report
				// off.
				ButtonState state = ButtonState.STATE_OFF;
				
				boolean selected = false;
				
				if (player instanceof ObservableButton)
				{
					selected = ((ObservableButton) player).isSelected();
				}
				else if (player instanceof SelectableControl)
				{
					selected = ((SelectableControl) player).isSelected();
				}

				if (selected)
				{
					state = ButtonState.STATE_ON;
				}
				
				l.onStateChanged((Control) player, state);
			}
		}

	}
	
	/**
	 * Does nothing when no map is set; after any loadMidiMap call the map is non-null.
	 */
	public void saveMidiMap(File saveFile)
	{
		if(getMidiMap() != null)
		{
			getMidiMap().save(saveFile);	
		}
	}
	
	
	/**
	 * The current map is replaced even when the new file fails to load; an empty map takes its
	 * place.
	 */
	public void reloadMidiMap(File midiMapFile)
	{
		this.loadMidiMap(midiMapFile);
	}

	/************************************* BUFFER *******************************************/
	public MidiMapController()
	{
	}

	/**
	 * <p>
	 * Allocates and returns a properly-aligned, direct-access <tt>ByteBuffer</tt> of specified capacity.
	 * </p>
	 */
	public static ByteBuffer allocateNativeBuffer(int capacity)
	{
		// Direct buffers start big-endian; switching to native order makes multi-byte values match
		// the platform layout.
		ByteBuffer buffer = ByteBuffer.allocateDirect(capacity);
		buffer.order(ByteOrder.nativeOrder());

		return buffer;
	}

	/**
	 * <p>
	 * Private method for allocating a <tt>CharBuffer</tt>.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static CharBuffer allocateCharBuffer(int size)
	{
		// Two bytes per char, e.g. 100 chars need 200 bytes.
		return allocateNativeBuffer(size << 1).asCharBuffer();
	}

	/**
	 * <p>
	 * Allocates a properly-aligned, direct-access <tt>ShortBuffer</tt> capable of holding specified number of elements.
	 * </p>
	 */
	public static ShortBuffer allocateShortBuffer(int size)
	{
		// Two bytes per short, e.g. 100 shorts need 200 bytes.
		return allocateNativeBuffer(size << 1).asShortBuffer();
	}

	/**
	 * <p>
	 * Allocates a properly-aligned, direct-access <tt>IntBuffer</tt> capable of holding specified number of elements.
	 * </p>
	 */
	public static IntBuffer allocateIntBuffer(int size)
	{
		// Four bytes per int, e.g. 10 ints need 40 bytes.
		return allocateNativeBuffer(size << 2).asIntBuffer();
	}

	/**
	 * <p>
	 * Allocates a properly-aligned, direct-access <tt>LongBuffer</tt> capable of holding specified number of elements.
	 * </p>
	 */
	public static LongBuffer allocateLongBuffer(int size)
	{
		// Eight bytes per long, e.g. 10 longs need 80 bytes.
		return allocateNativeBuffer(size << 3).asLongBuffer();
	}

	/**
	 * <p>
	 * Allocates a properly-aligned, direct-access <tt>FloatBuffer</tt> capable of holding specified number of elements.
	 * </p>
	 */
	public static FloatBuffer allocateFloatBuffer(int size)
	{
		return allocateNativeBuffer(size << 2).asFloatBuffer();
	}

	/**
	 * <p>
	 * Allocates a properly-aligned, direct-access <tt>DoubleBuffer</tt> capable of holding specified number of elements.
	 * </p>
	 */
	public static DoubleBuffer allocateDoubleBuffer(int size)
	{
		return allocateNativeBuffer(size << 3).asDoubleBuffer();
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>ByteBuffer</tt> copy of specified <tt>ByteBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static ByteBuffer copyByteBuffer(ByteBuffer buffer)
	{
		// Copies the source from index 0 up to its limit. Afterwards the source sits at its limit
		// and the copy sits after the copied data, so rewind or flip before reading.
		ByteBuffer copy = allocateNativeBuffer(buffer.capacity());
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>ShortBuffer</tt> copy of the specified <tt>ShortBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static ShortBuffer copyShortBuffer(ShortBuffer buffer)
	{
		// Capacity in shorts is doubled to get bytes.
		ShortBuffer copy = allocateNativeBuffer(buffer.capacity() << 1).asShortBuffer();
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>IntBuffer</tt> copy of the specified <tt>IntBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static IntBuffer copyIntBuffer(IntBuffer buffer)
	{
		IntBuffer copy = allocateIntBuffer(buffer.capacity());
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>LongBuffer</tt> copy of the specified <tt>LongBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static LongBuffer copyLongBuffer(LongBuffer buffer)
	{
		LongBuffer copy = allocateNativeBuffer(buffer.capacity() << 3).asLongBuffer();
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>FloatBuffer</tt> copy of the specified <tt>FloatBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static FloatBuffer copyFloatBuffer(FloatBuffer buffer)
	{
		FloatBuffer copy = allocateFloatBuffer(buffer.capacity());
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns a direct-access <tt>DoubleBuffer</tt> copy of the specified <tt>DoubleBuffer</tt> buffer.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static DoubleBuffer copyDoubleBuffer(DoubleBuffer buffer)
	{
		DoubleBuffer copy = allocateNativeBuffer(buffer.capacity() << 3).asDoubleBuffer();
		buffer.rewind();
		copy.put(buffer);

		return copy;
	}

	/**
	 * <p>
	 * Returns the buffer's capacity in bytes, or -1 for an unknown buffer type.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static int capacityInBytes(Buffer buffer)
	{
		// Element sizes: char and short 2, int and float 4, long and double 8. For example, an
		// IntBuffer of capacity 16 spans 64 bytes. A null buffer matches no instanceof test and
		// gives -1.
		if (buffer instanceof ByteBuffer)
		{
			return buffer.capacity();
		}
		else if (buffer instanceof CharBuffer)
		{
			return buffer.capacity() << 1;
		}
		else if (buffer instanceof ShortBuffer)
		{
			return buffer.capacity() << 1;
		}
		else if (buffer instanceof IntBuffer)
		{
			return buffer.capacity() << 2;
		}
		else if (buffer instanceof LongBuffer)
		{
			return buffer.capacity() << 3;
		}
		else if (buffer instanceof FloatBuffer)
		{
			return buffer.capacity() << 2;
		}
		else if (buffer instanceof DoubleBuffer)
		{
			return buffer.capacity() << 3;
		}

		return -1;
	}

	/**
	 * <p>
	 * Returns current buffer position in bytes, or -1 for a null buffer or an unknown buffer type.
	 * </p>
	 */
	@SuppressWarnings ("unused")
	private static int positionInBytes(Buffer buffer)
	{
		// For example, a FloatBuffer at position 3 is at byte 12.
		if (buffer != null)
		{
			if (buffer instanceof ByteBuffer)
			{
				return buffer.position();
			}
			else if (buffer instanceof CharBuffer)
			{
				return buffer.position() << 1;
			}
			else if (buffer instanceof ShortBuffer)
			{
				return buffer.position() << 1;
			}
			else if (buffer instanceof IntBuffer)
			{
				return buffer.position() << 2;
			}
			else if (buffer instanceof LongBuffer)
			{
				return buffer.position() << 3;
			}
			else if (buffer instanceof FloatBuffer)
			{
				return buffer.position() << 2;
			}
			else if (buffer instanceof DoubleBuffer)
			{
				return buffer.position() << 3;
			}
		}

		return -1;
	}

	/**
	 * <p>
	 * Reads 256 bytes starting at the current buffer position and returns them as <tt>String</tt> object.
	 * The buffer position is restored afterwards; offset and length are not used.
	 * </p>
	 * 
	 * @param buffer - Buffer containing the desired string.
	 * 
	 * @return Returns the bytes read as <tt>String</tt> object.
	 */
	public static String readString(ByteBuffer buffer, int offset, int length)
	{
		// Always reads exactly 256 bytes from the current position. If fewer remain,
		// BufferUnderflowException is thrown before anything is read. The bytes are decoded with
		// the platform default charset, trailing zero bytes included.
		byte[] stringBuffer = new byte[256];
		int position = 0;

		position = buffer.position();
		buffer.position(position);

		buffer.get(stringBuffer, 0, 256);

		// fix buffer position
		buffer.rewind();
		buffer.position(position);

		return new String(stringBuffer);
	}
}
