package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

final class TextEditActionListener
  implements ActionListener
{
  private JTextComponent textComponent;

  TextEditActionListener(JTextComponent paramJTextComponent)
  {
    this.textComponent = paramJTextComponent;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    // Commands match exact, case-sensitive names. Unknown ones are ignored and a null command
    // throws. "delete" removes the selection without touching the clipboard.
    String str = paramActionEvent.getActionCommand();

    // "undo" is ignored
    if (str.equals("undo"));
    else if (str.equals("copy"))
      this.textComponent.copy();
    else if (str.equals("cut"))
      this.textComponent.cut();
    else if (str.equals("delete"))
      this.textComponent.replaceSelection("");
    else if (str.equals("paste"))
      this.textComponent.paste();
    else if (str.equals("select_all"))
      this.textComponent.selectAll();
  }
}
