package solvato;

/**
 * Slides the chosen login row from where it stands to the middle of the login panel, then shows
 * it alone with its password field and back arrow.
 */
final class SlideListener implements AnimationTarget {
	private LoginPanel owner;
	private MixerItem row;
	private int startX;
	private int targetX;

	SlideListener(LoginPanel owner, MixerItem row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void begin() {
		startX = row.headerPanel.getX();
		targetX = (owner.getWidth() - row.headerPanel.getWidth()) / 2;
	}

	@Override
	public void timingEvent(float fraction) {
		owner.layout.setComponentConstraints(row.headerPanel,
				"x " + (startX + (int) ((targetX - startX) * fraction)));
		owner.revalidate();
	}

	@Override
	public void repeat() {
	}

	@Override
	public void end() {
		row.panel.setVisible(true);
		row.arrowButton.setArrowVisible(true);
		owner.showLoginRow(row);
	}
}
