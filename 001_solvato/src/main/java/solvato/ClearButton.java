/*
 * A text button whose look is reapplied through ButtonStyler each time its UI is refreshed.
 */
package solvato;

final class ClearButton extends TextButton
{
  private IPodUploadDialog owner;

  ClearButton(IPodUploadDialog uploadDialog, String title)
  {
    super(title);
  }

  @Override
  public final void updateUI()
  {
    ButtonStyler.apply(this);
  }
}
