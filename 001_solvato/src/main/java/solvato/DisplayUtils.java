/*
 * Converts between linear gain and decibels using 20·log10, formats a gain as a signed dB label,
 * and reports the screen size and which frame is currently active.
 */
package solvato;

public final class DisplayUtils {

  public static double toDecibels(double pDist) {
    return 20 * Math.log10(pDist);
  }

  public static double fromDecibels(double pDB) { 
    return Math.pow(10.0,pDB / 20);
  }
  
  /**
   * Gain 0 or below gives "Mute". Gain 2 gives 6.0206 dB, which rounds to 6.0 and becomes "+6.0
   * dB". Gain 1 gives "±0.0 dB".
   */
  public static String formatDecibels(double gain) {
    String ret = "Mute";    
    if(!(gain<=0)) {
      double db = 20.0 * Math.log10(gain);
      double db10 = (int)(db * 10 + (( db < 0 ) ? -0.5 : 0.5)) / 10.0; // rounds to one decimal, half away from zero; the int cast also turns -0 into 0
      ret = db10 + " dB";
      if (db10 == 0) {
        ret = '\u00B1' + ret; // positive or negative (± means  +/- in unicode)
      } else if (db10 > 0){
        ret = "+" + ret;
      }
    }
    return  ret;
  }
  
  public static java.awt.Dimension getScreenSize2() {
    return java.awt.Toolkit.getDefaultToolkit().getScreenSize();
  }
  
  public static String getScreenSizeText() {
    java.awt.Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    return  dim.width + "x" + dim.height;
  }
  
  /**
   * Prefers the shared main frame and asks FrameProvider only while that is still null.
   */
  public static java.awt.Frame getActiveFrame() {        
    if (MainFrame.sharedInstance == null) {
      return FrameProvider.getFrame();
    } else {
      return MainFrame.sharedInstance;
    }    
  }

}
