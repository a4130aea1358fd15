/*
 * Shows five star labels placed by hand in a null layout, lit from the left up to the rating. When
 * built editable, StarRatingMouseHandler sets the rating by press or drag, reading the editable
 * flag and stars array directly.
 */
package solvato;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class StarRatingPanel extends JPanel {
    private int starCount = 0;
    private ImageIcon starOn;
    private ImageIcon starOff;
    
    boolean editable;

    protected JLabel[] stars = new JLabel[5];

    public StarRatingPanel(boolean editable) {
        this(0, editable);
    }

    public StarRatingPanel(int rating, boolean editable) {
    	this.editable = editable;
    	if (0 > stars.length) {
    		rating = stars.length;
    	}
    	// The rating is stored as given without clamping; only setRating limits it to 0..5.
    	starCount = rating;
    	starOn = new ImageIcon(getClass().getResource("/res/pics/icons/icon-star-on.png"));
    	starOff = new ImageIcon(getClass().getResource("/res/pics/icons/icon-star-off.png"));
        int w = starOff.getIconWidth();
        int h = starOff.getIconHeight();
        this.setLayout(null);
        for (int i = 0; i < stars.length; i++) {
            JLabel star = new JLabel(i < rating ? starOn: starOff);
            star.setVerticalAlignment(SwingConstants.CENTER);
            star.setLocation(i * w + 2, 0);
            star.setSize(w, h);
            star.setName(String.valueOf(i+1));
            stars[i] = star;
            this.add(star);
        }
        // Width is five stars of width w plus 2 pixels each, e.g. 5 * (16 + 2) = 90 for 16-pixel
        // icons. Minimum, maximum and preferred sizes are all pinned to it.
        this.setSize(w * stars.length + 2 * stars.length, h);
        this.setMinimumSize(this.getSize());
        this.setMaximumSize(this.getSize());
        this.setPreferredSize(this.getSize());
        // This is the only place the handler is added, so a panel built non-editable ignores the
        // mouse even after setEditable(true).
        if (editable) {
        	this.installMouseHandler();
        }
    }
    
    private void installMouseHandler() {
    	StarRatingPanel panel = this;
        StarRatingMouseHandler handler = new StarRatingMouseHandler(panel);
        panel.addMouseListener(handler);
        panel.addMouseMotionListener(handler);
    }

    public final int getRating() {
        return starCount;
    }
    
    public final void setRating(int score) {
        // normalize score
        int normalized = Math.max(0, Math.min(score, stars.length));
        if (normalized != starCount) {
            starCount = normalized;
            for (int i = 0; i < stars.length; i++) {
                stars[i].setIcon(i < starCount ? starOn: starOff);
            }
            this.repaint();
        }
    }
    
    public final void setEditable(boolean editable) {
    	this.editable = editable;
    }
    
    @Override
	public final void setEnabled(boolean enabled) {
        for (JLabel label : this.stars) {
            label.setEnabled(enabled);
        }
    }
}
