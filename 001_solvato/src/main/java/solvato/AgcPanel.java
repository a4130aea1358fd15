/*
 * Builds one shared panel, shown in its own dialog, where eight sliders edit compressor,
 * normalizer and gain settings, next to a preset box and load and save buttons. Sliders hold
 * integers, and readSettings and applySettings convert them to and from an AGCSetting, mostly by
 * the factor SCALE. Each slider change reaches stateChanged, which reselects the matching preset,
 * pushes the values to the callback's gain control and to Features, and rewrites every label with
 * its value. Each getInstance call replaces the callback that the gain sync and the load and save
 * listeners use.
 */
package solvato;

import com.solvato.widgets.master.agc.AGCSetting;

import java.awt.Frame;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public final class AgcPanel extends JPanel implements ChangeListener {
   public AgcPanel() {
      Frame frame = FrameProvider.getFrame();
      // The dialog exists before buildUi, so the panel is already its content when pack sizes it.
      // The explicit stateChanged call fills in the value labels and pushes the initial settings
      // once, before pack measures the label texts.
      dialog = new AgcDialog(this, frame, "AGC");
      dialog.setDefaultCloseOperation(2);
      dialog.add(this);
      buildUi();

      // trigger an update of everything in the UI
      stateChanged(null);
      dialog.pack();
      dialog.setLocationRelativeTo(frame);
   }

   /**
    * Creates the panel on first use only. Every call replaces the callback, even with null, so the
    * last caller decides where gain, load and save go.
    */
   public static synchronized AgcPanel getInstance(AgcCallback callback) {
      if (instance == null) {
         instance = new AgcPanel();
      }
      instance.callback = callback;
      return instance;
   }

   @Override
   public final void show() {
      // Pulls the gain from the callback first, so the preset selection reflects it before the
      // dialog appears.
      refreshGain();
      updatePresetSelection();
      dialog.setVisible(true);
   }

   public final void refreshGain() {
      // Copies the control value unchanged, because stateChanged writes the same scaled integer
      // (gain times SCALE) to that control.
      if (callback != null && callback.gainControl != null) {
         gainSlider.setValue(callback.gainControl.getValue());
      }
   }

   /**
    * Most values are slider / SCALE, so attack 5000 gives 5.0. The threshold is negated, so 20000
    * gives -20.0. The normalizer threshold is raised to the tenth power and rounded to three
    * decimals, so 800 gives 0.8^10 = 0.10737 and then 0.107. Fade time is taken raw and then
    * clamped to at least 100.
    */
   public final AGCSetting readSettings() {
      AGCSetting settings = new AGCSetting("User defined");
      // The name falls back to "User defined" only when this translation is missing or empty.
      String str = Translator.getInstance().getText(
         "master/agc/popupmenu/jcheckboxmenuitem[@id='advanced']/label");
      if (str != null && str.length() > 0) {
         settings.setName(str);
      }
      settings.compressorAttack = attackSlider.getValue() / SCALE;
      settings.compressorRelease = releaseSlider.getValue() / SCALE;
      settings.compressorThreshold = -thresholdSlider.getValue() / SCALE;
      settings.compressorMakeup = makeupSlider.getValue() / SCALE;
      settings.normalizerFadeTime = fadeTimeSlider.getValue();
      settings.normalizerThreshold = (float) Math.round(1e3f * (float) Math.pow(normThresholdSlider.getValue() / SCALE, 10f)) / 1e3f;
      settings.normalizerMaxAmp = maxAmpSlider.getValue() / SCALE;
      settings.gain = gainSlider.getValue() / SCALE;
      // This clamp overwrites the raw fade time read above; the slider's own minimum is also 100.
      settings.normalizerFadeTime = Math.max(100f, settings.normalizerFadeTime);
      return settings;
   }

   /**
    * The first time the box holds no more than the presets, a string entry for the current
    * settings is appended after them. The loop stops at the first preset equal to the settings, or
    * falls through to the last index, so settings that match no preset select that extra entry.
    * The settings are returned so stateChanged need not read them again.
    */
   private AGCSetting updatePresetSelection() {
      AGCSetting settings = readSettings();
      if (presetBox.getItemCount() <= AGCSetting.PRESETS.length) {
         presetBox.addItem(settings.toString());
      }
      int i;
      for (i = 0; i < presetBox.getItemCount() - 1 &&
         (!(presetBox.getItemAt(i) instanceof AGCSetting) || !
            settings.equals((AGCSetting) presetBox.getItemAt(i)));
           i++);
      presetBox.setSelectedIndex(i);
      return settings;
   }

   /**
    * Reverses readSettings. It multiplies by SCALE and truncates, negates the threshold back, and
    * maps the normalizer threshold through its tenth root, so 0.107 gives round(1000 * 0.7998) =
    * 800 again. Null is ignored. The final stateChanged pushes the result even when no slider
    * value changed.
    */
   public final void applySettings(AGCSetting settings) {
      if (settings != null) {
         attackSlider.setValue((int) (settings.compressorAttack * SCALE));
         releaseSlider.setValue((int) (settings.compressorRelease * SCALE));
         thresholdSlider.setValue((int) (-settings.compressorThreshold * SCALE));
         makeupSlider.setValue((int) (settings.compressorMakeup * SCALE));
         fadeTimeSlider.setValue((int) settings.normalizerFadeTime);
         normThresholdSlider.setValue(Math.round(1e3f * (float) Math.pow(settings.normalizerThreshold, 0.1)));
         maxAmpSlider.setValue((int) (settings.normalizerMaxAmp * SCALE));
         gainSlider.setValue((int) (settings.gain * SCALE));
         stateChanged(null);
      }
   }

   /**
    * Each slider gets its label's tooltip and is registered with that label in labelsByControl,
    * for stateChanged. After scaling, the ranges are: attack 0 to 200, release 0 to 1000,
    * threshold 0 to -60, makeup 0 to 60, normalizer threshold 0 to 1 before the tenth power, max
    * amp 1 to 100 and gain 0 to 2. Fade time runs 100 to 20000 unscaled. Minor ticks are a tenth
    * of the major ones.
    */
   private void buildUi() {
      final Translator i18n = Translator.getInstance();

      presetBox = new PresetComboBox(AGCSetting.PRESETS);
      presetBox.addActionListener(new PresetSelectListener(this));

      JLabel attackLbl = i18n.createLabel("master/agc/jlabel[@id='compressorAttack']");
      attackSlider = new ScaledSlider(0, 200000, (int) (AGCSetting.DEFAULT.compressorAttack * SCALE));
      attackSlider.setMajorTickSpacing(10000);
      attackSlider.setMinorTickSpacing(attackSlider.getMajorTickSpacing() / 10);
      attackSlider.setToolTipText(attackLbl.getToolTipText());
      attackSlider.addChangeListener(this);
      labelsByControl.put(attackSlider, attackLbl);

      JLabel releaseLbl = i18n.createLabel("master/agc/jlabel[@id='compressorRelease']");
      releaseSlider = new ScaledSlider(0, 1000000, (int) (AGCSetting.DEFAULT.compressorRelease * SCALE));
      releaseSlider.setMajorTickSpacing(10000);
      releaseSlider.setMinorTickSpacing(releaseSlider.getMajorTickSpacing() / 10);
      releaseSlider.setToolTipText(releaseLbl.getToolTipText());
      releaseSlider.addChangeListener(this);
      labelsByControl.put(releaseSlider, releaseLbl);

      JLabel thresholdLbl = i18n.createLabel("master/agc/jlabel[@id='compressorThreshold']");
      thresholdSlider = new ScaledSlider(0, 60000, ThresholdRange.RANGE);
      thresholdSlider.setMajorTickSpacing(1000);
      thresholdSlider.setMinorTickSpacing(thresholdSlider.getMajorTickSpacing() / 10);
      thresholdSlider.setToolTipText(thresholdLbl.getToolTipText());
      thresholdSlider.addChangeListener(this);
      labelsByControl.put(thresholdSlider, thresholdLbl);

      JLabel makeupLbl = i18n.createLabel("master/agc/jlabel[@id='compressorMakeup']");
      makeupSlider = new ScaledSlider(0, 60000, (int) (AGCSetting.DEFAULT.compressorMakeup * SCALE));
      makeupSlider.setMajorTickSpacing(1000);
      makeupSlider.setMinorTickSpacing(makeupSlider.getMajorTickSpacing() / 10);
      makeupSlider.setToolTipText(makeupLbl.getToolTipText());
      makeupSlider.addChangeListener(this);
      labelsByControl.put(makeupSlider, makeupLbl);


      JLabel fadetimeLbl = i18n.createLabel("master/agc/jlabel[@id='normalizerFadeTime']");
      fadeTimeSlider = new ScaledSlider(100, 20000, FadeTimeRange.RANGE);
      fadeTimeSlider.setMajorTickSpacing(1000);
      fadeTimeSlider.setMinorTickSpacing(fadeTimeSlider.getMajorTickSpacing() / 10);
      fadeTimeSlider.setToolTipText(fadetimeLbl.getToolTipText());
      fadeTimeSlider.addChangeListener(this);
      labelsByControl.put(fadeTimeSlider, fadetimeLbl);


      JLabel normThresholdLbl = i18n.createLabel("master/agc/jlabel[@id='normalizerThreshold']");
      // Holds 1000 times the tenth root of the default threshold, the same mapping applySettings
      // uses.
      normThresholdSlider = new ScaledSlider(0, 1000, Math.round(1e3f * (float) Math.pow(AGCSetting.DEFAULT.normalizerThreshold, 0.1)));
      normThresholdSlider.setMajorTickSpacing(100);
      normThresholdSlider.setMinorTickSpacing(normThresholdSlider.getMajorTickSpacing() / 10);
      normThresholdSlider.setToolTipText(normThresholdLbl.getToolTipText());
      normThresholdSlider.addChangeListener(this);
      labelsByControl.put(normThresholdSlider, normThresholdLbl);


      JLabel maxAmpLbl = i18n.createLabel("master/agc/jlabel[@id='normalizerMaxAmp']");
      maxAmpSlider = new ScaledSlider(1000, 100000, (int) (AGCSetting.DEFAULT.normalizerMaxAmp * SCALE));
      maxAmpSlider.setMajorTickSpacing(10000);
      maxAmpSlider.setMinorTickSpacing(maxAmpSlider.getMajorTickSpacing() / 10);
      maxAmpSlider.setToolTipText(maxAmpLbl.getToolTipText());
      maxAmpSlider.addChangeListener(this);
      labelsByControl.put(maxAmpSlider, maxAmpLbl);

      JLabel gainLbl = i18n.createLabel("master/agc/jlabel[@id='gain']");
      gainSlider = new ScaledSlider(0, 2000, GainRange.RANGE);
      gainSlider.setMajorTickSpacing(100);
      gainSlider.setMinorTickSpacing(gainSlider.getMajorTickSpacing() / 10);
      gainSlider.setToolTipText(gainLbl.getToolTipText());
      gainSlider.addChangeListener(this);
      labelsByControl.put(gainSlider, gainLbl);

      JButton loadButton = i18n.newButton("master/agc/jbutton[@id='load']");
      loadButton.addActionListener(new LoadButtonListener(this));

      JButton saveButton = i18n.newButton("master/agc/jbutton[@id='save']");
      saveButton.addActionListener(new SaveButtonListener(this));

      // the compressor panel
      JPanel compressorPanel = new JPanel(new MigLayout("insets 0, wrap 2", "[:180:][:250:, fill, grow]", ""));
      compressorPanel.setBorder(
         BorderFactory.createCompoundBorder(
            (BorderFactory2.createTitledBorder(i18n.getText(
               "master/agc/jlabel[@id='compressor']/label"),
            compressorPanel)),
            BorderFactory.createEmptyBorder(5, 5, 5, 5)
         ));
      // With wrap 2, each label and its slider share a row: the label goes in the column
      // preferring 180 pixels and the slider in the growing one preferring 250. They must
      // therefore be added as label, then slider.
      compressorPanel.add(attackLbl);
      compressorPanel.add(attackSlider);
      compressorPanel.add(releaseLbl);
      compressorPanel.add(releaseSlider);
      compressorPanel.add(thresholdLbl);
      compressorPanel.add(thresholdSlider);
      compressorPanel.add(makeupLbl);
      compressorPanel.add(makeupSlider);

      // the normalizer panel
      JPanel normalizerPanel = new JPanel(new MigLayout("insets 0, wrap 2", "[:180:][:250:, fill, grow]", ""));
      normalizerPanel.setBorder(BorderFactory.createCompoundBorder(
         (BorderFactory2.createTitledBorder(i18n.getText(
            "master/agc/jlabel[@id='normalizer']/label"),
         normalizerPanel)),
         BorderFactory.createEmptyBorder(5, 5, 5, 5)
      ));
      normalizerPanel.add(fadetimeLbl);
      normalizerPanel.add(fadeTimeSlider);
      normalizerPanel.add(normThresholdLbl);
      normalizerPanel.add(normThresholdSlider);
      normalizerPanel.add(maxAmpLbl);
      normalizerPanel.add(maxAmpSlider);
      normalizerPanel.add(gainLbl);
      normalizerPanel.add(gainSlider);

      // top row
      JPanel top = new JPanel(new MigLayout("ins 0", "[]", "[]"));
      top.add(presetBox, "");

      // bottom row
      JPanel bot = new JPanel(new MigLayout("ins 0", "[]", "[]"));
      bot.add(loadButton, "");
      bot.add(saveButton, "");

      // main panel
      this.setLayout(new MigLayout("flowy, gap 0", "[grow,fill]", "[]"));
      // flowy stacks the four rows vertically. The preset and button rows keep their size and are
      // centred, while the two setting panels fill the column width.
      this.add(top, "grow 0, center");
      this.add(compressorPanel, "");
      this.add(normalizerPanel, "");
      this.add(bot, "grow 0, center");
   }

	/** {@inheritDoc} */
	@Override
	public final void stateChanged(ChangeEvent e) {
      // Runs on every slider change and on explicit null calls; the event is never read. The
      // settings returned here drive the gain control, then the audio features, then the labels.
      final AGCSetting settings = updatePresetSelection();

      // update gain
      if (callback != null && callback.gainControl != null) {
         // The control receives gain times SCALE, the same integer the gain slider holds.
         callback.gainControl.setValue((int) (settings.gain * SCALE));
      }

      // If the native code for Features cannot be linked, only a stack trace is printed and the
      // labels below are still updated. A failure in the compressor call also skips the normalizer
      // and gain calls.
      try {
         Features.applyCompressor(settings.compressorAttack, settings.compressorRelease, settings.compressorThreshold, settings.compressorMakeup);
         Features.applyNormalizer(settings.normalizerFadeTime, settings.normalizerThreshold, settings.normalizerMaxAmp);
         Features.applyGain(settings.gain);
      } catch (UnsatisfiedLinkError e2) {
         e2.printStackTrace();
      }

      for (Object key : labelsByControl.keySet()) {
         JSlider slider = (JSlider) key;
         JLabel lbl = (JLabel) labelsByControl.get(slider);

         // These defaults apply when the label has no parenthesised part, so "Gain" becomes "Gain
         // (" plus the value plus ")".
         String prefix = lbl.getText() + " (";
         String suffix = ")";

         // Group 1 runs up to and including the first run of "(", the value token is skipped, and
         // group 2 keeps any spacing, unit and closing parentheses. For example, "Attack (5 ms)"
         // gives "Attack (" and " ms)", so each update replaces the old value instead of appending
         // to it.
         final Pattern p = Pattern.compile("^([^(]*\\(+)[^\\s)]*(\\s*[^)]*\\)+)$");
         Matcher m = p.matcher(lbl.getText());
         if (m.matches()) {
            prefix = m.group(1);
            suffix = m.group(2);
         }

         // Most labels show slider / SCALE, fade time included, so 2500 reads 2.5. The threshold
         // label shows the negated setting instead.
         float value = slider.getValue() / SCALE;
         if (slider == thresholdSlider) {
            value = settings.compressorThreshold;
         }
         // These three use ControlBinding.formatValue and always close with ")", dropping any unit
         // suffix. The normalizer threshold is first raised to the tenth power, so the label shows
         // the real threshold.
         if (slider == normThresholdSlider || slider == maxAmpSlider || slider == gainSlider) {
            if (slider == normThresholdSlider) {
               value = (float) Math.pow(value, 10f);
            }
            lbl.setText(prefix + ControlBinding.formatValue(value) + ")");
         } else {
            // Other values are rounded by magnitude. Above 2 they become whole numbers (12.345
            // gives 12, -20.0 gives -20); above 0.2 they keep one decimal (0.456 gives 0.5);
            // otherwise two (0.123 gives 0.12).
            if (Math.abs(value) > 2f) {
               lbl.setText(prefix + Math.round(value) + suffix);
            }
            else if (Math.abs(value) > 0.2) {
               lbl.setText(prefix + (float) (Math.round(10f * value) / 10f) + suffix);
            } else {
               lbl.setText(prefix + (float) (Math.round(100f * value) / 100f) + suffix);
            }
         }
      }
   }

   /**
    * Refreshes the engine's effects, then shows the panel. Passing null clears the callback, so
    * gain sync, load and save do nothing until a later getInstance call sets one.
    */
   private static void openWindow() {
      AudioEngine2.getInstance().refreshEffects();
      AgcPanel.getInstance(null).show();
   }

   private static AgcPanel instance;
   /**
    * Package-private so the load and save listeners can reach it; while null, gain is not synced
    * and those buttons do nothing.
    */
   AgcCallback callback;
   private BaseDialog dialog;
   /**
    * Package-private for PresetSelectListener. Holds the presets and, after the first update, one
    * string entry for the current settings.
    */
   PresetComboBox presetBox;
   /**
    * Maps each slider to its label; stateChanged casts the keys to JSlider and the values to
    * JLabel.
    */
   private HashMap labelsByControl = new HashMap();

   /**
    * Slider units per setting unit: a slider at 1500 stands for 1.5.
    */
   private static float SCALE = 1e3f;

   private ScaledSlider attackSlider;
   private ScaledSlider releaseSlider;
   private ScaledSlider thresholdSlider;
   private ScaledSlider makeupSlider;
   private ScaledSlider fadeTimeSlider;
   private ScaledSlider normThresholdSlider;
   private ScaledSlider maxAmpSlider;
   private ScaledSlider gainSlider;
}
