/*
 * Moves images out of a skin's pics folder into a matching unused folder when the skin's skin.xml
 * never mentions them. run calls moveUnusedImages once for each fixed skin name; each call reads
 * skin.xml into one string, globs every entry under pics, moves each file whose path is not found,
 * then prints how many moved.
 */
package solvato;

import com.esotericsoftware.wildcard.Paths;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class SkinImageCleaner
{
  private static void moveUnusedImages(String skinName)
  {
    int moved = 0;
    File skinFolder = new File("_skins_src/final/UM_3_0/" + skinName);
    File unusedFolder = new File(String.format("_skins_src/unused/%s/pics", new Object[] { skinFolder.getName() }));

    String skinXml = FileIO.readFile(new File(skinFolder, "skin.xml"));

    Paths paths = new Paths();
    paths.glob(skinFolder.getAbsolutePath(), new String[] { "pics/**/*" });

    for (String relativePath : paths.getRelativePaths()) {
      File image = new File(skinFolder, relativePath);

      // A plain substring test: pics/a/b.png counts as used if skin.xml contains /pics/a/b.png
      // anywhere; directories are never moved.
      if ((!skinXml.contains("/" + relativePath)) && (image.isFile()))
      {
        System.out.println(String.format("Image doesn't exist: %s", new Object[] { relativePath }));
        try {
          // The true flag creates the unused folder when it is missing; a failed move is printed
          // and left out of the count.
          FileUtils.moveFileToDirectory(image, unusedFolder, true);
          moved++;
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    System.out.println(String.format("%d images are unused!", new Object[] { Integer.valueOf(moved) }));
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
