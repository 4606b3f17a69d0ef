// Stand-in for Google Mobile Ads' internal protobuf-lite builder: instance is the message being
// built, isBuilt marks it as built, copyOnWrite() copies it before a built message is changed.
package com.google.android.gms.internal.ads;

public class MessageBuilder {
    public IntListMessage instance;
    public boolean isBuilt;

    public MessageBuilder(IntListMessage message) {
        this.instance = message;
    }

    public void copyOnWrite() {
        instance = instance.copy();
    }
}
