/*
 * Holds a learned MIDI mapping as two untyped lists and saves or loads it as XML through JAXB. The
 * input list holds MidiMessageObject_IN entries and the output list holds MidiMessageObject_OUT
 * entries. The lookups walk a list in order and cast each element, so each list must hold only its
 * own message type. save and load build the same JAXB context, so a message or action class added
 * to one context must be added to the other. Failures are logged, and load then returns an empty
 * map.
 */
package com.solvato.midi.midi_learn;

import com.solvato.midi.midi_learn.actions.ConditionChangeAction;
import com.solvato.midi.midi_learn.actions.ConditionalAction;
import com.solvato.midi.midi_learn.actions.SimpleAction;
import com.solvato.midi.midi_learn.messages.MidiMessageObject;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_IN;
import com.solvato.midi.midi_learn.messages.MidiMessageObject_OUT;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "midimap")
@XmlAccessorType(XmlAccessType.FIELD)
public class MidiMap
{
  /**
   * Holds MidiMessageObject_OUT entries. getMidiMessageObjectFromInputList casts each of them.
   */
  @XmlElement(name = "midioutput", required = true)
  @XmlElementWrapper(name = "midioutputmap")
  public ArrayList midiOutputList;

  /**
   * Holds MidiMessageObject_IN entries, even though the name says Map.
   * getMidiInMessageObjectByPlayerID casts each of them.
   */
  @XmlElement(name = "midiinput", required = true)
  @XmlElementWrapper(name = "midiinputmap")
  public ArrayList midiInputMap;

  private static Logger logger = Logger.getLogger(MidiMap.class.getName());

  public MidiMap()
  {
    this.midiOutputList = new ArrayList();
    this.midiInputMap = new ArrayList();
  }

  public ArrayList getMidiOutputList()
  {
    return midiOutputList;
  }

  public void setMidiOutputList(ArrayList midiOutputList)
  {
    this.midiOutputList = midiOutputList;
  }

  public ArrayList getMidiInputList()
  {
    return midiInputMap;
  }

  /**
   * Returns a new list, in stored order, of the input entries whose simple message id equals
   * simpleMessageId and whose player id matches. A negative player_id acts as a wildcard, so -1
   * returns every entry with that id whatever its player. When nothing matches, the result is an
   * empty list.
   */
  public ArrayList getMidiInMessageObjectByPlayerID(String simpleMessageId, int player_id)
  {
    ArrayList messageObjects = new ArrayList();
    for (Iterator iterator = midiInputMap.iterator(); iterator.hasNext();)
    {
      MidiMessageObject_IN midiInMessageObject = (MidiMessageObject_IN) iterator.next();
      if (midiInMessageObject.getSimpleMessage_id().equals(simpleMessageId))
      {
        if ((midiInMessageObject.getPlayerID() == player_id) || (player_id < 0))
        {
          messageObjects.add(midiInMessageObject);
        }
      }
    }
    return messageObjects;
  }

  public void addMidiInMessage(MidiMessageObject_IN messageObject)
  {
    if (messageObject != null)
    {
      midiInputMap.add(messageObject);
    }
  }

  public void addMidiOutMessage(MidiMessageObject_OUT messageObject)
  {
    if (messageObject != null)
    {
      midiOutputList.add(messageObject);
    }
  }

  public void removeMidiInMessage(MidiMessageObject_IN messageObject)
  {
    if (messageObject == null)
    {
      return;
    }
    // ArrayList.remove(Object) drops only the first equal element, so an entry added twice needs
    // two calls to remove.
    if (midiInputMap.contains(messageObject))
    {
      midiInputMap.remove(messageObject);
    }
  }

  public void removeMidiOutMessage(MidiMessageObject_OUT messageObject)
  {
    if ((midiOutputList.contains(messageObject)) && (messageObject != null))
    {
      midiOutputList.remove(messageObject);
    }
  }

  /**
   * Scans midiOutputList, despite the method's name. For each stored entry whose unique ID is
   * among the IDs derived from the given short message, it builds a new MidiMessageObject_OUT from
   * that short message and copies in the entry's action, swap flag and player id. The stored
   * entries are left unchanged, and two matching entries give two results.
   */
  public ArrayList getMidiMessageObjectFromInputList(MidiMessageObject_OUT messageObject)
  {
    ArrayList possibleUniqueIDs = MidiMessageObject_OUT.getPossibleUniqueIDs(messageObject
        .getShortMessage());
    ArrayList temp = new ArrayList();
    for (Iterator iterator = midiOutputList.iterator(); iterator.hasNext();)
    {
      MidiMessageObject_OUT inputMessageEntry = (MidiMessageObject_OUT) iterator.next();

      if (possibleUniqueIDs.contains(inputMessageEntry.getUniqueID()))
      {
        MidiMessageObject_OUT m = new MidiMessageObject_OUT(messageObject.getShortMessage());
        m.setAction(inputMessageEntry.getAction());
        m.setSwapData1Data2(inputMessageEntry.isSwapData1Data2());
        m.setPlayerID(inputMessageEntry.getPlayerID());

        temp.add(m);
      }
    }
    return temp;
  }

  public void save(File fileToSaveTo)
  {
    try
    {
      JAXBContext context = JAXBContext.newInstance(MidiMap.class, MidiMessageObject_OUT.class,
          MidiMessageObject_IN.class, MidiMessageObject.class, ConditionalAction.class,
          ConditionChangeAction.class, SimpleAction.class);
      Marshaller marshaller = context.createMarshaller();
      // Writes indented XML. A JAXBException is only logged, so the caller cannot tell whether the
      // file was written.
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      marshaller.marshal(this, fileToSaveTo);
    }
    catch (JAXBException e)
    {
      logger.log(Level.WARNING, "", e);
    }
  }

  public static MidiMap load(File fileToLoadFrom)
  {
    try
    {
      JAXBContext context = JAXBContext.newInstance(MidiMap.class, MidiMessageObject_OUT.class,
          MidiMessageObject_IN.class, MidiMessageObject.class, ConditionalAction.class,
          ConditionChangeAction.class, SimpleAction.class);
      Unmarshaller unmarshaller = context.createUnmarshaller();
      return (MidiMap) unmarshaller.unmarshal(fileToLoadFrom);
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "", e);
    }
    // Reached after any exception, such as a missing file or unreadable XML, so a failed load
    // gives the caller an empty map instead of null.
    return new MidiMap();
  }
}
