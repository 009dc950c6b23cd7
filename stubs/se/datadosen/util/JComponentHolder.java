/*
 * Stand-in of the album program's API: marks a panel whose public fields are the skin's controls.
 */
package se.datadosen.util;

public interface JComponentHolder {
}
