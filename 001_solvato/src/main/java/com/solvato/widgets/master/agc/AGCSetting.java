/*
 * Holds one set of automatic gain control numbers (compressor, normalizer and gain), with five
 * named presets and a mutable DEFAULT that points at PARTY. New named settings copy their numbers
 * from whatever DEFAULT holds at the moment they are built. toSettingsString writes the eight
 * numbers as one comma-separated line in a fixed order, and parse reads the same order back.
 * saveToFile and loadFromFile move that line through a file with FileIO. The name is not written,
 * so a setting loaded back from a file is named Unknown.
 */
package com.solvato.widgets.master.agc;

import java.io.File;

import solvato.FileIO;

public class AGCSetting
{
  /**
   * Presets use the private full constructor, so they do not depend on DEFAULT, which is assigned
   * only after them.
   */
  public static AGCSetting LOUNGE = new AGCSetting("Lounge", 10.0F, 100.0F, -7.0F, 10.0F, 5000.0F, 0.01F, 50.0F, 1.0F);
  public static AGCSetting DJ = new AGCSetting("DJ", 10.0F, 100.0F, -15.0F, 15.0F, 5000.0F, 0.01F, 50.0F, 1.0F);
  public static AGCSetting PARTY = new AGCSetting("Party", 10.0F, 200.0F, -12.0F, 15.0F, 5000.0F, 0.01F, 50.0F, 1.0F);
  public static AGCSetting OFFICE = new AGCSetting("Office", 10.0F, 100.0F, -10.0F, 15.0F, 10000.0F, 0.01F, 50.0F, 1.0F);
  public static AGCSetting RADIO = new AGCSetting("Radio", 10.0F, 120.0F, -10.0F, 15.0F, 5000.0F, 0.01F, 50.0F, 1.0F);
  public static final AGCSetting[] PRESETS = { LOUNGE, DJ, PARTY, OFFICE, RADIO };
  public static AGCSetting DEFAULT = PARTY;
  private String name; 
  public float compressorAttack;
  public float compressorRelease;
  public float compressorThreshold;
  public float compressorMakeup;
  public float normalizerFadeTime;
  public float normalizerThreshold;
  public float normalizerMaxAmp;
  public float gain;
  
  /**
   * Copies every number from the current DEFAULT and then replaces the copied name, so reassigning
   * DEFAULT changes what later settings start with.
   */
  public AGCSetting(String name){ this(DEFAULT); this.name = name; }

  
  private AGCSetting(AGCSetting setting){ this(setting.name, setting.compressorAttack, setting.compressorRelease, setting.compressorThreshold, setting.compressorMakeup, setting.normalizerFadeTime, setting.normalizerThreshold, setting.normalizerMaxAmp, setting.gain); }
  

  private AGCSetting(String name, float compressorAttack, float compressorRelease, float compressorThreshold, float compressorMakeup, float normalizerFadeTime, float normalizerThreshold, float normalizerMaxAmp, float gain)
  {
    this.name = name;
    this.compressorAttack = compressorAttack;
    this.compressorRelease = compressorRelease;
    this.compressorThreshold = compressorThreshold;
    this.compressorMakeup = compressorMakeup;
    this.normalizerFadeTime = normalizerFadeTime;
    this.normalizerThreshold = normalizerThreshold;
    this.normalizerMaxAmp = normalizerMaxAmp;
    this.gain = gain;
  }
  

  public final void setName(String name){ this.name = name; }
  
  public boolean equals(Object o)
  {
    if ((o instanceof AGCSetting)) {
      AGCSetting setting = (AGCSetting)o;
      // The name is ignored. normalizerThreshold matches when both values round to the same
      // thousandth: 0.01 and 0.0104 both give 10. Every other field must be exactly equal.
      if ((compressorAttack != setting.compressorAttack) || (compressorRelease != setting.compressorRelease) || (compressorThreshold != setting.compressorThreshold) || (compressorMakeup != setting.compressorMakeup) || (normalizerFadeTime != setting.normalizerFadeTime) || (Math.round(normalizerThreshold * 1000.0F) != Math.round(setting.normalizerThreshold * 1000.0F)) || (normalizerMaxAmp != setting.normalizerMaxAmp) || (gain != setting.gain)) {
        return false;
      }
      return true; }
    // Any other type falls back to Object identity.
    return super.equals(o);
  }
  



  public static boolean saveToFile(File file, AGCSetting setting){ return FileIO.writeUtf8(file, setting.toSettingsString()); }
  
  public static AGCSetting loadFromFile(File file)
  {
    String text = FileIO.readFile(file);
    return text == null ? null : parse(text.trim());
  }
  

  public final String toSettingsString()
  {
    // The order is normalizer threshold, fade time, gain and max amp, then compressor threshold,
    // attack, release and makeup. PARTY gives 0.01,5000.0,1.0,50.0,-12.0,10.0,200.0,15.0.
    String str = "";
    str = str + normalizerThreshold + ",";
    str = str + normalizerFadeTime + ",";
    str = str + gain + ",";
    str = str + normalizerMaxAmp + ",";
    str = str + compressorThreshold + ",";
    str = str + compressorAttack + ",";
    str = str + compressorRelease + ",";
    str = str + compressorMakeup;
    return str;
  }
  

  public static AGCSetting parse(String s)
  {
    // Starts from a copy of DEFAULT, so missing or unparseable entries keep their default values,
    // and null or empty input returns the copy unchanged.
    AGCSetting setting = new AGCSetting("Unknown");
    if ((s != null) && (s.length() > 0)) {
      String[] parts = s.split(",");
      for (int i = parts.length - 1; i >= 0; i--) {
        try {
          float value = Float.parseFloat(parts[i]);
          // Indexes follow the toSettingsString order, and entries past index 7 match no case and
          // are ignored.
          switch (i) {
          case 0:  setting.normalizerThreshold = value; break;
          case 1:  setting.normalizerFadeTime = value; break;
          case 4:  setting.compressorThreshold = value; break;
          case 5:  setting.compressorAttack = value; break;
          case 6:  setting.compressorRelease = value; break;
          case 7:  setting.compressorMakeup = value; break;
          case 2:  setting.gain = value; break;
          case 3:  setting.normalizerMaxAmp = value;
          }
        }
        catch (NumberFormatException e) {}
      }
    }
    return setting;
  }
  
  public String toString(){ return name; }
}
