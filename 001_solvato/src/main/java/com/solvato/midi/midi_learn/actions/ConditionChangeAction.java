/*
 * Defines an action that moves a stored per-deck condition state forward by one, so that a
 * ConditionalAction reading the same id picks its next entry. Only stateCount is written to XML,
 * as the statecount attribute, and the preferences handle is looked up on creation.
 */
package com.solvato.midi.midi_learn.actions;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "conditionchangeaction")
@XmlAccessorType(XmlAccessType.NONE)
public class ConditionChangeAction extends SimpleAction
{
    private transient SystemPreferences prefs = SystemPreferences.getInstance();
    
    @XmlAttribute( name="statecount", required = true )
    private int stateCount;
    
    public ConditionChangeAction()
    {}
    
    public ConditionChangeAction(String id, int stateCount)
    {
        super( id );
        this.stateCount = stateCount;
    }

    public int getStateCount()
    {
        return stateCount;
    }

    

    @Override
    public String toString()
    {
        return this.getId();
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {}

    /**
     * The int argument is used as the deck key. The state for this id and deck is read, raised by
     * one and written back together with stateCount, which the preferences call receives for its
     * own handling.
     */
    @Override
    public void actionPerformed(int value)
    {
        int state = prefs.getUserConditionState(getId(), value);
        state++;
        prefs.changeUserCondition(getId(), value, state, stateCount);
    }
    
    
    
}
