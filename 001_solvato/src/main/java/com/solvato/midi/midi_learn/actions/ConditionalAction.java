/*
 * Chooses one of several actions by the value of a user condition and runs it. The condition is
 * read from SystemPreferences under the id of the linked ConditionChangeAction and the deck
 * number. A ConditionChangeAction that raises that same state therefore switches which entry of
 * the actions array later calls use. The array and the linked action are stored in XML as
 * simpleaction and conditionchangeaction elements, and the preferences handle is not.
 */
package com.solvato.midi.midi_learn.actions;

import com.solvato.midi.midi_learn.actions.slider_actions.PrefadeMixSliderAction;
import com.solvato.preferences.SystemPreferences;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import solvato.TrimSliderAction;
import solvato.EffectSliderAction;
import solvato.CrossfadeSliderAction;
import solvato.ReverbSliderAction;
import solvato.DelaySliderAction;
import solvato.FilterSliderAction;
import solvato.VolumeSliderAction;
import solvato.PanSliderAction;
import solvato.FilterTwoSliderAction;
import solvato.GainSliderAction;
import solvato.MuteAction;
import solvato.SoloAction;
import solvato.RecordAction;
import solvato.PlayAction;
import solvato.PauseAction;
import solvato.StopAction;
import solvato.ResetAction;
import solvato.SliderAction;
import solvato.ToggleAction;
import solvato.PlayerAction;
import solvato.PlayerChannelAction;

@XmlRootElement(name = "conditionalaction")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConditionalAction extends SimpleAction
{
    /**
     * Ordered by condition state: entry 0 runs for state 0, entry 1 for state 1 and so on. A null
     * entry is allowed and makes that state do nothing.
     */
    @XmlElement(name = "simpleaction", required = true )
    private SimpleAction[] actions;
    @XmlElement( name = "conditionchangeaction",required = true )
    private ConditionChangeAction conditionChangeAction;
    
    private transient SystemPreferences prefs = SystemPreferences.getInstance();
    
    public ConditionalAction()
    {}
    
    /**
     * The id is built from the children's toString values and replaces the placeholder passed to
     * super. For example, two actions whose toString give A and B produce the id CA (AB).
     */
    public ConditionalAction(ConditionChangeAction conditionChangeAction, SimpleAction... actions)
    {
        super("variable");
        String id = "CA (";
        for(SimpleAction sa : actions)
        {
            id += sa.toString();
        }
        id += ")";
        this.setId( id );
        
        this.conditionChangeAction = conditionChangeAction;
        this.actions = actions;
        
        prefs = SystemPreferences.getInstance();
    }

    public ConditionChangeAction getConditionChangeAction()
    {
        return conditionChangeAction;
    }

    public SimpleAction[] getActions()
    {
        return actions;
    }

    

    
    
    
    @Override
    public String toString()
    {
        return this.getId();
    }

    /**
     * Entry point with a controller value and a player id. It looks up the current state, pulls it
     * back into range, then dispatches the chosen entry by its type.
     */
    public void actionPerformed(int deck, double value, int playerID)
    {
        // The state is keyed by the linked action's id and the deck, so each deck keeps its own
        // selection.
        int currentCondition = prefs.getUserConditionState(conditionChangeAction.getId(), deck );
        //Never forget to grep the size of the actions array per define otherwise accident will happen (index out of bounds).
        if( currentCondition >= actions.length )
        {
            // A stored state past the end of the array is reset to zero both here and in
            // preferences, so the cycle starts again. For example, with three actions and a stored
            // state of 3, entry 0 runs and 0 is saved.
            currentCondition = 0;
            prefs.changeUserCondition( conditionChangeAction.getId() , deck , 0, conditionChangeAction.getStateCount() );
        }
        
        if ( currentCondition < actions.length )
        {
            SimpleAction action = actions[currentCondition];
            if (action != null)
            {
                // The type tests run in order and the first match wins, so a class that fits
                // several checks takes the earliest branch. ToggleAction is applied through a
                // static call with the deck and the raw value. PlayerChannelAction is tested
                // before PlayerAction. Any other entry, such as a ConditionChangeAction, falls to
                // the last branch, which calls actionPerformed(int) with the deck number rather
                // than the value.
                if (action instanceof ToggleAction)
                {
                    ToggleAction.apply(deck, value, true);
                }
                else if (action instanceof SliderAction)
                {
                    // Volume gets the value as a double, while the slider types below get it
                    // truncated to int, so 63.9 becomes 63.
                    if (action instanceof VolumeSliderAction)
                    {
                        ((VolumeSliderAction) action).apply(deck, value);
                    }
                    else if(action instanceof TrimSliderAction)
                    {
                        ((TrimSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof EffectSliderAction)
                    {
                        ((EffectSliderAction) action).apply(deck, (int) value);
                    }
                    else if (action instanceof CrossfadeSliderAction)
                    {
                        ((CrossfadeSliderAction) action).apply(deck, (int) value);
                    }
                    else if (action instanceof ReverbSliderAction)
                    {
                        ((ReverbSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof DelaySliderAction)
                    {
                        ((DelaySliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof FilterSliderAction)
                    {
                        ((FilterSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof FilterTwoSliderAction)
                    {
                        ((FilterTwoSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof PanSliderAction)
                    {
                        ((PanSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof GainSliderAction)
                    {
                        ((GainSliderAction) action).apply(deck, (int) value);
                    }
                    else if(action instanceof MuteAction)
                    {
                        // These handlers take only the value; the deck and the player id are not
                        // passed on.
                        MuteAction.apply(value);
                    }
                    else if(action instanceof SoloAction)
                    {
                        SoloAction.apply(value);
                    }
                    else if(action instanceof RecordAction)
                    {
                        RecordAction.apply(value);
                    }
                    else if(action instanceof PlayAction)
                    {
                        PlayAction.apply(value);
                    }
                    else if(action instanceof StopAction)
                    {
                        StopAction.apply(value);
                    }
                    else if(action instanceof PauseAction)
                    {
                        PauseAction.apply(value);
                    }
                    else if(action instanceof ResetAction)
                    {
                        ResetAction.apply(value);
                    }
                    else if ( action instanceof PrefadeMixSliderAction )
                    {

                        ( (PrefadeMixSliderAction) action ).setValue( deck, value );
                    }
                }
                else if (action instanceof PlayerChannelAction)
                {

                    ((PlayerChannelAction) action).apply(deck, playerID, ((PlayerChannelAction) action).target);
                }
                else if (action instanceof PlayerAction)
                {
                    ((PlayerAction) action).apply(deck, playerID, ((PlayerAction) action).target);
                }
                else if (action instanceof SimpleAction) //this may be a ConditionChangeAction
                {
                    ((SimpleAction) action).actionPerformed(deck);
                }
            }
        }
    }
    
}
