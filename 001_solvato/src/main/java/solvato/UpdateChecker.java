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
   private String state = "successful";

   private String baseUrl; 
   private boolean checked; 

   public UpdateChecker()
   {
      this(Config.getString("url.vendor", "http://www.vendor.example") + "/_release");
   }

   /**
    * The base URL is joined with "/upgrade.txt" to locate the server's version file.
    */
   private UpdateChecker(String paramString)
   {
      this.translator = Translator.getInstance();
      this.logger = Logger.getLogger(getClass().getName());

      System.getProperty("file.separator");

      this.baseUrl = paramString;
   }

   /**
    * Returns the server properties only when the server reports a newer version than the local one
    * and lists more than one entry. It returns null on a bad URL, a failed connection or no newer
    * version. The flag is not read.
    */
   private Properties fetchServerProperties(boolean paramBoolean)
   {
      URL localURL = null;
      try
      {
         localURL = new URL(this.baseUrl + "/upgrade.txt");
      }
      catch (MalformedURLException localMalformedURLException1)
      {
         this.logger.info("URL " + this.baseUrl + "/upgrade.txt " + " fehlerhaft");
         return null;
      }

      Properties localProperties = new Properties();
      InputStream localInputStream = null;
      try {
         localInputStream = localURL.openStream();
      } catch (IOException localIOException1) {
         this.logger.info("Couldn't connecto to UM server for update check");
         return null;
      }

      try {
         localProperties.load(localInputStream);

         String str = localProperties.getProperty("\"solvato4.version");

         // The version ends at the first space. With no space or no value the exception is
         // swallowed and the value is kept as it is.
         try {
            str = str.substring(0, str.indexOf(" "));
         } catch (Exception localException) {
         }
         this.logger.info("Update-Check: Server UM-Version: " + str);

         String str1 = com.solvato.preferences.SystemPreferences.getInstance().getAppVersion();
         this.logger.info("Update-Check: Local UM-Version: " + str1);

         // A missing server version leaves the result at -1, which counts as no update.
         int i = -1;
         if (str != null) {
            i = VersionComparer.compare(str, str1);
         }

         // Zero or less means the server is not newer than the local version.
         if (i <= 0) localProperties = null; else if (localProperties.size() <= 1) localProperties = null;
      } catch (IOException localIOException2) {
         this.logger.log(Level.WARNING, "", localIOException2);
         localProperties = null;
      } finally {
         try {
            localInputStream.close();
         } catch (IOException localIOException3) {
         }
      }

      return localProperties;
   }

   private static void reset()
   {
   }

   /**
    * Posts locale, OS, user name, JVM version and check state. Both version fields are sent as
    * null. Every failure is logged and the post is abandoned.
    */
   private void logUpdateCheck()
   {
      UMUpdateBean localUMUpdateBean = null;
      URL localURL = null;
      HttpURLConnection localHttpURLConnection = null;
      try
      {
         localURL = new URL("http://www.vendor.example:8080/app/app/updatelogger");
      }
      catch (MalformedURLException localMalformedURLException) {
         this.logger.log(Level.WARNING, "", localMalformedURLException);
      }

      if (localURL != null)
         try {
            localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
         } catch (IOException localIOException1) {
            this.logger.log(Level.WARNING, "", localIOException1);
         }

      if (localHttpURLConnection != null)
      {
         localUMUpdateBean = new UMUpdateBean();
         localUMUpdateBean.setUmVersionFrom(null);
         localUMUpdateBean.setUmVersionTo(null);
         localUMUpdateBean.setLocale(com.solvato.preferences.SystemPreferences.getInstance().getLocale().getLanguage());
         localUMUpdateBean.setUserOS(System.getProperty("os.name"));
         localUMUpdateBean.setUserName(System.getProperty("user.name"));
         localUMUpdateBean.setJavaVersion(System.getProperty("java.vm.version"));
         localUMUpdateBean.setState(this.state);
         String str = localUMUpdateBean.getParametersString();
         try
         {
            localHttpURLConnection.setRequestMethod("POST");

            localHttpURLConnection.setDefaultUseCaches(false);
            localHttpURLConnection.setUseCaches(false);
            localHttpURLConnection.setDoOutput(true);
            localHttpURLConnection.setDoInput(true);

            localHttpURLConnection.setRequestProperty("Content-Length", String.valueOf(str.length()));

            // The body is written and closed before the response is read. Reading the input stream
            // completes the request.
            OutputStream localOutputStream = localHttpURLConnection.getOutputStream();
            OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(localOutputStream);

            localOutputStreamWriter.write(str);
            localOutputStreamWriter.flush();
            localOutputStreamWriter.close();
            localHttpURLConnection.connect();

            InputStream localInputStream = localHttpURLConnection.getInputStream();
            InputStreamReader localInputStreamReader = new InputStreamReader(localInputStream);
            BufferedReader localBufferedReader = new BufferedReader(localInputStreamReader);
            String message = null;

            // The response is only logged, never interpreted.
            while ((message = localBufferedReader.readLine()) != null) {
               this.logger.info(message);
            }
            localHttpURLConnection.disconnect();
         } catch (IOException localIOException2) {
            this.logger.warning(localIOException2.getLocalizedMessage());
         }
      }
   }

   private void setLabelText(String text)
   {
      this.label.setText(text);
   }

   /**
    * Offers a download when an update exists. When none exists, or the server could not be
    * reached, a message is shown only if the flag is set, so silent checks stay silent.
    */
   public final void checkForUpdates(boolean paramBoolean)
   {
      String str3;
      Properties localProperties = fetchServerProperties(false);

      if (localProperties != null)
      {
         String str1 = this.translator.getText("umupdater/dialog[@id='update_checker_true']/message");
         String str2 = this.translator.getText("umupdater/dialog[@id='update_checker_true']/title");

         int i = Dialogs.showConfirmDialog(FrameProvider.getFrame(), str1, str2, 0, 1);

         // Option 0 is the confirm button. Any other choice, or closing the dialog, does nothing.
         if (i == 0) {
            try
            {
               BrowserLauncher.open(new URL(Config.getString("url.vendor", "http://www.vendor.example") + "/index.php?uma=9"));
            }
            catch (MalformedURLException localMalformedURLException) {
            }
         }
      }
      else if (paramBoolean) {
         str3 = this.translator.getText("umupdater/dialog[@id='update_checker_false']/message");

         // The message text carries a $version placeholder, which is filled with the local
         // version.
         str3 = str3.replace("$version", com.solvato.preferences.SystemPreferences.getInstance().getAppVersion());
         String str1 = this.translator.getText("umupdater/dialog[@id='update_checker_false']/title");

         Dialogs.showMessageDialog(FrameProvider.getFrame(), str3, str1, 1);
      }
   }
}
