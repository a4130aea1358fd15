/*
 * Main application window, kept as one shared instance that getInstance creates on the default
 * screen. initializeWindow must run after that: it wraps the content panel in a JXLayer with two
 * fade overlays and an animation overlay, and most later methods read these fields. setGlassPane
 * decides what is drawn over the layer. Side panels, login, transitions and shutdown all go
 * through it, and transitions and shutdown run their work at once when it refuses. Other methods
 * drive startup and license setup, full-screen switching by rebuilding the window, session pause
 * and resume, queued tag writing and quit.
 */
package solvato;

import com.l2fprod.gui.plaf.skin.SkinTitlePane;
import com.l2fprod.gui.plaf.skin.SkinWindowButton;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jdesktop.jxlayer.JXLayer;

public class MainFrame extends BaseFrame {

	private static int instanceCounter = 0;
	public static boolean debugMode;
	/**
	 * Set only by getInstance, so getActiveWindow returns null until the first getInstance call.
	 */
	public static MainFrame sharedInstance;
	public Dimension skinSize;
	MainPanel contentPanel;
	/**
	 * Starts as a classpath-relative folder; the constructor replaces it with the file path that
	 * getResource resolves for it.
	 */
	private String resourcePath = "/res/pics/";
	/**
	 * Tracks whose metadata still has to be written; addToId3SavingQueue keeps entries unique and
	 * saveId3Tags drops each one once its write succeeds.
	 */
	private Vector pendingId3Files;
	Logger logger = Logger.getLogger(getClass().getName());
	private TrayController infoDialog;
	/**
	 * Captured the first time getCurrentDisplayMode or changeDisplayMode needs it and then kept,
	 * so later mode switches can go back to it.
	 */
	private DisplayMode originalDisplayMode;
	private GraphicsDevice screenDevice;
	private DisplayMode targetDisplayMode;
	/**
	 * Written by setFullscreen and by successful changeDisplayMode calls; toggleFullscreen and
	 * quitMac read it.
	 */
	private boolean fullscreen = false;
	private Observable observable = new Observable();
	private Point savedLocation;
	private Skin skin;
	SystemPreferences preferences = SystemPreferences.getInstance();
	private boolean initialized;
	private JXLayer layer;
	private OverlayLayerUI layerOverlay;
	private FadeOverlay firstOverlay;
	private FadeOverlay secondOverlay;
	private ToolbarPanel toolbarPanel;
	/**
	 * Pane the layer held when runWithGlassPane last started; ShowGlassPaneRunnable installs it
	 * again.
	 */
	JPanel glassPane;
	ValueTooltip defaultGlassPane;
	LicenseManager licenseInfo;

	/**
	 * Synchronized so that concurrent first calls still build only one frame, which is also
	 * registered in AppContext.
	 */
	public static synchronized MainFrame getInstance() {
		if( sharedInstance == null ) {
			GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gdev = genv.getDefaultScreenDevice();
			GraphicsConfiguration gc = gdev.getDefaultConfiguration();
			sharedInstance = new MainFrame(gc);
			AppContext.getInstance().mainFrame = sharedInstance;
		}
		return sharedInstance;
	}

	/**
	 * @return the grid that the playlist actions of MIDI maps address: the sampler's slots
	 */
	public SamplerPanel getPlaylist() {
		return AppContext.getInstance().sampler;
	}

	@Override
	public final File getAppDataDirectory2() {
		SystemPreferences systemPreferences = SystemPreferences.getInstance();

		return systemPreferences.getAppDataDirectory();
	}

	/**
	 * Must run once after getInstance and before anything that touches the layer, content panel or
	 * toolbar, because initLayers creates them.
	 */
	public final void initializeWindow() {
		Class<?> MacIntegrationClass = null;

		if (OperatingSystem.isMac()) {
			// The Mac integration class is loaded by name and constructed with this frame; any
			// failure is logged and window setup carries on.
			try {
				MacIntegrationClass = Class.forName(
						"com.solvato.main.view.MacIntegration");
				if (MacIntegrationClass != null) {
					Constructor constructor = MacIntegrationClass
							.getConstructor(MainFrame.class);
					if (constructor != null)
						constructor.newInstance(this);
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "", e);
			}

			JNativeMacJava7.DefineMainWindowAsFullscreen(this, true);
		}
		updateTitle();
		setIconImage(AppIconLoader.loadIcon(64));
		// 0 is WindowConstants.DO_NOTHING_ON_CLOSE, so a close request leaves the frame open
		// unless a listener acts on it.
		setDefaultCloseOperation(0);

		this.initLayers();
		MainWindowListener windowListener = new MainWindowListener(this);
		addWindowListener(windowListener);
		addWindowStateListener(windowListener);
		// Kept in a field because DefaultPanelShowTask and DefaultPanelShowTaskAlt reinstall this
		// pane after a side panel fades out.
		this.defaultGlassPane = ValueTooltip.getInstance();
		setGlassPane(this.defaultGlassPane);
		setResizable(true);
	}

	/**
	 * Private so getInstance is the only way in. When the static enabled flag is set and the
	 * startup file exists, the dispatcher for the data directory is applied and the frame is shown
	 * before the remaining fields are set.
	 */
	private MainFrame(GraphicsConfiguration graphicsConfiguration) {
		super(graphicsConfiguration);
		this.skin = Skin.getInstance();
		boolean isElgatoOk = false;
		if (enabled)
			isElgatoOk = getStartupFile().exists();
		if (isElgatoOk) {
			Dispatcher
					.forDirectory(this.preferences.getUMDataDirectory())
					.apply(this);
			setVisible(true);
			if (enabled) {
				repaint();
				this.renderer.repaint();
			}
		}

		this.preferences = SystemPreferences.getInstance();

		// getResource returns null when the folder is not on the classpath, and getFile then
		// throws NullPointerException, so the frame is not built.
		this.resourcePath = getClass().getResource(this.resourcePath).getFile();
		this.pendingId3Files = new Vector(2);
	}

	public final void updateTitle() {
		String vstr =SystemPreferences.getInstance().getAppVersion();
		// For a version string 5.0 the title reads "<app name> - V.5.0".
		setTitle(Features.getAppName() + " - V." + vstr);
	}

	/**
	 * The content panel becomes the main controller's view and is wrapped in a JXLayer. Both fade
	 * overlays sit on that layer: the first over the main window's content, and the second over
	 * the toolbar panel offset 39 pixels down. The layer's glass pane starts hidden.
	 */
	private void initLayers() {
		this.contentPanel = new MainPanel();
		MainController.getInstance().view = this.contentPanel;
		setBackground(Color.BLACK);
		this.layer = new JXLayer(this.contentPanel);
		this.layerOverlay = new OverlayLayerUI(this.layer);
		add(this.layer);
		this.firstOverlay = new FadeOverlay(this.layer, MainWindow.getInstance(),
				8, Integer.valueOf(10), null,
				Float.valueOf(0.6F));
		this.toolbarPanel = new ToolbarPanel();
		this.toolbarPanel.setOffset(new Point(0, 39));
		this.secondOverlay = new FadeOverlay(this.layer,
				this.toolbarPanel, 8, Integer.valueOf(10), null,
				Float.valueOf(0.6F));
		this.layer.getGlassPane().setVisible(false);
	}

	/**
	 * Caches the default screen's mode on first success. If the environment or device is missing
	 * it logs, returns null and tries again on the next call.
	 */
	private DisplayMode getCurrentDisplayMode() {
		if (this.originalDisplayMode == null) {
			//get original DisplayMode
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			if (env == null) {
				logger.info("!graphics environment is null" );
			} else {
				this.screenDevice = env.getDefaultScreenDevice();

				if (this.screenDevice == null) {
					logger.info( "!defaultScreenDevice is null!");
				} else {
					this.originalDisplayMode = this.screenDevice.getDisplayMode();
				}
			}
		}
		return this.originalDisplayMode;
	}

	private GraphicsDevice getScreenDevice() {
		return this.screenDevice;
	}

	/**
	 * Hilfsmethode, um App von aussen auf Mixer zugreifen zu lassen
	 */
	public final MainPanel getMainPanel() {
		return this.contentPanel;
	}

	public final void addObserver(Observer observer) {
		this.observable.addObserver(observer);
	}

	/**
	 * Vector.contains compares with equals, so queueing the same track twice leaves one entry.
	 */
	public final void addToId3SavingQueue(Track2 filetobesaved) {
		if (!this.pendingId3Files.contains(filetobesaved)) {
			this.pendingId3Files.add(filetobesaved);
		}
	}

	public final void checkForUpdates() {

		UpdateWorker update = new UpdateWorker(this);

		ProgressTask ptask = new ProgressTask(update, "Updates", "Checking for updates");
		ptask.start();

		StartupCheckWorker su = new StartupCheckWorker();
		su.execute();
	}

	/**
	 * Each queued track gets one write attempt per call; tracks whose write returns false stay
	 * queued for the next call.
	 */
	public final void saveId3Tags() {
		MetaFileWriter metaWriter = MetaFileWriter.getInstance();
		boolean result = false;
		Track2 track = null;
		for (int i = 0; i < this.pendingId3Files.size(); i++) {
			track = (Track2) this.pendingId3Files.get(i);
			result = metaWriter.writeMetaInformation(track, false);

			if (result) {
				// Example: with [a, b, c] and a written, a is removed at 0, i drops to -1, and the
				// loop's i++ reads b at 0.
				Track2 removed = (Track2) this.pendingId3Files.remove(i);
				// the next entry has moved to this index
				i--;
				// A mismatch is only logged; the success message below is written either way.
				if ((removed == null) || (!removed.equals(track)))
					this.logger.warning("Failed removing file from id3SavingQueue. File="
							+ track);
				this.logger.info("ID3 tag for " + track
						+ " successfully updated and removed from IDSavingQueue.");
			}
		}
	}

	/**
	 * Saves the layer's current pane, then lets the overlay animate with 500 and the message
	 * before the runnables. If there is no overlay, or setGlassPane reports it hidden, the
	 * non-null runnables run at once on the calling thread.
	 */
	public final void runWithGlassPane(String message, Runnable... tempRunnables) {
		this.glassPane = this.layer.getGlassPane();
		if ((this.layerOverlay != null) && (setGlassPane(this.layerOverlay))) {
			this.layerOverlay.animate(500, message, tempRunnables);
		} else for (Runnable run : tempRunnables)
				if (run != null) run.run();
	}

	public final void runAfterTransition(Runnable... runnables) {
		// Example: two runnables give a three-slot array whose last slot gets the
		// ShowGlassPaneRunnable, so after the 1000 animation the pane saved by runWithGlassPane is
		// reinstalled.
		Runnable[] tempRunnables = Arrays.copyOf(runnables,
				runnables.length + 1);

		tempRunnables[(tempRunnables.length - 1)] = new ShowGlassPaneRunnable(this);
		if ((this.layerOverlay != null) && (setGlassPane(this.layerOverlay)))
			this.layerOverlay.animate(1000, tempRunnables);
		else
			for (Runnable run : runnables)
				if (run != null) run.run();
	}

	public final PlayerManager getMixer() {
		return this.contentPanel.getPlayerManager();
	}

	private Dimension getMinimumSkinSize() {
		return this.skinSize;
	}

	private Dimension getPreferredSkinSize() {
		return this.skinSize;
	}

	/**
	 * Skins each non-null registered panel, activates the virtual environment when preferences ask
	 * for it, prepares the content panel and starts the import and registry services before focus
	 * and dispatcher setup. If the screen already matches the skin resolution the frame goes full
	 * screen; otherwise, when activation says so, it is maximized and centred.
	 */
	public final void applyStartupState() {
		AppContext context = AppContext.getInstance();
		for (SkinnablePanel skinnablePanel : (Vector<SkinnablePanel>) context.panels) {
			if (skinnablePanel != null) skinnablePanel.applySkin();
		}
		if (context.preferences.isVE()) VirtualEnvironmentManager.getInstance().setActive(true);
		this.contentPanel.prepare();
		ImportService.getInstance().start();
		ServiceRegistry.getInstance().start();
		setFocusTraversalPolicy(FocusManager.getPolicy());
		setFocusCycleRoot(true);
		Dispatcher.getInstance().apply(this);
		if (isNativeResolution()) setFullscreen(true);
		else if (ActivationManager.shouldMaximize()) {
			int state = 1;//Frame.NORMAL;
			com.l2fprod.util.OS.isMacintosh();
			// state ends as 6, MAXIMIZED_BOTH, on every platform on this path.
			state = 6;//Frame.MAXIMIZED_BOTH;

			setExtendedState(state);
			setLocationRelativeTo(null);
		}
		getLocation();
	}

	private void setMacFullscreen(boolean fullscreen) {
		int state = 1;//Frame.NORMAL;
		com.l2fprod.util.OS.isMacintosh();
		state = 6;//Frame.MAXIMIZED_BOTH;

		setExtendedState(state);
	}

	/**
	 * Expects the skin look-and-feel title pane as the layered pane's second component. It
	 * re-enables the Minimize action and hooks that button, and also hooks the system menu items
	 * whose action is IconifyAction, so both call applyMacDockHide. Any exception, such as too few
	 * components, is logged and the hooks are skipped.
	 */
	private void installWindowButtonHooks() {
		try {
			Component c = null;

			if (getLayeredPane().getComponentCount() < 0) return;

			c = getLayeredPane().getComponent(1);

			if ((c instanceof SkinTitlePane)) {
				SkinTitlePane stp = (SkinTitlePane) c;

				int tpCount = stp.getComponentCount();
				for (int i = 0; i < tpCount; i++) {
					c = stp.getComponent(i);
					if ((c instanceof SkinWindowButton)) {
						SkinWindowButton swb = (SkinWindowButton) c;
						if (swb.getActionCommand().equals("Minimize")) {
							Action a = swb.getAction();
							if (a != null) a.setEnabled(true);
							swb.addActionListener(new MinimizeButtonListener(this));
						}
					} else if ((c instanceof SkinTitlePane.SystemMenuBar)) {
						SkinTitlePane.SystemMenuBar smb = (SkinTitlePane.SystemMenuBar) c;
						// Only the first menu of the system menu bar is searched.
						JMenu menu = (JMenu) smb.getComponent(0);
						for (int n = 0; n < menu.getMenuComponentCount(); n++) {
							Component child = menu.getMenuComponent(n);
							if ((child instanceof JMenuItem)) {
								JMenuItem mi = (JMenuItem) child;
								Action act = mi.getAction();
								if ((act instanceof SkinTitlePane.IconifyAction))
									mi.addActionListener(new IconifyMenuListener(this));
							}
						}
					}
				}

			}

		} catch (Exception ex) {
			this.logger.log(Level.WARNING, "", ex);
		}
	}

	/**
	 * Acts only on macOS while the screen is at the skin resolution; both title-bar listeners call
	 * it.
	 */
	void applyMacDockHide() {
		if (com.l2fprod.util.OS.isMacintosh() && isNativeResolution())
			setDockHidden(true);
	}

	/**
	 * Example: a 1920x1080 skin on a 1920x1080 mode gives true and on 1920x1200 gives false; an
	 * unknown resolution or mode gives false.
	 */
	public final boolean isNativeResolution() {
		Dimension nativeRes = this.skin.getResolution();
		DisplayMode dm = getCurrentDisplayMode();
		if ((nativeRes != null) && (dm != null) && (dm.getWidth() == nativeRes.width)
				&& (dm.getHeight() == nativeRes.height)) {
			return true;
		}
		return false;
	}

	/**
	 * Passes the negated flag to HideDock and does nothing off macOS.
	 */
	public static void setDockHidden(boolean hidden) {
		if (OperatingSystem.isMac()) {
			JNativeMacJava7.HideDock(!hidden);
		}
	}

	public static boolean isDockHidden() {
		if (OperatingSystem.isMac()) {
			return !JNativeMacJava7.isDockHidden();
		}
		return false;
	}

	public final boolean isFullscreen() {
		return this.fullscreen;
	}

	public final boolean isContentReady() {
		return this.contentPanel.isReady();
	}

	/**
	 * The tray controller is created on first use and reused afterwards.
	 */
	public final void showHelpDialog() {
		if (this.infoDialog == null) this.infoDialog = new TrayController();
		this.infoDialog.setTrayVisible(true);
	}

	/**
	 * Appends "/demo" to the configured shop URL. Any failure, such as a malformed URL or a
	 * launcher error, prints the trace and shows an information message (type 1) instead.
	 */
	static void openDemoPage() {
		try {
			URL urlToBrowse = new URL(Config.getString("url.shop", "http://www.djmixer.example") + "/demo");
			BrowserLauncher.open(urlToBrowse);
		} catch (Throwable exp) {
			exp.printStackTrace();
			JOptionPane.showMessageDialog(FrameProvider.getFrame(),
					"Could not open web browser. Go to www.djmixer.example please.",
					SystemPreferences.getInstance().getAppNameAndVersion(), 1);
			return;
		}
	}

	/**
	 * Returns false only when the confirmation is declined. Otherwise it disables the frame, shows
	 * a progress dialog and finishes the renderer when enabled. It then starts the shutdown worker
	 * through runWithGlassPane, and the progress listener receives finishActions.
	 */
	public final boolean quit(boolean force, Runnable... finishActions) {
		if ((force) || (UserManager.getInstance().isPermitted(UserRight.QUIT_SOLVATO))) {
			int answer;
			// force skips both the right check and the confirmation; restartApplication relies on
			// this.
			if (!force && (((this.contentPanel != null) && MainPanel.isPlaying())
					|| SystemPreferences.getInstance().isShowConfirmationOnQuit())) {
				answer = Dialogs.showConfirmDialog(this,
						Translator.getInstance().getText("main/quit_confirmation/message"), Translator.getInstance()
								.getText("main/quit_confirmation/title"), 0, 1);

				System.out.println("ret = " + answer);
				// Any answer other than 0, the first option, cancels the quit.
				if (answer != 0) {
					return false;
				}
			}
			String dialogTitle = Translator.getInstance()
					.getText("main/shutdown_dialog/label[@id='shutdown_solvato']");
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(dialogTitle);

			ShutdownWorker shutdownWorker = new ShutdownWorker(this);
			shutdownWorker.addPropertyChangeListener(new ProgressListener(this,
							progressDialog, finishActions));

			setEnabled(false);
			progressDialog.setVisible(true);
			if (BaseFrame.enabled) this.renderer.finish();
			WorkerRunnable wr = new WorkerRunnable(this, shutdownWorker);
			// The shutdown worker starts after the overlay animation, or at once when the overlay
			// cannot be shown.
			runWithGlassPane("", new Runnable[] { wr });
			return true;
		}
		return true;
	}

	public final void stopAudio() {
		ImportService imp = ImportService.getInstance();
		imp.stop();
		this.contentPanel.getPlayerManager().getEngine().stop();
	}

	/**
	 * Restores the waitlist in waitlist mode and the player manager otherwise, then the content
	 * panel. It re-enters full screen when that was saved as on, and refreshes the toolbar last.
	 */
	public final void resumeSession() {
		if (SystemPreferences.getInstance().isWaitlistMode()) {
			AppContext context = AppContext.getInstance();
			context.waitlist.restore();
		} else PlayerManager.getInstance().restore();
		this.contentPanel.restore();
		if (SystemPreferences.getInstance().g_getFullscreen())
			setFullscreen(true);
		this.toolbarPanel.refresh();
	}

	/**
	 * setUndecorated needs a non-displayable frame, so each branch hides and disposes the frame,
	 * changes decoration and shows it again. Entering uses state 6 (MAXIMIZED_BOTH), plus position
	 * 0,0 and setDockHidden(false) on macOS. Leaving restores state 0 (NORMAL) off macOS and
	 * reapplies the dispatcher. The flag goes to the field and the preferences, and the fullscreen
	 * button is updated once the view toolbar exists.
	 */
	public final void setFullscreen(boolean fullscreen) {
		if (fullscreen) {
			if (OperatingSystem.isMac()) {
				setDockHidden(false);
				setVisible(false);
				dispose();
				setUndecorated(true);
				setLocation(0, 0);
				setExtendedState(6);
				setVisible(true);
			} else {
				setVisible(false);
				dispose();
				setUndecorated(true);
				setExtendedState(6);
				setVisible(true);
			}

			this.fullscreen = true;
			SystemPreferences.getInstance().g_setFullscreen(fullscreen);
		} else {
			if (OperatingSystem.isMac()) {
				setDockHidden(true);
				setVisible(false);
				dispose();
				setUndecorated(false);
				setVisible(true);
			} else {
				setVisible(false);
				dispose();
				setUndecorated(false);
				setExtendedState(0);

				setVisible(true);
			}

			Dispatcher.getInstance().apply(this);

			this.fullscreen = false;
			SystemPreferences.getInstance().g_setFullscreen(fullscreen);
		}
		if (ViewToolbar.instance != null)
			ToolbarController.forButton(ViewToolbar.getInstance().getFullscreenButton()).update();
	}

	/**
	 * Shows the demo dialog for demo activations and starts an EngineStopThread when startup
	 * update checks are on. It then sets up, starts and schedules the startup services in that
	 * order before running the startup check.
	 */
	public final void onStartup() {
		if (ActivationManager.getInstance().isDemo()) {
			DemoStartDialog dialog = new DemoStartDialog(null);
			dialog.setVisible(true);
		}
		if (SystemPreferences.getInstance().isCheckForUpdatesOnStartup()) {
			EngineStopThread engineStopThread = new EngineStopThread(this);
			engineStopThread.start();
		}

		StartupServices.getInstance().setImportService(ImportService.getInstance());
		StartupServices.getInstance().initialize();
		StartupServices.getInstance().start();
		StartupServices.getInstance().scheduleTasks();

		StartupCheckWorker sh = new StartupCheckWorker();
		sh.execute();

		String quantityString = Features.getLicenseProperties()
				.getProperty(RegistrationKeyResolver.getInstance().resolve(
						RegistrationField.QUANTITY.encodedKey));

		String purchaseCode = Features.getLicenseProperties().getProperty(
				RegistrationKeyResolver.getInstance()
						.resolve(RegistrationField.PURCHASE_ID.encodedKey));
		// A missing purchase id becomes "0"; a missing quantity keeps 1, and a non-numeric one
		// such as "five" logs a warning and also keeps 1.
		if (purchaseCode == null) purchaseCode = "0";
		int quantity = 1;
		if (quantityString != null) {
			try {
				quantity = Integer.valueOf(quantityString);
				System.out.println("quantity = " + quantity);
			} catch (NumberFormatException nfe) {
				this.logger.log(Level.WARNING, "", nfe);
			}
		}
		// The license base is 1 in demo mode and 3 otherwise.
		int licenseBase = 1;
		if (!ActivationManager.getInstance().isDemo())
			licenseBase = 3;
		this.licenseInfo = new LicenseManager(purchaseCode, quantity,
				licenseBase);
		this.licenseInfo.setCallback(new LicenseCallback(this, quantity));
		Timer timer = new Timer();
		// One-shot task after 3,600,000 ms times 10, that is ten hours.
		timer.schedule(new PeriodicCheckTask(this), 3600000L * 10L);
		boolean showThreadMonitor = Config.getBoolean(
				"debug.show_performance_monitor", false);
		if (showThreadMonitor) {
			new PerformanceMonitor();
		}
		boolean showAutomator = Config.getBoolean("test.show_automator", false);
		if (showAutomator) {
			AutomatorWindow automator = new AutomatorWindow();
			automator.open();
		}
		// Remote control needs both the config flag and the user preference.
		if ((Config.getBoolean("test.enable_solvato_remote", false))
				&& (SystemPreferences.getInstance().isRemoteControlEnabled()))
			RemoteControlService.getInstance().startAsync();

		if (Config.getBoolean("test.enable_usermanagement", false))
			toggleLoginPanel(true);
	}

	public final void pauseSession() {
		ImportService imp = ImportService.getInstance();
		imp.pause();
		this.contentPanel.getPlayerManager().getEngine().pause();
	}

	/**
	 * Builds a target mode at the skin resolution with the original bit depth and refresh rate.
	 * Example: original 1920x1200, 32 bits, 60 Hz with a 1280x800 skin gives 1280x800, 32, 60.
	 * With true it switches only when the sizes differ and returns false when they already match.
	 * With false it returns to the original mode. Success updates the fullscreen flag; failure is
	 * logged and returns false.
	 */
	private boolean changeDisplayMode(boolean setNativeResolution) {

		Dimension nativeRes = Skin.getInstance().getResolution();

		if (this.originalDisplayMode == null) {
			this.screenDevice = GraphicsEnvironment
					.getLocalGraphicsEnvironment().getDefaultScreenDevice();
			this.originalDisplayMode = this.screenDevice.getDisplayMode();
		}
		this.targetDisplayMode = new DisplayMode(nativeRes.width,
				nativeRes.height, this.originalDisplayMode.getBitDepth(),
				this.originalDisplayMode.getRefreshRate());

		if (setNativeResolution) {
			if ((this.originalDisplayMode.getWidth() != nativeRes.width)
					|| (this.originalDisplayMode.getHeight() != nativeRes.height)) {
				boolean result = VersionComparer.setDisplayMode(this.targetDisplayMode,
						true);
				if (result) {
					this.fullscreen = true;
					return true;
				}
				this.logger.warning("Couldn't change DisplayMode to "
						+ this.targetDisplayMode.getWidth() + " "
						+ this.targetDisplayMode.getHeight() + " "
						+ this.targetDisplayMode.getBitDepth() + " "
						+ this.targetDisplayMode.getRefreshRate());
			}
		} else {
			boolean result = VersionComparer.setDisplayMode(this.originalDisplayMode,
					false);
			if (result) {
				this.fullscreen = false;
				return true;
			}
			this.logger.warning("Couldn't change DisplayMode to "
					+ this.targetDisplayMode.getWidth() + " "
					+ this.targetDisplayMode.getHeight() + " "
					+ this.targetDisplayMode.getBitDepth() + " "
					+ this.targetDisplayMode.getRefreshRate());
		}
		return false;
	}

	private void setSkinSize(Dimension dim) {
		this.skinSize = dim;
		Dimension leftPanelSize = new Dimension(dim.width, dim.height);
	}

	@Deprecated
	public static void placeholder() {
	}

	/**
	 * Reads the dock state and passes its negation to HideDock.
	 */
	private static void toggleDockHidden() {
		boolean hidden = JNativeMacJava7.isDockHidden();
		JNativeMacJava7.HideDock(!hidden);
	}

	public static void refreshSkins() {
		MainController.getInstance().reloadSkins();
	}

	/**
	 * Returns null when the layer currently holds any other kind of pane.
	 */
	public final SkinGlassPane getSkinGlassPane() {
		Component glassPane = this.layer.getGlassPane();
		if ((glassPane instanceof SkinGlassPane))
			return (SkinGlassPane) glassPane;
		return null;
	}

	public final void showGlassPanel(boolean show) {
		if (show) {
			setGlassPane(SkinGlassPane.getInstance());
		} else
			setGlassPane(ValueTooltip.getInstance());
	}

	public final void toggleLoginPanel(boolean show) {
		if (show) {
			// A new LoginPanel is built each time the panel is shown.
			setGlassPane(new LoginPanel(this));
		} else
			setGlassPane(ValueTooltip.getInstance());
	}

	/**
	 * Returns whether the pane may show. In VE mode with the manager inactive, the pane is
	 * installed and its visibility left untouched. Outside VE mode it is installed and made
	 * visible. With VE active, only the four listed pane types are installed; for any other, the
	 * current pane stays but is hidden and false comes back. Example: a LoginPanel while VE is
	 * active is refused, so runWithGlassPane runs its work directly.
	 */
	public final boolean setGlassPane(JPanel newGlassPane) {
		boolean isGlassPaneVisible = true;
		if ((this.preferences.isVE()) && (!VirtualEnvironmentManager.isActive())) {
			this.layer.setGlassPane(newGlassPane);
			isGlassPaneVisible = true;
		} else {
			if (this.preferences.isVE()) {
				isGlassPaneVisible = ((newGlassPane instanceof FadeOverlay))
						|| ((newGlassPane instanceof SkinGlassPane))
						|| ((newGlassPane instanceof OverlayLayerUI))
						|| ((newGlassPane instanceof ValueTooltip));
			}
			if (isGlassPaneVisible) {
				this.layer.setGlassPane(newGlassPane);
			}
			if (this.layer.getGlassPane() != null) {
				this.layer.getGlassPane().setVisible(isGlassPaneVisible);
			}
		}
		return isGlassPaneVisible;
	}

	public final JPanel getGlassPaneComponent() {

		return this.layer.getGlassPane();
	}

	public final void setContentVisible(boolean visible) {
		this.contentPanel.setContentVisible(visible);
	}

	public final void refreshSkin() {
		if (this.skin != null) applySkin();
	}

	private void applySkinWithFrame() {
		if (this.skin == null) {
			this.logger.warning("No skin loaded!");
			return;
		}

		this.logger.info("Creating Main GUI Skin...");
		try {
			this.skinSize = this.skin.getResolution();
			setMinimumSize(this.skinSize);
		} catch (Exception ex) {
			this.logger.log(Level.WARNING,
					"Skin is corrupt! Couldn't read all settings", ex);
		}
	}

	/**
	 * Copies the skin resolution into skinSize and makes it the minimum frame size; an exception
	 * while reading is logged and keeps the earlier values.
	 */
	private void applySkin() {
		if (this.skin == null) {
			this.logger.warning("No skin loaded!");
			return;
		}

		this.logger.info("Creating Main GUI Skin...");
		try {
			this.skinSize = this.skin.getResolution();
			setMinimumSize(this.skinSize);
		} catch (Exception ex) {
			this.logger.log(Level.WARNING,
					"Skin is corrupt! Couldn't read all settings", ex);
		}
	}

	/**
	 * Flips the cached flag, which changeDisplayMode can also have set.
	 */
	public final void toggleFullscreen() {
		setFullscreen(!this.fullscreen);
	}

	/**
	 * Installs the first overlay and hides the second, so only one side panel shows at a time. The
	 * right button goes off and the left follows the argument. Showing fades in and pauses the
	 * main window's renderer; hiding fades out with DefaultPanelShowTask and resumes the renderer.
	 */
	public final void showLeftPanel(boolean toggle) {
		setGlassPane(this.firstOverlay);
		this.secondOverlay.setVisible(false);
		this.firstOverlay.setVisible(true);
		ViewToolbar.getInstance()
				.getRightPanelButton()
				.setState(ModeState.STATE_OFF);
		ViewToolbar.getInstance()
				.getLeftPanelButton()
				.setState(
						toggle ? ModeState.STATE_ON
								: ModeState.STATE_OFF);
		if (toggle) {
			this.firstOverlay.fadeIn();
			MainWindow.getInstance()
					.getContentArea()
					.getRenderer()
					.pause();
		} else {
			this.firstOverlay.fadeOut(new DefaultPanelShowTask(this));
			MainWindow.getInstance()
					.getContentArea()
					.getRenderer()
					.resume();
		}
	}

	/**
	 * Mirror of showLeftPanel for the toolbar overlay, but it leaves the renderer running.
	 */
	public final void showRightPanel(boolean toggle) {
		setGlassPane(this.secondOverlay);
		this.firstOverlay.setVisible(false);
		this.secondOverlay.setVisible(true);
		ViewToolbar.getInstance()
				.getLeftPanelButton()
				.setState(ModeState.STATE_OFF);
		ViewToolbar.getInstance()
				.getRightPanelButton()
				.setState(
						toggle ? ModeState.STATE_ON
								: ModeState.STATE_OFF);
		if (toggle)
			this.secondOverlay.fadeIn();
		else this.secondOverlay.fadeOut(new DefaultPanelShowTaskAlt(this));
	}

	public final void showLogin() {
		toggleLoginPanel(true);
	}

	public final void showAbout() {
		InfoWindow.create(this)
				.setVisible(true);
	}

	/**
	 * Applies the skin again, for example after the shortcuts changed.
	 */
	public final SkinState getSkinState() {
		return new SkinState(this);
	}

	/**
	 * On macOS, gives back the dock that full screen hid.
	 */
	public final void quitMac() {
		if (OperatingSystem.isMac() && this.fullscreen) setDockHidden(true);
	}

	private static void showTrialDialog() {
		DemoStartDialog dialog = new DemoStartDialog(null);
		dialog.setVisible(true);
	}

	/**
	 * Forced quit, so no right check or confirmation blocks it; RestartAppRunnable is handed over
	 * as a finish action.
	 */
	public final void restartApplication() {
		RestartAppRunnable r = new RestartAppRunnable(this);
		quit(true, r);
	}

	public final ToolbarPanel getToolbar() {
		return this.toolbarPanel;
	}

	public static Window getActiveWindow() {
		if (sharedInstance != null) {
			return sharedInstance;
		}
		return null;
	}

	/**
	 * Only answer 0 opens the browser. The app version fills the %s after UM in the query, so 5.0
	 * gives UM5.0; a malformed result is logged.
	 */
	public final void openPurchasePage() {
		String purchase = Translator.getInstance()
				.newButton("activation/jdialog[@id='activation']/jbutton[@id='purchase']")
				.getText();
		int buy = Dialogs.showConfirmDialog(this,
				Translator.getInstance()
						.getText("activation/messages/message[@id='open_website']"),
				purchase, 0);
		if (buy == 0)
			try {
				URL url = new URL(String.format(
						Config.getString("url.shop", "http://www.djmixer.example") + "/index.php?cn=purchase&c2=djmixer&umv=UM%s",
						new Object[] { SystemPreferences.getInstance()
								.getAppVersion() }));
				BrowserLauncher.open(url);
			} catch (MalformedURLException me) {
				this.logger.log(Level.WARNING, "", me);
			}
	}
}
