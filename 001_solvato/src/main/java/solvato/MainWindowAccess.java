package solvato;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The activation window, shown while the main window is locked: it registers a demo, opens the
 * purchase page or the about window, or goes on into the program.
 */
public final class MainWindowAccess extends JDialog {

	Logger logger = Logger.getLogger(getClass().getName());
	Translator translator = Translator.getInstance();

	/** Whether the program had started before the window showed. */
	boolean alreadyStarted;

	/** The area of the window's content that opens the about window. */
	Rectangle linkArea;

	public MainWindowAccess(Window owner, boolean alreadyStarted) {
		super(owner, Features.getAppName());
		this.alreadyStarted = alreadyStarted;
		JPanel panel = new JPanel(new MigLayout("ins 20", "[][][][]"));
		TextButton demoButton = new TextButton("Activate demo");
		demoButton.addActionListener(new ActivateDemoListener2(this));
		TextButton purchaseButton = new TextButton("Purchase");
		purchaseButton.addActionListener(new PurchaseButtonListener2(this));
		TextButton infoButton = new TextButton("About");
		infoButton.addActionListener(new OpenWindowListener(this));
		TextButton continueButton = new TextButton("Continue");
		continueButton.addActionListener(new ReenableMainListener(this));
		panel.add(demoButton);
		panel.add(purchaseButton);
		panel.add(infoButton);
		panel.add(continueButton);
		panel.addMouseMotionListener(new HoverCursorListener(this));
		setContentPane(panel);
		setAlwaysOnTop(true);
		pack();
		linkArea = infoButton.getBounds();
		setLocationRelativeTo(owner);
	}

	Component getParentComponent() {
		return getOwner();
	}
}
