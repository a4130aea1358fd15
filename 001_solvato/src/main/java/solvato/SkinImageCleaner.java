package solvato;

import com.esotericsoftware.wildcard.Paths;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class SkinImageCleaner
{
  /**
   * Moves images under the skin's pics folder that skin.xml never mentions into a parallel unused
   * folder. Paths are relative to the working directory.
   */
  private static void moveUnusedImages(String paramString)
  {
    int i = 0;
    File localFile1 = new File("_skins_src/final/UM_3_0/" + paramString);
    File localFile2 = new File(String.format("_skins_src/unused/%s/pics", new Object[] { localFile1.getName() }));

    String str = FileIO.readFile(new File(localFile1, "skin.xml"));

    Paths localPaths = new Paths();
    localPaths.glob(localFile1.getAbsolutePath(), new String[] { "pics/**/*" });

    for (String localObject : localPaths.getRelativePaths()) {
      String str1 = localObject;

      File localFile3 = new File(localFile1, str1);

      // An image counts as used if "/" plus its relative path occurs anywhere in skin.xml. This is
      // a plain substring test.
      if ((!str.contains("/" + str1)) && (localFile3.isFile()))
      {
        System.out.println(String.format("Image doesn't exist: %s", new Object[] { str1 }));
        try {
          // The file lands directly in the target folder, which is created if needed, so
          // subfolders are flattened. Only successful moves are counted.
          FileUtils.moveFileToDirectory(localFile3, localFile2, true);
          i++;
        } catch (IOException localIOException) {
          localIOException.printStackTrace();
        }
      }
    }
    System.out.println(String.format("%d images are unused!", new Object[] { Integer.valueOf(i) }));
  }

  private static void run()
  {
    new SkinImageCleaner();

    moveUnusedImages("skinUM30_pro");
    moveUnusedImages("skinUM30_pro_wf");
    moveUnusedImages("skinUM30_pro_touch");
    moveUnusedImages("skinUM30_pro_netbook");
    moveUnusedImages("skinUM30_basic");
    moveUnusedImages("skinUM30_basic_netbook");
    moveUnusedImages("skinUM30_basic_wf");
    moveUnusedImages("skinHercules4MX");
  }
}
