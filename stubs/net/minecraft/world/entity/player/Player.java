// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean sneaking;
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private ItemStack offHand = ItemStack.EMPTY;

    public Player(Level level) {
        super(level);
    }

    public boolean isShiftKeyDown() {
        return sneaking;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Main hand is always slot 0, not Minecraft's selected slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(0) : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(0, stack);
        } else {
            offHand = stack;
        }
    }

    /**
     * Only records the stack, unlike Minecraft, which spawns it.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }
}
