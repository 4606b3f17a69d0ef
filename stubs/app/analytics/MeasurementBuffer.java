// Stand-in for the measurement SDK's internal event buffer handed to the ads measurement manager.
package app.analytics;

public class MeasurementBuffer {
}
