package com.solvato.midi.midi_learn.messages;

import java.util.ArrayList;

import javax.sound.midi.ShortMessage;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base class for MidiMessageObject_IN and MidiMessageObject_OUT, that hosts the common data 
 * of both classes.
 */
@XmlRootElement(name = "midimessage")
@XmlAccessorType(XmlAccessType.FIELD)

public class MidiMessageObject 
{   
        
    //MessageTypes
    public static final transient int SYSEX_START = 0xf0;
    public static final transient int SYSEX_END = 0xf7;
    /**
     * Channel-message status values have the channel in the low four bits, so they compare against
     * ShortMessage.getCommand(), which drops the channel.
     */
    public static final transient int NOTE_OFF = 0x80;
    public static final transient int NOTE_ON = 0x90;
    public static final transient int CONTROL_CHANGE = 0xb0;
    public static final transient int PROGRAM_CHANGE = 0xc0;
    public static final transient int PITCH_BEND = 0xe0;
    
    /**
     * JAXB does not bind transient fields, so only the int attributes below survive XML. An object
     * loaded from XML returns null from getShortMessage.
     */
    private transient ShortMessage shortMessage = null;
    /**
     * -1 marks a field as unset. toString and the unique-id code treat any negative value as
     * absent.
     */
    @XmlAttribute( name = "command", required = false )
    protected int command = -1;
    @XmlAttribute( name = "channel", required = false )
    protected int channel = -1;
    @XmlAttribute( name = "data1", required = false )
    protected int data1 = -1;
    @XmlAttribute( name = "data2", required = false )
    protected int data2 = -1;
    @XmlAttribute( name = "playerID", required = false )
    protected int playerID = -1;
    
    
    public MidiMessageObject()
    {
        
    }
    
    public MidiMessageObject( ShortMessage shortMessage )
    {
        // A null message leaves every field at -1.
        if (shortMessage == null)
        {
            return;
        }
        
        setShortMessage( shortMessage );
        setMessageData( shortMessage.getChannel(), shortMessage.getCommand(), shortMessage.getData1(), shortMessage.getData2() );
    }
    
    /***
     * Returns a list of possible unique ids.
     * @param sm Short Message
     * @return the candidate ids, empty if the message is null
     */
    public static ArrayList getPossibleUniqueIDs( ShortMessage sm )
    {
        // Raw list of Long values, from least to most specific. Each field is stored plus one
        // so that a zero value still changes the id. Example: channel 0, command 144, data1 60,
        // data2 0 give 0, 145000, 61145000, 1061145000. The last three match
        // MidiMessageObject_OUT.getUniqueID for no data byte, data1 only, and both.
        ArrayList ids = new ArrayList();
        if (sm == null)
        {
            return ids;
        }
        
        long ch = sm.getChannel();
        ids.add( ch );
        ch = ch + ( sm.getCommand() + 1 ) * 1000;
        ids.add( ch );
        ch = ch + ( sm.getData1() + 1 ) * 1000000;
        ids.add( ch );
        ch = ch + ( sm.getData2() + 1 ) * 1000000000L;
        ids.add( ch );
        
        return ids;
    }
    
    
    public ShortMessage getShortMessage( )
    {
        return shortMessage;        
    }

    /***
     * Sets message data for this object.
     * @param  channel the MIDI channel of the event this object represents.
     * @param  command the MIDI command of the event this object represents.
     * @param  data1   the first data byte of the event
     * @param  data2   the second data byte (if applicable) of the event.
     */
    public void setMessageData( int channel, int command, int data1, int data2 )
    {
        this.channel = channel;
        this.command = command;
        this.data1 = data1;
        this.data2 = data2;
    }
    
    /***
     * Sets message data for this object.
     * @param  channel the MIDI channel of the event this object represents.
     * @param  command the MIDI command of the event this object represents.
     * @param  data1   the first data byte of the event
     */
    public void setMessageData( int channel, int command, int data1 )
    {
        // Fields not passed keep their current value, which is -1 on a fresh object.
        this.channel = channel;
        this.command = command;
        this.data1 = data1;
    }
    
    /***
     * Sets message data for this object.
     * @param  channel the MIDI channel of the event this object represents.
     * @param  command the MIDI command of the event this object represents.
     */
    public void setMessageData( int channel, int command )
    {
        this.channel = channel;
        this.command = command;
    }

    public void setShortMessage( ShortMessage sm )
    {
        // A null argument is ignored; the stored message and fields stay as they were.
        if( sm == null )
        {
            return;
        }
        
        shortMessage = sm;
        setMessageData( sm.getChannel(), sm.getCommand(), sm.getData1(), sm.getData2()  );
    }
    
    //********************** GETTER/SETTER **************************************//
    
    public int getPlayerID()
    {
        return playerID;
    }
    
    public void setPlayerID( int playerid )
    {
        this.playerID = playerid;
    }

    public int getCommand()
    {
        return command;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getData1()
    {
        return data1;
    }

    public int getData2()
    {
        return data2;
    }
   
}
