package solvato;

import javax.swing.JOptionPane;

/**
 * Asks before a task runs; the task and then the callbacks run only on yes.
 */
final class TaskConfirmDialog {

	private Runnable task;

	private String caption;

	private String question;

	TaskConfirmDialog(Runnable task, String caption, String question) {
		this.task = task;
		this.caption = caption;
		this.question = question;
	}

	void show(Runnable... callbacks) {
		if (Dialogs.showConfirmDialog(FrameProvider.getFrame(), this.question, this.caption,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
			return;
		}
		this.task.run();
		for (Runnable callback : callbacks) {
			callback.run();
		}
	}
}
