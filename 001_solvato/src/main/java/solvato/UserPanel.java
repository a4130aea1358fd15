package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

import org.divxdede.swing.busy.BusyModel;
import org.divxdede.swing.busy.JBusyComponent;
import org.divxdede.swing.busy.ui.BasicBusyLayerUI;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.AbstractPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdom.Element;

/**
 * Shows the user's picture under a busy overlay while it loads. A click either picks a new image
 * or opens the picture menu.
 */
public final class UserPanel extends SkinnablePanel
{
   private static String userPicId = "userpic";
   ImagePainter backgroundPainter;
   private JBusyComponent busyComponent;
   Translator library;
   SystemPreferences preferences;
   Logger logger = Logger.getLogger(getClass().getName());
   private Skin skinManager;
   private String savedSkinName;
   BufferedImage userImage = null;
   JXLabel imageLabel;
   private String title;
   private String skinPath = "dualsoundplayer/middleconsole/panel1/navi/togglebutton[@id='panel1_user']";

   public UserPanel() 
   {      
      library = Translator.getInstance();
      preferences = SystemPreferences.getInstance();
      title = Translator.getInstance().getText("widgetchooser/dialogs/message[@id='user']");
      skinManager = Skin.getInstance();
      setOpaque(false);
      imageLabel = new JXLabel();
      busyComponent = new JBusyComponent(imageLabel);
      BusyModel busyModel = busyComponent.getBusyModel();
      busyModel.setCancellable(false);
      busyModel.setDeterminate(false);      
      BasicBusyLayerUI busyLayerUI = new BasicBusyLayerUI(400, .85f, AudioEngine2.busyOverlayColor);
      busyComponent.setBusyLayerUI(busyLayerUI);
      imageLabel.setHorizontalAlignment(JLabel.CENTER);
      imageLabel.setVerticalAlignment(JLabel.CENTER);
      imageLabel.setForeground(AudioEngine2.userLabelColor);
      imageLabel.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
      // The listener checks userImage to choose between the file chooser and the popup menu.
      imageLabel.addMouseListener(new UserPanelMouseListener(this));
      backgroundPainter = new ImagePainter();
      // Fills the label horizontally only, scaled to fit, with bicubic interpolation for smoother
      // scaling.
      backgroundPainter.setFillHorizontal(true);
      backgroundPainter.setFillVertical(false);
      backgroundPainter.setScaleToFit(true);
      backgroundPainter.setAntialiasing(true);
      backgroundPainter.setInterpolation(AbstractPainter.Interpolation.Bicubic);
      imageLabel.setBackgroundPainter(backgroundPainter);
      bottomBar = createBottomBar();
      // One column; the image row grows and fills, and the bottom bar row follows with a fixed
      // zero gap.
      setLayout(new MigLayout("insets 0,  fill , hidemode 2", "[grow,fill]", "[grow, fill]0![]"));
      add(busyComponent, "grow , wrap");
      add(bottomBar, "growx");
   }

   private void initLayout() {
      this.setOpaque(false);
      this.imageLabel = new JXLabel();
      this.busyComponent = new JBusyComponent(this.imageLabel);
      BusyModel busyModel = this.busyComponent.getBusyModel();
      busyModel.setCancellable(false);
      busyModel.setDeterminate(false);
      BasicBusyLayerUI busyLayerUI = new BasicBusyLayerUI(400, 0.85f, AudioEngine2.busyOverlayColor);
      this.busyComponent.setBusyLayerUI(busyLayerUI);
      this.imageLabel.setHorizontalAlignment(0);
      this.imageLabel.setVerticalAlignment(0);
      this.imageLabel.setForeground(AudioEngine2.userLabelColor);
      this.imageLabel.setCursor(Cursor.getPredefinedCursor(12));
      this.imageLabel.addMouseListener(new UserPanelMouseListener(this));
      this.backgroundPainter = new ImagePainter();
      this.backgroundPainter.setFillHorizontal(true);
      this.backgroundPainter.setFillVertical(false);
      this.backgroundPainter.setScaleToFit(true);
      this.backgroundPainter.setAntialiasing(true);
      this.backgroundPainter.setInterpolation(AbstractPainter.Interpolation.Bicubic);
      this.imageLabel.setBackgroundPainter(this.backgroundPainter);
      this.bottomBar = this.createBottomBar();
      this.setLayout(new MigLayout("insets 0,  fill , hidemode 2", "[grow,fill]", "[grow, fill]0![]"));
      this.add(this.busyComponent, "grow , wrap");
      this.add(this.bottomBar, "growx");
   }

   public final void chooseImage() {
      new UserImageChooser(this).execute();
   }

   @Override
   public final void updateUI() {
      super.updateUI();
      // The panel never takes keyboard focus, so clicking the picture leaves focus where it was.
      this.setFocusable(false);
      this.setFocusCycleRoot(false);
   }

   @Override
   public final String getKey() {
      return userPicId;
   }

   @Override
   public final String getSkinPath() {
      return this.skinPath;
   }

   public final UserPanel getSelf() {
      return this;
   }

   @Override
   public final String getName() {
      return this.title;
   }

   @Override
   public final boolean isDetachable() {
      return false;
   }

   /**
    * Removal goes through the same loader with a null file, so the busy overlay shows for it too.
    */
   public final void removeImage() {
      this.setImage((File)null);
   }

   /**
    * Busy is set before the worker starts, so the overlay and the cleared userImage are in place
    * before any result can arrive.
    */
   public final void setImage(File imageFile) {
      SwingWorker worker = new UserImageLoader(this, imageFile);
      setBusy(true);
      worker.execute();
   }

   public final void setBusy(boolean busy) {
      if (busy)
      {
         // While busy, userImage is null, so a click during a load opens the chooser instead of
         // the menu.
         userImage = null;
         busyComponent.setBusy(true);
      }
      else
      {
         busyComponent.setBusy(false);
      }
      busyComponent.repaint();
      repaint();
   }

   @Override
   public final void onActivate() {
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void showSettings(Point pos) {
   }

   /**
    * A missing skin element or settings node, or a non-integer x, y, width or height, throws. The
    * error is logged, and any background already applied stays.
    */
   private void loadSkin(String skinPath) {
      if (this.skinManager == null) {
         logger.warning("No skin loaded!");
         return;
      }

      logger.info("Skinning UserPanel...");
      SkinBackgroundUI skinBackgroundUI = new SkinBackgroundUI();
      try {
         String url;
         Element skinSettings = skinManager.getElement(skinPath);
         Element backgroundNode = skinSettings.getChild("background");
         if (backgroundNode != null && (url = backgroundNode.getAttributeValue("img")) != null) {
            // The background is applied before the settings are read, so a broken settings node
            // still leaves it set.
            skinBackgroundUI.setBackgroundImage(skinManager.getUrl(url));
            setUI(skinBackgroundUI);
         }
         Element settingsNode = skinSettings.getChild("settings");
         int x = settingsNode.getAttribute("x").getIntValue();
         int y = settingsNode.getAttribute("y").getIntValue();
         int width = settingsNode.getAttribute("width").getIntValue();
         int height = settingsNode.getAttribute("height").getIntValue();
         setLocation(x, y);
         setSize(width, height);
      }
      catch (Exception e) {
         logger.log(Level.WARNING, "Skin is corrupt! Couldn't load panel settings.", e);
      }
   }

   private static void showTestWindow() {
      JFrame f = new JFrame();
      f.setTitle("");
      // 3 is JFrame.EXIT_ON_CLOSE: closing this window ends the JVM.
      f.setDefaultCloseOperation(3);
      f.setBounds(50, 50, 400, 400);
      UserPanel userPanel = new UserPanel();
      f.addWindowListener(new DemoWindowListener(userPanel));
      f.getContentPane().add(userPanel);
      f.setVisible(true);
   }

   /**
    * Re-reads the stored picture path instead of repainting the current one.
    */
   @Override
   public final void refresh() {
      this.reload();
   }

   @Override
   public final void reload() {
      // With no stored path, the picture is cleared through a null file.
      String userPicFile = this.preferences.getUserImage();
      if (userPicFile == null) {
         this.setImage((File)null);
      } else {
         this.setImage(new File(userPicFile));
      }
   }

}
