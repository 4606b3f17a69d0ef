// Stand-in for Google Mobile Ads' internal event reporter.
package app.ads3;

public interface EventReporter {
    void report(Object event);
}
