// Stand-in for Play asset delivery's internal notification of a pack state to the state listeners.
package app.util;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.function.Consumer;

import app.assetpack.AssetPackHolder;

public final class PostTask implements Runnable {
    public final AssetPackHolder holder;
    public final AssetPackState state;

    public PostTask(AssetPackHolder holder, AssetPackState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public void run() {
        for (Consumer<AssetPackState> listener : holder.listeners) {
            listener.accept(state);
        }
    }
}
