package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A signature that adds nothing to the digest.
 */
public final class EmptySignature implements Key {
  /**
   * Shared instance; since it writes nothing, every key built from it digests identically.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
