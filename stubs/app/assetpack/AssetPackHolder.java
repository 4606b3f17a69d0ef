// Stand-in for Play asset delivery's internal service listener: the session store, the handler
// listeners are called on, the storage, and the state listeners.
package app.assetpack;

import android.os.Handler;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class AssetPackHolder {
    public final AsyncGate gate;
    public final Handler handler;
    public final Supplier<AssetPackStorage> storageProvider;
    public final List<Consumer<AssetPackState>> listeners = new CopyOnWriteArrayList<>();

    public AssetPackHolder(AsyncGate gate, Handler handler, Supplier<AssetPackStorage> storageProvider) {
        this.gate = gate;
        this.handler = handler;
        this.storageProvider = storageProvider;
    }
}
