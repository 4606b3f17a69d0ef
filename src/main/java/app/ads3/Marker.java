/*
 * Empty marker interface with no members.
 */
package app.ads3;

public interface Marker {
}
