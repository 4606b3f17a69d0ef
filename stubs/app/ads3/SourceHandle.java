// Stand-in for Play asset delivery's internal handle a task is built from.
package app.ads3;

public class SourceHandle {
}
