// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, under the name the code uses
// (init.InitCompleteListener): told when MobileAds.initialize has finished.
package init;

public interface InitCompleteListener {

    void onInitComplete(InitStatus initStatus);
}
