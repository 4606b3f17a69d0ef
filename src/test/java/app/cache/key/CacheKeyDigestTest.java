/*
 * Checks what ObjectKey and EmptySignature write into a MessageDigest by comparing each result
 * with a SHA-256 computed straight from the expected bytes. It also shows that a key's digest and
 * a key's equality are separate matters.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class CacheKeyDigestTest {
    private static byte[] sha256(byte[] bytes) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    @Test
    public void objectKeyDigestsTheObjectsText() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new ObjectKey("content://media/1").updateDiskCacheKey(digest);
        // The key contributes the UTF-8 bytes of the wrapped object's text.
        assertArrayEquals(sha256("content://media/1".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    @Test
    public void emptySignatureAddsNothing() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        EmptySignature.INSTANCE.updateDiskCacheKey(digest);
        // The result equals the hash of no bytes, so the signature leaves the digest untouched.
        assertArrayEquals(sha256(new byte[0]), digest.digest());
    }

    @Test
    public void keysWithEqualTextButUnequalObjectsDigestAlikeYetDiffer() throws Exception {
        // Both objects print "same", so their digests match, yet the keys differ because plain
        // Object equality is by identity.
        Object a = new Object() { @Override public String toString() { return "same"; } };
        Object b = new Object() { @Override public String toString() { return "same"; } };
        MessageDigest da = MessageDigest.getInstance("SHA-256");
        MessageDigest db = MessageDigest.getInstance("SHA-256");
        new ObjectKey(a).updateDiskCacheKey(da);
        new ObjectKey(b).updateDiskCacheKey(db);
        assertArrayEquals(da.digest(), db.digest());
        assertNotEquals(new ObjectKey(a), new ObjectKey(b));
    }

    @Test(expected = NullPointerException.class)
    public void nullObjectIsRejected() {
        // The constructor itself throws on null.
        new ObjectKey(null);
    }
}
