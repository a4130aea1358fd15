/*
 * Builds and shows one shared, modal demo dialog that can hold one of three pages. The first page
 * offers demo starts, the thirty-minute page offers continue and activate, and the sixty-minute
 * page offers close and activate. Each build method puts a headline pane above a bordered HTML
 * text pane, creates its buttons with translated labels and passes everything to setDialogContent.
 * Button clicks go through small listener classes that call back into this dialog; the start
 * methods record a demo with ActivationManager, store a code in result and dispose the dialog. The
 * constructor only sets title, size and modality, so a build method has to run before the dialog
 * is shown.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.http.Session;
import org.jdesktop.swingx.JXPanel;

public class DemoDialog extends BaseDialog
{

    private static Logger log = Logger.getLogger(DemoDialog.class.getName());
    private static DemoDialog instance = null;
    private static Session session;
    private static boolean loaded = false;
    /**
     * These are the codes stored in result. startProDemo stores RESULT_PRO, startVideoDemo stores
     * RESULT_CLOSE and startBasicDemo stores RESULT_ACTIVATE. ActivateDemoListener writes 4, which
     * is the value of RESULT_HOME.
     */
    private static final int RESULT_NONE = 0;
    private static final int RESULT_PRO = 1;
    private static final int RESULT_VIDEO = 2;
    private static final int RESULT_BASIC = 3;
    private static final int RESULT_HOME = 4;
    private static final int RESULT_CLOSE = 5;
    private static final int RESULT_ACTIVATE = 6;

    /**
     * Creates the dialog lazily, and the method is synchronized so that two threads cannot both
     * create it. Later calls return the same dialog and ignore their argument, so a dialog first
     * made for frame A stays owned by A.
     */
    public static synchronized DemoDialog getInstance(Frame parentFrame)
    {
        if (instance == null)
        {
            instance = new DemoDialog(parentFrame);
        }
        return instance;
    }
    /**
     * Translator used for the title, for every page text and for every button label.
     */
    private Translator ui;
    private static String statusText;
    private CardPage pageOne;
    private CardPage pageTwo;
    private CardLayout cardLayout;
    private ButtonHolder buttonHolder;
    private PathField emailField;
    private PathField nameField;
    private CheckBox acceptCheckBox;
    private PathField keyField;
    /**
     * Package-visible so that ActivateDemoListener can write it directly. It starts at
     * RESULT_NONE, and the build methods never reset it, so on the shared dialog it keeps the last
     * value that was set.
     */
    int result = RESULT_NONE;
    private String language;
    private JXPanel contentPanel;

    public final int getResult()
    {
        return result;
    }
    /**
     * Package-visible owner frame; ActivateDemoListener reads it to open the info window for the
     * same frame.
     */
    Frame parentFrame;

    private DemoDialog(Frame parentFrame)
    {
        super(parentFrame);
        this.parentFrame = parentFrame;
        ui = Translator.getInstance();
        language = SystemPreferences.getInstance().getLocale().getLanguage();
        // Only German is kept and every other language falls back to English; for example, a
        // locale language of "fr" becomes "en".
        if (!language.equals("de"))
        {
            language = "en";
        }
        setTitle(ui.getText("general/dialogs/jdialog[@id='demo']/title"));
        // Closing the window disposes the dialog (DemoWindowListener2 also disposes on
        // windowClosing), and result keeps whatever value it already had.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(580, 400);
        setResizable(true);
        // Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
        // hidden or disposed.
        setModal(true);
        addWindowListener(new DemoWindowListener2(this));
        setLocationRelativeTo(parentFrame);
    }

    /**
     * Returns a non-opaque text button that carries the given English label; the caller then
     * passes it to the translator with its key.
     */
    private static TextButton createButton(String text)
    {
        TextButton button = new TextButton(text);
        button.setOpaque(false);
        return button;
    }

    public final void buildFirstPage()
    {
        JEditorPane htmlPane;
        (htmlPane = new JEditorPane()).setEditable(false);
        htmlPane.setOpaque(false);
        htmlPane.setContentType("text/html");
        String text;
        // The translated headline is a format string: "Demo" fills its argument first, and
        // styleHtml then wraps the result.
        String headline = String.format(text = ui.getText("demodialog[@id='first']/message[@id='headline']") , "Demo");
        htmlPane.setText(AudioEngine2.getInstance().styleHtml(headline));
        JEditorPane htmlPaneText;
        (htmlPaneText = new JEditorPane()).setEditable(false);
        htmlPaneText.setOpaque(false);
        htmlPaneText.setContentType("text/html");
        // Clicks on links in the body text open in the browser through FirstPageLinkListener.
        htmlPaneText.addHyperlinkListener(new FirstPageLinkListener(this));
        String htmlText = ui.getText("demodialog[@id='first']/message[@id='txt']");
        htmlPaneText.setText(AudioEngine2.getInstance().styleHtml(htmlText));
        JXPanel _panelContent;
        (_panelContent = new JXPanel(new MigLayout("insets 0", "", ""))).setOpaque(false);
        _panelContent.setBorder(BorderFactory2.createTitledBorder(" ", _panelContent));
        _panelContent.add(htmlPaneText, "grow");
        _panelContent.setPreferredSize(new Dimension(450, 225));

        // All four demo buttons are built, but only the ones chosen by the edition checks below
        // are added. Each button's listener calls back into this dialog.
        DemoDialog dummy1 = this;
        TextButton _btnStartProDemo;
        ui.translateButtonWithFallback(_btnStartProDemo = createButton("Start Pro Demo"),  "registration/card[@id='card1']/button[@id='start_pro_demo']");
        _btnStartProDemo.addActionListener(new StartProDemoListener(dummy1));
        TextButton _proButton = _btnStartProDemo;
        DemoDialog dummy2 = this;
        TextButton _btnStartVideoDemo;
        ui.translateButtonWithFallback(_btnStartVideoDemo = createButton("Start Video Demo"),  "registration/card[@id='card1']/button[@id='start_vj_demo']");
        _btnStartVideoDemo.addActionListener(new StartVideoDemoListener(dummy2));
        TextButton _videoButton = _btnStartVideoDemo;
        DemoDialog dummy3 = this;
        TextButton _btnStartBasicDemo;
        ui.translateButtonWithFallback(_btnStartBasicDemo = createButton("Start Basic Demo"),  "registration/card[@id='card1']/button[@id='start_basic_demo']");
        _btnStartBasicDemo.addActionListener(new StartBasicDemoListener(dummy3));
        TextButton _basicButton = _btnStartBasicDemo;
        DemoDialog dummy4 = this;
        TextButton _btnStartHomeDemo;
        ui.translateButtonWithFallback(_btnStartHomeDemo = createButton("Start Home Demo"),  "registration/card[@id='card1']/button[@id='start_home_demo']");
        _btnStartHomeDemo.addActionListener(new StartHomeDemoListener(dummy4));
        TextButton _homeButton = _btnStartHomeDemo;
        TextButton activateButton;
        activateButton = createActivateButton();
        
        contentPanel = new JXPanel();
        contentPanel.setOpaque(false);
        // The page stacks vertically with no gaps: the headline pane comes first, then the
        // bordered text panel stretched to full width.
        contentPanel.setLayout(new MigLayout(" insets 0, flowy, gap 0", "[grow,fill]", "[][]"));
        contentPanel.add(htmlPane, "");
        contentPanel.add(_panelContent, "growx");
        
        JXPanel basePanel = createButtonPanel();
        // A video edition shows only the video button. Otherwise the pro button comes first, then
        // the basic button when the app version compares at or above "3.0.3", then the home
        // button. For example, a non-video edition whose version compares below "3.0.3" gets only
        // pro and home.
        if (Features.isVideoEdition())
        {
            basePanel.add(_videoButton, "");
        }
        else
        {
            basePanel.add(_proButton, "");
        }
        if (!Features.isVideoEdition() && VersionComparer.compare(SystemPreferences.getInstance().getAppVersion(), "3.0.3") >= 0)
        {
            basePanel.add(_basicButton, "");
        }
        if (!Features.isVideoEdition())
        {
            // The home button's listener calls startBasicDemo, so clicking it does the same as the
            // basic button.
            basePanel.add(_homeButton, "");
        }
        
        // Copies the content panel's background onto the text pane. contentPanel has to be created
        // before this line so that its colour can be read.
        htmlPaneText.setBackground(contentPanel.getBackground());
        // The third argument to setDialogContent is the first start button that is actually on the
        // page: video or pro.
        if (Features.isVideoEdition())
        {
            setDialogContent(contentPanel, basePanel, _videoButton);
        }
        else
        {
            setDialogContent(contentPanel, basePanel, _proButton);
        }
    }

    public final void buildThirtyMinutePage()
    {
        JEditorPane htmlPane;
        (htmlPane = new JEditorPane()).setEditable(false);
        htmlPane.setOpaque(false);
        htmlPane.setContentType("text/html");
        String text = ui.getText("demodialog[@id='30minutes']/message[@id='headline']");
        String headline;
        // Unlike the first page, the headline is styled first and then formatted with the edition
        // name, so the format argument has to come through styleHtml intact.
        htmlPane.setText(String.format(headline = AudioEngine2.getInstance().styleHtml(text) , Features.getEditionName()));
        JEditorPane htmlPaneText;
        (htmlPaneText = new JEditorPane()).setEditable(false);
        htmlPaneText.setOpaque(false);
        htmlPaneText.setContentType("text/html");
        // Links in this page's text open in the browser through ThirtyMinuteLinkListener.
        htmlPaneText.addHyperlinkListener(new ThirtyMinuteLinkListener(this));
        String htmlText = ui.getText("demodialog[@id='30minutes']/message[@id='txt']");
        htmlPaneText.setText(AudioEngine2.getInstance().styleHtml(htmlText));
        JXPanel _panelContent;
        (_panelContent = new JXPanel(new MigLayout("insets 0", "", ""))).setOpaque(false);
        _panelContent.setBorder(BorderFactory2.createTitledBorder(" ", _panelContent));
        _panelContent.add(htmlPaneText, "grow");
        _panelContent.setPreferredSize(new Dimension(450, 225));
        DemoDialog dummy = this;
        TextButton _btnContinueDemo;
        ui.translateButtonWithFallback(_btnContinueDemo = createButton("Continue Demo"),  "demodialog[@id='30minutes']/jbutton[@id='continueDemo']");
        // Continuing only disposes the dialog and leaves result as it was.
        _btnContinueDemo.addActionListener(new ContinueDemoListener(dummy));
        TextButton _continueDemoButton = _btnContinueDemo;
        TextButton activateButton;
        activateButton = createActivateButton();
        
        contentPanel = new JXPanel();
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new MigLayout(" insets 0, flowy, gap 0", "[grow,fill]", "[][]"));
        contentPanel.add(htmlPane, "");
        contentPanel.add(_panelContent, "growx");
        JXPanel basePanel = createButtonPanel();
        // Continue comes before activate, and continue is the button passed to setDialogContent.
        basePanel.add(_continueDemoButton, "");
        basePanel.add(activateButton, " ");
        htmlPaneText.setBackground(contentPanel.getBackground());
        setDialogContent(contentPanel, basePanel, _continueDemoButton);
    }

    public final void buildSixtyMinutePage()
    {
        JEditorPane htmlPane;
        (htmlPane = new JEditorPane()).setEditable(false);
        htmlPane.setOpaque(false);
        htmlPane.setContentType("text/html");
        String text = ui.getText("demodialog[@id='60minutes']/message[@id='headline']");
        String headline;
        // As on the thirty-minute page, the edition name is inserted after styling.
        htmlPane.setText(String.format(headline = AudioEngine2.getInstance().styleHtml(text) , Features.getEditionName()));
        JEditorPane htmlPaneText;
        (htmlPaneText = new JEditorPane()).setEditable(false);
        htmlPaneText.setOpaque(false);
        htmlPaneText.setContentType("text/html");
        htmlPaneText.addHyperlinkListener(new SixtyMinuteLinkListener(this));
        String htmlText = ui.getText("demodialog[@id='60minutes']/message[@id='txt']");
        htmlPaneText.setText(AudioEngine2.getInstance().styleHtml(htmlText));
        JXPanel _panelContent;
        (_panelContent = new JXPanel(new MigLayout("insets 0", "", ""))).setOpaque(false);
        _panelContent.setBorder(BorderFactory2.createTitledBorder(" ", _panelContent));
        _panelContent.add(htmlPaneText, "grow");
        _panelContent.setPreferredSize(new Dimension(450, 225));
        DemoDialog dummy = this;
        TextButton _btnCloseSolvaTo;
        ui.translateButtonWithFallback(_btnCloseSolvaTo = createButton("Close SolvaTo"),  "demodialog[@id='60minutes']/jbutton[@id='closeUltraMixer']");
        // This button's listener quits the whole application through MainFrame rather than only
        // closing the dialog.
        _btnCloseSolvaTo.addActionListener(new CloseAppListener(dummy));
        TextButton _closeSolvaToButton = _btnCloseSolvaTo;

        TextButton activateButton;
        activateButton = createActivateButton();
        
        contentPanel = new JXPanel();
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new MigLayout(" insets 0, flowy, gap 0", "[grow,fill]", "[][]"));
        contentPanel.add(htmlPane, "");
        contentPanel.add(_panelContent, "growx");
        JXPanel basePanel = createButtonPanel();
        // Close comes before activate, and close is the button passed to setDialogContent.
        basePanel.add(_closeSolvaToButton, "");
        basePanel.add(activateButton, " ");
        htmlPaneText.setBackground(contentPanel.getBackground());
        setDialogContent(contentPanel, basePanel, _closeSolvaToButton);
    }

    private TextButton createCloseButton()
    {
        TextButton button = createButton("Close SolvaTo");
        ui.translateButtonWithFallback(button, "demodialog[@id='60minutes']/jbutton[@id='closeUltraMixer']");
        button.addActionListener(new CloseAppListener(this));
        return button;
    }

    private static void closeApplication()
    {
        MainFrame.getInstance().quit(true, new Runnable[]
                {
                });
    }

    private TextButton createStartProButton()
    {
        TextButton button = createButton("Start Pro Demo");
        ui.translateButtonWithFallback(button, "registration/card[@id='card1']/button[@id='start_pro_demo']");
        button.addActionListener(new StartProDemoListener(this));
        return button;
    }

    private TextButton createStartVideoButton()
    {
        TextButton button = createButton("Start Video Demo");
        ui.translateButtonWithFallback(button, "registration/card[@id='card1']/button[@id='start_vj_demo']");
        button.addActionListener(new StartVideoDemoListener(this));
        return button;
    }

    private TextButton createStartBasicButton()
    {
        TextButton button = createButton("Start Basic Demo");
        ui.translateButtonWithFallback(button, "registration/card[@id='card1']/button[@id='start_basic_demo']");
        button.addActionListener(new StartBasicDemoListener(this));
        return button;
    }
    
    private TextButton createStartHomeButton()
    {
        TextButton button = createButton("Start Home Demo");
        ui.translateButtonWithFallback(button, "registration/card[@id='card1']/button[@id='start_home_demo']");
        button.addActionListener(new StartHomeDemoListener(this));
        return button;
    }

    public final void startProDemo()
    {
        // The first argument is 1 when preferences report isVE and 0 otherwise. The second is the
        // code for this demo kind: 4 here, 9 for video and 10 for basic.
        ActivationManager.startDemo(SystemPreferences.getInstance().isVE() ? 1 : 0, 4);
        ActivationManager.save();
        // After the save, the skin is switched to the default skin file only when
        // ActivationManager reports that it is needed.
        if (ActivationManager.needsDefaultSkin())
        {
            SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
        }
        // result is set before dispose, so the code is already in place when the modal show call
        // returns.
        result = RESULT_PRO;
        dispose();
    }
    
    /**
     * Same steps as startProDemo with demo code 9, but this stores RESULT_CLOSE.
     */
    public final void startVideoDemo()
    {
        ActivationManager.startDemo(SystemPreferences.getInstance().isVE() ? 1 : 0, 9);
        ActivationManager.save();
        if (ActivationManager.needsDefaultSkin())
        {
            SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
        }
        result = RESULT_CLOSE;
        dispose();
    }

    /**
     * Same steps with demo code 10, storing RESULT_ACTIVATE. StartBasicDemoListener and
     * StartHomeDemoListener both call this method.
     */
    public final void startBasicDemo()
    {
        ActivationManager.startDemo(SystemPreferences.getInstance().isVE() ? 1 : 0, 10);
        ActivationManager.save();
        if (ActivationManager.needsDefaultSkin())
        {
            SystemPreferences.getInstance().setSkin(SystemPreferences.getInstance().getDefaultSkinAsFile());
        }
        result = RESULT_ACTIVATE;
        dispose();
    }

    /**
     * This button's listener hides the dialog and opens the info window instead of disposing the
     * dialog.
     */
    private TextButton createActivateButton()
    {
        TextButton button = createButton("Activate");
        ui.translateButtonWithFallback(button, "registration/card[@id='card1']/button[@id='activate']");
        button.addActionListener(new ActivateDemoListener(this));
        return button;
    }

    private TextButton createContinueButton()
    {
        TextButton button = createButton("Continue Demo");
        ui.translateButtonWithFallback(button, "demodialog[@id='30minutes']/jbutton[@id='continueDemo']");
        button.addActionListener(new ContinueDemoListener(this));
        return button;
    }

    private void dismissDialog()
    {
        dispose();
    }

    private void showParentFrame()
    {
        result = RESULT_HOME;
        System.out.println("parentFrame = " + parentFrame);
        setVisible(false);
        InfoWindow.getInstance(parentFrame).setVisible(true);
    }

    private void closeDialog()
    {
        dispose();
    }

    /**
     * Shows or hides the dialog. Because the dialog is modal, showing it blocks until a button or
     * the close box hides or disposes it.
     */
    @Override
    public void showDialog(boolean visible)
    {
        this.setVisible(visible);
    }

    private static HeadlineLabel createLabel(String labelKey)
    {
        HeadlineLabel label = new HeadlineLabel(labelKey);
        label.setForeground(AudioEngine2.headlineColor);
        return label;
    }

    private boolean isFormValid()
    {
        String email = emailField.getText().trim();
        Pattern pattern;
        Matcher matcher = (
            pattern = Pattern.compile(
                ".+@.+\\.[a-z]+"
            )
        ).matcher(email);
        if (
            email.length() > 0
            && matcher.matches()
            && acceptCheckBox.isSelected()
        )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private void selectActivate()
    {
        result = RESULT_VIDEO;
    }

}
