/*
 * Entry point that NeoForge constructs with the mod event bus. It attaches the item and
 * creative-tab registers to that bus and registers the coin config as a common config. It also
 * defines a creative tab, placed after the combat tab and showing a gold coin icon, that lists
 * every coin in chain order.
 */
package com.veldavel.yumeeco;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(VeldavelEconomy.MOD_ID)
public final class VeldavelEconomy {
    /**
     * Shared by the registers, the event subscriber annotation and the tab's translation key.
     */
    public static final String MOD_ID = "veldavel_eco";

    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * The icon and display suppliers run only when the tab is built or shown, so ModItems entries
     * are looked up after registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ECO_TAB = CREATIVE_TABS.register("eco_tab", () -> CreativeModeTab.builder()
        .title(Component.translatable("itemGroup.veldavel_eco"))
        .withTabsBefore(CreativeModeTabs.COMBAT)
        .icon(() -> ModItems.GOLD_COIN.get().getDefaultInstance())
        .displayItems((parameters, output) -> ModItems.COINS.forEach(coin -> output.accept(coin.get())))
        .build());

    public VeldavelEconomy(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        // Fully qualified because the mod's own ModConfig class has the same simple name; COMMON
        // means the spec is loaded on both client and server.
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }
}
