package app.cache.key;

import java.security.MessageDigest;

import s2.c_2;

/**
 * A signature that adds nothing to the digest.
 */
public final class EmptySignature implements c_2 {
  /**
   * Shared instance; since it writes nothing, every key built from it digests identically.
   */
  public static final EmptySignature b = new EmptySignature();

  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
