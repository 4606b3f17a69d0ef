// Stand-in for Google Mobile Ads' internal signal source interface.
package app.ads3;

public interface TaskSource {
    Future create();

    int getType();
}
