// Stand-in for Google Mobile Ads' internal ad response being loaded: its target (the mediation
// details) and the server response content.
package app.ads3;

public class QueryRequest {
    public final Target target = new Target();
    public final Response response = new Response();

    public static class Target {
        public Object details;
    }

    public static class Response {
        public Object content;
    }
}
