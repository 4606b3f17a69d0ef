/*
 * Keeps encoders keyed by the data class they accept and the resource class they produce, and
 * reports which resource classes a data class can become.
 */
package image.encode;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    public final List<Entry<?, ?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> findResourceClasses(Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();

        // When the requested class is already a supertype of the data class, no encoder is needed
        // and only that class is returned; Bitmap data with Object requested gives [Object].
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass);
            return result;
        }

        // Otherwise collects, in list order and without duplicates, the produced class of each
        // matching entry; an empty list means no match.
        for (Entry<?, ?> entry : entries) {
            if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                result.add((Class<R>) entry.resourceClass);
            }
        }
        return result;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;

        public final Class<R> resourceClass;

        public final ResourceEncoder<Z, R> encoder;

        public Entry(Class<Z> dataClass, Class<R> resourceClass, ResourceEncoder<Z, R> encoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        /**
         * Matches when this entry accepts the given data class or a subclass and produces the
         * requested class or a subclass.
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
