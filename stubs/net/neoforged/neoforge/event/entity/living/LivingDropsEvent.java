// Stand-in for NeoForge's LivingDropsEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

/**
 * Drops always start empty here; NeoForge passes in the entity's loot.
 */
public class LivingDropsEvent extends Event {
    private final LivingEntity entity;
    private final List<ItemEntity> drops = new ArrayList<>();

    public LivingDropsEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public List<ItemEntity> getDrops() {
        return drops;
    }
}
