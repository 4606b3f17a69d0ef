// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media format builder: sample MIME
// type and subsample offset.
package app.ads3;

public final class TaskRequestBuilder {
    public String typeName;
    public long offsetUs = Long.MAX_VALUE;

    public TaskRequestBuilder() {
    }

    public TaskRequestBuilder(TaskRequest request) {
        this.typeName = request.typeName;
        this.offsetUs = request.offsetUs;
    }
}
