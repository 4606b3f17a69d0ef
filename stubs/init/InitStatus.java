// Stand-in for Google Mobile Ads' InitializationStatus, under the name the code uses
// (init.InitStatus): handed to InitCompleteListener; the code reads nothing from it.
package init;

public class InitStatus {
}
