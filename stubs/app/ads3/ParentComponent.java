// Stand-in for Google Mobile Ads' internal parent injection component.
package app.ads3;

public class ParentComponent {
}
