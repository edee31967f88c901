package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/** Stand-in for Forge's ItemStackHandler: a plain array of slots. */
public class ItemStackHandler implements IItemHandlerModifiable {
    private final ItemStack[] stacks;

    public ItemStackHandler(ItemStack... stacks) { this.stacks = stacks; }

    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    /**
     * No slot check or onContentsChanged, unlike Forge's.
     */
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }

    @Override
    public String toString() { return Arrays.toString(stacks); }
}
