package solvato;

/**
 * A translated text that Translator keeps up to date when the language changes.
 */
public final class TranslatedText
{
	public String text;
}
