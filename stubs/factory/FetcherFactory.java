// Stand-in for the factory interface that the shrinker merged into GifDrawableEncoder: hands out a
// new data fetcher on each call.
package factory;

public interface FetcherFactory {
    Object createDataFetcher();
}
