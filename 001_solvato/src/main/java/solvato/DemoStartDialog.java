/*
 * Builds a small startup dialog with a headline, the application's website link and three buttons:
 * test, purchase and activate. The test button's listener calls ok, which disposes the dialog. The
 * purchase button opens the main frame's purchase page, and the activate button opens its about
 * view. The dialog has no owner frame and is placed in the centre of the screen.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

public final class DemoStartDialog extends BaseDialog
{

   /**
    * Empty override, so cancel performs no action of its own.
    */
   @Override
    public final void cancel()
    {
        
    }

   
   /**
    * Called by the test button's listener; disposing the dialog closes it.
    */
   @Override
    public final void ok()
    {
        dispose();
    }

    public DemoStartDialog(MainFrame ownerFrame)
    {
        // No owner is passed to the base dialog. The localizer and contentPanel fields already
        // hold their values here, because field initializers run before the constructor body.
        super(null);
        contentPanel.setOpaque(false);
        // This layout is replaced later, when the flowy fill layout is set just before the
        // headline is added.
        contentPanel.setLayout(new MigLayout("ins 0 0 20 0, flowy", "[fill,grow]", "push[][]push"));
        contentPanel.setBorder(BorderFactory2.createTitledBorder(" ", contentPanel));
        
        JEditorPane htmlPane;
        (htmlPane = new JEditorPane()).setEditable(false);
        htmlPane.setOpaque(false);
        htmlPane.setContentType("text/html");
        String htmlHeadline = localizer.getText("general/dialogs/jdialog[@id='demo_start']/message[@id='headline']");
        System.out.println("htmlHeadline = "+ htmlHeadline);
        htmlPane.setText(AudioEngine2.getInstance().styleHtml(htmlHeadline));

        JXHyperlink mailLink;
        (mailLink = new JXHyperlink()).setText(SystemPreferences.getInstance().getAppWebsite());
        // Clicking the link opens the site from preferences through WebsiteLinkListener.
        mailLink.addActionListener(new WebsiteLinkListener(this));
        
        
        JPanel contentTempPanel = new JPanel(new MigLayout("ins 0 0 20 0, flowy, fill", "[fill,grow]", "[][]"));
        contentTempPanel.setOpaque(false);
        contentTempPanel.add(contentPanel,"");
        contentTempPanel.add(mailLink,"center, grow 0");
        
        testButton = new TextButton("Test");
        testButton.setOpaque(false);
        testButton.addActionListener(new OkButtonListener2(this));
        localizer.translateButtonWithFallback(testButton, "general/jbutton[@id='start']");
        
        purchaseButton = new TextButton("Purchase");
        purchaseButton.setOpaque(false);
        purchaseButton.addActionListener(new PurchaseButtonListener(this));
        localizer.translateButtonWithFallback(purchaseButton, "general/jbutton[@id='purchase']");
        activateButton = new TextButton("Activate");
        activateButton.setOpaque(false);
        activateButton.addActionListener(new ActivateButtonListener(this));
        localizer.translateButtonWithFallback(activateButton, "general/jbutton[@id='activate']");
        
        // The buttons sit in three columns of one row, with a 20-pixel gap to the right of the
        // test button.
        JXPanel buttonsPanel = new JXPanel(new MigLayout("ins 0, gap 0", "[][][]", "[]"));
        buttonsPanel.setOpaque(false);
        buttonsPanel.add(testButton,"gapright 20");
        buttonsPanel.add(purchaseButton,"");
        buttonsPanel.add(activateButton,"");
        
        // Three rows stack vertically: the headline, the button row, and a final row that pushes
        // the content upward.
        contentPanel.setLayout(new MigLayout("flowy,fill","[grow,fill]","[][][]push"));
        contentPanel.add(htmlPane,"");
        contentPanel.add(buttonsPanel,"grow, gaptop 20, left");

        JXPanel startDialogButtonPanel = createButtonPanel();
        
        // The test button, whose listener closes the dialog, is passed as the third argument.
        setDialogContent(contentPanel, startDialogButtonPanel, testButton);
        
        
        this.setSize(300, 300);
        // pack, called right after setSize, resizes the dialog to its preferred content size, so
        // the 300 by 300 size does not last.
        this.pack();
        // Passing null places the dialog in the centre of the screen.
        this.setLocationRelativeTo(null);
        
    }
    
    final private Translator localizer = Translator.getInstance();    
    final private TextButton testButton;
    final private TextButton purchaseButton;
    final private TextButton activateButton;
    private JPanel contentPanel = new JPanel();
}
