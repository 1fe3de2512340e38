/*
 * Registers four coin items under the mod id through a deferred register; each stacks to 64, and
 * rarity rises along the chain. The diamond coin also resists fire and always shows the
 * enchantment glint. COINS fixes the order copper, silver, gold, diamond, which the exchange logic
 * and the creative tab both rely on.
 */
package com.veldavel.yumeeco;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(VeldavelEconomy.MOD_ID);

    public static final DeferredItem<Item> COPPER_COIN = registerCoin("copper_coin", Rarity.COMMON);
    public static final DeferredItem<Item> SILVER_COIN = registerCoin("silver_coin", Rarity.UNCOMMON);
    public static final DeferredItem<Item> GOLD_COIN = registerCoin("gold_coin", Rarity.RARE);
    /**
     * An anonymous subclass makes isFoil always true, so the glint shows without any enchantment.
     */
    public static final DeferredItem<Item> DIAMOND_COIN = ITEMS.register("diamond_coin", () -> new Item(
        coinProperties(Rarity.EPIC).fireResistant()
    ) {
        @Override
        public boolean isFoil(ItemStack stack) {
            return true;
        }
    });

    /**
     * This order is the exchange chain; reordering it changes which coins convert into which.
     */
    public static final List<DeferredItem<Item>> COINS = List.of(
        COPPER_COIN,
        SILVER_COIN,
        GOLD_COIN,
        DIAMOND_COIN
    );

    private ModItems() {
    }

    private static DeferredItem<Item> registerCoin(String name, Rarity rarity) {
        return ITEMS.registerSimpleItem(name, coinProperties(rarity));
    }

    private static Item.Properties coinProperties(Rarity rarity) {
        // The limit of 64 also caps the stack sizes that replaceHeldStack hands out when
        // splitting.
        return new Item.Properties().rarity(rarity).stacksTo(64);
    }
}
