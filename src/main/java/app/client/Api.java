package app.client;

/**
 * Describes an API by the builder of its client and the key that identifies its connection.
 */
public class Api<O extends Api.ApiOptions> {

    public ClientBuilder<?, O> clientBuilder;
    public ClientKey<?> clientKey;

    /**
     * Options for an {@link Api}.
     */
    public interface ApiOptions {
    }

    /**
     * Base of the keys that identify a connection.
     */
    public static class ClientKeyBase<C> {
    }

    /**
     * Key that identifies the connection of an {@link Api}.
     * @param <C> Client requirement
     */
    public static class ClientKey<C extends ClientRequirement> extends ClientKeyBase<C> {

    }

    /**
     * Marker for the client of an {@link Api}.
     */
    public interface ClientRequirement { 
    }

    public abstract static class ClientBuilderBase<C, O> {

    }

    public abstract static class ClientBuilder<C extends ClientRequirement, O> extends ClientBuilderBase<C, O> {
        
    }

    /**
     * The string argument is not kept.
     */
    public <C extends ClientRequirement> Api(String str, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /**
     * Fails fast instead of returning null, so callers can use the result as a map key straight
     * away.
     */
    public ClientKey<?> getClientKey() {
        ClientKey<?> clientKey = this.clientKey;
        if (clientKey != null) {

            return clientKey;
        }
        throw new IllegalStateException("This API was constructed with null clientKey.");
    }

}
