/*
 * A segmented button that marks itself as the last segment through the same client property.
 */
package solvato;

final class LastSegmentButton extends SegmentedButton
{
    private MixerPanel mixerPanel;

    LastSegmentButton(MixerPanel mixerpanel, String s)
    {
        super(s);
    }

    @Override
    public final void updateUI()
    {
        super.updateUI();
        // Unlike the first segment, the property is set only after super.updateUI.
        putClientProperty("JButton.segmentPosition", "last");
    }
}
