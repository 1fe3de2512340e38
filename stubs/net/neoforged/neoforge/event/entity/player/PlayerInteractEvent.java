// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * An interface here; NeoForge's PlayerInteractEvent is an abstract class.
 */
public interface PlayerInteractEvent {
    final class RightClickItem extends Event implements ICancellableEvent {
        private final Player player;
        private final InteractionHand hand;
        /**
         * Null until set here; NeoForge starts it at PASS.
         */
        public InteractionResult cancellationResult;

        public RightClickItem(Player player, InteractionHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public Player getEntity() {
            return player;
        }

        public ItemStack getItemStack() {
            return player.getItemInHand(hand);
        }

        public InteractionHand getHand() {
            return hand;
        }

        public void setCancellationResult(InteractionResult result) {
            cancellationResult = result;
        }
    }
}
