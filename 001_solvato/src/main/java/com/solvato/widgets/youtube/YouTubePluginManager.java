/*
 * Keeps one shared instance that owns the YouTube plugin jar in the app plugins directory. To
 * create a search dialog, it first runs checkForUpdate on a worker thread while a busy window is
 * shown, and waits on a latch. The check posts the local jar's size to the configured update URL
 * and reads an XML reply. When that reply reports an update, it downloads the new jar over the old
 * one. A fresh PluginClassLoader then loads the dialog implementation from that jar by reflection.
 */
package com.solvato.widgets.youtube;

import com.solvato.preferences.SystemPreferences;
import com.solvato.youtubedownloader.gui.monitor.YoutubeDownloaderListenerProxy;
import com.solvato.youtubedownloader.gui.search.YoutubeSearchDialogProxy;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXB;

import org.apache.commons.io.FileUtils;
import org.jdesktop.http.Method;
import org.jdesktop.http.Parameter;
import org.jdesktop.http.Request;
import org.jdesktop.http.Response;
import org.jdesktop.http.Session;

import solvato.FrameProvider;
import solvato.Dialogs;
import solvato.Translator;

public class YouTubePluginManager {
    private static YouTubePluginManager ourInstance = new YouTubePluginManager();
    /**
     * Read once, when the singleton is built.
     */
    private String apiURL = SystemPreferences.getInstance().getYouTubePluginUpdateUrl();
    private File localPluginFile = null;
    private Logger logger = null;  

    public static YouTubePluginManager getInstance() {
        return ourInstance;
    }

    private YouTubePluginManager() {
        // Fixed jar name inside the plugins directory; checkForUpdate, downloadPlugin and the
        // loader below all use this same file.
        this.localPluginFile = new File(SystemPreferences.getInstance().getAppPluginsDirectory().getAbsoluteFile() + File.separator + "solvato_youtube_plugin.jar");
        this.logger = Logger.getLogger(getClass().getName());
    }

    public YoutubeSearchDialogProxy createYoutubeSearchDialog(final YoutubeDownloaderListenerProxy listener, final String windowTitle){
        YoutubeSearchDialogProxy youTubeSearchDialog = null;
        // the update check runs in the background while the busy dialog is shown
        final CountDownLatch lock = new CountDownLatch(1);
        Thread thread = new Thread(){
            @Override
            public void run(){
                checkForUpdate();
                // Counted down when the check returns, whether or not it downloaded, which
                // releases the await below.
                lock.countDown();
            }
        };
        thread.start();

        YouTubeAPIUpdatecheckDialog dialog = new YouTubeAPIUpdatecheckDialog();
                try{
                // Blocks the calling thread until the check ends; if interrupted, it logs a
                // warning and goes on with whatever jar is on disk.
                lock.await();
            }catch (InterruptedException e){
                logger.log(Level.WARNING ,"",e);
            }
        dialog.dispose();

        try {
            // load the plugin jar on top of the application class path
            URL[] urls = new URL[0];
            // A new loader on each call, so each dialog gets its classes from the jar as it stands
            // after the update check.
            PluginClassLoader pluginClassLoader = new PluginClassLoader(this,urls);
            pluginClassLoader.addURL(this.localPluginFile.toURL());
            System.out.println("localPluginFile = " + localPluginFile);
            Class searchDialog = pluginClassLoader.loadClass("com.solvato.youtubedownloader.gui.search.YoutubeSearchDialogImpl");
            Constructor constructor = searchDialog.getConstructor(YoutubeDownloaderListenerProxy.class, String.class);
            // Needs a public constructor that takes exactly the listener and the window title.
            youTubeSearchDialog = (YoutubeSearchDialogProxy)constructor.newInstance(listener, windowTitle);
        }catch (Exception e){
            logger.log(Level.WARNING, "", e);
            String title = Translator.getInstance().getText("general/dialogs/youtube_jar_load_failed/title");
            String message = Translator.getInstance().getText("general/dialogs/youtube_jar_load_failed/message");
            Dialogs.showMessageDialog(FrameProvider.getFrame(),message, title, JOptionPane.ERROR_MESSAGE);
        }
        // Null when loading or construction failed, after the error dialog has been shown.
        return youTubeSearchDialog;
    }

    /**
     * Puts each file's URL at the same index; a file that fails to convert is logged and leaves a
     * null entry.
     */
    private URL[] fileArrayToURLArray(File[] files){
        URL[] urls = new URL[files.length];
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            try {
                urls[i] = file.toURI().toURL();
            }catch (MalformedURLException e){
                logger.log(Level.WARNING, "", e);
            }
        }
        return urls;
    }

    /**
     * True only when an update was reported and the new jar was downloaded and moved into place;
     * request or parse failures give false.
     */
    final boolean checkForUpdate(){
        boolean downloaded = false;
        Request updateRequest = new Request();
        updateRequest.setMethod(Method.POST);
        updateRequest.setUrl(this.apiURL);
        // Sends the local jar's size in bytes, which is 0 when the jar does not exist yet, along
        // with the command name.
        updateRequest.setParameters(new Parameter[]{new Parameter("filesize", "" + this.localPluginFile.length()),new Parameter("cmd", "checkPluginUpdate")});
        updateRequest.setFollowRedirects(true);
        Session session = new Session();
        try {
            Response response = session.execute(updateRequest);
            logger.info("StatusText: " + response.getStatusText());
            String body = response.getBody();
            YouTubeAPIUpdateCheck check = null;
            try {
                // A body that does not unmarshal into YouTubeAPIUpdateCheck leaves check null, so
                // no download is tried.
                check = JAXB.unmarshal(new StringReader(body), YouTubeAPIUpdateCheck.class);
            }catch(Exception e){
                e.printStackTrace();
            }
            if (check != null && check.isUpdate()){
                logger.info("New YouTube plugin available. Download it now...");
                try {
                    // The file value from the reply becomes the download URL; an invalid one ends
                    // the check with false.
                    URL url = new URI(check.getFile()).toURL();
                    downloaded = downloadPlugin(url);
                }catch (MalformedURLException e){
                    logger.log(Level.WARNING, "", e);
                }catch (URISyntaxException e){
                    logger.log(Level.WARNING, "", e);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return downloaded;
    }

    /**
     * Downloads to a sibling file, e.g. solvato_youtube_plugin.jar.part, and then moves it over
     * the jar, so a failed transfer leaves the existing jar in place.
     */
    public boolean downloadPlugin(URL url){
        boolean downloaded = false;
        File partFile = new File(localPluginFile.getPath() + ".part");
        try {
            FileUtils.copyURLToFile(url, partFile);
            Files.move(partFile.toPath(), localPluginFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            downloaded = true;
        }catch (Exception e){
            logger.log(Level.WARNING, "", e);
            // Removes any partly written .part file so the next attempt starts fresh.
            FileUtils.deleteQuietly(partFile);
        }
        return downloaded;
    }
}
