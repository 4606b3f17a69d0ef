// Stand-in for Play asset delivery's internal session-store task interface.
package packs;

public interface PackTask {
    Object complete();
}
