// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    /**
     * Always false here; Minecraft's Item decides from the stack.
     */
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public static class Properties {
        public Rarity rarity = Rarity.COMMON;
        public int maxStackSize = 64;
        public boolean fireResistant;

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }
    }
}
