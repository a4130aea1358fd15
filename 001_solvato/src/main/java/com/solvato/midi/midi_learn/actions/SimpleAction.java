/*
 * Base action that carries only an id, stored in XML as the action_id attribute, and is extended
 * by the concrete MIDI-learn actions; JAXB maps it through SimpleActionAdapter. It is a Swing
 * AbstractAction, but both actionPerformed variants here only print a notice. Real behaviour
 * therefore comes from subclasses that override them, as ConditionChangeAction does.
 */
package com.solvato.midi.midi_learn.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import solvato.ActionNames;
import solvato.SimpleActionAdapter;

@XmlRootElement( name = "simpleaction" )
@XmlAccessorType(XmlAccessType.FIELD)
@XmlJavaTypeAdapter(SimpleActionAdapter.class)
public class SimpleAction extends AbstractAction
{
    @XmlAttribute( name = "action_id", required = true)
    private String id;
    
    public SimpleAction(String id)
    {
        this.id = id;
    }

    public SimpleAction()
    {
    }

    
    
    public String getId()
    {
        return id;
    }

    public void setId(String id) { this.id = id; }

    public void actionPerformed(int value)
    {
        //perform the actual action..
        //should be overwritten by children classes
        System.out.println("do not use!!!");
        
    }
    
    

    @Override
    public String toString()
    {
        // Display text comes from ActionNames.describe rather than from the id; ConditionalAction
        // builds its own id from these strings.
        return ActionNames.describe(this);
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        System.out.println("do not use!!!");
    }
}
