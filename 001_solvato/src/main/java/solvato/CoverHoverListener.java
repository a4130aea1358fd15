package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On hover, only the hovered cover stays visible and spans both columns. On exit, both covers
 * return to their own cells.
 */
final class CoverHoverListener extends MouseAdapter {
    private CoverPanel cover;
    private ArtistCoverPanel panel;

    CoverHoverListener(ArtistCoverPanel panel, CoverPanel cover) {
        this.panel = panel;
        this.cover = cover;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        this.panel.cover1.getComponent().setVisible(false);
        this.panel.cover2.getComponent().setVisible(false);
        this.cover.getComponent().setVisible(true);
        // Both covers are removed before re-adding, so neither stays in the container with old
        // cell constraints. revalidate makes MigLayout apply the new cells.
        this.panel.remove(this.panel.cover1.getComponent());
        this.panel.remove(this.panel.cover2.getComponent());
        this.panel.add(this.cover.getComponent(), "cell 0 0,spanx 2,grow");
        this.panel.revalidate();
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        this.panel.cover1.getComponent().setVisible(true);
        this.panel.cover2.getComponent().setVisible(true);
        this.panel.remove(this.panel.cover1.getComponent());
        this.panel.remove(this.panel.cover2.getComponent());
        this.panel.add(this.panel.cover1.getComponent(), "cell 0 0,grow");
        this.panel.add(this.panel.cover2.getComponent(), "cell 1 0,grow");
        this.panel.revalidate();
    }
}
