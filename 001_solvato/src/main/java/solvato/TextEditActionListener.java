/*
 * Runs the edit command named by the event's action command on one text component: copy, cut,
 * paste, select all, or delete, which replaces the selection with an empty string.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class TextEditActionListener
  implements ActionListener
{
  private JTextComponent textComponent;

  TextEditActionListener(JTextComponent textComponent)
  {
    this.textComponent = textComponent;
  }

  public final void actionPerformed(ActionEvent event)
  {
    // Names must match exactly, and an unknown command falls through every branch doing nothing.
    String command = event.getActionCommand();

    // "undo" is ignored
    if (command.equals("undo"));
    else if (command.equals("copy"))
      this.textComponent.copy();
    else if (command.equals("cut"))
      this.textComponent.cut();
    else if (command.equals("delete"))
      this.textComponent.replaceSelection("");
    else if (command.equals("paste"))
      this.textComponent.paste();
    else if (command.equals("select_all"))
      this.textComponent.selectAll();
  }
}
