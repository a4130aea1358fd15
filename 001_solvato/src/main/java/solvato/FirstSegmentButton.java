/*
 * A segmented button that marks itself as the first segment through the "JButton.segmentPosition"
 * client property.
 */
package solvato;

final class FirstSegmentButton extends SegmentedButton
{
    private MixerPanel mixerPanel;

    FirstSegmentButton(MixerPanel mixerpanel, String s)
    {
        super(s);
    }

    @Override
    public final void updateUI()
    {
        // The property is set both before and after super.updateUI, so it is present while the UI
        // installs and afterwards.
        putClientProperty("JButton.segmentPosition", "first");
        super.updateUI();
        putClientProperty("JButton.segmentPosition", "first");
    }
}
