/*
 * Checks whether the server offers a newer version and tells the user. fetchServerProperties loads
 * upgrade.txt under the base URL as Java properties, keeps the server version up to its first
 * space, compares it with the local app version, and returns the properties only when the server
 * is newer and the file has more than one entry, otherwise null. checkForUpdates turns a non-null
 * result into a yes/no dialog that can open the browser, and a null one into a no-update message
 * when reportNoUpdate is set. logUpdateCheck posts the client's language, OS, user name, Java
 * version and state to a logging address and logs the reply.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import vendor.update.UMUpdateBean;

public final class UpdateChecker
{
   private JLabel label;
   private Thread thread;
   private String serverVersion;
   private String localVersion;
   private String dialogMessage;
   private String dialogTitle;
   private Logger logger;
   private Translator translator;
   /**
    * Sent as the state field by logUpdateCheck.
    */
   private String state = "successful";

   private String baseUrl; 
   private boolean checked; 

   public UpdateChecker()
   {
      // The url.vendor setting, with a fixed fallback, plus /_release; upgrade.txt is read from
      // under it.
      this(Config.getString("url.vendor", "http://www.vendor.example") + "/_release");
   }

   private UpdateChecker(String baseUrl)
   {
      this.translator = Translator.getInstance();
      this.logger = Logger.getLogger(getClass().getName());

      System.getProperty("file.separator");

      this.baseUrl = baseUrl;
   }

   private Properties fetchServerProperties(boolean paramBoolean)
   {
      URL url = null;
      try
      {
         url = new URL(this.baseUrl + "/upgrade.txt");
      }
      catch (MalformedURLException e)
      {
         this.logger.info("URL " + this.baseUrl + "/upgrade.txt " + " fehlerhaft");
         // Returning null makes checkForUpdates treat this as no update.
         return null;
      }

      Properties serverProperties = new Properties();
      InputStream in = null;
      try {
         in = url.openStream();
      } catch (IOException e) {
         this.logger.info("Couldn't connecto to UM server for update check");
         return null;
      }

      try {
         serverProperties.load(in);

         // The key as written begins with a double-quote character, so only a line whose key text
         // starts with that quote supplies it.
         String version = serverProperties.getProperty("\"solvato4.version");

         // Keeps the text before the first space, e.g. "5.1 (build 7)" becomes "5.1"; with no
         // space substring throws, with no key the null call throws, and the empty catch leaves
         // version unchanged either way.
         try {
            version = version.substring(0, version.indexOf(" "));
         } catch (Exception e) {
         }
         this.logger.info("Update-Check: Server UM-Version: " + version);

         String appVersion = SystemPreferences.getInstance().getAppVersion();
         this.logger.info("Update-Check: Local UM-Version: " + appVersion);

         // A missing version leaves -1, which the next check treats as no update.
         int comparison = -1;
         if (version != null) {
            comparison = VersionComparer.compare(version, appVersion);
         }

         // Kept only when the server version is greater and the file holds at least two entries.
         if (comparison <= 0) serverProperties = null; else if (serverProperties.size() <= 1) serverProperties = null;
      } catch (IOException e) {
         this.logger.log(Level.WARNING, "", e);
         serverProperties = null;
      } finally {
         // in is set here because a failed openStream returned earlier; close errors are ignored.
         try {
            in.close();
         } catch (IOException e) {
         }
      }

      return serverProperties;
   }

   private static void reset()
   {
   }

   private void logUpdateCheck()
   {
      UMUpdateBean bean = null;
      URL url = null;
      HttpURLConnection connection = null;
      try
      {
         url = new URL("http://www.vendor.example:8080/app/app/updatelogger");
      }
      catch (MalformedURLException e) {
         this.logger.log(Level.WARNING, "", e);
      }

      // Each step runs only when the previous one produced a value, so a bad URL or failed
      // openConnection ends the method after a logged warning.
      if (url != null)
         try {
            connection = (HttpURLConnection)url.openConnection();
         } catch (IOException e) {
            this.logger.log(Level.WARNING, "", e);
         }

      if (connection != null)
      {
         bean = new UMUpdateBean();
         bean.setUmVersionFrom(null);
         bean.setUmVersionTo(null);
         bean.setLocale(SystemPreferences.getInstance().getLocale().getLanguage());
         bean.setUserOS(System.getProperty("os.name"));
         bean.setUserName(System.getProperty("user.name"));
         bean.setJavaVersion(System.getProperty("java.vm.version"));
         bean.setState(this.state);
         String parameters = bean.getParametersString();
         try
         {
            connection.setRequestMethod("POST");

            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            connection.setRequestProperty("Content-Length", String.valueOf(parameters.length()));

            OutputStream out = connection.getOutputStream();
            OutputStreamWriter writer = new OutputStreamWriter(out);

            writer.write(parameters);
            writer.flush();
            writer.close();
            connection.connect();

            InputStream in = connection.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String message = null;

            // Every response line is logged at info level until the stream ends.
            while ((message = bufferedReader.readLine()) != null) {
               this.logger.info(message);
            }
            connection.disconnect();
         } catch (IOException e) {
            this.logger.warning(e.getLocalizedMessage());
         }
      }
   }

   private void setLabelText(String text)
   {
      this.label.setText(text);
   }

   public final void checkForUpdates(boolean reportNoUpdate)
   {
      String message;
      Properties serverProperties = fetchServerProperties(false);

      if (serverProperties != null)
      {
         String question = this.translator.getText("umupdater/dialog[@id='update_checker_true']/message");
         String title = this.translator.getText("umupdater/dialog[@id='update_checker_true']/title");

         int answer = Dialogs.showConfirmDialog(FrameProvider.getFrame(), question, title, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

         // YES_OPTION is the confirm button. Any other choice, or closing the dialog, does nothing.
         if (answer == JOptionPane.YES_OPTION) {
            // A malformed URL is swallowed, so no browser opens.
            try
            {
               BrowserLauncher.open(new URL(Config.getString("url.vendor", "http://www.vendor.example") + "/index.php?uma=9"));
            }
            catch (MalformedURLException e) {
            }
         }
      }
      else if (reportNoUpdate) {
         message = this.translator.getText("umupdater/dialog[@id='update_checker_false']/message");

         // $version in the translated text is replaced with the local app version.
         message = message.replace("$version", SystemPreferences.getInstance().getAppVersion());
         String title = this.translator.getText("umupdater/dialog[@id='update_checker_false']/title");

         Dialogs.showMessageDialog(FrameProvider.getFrame(), message, title, JOptionPane.INFORMATION_MESSAGE);
      }
   }
}
