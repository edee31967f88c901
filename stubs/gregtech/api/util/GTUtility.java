package gregtech.api.util;

import gregtech.api.capability.IMultipleTankHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Stand-in for GregTech's GTUtility: slots and tanks as lists of their stacks. */
public final class GTUtility {
    public static List<ItemStack> itemHandlerToList(IItemHandlerModifiable handler) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < handler.getSlots(); i++) stacks.add(handler.getStackInSlot(i));
        return stacks;
    }

    public static List<FluidStack> fluidHandlerToList(IMultipleTankHandler handler) {
        return handler.getFluidTanks();
    }
}
