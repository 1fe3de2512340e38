// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A plain record here, not a world entity as in Minecraft.
 */
public record ItemEntity(Level level, double x, double y, double z, ItemStack item) {
}
