/*
 * Factory that builds a new ContextClient from the source's context on each create(); the source
 * must be a ContextHolder.
 */
package app.ads3;

public final class ContextProvider implements InstanceFactory {
    public final InstanceProvider contextSource;

    public ContextProvider(InstanceProvider contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object create() {
        return new ContextClient(((ContextHolder) contextSource).getContext());
    }
}
