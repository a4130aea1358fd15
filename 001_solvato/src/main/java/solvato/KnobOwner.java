package solvato;

/**
 * What holds a Knob.
 */
interface KnobOwner {
}
