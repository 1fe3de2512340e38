// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/**
 * Immutable with value equality, unlike Minecraft's mutable, identity-compared stacks.
 */
public record ItemStack(ItemLike item, int count) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public Item getItem() {
        return (Item) item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return getItem().properties.maxStackSize;
    }
}
