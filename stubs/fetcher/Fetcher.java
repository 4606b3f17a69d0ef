// Stand-in for the data fetcher that GifDrawableEncoder's factory side creates; the code only
// constructs it.
package fetcher;

public class Fetcher {
}
