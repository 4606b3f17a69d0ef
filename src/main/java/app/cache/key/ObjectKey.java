package app.cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import s2.c_2;

public final class ObjectKey implements c_2 {

  public final Object object;

  /**
   * A null object is rejected here, so equals, hashCode and the digest never meet null.
   */
  public ObjectKey(Object object) {
    this.object = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // The digest sees only the toString text, so two objects that print alike feed the same bytes
    // even when equals says they differ.
    messageDigest.update(object.toString().getBytes(c_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
