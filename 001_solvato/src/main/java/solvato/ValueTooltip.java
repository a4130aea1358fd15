/*
 * Shows a slider's value string as a rounded, translucent tooltip just below the slider. attachTo
 * registers the panel as a change listener. Each change on a showing ValueComponent sets the text
 * and computes bounds from the text size and the component's position summed through its enclosing
 * JPanels. It then resizes, moves and repaints. The bounds field doubles as the visibility flag:
 * setSize accepts only sizes matching it, paintComponent draws only while it is set, and a
 * one-shot timer clears it 500 ms after the last change.
 */
package solvato;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;

/////////////////////////////////////////////////////////////////////////////

/**
 * JComponent that displays the value of a UMSwingComponent like an
 * ordinary tooltip.
 */

public final class ValueTooltip extends JPanel implements ChangeListener
{

	/**
	 * Pixels added on each side of the measured text, so the tooltip is the text width plus 14 and
	 * the text height plus 6.
	 */
	private static final int HORIZONTAL_PADDING = 7;
	private static final int VERTICAL_PADDING = 3;

	private static ValueTooltip instance;

	/**
	 * Creates the shared instance on first call; synchronized so concurrent first calls still
	 * create only one.
	 */
	public static synchronized ValueTooltip getInstance()
	{
		if ( instance == null )
		{
			instance = new ValueTooltip();
		}

		return instance;
	}
	//////////////////////////////////////////////////////////////////////////

	private TextPainter textPainter;
	private RectanglePainter rectanglePainter;
	/**
	 * Source-over at 0.9 alpha, so the tooltip is drawn 90% opaque.
	 */
	private AlphaComposite composite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.9f );

	/**
	 * Null while hidden; otherwise the tooltip's location and size, with width and height the only
	 * size setSize will accept.
	 */
	Rectangle bounds;

	private Timer hideTimer;

	/////////////////////////////////////////////////////////////////////////

	public ValueTooltip()
	{
		// The delay of 0 only governs repeats, which are off, so the timer fires once, 500 ms
		// after its last restart.
		hideTimer = new Timer( 0, new TooltipTimerListener( this ) );
		hideTimer.setRepeats( false );
		hideTimer.setInitialDelay( 500 );

		textPainter = new TextPainter();
		textPainter.setFont( UIManager.getFont( "ToolTip.font" ) );
		textPainter.setFillPaint( new Color( 238, 238, 238 ) );
		textPainter.setHorizontalAlignment( AbstractLayoutPainter.HorizontalAlignment.CENTER );
		textPainter.setAntialiasing( true );

		rectanglePainter = new RectanglePainter();
		rectanglePainter.setRounded( true );
		rectanglePainter.setRoundWidth( 4 );
		rectanglePainter.setRoundHeight( 4 );
		rectanglePainter.setFillPaint( new Color( 68, 68, 68 ) );
		rectanglePainter.setBorderWidth( 1 );
		rectanglePainter.setAntialiasing( true );

		setEnabled( false );
		setOpaque( false );
		// Calls the superclass directly because the override below ignores every size while bounds
		// is null.
		super.setSize( 0, 0 );
	}

	//////////////////////////////////////////////////////////////////////////

	@Override
	public final void setSize( int w, int h )
	{
		// Any size other than the current bounds, or any size while hidden, is ignored, so outside
		// calls cannot resize the tooltip.
		if ( bounds == null )
		{
			return;
		}
		if ( w != bounds.width || h != bounds.height )
		{
			return;
		}

		super.setSize( w, h );
	}

	@Override
	public final void setSize( Dimension d )
	{
		if ( bounds == null )
		{
			return;
		}
		if ( d.width != bounds.width || d.height != bounds.height )
		{
			return;
		}

		super.setSize( d );
	}

	void hideTooltip()
	{
		// The panel stays visible but paints nothing once bounds is null; the check avoids a
		// repaint when already hidden.
		if ( bounds != null )
		{
			bounds = null;
			repaint();
		}
	}

	/////////////////////////////////////////////////////////////////////////
	// Event handling

	@Override
	public final void stateChanged( ChangeEvent ev )
	{
		// Sources that are not Components are ignored entirely, without even restarting the hide
		// timer.
		if ( ev.getSource() instanceof Component  )
		{
			Component c = (Component)ev.getSource();

			if ( c instanceof ValueComponent && c.isShowing() )
			{ // c is a visible component that is a UMSwingComponent
				String s = ( (ValueComponent)c ).getValueString();

				if ( s != null && s.length() > 0 )
				{ // string non empty
					textPainter.setText( s );

					if ( !isVisible() )
					{
						setVisible( true );
					}
					Rectangle oldBounds = bounds;

					// Determine placement of ValueTooltip ...
					computeBounds( c );


					// layout ...
					setSize( bounds.width, bounds.height );
					// The size set just before matches the new bounds, so the setSize override
					// lets it through.
					setLocation( bounds.x, bounds.y );
					repaint();
				}
			}
			// Runs for any Component source, so even an empty or hidden value pushes the hide back
			// another 500 ms.
			hideTimer.restart();
		}
	}

	/////////////////////////////////////////////////////////////////////////
	// Painting

	@Override
	protected final void paintComponent( Graphics g )
	{
		// Works on a copy so the composite change does not leak into the caller's Graphics.
		Graphics2D g2 = (Graphics2D)g.create();


		if ( bounds != null )
		{
			g2.setComposite( composite );
			// Background first, then the text drawn over it, both sized to the bounds.
			rectanglePainter.paint( g2, null, bounds.width, bounds.height );
			textPainter.paint( g2, null, bounds.width, bounds.height );
		}

		g2.dispose();
	}

	/////////////////////////////////////////////////////////////////////////

	public final void detachFrom( JComponent c )
	{
		// Only JSlider value components can be attached or detached; anything else just prints a
		// message.
		if ( c instanceof ValueComponent )
		{
			if ( c instanceof JSlider )
			{
				( (JSlider)c ).removeChangeListener( this );
			}
			else
			{
				System.out.println( "ValuePainterManager: Can not register " + c.getClass().getName() );
			}
		}
		else
		{
			System.out.println( "ValuePainterManager: " + c.getClass().getName() + " does not implement UMSwingComponent" );
		}
	}

	public final void attachTo( JComponent c )
	{
		if ( c instanceof ValueComponent )
		{
			if ( c instanceof JSlider )
			{
				( (JSlider)c ).addChangeListener( this );
			}
			else
			{
				System.out.println( "ValuePainterManager: Can not register " + c.getClass().getName() );
			}
		}
		else
		{
			System.out.println( "ValuePainterManager: " + c.getClass().getName() + " does not implement UMSwingComponent" );
		}
	}


	/////////////////////////////////////////////////////////////////////////


	private void showFor( Component c )
	{
		// Same steps as stateChanged, but does not restart the hide timer.
		if ( c instanceof ValueComponent && c.isShowing() )
		{ // c is a visible component that is a UMSwingComponent
			String s = ( (ValueComponent)c ).getValueString();

			if ( s != null && s.length() > 0 )
			{ // string non empty
				textPainter.setText( s );

				if ( !isVisible() )
				{
					setVisible( true );
				}
				Rectangle oldBounds = bounds;

				// Determine placement of ValueTooltip ...
				computeBounds( c );
				applyBounds( bounds );

				repaint();
			}
		}
	}


	/////////////////////////////////////////////////////////////////////////
	// Helpers

	private void applyBounds( Rectangle bounds )
	{
		setSize( bounds.width, bounds.height );
		setLocation( bounds.x, bounds.y );
	}

	/////////////////////////////////////////////////////////////////////////

	private static void init()
	{
	}

	/////////////////////////////////////////////////////////////////////////

	private void computeBounds( Component c )
	{
		// Starts from the component's own location, then adds the positions of its enclosing
		// JPanels.
		Point offset = offsetToRoot( new Point( c.getLocation().x, c.getLocation().y ), c );

		// Text is measured with the component's own font and render context.
		Graphics2D g2 = (Graphics2D)c.getGraphics();
		FontRenderContext fontRenderContext = g2.getFontRenderContext();
		Rectangle2D stringBounds = c.getFont().getStringBounds( textPainter.getText(), fontRenderContext );
		g2.dispose();

		// Only the x from TooltipLayout is kept; e.g. offset (100, 50), component height 20 and x
		// 30 place the tooltip at (123, 70), just below the component.
		final Point point = TooltipLayout.locate( c.getWidth(), c.getHeight(), (int)stringBounds.getWidth(), (int)stringBounds.getHeight()
		);
		point.x = offset.x + point.x - HORIZONTAL_PADDING;
		point.y = offset.y + c.getHeight();

		// Padding widens the text box; e.g. 40x12 text gives bounds 54 wide and 18 high.
		bounds = new Rectangle( point.x, point.y, (int)stringBounds.getWidth() + 2 * HORIZONTAL_PADDING, (int)stringBounds.getHeight() + 2
			* VERTICAL_PADDING
		);
	}

	// adds the positions of all enclosing JPanels to the given point
	private static Point offsetToRoot( Point point, Component c )
	{
		// Copies the point so the caller's Point is not changed.
		final Point offset = new Point( point.x, point.y );
		Component parent;
		while ( null != ( parent = c.getParent() ) )
		{ // we aren't there yet
			// Ancestors that are not JPanels are passed over without adding their position.
			if ( parent instanceof JPanel )
			{
				offset.x += parent.getX();
				offset.y += parent.getY();
			}
			c = parent;
		}

		return offset;
	}
}
