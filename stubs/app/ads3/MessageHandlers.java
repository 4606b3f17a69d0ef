// Stand-in for Google Mobile Ads' internal GMSG handler table; the default handler ignores a message.
package app.ads3;

public final class MessageHandlers {
    public static final MessageHandler defaultHandler = (host, params) -> {
    };
}
