package solvato;

/**
 * What the library tree's drag controller keeps for drags it hands on; it hands on none yet.
 */
interface DragHandler {
}
