package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's IItemHandlerModifiable. */
public interface IItemHandlerModifiable {
    /**
     * Forge's also inherits insertItem and extractItem.
     */
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
}
