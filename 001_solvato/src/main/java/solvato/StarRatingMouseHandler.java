package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class StarRatingMouseHandler extends MouseAdapter {

	/**
	* Our panel.
	*/
	private StarRatingPanel panel;
	
	/**
	* Flag determining whether the component is in the dragging state.
	*/
	private boolean dragging;
	
	/**
	* @param panel the rating panel.
	*/
	StarRatingMouseHandler(StarRatingPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void mousePressed(final MouseEvent event) {
	    if (!panel.editable) {
	    	super.mousePressed(event);
	        return;
	    }
	    // remember the fact that the button is pressed
	    dragging = event.getClickCount() > 1 || SwingUtilities.isRightMouseButton(event) ? false : true;
	    if (!dragging) {
	        // not a dragging action
	        panel.setRating(0);
	    } else {
	        // set the rating immediately as if dragging
	        mouseDragged(event);
	    }
	}

	@Override
	public final void mouseDragged(final MouseEvent event) {
	    if (!panel.editable || !dragging) {
	    	super.mouseDragged(event);
	        return;
	    }

	    // determine the x-position and compute the score accordingly
	    int x = event.getX();
	    // With stars at x = 2 and w = 16, x = 20 gives 18 / 16 + 1 = 2. Integer division truncates
	    // toward zero, so x = 1 still gives 1.
	    int score = (x - panel.stars[0].getX()) / panel.stars[0].getWidth() + 1;
	    // Positions at or left of the panel edge clear the rating. Positions past the last star
	    // are clamped to 5 by setRating.
	    score = x <= 0 ? 0: score;

	    // all stars up to or less than current x-position are selected,
	    // all the others are unselected
	    panel.setRating(score);
	}

	@Override
	public final void mouseReleased(final MouseEvent event) {
	    // Releasing the button ends dragging, so later drags without a press do nothing.
	    dragging = false;
	    super.mouseReleased(event);
	}
	
}
