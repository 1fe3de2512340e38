// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

/**
 * Positions are always zero here, unlike Minecraft entities.
 */
public class LivingEntity {
    private final Level level;
    private final RandomSource random = new RandomSource();

    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return 0.0D;
    }

    public double getY() {
        return 0.0D;
    }

    public double getZ() {
        return 0.0D;
    }
}
