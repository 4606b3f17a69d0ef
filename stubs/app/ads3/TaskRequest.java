// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media format, built by TaskRequestBuilder.
package app.ads3;

public final class TaskRequest {
    public final String typeName;
    public final long offsetUs;

    public TaskRequest(TaskRequestBuilder builder) {
        this.typeName = builder.typeName;
        this.offsetUs = builder.offsetUs;
    }
}
