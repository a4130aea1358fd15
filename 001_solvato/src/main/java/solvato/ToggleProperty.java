package solvato;

/**
 * A sampler slot button; its name is its slot number ("1" to "16").
 */
public interface ToggleProperty extends Control {

	String getName();
}
