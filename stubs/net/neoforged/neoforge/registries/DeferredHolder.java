// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;

/**
 * Ids are plain strings here, not ResourceLocations as in NeoForge.
 */
public class DeferredHolder<R, T extends R> {
    T value;
    private final String id;

    DeferredHolder(String id) {
        this.id = id;
    }

    public T get() {
        return Objects.requireNonNull(value, id);
    }

    public String getId() {
        return id;
    }
}
