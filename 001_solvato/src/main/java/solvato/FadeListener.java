package solvato;

/**
 * Something that fades in and out, such as a FadeableWindow.
 */
public interface FadeListener {
}
