// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String namespace;
    private final List<Runnable> entries = new ArrayList<>();

    DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Ignores the registry argument, unlike NeoForge.
     */
    public static <T> DeferredRegister<T> create(Class<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return bind(new DeferredHolder<>(namespace + ":" + name), supplier);
    }

    public void register(IEventBus bus) {
        // Runs every supplier on any RegisterEvent, whichever registry it is for, unlike NeoForge.
        bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }

    <I extends T, H extends DeferredHolder<T, I>> H bind(H holder, Supplier<? extends I> supplier) {
        entries.add(() -> holder.value = supplier.get());
        return holder;
    }

    public static final class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return bind(new DeferredItem<>(namespace + ":" + name), supplier);
        }

        public DeferredItem<Item> registerSimpleItem(String name, Item.Properties properties) {
            return register(name, () -> new Item(properties));
        }
    }
}
